package app.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

import com.dorsara.cn.R

/**
 * init must run before onSizeChanged or drawClip, because the Paint, Path and RectF fields are
 * lateinit and are created there.
 */
class RoundedCornerHelper {
    interface OnCheckedChangeListener {
        fun onCheckedChanged(view: View?, isChecked: Boolean)
    }

    /**
     * Return the current background clip status
     *
     * @return current background clip status
     */

    /**
     * Clip background or not, default if false
     *
     * @param mClipBackground true clip background false not
     */
    var mClipBackground = false

    /**
     * Return the current image as circle status
     *
     * @return current image as circle status
     */

    /**
     * Set roundAsCircle.
     *
     * @param mRoundAsCircle will be drawn as a circle
     */
    var mRoundAsCircle = false

    /**
     * Return the current stroke color
     *
     * @return current stroke color
     */

    /**
     * Set if you need stroke, and the stroke color.
     *
     * @param mStrokeColor stroke color
     */
    var mStrokeColor = Color.WHITE
    var mStrokeColorStateList: ColorStateList? = null
    var mDefaultStrokeColor = Color.WHITE

    /**
     * Return the current stroke width.
     *
     * @return current stroke width
     */

    /**
     * Set if you need stroke, and the stroke Width.
     *
     * @param mStrokeWidth stroke Width
     */
    var mStrokeWidth = 0

    /**
     * An array of 8 radius values
     */
    var radii = FloatArray(8)

    /**
     * Mask layer paint
     */
    lateinit var mPaint: Paint

    /**
     * Clipping path
     */
    lateinit var mClipPath: Path

    /**
     * View area area
     */
    lateinit var mLayer: RectF

    /**
     * Path used to draw the shadow
     */
    lateinit var mShadowPath: Path
    var mAreaRegion: Region? = null
    var mChecked = false
    var mOnCheckedChangeListener: OnCheckedChangeListener? = null

    /**
     * Parse custom properties.
     *
     * @param context A context instance for accessing drawables and current theme
     * @param attrs AttributeSet The attribute set
     */
    fun init(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs,
            R.styleable.RCAttrs)
        mRoundAsCircle = a.getBoolean(R.styleable.RCAttrs_rc_round_as_circle, false)
        mStrokeColorStateList = a.getColorStateList(R.styleable.RCAttrs_rc_stroke_color)
        // Without an rc_stroke_color attribute, the stroke falls back to white.
        mStrokeColor = if (mStrokeColorStateList != null) {
            mStrokeColorStateList!!.defaultColor
        } else {
            Color.WHITE
        }
        // Kept as the fallback color in applyStrokeColor when no state in the list matches.
        mDefaultStrokeColor = mStrokeColor
        mStrokeWidth = a.getDimensionPixelSize(R.styleable.RCAttrs_rc_stroke_width, 0)
        mClipBackground = a.getBoolean(R.styleable.RCAttrs_rc_clip_background, false)

        // get the radius
        val defaultRadius = a.getDimensionPixelSize(R.styleable.RCAttrs_rc_radius, 0)
        // init the specific radius with the default value.
        val topLeftRadius = a.getDimensionPixelSize(R.styleable.RCAttrs_rc_corner_top_left_radius,
            defaultRadius)
        val topRightRadius = a.getDimensionPixelSize(
            R.styleable.RCAttrs_rc_corner_top_right_radius, defaultRadius)
        val bottomLeftRadius = a
            .getDimensionPixelSize(R.styleable.RCAttrs_rc_corner_bottom_left_radius,
                defaultRadius)
        val bottomRightRadius = a.getDimensionPixelSize(
            R.styleable.RCAttrs_rc_corner_bottom_right_radius, defaultRadius)
        // Every attribute has to be read before this call; the TypedArray must not be used after
        // recycle.
        a.recycle()

        // set the corner radia
        radii[0] = topLeftRadius.toFloat()
        // Path.addRoundRect reads x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left. Each corner uses the same value for x and y.
        radii[1] = topLeftRadius.toFloat()
        radii[2] = topRightRadius.toFloat()
        radii[3] = topRightRadius.toFloat()
        radii[4] = bottomRightRadius.toFloat()
        radii[5] = bottomRightRadius.toFloat()
        radii[6] = bottomLeftRadius.toFloat()
        radii[7] = bottomLeftRadius.toFloat()
        mLayer = RectF()
        mClipPath = Path()
        mShadowPath = Path()
        mAreaRegion = Region()
        mPaint = Paint()
        mPaint.color = Color.WHITE
        mPaint.isAntiAlias = true
    }

    fun drawClip(canvas: Canvas) {
        // The stroke is centered on the clip path, so the later clip cuts off its outer half.
        // Drawing at twice the width leaves mStrokeWidth visible inside. The DST_OUT pass clears
        // that band before the stroke color is drawn over it.
        if (mStrokeWidth > 0) {
            mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            mPaint.color = Color.WHITE
            mPaint.strokeWidth = mStrokeWidth * 2.0f
            mPaint.style = Paint.Style.STROKE
            canvas.drawPath(mClipPath, mPaint)
            mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            mPaint.color = mStrokeColor
            mPaint.style = Paint.Style.STROKE
            canvas.drawPath(mClipPath, mPaint)
        }
        mPaint.color = Color.WHITE
        mPaint.style = Paint.Style.FILL
        // Up to API 27, DST_IN with the clip path keeps only the pixels inside it. On newer
        // versions, the area outside the path (layer rect minus clip path) is erased with DST_OUT
        // instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            canvas.drawPath(mClipPath, mPaint)
        } else {
            mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            val inversePath = Path()
            // The rectangle starts at -1 so the first column and row of pixels outside the path
            // are erased as well.
            inversePath.addRect(
                -1f, if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) 0f else -1f,
                mLayer.width(), mLayer.height(), Path.Direction.CW
            )
            inversePath.op(mClipPath, Path.Op.DIFFERENCE)
            canvas.drawPath(inversePath, mPaint)
        }
    }

    /**
     * Region clipping area and calculation View area
     *
     * @param view The View for which you want to handle rounded corners
     * @param w    new Width
     * @param h    new Height
     */
    fun onSizeChanged(view: View,w: Int, h: Int) {
        // The RectF set operator gives left 0, top 0, right w, bottom h. The clip path is then
        // rebuilt for the new size.
        mLayer[0f, 0f, w.toFloat()] = h.toFloat()
        updateClipPath(view)
    }

    /**
     * update clip path
     */
    fun updateClipPath(view: View) {
        // The size comes from mLayer, so this gives 0 until onSizeChanged has run at least once.
        val w = mLayer.width().toInt()
        val h = mLayer.height().toInt()
        val borderRectF = RectF()
        borderRectF.left = view.paddingLeft.toFloat()
        borderRectF.top = view.paddingTop.toFloat()
        // The clip path stays inside the padding, while the round-rect shadow path uses the full
        // layer.
        borderRectF.right = w - view.paddingRight.toFloat()
        borderRectF.bottom = h - view.paddingBottom.toFloat()
        mClipPath.reset()
        mShadowPath.reset()
        if (mRoundAsCircle) {
            // The radius is half of the smaller padded side, and the center is the view center,
            // not the padded center. A 200x100 view with no padding gives radius 50 at (100, 50).
            val radius = if (borderRectF.width() >= borderRectF.height()) {
                borderRectF.height() / 2
            } else {
                borderRectF.width() / 2
            }
            val center = PointF((w / 2).toFloat(), (h / 2).toFloat())
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                mClipPath.addCircle(center.x, center.y, radius, Path.Direction.CW)
                // covert View All Area
                mClipPath.moveTo(0f, 0f)
                mClipPath.moveTo(w.toFloat(), h.toFloat())
                mShadowPath.addCircle(center.x, center.y, radius, Path.Direction.CW)
            } else {
                mClipPath.moveTo(borderRectF.left, center.y - radius)
                // center.y - radius + radius is just center.y.
                mClipPath.addCircle(center.x, center.y - radius + radius, radius, Path.Direction.CW)
                mShadowPath.addCircle(center.x, center.y - radius + radius,
                    radius, Path.Direction.CW)
            }
        } else {
            mClipPath.addRoundRect(borderRectF, radii, Path.Direction.CW)
            mShadowPath.addRoundRect(mLayer, radii, Path.Direction.CW)
        }
        // Edges are truncated to Int. mAreaRegion becomes the clip path limited to this padded
        // rectangle.
        val region = Region(borderRectF.left.toInt(), borderRectF.top.toInt(),
            borderRectF.right.toInt(), borderRectF.bottom.toInt())
        mAreaRegion!!.setPath(mClipPath, region)
    }

    /**
     * Only views that implement RoundedCornerView are updated, and only when the stroke color list
     * is stateful. Otherwise strokeColor is left as it is.
     */
    fun applyStrokeColor(view: View) {
        if(view is RoundedCornerView) {
            val stateList = ArrayList<Int>()
            if(view is Checkable) {
                // state_checkable is added only for Checkable views, so checked-state colors apply
                // to them alone.
                stateList.add(android.R.attr.state_checkable)
                if(view.isChecked) {
                    stateList.add(android.R.attr.state_checked)
                }
            }
            if(view.isEnabled) {
                stateList.add(android.R.attr.state_enabled)
            }
            if(view.isFocused) {
                stateList.add(android.R.attr.state_focused)
            }
            if(view.isPressed) {
                stateList.add(android.R.attr.state_pressed)
            }
            if(view.isHovered) {
                stateList.add(android.R.attr.state_hovered)
            }
            if(view.isSelected) {
                stateList.add(android.R.attr.state_selected)
            }
            if(view.isActivated) {
                stateList.add(android.R.attr.state_activated)
            }
            if(view.hasWindowFocus()) {
                stateList.add(android.R.attr.state_window_focused)
            }
            mStrokeColorStateList?.run {
                if(isStateful) {
                    val result = IntArray(stateList.size)
                    stateList.forEachIndexed { i: Int, v: Int ->
                        result[i] = v
                    }
                    val resultColor = getColorForState(result, mDefaultStrokeColor)
                    view.setStrokeColor(resultColor)
                }
            }
        }
    }

}
