/*
 * Builds one coloured label for each level HskReadingUtils supports and places them in a flow
 * layout when the view is constructed. Each label's text and colours come from that level's label
 * and colour code. A tap opens HSKLevelListActivity with the level number. The labels are built
 * only in init and cannot be rebuilt later.
 */
package com.dorsara.cn.ui.story

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.AllLevelViewBinding
import app.ui.util.dpIntToPx
import app.util.ActivityNavigator
import app.util.HskReadingUtils
import app.util.ThemeColors
import com.dorsara.cn.R
import com.dorsara.cn.ui.story.activity.HSKLevelListActivity
import com.dorsara.cn.widget.StateLabelText

class HSKAllLevelView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    constructor(context: Context) : this(context, null)

    private val binding: AllLevelViewBinding =
        DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.all_level_view,
            this,
            true
        )

    init {
        HskReadingUtils.getTagSupportLevels()
            .forEach {
                val lv = HskReadingUtils.levelLabel(it)
                // The level's colour code selects both the label's background and its text colour
                // from ThemeColors.
                val c = HskReadingUtils.colorCodeForLevel(it)
                val flowLabel = StateLabelText(context, dpIntToPx(5))
                flowLabel.layoutParams =
                    LayoutParams(LayoutParams.WRAP_CONTENT, dpIntToPx(40)).apply {
                        marginEnd = dpIntToPx(10)
                        bottomMargin = dpIntToPx(15)
                    }
                // Sizing and spacing match the category labels: 40 dp tall, 90 dp minimum width,
                // 10 dp and 15 dp margins.
                flowLabel.content = lv
                flowLabel.setLabelMinWidth(dpIntToPx(90))
                flowLabel.setLabelPadding(dpIntToPx(15), dpIntToPx(5))
                flowLabel.setTextBackgroundColor(ThemeColors.getHoloColorAlt(context, c))
                flowLabel.setTextColor(ThemeColors.getPureColor2(context, c))
                flowLabel.applyRipple()
                flowLabel.setTextSize(dpIntToPx(16))
                // The captured level Int, not its display text, is what gets passed on.
                flowLabel.setOnClickListener { view ->
                    openLevel(
                        it, view
                    )
                }
                binding.flowLayout.addView(flowLabel)
            }
    }

    companion object {
        private fun openLevel(
            level: Int, view: View
        ) {
            // The level number is sent as "intent_payload" to HSKLevelListActivity.
            ActivityNavigator.startActivityWithParams(
                HSKLevelListActivity::class.java, mapOf(
                    "intent_payload" to level
                )
            )
        }
    }
}
