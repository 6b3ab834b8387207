/*
 * Shows a download-progress overlay inflated from layout_lesson_download_progress. When the
 * ldp_status_bar_height attribute is true, it pushes its header below the status bar once, at
 * construction. It can hide its text line. It forwards the header's back click to a callback that
 * the caller supplies.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.LessonDownloadProgressBinding
import app.ui.util.getStatusBarHeight
import app.ui.util.setGone
import app.ui.util.show
import com.dorsara.cn.R

class LessonDownloadProgressView : FrameLayout {
    val binding: LessonDownloadProgressBinding
    var requireStatusBarHeight: Boolean = false
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            inflater, R.layout.layout_lesson_download_progress, this, true)

        // The root's handler does nothing, but setting it makes the root clickable, so taps on the
        // overlay stop there instead of reaching views behind it.
        binding.root.setOnClickListener(this::onCloseClick)

        val typedArr = context.obtainStyledAttributes(attrs, R.styleable.LessonDownloadProgressView)
        requireStatusBarHeight = typedArr.getBoolean(R.styleable.LessonDownloadProgressView_ldp_status_bar_height, false)
        // The typed array is recycled right after the single read, as obtainStyledAttributes
        // requires.
        typedArr.recycle()

        if (requireStatusBarHeight) {
            val baseLp = binding.header.layoutParams as FrameLayout.LayoutParams
            baseLp.topMargin = getStatusBarHeight(context)
            binding.header.layoutParams = baseLp
        }

    }

    private fun invokeCloseCallback(cb: () -> Unit, view: View?) {
        cb.invoke()
    }

    fun setTextVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.text.show()
        } else {
            binding.text.setGone()
        }

    }

    /**
     * The callback runs only on the header's back click; the clicked view passed along is ignored.
     */
    fun setCloseClickCallback(cb: () -> Unit) {
        binding.header.setOnBackClickListener {
            invokeCloseCallback(cb, it)
        }
    }

    private fun  onCloseClick(view: View) {

    }
}
