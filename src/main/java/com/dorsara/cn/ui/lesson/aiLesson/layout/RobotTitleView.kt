/*
 * Shows a robot speech message from an inflated data-binding layout, with setTitle styling the
 * given text in the highlight colour before placing it in the message view.
 */
package com.dorsara.cn.ui.lesson.aiLesson.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.dorsara.cn.R

import app.databinding.RobotSayingBinding
import app.ui.util.applyStyle
import app.ui.util.getColorCompat

class RobotTitleView : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(li, R.layout.layout_robot_saying, this, true);
    }

    private val binding: RobotSayingBinding

    /**
     * Each call replaces the whole message; applyStyle decides which parts of the string take the
     * highlight colour.
     */
    fun setTitle(str: String) {
        binding.messageView.text =
            str.applyStyle(getColorCompat(context, R.color.colorHighlight))
    }
}
