/*
 * Maps a palette code to colours and drawables through ThemeColor.create(pallet). The colour
 * lookups take a Context but read nothing from it; only createBackgroundDrawable uses it, for a
 * theme attribute. getThemeColor picks which ThemeColor property to use from a type constant.
 * createGradientDrawable combines two such colours, and createBackgroundDrawable builds on it.
 */
package app.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.datasync.UserSettings
import app.theme.ThemeColor
import app.util.ThemeColors2 as ThemeAttrs
import com.dorsara.cn.R

object ThemeColors {

    /**
     * All seven of these are 0, so any one can stand in for the others wherever a type is
     * expected.
     */
    const val TYPE_DEFAULT = 0
    const val TYPE_PLAIN = 0
    const val TYPE_HOLO = 0
    const val TYPE_GRADIENT = 0
    const val TYPE_ACCENT = 0
    const val TYPE_TEXT = 0
    const val TYPE_ICON = 0

    /**
     * Only these three differ from 0; they are the other values that getThemeColor tells apart.
     */
    const val TYPE_BACKGROUND = 1
    const val TYPE_SURFACE = 2
    const val TYPE_PRIMARY = 3

    /**
     * 生成渐变背景
     *
     * @param context
     * @param startType
     * @param endType
     * @return
     */
    fun createGradientDrawable(
        context: Context, startType: Int, endType: Int,
        pallet: Int, radio: Float, orientation: GradientDrawable.Orientation?
    ): GradientDrawable? {
        val colors = intArrayOf(
            getThemeColor(context, startType, pallet),
            getThemeColor(context, endType, pallet)
        )
        val gradientDrawable = GradientDrawable(orientation, colors)
        // Rounded corners are set only for a positive radius; -1 or 0 leaves the corners square.
        if (radio > 0) {
            gradientDrawable.cornerRadius = radio
        }
        return gradientDrawable
    }



    /**
     * 获取进度条的颜色
     *
     * @param pallet
     * @return
     */
    fun getProgressBarResId(pallet: Int): Int {
        return ThemeColor.create(pallet).colorHoloProgressBarResId
    }

    /**
     * 获取进度条的颜色
     *
     * @param pallet
     * @return
     */
    fun getProgressBarResIdAlt(pallet: Int): Int {
        // Returns the same resource id as getProgressBarResId.
        return ThemeColor.create(pallet).colorHoloProgressBarResId
    }

    /**
     * 通过code来获取具体颜色
     * @param context
     * @param pallet
     * @return
     */
    fun getColorFromCode(context: Context, pallet: Int): Int {
        return ThemeColor.create(pallet).color
    }

    fun getThemeColor(context: Context, type: Int, pallet: Int): Int {
        var color = 0
        // Type 0, covering every constant equal to it, and TYPE_PRIMARY give colorHolo.
        // TYPE_SURFACE, TYPE_BACKGROUND and any other value give the plain color.
        when (type) {
            TYPE_HOLO -> {
                color = getHoloColorAlt(context, pallet)
            }

            TYPE_SURFACE -> {
                color = getColorFromCode(context, pallet)
            }

            TYPE_PRIMARY ->
                color = getHoloColor(
                    context, pallet
                )

            TYPE_BACKGROUND -> {
                color = getPureColor2(context, pallet)
            }

            else -> {
                color = getPureColor2(context, pallet)
            }
        }
        return color
    }

    /**
     * 获取渐变的起始点和结束点
     *
     * @param context
     * @param pallet
     * @return
     */
    fun getGradientEndColor(context: Context, pallet: Int): Int {
        return ThemeColor.create(pallet).colorGradientEnd
    }

    fun getGradientStartColor(context: Context, pallet: Int): Int {
        return ThemeColor.create(pallet).colorGradientStart
    }

    fun getHoloColor(context: Context, pallet: Int): Int {
        return ThemeColor.create(pallet).colorHolo
    }

    fun getHoloColorAlt(context: Context, pallet: Int): Int {
        return ThemeColor.create(pallet).colorHolo
    }

    fun createBackgroundDrawable(context: Context, pallet: Int): Drawable? {
        var drawable: GradientDrawable? = null
        // A null UserSettings.instance makes this comparison false, so the gradient branch is
        // used. Mode 2 draws a flat fill from the colorAppBackground theme attribute by putting
        // the same colour at both ends.
        if (UserSettings.instance?.themeMode == 2) {
            val color = ThemeAttrs.getColor(context, R.attr.colorAppBackground)
            drawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                    color, color
                )
            )
        } else {
            // Runs top to bottom from the plain palette color to colorHolo, with no rounded
            // corners.
            drawable = createGradientDrawable(
                context,
                TYPE_BACKGROUND,
                TYPE_PRIMARY, pallet, -1f,
                GradientDrawable.Orientation.TOP_BOTTOM
            )
        }

        return drawable
    }

    fun getPureColor2(context: Context, pallet: Int): Int {
        return ThemeColor.create(pallet).color
    }



    fun getColorStateList(context: Context, pallet: Int): ColorStateList {
        // The same colour applies to every state.
        return ColorStateList.valueOf(
            getPureColor2(
                context,
                pallet
            )
        )
    }


}
