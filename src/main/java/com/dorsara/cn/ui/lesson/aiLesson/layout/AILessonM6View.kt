/*
 * Shows one sentence in a two-sided chat layout, as a centered flow of word views with highlighted
 * words tinted, on the right when `from` is 0 or on the left when `from` is 1 or more. setVM binds
 * a SentenceInputState, redraws the sentence only when uiState is already 1, and observes
 * controlUIState. onControlStateChanged turns state 0 into first display and state 1 into the
 * shown state, using uiState 0 and 1 as a shared flag. A left sentence reached through state 0
 * appears after a one-second GlobalScope delay and then writes 1 back to controlUIState, which
 * drives the state-1 branch.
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

import com.dorsara.cn.R
import com.dorsara.cn.widget.PowerFlowLayout
import com.dorsara.cn.widget.WordLayout

import ai.lesson.viewmodel.SentenceInputState
import app.course.model.Section
import app.course.model.WordItem
import app.databinding.LayoutAiMessage6Binding
import app.theme.ViewEffect
import app.ui.util.dpIntToPx
import app.ui.util.setInvisible
import app.util.UserAccountManager
import app.util.WordLayouts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AILessonM6View<T : WordItem> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val binding: LayoutAiMessage6Binding

    init {
        val layoutInflater =
            context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_ai_message_6, this, true)
        binding.rightDialogView.setMainMargins(0, 8.dpIntToPx(), 0, 8.dpIntToPx())
        binding.leftDialogView.setMainMargins(0, 8.dpIntToPx(), 0, 8.dpIntToPx())
    }

    /**
     * Builds one WordLayout per entry of sentence.words, each with a 10dp top margin, inside a
     * PowerFlowLayout that does not clip its children. An empty word list gives an empty flow
     * layout.
     */
    private fun createSentenceLayout(sentence: Section<T>): PowerFlowLayout {
        val powerFlowLayout = PowerFlowLayout(context, null)
        powerFlowLayout.clipChildren = false
        powerFlowLayout.gravity = Gravity.CENTER_HORIZONTAL
        powerFlowLayout.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = 5.dpIntToPx()
            leftMargin = 15.dpIntToPx()
            rightMargin = 15.dpIntToPx()
            bottomMargin = 15.dpIntToPx()
        }
        for (word in sentence.words) {
            val wordView = WordLayout(context)
            wordView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 10.dpIntToPx()
            }
            // Highlighted words pass colorHighlight for all three color arguments of
            // createWordComponent; other words use its defaults.
            if (word.isHighlighted) {
                wordView.bindModel(WordLayouts.createWordComponent(word, true, R.color.colorHighlight, R.color.colorHighlight, R.color.colorHighlight))
            } else {
                wordView.bindModel(WordLayouts.createWordComponent(word))
            }
            powerFlowLayout.addView(wordView)
        }
        return powerFlowLayout
    }

    private fun addLeftSentence(sentence: Section<T>, withTransition: Boolean = false) {
        val sentenceLayout = createSentenceLayout(sentence)
        if (withTransition) {
            // Only the delayed path passes withTransition, which hides the new layout before
            // handing it to replaceContentView with true.
            sentenceLayout.setInvisible()
            binding.leftDialogView.replaceContentView(sentenceLayout, true)

        } else binding.leftDialogView.replaceContentView(sentenceLayout)
    }

    private fun addRightSentence(sentence: Section<T>) {
        val sentenceLayout = createSentenceLayout(sentence)
        binding.rightDialogView.replaceContentView(sentenceLayout)
    }

    /**
     * On state 1 with uiState 0, the state is marked shown. For from 0 the right dialog slides for
     * 100 ms and switches to PressEffect. For from >= 1 the left sentence is added at once without
     * a transition. msgUIState becomes 1 on every state-1 value. Null, other values and negative
     * `from` values draw nothing.
     */
    private fun onControlStateChanged(
        vm: SentenceInputState<T>,
        it: AILessonM6View<T>,
        state: Int?,
    ) {
        if (state != null && state == 1) {
            if (vm.uiState == 0) {
                vm.uiState = 1
                if (vm.from == 0) {
                    val transition = Slide()
                    transition.setDuration(100)
                    TransitionManager.beginDelayedTransition(
                        binding.rightDialogView,
                        transition
                    )
                    binding.rightDialogView.setMainUiop(ViewEffect.PressEffect())
                } else if (vm.from >= 1) {
                    addLeftSentence(vm.sentence)
                }
            }
            vm.msgUIState.value = 1


        } else if (state != null && state == 0) {
            // State 0 draws only content not yet shown; for from 0 it adds the right sentence with
            // ClickEffect but leaves uiState at 0.
            if (vm.uiState == 0) {
                if (vm.from == 0) {
                    binding.rightDialogView.setMainUiop(ViewEffect.ClickEffect())
                    addRightSentence(vm.sentence)
                } else if (vm.from >= 1) {
                    // Show the left sentence after a short delay
                    GlobalScope.launch(Dispatchers.IO) {
                        delay(1000)
                        withContext(Dispatchers.Main) {
                            // `it` is the view that registered the observer, passed in by setVM.
                            it.addLeftSentence(vm.sentence, true)
                            // Writing 1 here makes this observer run the state-1 branch.
                            vm.controlUIState.value = 1
                        }
                    }
                }
            }

        }
    }

    /**
     * The previous state and observer are kept so setVM can unregister them before observing a new
     * state.
     */
    private var observedVM: SentenceInputState<T>? = null
    private var controlObserver: Observer<Int>? = null

    /**
     * Example: uiState 1 with from 0 restores the right sentence with PressEffect. uiState 0 adds
     * nothing here and does not reset existing dialog content, so display waits for
     * controlUIState.
     */
    fun setVM(vm: SentenceInputState<T>) {
        binding.m6vm = vm
        binding.leftDialogView.setAvatar(vm.avatarUrl)
        binding.rightDialogView.setAvatar(UserAccountManager.getAvatarUrl())
        if (vm.uiState == 1) {
            if (vm.from == 0) {
                addRightSentence(vm.sentence)
                binding.rightDialogView.setMainUiop(ViewEffect.PressEffect())
            } else if (vm.from >= 1) {
                addLeftSentence(vm.sentence)
            }
        }
        controlObserver?.let { observedVM?.controlUIState?.removeObserver(it) }
        val observer = Observer<Int> {
            onControlStateChanged(vm, this, it)
        }
        controlObserver = observer
        observedVM = vm
        // Throws if the context is not a LifecycleOwner. LiveData sends the current value to the
        // new observer once the owner is active, so an existing 0 or 1 is processed right after
        // binding.
        vm.controlUIState.observe(context as LifecycleOwner, observer)
        binding.setLifecycleOwner(context as LifecycleOwner)
    }
}
