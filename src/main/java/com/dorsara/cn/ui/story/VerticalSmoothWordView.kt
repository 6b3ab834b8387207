/*
 * Scrolls a list of words upward in an endless loop, two at a time. setWords replaces the list and
 * resets the position but starts nothing; animateNext must be called to begin. Each pass binds the
 * current word into word1 and the next into word2, then moves both up together. The end listener
 * rebinds word1 with the next word, advances currentIndex and calls animateNext again.
 * stopAnimation breaks the loop by removing that listener before ending the set.
 */
package com.dorsara.cn.ui.story

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.course.model.WordItem
import app.databinding.VerticalSmoothBinding
import app.ui.util.dpIntToPx
import app.ui.util.setInvisible
import app.ui.util.show
import app.util.WordLayouts.createWordComponent
import app.ui.widget.AnimatorFactory
import com.dorsara.cn.R

/**
 * Cycles through words by moving two word layouts upward together; after each
 * pass the next word is placed into the first layout and the cycle repeats.
 */
class VerticalSmoothWordView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

	private val words = mutableListOf<WordItem>()
	/**
	 * Position of the word bound into word1; advanced with wrapIndex so it cycles back to 0.
	 */
	private var currentIndex = 0
	private val binding: VerticalSmoothBinding
	private val animatorSet = AnimatorSet()
	/**
	 * A pixel distance (100dp), used as how far both layouts travel per pass, not as a time.
	 */
	private val duration = dpIntToPx(100).toFloat()

	init {
		val inflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
		binding = DataBindingUtil.inflate(inflater, R.layout.vertical_smooth_view, this, true)

		// Both animators get identical arguments, so the two layouts move in step.
		animatorSet.playTogether(
			AnimatorFactory.animateTranslation(
				4000, binding.word1, false,
				0f, -duration
			),
			AnimatorFactory.animateTranslation(
				4000, binding.word2, false,
				0f, -duration
			)
		)
	}

	/**
	 * Returns the following index, wrapping to the start: pos 2 with len 3 gives 0. An empty list
	 * gives -1.
	 */
	private fun wrapIndex(pos: Int, len: Int): Int {
		if (len == 0) return -1
		return (pos + 1) % len
	}

	fun stopAnimation() {
		// Listeners go first: ending with the end listener attached would start the next pass.
		animatorSet.removeAllListeners()
		animatorSet.end()
	}

	fun animateNext() {
		if (currentIndex < 0 || words.isEmpty() || words.lastIndex < currentIndex) return
		// Each call adds two listeners, so the old ones are dropped first or they would pile up
		// across passes.
		animatorSet.removeAllListeners()
		binding.word1.translationY = 0f
		binding.word2.translationY = 0f
		val firstItem = words[currentIndex]
		val nextIndex = wrapIndex(currentIndex, words.size)
		if (nextIndex == -1) return
		val secondItem = words[nextIndex]

		val firstModel = createWordComponent(
			firstItem,
			size = 36f,
			enSize = 18f
		)
		val nextModel = createWordComponent(
			secondItem,
			size = 36f,
			enSize = 18f
		)

		// word1 holds the current word and word2 the one sliding in after it.
		binding.word1.bindModel(firstModel, false)
		binding.word2.bindModel(nextModel, false)

		// When the pass ends, show the next word in word1, reset both
		// translations and queue the next iteration.
		animatorSet.addListener(object : android.animation.Animator.AnimatorListener {
			override fun onAnimationStart(animation: android.animation.Animator) {}

			override fun onAnimationEnd(animation: android.animation.Animator) {
				// Once the pass ends, word1 is reset to the start position showing the word word2
				// had, so word2 is hidden until the next start shows it.
				setInvisible(binding.word2)
				binding.word1.bindModel(nextModel, false)
				binding.word1.translationY = 0f
				binding.word2.translationY = 0f
				// With a single word, wrapIndex(0, 1) is 0, so the same word keeps cycling.
				currentIndex = wrapIndex(currentIndex, words.size)
				// Called from the end listener; animateNext removes this listener itself before
				// adding fresh ones.
				animateNext()
			}

			override fun onAnimationCancel(animation: android.animation.Animator) {}
			override fun onAnimationRepeat(animation: android.animation.Animator) {}
		})
		// Both word views are shown whenever the animation starts.
		animatorSet.addListener(object : android.animation.Animator.AnimatorListener {
			override fun onAnimationStart(animation: android.animation.Animator) {
				show(binding.word2)
				show(binding.word1)
			}

			override fun onAnimationEnd(animation: android.animation.Animator) {}
			override fun onAnimationCancel(animation: android.animation.Animator) {}
			override fun onAnimationRepeat(animation: android.animation.Animator) {}
		})

		animatorSet.start()
	}

	fun setWords(sourceData: List<WordItem>) {
		words.clear()
		currentIndex = 0
		words.addAll(sourceData)
		if (sourceData.isEmpty()) {
			// For an empty list, removing the listeners stops the loop from scheduling another
			// pass.
			animatorSet.removeAllListeners()
			setInvisible(binding.word1)
			setInvisible(binding.word2)
		}
	}
}
