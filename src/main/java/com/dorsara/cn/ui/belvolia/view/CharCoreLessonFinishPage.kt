/*
 * Full-screen lesson finish page. Tapping actionButton slides the page down by the screen height
 * over 300 ms, and FinishAnimatorListener hides it when the slide ends. show() resets the
 * translation, so a page that has been dismissed can be shown again.
 */
package com.dorsara.cn.ui.belvolia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import app.databinding.CharCoreLessonBinding
import app.ui.util.getScreenSize
import app.ui.util.visible
import app.ui.widget.AnimatorFactory

import com.dorsara.cn.R

class CharCoreLessonFinishPage(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    constructor(context: Context) : this(context, null)

    private val binding: CharCoreLessonBinding

    init {
        binding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.activity_char_core_lesson,
            this, true
        )


        binding.actionButton.setOnClickListener { onFinishClick(this@CharCoreLessonFinishPage, context, it) }
    }

    private fun onFinishClick(page: CharCoreLessonFinishPage, context: Context, v: View) {
        // Moves the page from 0 to the full screen height, taking it entirely off the bottom edge.
        val animator =
            AnimatorFactory.animateTranslation(300, page, false, 0f, context.getScreenSize().y.toFloat())
        animator.addListener(FinishAnimatorListener(page))
        animator.start()

    }

    fun show() {
        // Undoes the translation left by the last slide-out before the page is made visible again.
        setTranslationY(0f)
        visible()
    }
}
