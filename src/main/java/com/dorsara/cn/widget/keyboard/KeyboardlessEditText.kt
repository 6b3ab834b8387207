/*
 * An edit field that keeps the system soft keyboard from appearing unless showing it has been
 * allowed. At construction it turns off suggestions, turns off the keyboard on focus and places
 * the cursor at the end of the text. Focus changes and touch events hide any open keyboard while
 * showing it is not allowed. Clicks and long clicks only make the cursor visible, so the user can
 * still place the caret and select text.
 */
package com.dorsara.cn.widget.keyboard

import android.content.Context
import android.graphics.Rect
import android.text.InputType
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import app.util.ReflectionHelper
import java.lang.reflect.Method

class KeyboardlessEditText : AppCompatEditText {

    /**
     * Starts as false, so the keyboard is suppressed until setAllowShowKeyboard(true) is called.
     */
    private var allowShowKeyboard: Boolean = false

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        initView(context)
    }

    private fun hideKeyboard() {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard only when the input method is active for this view. It uses the
        // application window token rather than this view's own token.
        if (inputMethodManager.isActive(this)) {
            inputMethodManager.hideSoftInputFromWindow(applicationWindowToken, 0)
        }
    }

    /**
     * Property initializers run before the constructor bodies, so this listener already exists
     * when initView attaches it.
     */
    private val clickListener: OnClickListener = OnClickListener { showCursorOnClick(this, it) }

    private fun initView(context: Context) {
        synchronized(this) {
            inputType = inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            isFocusableInTouchMode = true
        }
        setOnClickListener(clickListener)
        setOnLongClickListener(longClickListener)
        setSoftInputEnabled(false)
        // If the text is null, the cursor goes to position 0.
        setSelection(text?.length ?: 0)

    }

    private val longClickListener: OnLongClickListener =
        OnLongClickListener { view: View ->
            showCursorOnLongClick(this, view)
        }

    /**
     * Uses setShowSoftInputOnFocus when the reflective lookup found it. Otherwise, when showing is
     * not allowed, it falls back to hiding the keyboard directly, and it does nothing when showing
     * is allowed.
     */
    private fun setSoftInputEnabled(enabled: Boolean) {
        if (showSoftInputOnFocusMethod != null) {
            ReflectionHelper.invoke(showSoftInputOnFocusMethod, this, enabled)
        } else if (!allowShowKeyboard) {
            hideKeyboard()
        }
    }

    public override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (!allowShowKeyboard) {
            hideKeyboard()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = super.onTouchEvent(event)
        // The super call handles the touch first, which can request focus and open the keyboard,
        // so the keyboard is hidden after it returns.
        if (!allowShowKeyboard) {
            hideKeyboard()
        }
        return handled
    }

    fun setAllowShowKeyboard(isAllowShowKeyboard: Boolean) {
        this.allowShowKeyboard = isAllowShowKeyboard
        if (isAllowShowKeyboard) {
            setSoftInputEnabled(true)
        } else {
            setSoftInputEnabled(false)
        }

    }

    companion object {
        /**
         * Looked up once for the class. A null result selects the hide-only path in
         * setSoftInputEnabled.
         */
        private val showSoftInputOnFocusMethod: Method? = ReflectionHelper.getMethod(
            EditText::class.java,
            "setShowSoftInputOnFocus",
            java.lang.Boolean.TYPE
        )

        private fun showCursorOnClick(editText: KeyboardlessEditText, view: View) {
            editText.isCursorVisible = true
        }

        private fun showCursorOnLongClick(editText: KeyboardlessEditText, view: View): Boolean {
            editText.isCursorVisible = true
            // Returning false leaves the long click unconsumed, so the field's default long-press
            // handling, such as text selection, still runs.
            return false
        }
    }

}
