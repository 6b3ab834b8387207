/*
 * A text view whose setTextSize(Float) takes the size in dp instead of sp, so sizes set from code
 * ignore the user's font scale.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatTextView

class YSTextview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    override fun setTextSize(size: Float) {
        super.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
    }
}
