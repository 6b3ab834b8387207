/*
 * Shows a labelled formula line. The constructor inflates the layout, caps the formula's width in
 * a callback attached to label1 through doOnGlobalLayout, and colors label1 from the theme; after
 * that, setFormula reveals both views and replaces the text.
 */
package com.dorsara.cn.widget.lesson

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.R
import app.databinding.FormulaViewBinding
import app.datasync.SettingsKeys
import app.ui.util.doOnGlobalLayout
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.getThemeColor
import app.ui.util.setVisibleOrGone
import app.ui.util.withAlpha

class FormulaView : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_formula_view, this, true
        )
        binding.label1.doOnGlobalLayout {
            // Leaves room for fixed widths of 80 dp, 15 dp and twice 30 dp. On a screen 1080 px
            // wide at 3 px per dp, that room is 465 px, so the formula may be at most 615 px wide.
            val usefulWidth = context.getScreenSize().x - (80.dpIntToPx() + 15.dpIntToPx() + 30.dpIntToPx() * 2)
            ConstraintSet().apply {
                clone(binding.container)
                constrainMaxWidth(R.id.formula, usefulWidth)
                applyTo(binding.container)
            }
        }
        binding.label1.setTextColor(SettingsKeys.pickByTheme(context.getThemeColor(R.attr.colorThemePrimary).withAlpha(0.6f), context.getThemeColor(R.attr.colorThemePrimary)))
        binding.label1.setTextBackgroundColor(SettingsKeys.pickByTheme(context.getThemeColor(R.attr.colorThemePrimaryHolo).withAlpha(0.4f), context.getThemeColor(R.attr.colorThemePrimaryHolo).withAlpha(0.6f)))
    }

    private val binding: FormulaViewBinding


    fun setFormula(content: CharSequence, animate: Boolean = true) {
        binding.label1.setVisibleOrGone(true)
        binding.formula.setVisibleOrGone(true)
        binding.formula.text = content

        // Asks for a new layout pass so the container measures the new text against the width cap.
        requestLayout()
    }
}
