/*
 * Draws a table frame, which is a rounded-rectangle border with evenly spaced or explicitly sized
 * grid lines inside it. The size comes from onSizeChanged, and the paints come from the TableStyle
 * passed to setStyle, which updates both paints and redraws. Before a style is set, both paints
 * stay at Paint defaults and the border paint only strokes.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.ui.widget.StrokeStyle
import app.ui.widget.TableStyle

class KanaItemBarsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr, 0) {
    /**
     * Both stay 0 until the first onSizeChanged, so a draw before layout produces nothing visible.
     */
    var viewWidth: Int = 0
    var viewHeight: Int = 0


    var kanaItemBaseStyle: TableStyle = TableStyle()

    /**
     * Changing row, column or rowHeights doesn't redraw by itself, and a later invalidate is
     * needed.
     */
    var row: Int = 1
    var column: Int = 1

    val boarderPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
    }
    val cellPaint: Paint = Paint()


    fun setStyle(style: TableStyle) {
        kanaItemBaseStyle = style
        refreshPaints()
    }


    /**
     * When non-empty, it replaces the even split that column would give.
     */
    var rowHeights: List<Int> = listOf()

    private fun drawRows(canvas: Canvas) {
        if (rowHeights.isNotEmpty()) {
            var totalHeight = 0f
            // A line is drawn below each height in turn, including the last, so [40, 60] gives
            // lines at y = 40 and y = 100.
            for (height in rowHeights) {
                totalHeight += height
                canvas.drawLine(0f, totalHeight, viewWidth.toFloat(), totalHeight, cellPaint)
            }
            return
        }
        if (column == 1) return
        // The horizontal lines come from column, so a height of 300 with column 3 gives lines at
        // 100 and 200.
        val rowHeight = viewHeight * 1f / column
        var startY = rowHeight
        for (i in 1 until column) {
            canvas.drawLine(0f, startY, viewWidth.toFloat(), startY, cellPaint)
            startY += rowHeight
        }
    }

    private fun drawColumns(canvas: Canvas) {
        if (row == 1) return
        // The vertical lines come from row, so a width of 400 with row 4 gives lines at 100, 200
        // and 300.
        val columnWidth = viewWidth * 1f / row
        var startX = columnWidth
        for (i in 1 until row) {
            canvas.drawLine(startX, 0f, startX, viewHeight.toFloat(), cellPaint)
            startX += columnWidth
        }
    }

    private fun applyPaintStyle(paint: Paint, style: StrokeStyle) {
        paint.isAntiAlias = true
        paint.color = style.color
        paint.strokeWidth = style.width.toFloat()
    }

    fun refreshPaints() {
        // The border and the inner lines each take their own StrokeStyle color and width.
        applyPaintStyle(boarderPaint, kanaItemBaseStyle.boarderStyle)
        applyPaintStyle(cellPaint, kanaItemBaseStyle.cellStyle)
        invalidate()
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // draw boarder
        val rect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        canvas.drawRoundRect(
            rect,
            kanaItemBaseStyle.roundCorner.toFloat(),
            kanaItemBaseStyle.roundCorner.toFloat(),
            boarderPaint
        )
        // draw cell
        drawColumns(canvas)
        drawRows(canvas)
    }


    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewHeight = h
        viewWidth = w
    }
}
