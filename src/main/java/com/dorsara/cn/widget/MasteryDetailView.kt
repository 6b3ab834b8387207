/*
 * Shows a legend of four entries, each a colored dot, a label and a count. The entries sit either
 * in one row of four columns or in two rows of two. setCounts stores the counts and requests
 * layout. onMeasure sets the stacked flag from the text widths when the width is exact, and picks
 * the height from it. onSizeChanged, which follows measuring, derives the column width from that
 * flag and applies the theme text colors. onDraw places the entries using both values.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import com.dorsara.cn.R
import com.dorsara.cn.common.color.mastery.MasteryColorBad
import com.dorsara.cn.common.color.mastery.MasteryColorDefault
import com.dorsara.cn.common.color.mastery.MasteryColorGood
import com.dorsara.cn.common.color.mastery.MasteryColorNormal
import app.ui.util.DimenUtils
import app.ui.util.UiUtils

/**
 * 学习效果详情
 */
class MasteryDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr, 0) {

    /**
     * 圆点 画笔
     */
    private val dotPaint = Paint().apply {
        isAntiAlias = true
    }

    /**
     * 小字画笔
     */
    private val thirdTextPaint = Paint().apply {
        isAntiAlias = true
        textSize = DimenUtils.dp(12).toFloat()
    }

    /**
     * 标题文字画笔
     */
    private val secondaryTextPaint = Paint().apply {
        isAntiAlias = true
        textSize = DimenUtils.dp(14).toFloat()

    }

    /**
     * 圆点半径
     */
    private val dotRadius = DimenUtils.dp(3)

    /**
     * 行高
     */
    private val rowHeight = DimenUtils.dp(20)

    /**
     * 列之间的间距
     */

    private val gap = DimenUtils.dp(10)

    /**
     * 掌握类型 显示文字
     */
    private var masterLabel: String = "熟悉"

    /**
     * 熟悉类型 显示文字
     */
    private var goodLabel: String = "认识"

    /**
     * 了解类型 显示文字
     */
    private var normalLabel: String = "了解"

    /**
     * 忘记类型 显示文字
     */
    private var badLabel: String = "忘了"

    /**
     * 掌握数量
     */
    private var masterCount: Int = 0

    /**
     * 熟悉数量
     */
    private var goodCount: Int = 0

    /**
     * 了解数量
     */
    private var normalCount: Int = 0

    /**
     * 忘记数量
     */
    private var badCount: Int = 0

    /**
     * 每列宽度
     */
    private var columnWidth: Int = 0

    /**
     * 是否堆叠成两行
     */
    private var stacked = false

    init {
        masterLabel = context.getString(R.string.mastery_easy)
        goodLabel = context.getString(R.string.mastery_good)
        normalLabel = context.getString(R.string.mastery_hard)
        badLabel = context.getString(R.string.mastery_bad)
    }

    /**
     * 更新是否堆叠
     */
    private fun updateStacked(contentWidth: Int) {
        // Each estimate matches drawEntry's horizontal spacing: the dot diameter, dp(2) after the
        // dot plus dp(5) after the label (the dp(7)), the label in the larger paint and the count
        // in the smaller one.
        val measureTextWidth = { paint: Paint, text: String -> paint.measureText(text).toInt() }
        val w1 = DimenUtils.dp(7) +
                measureTextWidth(thirdTextPaint, masterCount.toString()) +
                measureTextWidth(secondaryTextPaint, masterLabel) + dotRadius * 2

        // These checks use the one-row column width for the given content width.
        val columnWidth = (contentWidth - gap * 3) / 4
        // Any entry wider than one of four equal columns forces two rows, and the combined width
        // is checked only if all four fit. Example: content 400 px with a 30 px gap gives columns
        // of (400 - 90) / 4 = 77 px, so an 80 px entry stacks.
        stacked = w1 > columnWidth
        if (stacked) {
            return
        }
        val w2 = DimenUtils.dp(7) +
                measureTextWidth(thirdTextPaint, goodCount.toString()) +
                measureTextWidth(secondaryTextPaint, goodLabel) + dotRadius * 2
        stacked = w2 > columnWidth
        if (stacked) {
            return
        }
        val w3 = DimenUtils.dp(7) +
                measureTextWidth(thirdTextPaint, normalCount.toString()) +
                measureTextWidth(secondaryTextPaint, normalLabel) + dotRadius * 2
        stacked = w3 > columnWidth
        if (stacked) {
            return
        }
        val w4 = DimenUtils.dp(7) +
                measureTextWidth(thirdTextPaint, badCount.toString()) +
                measureTextWidth(secondaryTextPaint, badLabel) + dotRadius * 2
        stacked = w4 > columnWidth
        if (stacked) {
            return
        }
        stacked = w1 + w2 + w3 + w4 > contentWidth
    }

    fun setCounts(master: Int, good: Int, normal: Int, bad: Int) {
        masterCount = master
        goodCount = good
        normalCount = normal
        badCount = bad
        // This requests layout rather than only a redraw because a new count changes the text
        // widths, which can switch between one and two rows and change the height.
        requestLayout()
    }

    /**
     * 绘制圆点还有文字
     */
    override fun onDraw(canvas: Canvas?) {


        class LabelDrawer {
            /// 绘制某一行
            fun drawEntry(canvas: Canvas, x: Int, y: Int, label: String, count: Int) {

                val secondMetricsInt = secondaryTextPaint.fontMetricsInt
                val avgMetricsInt = thirdTextPaint.fontMetricsInt

                val secondHeight = secondMetricsInt.bottom - secondMetricsInt.top
                val avgHeight = (avgMetricsInt.bottom - avgMetricsInt.top)

                // baseLine is the row's bottom. Each text baseline is raised by half the spare row
                // height plus the font's bottom, which centers the text box in the row. Example: a
                // 60 px row with a 40 px text box and bottom 8 gives y + 60 - 10 - 8 = y + 42.
                val baseLine = y + rowHeight

                val secondBaseLine = baseLine - (rowHeight - secondHeight) / 2 - secondMetricsInt.bottom
                val avgBaseLine = baseLine - (rowHeight - avgHeight) / 2 - avgMetricsInt.bottom


                // 绘制圆点
                canvas.drawCircle(
                    x + dotRadius.toFloat(),
                    y + rowHeight * 0.5f,
                    dotRadius.toFloat(),
                    dotPaint
                )
                var wrapX = x + (dotRadius * 2 + DimenUtils.dp(2))
                // 绘制字符串
                canvas.drawText(
                    label,
                    wrapX.toFloat(),
                    secondBaseLine.toFloat(),
                    secondaryTextPaint
                )
                wrapX += secondaryTextPaint.measureText(label).toInt() + DimenUtils.dp(5)
                // 绘制数量
                canvas.drawText(
                    count.toString(),
                    wrapX.toFloat(),
                    avgBaseLine.toFloat(),
                    thirdTextPaint
                )
            }
        }

        val labelDrawer = LabelDrawer()

        super.onDraw(canvas)




        // dotPaint is shared, so its color is set just before each entry. Unstacked, entry i sits
        // at x = i * (columnWidth + gap) on row 0. Stacked, the last two entries move to a second
        // row dp(15) + rowHeight down, at columns 0 and 1.
        if (canvas != null) {
            // 熟悉 ---> 类型1
            dotPaint.color = MasteryColorDefault().color
            labelDrawer.drawEntry(canvas, 0, 0, masterLabel, masterCount)
            // 认识 ---> 类型2

            dotPaint.color = MasteryColorGood().color
            labelDrawer.drawEntry(canvas, columnWidth + gap, 0, goodLabel, goodCount)

            // 了解 ---> 类型3
            dotPaint.color = MasteryColorNormal().color
            val wrapX = if (stacked) 0 else (columnWidth + gap) * 2
            val wrapY = if (stacked) DimenUtils.dp(15) + rowHeight else 0
            labelDrawer.drawEntry(canvas, wrapX, wrapY, normalLabel, normalCount)

            // 忘了 ---> 类型 4
            dotPaint.color = MasteryColorBad().color
            val wrapX4 = if (stacked) columnWidth + gap else (columnWidth + gap) * 3
            val wrapY4 = if (stacked) DimenUtils.dp(15) + rowHeight else 0
            labelDrawer.drawEntry(canvas, wrapX4, wrapY4, badLabel, badCount)
        }


    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 解析widthMeasureSpec
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        // Only an exact width gets the custom height. For other modes the size from
        // super.onMeasure stays and stacked is not recomputed. The stacked height is two rows plus
        // the dp(15) gap that onDraw leaves between them.
        if (widthMode == MeasureSpec.EXACTLY) {
            updateStacked(widthSize)
            setMeasuredDimension(
                widthSize,
                if (stacked) rowHeight * 2 + DimenUtils.dp(15) else rowHeight
            )


        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 主要文字的画笔
        this.secondaryTextPaint.color =
            UiUtils.getThemeColor(context, R.attr.colorTextSecondary)
        // 补充文字的画笔
        this.thirdTextPaint.color =
            UiUtils.getThemeColor(context, R.attr.colorTextThird)

        // Columns divide the width left after the gaps: two columns and one gap when stacked, four
        // columns and three gaps otherwise. This matches the x offsets used in onDraw.
        columnWidth =
            if (stacked) (w - gap) / 2
            else (w - gap * 3) / 4
    }
}
