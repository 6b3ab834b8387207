/*
 * Draws a pie split into sectors sized by each value's share of the sum, then covers its middle
 * with a disc in the background colour so only a ring remains. setData stores the values and their
 * total and asks for a redraw. onSizeChanged supplies the square bounds and centre that drawing
 * needs, so nothing is drawn before layout. Sectors start at the top and run clockwise, coloured
 * in turn from the colour list.
 */
package app.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import app.theme.MasteryLevel
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import com.dorsara.cn.R
import kotlin.math.min

class MasteryRingView : View {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context, attrs, defStyleAttr, 0,
    ) {
        // Styleable index 1 gives the ring thickness, with a default of 3 dp, and index 0 gives
        // the background and border colour, with a default of red. The colours start as the easy,
        // good and bad mastery levels.
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.MasteryRing)
        strokeWidth = typedArray.getDimensionPixelSize(1, dpIntToPx(3))

        backgroundColor =
            typedArray.getColor(0, getColorCompat(context, R.color.colorRed))
        typedArray.recycle()
        colors = mutableListOf(
            MasteryLevel.EasyLevel().color,
            MasteryLevel.GoodLevel().color,
            MasteryLevel.BadLevel().color
        )
    }

    private val paint = Paint().apply { isAntiAlias = true }
    private var bounds: RectF? = null
    private var center: Pair<Float, Float>? = null
    private var radius: Float = dpIntToPx(15).toFloat()
    private var strokeWidth = dpIntToPx(1)

    private var backgroundColor: Int
    private var colors = mutableListOf<Int>()
    private var values: List<Int> = mutableListOf()
    private var totalValue = 0

    /**
     * Colours repeat when there are more values than colours: with three colours, index 4 uses
     * colour 1. An empty list gives one fallback colour for every sector.
     */
    private fun colorAt(index: Int): Int {
        if (colors.size == 0) {
            return getColorCompat(context, R.color.colorPrimary_white)
        } else {
            return colors[if (index >= colors.size) index % colors.size else index]
        }
    }

    fun setColors(data: MutableList<Int>, isDraw: Boolean = false) {
        colors = data
        if (isDraw) {
            invalidate()
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        val hasValues = (values.size >= 1)

        var index = 0
        // -90 degrees is twelve o'clock, and each segment returns the angle where the next one
        // starts.
        var lastEnd = -90f
        for (v in values) {
            paint.color = colorAt(index)
            lastEnd = drawSegment(canvas, v, hasValues, lastEnd)
            index++
        }

        // 画中间圆
        paint.color = backgroundColor
        // The inner disc of radius minus strokeWidth hides the sector centres, leaving a ring
        // strokeWidth thick.
        paint.style = Paint.Style.FILL
        center?.let {
            canvas.drawCircle(
                it.first,
                it.second,
                radius - strokeWidth,
                paint,
            )
        }
    }

    /**
     * For values 1, 1 and 2 the total is 4, so the sweeps are 90, 90 and 180 degrees, starting at
     * -90, 0 and 90. Each sector is filled, then outlined 2 dp wide in the background colour to
     * separate it from its neighbours. This leaves the paint in stroke style and the background
     * colour, so the next call resets both.
     */
    private fun drawSegment(
        canvas: Canvas,
        value: Int,
        hasValues: Boolean,
        lastEnd: Float,
    ): Float {
        bounds?.let { rect ->
            val fraction = (value * 1.0f) / totalValue
            val listV = fraction * 360.0f

            if (hasValues) {
                paint.style = Paint.Style.FILL
                //扇形
                canvas.drawArc(rect, lastEnd, listV, true, paint)
                paint.style = Paint.Style.STROKE
                paint.color = backgroundColor
                paint.strokeWidth = dpIntToPx(2).toFloat()
                // 扇形边框
                canvas.drawArc(rect, lastEnd, listV, true, paint)
            } else {
                paint.style = Paint.Style.FILL_AND_STROKE
                canvas.drawArc(rect, lastEnd, listV, true, paint)
            }

            return lastEnd + listV
        }
        // Without bounds, before the first layout, nothing is drawn and the next sector starts at
        // 0.
        return 0f
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val cx = w * 0.5f
        val cy = h * 0.5f

        // The ring fits the smaller side: a 200 by 120 view gives radius 60 around (100, 60).
        radius = min(cx, cy)
        center = cx to cy
        center?.let {
            bounds = RectF(
                it.first - radius,
                it.second - radius,
                it.first + radius,
                it.second + radius,
            )
        }
    }

    fun setData(datas: List<Int>) {
        this.values = datas
        this.totalValue = this.values.sum()
        invalidate()
    }
}
