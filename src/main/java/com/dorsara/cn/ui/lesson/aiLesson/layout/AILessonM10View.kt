/*
 * Shows a sentence as a row of word cards inside a dialog bubble once the lesson asks for it.
 * setVM binds the state and draws the sentence at once if it was already shown (uiState 1);
 * otherwise an observer on controlUIState draws it, sets uiState to 1 and posts msgUIState 1. The
 * last state and its observer are kept, so rebinding the view to another state first detaches the
 * old observer.
 */
package com.dorsara.cn.ui.lesson.aiLesson.layout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.course.model.WordItem
import app.databinding.AiMessage10Binding
import app.ui.util.dpIntToPx
import app.ui.widget.RightDialogHelper
import app.util.WordLayouts

import ai.lesson.viewmodel.SentenceItemState
import com.dorsara.cn.R
import com.dorsara.cn.widget.PowerFlowLayout
import com.dorsara.cn.widget.WordLayout

/**
 * A sentence message in the learner's dialog bubble: the sentence (or the substitute the answer
 * matched) is shown once the lesson asks for it, as in the fill-in-the-blank bubble.
 */
class AILessonM10View<T : WordItem> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding: AiMessage10Binding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.layout_ai_message_10,
        this, true
    )

    private fun showSentence(vm: SentenceItemState<T>) {
        // A null index, or one past the end of substitutes (say index 2 with two substitutes),
        // falls back to vm.sentence itself.
        val sentence = vm.answerUsingSubSentenceIndex.value?.let { vm.sentence.substitutes?.getOrNull(it) } ?: vm.sentence
        val flowLayout = PowerFlowLayout(context, null).apply {
            clipChildren = false
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                setMargins(dpIntToPx(15), dpIntToPx(5), dpIntToPx(15), dpIntToPx(15))
            }
        }
        for (word in sentence.words) {
            flowLayout.addView(WordLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply { topMargin = dpIntToPx(10) }
                // Highlighted words take colorHighlight for all three colors; other words keep the
                // default styling.
                bindModel(if (word.isHighlighted) WordLayouts.createWordComponent(word, true, R.color.colorHighlight, R.color.colorHighlight, R.color.colorHighlight)
                    else WordLayouts.createWordComponent(word))
            })
        }
        // The bubble's content is replaced, not added to, so drawing again does not stack
        // sentences.
        RightDialogHelper.replaceContentView(binding.dialog, flowLayout)
    }

    /**
     * Without these two fields, a view reused for a new state would keep reacting to the old
     * state's controlUIState.
     */
    private var observedVM: SentenceItemState<T>? = null
    private var controlObserver: Observer<Int>? = null

    fun setVM(vm: SentenceItemState<T>) {
        binding.setM10vm(vm)
        if (vm.uiState == 1) showSentence(vm)
        // The message counts as shown once the lesson asks for it (controlUIState 1); later
        // values are ignored, as in the other message views.
        controlObserver?.let { observedVM?.controlUIState?.removeObserver(it) }
        val observer = Observer<Int> {
            if (vm.uiState == 0 && it == 1) {
                showSentence(vm)
                vm.uiState = 1
                vm.msgUIState.value = 1
            }
        }
        controlObserver = observer
        observedVM = vm
        // The context must be a LifecycleOwner; any other context makes this cast throw.
        vm.controlUIState.observe(context as LifecycleOwner, observer)
        binding.lifecycleOwner = context as LifecycleOwner
    }
}
