/*
 * A header bar that only inflates its layout and exposes the binding, so callers set its text,
 * icons and listeners directly.
 */
package com.dorsara.cn.ui.story

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ReadingHeaderBarBinding
import com.dorsara.cn.R

class ReadingHeaderBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Public, so child views are reached through this binding rather than through setters on the
     * bar.
     */
    val binding: ReadingHeaderBarBinding = DataBindingUtil.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.layout_reading_header_bar, this, true
    )
}
