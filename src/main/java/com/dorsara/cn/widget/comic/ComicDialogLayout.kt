/*
 * Draws a speech-bubble outline with a small downward arrow on its bottom edge, behind the
 * layout's children. The path is rebuilt whenever the size changes or setArrowXPosition moves the
 * arrow. onDraw strokes the path black and then fills it with the theme background, so only the
 * outer half of the stroke shows as a border.
 */
package com.dorsara.cn.widget.comic

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import com.dorsara.cn.R

class ComicDialogLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs) {
    private val paint: Paint
    private var viewWidth = 0
    private var viewHeight = 0
    private val arrowCornerRadius = 12.dpIntToPx()
    private val arrowHalfWidth = 12.dpIntToPx()
    /**
     * -1 means the arrow is centered; any other value is the x of the arrow tip in pixels.
     */
    private var arrowX = -1
    private val strokeWidth = 2.dpIntToPx()
    /**
     * The path is inset by strokeWidth and drawn with twice that width, so the stroke reaches the
     * view edge without being clipped.
     */
    private val doubleStrokeWidth = strokeWidth * 2
    val path: Path = Path()
    var sizeChangedCb: ComicDialog.SizeChangedCallback? = null
    var position: Int = 0
    init {
        paint = Paint().apply {
            style = Paint.Style.FILL_AND_STROKE
            color = Color.BLACK
            strokeWidth = doubleStrokeWidth.toFloat()
            isAntiAlias = true
        }

        // A ViewGroup skips onDraw unless this flag is cleared.
        setWillNotDraw(false)
    }

    private fun updateArrowPath() {
        // y1 is where the box ends and the arrow starts; the tip at y2 lies arrowCornerRadius
        // minus two stroke widths lower, which is 8dp. At 3px per dp and height 300, y1 = 270 and
        // y2 = 294.
        val y1 = viewHeight - arrowCornerRadius + strokeWidth
        val y2 = viewHeight - strokeWidth
        path.reset()
        path.moveTo(strokeWidth.toFloat(), y1.toFloat())
        path.lineTo(strokeWidth.toFloat(), strokeWidth.toFloat())
        path.lineTo(viewWidth - strokeWidth.toFloat(), strokeWidth.toFloat())
        path.lineTo(viewWidth - strokeWidth.toFloat(), y1.toFloat())
        // x1 and x2 are always arrowHalfWidth apart, with the tip midway between them. For width
        // 600 at 3px per dp and no arrowX, x1 = 318, x2 = 282 and the tip is at 300.
        val x1 = if (arrowX == -1) {
            (viewWidth + arrowHalfWidth ) * 0.5f
        } else {
            arrowX + arrowHalfWidth * 0.5f
        }
        val x2 = if (arrowX == -1) {
            (viewWidth - arrowHalfWidth ) * 0.5f
        } else {
            arrowX - arrowHalfWidth * 0.5f
        }
        path.lineTo(x1, y1.toFloat())
        path.lineTo(x1 - arrowHalfWidth * 0.5f, y2.toFloat())
        path.lineTo(x2, y1.toFloat())
        // close draws the bottom edge from x2 back to the left side.
        path.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.style = Paint.Style.STROKE
        paint.color = Color.BLACK
        canvas.drawPath(path, paint)
        paint.style = Paint.Style.FILL
        paint.color = context.getThemeColor(R.attr.colorAppBackground)
        canvas.drawPath(path, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Called with the new size before the fields and the path are updated.
        sizeChangedCb?.onSizeChanged(position, w, h)
        viewWidth = w
        viewHeight = h
        updateArrowPath()
        super.onSizeChanged(w, h, oldw, oldh)
    }

    fun setArrowXPosition(arrowX: Int) {
        this.arrowX = arrowX
        updateArrowPath()
        invalidate()
    }
}
