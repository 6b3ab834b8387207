/*
 * Shows an AI lesson message as a right-side dialog whose body is one highlighted text line from a
 * ContinueSelectState. setVM renders the text at once if the state's uiState is already 1;
 * otherwise it waits on controlUIState. While uiState is 0, an emission of 0 shows the text with a
 * click effect, and 1 marks the state shown, slides the dialog for 100 ms and sets msgUIState to
 * 1. The hosting Context must be a LifecycleOwner.
 */
package com.dorsara.cn.ui.lesson.aiLesson.layout

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.transition.Slide
import androidx.transition.TransitionManager
import app.course.model.WordItem
import app.databinding.LayoutAiMessage8Binding
import app.theme.ViewEffect
import app.ui.util.createTextView
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.highlightText
import app.ui.widget.RightDialogHelper
import ai.lesson.viewmodel.ContinueSelectState
import com.dorsara.cn.R

class AILessonM8VIew<T : WordItem> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding: LayoutAiMessage8Binding

    init {
        binding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_ai_message_8,
            this, true
        )
        binding.rightDialogView.setMainMargins(0, dpIntToPx(8), 0, dpIntToPx(8))
    }

    /**
     * Creates a new TextView on each call. The string is passed through highlightText with the
     * highlight color before it is set.
     */
    private fun createTextView(text: String): TextView {
        return context.createTextView().apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dpIntToPx(15)
                bottomMargin = dpIntToPx(15)
                leftMargin = dpIntToPx(15)
                rightMargin = dpIntToPx(15)
                gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            }
            setTextColor(context.getThemeColor(R.attr.colorTextPrimary))
            // COMPLEX_UNIT_DIP scales the 20 with screen density only, not with the user's font
            // scale.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20F)
            setText(text.highlightText(context.getColorCompat(R.color.colorHighlight)))
        }
    }

    private fun showText(text: String) {
        val textView = createTextView(text)
        RightDialogHelper.replaceContentView(binding.rightDialogView, textView)
    }

    /**
     * Hold the previously bound state and its observer, so that rebinding unregisters the old
     * observer before a new one is added.
     */
    private var observedVM: ContinueSelectState<T>? = null
    private var controlObserver: Observer<Int>? = null

    fun setVM(vm: ContinueSelectState<T>) {
        binding.m8vm = vm

        if (vm.uiState == 1) {
            showText(vm.sentence)
            binding.rightDialogView.setMainUiop(ViewEffect.PressEffect())
        }
        binding.rightDialogView.fadeInAudioButton()
        controlObserver?.let { observedVM?.controlUIState?.removeObserver(it) }
        val observer = Observer<Int> {
            // Guarded on uiState 0. After the 1 branch runs, the state stays at 1 and further
            // emissions do nothing.
            if (vm.uiState == 0) {
                // This branch does not call showText. It only marks the state shown, animates and
                // signals msgUIState.
                if (it == 1) {
                    vm.uiState = 1
                    TransitionManager.beginDelayedTransition(binding.rightDialogView, Slide().apply { setDuration(100L) })
                    binding.rightDialogView.setMainUiop(ViewEffect.PressEffect())
                    vm.msgUIState.value = 1
                } else if (it == 0) {
                    binding.rightDialogView.setMainUiop(ViewEffect.ClickEffect())
                    showText(vm.sentence)
                }
            }
        }
        controlObserver = observer
        observedVM = vm
        // The cast throws ClassCastException if the Context is not a LifecycleOwner.
        vm.controlUIState.observe(context as LifecycleOwner, observer)
        binding.lifecycleOwner = context as LifecycleOwner
    }
}
