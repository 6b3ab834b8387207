/*
 * Draws a square grid: a rounded border, a vertical and a horizontal centre line, and four dashed
 * diagonals running from the centre toward the corners. All three paints start with the
 * colorWriteGrid theme colour and a 3dp border. applyDividerTheme can be called later to switch to
 * colorDivider with thinner strokes, and it calls invalidate so onDraw repaints with the changed
 * paints.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import com.dorsara.cn.R

class CharacterGrid : View {


    var corner = dpIntToPx(4).toFloat()
    var boardWidth = dpIntToPx(3).toFloat()
    /**
     * This is computed once, at construction. Changing boardWidth on its own updates neither this
     * value nor boarderPaint, which is why applyDividerTheme sets all three.
     */
    var halfBoardWidth = boardWidth * 0.5f

    val boarderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = getThemeColor(context, R.attr.colorWriteGrid)
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.STROKE
        strokeWidth = boardWidth
    }
    val dashPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = getThemeColor(context, R.attr.colorWriteGrid)
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = dpIntToPx(1).toFloat()
        // The pattern is a 6dp dash then a 6dp gap, with a phase of 9dp. So each diagonal begins
        // with 3dp of gap before the first dash.
        pathEffect = DashPathEffect(floatArrayOf(dpIntToPx(6).toFloat(), dpIntToPx(6).toFloat()), dpIntToPx(9).toFloat())
    }
    val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = getThemeColor(context, R.attr.colorWriteGrid)
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.STROKE
        strokeWidth = dpIntToPx(1).toFloat()
    }

    /**
     * The paints were built with the 3dp defaults, so each one is updated in place here. Line and
     * dash strokes become halfBoardWidth, which is 0.5dp.
     */
    fun applyDividerTheme() {
        corner = dpIntToPx(3).toFloat()
        boardWidth = dpIntToPx(1).toFloat()
        halfBoardWidth = boardWidth * 0.5f

        boarderPaint.color = getThemeColor(context, R.attr.colorDivider)
        boarderPaint.strokeWidth = boardWidth
        linePaint.color = getThemeColor(context, R.attr.colorDivider)
        linePaint.strokeWidth = halfBoardWidth
        dashPaint.color = getThemeColor(context, R.attr.colorDivider)
        dashPaint.strokeWidth = halfBoardWidth
        invalidate()
    }

    /**
     * This is used as raw pixels with no dp conversion, so each diagonal stops 8 px in from its
     * corner on both axes.
     */
    val offset = 8f

    constructor(context: Context?) : super(context, null)


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The rectangle is inset by halfBoardWidth on every side so the full stroke width stays visible.
        canvas.drawRoundRect(
            halfBoardWidth,
            halfBoardWidth,
            width - halfBoardWidth,
            height - halfBoardWidth,
            corner,
            corner,
            boarderPaint,
        )

        // The centre lines run across the whole view, from edge to edge, and so pass over the
        // border stroke.
        canvas.drawLine(width * 0.5f, 0f, width * 0.5f, height * 1f, linePaint)
        canvas.drawLine(0f, height * 0.5f, width * 1f, height * 0.5f, linePaint)

        // Each diagonal starts at the exact centre, where the two solid lines cross.
        canvas.drawLine(width * 0.5f, height * 0.5f, offset, offset, dashPaint)
        canvas.drawLine(width * 0.5f, height * 0.5f, width - offset, offset, dashPaint)
        canvas.drawLine(width * 0.5f, height * 0.5f, offset, height - offset, dashPaint)
        canvas.drawLine(width * 0.5f, height * 0.5f, width - offset, height - offset, dashPaint)
    }

    /**
     * This only delegates, so the size follows the standard View measurement for the given specs.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
