/*
 * Shows one AI lesson message as a right-side dialog whose body is a sentence laid out word by
 * word, with highlighted words tinted. setVM binds a GuideSentenceState and drives the view from
 * its controlUIState LiveData. While the state's uiState is 0, an emission of 0 renders the
 * sentence with a click effect, and an emission of 1 sets uiState to 1, plays a short slide and
 * sets msgUIState to 1. If uiState is already 1 when bound, the sentence is shown at once.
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
import app.databinding.AiMessage7Binding
import app.theme.ViewEffect
import app.ui.util.doOnGlobalLayout
import app.ui.util.dpIntToPx
import app.util.StuffAccessGate
import app.util.WordLayouts
import app.ui.widget.RightDialogHelper
import ai.lesson.viewmodel.GuideSentenceState
import com.dorsara.cn.R
import com.dorsara.cn.widget.PowerFlowLayout
import com.dorsara.cn.widget.WordLayout

class AILessonM7View<T : WordItem> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding: AiMessage7Binding

    init {
        // Inflated with attachToParent true, so the layout root is added as this FrameLayout's
        // child.
        binding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_ai_message_7,
            this, true
        )
        // 设置间距
        binding.dialogView.setMainMargins(0, dpIntToPx(8), 0, dpIntToPx(8))
    }

    /**
     * Builds a new centered flow with one WordLayout per entry of sentence.words, in order.
     * Highlighted words pass the highlight color for all three color arguments, and other words
     * use the default component. An empty words list gives an empty flow.
     */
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

        // 添加内容
        for (model in sentence.words) {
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
        // Each call builds a fresh flow and hands it to RightDialogHelper as the dialog's content,
        // so a repeated 0 emission rebuilds the sentence.
        RightDialogHelper.replaceContentView(binding.dialogView, flowLayout)
    }

    /**
     * Kept so a later setVM can detach the observer it registered on the previously bound state,
     * which stops an old state from driving this view after rebinding.
     */
    private var observedVM: GuideSentenceState<T>? = null
    private var controlObserver: Observer<Int>? = null

    fun setVM(vm: GuideSentenceState<T>) {
        binding.m7vm = vm
        if (vm.uiState == 1) {
            showSentence(vm.sentence)
            binding.dialogView.setMainUiop(ViewEffect.PressEffect())
        }
        binding.dialogView.fadeInAudioButton()
        // Runs before the new observer is registered. On the first call both fields are null and
        // nothing is removed.
        controlObserver?.let { observedVM?.controlUIState?.removeObserver(it) }
        val observer = Observer<Int> {
            // Acts only while uiState is 0. Once the 1 branch sets it to 1, every later emission
            // is ignored.
            if (vm.uiState == 0) {
                if (it == 1) {
                    vm.uiState = 1
                    TransitionManager.beginDelayedTransition(binding.dialogView, Slide().apply { setDuration(100L) })
                    binding.dialogView.setMainUiop(ViewEffect.PressEffect())
                    // 把高亮区域通知给主界面
                    if (StuffAccessGate.isLocked("ai_lesson_guide") && binding.dialogView.dialogBind.constraintLayout.childCount != 0) {
                        val linearContainer = binding.dialogView.dialogBind.constraintLayout.getChildAt(0)
                        if (linearContainer is ViewGroup && linearContainer.childCount != 0) {
                            val firstChild = linearContainer.getChildAt(0)
                            firstChild.doOnGlobalLayout { vm.guideViewRect.value = firstChild }
                        }
                    }
                    vm.msgUIState.value = 1
                } else if (it == 0) {
                    binding.dialogView.setMainUiop(ViewEffect.ClickEffect())
                    showSentence(vm.sentence)
                }
            }
        }
        controlObserver = observer
        observedVM = vm
        // The cast requires the Context to be a LifecycleOwner; any other Context throws
        // ClassCastException here.
        vm.controlUIState.observe(context as LifecycleOwner, observer)
        binding.lifecycleOwner = context as LifecycleOwner
    }
}
