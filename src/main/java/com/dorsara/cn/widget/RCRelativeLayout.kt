/*
 * Custom RelativeLayout that draws rounded corners and a stroke and acts as a checkable view,
 * keeping all corner, stroke, clip and checked state in a RoundedCornerHelper created in the
 * constructor. Children are drawn into an offscreen layer, and the helper clips that layer before
 * it is put back on screen. Touches that start outside the helper's region are refused. Each
 * setter writes to the helper and then calls invalidate, which rebuilds the clip path before the
 * redraw. initOutline is separate and must be called by the owner to clip to an outline built from
 * the helper's shadow path.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.Checkable
import android.widget.RelativeLayout
import app.ui.widget.RoundedCornerHelper
import app.ui.widget.RoundedCornerView

open class RCRelativeLayout : RelativeLayout, Checkable, RoundedCornerView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Every other member dereferences the helper with !!, so it must exist before any of them
        // can be used.
        mRCHelper = RoundedCornerHelper()
        mRCHelper!!.init(context, attrs)
    }

    /**
     * Left null by its initializer, then assigned in the constructor body, which runs after the
     * initializer.
     */
    var mRCHelper: RoundedCornerHelper? = null

    override fun isClipBackground(): Boolean {
        return mRCHelper!!.mClipBackground
    }

    override fun isRoundAsCircle(): Boolean {
        return mRCHelper!!.mRoundAsCircle
    }

    fun initOutline() {
        // setConvexPath accepts only a convex path, and the outline reflects mShadowPath as it is
        // when the outline is requested.
        this.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                outline?.setConvexPath(mRCHelper!!.mShadowPath)
            }
        }
        this.clipToOutline = true
    }
    override fun dispatchDraw(canvas: Canvas) {
        // The offscreen layer lets drawClip change the pixels the children have already drawn
        // before restore composites them.
        canvas.saveLayer(mRCHelper!!.mLayer, null, Canvas.ALL_SAVE_FLAG)
        super.dispatchDraw(canvas)
        mRCHelper!!.drawClip(canvas)
        canvas.restore()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // touches that start outside the rounded area are not handled
        when (ev.action) {
            // If ACTION_DOWN returns false here, the view does not take the gesture, so its later
            // events are not sent to this view.
            MotionEvent.ACTION_DOWN -> if (!mRCHelper!!.mAreaRegion!!.contains(
                    ev.x.toInt(),
                    ev.y.toInt()
                )
            ) {
                return false
            }
        }
        // click / long click effect
        when (ev.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {
                refreshDrawableState()
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture could otherwise leave the pressed look stuck on.
                isPressed = false
                refreshDrawableState()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun draw(canvas: Canvas) {
        // When mClipBackground is set, the clip is applied around super.draw so that the
        // background is clipped as well as the children.
        if (mRCHelper!!.mClipBackground) {
            canvas.save()
            canvas.clipPath(mRCHelper!!.mClipPath)
            super.draw(canvas)
            canvas.restore()
        } else {
            super.draw(canvas)
        }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // This runs on every state refresh, including the ones setChecked and the touch handler
        // trigger, so the stroke colour can follow the pressed and checked states.
        mRCHelper!!.applyStrokeColor(this)
    }

    override fun getBottomLeftRadius(): Float {
        // radii holds four x,y pairs in the order top-left, top-right, bottom-right, bottom-left,
        // and each getter returns the x value of its pair.
        return mRCHelper!!.radii[6]
    }

    override fun getBottomRightRadius(): Float {
        return mRCHelper!!.radii[4]
    }

    override fun getStrokeColor(): Int {
        return mRCHelper!!.mStrokeColor
    }

    override fun getStrokeWidth(): Int {
        return mRCHelper!!.mStrokeWidth
    }

    override fun getTopLeftRadius(): Float {
        return mRCHelper!!.radii[0]
    }

    override fun getTopRightRadius(): Float {
        return mRCHelper!!.radii[2]
    }

    override fun invalidate() {
        // invalidate can be reached while the superclass constructor is still running, before
        // mRCHelper is assigned, so this call is null-safe.
        mRCHelper?.updateClipPath(this)
        super.invalidate()
    }

    override fun isChecked(): Boolean {
        return mRCHelper!!.mChecked
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mRCHelper!!.onSizeChanged(this, w, h)
    }

    override fun setBottomLeftRadius(bottomLeftRadius: Int) {
        // Both the x and the y value are set, so the corner stays circular. For example,
        // setBottomLeftRadius(12) gives radii[6] = radii[7] = 12f.
        mRCHelper!!.radii[6] = bottomLeftRadius.toFloat()
        mRCHelper!!.radii[7] = bottomLeftRadius.toFloat()
        invalidate()
    }

    override fun setBottomRightRadius(bottomRightRadius: Int) {
        mRCHelper!!.radii[4] = bottomRightRadius.toFloat()
        mRCHelper!!.radii[5] = bottomRightRadius.toFloat()
        invalidate()
    }

    override fun setChecked(checked: Boolean) {
        // The listener is told only about real changes, so setting the current value again does
        // nothing.
        if (mRCHelper!!.mChecked != checked) {
            mRCHelper!!.mChecked = checked
            refreshDrawableState()
            val listener: RoundedCornerHelper.OnCheckedChangeListener? = mRCHelper!!.mOnCheckedChangeListener
            listener?.onCheckedChanged(this, mRCHelper!!.mChecked)
        }
    }

    override fun setClipBackground(clipBackground: Boolean) {
        mRCHelper!!.mClipBackground = clipBackground
        invalidate()
    }

    fun setOnCheckedChangeListener(listener: RoundedCornerHelper.OnCheckedChangeListener?) {
        mRCHelper!!.mOnCheckedChangeListener = listener
    }

    override fun setRadius(radius: Int) {
        var i = 0
        val len = mRCHelper!!.radii.size
        // Writes all eight entries, so every corner gets the same x and y radius.
        while (i < len) {
            mRCHelper!!.radii[i] = radius.toFloat()
            i++
        }
        invalidate()
    }

    override fun setRoundAsCircle(roundAsCircle: Boolean) {
        mRCHelper!!.mRoundAsCircle = roundAsCircle
        invalidate()
    }

    override fun setStrokeColor(strokeColor: Int) {
        mRCHelper!!.mStrokeColor = strokeColor
        invalidate()
    }

    override fun setStrokeWidth(strokeWidth: Int) {
        mRCHelper!!.mStrokeWidth = strokeWidth
        invalidate()
    }

    override fun setTopLeftRadius(topLeftRadius: Int) {
        mRCHelper!!.radii[0] = topLeftRadius.toFloat()
        mRCHelper!!.radii[1] = topLeftRadius.toFloat()
        invalidate()
    }

    override fun setTopRightRadius(topRightRadius: Int) {
        mRCHelper!!.radii[2] = topRightRadius.toFloat()
        mRCHelper!!.radii[3] = topRightRadius.toFloat()
        invalidate()
    }

    override fun toggle() {
        // Assigning isChecked goes through setChecked, so the listener and the drawable state are
        // updated.
        isChecked = !mRCHelper!!.mChecked
    }
}
