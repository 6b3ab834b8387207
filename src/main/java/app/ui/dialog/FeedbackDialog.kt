/*
 * Builds a bottom-anchored feedback input dialog whose send button stays disabled while the text
 * field is empty. create wires the close button, a text watcher that toggles the send button, and
 * a send click that hands the current text to the Builder's callback. submitText does not dismiss
 * the dialog.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import app.data.state.ButtonState
import app.theme.ViewEffect
import app.ui.util.setGone
import app.ui.util.show
import com.dorsara.cn.R
import com.dorsara.cn.widget.LessonButton

class FeedbackDialog : Dialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    class Builder(private val context: Context, private val cb: (String) -> Unit) {

        /**
         * Create the custom dialog
         */
        fun create(showClose: Boolean = true): FeedbackDialog {
            // Gravity and the slide animation are set on the window before setContentView; width
            // is then forced to match the parent, with wrap-content height.
            val dialog = FeedbackDialog(context, R.style.InputDialog)

            // set the dialog from bottom
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setWindowAnimations(R.style.dialogWindowSlideAnim);

            // set the dialog page
            dialog.setContentView(R.layout.dialog_feedback_custom)
            dialog.window?.attributes = dialog.window?.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Outside touches do not close this dialog, so in this code the close button, unless
            // hidden by showClose, is the only dismiss path.
            dialog.setCanceledOnTouchOutside(false)

            var closeBtn = dialog.findViewById<ImageButton>(R.id.close_btn)
            closeBtn.setOnClickListener { view -> dismissDialog(dialog, view) }
            if (showClose) {
                closeBtn.show()
            } else {
                closeBtn.setGone()
            }
            val editText = dialog.findViewById<EditText>(R.id.problem)
            val sendBtn = dialog.findViewById<LessonButton>(R.id.send_btn)
            // Starts disabled because the field starts empty; the watcher updates the state on
            // each edit.
            val buttonState = ButtonState(
                ButtonState.STATE_DISABLE,
                ViewEffect.PressEffect(),
                R.string.btn_send
            )
            sendBtn.setState(buttonState, true)
            sendBtn.setOnClickListener {
                // Here this is the Builder, so submitText calls cb with the field's full,
                // untrimmed text.
                submitText(this, editText, it)
            }
            // Focus goes to the field so it is ready for input when the dialog appears.
            editText.requestFocus()
            editText.addTextChangedListener(SendButtonTextWatcher(sendBtn))
            return dialog
        }

        private fun dismissDialog(dialog: FeedbackDialog, view: View) {
            dialog.dismiss()
        }

        private fun submitText(b: Builder, editText: EditText, view: View) {
            b.cb(editText.text.toString())
        }


        class SendButtonTextWatcher(private val sendButton: LessonButton) : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                //Ignore
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                //Ignore
            }

            /**
             * Only emptiness is checked, so whitespace-only text enables sending. A new
             * ButtonState is built on every change, with the same press effect and label in both
             * cases.
             */
            override fun afterTextChanged(editable: Editable) {
                //根据文本输入框的值是否为空来改变发送按钮的可用不可用
                if (editable.toString().isEmpty()) {
                    val buttonState =
                        ButtonState(
                            ButtonState.STATE_DISABLE,
                            ViewEffect.PressEffect(),
                            R.string.btn_send
                        )
                    sendButton.setState(buttonState, true)
                } else {
                    val buttonState =
                        ButtonState(
                            ButtonState.STATE_ENABLE,
                            ViewEffect.PressEffect(),
                            R.string.btn_send
                        )
                    sendButton.setState(buttonState, true)
                }
            }
        }
    }
}
