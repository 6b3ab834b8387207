/*
 * Picks colours for the current light or dark appearance. Gradient pairs come from hard-coded hex
 * values in dark mode and from the colour resources that a ThemeColor names otherwise. Single
 * colours come either from resources or as plain hex strings. Two different dark checks are used:
 * the gradient methods ask SettingsKeys.isDarkTheme(), while the rest compare UserSettings
 * themeMode with MODE_NIGHT_YES, so there a follow-system mode reads as light.
 */
package app.util

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import app.datasync.SettingsKeys
import app.datasync.UserSettings
import app.theme.ThemeColor
import app.ui.util.getColorFromContext
import com.dorsara.cn.R

object ThemeColors2 {


    /**
     * The attribute is read from the current theme. A missing colour returns -1, which as an
     * ARGB int is also opaque white
     * (0xFFFFFFFF), so a missing colour and real white look the same to callers.
     */
    fun resolveThemeAttrColor(context: Context, @AttrRes attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        // Requesting a single attribute places it at index 0 of the typed array.
        val arr = context.obtainStyledAttributes(intArrayOf(attr))
        val color = arr.getColor(0, -1)
        // A TypedArray must be recycled once it has been read; the colour int is already copied
        // out at this point.
        arr.recycle()
        return color
    }

    fun getGradientPair(context: Context, color: ThemeColor): Pair<Int, Int> {
        if (SettingsKeys.isDarkTheme()) {
            // This when has no else branch, so it must cover every ThemeColor subtype, and adding
            // a subtype stops compilation until a pair is added here. Both colours in each dark
            // pair are equal, which gives a flat fill.
            return when (color) {
                is ThemeColor.BlueTheme -> Pair(Color.parseColor("#453C81"), Color.parseColor("#453C81"))
                is ThemeColor.OrangeTheme -> Pair(Color.parseColor("#652C20"), Color.parseColor("#652C20"))
                is ThemeColor.PinkTheme -> Pair(Color.parseColor("#5A4351"), Color.parseColor("#5A4351"))
                is ThemeColor.YellowTheme -> Pair(Color.parseColor("#3F3111"), Color.parseColor("#3F3111"))
                is ThemeColor.RiverTheme -> Pair(Color.parseColor("#30426A"), Color.parseColor("#30426A"))
                is ThemeColor.GreenTheme -> Pair(Color.parseColor("#00361C"), Color.parseColor("#00361C"))
            }
        } else {
            // Light mode reads the start and end colour resource ids carried by the ThemeColor
            // itself.
            return Pair(
                getColorFromContext(color.colorGradientStart, context),
                getColorFromContext(color.colorGradientEnd, context)
            )
        }
    }

    fun getHoloGradientPair(context: Context, color: ThemeColor): Pair<Int, Int> {
        if (SettingsKeys.isDarkTheme()) {
            // Most dark holo pairs run from a darker start to a lighter end, unlike the flat pairs
            // in getGradientPair.
            return when (color) {
                is ThemeColor.BlueTheme -> Pair(Color.parseColor("#272154"), Color.parseColor("#4F458D"))
                is ThemeColor.OrangeTheme -> Pair(Color.parseColor("#652C20"), Color.parseColor("#9F5744"))
                is ThemeColor.PinkTheme -> Pair(Color.parseColor("#5A4351"), Color.parseColor("#937889"))
                is ThemeColor.YellowTheme -> Pair(Color.parseColor("#3F3111"), Color.parseColor("#735F27"))
                is ThemeColor.RiverTheme -> Pair(Color.parseColor("#30426A"), Color.parseColor("#5E77A3"))
                is ThemeColor.GreenTheme -> Pair(Color.parseColor("#00361C"), Color.parseColor("#00361C"))
            }
        } else {
            return Pair(
                getColorFromContext(color.colorHoloGradientStart, context),
                getColorFromContext(color.colorHoloGradientEnd, context)
            )
        }

    }

    /**
     * The context is nullable in the signature but dereferenced with !!, so a null context throws
     * NullPointerException. Night mode uses a dedicated dark resource; every other mode gets plain
     * white.
     */
    fun getQuestionPrimaryColor(context: Context?): Int {
        return if (UserSettings.getInstance().themeMode == AppCompatDelegate.MODE_NIGHT_YES) {
            ContextCompat.getColor(context!!, R.color.colorQuestionPrimary_dark)
        } else {
            ContextCompat.getColor(context!!, R.color.colorWhite)
        }
    }

    fun getGrayThirdColor(context: Context?): Int {
        return if (UserSettings.getInstance().themeMode == AppCompatDelegate.MODE_NIGHT_YES) {
            ContextCompat.getColor(context!!, R.color.colorGrayThird_dark)
        } else {
            ContextCompat.getColor(context!!, R.color.colorGrayThird_white)
        }
    }

    fun getThemePrimaryColor(context: Context?): Int {
        return if (UserSettings.getInstance().themeMode == AppCompatDelegate.MODE_NIGHT_YES) {
            ContextCompat.getColor(context!!, R.color.colorThemePrimary_dark)
        } else {
            ContextCompat.getColor(context!!, R.color.colorThemePrimary_white)
        }
    }

    /**
     * Returns a hex string rather than a colour int; night mode gives a near-black surface and any
     * other mode white.
     */
    fun getWritingSurfaceColor(): String {
        return if (UserSettings.getInstance().themeMode == AppCompatDelegate.MODE_NIGHT_YES) {
            "#181818"
        } else {
            "#ffffff"
        }
    }

    fun getStaticWordColor(): String {
        return if (UserSettings.getInstance().themeMode == AppCompatDelegate.MODE_NIGHT_YES) {
            "#ffffff"
        } else {
            "#222222"
        }
    }

    /**
     * Both branches give the same value, so the finish colour does not change with the mode.
     */
    fun getWritingFinishColor(): String {
        return when (UserSettings.getInstance().themeMode) {
            AppCompatDelegate.MODE_NIGHT_YES -> "#634EFF"
            else -> "#634EFF"
        }
    }

    fun getWritingStrokeColor(): String {
        return if (UserSettings.getInstance().themeMode == AppCompatDelegate.MODE_NIGHT_YES) {
            "#ffffff"
        } else {
            "#222222"
        }
    }

    fun getWritingWrongColor(): String {
        return when (UserSettings.getInstance().themeMode) {
            AppCompatDelegate.MODE_NIGHT_YES -> "#DA4043"
            else -> "#DA4043"
        }
    }

    fun getWritingGraphColor(): String {
        return if (UserSettings.getInstance().themeMode == AppCompatDelegate.MODE_NIGHT_YES) {
            "#3c3c3c"
        } else {
            "#e5e5e5"
        }
    }

    fun getWritingDemonstrateColor(): String {

        return when (UserSettings.getInstance().themeMode) {
            AppCompatDelegate.MODE_NIGHT_YES -> "#634EFF"
            else -> "#634EFF"
        }
    }

    /** [resolveThemeAttrColor] under the name some callers use. */
    fun getColor(context: Context, @AttrRes attr: Int): Int = resolveThemeAttrColor(context, attr)
}
