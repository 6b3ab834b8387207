/*
 * Draws a circular dial: a thin background arc over a fixed sweep and a thicker gradient-colored
 * progress arc whose sweep is proportional to a value between 0 and a maximum, with optional
 * centered value, unit and title text. The attribute-reading constructors read XML attributes into
 * fields, and every constructor then builds paints from those fields. onMeasure makes the view
 * square and derives the diameter, arc bounds and gradient center that onDraw reads. updateValue
 * clamps a value, converts it to degrees through scale, and either sets the sweep directly or
 * animates it with a ValueAnimator while notifying a ProgressListener.
 */
package com.dorsara.cn.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

import com.dorsara.cn.R
import com.dorsara.cn.util.ui.DimensionUtils

class ColorArcProgressBar : View {
    private val defaultColor = "#676767"

    private var backArcColor = 0
    private var bgArcWidth = DimensionUtils.dpToPx(2).toFloat()
    private var progressWidth = DimensionUtils.dpToPx(10).toFloat()
    private var diameter = 0
    private var centerX = 0f
    private var centerY = 0f
    private lateinit var arcBounds: RectF
    private lateinit var sweepGradient: SweepGradient
    private lateinit var rotateMatrix: Matrix
    private var toneColors: IntArray = intArrayOf(Color.GREEN, Color.YELLOW, Color.RED)
    /**
     * Current sweep of the progress arc in degrees, passed to drawArc in onDraw; written by
     * updateValue directly or on each animation frame.
     */
    private var progressAngle = 270f * 0
    private var previousAngle = 270f * 0
    private var currentValue = 0f
    private var maxValue = 20f
    /**
     * Canvas angles run clockwise from 3 o'clock, so 270 puts the arc's start at 12 o'clock.
     */
    private var startAngle = 270F
    private var totalAngle = 270F
    /**
     * Degrees per unit of value, set by setMaxValues as totalAngle / maxValue; with 270 degrees
     * and a max of 60 this is 4.5, so a value of 30 sweeps 135 degrees.
     */
    private var scale = 0f
    private lateinit var backArcPaint: Paint
    private lateinit var progressPaint: Paint
    private lateinit var drawFilter: PaintFlagsDrawFilter
    private lateinit var valuePaint: Paint
    private var textSize = DimensionUtils.dpToPx(20).toFloat()
    private var unitPaint: Paint? = null
    private var needTitle = false
    private lateinit var titlePaint: Paint
    private val titleTextSize = DimensionUtils.dpToPx(13).toFloat()
    private var title: String? = null
    private var isShowValue = false
    private var unit: String? = null
    private var isNeedUnit = false
    private var hintSize = DimensionUtils.dpToPx(15).toFloat()
    private var duration = 400
    private var animator: ValueAnimator? = null

    private var unusedIntA = 0
    private var unusedIntB = 0
    private var unusedPaint: Paint? = null

    /**
     * Reads no attributes, so every field keeps its initializer default, including the three-color
     * green, yellow, red gradient.
     */
    constructor(context: Context?) : super(context, null) {
        initPaints()
    }

    /**
     * obtainAttributes has to run before initPaints, because the paints copy widths and colors out
     * of the fields at creation time.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        obtainAttributes(context, attrs)
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        obtainAttributes(context, attrs)
        initPaints()
    }

    /*
        getAttributes,get the param of configured
     */
    private fun obtainAttributes(context: Context, attrs: AttributeSet?) {
        // Defaults here differ from the field initializers: a max of 60 and a current value of 30
        // instead of 20 and 0.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorArcProgressBar)
        val color = typedArray.getColor(R.styleable.ColorArcProgressBar_front_color1, Color.GREEN)
        // The second color falls back to the first, so setting only front_color1 gives a
        // single-colored arc.
        val color2 = typedArray.getColor(R.styleable.ColorArcProgressBar_front_color2, color)
        toneColors = intArrayOf(color, color2)
        totalAngle =
            typedArray.getInteger(R.styleable.ColorArcProgressBar_total_engle, 270).toFloat()
        // start angle of the arc
        startAngle = typedArray.getInteger(R.styleable.ColorArcProgressBar_start_angle, 270).toFloat()
        duration = typedArray.getInteger(R.styleable.ColorArcProgressBar_duration, 400)
        bgArcWidth = typedArray.getDimension(
            R.styleable.ColorArcProgressBar_back_width,
            DimensionUtils.dpToPx(2).toFloat()
        )
        progressWidth = typedArray.getDimension(
            R.styleable.ColorArcProgressBar_front_width,
            DimensionUtils.dpToPx(10).toFloat()
        )
        needTitle = typedArray.getBoolean(R.styleable.ColorArcProgressBar_is_need_title, false)
        isShowValue = typedArray.getBoolean(R.styleable.ColorArcProgressBar_is_show_value, false)
        isNeedUnit = typedArray.getBoolean(R.styleable.ColorArcProgressBar_is_need_unit, false)
        unit = typedArray.getString(R.styleable.ColorArcProgressBar_string_unit)
        title = typedArray.getString(R.styleable.ColorArcProgressBar_string_title)
        currentValue = typedArray.getFloat(R.styleable.ColorArcProgressBar_current_value, 30f)
        maxValue = typedArray.getFloat(R.styleable.ColorArcProgressBar_max_value, 60f)
        backArcColor =
            typedArray.getColor(R.styleable.ColorArcProgressBar_back_color, Color.GREEN)
        // onMeasure overwrites this diameter with one derived from the measured width.
        diameter = typedArray.getDimension(
            R.styleable.ColorArcProgressBar_arc_diameter,
            DimensionUtils.dpToPx(50).toFloat()
        ).toInt()
        // The max is set first so scale exists when the current value is clamped and turned into
        // an angle; with the defaults, 30 of 60 over 270 degrees yields 135 degrees.
        setMaxValues(maxValue)
        setCurrentValues(currentValue)
        typedArray.recycle()
    }


    /*
        UpdateValue,update the current value
     */
    private fun animateProgress(fromAngle: Float, toAngle: Float, durationMillis: Int) {
        // Listeners are removed before cancelling, so cancelling the previous animation does not
        // fire its end listener and report a stale value.
        animator?.removeAllListeners()
        animator?.cancel()
        animator = ValueAnimator.ofFloat(fromAngle, toAngle)
        animator?.duration = durationMillis.toLong()
        animator?.setTarget(progressAngle)
        animator?.addUpdateListener { animation ->
            progressAngle = animation.animatedValue as Float
            currentValue = progressAngle / scale
            invalidate()
        }
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                // start() is reported when the animation begins; the final value follows only in
                // the second listener at its end.
                progressListener?.start()
            }

            override fun onAnimationEnd(animator: Animator) {}

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}
        })
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                // Reports the value reached by the last frame, which equals the clamped target
                // when the animation runs to completion.
                progressListener?.onProgressChanged(currentValue, maxValue)
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}
        })
        animator?.start()
    }

    private var progressListener: ProgressListener? = null

    /**
     * set listener to know progress value change
     *
     * @param progressListener the listener of ProgressListener
     */
    fun setProgressListener(progressListener: ProgressListener?) {
        this.progressListener = progressListener
    }


    private fun setIsNeedTitle(isNeedTitle: Boolean) {
        this.needTitle = isNeedTitle
    }


    private fun setIsNeedUnit(isNeedUnit: Boolean) {
        this.isNeedUnit = isNeedUnit
    }

    fun setUnit(hintString: String?) {
        unit = hintString
        invalidate()
    }

    /*
        title the tittle to show
     */
    private fun setTitle(title: String?) {
        this.title = title
    }


    /*
        computeArcBounds,make the region where dial belong
     */
    fun computeArcBounds() {
        // The progress stroke is progressWidth / 2 wide, so insetting by progressWidth / 4 (half
        // that stroke) keeps its outer edge on the view edge; with width 300 and progressWidth 10,
        // diameter is 290, bounds run from 2.5 to 297.5 and the center is 150.
        arcBounds = RectF()
        arcBounds.top = progressWidth / 4
        arcBounds.left = progressWidth / 4
        arcBounds.right = diameter + progressWidth * 3 / 4f
        arcBounds.bottom = diameter + progressWidth * 3 / 4f
        centerX = (diameter + progressWidth) / 2
        centerY = (progressWidth + diameter) / 2
        // The gradient is rebuilt because its center must follow the new centerX and centerY.
        sweepGradient = SweepGradient(centerX, centerY, toneColors, null)
    }

    /*
        initPaints,initial Paints
         */
    fun initPaints() {
        backArcPaint = Paint()
        backArcPaint.run {
            isAntiAlias = true
            style = Paint.Style.STROKE
            // Both arcs are stroked at half of their configured widths.
            strokeWidth = bgArcWidth / 2
            color = backArcColor
            strokeCap = Paint.Cap.ROUND
        }
        progressPaint = Paint()
        progressPaint.run {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = progressWidth / 2
        }
        valuePaint = Paint()
        valuePaint.run {
            textSize = this@ColorArcProgressBar.textSize
            color = Color.BLACK
            textAlign = Paint.Align.CENTER
            typeface = Typeface.DEFAULT_BOLD
        }
        unitPaint = Paint()
        unitPaint?.run {
            textSize = hintSize
            color = Color.parseColor(defaultColor)
            textAlign = Paint.Align.CENTER
        }
        titlePaint = Paint()
        titlePaint.run {
            textSize = titleTextSize
            color = Color.parseColor(defaultColor)
            textAlign = Paint.Align.CENTER
        }

        // Adds anti-aliasing and bitmap filtering to everything drawn on the canvas during onDraw.
        drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // Centered at whatever centerX and centerY hold now, which is 0 before the first measure;
        // computeArcBounds replaces it with a correctly centered one.
        sweepGradient = SweepGradient(centerX, centerY, toneColors, null)
        rotateMatrix = Matrix()
    }

    /*
        onDraw,draw the dial of ColorArcProgressBar
         */
    override fun onDraw(canvas: Canvas) {
        canvas.drawFilter = drawFilter
        canvas.drawArc(
            arcBounds,
            startAngle,
            totalAngle,
            false,
            backArcPaint
        )

        // A SweepGradient starts its colors at 3 o'clock; rotating it 270 degrees about the center
        // moves that start to 12 o'clock, matching the default startAngle so the first color sits
        // at the arc's beginning.
        rotateMatrix.setRotate(270f, centerX, centerY)
        sweepGradient.setLocalMatrix(rotateMatrix)
        progressPaint.shader = sweepGradient
        canvas.drawArc(
            arcBounds,
            startAngle,
            progressAngle,
            false,
            progressPaint
        )

        //draw current value
        if (isShowValue) {
            // The value is rounded to a whole number using the default locale's formatting.
            val valueString = String.format("%.0f", currentValue)
            // All three text lines are offset from the center by fractions of the value text size:
            // value a third below, unit two-thirds below, title two-thirds above.
            canvas.drawText(valueString, centerX, centerY + textSize / 3, valuePaint)
        }

        //draw UnitText
        if (isNeedUnit) {
            // When isNeedUnit is true, unit must be non-null or the !! throws; the same holds for
            // title when needTitle is true.
            canvas.drawText(unit!!, centerX, centerY + 2 * textSize / 3, unitPaint!!)
        }
        //draw title
        if (needTitle) {
            canvas.drawText(title!!, centerX, centerY - 2 * textSize / 3, titlePaint)
        }
    }

    /*
        onMeasure,measure the view
         */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the width is used and the height spec is ignored, so the view is always square; a
        // width of 300 with progressWidth 10 gives a diameter of 290.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        diameter = (width - progressWidth).toInt()
        setMeasuredDimension(width, width)
        computeArcBounds()
    }

    /**
     * 更新弧上的值的动画
     * @param current Float
     * @param animated Boolean
     */
    fun updateValue(current: Float, animated: Boolean) {
        // Clamps to 0 to maxValue, so with a max of 60 an input of 75 becomes 60 and sweeps the
        // full 270 degrees. The animated path starts from the angle currently on screen, so an
        // interrupted animation continues from where it stood; the immediate path notifies the
        // listener at once.
        var cv = current
        if (cv > maxValue) cv = maxValue
        if (cv < 0) cv = 0f
        currentValue = cv
        previousAngle = progressAngle
        val oldAngle = previousAngle
        if (animated) {
            animateProgress(oldAngle, cv * scale, duration)
        } else {
            progressAngle = cv * scale
            invalidate()
            progressListener?.onProgressChanged(cv, maxValue)
        }
    }

    /*
        public method for use
     */
    /**
     * [others]
     * set Arc of Back Color default color is green
     *
     * @param color The Back Color of the Arc
     */
    fun setBackArcColor(color: Int) {
        backArcColor = color
        initPaints()
        invalidate()
    }

    /**
     * set ColorArcProgressBar's back_width.
     *
     * @param bgArcWidth width of the back arc
     */
    fun setBgArcWidth(bgArcWidth: Int) {
        // Takes pixels as given, unlike setDiameter, which converts from dp.
        this.bgArcWidth = bgArcWidth.toFloat()
        initPaints()
        computeArcBounds()
        requestLayout()
        invalidate()
    }

    /**
     * @param currentValues Current Progress Value that you want
     */
    fun setCurrentValues(currentValues: Float) {
        updateValue(currentValues, false)
    }

    /**
     * set ColorArcProgressBar's diameter(dp)
     *
     * @param diameter
     */
    fun setDiameter(diameter: Int) {
        // No redraw is requested, and the next onMeasure replaces this diameter with one derived
        // from the width.
        this.diameter = DimensionUtils.dpToPx(diameter)
        computeArcBounds()
    }

    /**
     * set Animator Duration
     *
     * @param duration
     */
    fun setDuration(duration: Int) {
        // Applies only to animations started after this call.
        this.duration = duration
    }

    /**
     * set the text size of the unit hint
     *
     * @param hintSize
     */
    fun setHintSize(hintSize: Int) {
        this.hintSize = hintSize.toFloat()
        unitPaint?.textSize = this.hintSize
        invalidate()
    }

    /**
     * set ColorArcProgressBar's maxValues Default value is 20
     *
     * @param maxValues The progress arc's maxValue
     */
    fun setMaxValues(maxValues: Float) {
        // The drawn angle is not recomputed here; the arc keeps its sweep until the next
        // updateValue.
        maxValue = maxValues
        scale = totalAngle / maxValue
    }

    /**
     * set ColorArcProgressBar's front_width.
     *
     * @param progressWidth width of the progress arc
     */
    fun setProgressWidth(progressWidth: Int) {
        // Besides the stroke, this changes the bounds inset and the diameter derived on the next
        // measure.
        this.progressWidth = progressWidth.toFloat()
        initPaints()
        computeArcBounds()
        requestLayout()
        invalidate()
    }

    /**
     * set value's textSize
     *
     * @param textSize
     */
    fun setTextSize(textSize: Int) {
        this.textSize = textSize.toFloat()
        // This size also positions the unit and title lines in onDraw.
        valuePaint.textSize = this.textSize
        invalidate()
    }

    /**
     * set ColorArcProgressBar's highlight gradual color. example code  .setToneColor(0xffFE6DA8,
     * 0xff576ED0, 0xff56B7E6, 0xff95F653, 0xffEAED53)
     *
     * @param colors highlight gradual 's color
     */
    fun setToneColor(vararg colors: Int) {
        // A single color is duplicated because a SweepGradient needs at least two colors; an empty
        // call changes nothing. The colors are copied into a new array.
        if (colors.isEmpty()) return
        if (colors.size == 1) {
            toneColors = intArrayOf(colors[0], colors[0])
            initPaints()
            invalidate()
            return
        }
        toneColors = IntArray(colors.size)
        for (index in colors.indices) {
            toneColors[index] = colors[index]
        }
        initPaints()
        invalidate()
    }

    /**
     * start() fires when an animated update begins; onProgressChanged fires after an immediate
     * update or when an animation ends.
     */
    interface ProgressListener {
        /**
         * call whenever the value change
         *
         * @param currentValue currentProgressValue
         * @param maxValue     ProgressMax Value
         */
        fun onProgressChanged(currentValue: Float, maxValue: Float)

        fun start()
    }
}
