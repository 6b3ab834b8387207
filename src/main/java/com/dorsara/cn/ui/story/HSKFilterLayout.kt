/*
 * Renders a filter summary row as a FrameLayout that inflates its own layout and fills a flow
 * container with tag views from HskReadingUtils. Tags come either from category ids looked up in
 * HskReadingRepository or from HSK level numbers. Each show call clears the flow first, so the
 * last call wins. Taps on the row and on the tag area both go to one callback held by the view.
 */
package com.dorsara.cn.ui.story

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.HskFilterLayoutBinding
import app.reading.repository.HskReadingRepository
import app.ui.util.dpIntToPx
import app.util.HskReadingUtils
import com.dorsara.cn.R

/**
 * Shows the selected HSK reading filters as tags; a click on it calls [onFilterClicked].
 */
class HSKFilterLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var onFilterClicked: (() -> Unit)? = null

    private val binding: HskFilterLayoutBinding =
        DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.hsk_filter_layout,
            this,
            true,
        )

    init {
        // The callback is read at tap time, so it may be set or replaced after construction; while
        // it is null, taps do nothing.
        binding.frameLayout.setOnClickListener { onFilterClicked?.invoke() }
        binding.flowLayout.setOnClickListener { onFilterClicked?.invoke() }
    }

    fun showCategoryTags(cids: List<String>) {
        // This row opens the category filter: it says so.
        binding.frameLayout.findViewById<TextView>(R.id.filter_name).setText(R.string.reading_filter_categories)
        // Category titles are looked up by id in a map rebuilt on every call; ids with no match
        // are skipped.
        val allCategory = HskReadingRepository().getAllCategory().associateBy { it.id }
        binding.flowLayout.removeAllViews()
        // The cap of five applies before the lookup, so an unknown id among the first five leaves
        // fewer tags: with six ids where the second is unknown, four titled tags show, then the
        // extra tag.
        cids.take(5).forEach { cid ->
            val title = allCategory[cid]?.title ?: return@forEach
            binding.flowLayout.addView(
                HskReadingUtils.createCategoryView(context, title, null).apply {
                    layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        dpIntToPx(18),
                    ).apply {
                        // Each tag is 18dp high with 5dp end and bottom margins, which spaces tags
                        // from each other and from the next wrapped row.
                        marginEnd = dpIntToPx(5)
                        bottomMargin = dpIntToPx(5)
                    }
                }
            )
        }
        // Extra tag when not all selected categories fit
        if (cids.size > 5) {
            binding.flowLayout.addView(
                HskReadingUtils.createCategoryView(context, "", dpIntToPx(40)).apply {
                    layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        dpIntToPx(18),
                    ).apply {
                        marginEnd = dpIntToPx(5)
                        bottomMargin = dpIntToPx(5)
                    }
                }
            )
        }
    }

    fun showLevelTags(levels: List<Int>) {
        // Every level gets a tag, with no cap and no overflow tag, and the row's filter name text
        // is not changed here.
        binding.flowLayout.removeAllViews()
        levels.forEach { level ->
            binding.flowLayout.addView(
                HskReadingUtils.createLevelView(context, level).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        dpIntToPx(18),
                    ).apply {
                        marginEnd = dpIntToPx(5)
                    }
                }
            )
        }
    }
}
