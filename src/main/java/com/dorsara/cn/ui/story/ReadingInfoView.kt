/*
 * Shows a reading's length and count text, and when level counts are present, a collapsible list
 * of per-level percentage rows. bindData records whether duration and analysis data exist, sets
 * the texts, and fills the list via populateAnalysis. It then wires the divider to flip the
 * expanded state. updateExpandState is the one place that turns hasAnalysis and expanded into
 * visibility and the icon rotation, so every state change goes through it.
 */
package com.dorsara.cn.ui.story

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ReadingInfoBinding
import app.datasync.SettingsKeys.pickByTheme
import app.ui.util.setGone
import app.ui.util.setVisibleOrGone
import app.reading.view.WordInfoProgressView
import app.util.HskReadingUtils
import com.dorsara.cn.R
import com.dorsara.cn.widget.audio.AudioPlayControllerLayout
import kotlin.math.max

/**
 * Shows a reading's duration and word or character count, and lets the user
 * expand a word analysis list with one progress row per level.
 */
class ReadingInfoView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

	private val binding: ReadingInfoBinding
	private var hasDuration = false
	private var hasAnalysis = false
	/**
	 * Flipped only by onExpandClick, and forced back to false by updateExpandState while there is
	 * no analysis.
	 */
	private var expanded = false

	init {
		val inflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
		binding = DataBindingUtil.inflate(inflater, R.layout.reading_info_view, this, true)
		binding.rootLayout.setBackgroundResource(
			pickByTheme(
				R.drawable.bg_10dp_radius_black_10_aplha,
				R.drawable.bg_10dp_radius_black_20_aplha
			)
		)
	}

	fun bindData(
		fromWhich: Int,
		wordCount: Int,
		durationMs: Long?,
		hskLevels: Map<String, Int>?,
		charCount: Int
	) {
		// Both flags only ever switch on; a later call without data keeps them set.
		if (durationMs != null && durationMs != 0L) {
			hasDuration = true
		}
		if (hskLevels?.isNotEmpty() == true) {
			hasAnalysis = true
		}
		setVisibleOrGone(binding.durationLayout, hasDuration)
		// Runs after the flags are updated, so the expand icon reflects this call's data.
		updateExpandState()

		// A zero character count means the word count is shown instead.
		if (charCount == 0) {
			binding.valueText.text = String.format(
				context.getString(R.string.word_number),
				wordCount.toString()
			)
		} else {
			binding.valueText.text = String.format(
				context.getString(R.string.char_number),
				charCount.toString()
			)
		}
		// A null duration is formatted as zero.
		binding.nameText.text = String.format(
			context.getString(R.string.length_min),
			AudioPlayControllerLayout.formatTime(durationMs ?: 0L)
		)

		if (hasAnalysis) {
			hskLevels?.let { populateAnalysis(fromWhich, wordCount, it) }
			// Only wired once analysis data has been seen, so the divider does nothing before
			// that.
			binding.dividerView.setOnClickListener { onExpandClick(it) }
		}
	}

	private fun onExpandClick(view: View) {
		expanded = !expanded
		updateExpandState()
	}

	/**
	 * Build the per-level legend rows. Percentages are constrained so they
	 * still sum to exactly 100 even after integer rounding.
	 */
	fun populateAnalysis(fromWhich: Int, wordCount: Int, levelCounts: Map<String, Int>) {
		// Sorted by ascending count, so the last row is the largest and absorbs the rounding
		// remainder below.
		val rows = levelCounts.entries.map {
			WordStat(
				title = HskReadingUtils.levelLabelForFilter(it.key),
				count = it.value,
				order = HskReadingUtils.wordLevelForKey(it.key)
			)
		}.sortedWith(CountComparator())

		var accumulated = 0
		val lastIndex = rows.lastIndex
		rows.forEachIndexed { index, item ->
			if (index == lastIndex) {
				item.percent = 100 - accumulated
			} else {
				// Each earlier row is truncated, but never below 1. Example: wordCount 200 with
				// counts 10, 50 and 140 gives 5 and 25, accumulated 30, and the last row gets 100
				// - 30 = 70.
				item.percent = max(1, (100f * item.count / wordCount).toInt())
				accumulated += item.percent
			}
		}

		// Cleared first so repeated binds replace rows instead of appending to them.
		binding.analysisList.removeAllViews()
		// Rows are displayed by level order, not by the count order used for the percentages.
		rows.sortedWith(OrderComparator()).forEach {
			val view = WordInfoProgressView(context)
			view.bindProgress(fromWhich, it.title, it.percent)
			binding.analysisList.addView(view)
		}
	}

	fun updateExpandState() {
		setVisibleOrGone(binding.expandIcon, hasAnalysis)
		if (hasAnalysis) {
			setVisibleOrGone(binding.wordAnalysisLayout, expanded)
			setVisibleOrGone(binding.analysisList, expanded)
			binding.expandIcon.rotation = if (expanded) 180f else 0f
		} else {
			// Reached only while no analysis has been bound, because hasAnalysis is never reset.
			expanded = false
			setGone(binding.analysisList)
			setGone(binding.wordAnalysisLayout)
		}
	}

	class WordStat(val title: String, val count: Int, val order: Int) {
		/**
		 * Filled in by populateAnalysis; stays 0 until then.
		 */
		var percent = 0
	}

	private class CountComparator : Comparator<WordStat> {
		override fun compare(o1: WordStat, o2: WordStat): Int =
			compareValues(o1.count, o2.count)
	}

	private class OrderComparator : Comparator<WordStat> {
		override fun compare(o1: WordStat, o2: WordStat): Int =
			compareValues(o1.order, o2.order)
	}
}
