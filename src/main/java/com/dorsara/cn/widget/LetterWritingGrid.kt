/*
 * Shows one letter cell whose fill and border colours reflect a correctness result, an emphasis
 * flag and whether its text is shown. Colours are read from theme attributes once at construction.
 * Every setter except setText stores its flag and then calls refreshStyle, which repaints the
 * whole cell from the current state, so the setters can be called in any order. The correctness
 * value is captured only on the first setInitialState call; later calls change nothing but trigger
 * a repaint.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.LetterWritingGridBinding
import app.datasync.SettingsKeys.pickByTheme
import app.ui.util.getThemeColor
import app.ui.util.setVisibleOrGone
import com.dorsara.cn.R

class LetterWritingGrid @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Colour fields are resolved once when the view is created and are not re-read later.
     */
    private var defaultBackground = getThemeColor(context, R.attr.colorThemePrimaryThirdHolo)
    private var wrongBackground = getThemeColor(context, R.attr.colorCheckPanelError)
    /**
     * Chosen between two fixed colours by pickByTheme instead of being read from a theme
     * attribute.
     */
    private var wrongStroke = pickByTheme(Color.parseColor("#F8BABA"), Color.parseColor("#702526"))
    private var correctBackground = getThemeColor(context, R.attr.colorAppBackground)
    private var correctStroke = getThemeColor(context, R.attr.colorThemePrimarySemiHolo)
    private var emphasizedStroke = getThemeColor(context, R.attr.colorThemePrimary)
    private var wrongEmphasizedStroke = getThemeColor(context, R.attr.colorQuestionRed)

    private var binding: LetterWritingGridBinding
    /**
     * Null means no result yet, which paints the neutral default background; it is set once by
     * setInitialState and never cleared.
     */
    private var initialState:Boolean? = null

    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_letter_writing_grid,
            this,
            true
        )
        clipChildren = false
        refreshStyle()
    }

    private var emphasized = false
    private var bold = false
    /**
     * Rebuilds the full look from three flags: bold only toggles the text's visibility,
     * initialState picks the background and base stroke, and emphasized overrides the stroke. For
     * example, initialState false with emphasized true gives wrongBackground with
     * wrongEmphasizedStroke; with initialState still null, the stroke follows the correct-case
     * colours over defaultBackground.
     */
    private fun refreshStyle() {
        binding.content.setVisibleOrGone(bold)
        initialState?.let {
            if (it) {
                binding.gridBackground.setBackgroundColor(correctBackground)
                binding.gridContainer.setStrokeColor(correctStroke)
                if (emphasized) {
                    binding.gridContainer.setStrokeColor(emphasizedStroke)
                }
            } else {
                binding.gridBackground.setBackgroundColor(wrongBackground)
                binding.gridContainer.setStrokeColor(wrongStroke)
                if (emphasized) {
                    binding.gridContainer.setStrokeColor(wrongEmphasizedStroke)
                }
            }
        } ?: run {
            binding.gridBackground.setBackgroundColor(defaultBackground)
            binding.gridContainer.setStrokeColor(correctStroke)
            if (emphasized) {
                binding.gridContainer.setStrokeColor(emphasizedStroke)
            }
        }
    }

    /**
     * 状态只在第一次调用时记录
     */
    fun setInitialState(isCorrect:Boolean) {
        // A second call with a different answer is ignored, so the cell keeps showing the first
        // result.
        if (initialState ==null) {
            initialState = isCorrect
        }
        refreshStyle()
    }

    fun setEmphasized(boolean: Boolean) {
        emphasized = boolean
        refreshStyle()
    }

    fun setBold(boolean: Boolean) {
        bold = boolean
        refreshStyle()
    }

    /**
     * Only sets the text; whether it is visible depends on setBold.
     */
    fun setText(content: String) {
        binding.content.text = content
    }
}
