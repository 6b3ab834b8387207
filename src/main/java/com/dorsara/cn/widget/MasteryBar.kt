/*
 * Draws a pill-shaped bar split into four colored segments whose lengths follow the master, good,
 * normal and bad counts. setCounts stores the counts and schedules a redraw. onDraw turns each
 * count into a width, sums the widths into three boundaries, and paints four rectangles clipped to
 * a rounded rectangle in an offscreen layer. The last segment runs to the right edge and takes
 * whatever width is left.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import com.dorsara.cn.R
import app.ui.util.DimenUtils
import app.ui.util.UiUtils
import kotlin.math.max

class MasteryBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr, 0) {

    /**
     * 最小值
     */
    private val minWidth = DimenUtils.dp(1).toFloat()

    /**
     * 掌握 -> 熟悉 -> 了解 -> 忘记
     */
    private var masterCount = 0
    private var goodCount = 0
    private var normalCount = 0
    private var badCount = 0

    /**
     * 各段占比的边界
     */
    private var segmentEdges: MutableList<Float>? = null

    /**
     * 设置掌握数量
     */
    fun setCounts(master: Int, good: Int, normal: Int, bad: Int) {
        masterCount = master
        goodCount = good
        normalCount = normal
        badCount = bad
        postInvalidate()
    }

    /**
     * 将各个 节点映射到当前宽高的分段边界
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 等比映射时使用的基础值
        val base = masterCount + goodCount + normalCount + badCount

        var wrapBase = base
        /// 将每个分段的数量 映射到其对应的边界
        class SegmentMapper {

            fun toSegmentX(count: Int): Float {
                return if (count == 0) {
                    0f
                } else {
                    // Width is the count's share of the total. A nonzero count never gets less
                    // than minWidth, so it stays visible. A zero count returns 0 before any
                    // division, which also covers an all-zero total.
                    max(minWidth, count * 1f / wrapBase * measuredWidth)
                }

            }
        }

        val segmentMapper = SegmentMapper()


        segmentEdges = ArrayList()
        // reduce records the running sum before each addition, so the edges are the cumulative
        // widths of the first one, two and three segments. Example: width 200 and counts 2, 3, 0,
        // 5 give widths 40, 60, 0, 100 and edges 40, 100, 100. The third segment is empty and red
        // fills 100 to 200. With all counts zero every edge is 0 and red fills the whole bar.
        listOf(
            segmentMapper.toSegmentX(masterCount),
            segmentMapper.toSegmentX(goodCount),
            segmentMapper.toSegmentX(normalCount),
            segmentMapper.toSegmentX(badCount)
        ).reduce { acc, fl ->
            acc.also {
                segmentEdges?.add(acc)
            }.plus(fl)
        }

        val paint = Paint()
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true

        paint.color = Color.WHITE
        paint.xfermode

        // 创建一个圆角矩形路径
        val path = Path()
        path.addRoundRect(
            RectF(
                0f,
                0f,
                width.toFloat(),
                height.toFloat()
            ),
            height * 0.5f,
            height * 0.5f,
            Path.Direction.CCW
        )
        // The rounded rectangle is drawn white into its own layer. SRC_IN then keeps the colored
        // rectangles only where that shape covers, which rounds the bar's ends. Restoring the
        // layer composites the result onto the view.
        val layer =
            canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG)

        canvas.drawPath(path, paint)


        /// 使用混色
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

        segmentEdges?.let {
            // 掌握
            // 熟悉
            // 了解
            // 忘记
            val edges = it
            paint.color = UiUtils.getColor(context, R.color.colorMasteryGreen)
            canvas.drawRect(0f, 0f, edges[0], height.toFloat(), paint)
            paint.color = UiUtils.getColor(context, R.color.colorYellow)
            canvas.drawRect(edges[0], 0f, edges[1], height.toFloat(), paint)
            paint.color = UiUtils.getColor(context, R.color.colorHighlight)
            canvas.drawRect(edges[1], 0f, edges[2], height.toFloat(), paint)
            paint.color = UiUtils.getColor(context, R.color.colorRed)
            canvas.drawRect(edges[2], 0f, width.toFloat(), height.toFloat(), paint)
        }

        paint.xfermode = null
        canvas.restoreToCount(layer)
    }

}
