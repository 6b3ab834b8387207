/*
 * Holds two check buttons, only one of which is visible at a time, plus a mode icon button, and
 * forwards each click to a nullable callback. setLabelMode picks the visible button and icon, and
 * init calls it with a default taken from InputAnswerChecker. setState updates the enabled state
 * and press effect of one button. The modeLock flag suppresses only the icon callback.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.data.state.ButtonState
import app.databinding.InputOrLabelCheckButtonBinding
import app.lesson.question.typing.InputAnswerChecker
import app.quiz.viewmodel.InputModeIcon
import app.theme.ViewEffect
import app.ui.util.setVisibleOrGone
import com.dorsara.cn.R

class InputOrLabelCheckButton@JvmOverloads constructor(context: Context,attrs: AttributeSet?=null):FrameLayout(context,attrs) {
    private val binding:InputOrLabelCheckButtonBinding
    var modeLock=false
    init {
        binding=DataBindingUtil.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,R.layout.input_or_label_check_button,this,true)
        binding.imageView.setImageResource(InputModeIcon.getModeIcon())
        binding.inputCheckButton.setState(ButtonState())
        binding.labelCheckButton.setState(ButtonState())
        // The callbacks are read at click time, so they can be assigned at any point after
        // construction.
        binding.semiSquareButton.setOnClickListener {
            if (!modeLock){
                iconCallback?.invoke()
            }
        }
        binding.inputCheckButton.setOnClickListener {
            inputButtonCallback?.invoke()
        }
        binding.labelCheckButton.setOnClickListener {
            labelButtonCallback?.invoke()
        }
        setLabelMode()
    }

    var iconCallback:(()->Unit)?=null
    var inputButtonCallback:(()->Unit)?=null
    var labelButtonCallback:(()->Unit)?=null

    /**
     * isInputMode chooses which button is updated; state becomes STATE_ENABLE or STATE_DISABLE. A
     * visible button gets PressEffect and a hidden one gets ClickEffect. For example, (true,
     * false) with the input button visible gives a disabled input button with PressEffect. The
     * local val state shadows the Boolean parameter, but inside its own initializer the name still
     * refers to the parameter.
     */
    fun setState(isInputMode:Boolean,state: Boolean){
        if (isInputMode){
            val isShowing=binding.inputCheckButton.visibility==VISIBLE
            val state= ButtonState(
                if (state) ButtonState.STATE_ENABLE else ButtonState.STATE_DISABLE,
                if (isShowing) ViewEffect.PressEffect() else ViewEffect.ClickEffect()
            )
            binding.inputCheckButton.setState(state)
        }else{
            val isShowing=binding.labelCheckButton.visibility==VISIBLE
            val state= ButtonState(
                if (state) ButtonState.STATE_ENABLE else ButtonState.STATE_DISABLE,
                if (isShowing) ViewEffect.PressEffect() else ViewEffect.ClickEffect()
            )
            binding.labelCheckButton.setState(state)
        }
    }

    /**
     * true shows inputCheckButton with ic_using_label_mode, and false shows labelCheckButton with
     * ic_using_input_mode.
     */
    fun setLabelMode(labelMode: Boolean = InputAnswerChecker.isInputQuestionEnabled()){
        binding.inputCheckButton.setVisibleOrGone(labelMode)
        binding.labelCheckButton.setVisibleOrGone(labelMode.not())
        binding.imageView.setImageResource(if (labelMode) R.drawable.ic_using_label_mode else R.drawable.ic_using_input_mode)
    }
}
