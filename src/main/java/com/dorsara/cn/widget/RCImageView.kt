/*
 * Draws an image with rounded or circular corners, an optional stroke and a checked state, and
 * keeps all of that shape and state in one RoundedCornerHelper created in the constructor. Size
 * changes are passed on to the helper. Every setter writes a helper field and then calls
 * invalidate, and its override asks the helper to update the clip path before the redraw. Drawing
 * goes through draw, which can clip the whole view including its background, and then onDraw,
 * which cuts only the image's corners through an offscreen layer. Touches and checked changes
 * refresh the drawable state, which lets the helper reapply the stroke colour.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import app.ui.widget.RoundedCornerHelper
import app.ui.widget.RoundedCornerView

/**
 * Image view with the rounded corners, stroke and checked state of RCRelativeLayout; all of them
 * live in mRCHelper, which reads the RCAttrs attributes.
 */
open class RCImageView : AppCompatImageView, Checkable, RoundedCornerView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Every other member dereferences mRCHelper with !!, so it must exist before any of them
        // runs; only drawableStateChanged and invalidate accept it being null.
        mRCHelper = RoundedCornerHelper()
        mRCHelper!!.init(context, attrs)
    }

    var mRCHelper: RoundedCornerHelper? = null

    override fun isClipBackground(): Boolean {
        return mRCHelper!!.mClipBackground
    }

    override fun isRoundAsCircle(): Boolean {
        return mRCHelper!!.mRoundAsCircle
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mRCHelper!!.onSizeChanged(this, w, h)
    }

    override fun onDraw(canvas: Canvas) {
        // The image is drawn into an offscreen layer so that drawClip can cut the corners out of
        // its pixels before the layer is put on the canvas.
        canvas.saveLayer(mRCHelper!!.mLayer, null)
        super.onDraw(canvas)
        mRCHelper!!.drawClip(canvas)
        canvas.restore()
    }

    override fun draw(canvas: Canvas) {
        // With mClipBackground set, the background is clipped to the rounded path as well;
        // otherwise only onDraw's layer rounds the image and the background is drawn unclipped.
        if (mRCHelper!!.mClipBackground) {
            canvas.save()
            canvas.clipPath(mRCHelper!!.mClipPath)
            super.draw(canvas)
            canvas.restore()
        } else {
            super.draw(canvas)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Touches that start outside the rounded area are not handled.
        if (ev.action == MotionEvent.ACTION_DOWN &&
            !mRCHelper!!.mAreaRegion!!.contains(ev.x.toInt(), ev.y.toInt())
        ) {
            return false
        }
        // Refreshing on down and up lets drawableStateChanged reapply the stroke colour for the
        // new pressed state.
        if (ev.action == MotionEvent.ACTION_DOWN || ev.action == MotionEvent.ACTION_UP) {
            refreshDrawableState()
        } else if (ev.action == MotionEvent.ACTION_CANCEL) {
            // Pressed is cleared before the refresh, so a cancelled gesture does not leave the
            // stroke in its pressed colour.
            isPressed = false
            refreshDrawableState()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // The AppCompatImageView constructor calls this before mRCHelper is assigned.
        mRCHelper?.applyStrokeColor(this)
    }

    override fun invalidate() {
        // Safe call: the ImageView constructor can invalidate before mRCHelper is assigned.
        mRCHelper?.updateClipPath(this)
        super.invalidate()
    }

    /**
     * radii holds eight values, an x and a y radius for each corner in the order top-left,
     * top-right, bottom-right, bottom-left. Each getter returns the x value of its pair, for
     * example index 4 for bottom-right.
     */
    override fun getTopLeftRadius(): Float {
        return mRCHelper!!.radii[0]
    }

    override fun getTopRightRadius(): Float {
        return mRCHelper!!.radii[2]
    }

    override fun getBottomRightRadius(): Float {
        return mRCHelper!!.radii[4]
    }

    override fun getBottomLeftRadius(): Float {
        return mRCHelper!!.radii[6]
    }

    override fun getStrokeColor(): Int {
        return mRCHelper!!.mStrokeColor
    }

    override fun getStrokeWidth(): Int {
        return mRCHelper!!.mStrokeWidth
    }

    override fun setClipBackground(clipBackground: Boolean) {
        mRCHelper!!.mClipBackground = clipBackground
        invalidate()
    }

    override fun setRoundAsCircle(roundAsCircle: Boolean) {
        mRCHelper!!.mRoundAsCircle = roundAsCircle
        invalidate()
    }

    /**
     * All eight entries are written, so setRadius(12) gives every corner a radius of 12 in both
     * directions.
     */
    override fun setRadius(radius: Int) {
        for (i in mRCHelper!!.radii.indices) {
            mRCHelper!!.radii[i] = radius.toFloat()
        }
        invalidate()
    }

    /**
     * Both entries of the corner's pair are set, so the corner stays circular rather than
     * elliptical.
     */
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

    override fun setBottomRightRadius(bottomRightRadius: Int) {
        mRCHelper!!.radii[4] = bottomRightRadius.toFloat()
        mRCHelper!!.radii[5] = bottomRightRadius.toFloat()
        invalidate()
    }

    override fun setBottomLeftRadius(bottomLeftRadius: Int) {
        mRCHelper!!.radii[6] = bottomLeftRadius.toFloat()
        mRCHelper!!.radii[7] = bottomLeftRadius.toFloat()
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

    override fun isChecked(): Boolean {
        return mRCHelper!!.mChecked
    }

    override fun setChecked(checked: Boolean) {
        // The listener fires only on a real change.
        if (mRCHelper!!.mChecked != checked) {
            mRCHelper!!.mChecked = checked
            refreshDrawableState()
            mRCHelper!!.mOnCheckedChangeListener?.onCheckedChanged(this, mRCHelper!!.mChecked)
        }
    }

    override fun toggle() {
        // The change goes through the isChecked setter, so a toggle always changes the value and
        // notifies the listener.
        isChecked = !mRCHelper!!.mChecked
    }

    fun setOnCheckedChangeListener(listener: RoundedCornerHelper.OnCheckedChangeListener?) {
        mRCHelper!!.mOnCheckedChangeListener = listener
    }
}
