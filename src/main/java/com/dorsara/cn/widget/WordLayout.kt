/*
 * Draws the components of one word model as a vertical stack of text rows, one row per component,
 * each centred or left-aligned. bindModel must run first. It fills words from the model's
 * component LiveData and observes them and the global display type, so any change remeasures. It
 * also wires the click-to-bubble behaviour. onMeasure picks each component's display config, then
 * records row sizes and texts and which rows are text or underline rows; onDraw walks those lists
 * to paint. A component's forceDisplayType picks its display type, falling back to
 * DisplayManager.display.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.lifecycle.LifecycleOwner
import app.course.model.DisplayManager
import app.japanese.words.WordDisplay
import app.japanese.words.WordViewModel
import app.theme.ViewEffect
import app.ui.util.dpIntToPx
import app.ui.util.dpToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.errorreport.BubblePopup
import app.errorreport.WordSegment
import com.dorsara.cn.R
import kotlin.math.max

/**
 * 1. 将词汇在界面中水平垂直居中
 */
class WordLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                           @AttrRes defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr, 0) {


    var words: MutableList<WordDisplay> = mutableListOf()
    var wcModel: WordViewModel? = null
    /**
     * Indexed by component position in both measure and draw, so only the first three components
     * can be non-ClickEffect rows; a text row at position three or later would go past this list.
     */
    private val wordPaints: MutableList<Paint> = mutableListOf(Paint(), Paint(), Paint())
    /**
     * Added above and below each text row's height in onMeasure; nothing in this class assigns it,
     * so it stays 0.
     */
    private var verticalPadding = 0

    /**
     * True when the bound word's type is 1; such a view gets no horizontal padding in its measured
     * width.
     */
    var punc: Boolean = false

    var isHighlighted = false

    var measureTime = 0

    /**
     * 布局对象 -》元素对象
     */
    fun bindModel(model: WordViewModel, clickable: Boolean = true, alignLeft: Boolean = false, underlineMode:Boolean = false) {
        // 增加margin
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
            val leftMargin = layoutParams.leftMargin
            val rightMargin = layoutParams.rightMargin
            // Raises each side margin to at least the model's padding and never lowers it:
            // leftMargin 4 with paddings[0] 8.6 becomes 8, while leftMargin 12 stays 12. Only
            // indices 0 and 2 are read.
            layoutParams.leftMargin = if (leftMargin < model.paddings[0].toInt()) model.paddings[0].toInt() else leftMargin
            layoutParams.rightMargin = if (rightMargin < model.paddings[2].toInt()) model.paddings[2].toInt() else rightMargin
        }

        this.alignLeft = alignLeft
        this.underlineMode = underlineMode

        wcModel = model
        val word = wcModel!!.word
        punc = word?.type == 1
        words.clear()
        // Each component LiveData must already hold a value or the !! throws; words keeps the
        // order of eachComponentVM, which every index lookup below relies on.
        model.eachComponentVM.forEach {
            words.add(it.value!!)
        }
        // 绑定元素的生命周期
        words.forEachIndexed{index, word ->
            val wcVM = model.eachComponentVM[index]
            // The context must be a LifecycleOwner or these casts throw; the observers follow that
            // owner's lifecycle.
            wcVM.observe(context as LifecycleOwner, { w ->
                requestLayout()

            })
        }
        // A new global display type can switch every row's config and size, so it forces a full
        // remeasure rather than just a redraw.
        DisplayManager.display.observe(context as LifecycleOwner) {
            requestLayout()
        }
        invalidate()
        if (clickable) {
            setOnClickListener {
                wcModel?.word?.run {
                    // Only type 0 words open the bubble; the WordSegment carries this view so the
                    // observer below can pick out its own events.
                    when (type) {
                        0 -> {
                            BubblePopup.bubbleData.value = WordSegment(this, this@WordLayout, false)
                        }
                    }
                }


            }
            // Shared LiveData: every bound layout sees each update, so it reacts only when the
            // event names this view, clearing the background once dismissed and showing the
            // highlight drawable otherwise.
            BubblePopup.bubbleData.observe(context as LifecycleOwner) {
                if (it.view == this) {
                    if (it.isDismissed()) {
                        setBackgroundColor(0)


                    } else {
                        setBackgroundResource(R.drawable.word_layout_bg)
                    }

                }
            }
        }
    }

    /**
     * Visits only text rows, in order, stacking them: currentTall is the running bottom edge and
     * lastTall the previous row's bottom. Colour and size are set again from the current config
     * before each row is drawn.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        var currentTall = 0F
        // 上一行底部的位置，当前行的基线从这里算起
        var lastTall = 0F
        textIndices.forEach {
            val word = words[it]
            val displayType = word.forceDisplayType ?: DisplayManager.display.value!!
            val settings = word.displayableSetting.displayConfigs
            val textDiaplayConfig = settings[displayType] ?: throw IllegalStateException("not implement releated displayType:$displayType")
            if (word.usingDefaultColor) {
                wordPaints[it].color = word.defaultColor!!
            } else {
                wordPaints[it].color = if (textDiaplayConfig.isColorUsingResId) {
                    context.getColorCompat(textDiaplayConfig.textColor)
                } else {
                    context.getThemeColor(textDiaplayConfig.textColor)
                }
            }
            wordPaints[it].isAntiAlias = true

            wordPaints[it].textSize = textDiaplayConfig.textSize.dpToPx().toFloat()



            val fmInt = wordPaints[it].fontMetricsInt

            // measuredWidth/2 is integer division before the float subtraction: width 101 and text
            // width 40 give 50 - 20 = 30.
            val left: Float = if (alignLeft) 0F else measuredWidth/2 - wordSizes[it].first/2
            val bottom = wordSizes[it].second

            currentTall += bottom
            // Row height equals the font's bottom minus top, so this reduces to lastTall + height
            // - descent: top -30, bottom 8, descent 7 give height 38 and a baseline 31 below the
            // row's top.
            val baseLineY = lastTall + (bottom* 0.5f - fmInt.descent + (fmInt.bottom - fmInt.top) * 0.5f)
            if (underlineMode) {
                // Draws a full-width line at the row's bottom edge instead of text; a lineIndices
                // entry that is a ClickEffect row gets no line, as this loop only visits
                // textIndices.
                if (lineIndices.contains(it)) {
                    canvas?.drawLine(
                        0f,
                        currentTall,
                        this.measuredWidth.toFloat(),
                        currentTall,
                        linePaint
                    )
                }
            } else {
                // Text appears only when the config's defaultOp equals a fresh PressEffect;
                // otherwise an empty string is drawn and the row's space stays blank.
                canvas?.drawText(if (textDiaplayConfig.defaultOp == ViewEffect.PressEffect()) {
                    wordTexts[it]
                } else {
                    ""
                }, left, baseLineY, wordPaints[it])
            }
            lastTall = currentTall
        }
    }



    /**
     * wordSizes and wordTexts hold one entry per component, by position; ClickEffect components
     * get a zero size.
     */
    private val wordSizes: MutableList<Pair<Float, Float>> = mutableListOf()
    private val wordTexts: MutableList<String> = mutableListOf()
    // 画线的位置
    private val lineIndices: MutableList<Int> = mutableListOf()
    /**
     * Positions of non-ClickEffect components, in order; only these rows take height and get
     * drawn.
     */
    private val textIndices: MutableList<Int> = mutableListOf()
    // A blank's line: at 1dp it lies half in each of two pixel rows and shows faint; 2dp is seen in full.
    var linePaint: Paint = Paint().apply {
        isAntiAlias = true
        strokeWidth = 2.dpIntToPx().toFloat()
    }
    var alignLeft = false
    var underlineMode = false

    var paddingHorizontal = 1.dpIntToPx()
    init {
        // Runs after linePaint's initializer, since property initializers and init blocks run in
        // declaration order.
        linePaint.color = context.getThemeColor(R.attr.colorThemePrimary)

    }

    /**
     * Clears and rebuilds every per-row list on each pass so they stay in step with words; onDraw
     * reads the lists from the latest measure.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {


        measureTime++
        wordSizes.clear()
        wordTexts.clear()
        textIndices.clear()
        lineIndices.clear()
        val wMode = MeasureSpec.getMode(widthMeasureSpec)
        val wireSize = MeasureSpec.getSize(widthMeasureSpec)
        val hMode = MeasureSpec.getMode(heightMeasureSpec)
        val hSize = MeasureSpec.getSize(heightMeasureSpec)

        var totalH = 0
        var maxW = 0

        words.forEachIndexed { index, word ->
            val displayType = word.forceDisplayType ?: DisplayManager.display.value!!
            val textDiaplayConfig = word.displayableSetting.displayConfigs[displayType]
                ?: throw IllegalStateException("not implement releated displayType:$displayType")
            // Recorded for any component, whether text or ClickEffect.
            if (textDiaplayConfig.needDrawLine) {
                lineIndices.add(index)
            }
            // ClickEffect components take no space: zero size, no height, and never drawn.
            if (textDiaplayConfig.defaultOp is ViewEffect.ClickEffect) {
                wordSizes.add(Pair(0f, 0f))
                wordTexts.add(word.text ?: "")
            } else {
                textIndices.add(index)
                wordPaints[index].color = if (word.usingDefaultColor) {
                    word.defaultColor!!
                } else {
                    if (textDiaplayConfig.isColorUsingResId) {
                        context.getColorCompat(textDiaplayConfig.textColor)
                    } else {
                        context.getThemeColor(textDiaplayConfig.textColor)
                    }
                }

                wordPaints[index].isAntiAlias = true

                wordPaints[index].textSize = textDiaplayConfig.textSize.dpToPx().toFloat()


                val top = wordPaints[index].fontMetricsInt.top
                val bottom = wordPaints[index].fontMetricsInt.bottom
                val width = wordPaints[index].measureText(word.text ?: "")
                // Height is the whole font box, bottom minus top, not just the glyph ink: top -30
                // and bottom 8 give 38.
                val height = bottom - top

                wordSizes.add(Pair(width, height.toFloat()))
                wordTexts.add(word.text ?: "")
                totalH += height + verticalPadding * 2
                maxW = max(maxW, width.toInt())
            }
        }

        // Under AT_MOST or UNSPECIFIED the content size is used: the widest row plus
        // paddingHorizontal on each side (none for punctuation), and the sum of row heights. Under
        // EXACTLY the given size is kept.
        setMeasuredDimension(
            if (wMode == MeasureSpec.AT_MOST || wMode == MeasureSpec.UNSPECIFIED) {
                maxW + if (punc) 0 else paddingHorizontal * 2
            } else wireSize, if (hMode == MeasureSpec.AT_MOST || hMode == MeasureSpec.UNSPECIFIED)
            totalH else hSize
        )
    }

    /**
     * Sets the forced type on each component in place, or clears it with null. This does not post
     * to the LiveData, so no observer fires; the new type shows on the next measure and draw.
     */
    fun applyForceDisplayType(forceDisplayType: Int?) {

        wcModel?.eachComponentVM?.forEach {
            it.value?.let {w ->
                w.forceDisplayType = forceDisplayType
            }
        }
    }

}
