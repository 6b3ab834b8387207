/*
 * Wraps ViewPager so swipe paging can be turned off, leaving page changes to code. noScroll starts
 * true, so a new pager ignores drags until setNoScroll(false) is called.
 */
package com.dorsara.cn.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NoSlideViewPager : ViewPager {
    private var noScroll: Boolean = true

    /**
     * A null context fails the !! check.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?) : super(context!!)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning false leaves touches with the child views, so the pager never takes over a
        // drag.
        return if (noScroll) false else super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        ev.action
        return if (noScroll) false
        else super.onTouchEvent(ev)
    }

    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(x, y)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, smoothScroll)
    }

    fun setNoScroll(noScroll: Boolean) {
        this.noScroll = noScroll
    }

    override fun setCurrentItem(item: Int) {
        // The one-argument form always jumps without animation; use the two-argument form with
        // true to animate.
        super.setCurrentItem(item, false)
    }
}
