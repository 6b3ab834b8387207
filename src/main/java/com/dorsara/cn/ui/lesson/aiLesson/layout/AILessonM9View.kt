/*
 * Shows a sentence message as a right-side dialog, rendering either the state's sentence or one of
 * its substitutes chosen by subIndex. setVM takes the starting index from
 * answerUsingSubSentenceIndex and keeps subIndex updated as that LiveData changes. It reacts to
 * controlUIState only while uiState is 0. An emission of 1 renders the sentence, sets uiState to
 * 1, slides for 100 ms and sets msgUIState to 1, while 0 only applies the click effect. The
 * hosting Context must be a LifecycleOwner.
 */
package com.dorsara.cn.ui.lesson.aiLesson.layout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.transition.Slide
import androidx.transition.TransitionManager
import app.course.model.Section
import app.course.model.WordItem
import app.databinding.AiMessage9Binding
import app.theme.ViewEffect
import app.ui.util.dpIntToPx
import app.util.WordLayouts
import app.ui.widget.RightDialogHelper
import ai.lesson.viewmodel.SentenceItemState2
import com.dorsara.cn.R
import com.dorsara.cn.widget.PowerFlowLayout
import com.dorsara.cn.widget.WordLayout

class AILessonM9View<T : WordItem> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding: AiMessage9Binding
    /**
     * A value of -1 selects the section itself, and other values index into its substitutes.
     * Changing it does not redraw; it takes effect on the next showSentence.
     */
    var subIndex: Int = -1

    init {
        binding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_ai_message_9,
            this, true
        )
        binding.dialog.setMainMargins(0, dpIntToPx(8), 0, dpIntToPx(8))
    }

    private fun buildFlowLayout(sentence: Section<T>): PowerFlowLayout {
        val flowLayout = PowerFlowLayout(context, null).apply {
            clipChildren = false
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dpIntToPx(5)
                leftMargin = dpIntToPx(15)
                rightMargin = dpIntToPx(15)
                bottomMargin = dpIntToPx(15)
            }
        }
        // Falls back to the original sentence when substitutes is null or the index is past the
        // end. For example, with 2 substitutes, subIndex 1 picks substitutes[1] and subIndex 2
        // picks sentence.
        val targetSentence = if (subIndex != -1) {
            val substitutes = sentence.substitutes
            if (substitutes != null && substitutes.size > subIndex) substitutes[subIndex] else sentence
        } else {
            sentence
        }
        // 添加内容
        for (model in targetSentence.words) {
            val wordLayout = WordLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = dpIntToPx(10)
                }
            }
            if (model.isHighlighted) {
                wordLayout.bindModel(
                    WordLayouts.createWordComponent(model, true, R.color.colorHighlight, R.color.colorHighlight, R.color.colorHighlight)
                )
            } else {
                wordLayout.bindModel(
                    WordLayouts.createWordComponent(model)
                )
            }
            flowLayout.addView(wordLayout)
        }

        return flowLayout
    }

    private fun showSentence(sentence: Section<T>) {
        val flowLayout = buildFlowLayout(sentence)
        RightDialogHelper.replaceContentView(binding.dialog, flowLayout)
    }

    private var observedVM: SentenceItemState2<T>? = null
    private var controlObserver: Observer<Int>? = null

    fun setVM(vm: SentenceItemState2<T>) {
        binding.m9vm = vm

        // Read before the initial render, so a state already at uiState 1 is drawn with the chosen
        // substitute. A null value maps to -1.
        subIndex = vm.answerUsingSubSentenceIndex.value ?: -1
        if (vm.uiState == 1) {
            showSentence(vm.sentence)
            binding.dialog.setMainUiop(ViewEffect.PressEffect())
        }
        binding.dialog.fadeInAudioButton()
        controlObserver?.let { observedVM?.controlUIState?.removeObserver(it) }
        val observer = Observer<Int> {
            if (vm.uiState == 0) {
                if (it == 1) {
                    // The sentence is built only on this 1 emission, using whatever subIndex holds
                    // at that moment.
                    showSentence(vm.sentence)
                    vm.uiState = 1
                    TransitionManager.beginDelayedTransition(binding.dialog, Slide().apply { setDuration(100L) })
                    binding.dialog.setMainUiop(ViewEffect.PressEffect())
                    vm.msgUIState.value = 1
                } else if (it == 0) {
                    binding.dialog.setMainUiop(ViewEffect.ClickEffect())
                }
            }
        }
        controlObserver = observer
        observedVM = vm
        vm.controlUIState.observe(context as LifecycleOwner, observer)
        // Only updates the field; content already shown is not rebuilt.
        vm.answerUsingSubSentenceIndex.observe(context as LifecycleOwner) {
            subIndex = it
        }
        binding.lifecycleOwner = context as LifecycleOwner
    }
}
