/*
 * Builds a rounded badge that shows a part-of-speech label. getPosText looks up the label text in
 * the current course's linguistics repository by course id and pos code, and createPosSpanView
 * wraps it in a styled span. Colors follow a customTextColor switch, and sizes and margins are
 * converted from dp to pixels.
 */
package app.errorreport

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import app.datasync.SettingsKeys.pickByTheme
import app.ui.util.createTextSpan
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.widget.TextBadgeView
import app.util.CourseManager
import com.dorsara.cn.R

/**
 * POS label view helper.
 */
object PosLabelViews {
    /**
     * The default bgColor comes from pickByTheme, choosing between the gray theme color and a
     * fixed hex gray. Like textColor, it takes effect only when customTextColor is true.
     */
    fun createPosSpanView(
        context: Context,
        couseId: String,
        pos: Int,
        topMargin: Int = dpIntToPx(10),
        bottomMargin: Int = 0,
        leftMargin: Int = 0,
        rightMargin: Int = dpIntToPx(5),
        customTextColor: Boolean = false,
        textColor: Int = getThemeColor(context, R.attr.colorTextSecondary),
        bgColor: Int = pickByTheme(
            getThemeColor(context, R.attr.colorGrayThird),
            Color.parseColor("#2c2c2c")
        )
    ): View {
        val posText = getPosText(couseId, pos)
        return TextBadgeView(context).also {
            it.setConfig(TextBadgeView.ViewConfig().apply {
                // The span colour follows the same customTextColor choice as textColor, so both
                // stay in step. The default pill is the secondary text colour, so its words take
                // the page colour and read on it in both themes.
                this.textSpan = createTextSpan(posText, if (customTextColor) textColor else getThemeColor(context, R.attr.colorAppBackground))
                // The plain text is taken from the span's string and falls back to empty when the
                // span is null.
                this.text = this.textSpan?.toString() ?: ""
                this.textColor = if (customTextColor) textColor else getThemeColor(context, R.attr.colorAppBackground)
                this.bgColor = if (customTextColor) bgColor else getThemeColor(context, R.attr.colorTextSecondary)
                this.textSize = dpIntToPx(14)
                this.roundCircle = true
                this.paddingHor = dpIntToPx(10)
            })
            // Margins are pixel values; the defaults convert 10 dp on top and 5 dp on the right,
            // so callers passing their own values must convert them too.
            it.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT).also { params ->
                params.topMargin = topMargin
                params.bottomMargin = bottomMargin
                params.leftMargin = leftMargin
                params.rightMargin = rightMargin
            }
        }
    }

    /**
     * Returns an empty string rather than null when the repository has no entry for this course
     * and pos code, or when that entry's text is null.
     */
    fun getPosText(couseId: String, pos: Int): String {
        return CourseManager.getCourseConfig().linguisticsRepository
            .getPosInfo(couseId, pos)
            ?.text
            .orEmpty()
    }
}
