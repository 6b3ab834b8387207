/*
 * Turns Japanese and Korean knowledge-point word and grammar levels into short level labels, and
 * builds a rounded text badge to show such a label. wordLevelText and grammarLevelText pick a
 * label scheme from the item's runtime type and pass its level to jlptLevelLabel or
 * topikLevelLabel. createTagView is separate from them and accepts any string.
 */
package app.errorreport

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.model.content.ConvertibleItem
import app.model.content.IdentifiedEntity
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.widget.TextBadgeView
import com.dorsara.cn.R
import com.dorsara.cn.bean.unproguard.kpmodel.ja.JAKpGrammar
import com.dorsara.cn.bean.unproguard.kpmodel.ja.JAKpWord
import com.dorsara.cn.bean.unproguard.kpmodel.ko.KOKpGrammar
import com.dorsara.cn.bean.unproguard.kpmodel.ko.KOKpWord

/**
 * KP level label helper.
 */
object KpLabelViews {
    /**
     * Returns null for any item that is neither JAKpWord nor KOKpWord, and also when the level is
     * outside 1 to 5, so callers must handle null.
     */
    fun wordLevelText(word: ConvertibleItem): String? {
        return when (word) {
            is JAKpWord -> jlptLevelLabel(word.level)
            is KOKpWord -> topikLevelLabel(word.level)
            else -> null
        }
    }

    /**
     * The textColor and bgColor arguments are used only when customTextColor is true; otherwise
     * the badge always uses colorTextForth text on a colorTextSecondary background. Margins are
     * pixel values: the defaults convert 10 dp on top and 5 dp on the right.
     */
    fun createTagView(
        context: Context,
        content: String,
        topMargin: Int = dpIntToPx(10),
        bottomMargin: Int = 0,
        leftMargin: Int = 0,
        rightMargin: Int = dpIntToPx(5),
        customTextColor: Boolean = false,
        textColor: Int = getThemeColor(context, R.attr.colorTextThird),
        bgColor: Int = getThemeColor(context, R.attr.colorGrayThird)
    ): View {
        return TextBadgeView(context).also {
            it.setConfig(TextBadgeView.ViewConfig().apply {
                this.text = content
                this.textColor = if (customTextColor) textColor else getThemeColor(context, R.attr.colorTextForth)
                this.bgColor = if (customTextColor) bgColor else getThemeColor(context, R.attr.colorTextSecondary)
                // Text size and horizontal padding also go through dpIntToPx, so they scale with
                // screen density just as the margins do.
                this.textSize = dpIntToPx(14)
                this.roundCircle = true
                this.paddingHor = dpIntToPx(10)
            })
            // The badge sizes itself to its text and padding.
            it.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT).also { params ->
                params.topMargin = topMargin
                params.bottomMargin = bottomMargin
                params.leftMargin = leftMargin
                params.rightMargin = rightMargin
            }
        }
    }

    /**
     * Uses the same type dispatch and null cases as wordLevelText, but for grammar entities.
     */
    fun grammarLevelText(grammar: IdentifiedEntity): String? {
        return when (grammar) {
            is JAKpGrammar -> jlptLevelLabel(grammar.level)
            is KOKpGrammar -> topikLevelLabel(grammar.level)
            else -> null
        }
    }

    /**
     * Maps level 1 to 5 straight onto N1 to N5, so level 3 gives "N3"; 0, 6 or a negative level
     * gives null.
     */
    fun jlptLevelLabel(level: Int): String? {
        return when (level) {
            1 -> "N1"
            2 -> "N2"
            3 -> "N3"
            4 -> "N4"
            5 -> "N5"
            else -> null
        }
    }

    /**
     * Uses the same 1 to 5 range as jlptLevelLabel with a TOPIK prefix, so level 2 gives "TOPIK2";
     * any other value gives null.
     */
    fun topikLevelLabel(level: Int): String? {
        return when (level) {
            1 -> "TOPIK1"
            2 -> "TOPIK2"
            3 -> "TOPIK3"
            4 -> "TOPIK4"
            5 -> "TOPIK5"
            else -> null
        }
    }
}
