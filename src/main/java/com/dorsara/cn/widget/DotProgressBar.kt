/*
 * Draws a horizontal row of dots joined by line segments whose lengths come from a list of integer
 * weights, then colours dots and lines up to a current progress value. setShare stores the weights
 * and calls computeSections, which turns the measured width into dot centre x positions and
 * segment lengths; onSizeChanged reruns it but keeps curPorgress. updateProgress clamps the value
 * and rebuilds the lit dot indices through computeLightIndexs. onDraw paints a background layer
 * and then a progress layer, using four paints that initPaints rebuilds whenever a colour, radius,
 * style or stroke width changes.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import com.dorsara.cn.R

class DotProgressBar : View {

    /**
     * 是否含有最初的点位
     */
    var hasHeader = false

    /**
     * 当前进度
     */
    var curPorgress = 0

    /**
     * 总进度
     */
    var totalProgress = 0

    /**
     * 点数量
     */
    var circleCount = 0

    /**
     * 段数
     */
    var sectionCount = 0

    /**
     * 点半径
     */
    var dotRidical: Float = dpIntToPx(9).toFloat()
        set(value) {
            // No paint reads the radius, so this rebuild leaves the paints as they were; dot
            // centres only move when computeSections runs again.
            field = value
            initPaints()
        }

    /**
     * 点未激活背景颜色
     */
    var dotBgColor: Int = context.getThemeColor(R.attr.colorThemePrimaryHolo)
        set(value) {
            // Each colour setter rebuilds all four paints for the next draw but does not
            // invalidate the view itself.
            field = value
            initPaints()
        }

    /**
     * 点激活颜色
     */
    var dotColor: Int = context.getThemeColor(R.attr.colorThemePrimary)
        set(value) {
            field = value
            initPaints()
        }

    /**
     * 线未激活背景颜色
     */
    var lineBgColor = context.getThemeColor(R.attr.colorThemePrimaryHolo)
        set(value) {
            field = value
            initPaints()
        }

    /**
     * 线激活颜色
     */
    var lineColor = context.getThemeColor(R.attr.colorThemePrimary)
        set(value) {
            field = value
            initPaints()
        }

    /**
     * 进度条样式，0 为虚线，1为实线
     */
    var lineSyle = 1
        set(value) {
            // A value of 0 gives both line paints a dash of 10dp on and 8dp off; any other value
            // draws a solid line.
            field = value
            initPaints()
        }

    /**
     * 进度条高度
     */
    var lineStrokeWidth = dpIntToPx(3)
        set(value) {
            field = value
            initPaints()
        }

    /**
     * 是否按权重分配
     */
    var divideSectionByShare = true

    /**
     * 每段权重
     */
    var eachNodeShare = listOf<Int>()

    /**
     * 每个点位中心坐标
     */
    var eachNodeCenterXPostion = listOf<Float>()

    /**
     * 每段线长度
     */
    var eachSectionLineLength = listOf<Float>()

    /**
     * 激活的点位索引
     */
    var dotLightIndexs = listOf<Int>()

    /**
     * The constructor calls initPaints, so these are set before the first draw.
     */
    private lateinit var circleBgPaint: Paint
    private lateinit var circlePaint: Paint
    private lateinit var linePaint: Paint
    private lateinit var lineBgPaint: Paint

    @JvmOverloads
    constructor(
            context: Context,
            attrs: AttributeSet? = null,
            @AttrRes defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr, 0) {
        initPaints()
    }

    /**
     * 计算各区间属性
     */
    private fun computeSections() {
        // Resets curPorgress to 0 as a side effect; onSizeChanged saves the value first and
        // restores it afterwards.
        sectionCount = eachNodeShare.size
        // A header adds one extra dot at the far left, before the first section.
        circleCount = if (hasHeader) sectionCount + 1 else sectionCount
        curPorgress = 0
        totalProgress = eachNodeShare.fold(0) { i, j -> i + j }
        eachNodeCenterXPostion = listOf()
        eachSectionLineLength = listOf()
        // Width left for lines once every dot diameter is taken out. This reads measuredWidth at
        // call time and is recomputed whenever the view size changes.
        val width = measuredWidth.toFloat() - 2 * circleCount * dotRidical
        if (sectionCount == 0) {
            return
        }
        // Example: width 300 and weights [1,2] give a total of 3 and lengths 100 and 200; without
        // share division, each length is 150.
        eachSectionLineLength = eachNodeShare.map {
            if (divideSectionByShare) {
                (1f * width) / totalProgress * it
            } else {
                (1.0f * width) / sectionCount
            }
        }
        val ary =
                if (hasHeader) mutableListOf<Float>(dotRidical)
                else mutableListOf<Float>()
        // preLenght is the x where the next segment starts: one diameter past the header dot, or 0
        // when there is no header.
        var preLenght = (2 * (ary.firstOrNull() ?: 0f)).toFloat()
        eachSectionLineLength.forEach {
            // Each dot sits right after its segment, so its centre is start + length + radius.
            // Example: radius 9, a header and lengths [100,200] give centres 9, 127 and 345.
            ary.add(preLenght + it + dotRidical)
            preLenght += dotRidical * 2 + it
        }
        eachNodeCenterXPostion = ary
    }

    /**
     * 根据当前进度计算激活的点位索引
     */
    private fun computeLightIndexs() {
        // Subtracts each weight from curPorgress in turn and counts the sections that are fully
        // covered; once the remainder goes negative it is pinned to -1, so no later section
        // counts. Example: weights [2,3], progress 2 and a header give index 2, so dots [0,1] are
        // lit.
        dotLightIndexs = listOf()
        var index = 0
        if (hasHeader) {
            index = 1
        }
        var lightLenght = curPorgress
        eachNodeShare.forEach {
            lightLenght = lightLenght - it
            if (lightLenght >= 0) {
                index += 1
            } else {
                lightLenght = -1
            }
        }
        val ary = mutableListOf<Int>()
        for (i in 0 until index) {
            ary.add(i)
        }
        dotLightIndexs = ary
    }

    /**
     * Lines are drawn before dots so that the circles cover the line ends. With a header, the line
     * starts at the first dot's right edge; otherwise it starts at x 0. Each segment ends at a
     * dot's left edge on the vertical centre.
     */
    fun drawBackground(canvas: Canvas) {
        val path = Path()
        val linePath = Path()

        if (hasHeader) {
            eachNodeCenterXPostion.forEachIndexed { i, v ->
                if (i == 0) {
                    linePath.moveTo(v + dotRidical, measuredHeight * 0.5f)
                } else {
                    linePath.lineTo(v - dotRidical, measuredHeight * 0.5f)
                }
                path.addCircle(v, measuredHeight * 0.5f, dotRidical, Path.Direction.CW)
            }
        } else {
            linePath.moveTo(0f, measuredHeight * 0.5f)
            eachNodeCenterXPostion.forEach { v ->
                linePath.lineTo(v - dotRidical, measuredHeight * 0.5f)
                path.addCircle(v, measuredHeight * 0.5f, dotRidical, Path.Direction.CW)
            }
        }
        canvas.drawPath(linePath, lineBgPaint)
        canvas.drawPath(path, circleBgPaint)
    }

    fun drawProgress(canvas: Canvas) {
        // With no progress, only the background layer shows.
        if (curPorgress == 0) {
            return
        }
        val path = Path()
        val linePath = Path()

        // Only dots whose index is in dotLightIndexs are filled, whether that list came from
        // computeLightIndexs or from updateDotLightIndexs.
        if (dotLightIndexs.isNotEmpty()) {
            eachNodeCenterXPostion.forEachIndexed { i, v ->
                if (dotLightIndexs.contains(i)) {
                    path.addCircle(v, measuredHeight * 0.5f, dotRidical, Path.Direction.CW)
                }
            }
        }

        // When a header dot holds index 0, startIndex maps section i to the dot that ends it, at i
        // + 1.
        var startIndex = 0
        if (hasHeader) {
            startIndex = 1
            linePath.moveTo(
                    eachNodeCenterXPostion.first() + dotRidical,
                    measuredHeight * 0.5f
            )
        } else {
            linePath.moveTo(0f, measuredHeight * 0.5f)
        }

        var lightLenght = curPorgress
        for (i in 0..eachNodeShare.size) {
            val v = eachNodeShare.get(i)
            // This section is not fully covered, so the line stops short of its dot by the
            // uncovered share. Example: length 200, weight 4 and remainder 1 give expectLength
            // 200/4*3 = 150.
            if (v >= lightLenght) {
                val expectLength = (eachSectionLineLength.get(i) / v) * (v - lightLenght)
                linePath.lineTo(
                        eachNodeCenterXPostion.get(i + startIndex) - dotRidical - expectLength,
                        measuredHeight * 0.5f
                )
                break
            } else {
                // A fully covered section draws up to its dot's left edge, and its weight is taken
                // off the remainder.
                linePath.lineTo(
                        eachNodeCenterXPostion.get(i + startIndex) - dotRidical,
                        measuredHeight * 0.5f
                )
                lightLenght = lightLenght - v
            }
        }
        canvas.drawPath(linePath, linePaint)
        canvas.drawPath(path, circlePaint)
    }

    /**
     * Dots use plain filled paints. Both line paints share the stroke width, round caps and
     * optional dash, and differ only in colour.
     */
    fun initPaints() {
        circleBgPaint = Paint().apply {
            color = dotBgColor
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
        }
        circlePaint = Paint().apply {
            color = dotColor
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
        }
        linePaint = Paint().apply {
            color = lineColor
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = lineStrokeWidth.toFloat()
            if (lineSyle == 0) {
                pathEffect = DashPathEffect(
                        floatArrayOf(dpIntToPx(10).toFloat(), dpIntToPx(8).toFloat()),
                        0f
                )
            }
        }
        lineBgPaint = Paint().apply {
            color = lineBgColor
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = lineStrokeWidth.toFloat()
            if (lineSyle == 0) {
                pathEffect = DashPathEffect(
                        floatArrayOf(dpIntToPx(10).toFloat(), dpIntToPx(8).toFloat()),
                        0f
                )
            }
        }
    }

    fun updateDotLightIndexs(index:List<Int>){
        // Sets the lit dots directly without computeLightIndexs; the next updateProgress call
        // replaces this list.
        dotLightIndexs=index
        postInvalidate()
    }
    /**
     * 更新进度
     */
    fun updateProgress(progress: Int) {
        // Ignored until setShare has supplied a nonzero total; values above the total are clamped
        // to it.
        if (totalProgress == 0) {
            return
        }
        curPorgress = Math.min(progress, totalProgress)
        computeLightIndexs()
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until weights have been set.
        if (sectionCount == 0) {
            return
        }
        drawBackground(canvas)
        drawProgress(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // computeSections zeroes curPorgress, so the value is saved and put back; the lit indices
        // are not recomputed here.
        val progress = curPorgress
        computeSections()
        curPorgress = progress
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Wrap-content or unconstrained heights become one dot diameter, for example 18 px for
        // radius 9; the width is always the spec size.
        val preHeight =
                if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
                    dotRidical.toInt() * 2
                } else {
                    heightSize
                }
        val realWidth = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(realWidth, preHeight)
    }

    fun setShare(weights: List<Int>) {
        // computeSections reads measuredWidth, so positions set before layout are recomputed when
        // onSizeChanged runs; dotLightIndexs stays unchanged until updateProgress.
        eachNodeShare = weights
        computeSections()
        postInvalidate()
    }
}
