/*
 * Wraps a data-bound text input used for typed answers in a question and passes its text and
 * completion events to the caller. Construction inflates the layout, sets the hint from
 * InputAnswerChecker, and installs listeners for touch scrolling, focus and editor actions.
 * Callers register a TextWatcher and a completion callback through addInputWatcher, call
 * focusInput, and read the answer through getInputTrimed.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.util.show
import app.databinding.InputViewInLabelQuestionBinding
import app.lesson.question.typing.InputAnswerChecker
import com.dorsara.cn.R

class InputViewInLabelQuestion @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: InputViewInLabelQuestionBinding

    /**
     * Invoked from the editor-action listener; it is replaced by each call to addInputWatcher.
     */
    var whenDoneClicked: (()->Unit)? = null

    init {
        val binder = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
            DataBindingUtil.inflate(binder, R.layout.input_view_in_label_question, this, true)
        binding.mask.setOnClickListener(this::onMaskClicked)
        binding.editText.hint = InputAnswerChecker.getInputHint(context)

        // While the text can scroll either way, the parent is asked not to take the touch stream,
        // so dragging scrolls the text instead of the surrounding container; the request is
        // dropped again on ACTION_UP.
        binding.editText.setOnTouchListener { v, event ->
            if (binding.editText.canScrollVertically(1) ||
                binding.editText.canScrollVertically(-1)
            ) {
                // Disallow parent views to intercept touch events
                v.parent.requestDisallowInterceptTouchEvent(true)

                // Remove the flag once the touch is complete
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves the event to the EditText's own handling, so cursor placement
            // and scrolling still work.
            false
        }

        onLayoutReady()
        binding.editText.imeOptions = EditorInfo.IME_ACTION_DONE

        binding.editText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus)
                // On gaining focus the cursor goes to the end of any existing text.
                binding.editText.text?.let {
                    binding.editText.setSelection(it.length)
                }
        }

        // Every editor action is handled here, not just IME_ACTION_DONE, and returning true marks
        // it consumed.
        binding.editText.setOnEditorActionListener { v, actionId, event ->
            whenDoneClicked?.invoke()
            return@setOnEditorActionListener true
        }
    }


    private fun onMaskClicked(view: View) {
    }


    fun onLevelChanged(currentLevel: Int) {

    }

    fun onLayoutReady() {

    }

    fun focusInput() {
        binding.editText.requestFocus()
    }

    fun getInputTrimed(): String {
        // A null Editable yields an empty string; surrounding whitespace is always removed.
        return binding.editText.text?.toString()?.trim() ?: ""
    }

    fun hideMask() {
        binding.mask.show()
        binding.editText.isCursorVisible = false
    }

    fun addInputWatcher(watch: TextWatcher, whenDoneClicked: () -> Unit) {
        // The watcher is added, not swapped, so each call stacks one more TextWatcher on the
        // field.
        binding.editText.addTextChangedListener(watch)
        this@InputViewInLabelQuestion.whenDoneClicked = whenDoneClicked
    }


}
