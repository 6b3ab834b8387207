/*
 * Draws a challenge progress track as rows of circles joined by a thick line, with half-circle
 * arcs turning the line from one row to the next. onMeasure sizes both radii from the width and
 * the height from lineNumber. onDraw then lays out one, two or three rows, or a single centered
 * row when specificLineNum is set. Only the last row of big circles takes its looks from
 * bigCircleStyles; rows of small circles are always drawn as finished. Callers change state
 * through updateProgress, which triggers a new measure and draw.
 */
package com.dorsara.cn.ui.challenge.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.datasync.SettingsKeys.pickByTheme
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import com.dorsara.cn.R
import kotlin.math.min

/**
 * 挑战关卡进度条
 */
class GamblingMissionProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * When non-null, onDraw ignores lineNumber and draws one centered row of big circles with a
     * line from the first center to the last; the measured height still comes from lineNumber.
     */
    var specificLineNum:Int? = null//不用默认的1-3，而用确定的6/4/5
    /**
     * Selects the 1, 2 or 3 row layout in both onMeasure and onDraw; any other value measures to
     * height 0, so onDraw returns without drawing.
     */
    var lineNumber : Int = 1
    // 主圆默认最大半径
    val bigCircleMaxRadius = dpIntToPx(18)
    // 卫星圆默认最大半径
    val smallCircleMaxRadius = dpIntToPx(14)
    // 卫星圆间隔距离
    val smallCircleGap = dpIntToPx(18)
    // 主圆间隔距离
    val bigCircleGap = dpIntToPx(10)
    // 主圆半径
    var bigRadius = bigCircleMaxRadius
    // 卫星圆半径
    var smallRadius = smallCircleMaxRadius
    // 行星轨道半径
    var orbitRadius = dpIntToPx(26)
    // 卫星轨道线粗
    var orbitWidth = dpIntToPx(6)
    /**
     * Opaque fill in the background color; because onDraw draws the track line before the circles,
     * this fill hides the line inside each circle.
     */
    val circlePaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = dpIntToPx(2).toFloat()
        color = context.getThemeColor(R.attr.colorAppBackground)
    }
    /**
     * Primary-colored ring drawn over the fill for current circles and ringed finished circles.
     */
    val circleUpperPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = dpIntToPx(2).toFloat()
        style = Paint.Style.STROKE
        color = context.getThemeColor(R.attr.colorThemePrimary)
    }
    /**
     * Holo-colored ring for circles not yet reached.
     */
    val circleUpperUNDONEPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = dpIntToPx(2).toFloat()
        style = Paint.Style.STROKE
        color = context.getThemeColor(R.attr.colorThemePrimaryHolo)
    }
    val linePaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = orbitWidth.toFloat()
        color = context.getThemeColor(R.attr.colorThemePrimaryHolo)
    }
    /**
     * Stroke-only so drawArc draws the turning half-circles as an outline, with the same width and
     * color as linePaint so arcs and lines read as one track.
     */
    val arcPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = orbitWidth.toFloat()
        color = context.getThemeColor(R.attr.colorThemePrimaryHolo)
    }
    /**
     * One style code per big circle in the last row; drawCirclesAuto draws exactly as many big
     * circles as this list holds, while the connecting line length assumes a fixed count per
     * layout.
     */
    var bigCircleStyles: List<Int> = ArrayList<Int>()
    /**
     * Style codes read by drawCirclesAuto; a code outside these values leaves its slot empty but
     * the slot still takes its place in the row.
     */
    companion object {
        const val STYLE_UNDONE = 0
        const val STYLE_FINISHED = 1
        const val STYLE_FAILED = 2
        const val STYLE_UNDONE_BOX = 3
        const val STYLE_CURRENT = 4
        const val STYLE_FINISHED_RING = 5
        const val STYLE_CURRENT_BOX = 6
    }
    /**
     * Decoded once at construction and scaled into each circle's bounds when drawn; pickByTheme
     * chooses between two drawables.
     */
    val finishIcon: Bitmap = BitmapFactory.decodeResource(context.resources, pickByTheme(R.drawable.icon_gm_finish, R.drawable.icon_gm_finish_dark))
    val failIcon: Bitmap = BitmapFactory.decodeResource(context.resources, pickByTheme(R.drawable.icon_gm_failed, R.drawable.icon_gm_failed_dark))
    val boxIcon: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.icon_gm_box)
    /**
     * Fits twelve radii (six circles), five gaps and the room of a turning arc into the width,
     * rounding to nearest. For width 360 px at 1 px per dp: big gives (360-52-6-50)/12 = 21,
     * capped to 18 in onMeasure; small gives (360-52-6-90)/12 ≈ 17.7, rounded to 18, capped to 14.
     */
    private fun calcRadius(width:Int, isSmallCircle:Boolean = false) : Int {
        val validWidth = width - orbitRadius*2 - orbitWidth - (if (isSmallCircle) smallCircleGap else bigCircleGap)*5
        return (validWidth*1.0f/12+0.5f).toInt()
    }
    /**
     * Places circles left to right from startX, each slot 2*radius+gap wide, so circle i is
     * centered at startX + radius + i*(2*radius+gap); for radius 18 and gap 10 the centers are
     * startX+18, +64, +110. Within a style the fill is drawn first, then the ring, then any icon
     * on top.
     */
    private fun drawCirclesAuto(canvas: Canvas, startX: Float, startY: Float, radius:Float, gap:Int, status: Array<Int>){
        status.forEachIndexed {index, e ->
            val x = startX + index * (radius*2 + gap) + radius
            when(e) {
                STYLE_UNDONE -> {
                    canvas.drawCircle(x,startY,radius,circlePaint)
                    canvas.drawCircle(x,startY,radius,circleUpperUNDONEPaint)
                }
                STYLE_FINISHED_RING -> {
                    canvas.drawBitmap(finishIcon, null, RectF(x - radius, startY - radius, x + radius, startY + radius), circlePaint)
                    canvas.drawCircle(x,startY,radius,circleUpperPaint)
                }
                STYLE_CURRENT -> {
                    canvas.drawCircle(x,startY,radius,circlePaint)
                    canvas.drawCircle(x,startY,radius,circleUpperPaint)
                }
                STYLE_FINISHED -> {
                    canvas.drawBitmap(finishIcon, null, RectF(x - radius, startY - radius, x + radius, startY + radius), circlePaint)
                }
                STYLE_FAILED -> {
                    canvas.drawBitmap(failIcon, null, RectF(x - radius, startY - radius, x + radius, startY + radius), circlePaint)
                }
                STYLE_UNDONE_BOX -> {
                    canvas.drawCircle(x,startY,radius,circlePaint)
                    canvas.drawCircle(x,startY,radius,circleUpperUNDONEPaint)
                    canvas.drawBitmap(boxIcon, null, RectF(x - radius, startY - radius, x + radius, startY + radius), circlePaint)
                }
                STYLE_CURRENT_BOX -> {
                    canvas.drawCircle(x,startY,radius,circlePaint)
                    canvas.drawCircle(x,startY,radius,circleUpperPaint)
                    canvas.drawBitmap(boxIcon, null, RectF(x - radius, startY - radius, x + radius, startY + radius), circlePaint)
                }
            }
        }
    }
    private fun lineAuto(canvas: Canvas, startX: Float, startY: Float, endX: Float) {
        canvas.drawLine(startX, startY,endX, startY, linePaint)
    }

    /**
     * The count in the name holds only for small rows; a big row draws as many circles as
     * bigCircleStyles holds.
     */
    private fun sixCirclesAuto(canvas: Canvas, isBigCircle:Boolean = false, startX: Float, startY: Float) {
        if (isBigCircle) {
            drawCirclesAuto(canvas,startX,startY,bigRadius.toFloat(), bigCircleGap,bigCircleStyles.toTypedArray())
        } else {
            drawCirclesAuto(canvas,startX,startY,smallRadius.toFloat(),smallCircleGap, arrayOf(STYLE_FINISHED,STYLE_FINISHED,STYLE_FINISHED,STYLE_FINISHED,STYLE_FINISHED,STYLE_FINISHED))
        }
    }

    private fun fourCirclesAuto(canvas: Canvas, isBigCircle: Boolean = false, startX: Float, startY: Float) {
        if (isBigCircle) {
            drawCirclesAuto(canvas,startX,startY,bigRadius.toFloat(), bigCircleGap, bigCircleStyles.toTypedArray())
        } else {
            drawCirclesAuto(canvas,startX,startY,smallRadius.toFloat(),smallCircleGap, arrayOf(STYLE_FINISHED,STYLE_FINISHED,STYLE_FINISHED,STYLE_FINISHED))

        }
    }

    private fun fiveCirclesAuto(canvas: Canvas, isBigCircle: Boolean = false, startX: Float, startY: Float) {
        if (isBigCircle) {
            drawCirclesAuto(canvas,startX,startY,bigRadius.toFloat(), bigCircleGap, bigCircleStyles.toTypedArray())
        } else {
            drawCirclesAuto(canvas,startX,startY,smallRadius.toFloat(),smallCircleGap, arrayOf(STYLE_FINISHED,STYLE_FINISHED,STYLE_FINISHED,STYLE_FINISHED,STYLE_FINISHED))

        }
    }

    fun updateProgress(lineNum:Int, bigCircleStyles : List<Int>) {
        this.bigCircleStyles = bigCircleStyles
        lineNumber = lineNum
        // Requests layout as well as a redraw, because the height and radii depend on lineNum
        // and are recomputed in onMeasure; an unchanged size alone would not redraw the styles.
        requestLayout()
        invalidate()
    }
    override fun onDraw(canvas: Canvas) {
        // Skips drawing before a measure has happened, or when an unsupported lineNumber measured
        // to height 0.
        if (measuredWidth <= 0 || measuredHeight <= 0) return
        specificLineNum?.let {
            // A row of n circles is 2*r*n + gap*(n-1) wide and half the leftover width is its left
            // edge. For width 360, r 18, gap 10, n 4: row 174, left edge 93, line from 111 to 249.
            lineAuto(canvas, (measuredWidth*1.0f - bigCircleGap*(it-1) - bigRadius*2*it)*0.5f + bigRadius, bigRadius.toFloat(), (measuredWidth*1.0f - bigCircleGap*(it-1) - bigRadius*2*it)*0.5f + bigRadius + 2*bigRadius*(it-1) + bigCircleGap*(it-1))
            sixCirclesAuto(canvas, true, (measuredWidth*1.0f - bigCircleGap*(it-1) - bigRadius*2*it)*0.5f, bigRadius.toFloat())
        } ?: kotlin.run {
            when(lineNumber) {
                1 -> {
                    // Six big circles take 12r + 5 gaps; with r 18, gap 10 and width 360 that is
                    // 266, so the left edge is 47 and the line runs from 65 to 295, the first and
                    // last centers.
                    lineAuto(canvas, (measuredWidth*1.0f - 5*bigCircleGap - 12*bigRadius)*0.5f + bigRadius*1, bigRadius.toFloat(), (measuredWidth*1.0f - 5*bigCircleGap - 12*bigRadius)*0.5f + bigRadius*11 + 5*bigCircleGap)
                    sixCirclesAuto(canvas, true, ((measuredWidth*1.0f - 5*bigCircleGap - 12*bigRadius)*0.5f), bigRadius.toFloat())
                }
                2 -> {
                    // Left edge of the right turning arc's oval, which is 2*orbitRadius+orbitWidth
                    // wide and ends at the view's right edge. Its center x, measuredWidth -
                    // orbitRadius - orbitWidth/2, is where both row lines stop. Android angles run
                    // clockwise from 3 o'clock, so start 270 with sweep 180 goes from top through
                    // right to bottom.
                    val lastLineX = measuredWidth - orbitRadius*2.0f - orbitWidth
                    lineAuto(canvas, (measuredWidth*1.0f - 5*smallCircleGap - 12*smallRadius)*0.5f + smallRadius*1, smallRadius.toFloat(), measuredWidth- orbitRadius*1.0f-orbitWidth*0.5f)
                    // 手动画一个右半圆
                    canvas.drawArc(lastLineX, smallRadius.toFloat(), measuredWidth.toFloat(), (smallRadius.toFloat() + 2*orbitRadius*1.0f), 270.0f, 180.0f, false, arcPaint)
                    // The second row sits one arc diameter lower, at the arc's bottom end; its
                    // line starts at the first big circle's center.
                    lineAuto(canvas, ((measuredWidth*1.0f - 4*bigCircleGap - 10*bigRadius)*0.5f + bigRadius*1), smallRadius*1.0f + orbitRadius*2, measuredWidth- orbitRadius*1.0f-orbitWidth*0.5f)
                    // Circles are drawn after the lines and arc so their fills cover the track.
                    sixCirclesAuto(canvas, false, ((measuredWidth*1.0f - 5*smallCircleGap - 12*smallRadius)*0.5f), smallRadius.toFloat())
                    // The big row is centered at smallRadius + 2*orbitRadius; onMeasure adds
                    // bigRadius below that, so the row's bottom meets the view's bottom.
                    fiveCirclesAuto(canvas, true, ((measuredWidth*1.0f - 4*bigCircleGap - 10*bigRadius)*0.5f), smallRadius*1.0f + orbitRadius*2)
                }
                3 -> {
                    val startX1 = ((measuredWidth*1.0f - 5*smallCircleGap - 12*smallRadius)*0.5f)
                    val startY1 = smallRadius.toFloat()
                    val startX2 = ((measuredWidth*1.0f - 4*smallCircleGap - 10*smallRadius)*0.5f)
                    val startY2 = smallRadius + orbitRadius*2.0f
                    val startX3 = ((measuredWidth*1.0f - 3*bigCircleGap - 8*bigRadius)*0.5f)
                    val startY3 = smallRadius + orbitRadius*4.0f
                    val lastLineX1 = measuredWidth - orbitRadius*2.0f - orbitWidth
                    lineAuto(canvas, startX1 + smallRadius*1, startY1, measuredWidth - orbitRadius*1.0f-orbitWidth*0.5f)
                    canvas.drawArc(lastLineX1, smallRadius.toFloat(), measuredWidth.toFloat(), (smallRadius.toFloat() + 2*orbitRadius*1.0f), 270.0f, 180.0f, false, arcPaint)
                    // The middle row's line runs from the left arc's center to the right arc's
                    // center, so it meets both turns.
                    lineAuto(canvas, orbitRadius*1.0f , smallRadius*1.0f + orbitRadius*2, measuredWidth - orbitRadius*1.0f-orbitWidth*0.5f)
                    // Start 90 with sweep 180 runs from bottom through left to top, a left
                    // half-circle in an oval from x 0 to 2*orbitRadius, joining row 2 to row 3.
                    canvas.drawArc(0.0f, smallRadius*1.0f + orbitRadius*2, (0.0f + 2*orbitRadius*1.0f),  (smallRadius*1.0f + orbitRadius*2 + 2*orbitRadius*1.0f), 90.0f, 180.0f, false, arcPaint)
                    // Ends at the fourth big circle's center: startX3 + bigRadius + 3*(2*bigRadius
                    // + bigCircleGap).
                    lineAuto(canvas, orbitRadius*1.0f, orbitRadius*4.0f + smallRadius.toFloat(), (startX3 + 7*bigRadius + 3*bigCircleGap).toFloat())
                    sixCirclesAuto(canvas, false, startX1, startY1)
                    fiveCirclesAuto(canvas, false, startX2, startY2)
                    fourCirclesAuto(canvas, true, startX3, startY3)
                }
            }
        }
    }

    /**
     * Only the size of the width spec is used; the height spec is ignored and the height follows
     * lineNumber.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)

        // Each radius is the smaller of its cap and what fits the width, so radii shrink on narrow
        // views and never exceed the caps.
        smallRadius = min(smallCircleMaxRadius, calcRadius(width, true))
        bigRadius = min(bigCircleMaxRadius, calcRadius(width))
        // Each height has the first row touching the top and the last row touching the bottom; two
        // rows with big 18, small 14 and orbit 26 give 18+14+52 = 84.
        val height =
            when(lineNumber){
                1 -> bigRadius*2
                2 -> bigRadius*1 +smallRadius*1 + orbitRadius*2
                3 -> bigRadius*1 +smallRadius*1 + orbitRadius*4
                else -> 0
            }
        setMeasuredDimension(width, height)
    }
}
