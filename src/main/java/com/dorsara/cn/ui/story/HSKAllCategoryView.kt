/*
 * Fills a flow layout with one outlined label per reading category from HskReadingRepository. A
 * tap on a label opens HSKCategoryListActivity with that category's id. The host calls
 * populateCategories to build or rebuild the labels; nothing is added when the view is
 * constructed.
 */
package com.dorsara.cn.ui.story

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.course.lesson.Badge
import app.reading.repository.HskReadingRepository
import app.databinding.AllCategoryViewBinding
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.util.ActivityNavigator
import com.dorsara.cn.R
import com.dorsara.cn.ui.story.activity.HSKCategoryListActivity
import com.dorsara.cn.widget.StateLabelText

class HSKAllCategoryView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    constructor(context: Context) : this(context, null)

    private val binding: AllCategoryViewBinding =
        DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.all_category_view,
            this,
            true
        )


    fun populateCategories() {
        // Clearing first keeps repeated calls from stacking duplicate labels.
        binding.flowLayout.removeAllViews()
        HskReadingRepository().getAllCategory()
            .forEach {
                // Each label is 40 dp tall, at least 90 dp wide, with 10 dp end and 15 dp bottom
                // spacing between labels.
                val flowLabel = StateLabelText(context, dpIntToPx(5))
                flowLabel.layoutParams =
                    LayoutParams(LayoutParams.WRAP_CONTENT, dpIntToPx(40)).apply {
                        marginEnd = dpIntToPx(10)
                        bottomMargin = dpIntToPx(15)
                    }
                flowLabel.setLabelMinWidth(dpIntToPx(90))
                flowLabel.setLabelPadding(dpIntToPx(15), dpIntToPx(5))
                // 0 is a transparent colour int, so only the stroke and text show the label.
                flowLabel.setTextBackgroundColor(0)
                flowLabel.setTextColor(flowLabel.context.getThemeColor(R.attr.colorTextPrimary))
                flowLabel.content = it.title
                flowLabel.setStrokeStyle(
                    dpIntToPx(1),
                    flowLabel.context.getColorCompat(R.color.colorPrimary_white)
                )
                flowLabel.setTextSize(dpIntToPx(16))
                // The lambda captures the category badge for this iteration, so each label opens
                // its own category.
                flowLabel.setOnClickListener { view ->
                    openCategory(
                        it, view
                    )
                }
                binding.flowLayout.addView(flowLabel)
            }
    }

    companion object {
        private fun openCategory(
            badge: Badge, view: View
        ) {
            // The badge id travels under the same "intent_payload" key the level view uses for its
            // level number.
            ActivityNavigator.startActivityWithParams(
                HSKCategoryListActivity::class.java, mapOf(
                    "intent_payload" to badge.id
                )
            )
        }
    }
}
