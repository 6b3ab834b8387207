/*
 * A frame that inflates a layout holding an icon and a label, and arranges them by one of three
 * modes read from XML attributes. The constructor reads the icon, text and mode, then applyMode
 * shows or hides the two views, sets their side margins and fills them in. applyMode runs only
 * from the constructor, so the views reflect the attribute values.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.FunctionButtonBinding
import app.ui.util.dpIntToPx
import app.ui.util.setGone
import app.ui.util.show
import com.dorsara.cn.R

class FunctionButton : FrameLayout {
    var text: CharSequence = ""
    val binding: FunctionButtonBinding
    var mode: Int = MODE_BOTH
    var iconRes: Drawable? = null

    /**
     * Values of the fb_mode attribute. Any other number is handled like MODE_BOTH by the else
     * branch of applyMode.
     */
    companion object {
        const val MODE_BOTH = 1
        const val MODE_ICON = 2
        const val MODE_TEXT = 3
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this makes the inflated layout a child of the frame.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.layout_function_button, this, true)

        // The mode defaults to MODE_BOTH. Missing text becomes empty.
        val a = context.obtainStyledAttributes(attrs, R.styleable.FunctionButton)
        iconRes = a.getDrawable(R.styleable.FunctionButton_fb_icon)
        text = a.getText(R.styleable.FunctionButton_fb_text) ?: ""
        mode = a.getInt(R.styleable.FunctionButton_fb_mode,MODE_BOTH)
        a.recycle()
        applyMode()
    }

    private fun applyMode() {
        when(mode){
            MODE_TEXT -> {
                binding.icon.setGone()
                binding.label.show()
                // The cast requires the label's parent to be a FrameLayout. The margins are
                // changed on the existing params object during construction, before the first
                // layout pass.
                val labelParam = binding.label.layoutParams as LayoutParams
                labelParam.let {
                    it.marginStart = dpIntToPx(15)
                    it.marginEnd = dpIntToPx(15)
                }
                binding.label.text = text
            }
            MODE_ICON -> {
                binding.icon.show()
                binding.label.setGone()
                val iconParam = binding.icon.layoutParams as LayoutParams
                iconParam.let {
                    it.marginStart = dpIntToPx(3)
                    it.marginEnd = dpIntToPx(3)
                }
                // With no fb_icon, the icon keeps whatever drawable the layout gives it.
                iconRes?.let {
                    binding.icon.setImageDrawable(it)
                }
            }
            else ->{
                binding.icon.show()
                binding.label.show()
                val iconParam = binding.icon.layoutParams as LayoutParams
                iconParam.let {
                    it.marginStart = dpIntToPx(13)
                    it.marginEnd = dpIntToPx(0)
                }
                val labelParam = binding.label.layoutParams as LayoutParams
                labelParam.let {
                    // The 40dp start margin keeps the label clear of the icon, since children of a
                    // frame otherwise stack at the same start position.
                    it.marginStart = dpIntToPx(40)
                    it.marginEnd = dpIntToPx(15)
                }
                iconRes?.let {
                    binding.icon.setImageDrawable(it)
                }
                binding.label.text = text
            }
        }
    }
}
