/*
 * Renders one chat-style lesson message whose text goes to the robot title when `from` is -1, to
 * the right dialog when `from` is 0, or to the left dialog when `from` is 1 or more. setVM binds a
 * TextItemState, resets the title and left content, and redraws whatever the state's uiState says
 * is already shown. It then observes controlUIState and feeds each value to onControlStateChanged.
 * uiState works as a shared flag: 0 means not yet shown, 1 means shown. Left messages appear only
 * after a one-second coroutine delay, after which the view writes 1 back to controlUIState.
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

import com.dorsara.cn.R

import ai.lesson.viewmodel.TextItemState
import app.course.model.WordItem
import app.databinding.LayoutAiMessage5Binding
import app.theme.ViewEffect
import app.ui.util.createTextView
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.highlightText
import app.util.UserAccountManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AILessonM5View<T : WordItem> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs){
    val binding: LayoutAiMessage5Binding
    /**
     * Pending delayed left message; setVM and each new state-0 event cancel it, so a rebound view
     * does not show an earlier state's text.
     */
    private var leftMessageJob: Job? = null
    /**
     * Together with controlObserver, remembers the last registration so setVM can remove the old
     * observer before adding one for the new state.
     */
    private var observedVM: TextItemState<T>? = null
    private var controlObserver: Observer<Int?>? = null

    init {
        val layoutInflater = context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_ai_message_5, this, true)
        binding.rightDialogView.setMainMargins(0, 8.dpIntToPx(), 0, 8.dpIntToPx())
        binding.leftDialogView.setMainMargins(0, 8.dpIntToPx(), 0, 8.dpIntToPx())
    }
    /**
     * Builds a wrap-content TextView with 15dp margins on every side, the theme's primary text
     * color and 20dip text, passing the text through highlightText with colorHighlight.
     */
    private fun createMessageView(
        text: String): TextView {
        return context.createTextView().apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = 15.dpIntToPx()
                bottomMargin = 15.dpIntToPx()
                leftMargin = 15.dpIntToPx()
                rightMargin = 15.dpIntToPx()
                gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            }
            setTextColor(this.context.getThemeColor(R.attr.colorTextPrimary))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            this.text = text.highlightText(this.context.getColorCompat(R.color.colorHighlight))
        }
    }

    private fun updateTitle(text: String) {
        binding.robotTitleView.setTitle(text)
    }

    /**
     * Only the delayed path passes withTransition, which forwards true to replaceContentView.
     */
    private fun addLeftMessage(text: String, withTransition: Boolean = false) {
        val messageView = createMessageView(text)
        if (withTransition) {
            binding.leftDialogView.replaceContentView(messageView, true)
        }else binding.leftDialogView.replaceContentView(messageView)

    }

    private fun addRightMessage(text: String) {
        val messageView = createMessageView(text)
        binding.rightDialogView.replaceContentView(messageView)
    }

    /**
     * The method's own T shadows the class's T, and `it` is unused. A null value or any value
     * other than 0 and 1 is ignored.
     */
    private fun <T : WordItem> onControlStateChanged(
        vm: TextItemState<T>,
        it: AILessonM5View<T>,
        state: Int?,
    ) {
        if (state != null && state == 1) {
            if (vm.from == 0) {
                vm.uiState = 1
                val transition = Slide()
                transition.setDuration(100)
                // The delayed transition must begin before setMainUiop so that the effect change
                // animates with the 100 ms Slide.
                TransitionManager.beginDelayedTransition(binding.rightDialogView, transition)
                binding.rightDialogView.setMainUiop(ViewEffect.PressEffect())
            }
            // Set for every `from` value on state 1, including the echo the delayed job sends for
            // left messages.
            vm.msgUIState.value = 1
        } else if (state != null && state == 0) {
            // For state 0, only content that is not yet shown is drawn; a state already marked 1
            // is left as it is.
            if (vm.uiState == 0) {
                if (vm.from == -1) {
                    vm.uiState = 1
                    updateTitle(vm.text)
                } else if (vm.from == 0) {
                    binding.rightDialogView.setMainUiop(ViewEffect.ClickEffect())
                    addRightMessage(vm.text)
                } else if (vm.from >= 1) {
                    // Show the left message after a short delay, unless it was shown meanwhile
                    leftMessageJob?.cancel()
                    leftMessageJob = CoroutineScope(Dispatchers.IO).launch {
                        delay(1000)
                        withContext(Dispatchers.Main) {
                            // Example: if state 1 arrives during the delay with from 2, nothing
                            // sets uiState, so the message is still added. uiState becomes 1 here
                            // on both branches.
                            if (vm.uiState == 0) {
                                addLeftMessage(vm.text, true)
                                // This re-enters the observer with state 1; for from >= 1 that
                                // only sets msgUIState to 1.
                                vm.controlUIState.value = 1
                            }
                            vm.uiState = 1
                        }
                    }
                }
            }

        }
    }

    /**
     * Example: uiState 1 and from 2 show the left message at once without a transition; uiState 0
     * and from 2 show nothing until controlUIState emits 0.
     */
    fun setVM(vm: TextItemState<T>) {
        binding.m5vm = vm
        binding.robotTitleView.setTitle("")
        binding.leftDialogView.setAvatar(vm.avatarUrl)
        binding.leftDialogView.resetContent()
        binding.rightDialogView.setAvatar(UserAccountManager.getAvatarUrl())
        if (vm.uiState == 0) {
            if (vm.from == 0) {
                addRightMessage(vm.text)
                binding.rightDialogView.setMainUiop(ViewEffect.ClickEffect())
            }
        } else if (vm.uiState == 1) {
            if (vm.from == 0) {
                addRightMessage(vm.text)
                binding.rightDialogView.setMainUiop(ViewEffect.PressEffect())
            } else if (vm.from >= 1) {
                addLeftMessage(vm.text)
            } else if (vm.from == -1){
                updateTitle(vm.text)
            }

        }
        leftMessageJob?.cancel()
        controlObserver?.let { observedVM?.controlUIState?.removeObserver(it) }
        val observer = Observer<Int?> {
            onControlStateChanged(vm, this, it)
        }
        controlObserver = observer
        observedVM = vm
        // Throws if the context is not a LifecycleOwner. LiveData sends its current value to the
        // new observer once the owner is active, so a value already set is handled right after
        // binding.
        vm.controlUIState.observe(context as LifecycleOwner, observer)
        binding.setLifecycleOwner(context as LifecycleOwner)
    }
}
