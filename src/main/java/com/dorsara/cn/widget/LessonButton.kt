/*
 * Provides a lesson button whose look comes from a ButtonState. initStyle runs once at
 * construction and fixes text size, caps, centering, minimum height, side padding, elevation and
 * bold text. setState then sets the text and picks a background, text colour, elevation and
 * clickability for the state's constant. It finishes by running the state's own op on the button.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import app.data.state.ButtonState
import app.theme.TextStyle
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import com.dorsara.cn.R

class LessonButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): AppCompatButton(context, attrs, defStyleAttr) {
    init {
        initStyle()
    }
    /**
     * A non-null state.text wins over textResId. The question flag only changes the background of
     * the enabled state.
     */
    fun setState(state: ButtonState, question: Boolean = false) {
        if (state.text == null) {
            text = context.getText(state.textResId)
        } else {
            text = state.text
        }
        // Only the disabled state turns off clicks and drops elevation. The white state sits
        // highest at 4dp, and a value matching none of the five branches leaves the previous
        // appearance.
        when(state.state) {
            ButtonState.STATE_ENABLE -> {
                setBackgroundResource(if (question) R.drawable.bg_main_question_btn else R.drawable.bg_main_btn)
                setTextColor(getColorCompat(context, R.color.colorWhite))
                elevation = dpIntToPx(2).toFloat()
                isClickable = true
                isEnabled = true
            }
            ButtonState.STATE_DISABLE -> {
                setBackgroundResource(R.drawable.bg_main_btn_disable)
                setTextColor(getThemeColor(context, R.attr.colorTextForth))
                elevation = 0f
                isClickable = false
                isEnabled = false
            }
            ButtonState.STATE_RED -> {
                setBackgroundResource(R.drawable.bg_main_btn_red)
                setTextColor(getColorCompat(context, R.color.colorWhite))
                elevation = dpIntToPx(2).toFloat()
                isClickable = true
                isEnabled = true
            }
            ButtonState.STATE_GREEN -> {
                setBackgroundResource(R.drawable.bg_main_btn_green)
                setTextColor(getColorCompat(context, R.color.colorWhite))
                elevation = dpIntToPx(2).toFloat()
                isClickable = true
                isEnabled = true
            }
            ButtonState.STATE_WHITE -> {
                setBackgroundResource(R.drawable.bg_main_btn_white)
                setTextColor(getThemeColor(context, R.attr.colorTextPrimary))
                elevation = dpIntToPx(4).toFloat()
                isClickable = true
                isEnabled = true
            }
        }

        // The state's op runs last, so anything it sets overrides the branch above.
        state.op.apply(this)
    }

    fun initStyle() {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        isAllCaps = true
        gravity = Gravity.CENTER
        // No button style is applied (defStyleAttr 0): the button gets a button's height and side padding here.
        minHeight = dpIntToPx(48)
        setPadding(dpIntToPx(16), paddingTop, dpIntToPx(16), paddingBottom)
        elevation = dpIntToPx(2).toFloat()
        TextStyle.BoldStyle()
            .applyTo(this)
        // Clearing the tint list keeps the state drawables in their own colours instead of tinted
        // by the theme.
        backgroundTintList = null
    }
}
