/*
 * Defines six fixed colour schemes as subclasses of the sealed ThemeColor and turns a stored
 * integer type back into one of them. Each subclass passes parsed colours, colour and drawable
 * resource ids, an alpha pair and a LabelColor of light/dark strings into the private constructor,
 * so every value is fixed when the instance is built. The companion's two factories map types 1 to
 * 6 onto these subclasses and differ only in what they return for an unknown type.
 */
package app.theme

import android.graphics.Color
import app.datasync.SettingsKeys.pickByTheme
import app.ui.util.withAlpha
import com.dorsara.cn.R

/**
 * 主题颜色：按 type 生成具体配色。
 */
sealed class ThemeColor private constructor(
    val type: Int,
    val color: Int,
    val colorHolo: Int,
    val colorResId: Int,
    val colorHoloResId: Int,
    val colorGradientStart: Int,
    val colorGradientEnd: Int,
    val colorHoloGradientStart: Int,
    val colorHoloGradientEnd: Int,
    val topicAlpha: Pair<Float, Float>,
    val topicShaowColor: Int,
    val topicListHeaderGradientColor: Int,
    val colorHoloProgressBarResId: Int,
    val labelColor: LabelColor,
) {
    /**
     * Type 1 must match the branch in createOrNull and create that builds this class, since the
     * two are kept in step by hand. color and colorHolo hold parsed colour values, while the
     * gradient fields and the ResId fields hold resource ids that still have to be resolved
     * against a Context. Color.parseColor and pickByTheme run each time an instance is
     * constructed, so the label strings reflect whatever pickByTheme returns at that moment, and
     * an instance kept around keeps them.
     */
    class BlueTheme : ThemeColor(
        type = 1,
        color = Color.parseColor("#634eff"),
        colorHolo = Color.parseColor("#E6DFFF"),
        colorResId = R.color.colorPrimary_white,
        colorHoloResId = R.color.colorPrimaryHolo_white,
        colorGradientStart = R.color.colorPrimaryGradientStart_white,
        colorGradientEnd = R.color.colorPrimaryGradientEnd_white,
        colorHoloGradientStart = R.color.colorPrimaryHoloGradientStart_white,
        colorHoloGradientEnd = R.color.colorPrimaryHoloGradientEnd_white,
        topicAlpha = 0.5f to 0.1f,
        topicShaowColor = Color.parseColor("#1E00FF").withAlpha(0.5f),
        topicListHeaderGradientColor = Color.parseColor("#B1A7FF"),
        colorHoloProgressBarResId = R.drawable.blue_progress_bar_holo,
        labelColor = LabelColor(
            textColor = pickByTheme(
                lightKey = "#634eff",
                darkKey = "#5542DB"
            ),
            textBg = pickByTheme(
                lightKey = "#E6DFFF",
                darkKey = "#1F184E"
            )
        )
    )
    
    /**
     * Orange, type 2, has the same layout. Its light label text and background repeat the strings
     * of color and colorHolo as separate copies, so changing one does not change the other.
     */
    class OrangeTheme : ThemeColor(
        type = 2,
        color = Color.parseColor("#FF5533"),
        colorHolo = Color.parseColor("#FFD7CF"),
        colorResId = R.color.colorOrange,
        colorHoloResId = R.color.colorOrangeHolo,
        colorGradientStart = R.color.colorOrangeGradientStart,
        colorGradientEnd = R.color.colorOrangeGradientEnd,
        colorHoloGradientStart = R.color.colorOrangeHoloGradientStart,
        colorHoloGradientEnd = R.color.colorOrangeHoloGradientEnd,
        topicAlpha = 0.5f to 0.1f,
        topicShaowColor = Color.parseColor("#E40000").withAlpha(0.5f),
        topicListHeaderGradientColor = Color.parseColor("#FFAB9A"),
        colorHoloProgressBarResId = R.drawable.orange_progress_bar_holo,
        labelColor = LabelColor(
            textColor = pickByTheme(
                lightKey = "#FF5533",
                darkKey = "#99331F"
            ),
            textBg = pickByTheme(
                lightKey = "#FFD7CF",
                darkKey = "#34120B"
            )
        ),
    )
    
    /**
     * Pink, type 3, starts topicAlpha at 1f instead of 0.5f, and its topicListHeaderGradientColor
     * reuses the main colour string. Its light label text is a different string from color.
     */
    class PinkTheme : ThemeColor(
        type = 3,
        color = Color.parseColor("#FFADDD"),
        colorHolo = Color.parseColor("#FFD6EC"),
        colorResId = R.color.colorPink,
        colorHoloResId = R.color.colorPinkHolo,
        colorGradientStart = R.color.colorPinkGradientStart,
        colorGradientEnd = R.color.colorPinkGradientEnd,
        colorHoloGradientStart = R.color.colorPinkHoloGradientStart,
        colorHoloGradientEnd = R.color.colorPinkHoloGradientEnd,
        topicAlpha = 1f to 0.1f,
        topicShaowColor = Color.parseColor("#FF70C4").withAlpha(0.5f),
        topicListHeaderGradientColor = Color.parseColor("#FFADDD"),
        colorHoloProgressBarResId = R.drawable.pink_progress_bar_holo,
        labelColor = LabelColor(
            textColor = pickByTheme(
                lightKey = "#FF69C1",
                darkKey = "#993F74"
            ),
            textBg = pickByTheme(
                lightKey = "#FFD6EC",
                darkKey = "#341628"
            )
        ),
    )
    
    /**
     * Yellow, type 4, also has a light label text that differs from color, while the light label
     * background matches colorHolo.
     */
    class YellowTheme : ThemeColor(
        type = 4,
        color = Color.parseColor("#FFC133"),
        colorHolo = Color.parseColor("#FFEEC8"),
        colorResId = R.color.colorYellow,
        colorHoloResId = R.color.colorYellowHolo,
        colorGradientStart = R.color.colorYellowGradientStart,
        colorGradientEnd = R.color.colorYellowGradientEnd,
        colorHoloGradientStart = R.color.colorYellowHoloGradientStart,
        colorHoloGradientEnd = R.color.colorYellowHoloGradientEnd,
        topicAlpha = 0.5f to 0.1f,
        topicShaowColor = Color.parseColor("#FF7C30").withAlpha(0.5f),
        topicListHeaderGradientColor = Color.parseColor("#FFE099"),
        colorHoloProgressBarResId = R.drawable.yellow_progress_bar_holo,
        labelColor = LabelColor(
            textColor = pickByTheme(
                lightKey = "#FFB306",
                darkKey = "#996C03"
            ),
            textBg = pickByTheme(
                lightKey = "#FFEEC8",
                darkKey = "#342502"
            )
        ),
    )
    
    /**
     * River, type 5, starts topicAlpha at 0.6f, and its shadow base string is the same one
     * GreenTheme uses.
     */
    class RiverTheme : ThemeColor(
        type = 5,
        color = Color.parseColor("#739DFF"),
        colorHolo = Color.parseColor("#CEDDFF"),
        colorResId = R.color.colorBlue,
        colorHoloResId = R.color.colorHoloBlue,
        colorGradientStart = R.color.colorBlueGradientStart,
        colorGradientEnd = R.color.colorBlueGradientEnd,
        colorHoloGradientStart = R.color.colorBlueHoloGradientStart,
        colorHoloGradientEnd = R.color.colorBlueHoloGradientEnd,
        topicAlpha = 0.6f to 0.1f,
        topicShaowColor = Color.parseColor("#2E47FB").withAlpha(0.5f),
        topicListHeaderGradientColor = Color.parseColor("#ACC5FF"),
        colorHoloProgressBarResId = R.drawable.river_progress_bar_holo,
        labelColor = LabelColor(
            textColor = pickByTheme(
                lightKey = "#739DFF",
                darkKey = "#526FB5"
            ),
            textBg = pickByTheme(
                lightKey = "#CEDDFF",
                darkKey = "#24304E"
            )
        ),
    )
    
    /**
     * Green, type 6, shares River's shadow base string, and its topicListHeaderGradientColor
     * repeats the main colour string.
     */
    class GreenTheme : ThemeColor(
        type = 6,
        color = Color.parseColor("#13E37F"),
        colorHolo = Color.parseColor("#D1FFED"),
        colorResId = R.color.colorGreen,
        colorHoloResId = R.color.colorGreenHolo,
        colorGradientStart = R.color.colorGreenGradientStart,
        colorGradientEnd = R.color.colorGreenGradientEnd,
        colorHoloGradientStart = R.color.colorGreenHoloGradientStart,
        colorHoloGradientEnd = R.color.colorGreenHoloGradientEnd,
        topicAlpha = 0.5f to 0.1f,
        topicShaowColor = Color.parseColor("#2E47FB").withAlpha(0.5f),
        topicListHeaderGradientColor = Color.parseColor("#13E37F"),
        colorHoloProgressBarResId = R.drawable.green_progress_bar_holo,
        labelColor = LabelColor(
            textColor = pickByTheme(
                lightKey = "#13E37F",
                darkKey = "#0C884C"
            ),
            textBg = pickByTheme(
                lightKey = "#D1FFED",
                darkKey = "#052E1A"
            )
        ),
    )
    
    /**
     * Each factory call builds a new instance, and ThemeColor does not override equals, so two
     * results for the same type compare unequal with ==; compare type instead.
     */
    companion object {
        
        // Returns null for any type outside 1 to 6, which lets callers detect an unknown or
        // missing stored value.
        fun createOrNull(type: Int): ThemeColor? {
            return when (type) {
                1 -> BlueTheme()
                2 -> OrangeTheme()
                3 -> PinkTheme()
                4 -> YellowTheme()
                5 -> RiverTheme()
                6 -> GreenTheme()
                else -> null
            }
        }
        
        // Falls back to BlueTheme for any unknown type, so create(0).type is 1, and a caller that
        // saves type back would store 1.
        fun create(type: Int): ThemeColor {
            return when (type) {
                1 -> BlueTheme()
                2 -> OrangeTheme()
                3 -> PinkTheme()
                4 -> YellowTheme()
                5 -> RiverTheme()
                6 -> GreenTheme()
                else -> BlueTheme()
            }
        }
    }
    
    /**
     * Holds the two strings returned by pickByTheme; unlike color, they are hex text and are not
     * parsed to ints here.
     */
    class LabelColor(
        val textColor: String,
        val textBg: String,
    )
    
}
