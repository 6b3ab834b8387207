/*
 * A text field with a placeholder label and an optional eye icon for password input. Hint, eye
 * toggle and input mode are read once from XML attributes at construction. Two listeners keep the
 * label visible only while the field is empty: a text watcher reacts to edits, and a focus
 * listener hides the label on focus. Tapping the icon flips passwordVisible, then swaps the icon
 * and the EditText's inputType together.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.InputViewBinding
import app.ui.util.moveCursorToEnd
import app.ui.util.setGone
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import com.dorsara.cn.R

class InputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Values of the iv_input_mode attribute; only MODE_PASSWORD changes the inputType, so any
     * other value keeps the layout's own inputType.
     */
    companion object {
        const val MODE_TEXT = 1
        const val MODE_PASSWORD = 2
    }

    /**
     * Starts false, so password fields open masked and the icon shows the closed eye.
     */
    private var passwordVisible = false
    private val binding: InputViewBinding
    private var hintText: String = ""
    private var showEyeToggle = false
    private var inputMode = MODE_TEXT

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_input_view, this, true)
        val a = context.obtainStyledAttributes(attrs, R.styleable.InputView)
        hintText = a.getString(R.styleable.InputView_iv_hint) ?: ""
        showEyeToggle = a.getBoolean(R.styleable.InputView_iv_eye_toggle, false)
        inputMode = a.getInt(R.styleable.InputView_iv_input_mode, MODE_TEXT)
        // The TypedArray is recycled only after all three attributes have been read.
        a.recycle()
        binding.icon.setVisibleOrGone(showEyeToggle)
        updateEyeIcon()
        binding.label.text = hintText
        binding.icon.setOnClickListener {
            togglePasswordVisibility()
        }
        if (inputMode == MODE_PASSWORD) {
            if (passwordVisible) {
                binding.editText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.editText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Runs on every edit, including setText from setWords, so while the field is focused
            // the label reappears if the text is deleted down to empty.
            override fun afterTextChanged(s: Editable?) {
                val hint = binding.label
                if (s != null) {
                    hint.setVisibleOrGone(s.isEmpty())
                } else {
                    hint.show()
                }
            }
        })
        // On focus loss the label comes back only when the field is empty; a field holding text
        // keeps it hidden.
        binding.editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.label.setGone()
            } else {
                binding.label.setVisibleOrGone(binding.editText.text.isEmpty())
            }
        }
    }

    /**
     * Without showEyeToggle the icon is gone, so this branch only refreshes the icon and leaves
     * the inputType unchanged.
     */
    private fun togglePasswordVisibility() {
        if (!showEyeToggle) {
            updateEyeIcon()
            return
        }
        passwordVisible = !passwordVisible
        updateEyeIcon()
        if (passwordVisible) {
            binding.editText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            binding.editText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // Puts the cursor back at the end after the inputType change.
        binding.editText.moveCursorToEnd()
    }

    private fun updateEyeIcon() {
        binding.icon.setImageResource(
            if (passwordVisible) R.drawable.ic_eye_open else R.drawable.ic_eye_close
        )
    }

    fun addTextWatcher(watch: TextWatcher) {
        binding.editText.addTextChangedListener(watch)
    }

    fun clearInputFocus() {
        binding.editText.clearFocus()
    }


    /**
     * Trimmed, so "  abc " reads as "abc" and whitespace-only input reads as an empty string; null
     * text also gives an empty string.
     */
    val inputText: String
        get() =
            binding.editText.text?.toString().orEmpty().trim()


    /**
     * Changes only the label text; hintText, which was read at construction, is not updated.
     */
    fun setHint(resId: Int) {
        binding.label.setText(resId)
    }


    /**
     * Replaces the whole text and then places the cursor after the last character.
     */
    fun setWords(words: String) {
        binding.editText.setText(words)
        binding.editText.moveCursorToEnd()
    }
}
