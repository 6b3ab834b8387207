/*
 * Draws a circular-arc progress gauge: a thin background arc over the full sweep, a thicker
 * gradient-coloured arc whose sweep is the current value times valueScale degrees, and optional
 * value, unit and title text at the centre. Values arrive through setProgressValue, either
 * directly or from XML in applyAttributes. They are clamped to 0..maxValue, turned into an angle,
 * and either drawn at once or tweened by a ValueAnimator that also converts the angle back into
 * the displayed number. onMeasure sizes the view as a square from the width, and updateRect
 * derives the arc bounds, centre and gradient from that size.
 */
package app.ui.widget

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
import app.ui.util.dpIntToPx
import com.dorsara.cn.R

class ArcProgressBar : View {
    /**
     * Arc diameter in pixels, not counting the progress stroke; onMeasure sets it to the measured
     * width minus progressWidth, replacing any value from attributes or setDiameter.
     */
    private var diameter = 0
    /**
     * Arc centre, set by updateRect to half of diameter + progressWidth; both stay 0 until
     * updateRect first runs.
     */
    private var centerX = 0f
    private var centerY = 0f
    private var backArcPaint: Paint? = null
    private var progressPaint: Paint? = null
    private var valuePaint: Paint? = null
    private var unitPaint: Paint? = null
    private var extraPaint: Paint? = null
    private var titlePaint: Paint? = null
    private var arcRect: RectF? = null
    private var animator: ValueAnimator? = null
    private var drawFilter: PaintFlagsDrawFilter? = null
    private var sweepGradient: SweepGradient? = null
    private var rotateMatrix: Matrix? = null

    //角度相关
    /**
     * 圆弧开始的角度
     */
    private var startAngle = 270f
    /**
     * Full angle in degrees covered by the background arc, and by the progress arc at maxValue;
     * with the default 270, maxValue fills three quarters of the circle.
     */
    private var sweepAngle = 270f
    /**
     * Sweep in degrees of the progress arc as drawn right now; onDraw passes it straight to
     * drawArc, and new animations start from it.
     */
    private var animatedValue = 0f
    /**
     * Angle at which the latest animation started, copied from animatedValue so an interrupted
     * animation continues from the arc on screen.
     */
    private var lastValue = 0f
    private var reservedInt = 0
    private var reservedFlag = 0
    /**
     * Gradient colours for the progress arc, spread evenly around the whole circle by
     * SweepGradient; applyAttributes replaces this three-colour default with two colours from XML.
     */
    private var toneColors = intArrayOf(
        Color.GREEN,
        Color.YELLOW,
        Color.RED
    )

    private var maxValue = 20f
    private var currentValue = 0f

    /**
     * Defaults are converted from dp to pixels, while the setters below take pixel Ints directly,
     * except setDiameter.
     */
    private var bgArcWidth = dpIntToPx(2).toFloat()
    private var progressWidth = dpIntToPx(10).toFloat()
    private var textSize = dpIntToPx(20).toFloat()
    private var hintSize = dpIntToPx(15).toFloat()
    private val titleSize = dpIntToPx(13).toFloat()
    private var duration = 400
    private val hintColorHex = "#676767"
    private var backArcColor = 0
    private var title: String? = null
    private var unit: String? = null
    private var needTitle = false
    private var needUnit = false
    private var showValue = false
    /**
     * Degrees per unit of value, sweepAngle / maxValue; it stays 0 until setMaxValues runs, so
     * earlier values draw an empty arc. Example: 270 degrees over a max of 60 gives 4.5 degrees
     * per unit.
     */
    private var valueScale = 0f
    private var progressListener: ProgressListener? = null


    /**
     * Code-only constructor: no attributes are read, so setMaxValues must be called before
     * progress shows, and the back arc colour stays 0, fully transparent, until setBackArcColor.
     */
    constructor(context: Context?) : super(context, null) {
        initPaints()
    }

    private fun applyAttributes(
        context: Context,
        attrs: AttributeSet?
    ) {
        // Only front_color1 and front_color2 feed the gradient; front_color2 falls back to
        // front_color1, so giving one colour yields a solid arc.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ColorArcProgressBar
        )
        //initValues
        val color = typedArray.getColor(
            R.styleable.ColorArcProgressBar_front_color1,
            Color.GREEN
        )
        toneColors = intArrayOf(
            color, typedArray.getColor(
                R.styleable.ColorArcProgressBar_front_color2,
                color
            )
        )
        sweepAngle = typedArray.getInteger(
            R.styleable.ColorArcProgressBar_total_engle,
            270
        ).toFloat()
        startAngle = typedArray.getInteger(
            R.styleable.ColorArcProgressBar_start_angle,
            270
        ).toFloat()
        duration = typedArray.getInteger(
            R.styleable.ColorArcProgressBar_duration,
            400
        )
        bgArcWidth = typedArray.getDimension(
            R.styleable.ColorArcProgressBar_back_width,
            dpIntToPx(2).toFloat()
        )
        progressWidth = typedArray.getDimension(
            R.styleable.ColorArcProgressBar_front_width,
            dpIntToPx(10).toFloat()
        )
        needTitle = typedArray.getBoolean(
            R.styleable.ColorArcProgressBar_need_title,
            false
        )
        showValue = typedArray.getBoolean(
            R.styleable.ColorArcProgressBar_shown_value,
            false
        )
        needUnit = typedArray.getBoolean(
            R.styleable.ColorArcProgressBar_need_unit,
            false
        )
        unit = typedArray.getString(R.styleable.ColorArcProgressBar_unit)
        title = typedArray.getString(R.styleable.ColorArcProgressBar_back_title)
        currentValue = typedArray.getFloat(
            R.styleable.ColorArcProgressBar_current_value,
            30f
        )
        maxValue = typedArray.getFloat(
            R.styleable.ColorArcProgressBar_max_value,
            60f
        )
        backArcColor = typedArray.getColor(
            R.styleable.ColorArcProgressBar_back_color,
            Color.GREEN
        )
        diameter = typedArray.getDimension(
            R.styleable.ColorArcProgressBar_diameter,
            dpIntToPx(50).toFloat()
        ).toInt()
        // setMaxValues must run before setCurrentValues, which turns the value into an angle with
        // valueScale; sweepAngle is read above so the scale uses the XML angle. With defaults, 270
        // / 60 = 4.5, so the default value 30 draws a 135 degree arc.
        setMaxValues(maxValue)
        setCurrentValues(currentValue)
        typedArray.recycle()
    }

    private fun animateProgress(
        start: Float,
        end: Float,
        duration: Int
    ) {
        // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
        // would otherwise report progress for the superseded animation.
        animator?.removeAllListeners()
        animator?.cancel()
        // The tween runs in degrees, from the start angle to the target angle.
        animator = ValueAnimator.ofFloat(
            start,
            end
        )
        animator!!.duration = duration.toLong()
        animator!!.setTarget(animatedValue)
        animator!!.addUpdateListener { animation -> onAnimationUpdate(animation) }
        // The first listener reports the start to progressListener; the second reports completion
        // with currentValue, which the last update frame has already converted back from the final
        // angle.
        animator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) { progressListener?.start() }
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) { progressListener?.onProgressChanged(currentValue, maxValue) }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator!!.start()
    }

    private fun onAnimationUpdate(animation: ValueAnimator) {
        // Converts the angle back to a value so the centre text counts along with the arc; e.g. 90
        // degrees at 4.5 per unit shows 20.
        animatedValue = animation.animatedValue as Float
        currentValue = animatedValue / valueScale
        invalidate()
    }

    private fun setIsNeedTitle(isNeedTitle: Boolean) {
        needTitle = isNeedTitle
    }

    private fun setIsNeedUnit(isNeedUnit: Boolean) {
        needUnit = isNeedUnit
    }

    private fun setTitle(title: String?) {
        this.title = title
    }

    fun updateRect() {
        arcRect = RectF()
        // The rect is inset by progressWidth / 4, half the stroke width set in initPaints, so the
        // stroke's outer edge meets the sides of the (diameter + progressWidth) square. Example:
        // diameter 200 and progressWidth 20 give bounds 5..215, centre 110, and a 10 px stroke
        // spanning 0..220.
        arcRect!!.top = progressWidth / 4
        arcRect!!.left = progressWidth / 4
        arcRect!!.right = diameter + progressWidth * 3f / 4
        arcRect!!.bottom = diameter + progressWidth * 3f / 4
        centerX = (diameter + progressWidth) / 2f
        centerY = (diameter + progressWidth) / 2f
        // The gradient is rebuilt here because its centre is fixed when it is created, and
        // initPaints may have built it around 0,0.
        sweepGradient = SweepGradient(
            centerX, centerY, toneColors,
            null
        )
    }

    /**
     * Creates fresh paints from the current fields; the gradient built here uses the current
     * centre, which is right only once updateRect has run.
     */
    fun initPaints() {
        //创建画笔
        backArcPaint = Paint()
        backArcPaint!!.isAntiAlias = true
        backArcPaint!!.style = Paint.Style.STROKE
        // Strokes use half of the configured widths, which is why updateRect insets the arc by a
        // quarter.
        backArcPaint!!.strokeWidth = bgArcWidth / 2f
        backArcPaint!!.color = backArcColor
        backArcPaint!!.strokeCap = Paint.Cap.ROUND
        progressPaint = Paint()
        progressPaint!!.isAntiAlias = true
        progressPaint!!.style = Paint.Style.STROKE
        progressPaint!!.strokeCap = Paint.Cap.ROUND
        progressPaint!!.strokeWidth = progressWidth / 2f
        valuePaint = Paint()
        valuePaint!!.textSize = textSize
        // -0x1000000 is opaque black as an ARGB int.
        valuePaint!!.color = -0x1000000
        valuePaint!!.textAlign = Paint.Align.CENTER
        valuePaint!!.typeface = Typeface.DEFAULT_BOLD
        unitPaint = Paint()
        unitPaint!!.textSize = hintSize
        unitPaint!!.color = Color.parseColor(hintColorHex)
        unitPaint!!.textAlign = Paint.Align.CENTER
        titlePaint = Paint()
        titlePaint!!.textSize = titleSize
        titlePaint!!.color = Color.parseColor(hintColorHex)
        titlePaint!!.textAlign = Paint.Align.CENTER
        // Installed on the canvas in onDraw to enable anti-aliasing and bitmap filtering for every
        // draw call.
        drawFilter = PaintFlagsDrawFilter(
            0, Paint.ANTI_ALIAS_FLAG or
                    Paint.FILTER_BITMAP_FLAG
        )
        sweepGradient = SweepGradient(
            centerX, centerY, toneColors,
            null
        )
        rotateMatrix = Matrix()
    }

    fun setProgressValue(
        progress: Float,
        needAnim: Boolean
    ) {
        var progress = progress
        // Input is clamped to 0..maxValue; e.g. 75 with a max of 60 becomes 60 and draws the full
        // sweepAngle.
        if (progress > maxValue) {
            progress = maxValue
        }
        if (progress < 0) {
            progress = 0f
        }
        // currentValue takes the target at once, but during an animation onAnimationUpdate
        // overwrites it frame by frame.
        currentValue = progress
        lastValue = animatedValue
        if (needAnim) {
            animateProgress(
                lastValue,
                progress * valueScale,
                duration = duration
            )
        } else {
            // Without animation the arc jumps to the target angle and the listener fires
            // immediately, with no start() call.
            animatedValue = progress * valueScale
            invalidate()
            progressListener?.onProgressChanged(progress, maxValue)
        }
    }

    fun setProgressListener(listener: ProgressListener?) {
        progressListener = listener
    }

    public override fun onDraw(
        canvas: Canvas
    ) {
        canvas.drawFilter = drawFilter
        //圆弧
        canvas.drawArc(
            arcRect!!,
            startAngle,
            sweepAngle,
            false,
            backArcPaint!!
        )
        // Rotating the gradient 270 degrees about the centre moves its first colour from 3 o'clock
        // to 12 o'clock, matching the default startAngle of 270, so the progress arc begins with
        // toneColors[0].
        rotateMatrix!!.setRotate(
            270f,
            centerX, centerY
        )
        sweepGradient!!.setLocalMatrix(rotateMatrix)
        progressPaint!!.shader = sweepGradient
        // The progress arc shares the background arc's bounds and start angle; only its sweep,
        // animatedValue, differs.
        canvas.drawArc(
            arcRect!!,
            startAngle,
            animatedValue,
            false,
            progressPaint!!
        )
        //中间字体
        if (showValue) {
            // The value is rounded to a whole number, e.g. 19.6 shows as 20.
            val text = String.format("%.0f", currentValue)
            canvas.drawText(
                text,
                centerX,
                centerY + textSize / 3,
                valuePaint!!
            )
        }
        // Unit and title are drawn only when their flags are set, at fixed fractions of textSize
        // below and above the centre, so changing textSize moves them too.
        if (needUnit) {
            canvas.drawText(
                unit!!,
                centerX,
                centerY + textSize * 2 / 3,
                unitPaint!!
            )
        }
        if (needTitle) {
            canvas.drawText(
                title!!,
                centerX,
                centerY - textSize * 2 / 3,
                titlePaint!!
            )
        }
    }

    public override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // Only the width is used: the view measures as a square of that width, whatever the height
        // spec or measure mode says.
        val size = MeasureSpec.getSize(
            widthMeasureSpec
        )
        // Leaving out progressWidth lets the arc plus its stroke fill the square exactly.
        diameter = (size - progressWidth).toInt()
        setMeasuredDimension(
            size,
            size
        )
        updateRect()
    }

    fun setBackArcColor(
        backArcColor: Int
    ) {
        this.backArcColor = backArcColor
        // initPaints rebuilds the paints so the new colour reaches the background paint.
        initPaints()
        invalidate()
    }

    fun setBgArcWidth(
        bgArcWidth: Int
    ) {
        // The value is in pixels, and the background paint strokes half of it.
        this.bgArcWidth = bgArcWidth.toFloat()
        initPaints()
        updateRect()
        requestLayout()
        invalidate()
    }

    fun setCurrentValues(
        currentValues: Float
    ) {
        setProgressValue(currentValues, false)
    }

    fun setDiameter(
        diameter: Int
    ) {
        // The only setter that converts from dp; the next onMeasure replaces this diameter with
        // one derived from the measured width.
        this.diameter = dpIntToPx(diameter)
        updateRect()
    }

    fun setDuration(
        duration: Int
    ) {
        this.duration = duration
    }

    /**
     * Sets the unit hint's text size and redraws.
     */
    fun setHintSize(
        hintSize: Int
    ) {
        this.hintSize = hintSize.toFloat()
        unitPaint?.textSize = this.hintSize
        invalidate()
    }

    fun setMaxValues(
        maxValues: Float
    ) {
        // The current arc is not rescaled or redrawn here; the new scale applies from the next
        // setProgressValue call.
        maxValue = maxValues
        valueScale = sweepAngle / maxValues
    }

    fun setProgressWidth(
        progressWidth: Int
    ) {
        this.progressWidth = progressWidth.toFloat()
        // A width change affects the stroke, the arc inset and the measured diameter, so paints,
        // rect and layout are all redone.
        initPaints()
        updateRect()
        requestLayout()
        invalidate()
    }

    fun setTextSize(
        textSize: Int
    ) {
        this.textSize = textSize.toFloat()
        // Only the value paint takes the new size; unit and title keep their sizes, though their
        // offsets in onDraw follow textSize.
        valuePaint!!.textSize = this.textSize
        invalidate()
    }

    fun setToneColor(
        vararg toneColors: Int
    ) {
        // An empty call is ignored and a single colour is doubled, since SweepGradient needs at
        // least two colours; longer lists are copied into a new array.
        if (toneColors.isEmpty()) return
        else if (toneColors.size == 1) {
            this.toneColors = intArrayOf(
                toneColors[0],
                toneColors[0]
            )
            initPaints()
            invalidate()
            return
        }
        this.toneColors = IntArray(toneColors.size)
        for (i in toneColors.indices) {
            this.toneColors[i] = toneColors[i]
        }
        initPaints()
        invalidate()
    }

    fun setUnit(
        hintString: String?
    ) {
        unit = hintString
        invalidate()
    }

    /**
     * Callbacks from setProgressValue: start() only for animated changes, onProgressChanged when
     * the animation ends or at once for non-animated ones.
     */
    interface ProgressListener {
        /**
         * 动画开始回调
         */
        fun start()

        /**
         * 进度更新完成回调
         * @param currentValue 当前进度值
         * @param maxValue 最大进度值
         */
        fun onProgressChanged(
            currentValue: Float,
            maxValue: Float
        )
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs, 0) {
        // applyAttributes runs before initPaints so the paints pick up the widths and back colour
        // read from XML.
        applyAttributes(context, attrs)
        initPaints()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        applyAttributes(context, attrs)
        initPaints()
    }
}
