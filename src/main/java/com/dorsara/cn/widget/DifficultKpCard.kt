/*
 * A FrameLayout that inflates layout_difficult_kp_card into itself and exposes two setters: a
 * click callback on the root layout and a count written as text into the description view.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.databinding.DataBindingUtil
import app.databinding.LayoutDifficultKpCardBinding
import app.ui.util.setOnClickBlock
import com.dorsara.cn.R

class DifficultKpCard : FrameLayout {
    private val binding: LayoutDifficultKpCardBinding
    
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_difficult_kp_card,
            this,
            true
        )
    }
    
    /**
     * The callback takes no arguments, so callers capture any item data they need in the lambda
     * itself.
     */
    fun setItemClickCallback(cb: () -> Unit) {
        binding.rootLayout.setOnClickBlock { cb() }
    }
    
    /**
     * Writes the number as plain digits, for example 0 shows "0", with no label or formatting.
     */
    fun setTotal(count: Int) {
        binding.descriptionTextView.text = count.toString()
    }
}
