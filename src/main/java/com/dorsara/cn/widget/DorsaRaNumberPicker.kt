/*
 * Styles the text of any EditText child this NumberPicker adds, using the theme's primary text
 * color, an 18 size and bold weight. The style is applied as each child is added, so the picker's
 * own input field is covered without reaching into its internals.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import app.theme.TextStyle
import app.ui.util.getThemeColor
import com.dorsara.cn.R

class DorsaRaNumberPicker : NumberPicker {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Only EditText children are changed; other views pass through untouched. The float size
     * setter reads 18 as scaled pixels.
     */
    private fun applyTextStyle(view: View) {
        if (view is EditText) {
            view.setTextColor(context.getThemeColor(R.attr.colorTextPrimary)) // <--- 设置颜色
            view.textSize = 18f                                               // <--- 设置大小

            val style = TextStyle.BoldStyle()
            style.applyTo(view)
        }
    }

    override fun addView(child: View) {
        super.addView(child)
        applyTextStyle(child)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)
        applyTextStyle(child)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        applyTextStyle(child)
    }
}
