/*
 * A loading overlay that inflates the progress layout into this frame and applies an optional
 * ysp_background drawable to the loading layout. It also raises its own elevation by
 * 100.dpIntToPx() so it draws above sibling views.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.ui.util.dpIntToPx
import com.dorsara.cn.R

class YSProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    private val backgroundDrawable: Drawable?

    init {
        View.inflate(context, R.layout.layout_progress_bar, this)

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.YSProgressBar)
        // The array must be recycled after reading.
        backgroundDrawable = typedArray.getDrawable(R.styleable.YSProgressBar_ysp_background)
        typedArray.recycle()
        // Must come after the attribute read, since it applies backgroundDrawable.
        setupLoadingLayout()
    }


    private var elevated = false


    private fun setupLoadingLayout() {

        // Having a click listener makes the layout clickable, so it consumes taps instead of
        // letting them reach views underneath.
        findViewById<FrameLayout>(R.id.hc_loading_layout).setOnClickListener {
            // do nothing
        }
        if (backgroundDrawable != null) {
            findViewById<FrameLayout>(R.id.hc_loading_layout).background = backgroundDrawable
        }
        this.elevation = 100.dpIntToPx().toFloat()
    }


}
