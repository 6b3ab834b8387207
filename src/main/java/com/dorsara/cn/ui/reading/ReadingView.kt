/*
 * Lays out and draws a reading passage as one custom view: a list of ReadingItem entries (word
 * tokens in several styles, titles, translations and images) is positioned in onMeasure and
 * painted in draw. setSimpleData stores the items and requests layout. measureContent then
 * measures up to three text lines per item and places each item with placeItem and
 * placeItemOnNewLine through shared Ref counters, writing rect and textWidthDemesions back into
 * the item; in simple mode it also records a background rectangle per block in segmentToBlockAera.
 * draw, the gesture handlers and the segment lookups read those rects, so they only hold real
 * positions after a measure pass. Highlight, background, translation visibility and underline
 * state live in fields that public setters change before invalidating, and taps and long presses
 * are reported through callbacks.
 */
package com.dorsara.cn.ui.reading

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.annotation.AttrRes
import app.course.model.DisplayManager
import app.course.model.WordItem
import app.reading.quiz.TextDisplayHelper
import app.theme.ThemeColor
import app.datasync.SettingsKeys
import app.ui.util.dpIntToPx
import app.ui.util.dpToPx
import app.ui.util.getColorCompat
import app.ui.util.getScreenSize
import app.ui.util.getThemeColor
import app.ui.util.withAlpha
import app.util.SingleLiveEvent
import app.errorreport.FuriganaRenderer
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.ui.reading.ReadingView.ReadingItem.Companion.TYPE_FIVE
import com.dorsara.cn.ui.reading.ReadingView.ReadingItem.Companion.TYPE_FOUR
import com.dorsara.cn.ui.reading.ReadingView.ReadingItem.Companion.TYPE_ONE
import com.dorsara.cn.ui.reading.ReadingView.ReadingItem.Companion.TYPE_SIX
import com.dorsara.cn.ui.reading.ReadingView.ReadingItem.Companion.TYPE_THREE
import com.dorsara.cn.ui.reading.ReadingView.ReadingItem.Companion.TYPE_TWO
import com.dorsara.cn.ui.reading.ReadingView.ReadingItem.Companion.TYPE_ZERO
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * The view is its own GestureDetector listener: onTouchEvent hands every event to gestureDetector,
 * which calls onSingleTapUp and onLongPress below.
 */
class ReadingView : View, GestureDetector.OnGestureListener {

    /**
     * Replaces the items and switches mode. Only the first call made in simple mode gathers the
     * segmentIds of TYPE_FIVE items and marks them all visible; later calls leave both translation
     * sets as they are. Simple mode uses a 42dp left padding against 15dp otherwise, with a 21dp
     * right padding in both.
     */
    fun setSimpleData(simple: Boolean, data: List<ReadingItem>) {
        this.simpleReadingMode = simple
        if (simple) {
            if (firstTimeSetDataInSimpleMode) {
                firstTimeSetDataInSimpleMode = false
                allTransSegmentIds.clear()
                showTransSegmentIds.clear()
                data.forEach {
                    if (it.type == TYPE_FIVE) {
                        allTransSegmentIds.add(it.segmentId)

                    }
                }
                showTransSegmentIds.addAll(allTransSegmentIds)
            }
            setPadding(dpIntToPx(42), 0, dpIntToPx(21), 0)
        } else {
            setPadding(dpIntToPx(15), 0, dpIntToPx(21), 0)

        }
        rectInfo.clear()
        rectInfo.addAll(data)
        // Item positions are computed only in onMeasure, so until this layout pass runs the new
        // items keep whatever rect they already had.
        requestLayout()
    }

    /**
     * Selects the block background drawn in simple mode. The rect comes from segmentToBlockAera as
     * filled by the last measure; an id with no entry leaves the rect null so nothing is drawn,
     * and measureContent looks the id up again after each layout so the fill follows a reflow.
     */
    fun updateShowBgBlock(blockId: String?) {
        this.showBgBlockWithSameSegmentId = blockId
        if (blockId != null) {
            showBgBlockRect = segmentToBlockAera[blockId]
        } else {
            showBgBlockRect = null
        }
        invalidate()
    }

    /**
     * Same lookup as updateShowBgBlock for a second, independent block background; draw fills both
     * with bgPaint, so two ids give two filled rects.
     */
    fun updateShowPlayingBgBlock(blockId: String?) {
        this.showPlayingBgBlockWithSameSegmentId = blockId
        if (blockId != null) {
            showPlayingBgBlockRect = segmentToBlockAera[blockId]
        } else {
            showPlayingBgBlockRect = null
        }
        invalidate()
    }

    /**
     * Names the segment whose items get a bgPaint fill in drawBackground; this match takes
     * precedence over the uid highlight of the same item.
     */
    fun refreshShowBgSegment(segmentId: String?) {
        showBgSegmentId = segmentId
        invalidate()
    }

    /**
     * Items whose segmentId equals this id are drawn with recolored copies of their paints chosen
     * by choosePaint.
     */
    fun refreshShowWordHighlight(id: String?) {
        this.showWordHighlightSegmentId = id
        invalidate()
    }

    fun applyTextSizes(size: Int = DisplayManager.display.value ?: 0) {
        applyTextStyle(0f, size, secondaryStyle, bluePaint)
        applyTextStyle(0f, size, primaryStyle, primaryPaint)
        applyTextStyle(0f, size, tertiaryStyle, secondaryPaint)
        applyTextStyle(0f, size, quinaryStyle, boldPaint2)
        applyTextStyle(0f, size, quaternaryStyle, boldPaint1)
        applyTextStyle(0f, size, senaryStyle, boldPaint3)
        applyTextStyle(0f, size, octonaryStyle, boldPaint5)
        applyTextStyle(0f, size, septenaryStyle, boldPaint4)
        applyTextStyle(0f, size, nonaryStyle, boldPaint6)
        requestLayout()
    }

    /**
     * Recolors only the three paints of types 0 and 1; the bold paints of types 3 and 4 keep their
     * style colors. A later applyTextSizes call resets these colors from the style tables, so this
     * must run after it for the color to stay.
     */
    fun setTextColor(color: Int) {
        ignoreWordSelfColor = true
        secondaryPaint.color = color
        bluePaint.color = color
        primaryPaint.color = color
        invalidate()

    }

    /**
     * 20dp vertical gap used mostly where the kind of line changes or a forced break occurs;
     * assigned in the constructor body.
     */
    val generalLineSpace: Int

    /**
     * 10dp vertical gap used between consecutive word lines of a passage.
     */
    val normalContentLineSpace: Int

    /**
     * segmentIds of the TYPE_FIVE translation items gathered by setSimpleData; compared with
     * showTransSegmentIds to tell when no translation is hidden any more.
     */
    val allTransSegmentIds = mutableSetOf<String>()

    /**
     * segmentIds whose translation is currently visible; drawSubText masks any translation whose
     * id is missing here. Taps and long presses add to it and setShowAllTransDisplay resets it.
     */
    val showTransSegmentIds = mutableSetOf<String>()

    /**
     * Holds the last setShowAllTransDisplay argument and also turns true when reveals leave no
     * gathered translation hidden.
     */
    var showAllTrans = true

    /**
     * Selects simple-mode padding, spacing rules, block backgrounds and block-based long-press hit
     * testing; set by setSimpleData.
     */
    var simpleReadingMode = true

    /**
     * Block background rectangles keyed by blockIndexStandforSegmentId, cleared and rebuilt on
     * each simple-mode measure. mutableMapOf keeps insertion order, which here is layout order,
     * and findSegmentIdAtTop relies on that order.
     */
    val segmentToBlockAera = mutableMapOf<String, Rect>()

    /**
     * Guards the one-time translation setup in setSimpleData.
     */
    var firstTimeSetDataInSimpleMode = true

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * In a class without a primary constructor Kotlin runs every property initializer before this
     * body, so the paints and styles used by applyTextSizes already exist; the vals dashLinePaint,
     * normalPaint and the two line spaces are assigned here.
     */
    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
        applyTextSizes()
        normalContentLineSpace = dpIntToPx(10)
        generalLineSpace = dpIntToPx(20)
        // Dashed 1dp stroke with 2dp dashes and 3dp gaps in the primary color, returned by
        // getLinePaint for line code -1.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = getColorCompat(context, R.color.colorPrimary_white)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dpIntToPx(1).toFloat()
        paint.pathEffect = DashPathEffect(floatArrayOf(dpIntToPx(2).toFloat(), dpIntToPx(3).toFloat()), 0f)
        this.dashLinePaint = paint

        // Solid 1dp stroke whose color getLinePaint sets on each call.
        val paint2 = Paint(Paint.ANTI_ALIAS_FLAG)
        paint2.style = Paint.Style.STROKE
        paint2.strokeWidth = dpIntToPx(1).toFloat()
        this.normalPaint = paint2
    }

    /**
     * Master switch for underlines; setLineTypes sets it together with supportLineType, the line
     * codes that may be drawn.
     */
    var canDrawLine = true
    var supportLineType: MutableList<Int> = mutableListOf()
    /**
     * Items in layout order. onMeasure writes rect and textWidthDemesions into each of them, and
     * drawing, hit testing and the segment lookups read those fields.
     */
    var rectInfo: MutableList<ReadingItem> = ArrayList()
    /**
     * Left indent added when an item with indentation starts a new line.
     */
    private val indentWidth = dpIntToPx(27)
    /**
     * Image items are laid out as a fixed 320dp by 180dp box whatever the bitmap size; drawImage
     * scales the bitmap into that box.
     */
    private val contentWidth = dpIntToPx(320)
    private val imageHeight = dpIntToPx(180)
    /**
     * Fed every touch event by onTouchEvent; calls back into the OnGestureListener methods of this
     * view.
     */
    private val gestureDetector = GestureDetector(context, this)
    private val primaryPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bluePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val secondaryPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Fill for segment, uid and block backgrounds, also passed to drawBitmap; its color comes from
     * SettingsKeys.pickByTheme between two color resources.
     */
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = getColorCompat(
            context,
            SettingsKeys.pickByTheme(
                R.color.colorPrimaryHolo_white,
                R.color.colorTextPrimary_white
            )
        )
    }
    /**
     * Uid highlight fill, used in simple mode only: one theme choice is the primary color at 20%
     * alpha, the other a fixed color.
     */
    private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = SettingsKeys.pickByTheme(
            getColorCompat(context, R.color.colorPrimary_white).withAlpha(0.2f),
            Color.parseColor("#333333")
        )
    }

    var ignoreWordSelfColor = false
    /**
     * boldPaint1 to boldPaint3 draw the three lines of type 3 and boldPaint4 to boldPaint6 those
     * of type 4; their sizes and colors come from applyTextSizes.
     */
    private val boldPaint1 = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isFakeBoldText = true
        typeface = Typeface.DEFAULT_BOLD
    }
    private val boldPaint2 = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isFakeBoldText = true
        typeface = Typeface.DEFAULT_BOLD
    }
    private val boldPaint3 = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isFakeBoldText = true
        typeface = Typeface.DEFAULT_BOLD
    }

    private val boldPaint4 = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isFakeBoldText = true
        typeface = Typeface.DEFAULT_BOLD
    }
    private val boldPaint5 = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isFakeBoldText = true
        typeface = Typeface.DEFAULT_BOLD
    }
    private val boldPaint6 = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isFakeBoldText = true
        typeface = Typeface.DEFAULT_BOLD
    }
    /**
     * Paint for titles and for any type paintFor does not list: 18dp, slanted by textSkewX, in
     * colorTextThird.
     */
    private val mainTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = dpIntToPx(18).toFloat()
        color = getThemeColor(context, R.attr.colorTextThird)
        textSkewX = -0.3f
    }
    /**
     * Paint for TYPE_FIVE translation text, 16dp, also used to wrap it when measuring.
     */
    private val subTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = dpIntToPx(16).toFloat()
        color = getThemeColor(context, R.attr.colorTextThird)
    }
    private val primaryStyle = DisplayStyle(
        mapOf(
            3 to 24f, 4 to 22f, 5 to 12f, 6 to 12f,
            7 to 22f, 9 to 22f, 8 to 22f,
        ), mapOf(
            3 to getThemeColor(context, R.attr.colorTextPrimary),
            4 to getThemeColor(context, R.attr.colorTextPrimary),
            5 to getThemeColor(context, R.attr.colorTextSecondary),
            6 to getThemeColor(context, R.attr.colorTextSecondary),
            7 to getThemeColor(context, R.attr.colorTextPrimary),
            9 to getThemeColor(context, R.attr.colorTextPrimary),
            8 to getThemeColor(context, R.attr.colorTextPrimary),
        )
    )
    private val secondaryStyle = DisplayStyle(
        mapOf(
            3 to 12f, 4 to 0f, 5 to 22f, 6 to 22f, 7 to 0f,
            9 to 12f, 8 to 0f,
        ), mapOf(
            3 to getThemeColor(context, R.attr.colorTextSecondary),
            4 to getThemeColor(context, R.attr.colorTextPrimary),
            5 to getThemeColor(context, R.attr.colorTextPrimary),
            6 to getThemeColor(context, R.attr.colorTextPrimary),
            7 to getThemeColor(context, R.attr.colorTextPrimary),
            9 to getThemeColor(context, R.attr.colorTextSecondary),
            8 to getThemeColor(context, R.attr.colorTextPrimary),
        )
    )
    private val tertiaryStyle = DisplayStyle(
        mapOf(
            3 to 0f, 4 to 0f, 5 to 12f, 6 to 0f, 7 to 0f,
            9 to 0f, 8 to 0f,
        ), mapOf(
            3 to getThemeColor(context, R.attr.colorTextSecondary),
            4 to getThemeColor(context, R.attr.colorTextPrimary),
            5 to getThemeColor(context, R.attr.colorTextSecondary),
            6 to getThemeColor(context, R.attr.colorTextSecondary),
            7 to getThemeColor(context, R.attr.colorTextPrimary),
            9 to getThemeColor(context, R.attr.colorTextSecondary),
            8 to getThemeColor(context, R.attr.colorTextSecondary),
        )
    )
    private val quaternaryStyle = DisplayStyle(
        mapOf(
            3 to 30f, 4 to 30f, 5 to 14f, 6 to 14f,
            7 to 30f, 9 to 30f, 8 to 30f,
        ), mapOf(
            3 to getThemeColor(context, R.attr.colorTextPrimary),
            4 to getThemeColor(context, R.attr.colorTextPrimary),
            5 to getThemeColor(context, R.attr.colorTextSecondary),
            6 to getThemeColor(context, R.attr.colorTextSecondary),
            7 to getThemeColor(context, R.attr.colorTextPrimary),
            9 to getThemeColor(context, R.attr.colorTextPrimary),
            8 to getThemeColor(context, R.attr.colorTextPrimary),
        )
    )
    private val quinaryStyle = DisplayStyle(
        mapOf(
            3 to 14f, 4 to 0f, 5 to 30f, 6 to 30f, 7 to 0f,
            9 to 14f, 8 to 0f,
        ), mapOf(
            3 to getThemeColor(context, R.attr.colorTextSecondary),
            4 to getThemeColor(context, R.attr.colorTextPrimary),
            5 to getThemeColor(context, R.attr.colorTextPrimary),
            6 to getThemeColor(context, R.attr.colorTextPrimary),
            7 to getThemeColor(context, R.attr.colorTextPrimary),
            9 to getThemeColor(context, R.attr.colorTextSecondary),
            8 to getThemeColor(context, R.attr.colorTextPrimary),
        )
    )
    private val senaryStyle = DisplayStyle(
        mapOf(
            3 to 0f, 4 to 0f, 5 to 14f, 6 to 0f, 7 to 0f,
            9 to 0f, 8 to 0f,
        ), mapOf(
            3 to getThemeColor(context, R.attr.colorTextSecondary),
            4 to getThemeColor(context, R.attr.colorTextPrimary),
            5 to getThemeColor(context, R.attr.colorTextSecondary),
            6 to getThemeColor(context, R.attr.colorTextSecondary),
            7 to getThemeColor(context, R.attr.colorTextPrimary),
            9 to getThemeColor(context, R.attr.colorTextSecondary),
            8 to getThemeColor(context, R.attr.colorTextPrimary),
        )
    )
    private val septenaryStyle = DisplayStyle(
        mapOf(
            3 to 22f, 4 to 22f, 5 to 12f, 6 to 12f,
            7 to 22f, 9 to 22f, 8 to 22f,
        ), mapOf(
            3 to getThemeColor(context, R.attr.colorTextPrimary),
            4 to getThemeColor(context, R.attr.colorTextPrimary),
            5 to getThemeColor(context, R.attr.colorTextSecondary),
            6 to getThemeColor(context, R.attr.colorTextSecondary),
            7 to getThemeColor(context, R.attr.colorTextPrimary),
            9 to getThemeColor(context, R.attr.colorThemePrimary),
            8 to getThemeColor(context, R.attr.colorTextPrimary),
        )
    )
    private val octonaryStyle = DisplayStyle(
        mapOf(
            3 to 12f, 4 to 0f, 5 to 22f, 6 to 22f,
            7 to 0f, 9 to 12f, 8 to 0f,
        ), mapOf(
            3 to getThemeColor(context, R.attr.colorTextSecondary),
            4 to getThemeColor(context, R.attr.colorTextPrimary),
            5 to getThemeColor(context, R.attr.colorTextPrimary),
            6 to getThemeColor(context, R.attr.colorTextPrimary),
            7 to getThemeColor(context, R.attr.colorTextPrimary),
            9 to getThemeColor(context, R.attr.colorTextSecondary),
            8 to getThemeColor(context, R.attr.colorTextPrimary),
        )
    )
    private val nonaryStyle = DisplayStyle(
        mapOf(
            3 to 0f, 4 to 0f, 5 to 12f, 6 to 0f, 7 to 0f,
            9 to 0f, 8 to 0f,
        ), mapOf(
            3 to getThemeColor(context, R.attr.colorTextSecondary),
            4 to getThemeColor(context, R.attr.colorTextPrimary),
            5 to getThemeColor(context, R.attr.colorTextSecondary),
            6 to getThemeColor(context, R.attr.colorTextSecondary),
            7 to getThemeColor(context, R.attr.colorTextPrimary),
            9 to getThemeColor(context, R.attr.colorTextSecondary),
            8 to getThemeColor(context, R.attr.colorTextPrimary),
        )
    )

    /**
     * segmentId whose items get a background fill; see refreshShowBgSegment.
     */
    var showBgSegmentId: String? = null

    /**
     * uid of the item given a highlight fill; set through setHighlight.
     */
    var hightlightUid: String? = null

    var showWordHighlightSegmentId: String? = null

    /**
     * When true, measureContent shifts each laid-out line sideways so it is centered in the
     * measured width.
     */
    var alignCenter = false

    /**
     * Block id asked for by updateShowBgBlock, kept so its rect can be looked up again after each
     * measure.
     */
    var showBgBlockWithSameSegmentId: String? = null

    private var showBgBlockRect: Rect? = null

    /**
     * Block id asked for by updateShowPlayingBgBlock, re-resolved after each measure like the one
     * above.
     */
    var showPlayingBgBlockWithSameSegmentId: String? = null

    private var showPlayingBgBlockRect: Rect? = null

    /**
     * Run when a tap or long press leaves no gathered translation hidden.
     */
    var onAllTransDisplayedCallback: (() -> Unit)? = null

    /**
     * Called from onSingleTapUp with isLongTab false, the hit item's segmentId (or null for the
     * ids role, null and mothertone), and the hit item.
     */
    var onClickCallback: ((isLongTab: Boolean, wordId: String?, item: ReadingItem) -> Unit)? = null

    /**
     * Receives, in simple mode, a placeholder item per hit block carrying the block key as
     * segmentId; in normal mode, all word items of the pressed segment.
     */
    var onLongPressCallback: ((List<ReadingItem>) -> Unit)? = null

    /**
     * Receives ACTION_UP or ACTION_CANCEL when an active long press ends.
     */
    var onLongPressDismissCallback: ((action: Int) -> Unit)? = null
    /**
     * True while a long press is active; cleared on ACTION_UP or ACTION_CANCEL.
     */
    var longPressOn = false

    /**
     * Stores the uid read by drawBackground and redraws.
     */
    fun setHighlight(uid: String?) {
        hightlightUid = uid
        invalidate()
    }

    /**
     * Paints in a fixed order: the block backgrounds (simple mode only), then for each item its
     * own fill followed by its content, so text sits above its own fill and later items can cover
     * earlier ones.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (simpleReadingMode) {
            showBgBlockRect?.let {
                canvas.drawRect(it, bgPaint)
            }
            showPlayingBgBlockRect?.let {
                canvas.drawRect(it, bgPaint)
            }
        }
        // Dispatch by type: TYPE_TWO titles, TYPE_SIX images, TYPE_FIVE translations, and every
        // other type as a stacked word of up to three lines.
        rectInfo.forEach {
            // not draw bg for title_text and image
            if (!listOf(TYPE_TWO, TYPE_SIX).contains(it.type)) {
                drawBackground(canvas, it)
            }
            if (it.type == TYPE_TWO) {
                drawTitleText(canvas, it)
            } else if (it.type == TYPE_SIX) {
                drawImage(canvas, it)
            } else if (it.type == TYPE_FIVE) {
                drawSubText(canvas, it)
            } else {
                drawWords(canvas, it)
            }

        }
    }

    /**
     * Returns whether a fill was drawn. Translations never get one; a segment match wins over a
     * uid match, and the uid fill uses highlightPaint only in simple mode.
     */
    private fun drawBackground(canvas: Canvas, item: ReadingItem): Boolean {
        if (item.type == TYPE_FIVE) {
            return false
        }
        if (item.segmentId == showBgSegmentId) {
            canvas.drawRect(item.rect, bgPaint)
            return true
        }
        if (item.uid == hightlightUid) {
            canvas.drawRect(item.rect, if (simpleReadingMode) highlightPaint else bgPaint)
            return true
        }
        return false
    }

    /**
     * payload is read as a file path and decoded again on every draw; a file that does not decode
     * draws nothing. The whole bitmap is scaled into a box centered on screenWidth instead of the
     * item rect: with a 1080px screen and a 960px contentWidth, left is 60 and right 1020, while
     * top and bottom come from the item rect.
     */
    private fun drawImage(canvas: Canvas, it: ReadingItem) {
        val bitmap = BitmapFactory.decodeFile(it.payload as String) ?: return
        val sourceRect = Rect()
        sourceRect.apply {
            left = 0
            top = 0
            right = bitmap.width
            bottom = bitmap.height
        }
        val destRect = Rect()
        destRect.apply {
            left = ((screenWidth - contentWidth) * 0.5f).roundToInt()
            top = it.rect.top
            right = left + contentWidth
            bottom = it.rect.bottom
        }
        canvas.drawBitmap(bitmap, sourceRect, destRect, bgPaint)
    }

    /**
     * Wraps the title with a StaticLayout as wide as the screen minus both paddings, the same
     * width measureContent used to reserve its height, and draws it at the left padding and the
     * item's top. If the two widths differ, the drawn height no longer matches the reserved one.
     */
    private fun drawTitleText(canvas: Canvas, it: ReadingItem) {
        canvas.save()
        val content = it.payload as String
        val text =
            StaticLayout(
                content, mainTextPaint,
                context.getScreenSize().x - paddingLeft - paddingRight, Layout.Alignment.ALIGN_NORMAL, 1.0f,
                0.0f, false
            )
        val offsetX = paddingLeft * 1f
        val offsetY = it.rect.top * 1f
        canvas.translate(offsetX, offsetY)
        text.draw(canvas)
        canvas.restore()
    }

    /**
     * Draws up to three stacked lines from the WordItem payload: reading text, question text and
     * getDisplayRomaji3 text. Sizes come from textWidthDemesions, stored by placeItem in the order
     * measureContent measured them, so these calls must stay the same ones used by
     * supperscriptContent, mainContent and subscriptContent.
     */
    private fun drawWords(canvas: Canvas, it: ReadingItem) {


        val isText = it.type == TYPE_ONE
        val highlight = it.segmentId == showWordHighlightSegmentId
        // The literal segmentId role marks items drawn in colorBlue and skipped by long press and
        // findSegmentIdAtTop.
        val isRole = it.segmentId == "role"
        var heightUsed = 0f
        // choosePaint may return a recolored copy; size and typeface stay those of paintFor, so
        // the drawn text matches its measurement.
        val firstP = choosePaint(isRole, highlight, 0, it.type)
        val secondP = choosePaint(isRole, highlight, 1, it.type)
        val thrP = choosePaint(isRole, highlight, 2, it.type)
        val firstSize = it.textWidthDemesions?.get(0)
        if (firstSize != null) {
            val content = TextDisplayHelper.getReadingText(context, it.payload as WordItem)
            if (content != null) {
                val contentWidth = firstSize.first
                val contentHeight = firstSize.second
                // Baseline is the item top plus the heights of the lines above plus this line's
                // height minus the descent. TYPE_ONE text starts at the rect's left edge; other
                // types are centered, e.g. a 100px rect with 60px text starts at left + 20.
                canvas.drawText(
                    content,
                    it.rect.left + (if (isText) 0f else (it.rect.width() - contentWidth) * 0.5f),
                    it.rect.top + (contentHeight.toFloat() - firstP.fontMetricsInt.descent + heightUsed),
                    firstP
                )
                heightUsed += contentHeight
            }
        }
        val secondSize = it.textWidthDemesions?.get(1)
        if (secondSize != null) {
            val pinyinWidth = secondSize.first
            val pinyinHeight = secondSize.second
            val english = TextDisplayHelper.getQuestionText(context, it.payload as WordItem)
            if (english != null) {
                canvas.drawText(
                    english,
                    it.rect.left + (if (isText) 0f else (it.rect.width() - pinyinWidth) * 0.5f),
                    it.rect.top + (pinyinHeight.toFloat() + heightUsed - secondP.descent()),
                    secondP
                )
                heightUsed += pinyinHeight
            }
        }
        val thrSize = it.textWidthDemesions?.get(2)
        if (thrSize != null) {
            val englishWidth = thrSize.first
            val englishHeight = thrSize.second
            val othersInfo = TextDisplayHelper.getDisplayRomaji3(context, it.payload as WordItem)
            if (othersInfo != null) {
                canvas.drawText(
                    othersInfo,
                    it.rect.left + (if (isText) 0f else (it.rect.width() - englishWidth) * 0.5f),
                    it.rect.top + (heightUsed + englishHeight.toFloat() - thrP.descent()),
                    thrP
                )
            }
            heightUsed += englishHeight
        }

        // An underline needs all of: the item asks for one, canDrawLine is on, and its
        // realLineCode is in supportLineType. needDrawLine items have code -1, so -1 must be
        // listed for the dashed line to show. The line sits 2dp below the rect and is inset 2dp at
        // each end.
        if (it.hasDrawableLine() && canDrawLine && supportLineType.contains(it.realLineCode)) {
            val startX = it.rect.left + dpIntToPx(2)
            val stopX = it.rect.right - dpIntToPx(2)
            val y = (it.rect.bottom + dpIntToPx(2)).toFloat()
            canvas.drawLine(startX.toFloat(), y, stopX.toFloat(), y, getLinePaint(context, it.realLineCode))
        }
    }

    val dashLinePaint: Paint

    val normalPaint: Paint

    /**
     * Copies only color, fake bold, size and typeface onto a new anti-aliased paint, which is all
     * word drawing reads.
     */
    private fun copyPaint(paint: Paint): Paint {
        val newPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        newPaint.color = paint.color
        newPaint.isFakeBoldText = paint.isFakeBoldText
        newPaint.textSize = paint.textSize
        newPaint.typeface = paint.typeface
        return newPaint
    }

    /**
     * Highlight wins over role: a highlighted role item gets the primary color, not blue. Both
     * recolored cases work on a copy so the change does not reach other items sharing the paint;
     * otherwise the shared paint is returned as is.
     */
    private fun choosePaint(isRole: Boolean, highlight: Boolean, i: Int, type: Int): Paint {
        return if (highlight) {
            val final = copyPaint(paintFor(type, i))
            final.color = getColorCompat(context, R.color.colorPrimary_white)
            final
        } else {
            if (isRole) {
                val final = copyPaint(paintFor(type, i))
                final.color = getColorCompat(context, R.color.colorBlue)
                final
            } else {
                paintFor(type, i)
            }
        }
    }

    /**
     * Draws a translation with a StaticLayout of the same width as its measurement. A segment
     * missing from showTransSegmentIds is masked: the text gets a transparent color and a
     * colorGraySecondary background span, leaving a gray bar the size of the text that a tap or
     * long press can reveal.
     */
    private fun drawSubText(canvas: Canvas, it: ReadingItem) {
        canvas.save()
        val content = it.payload as String
        val ss = SpannableString(content)
        if (showTransSegmentIds.contains(it.segmentId).not()) {
            val color: Int = Color.parseColor("#00000000")
            val foregroundColorSpan = ForegroundColorSpan(color)
            ss.setSpan(foregroundColorSpan, 0, content.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            val bgColor: Int = getThemeColor(context, R.attr.colorGraySecondary)
            val backgroundColorSpan = BackgroundColorSpan(bgColor)
            ss.setSpan(backgroundColorSpan, 0, content.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        val text =
            StaticLayout(
                ss, subTextPaint,
                context.getScreenSize().x - paddingLeft - paddingRight, Layout.Alignment.ALIGN_NORMAL, 1.0f,
                0.0f, false
            )
        val offsetX = paddingLeft * 1f
        val offsetY = it.rect.top * 1f
        canvas.translate(offsetX, offsetY)
        text.draw(canvas)
        canvas.restore()
    }

    /**
     * Items that start their own line among types 0, 1, 3 and 4, paired with the heights of their
     * three lines; onMeasure clears it, measureContent refills it and publishes it through
     * speakerRectLiveData.
     */
    private val speakerRectList: MutableList<Pair<ReadingItem, List<Int>>> = ArrayList()

    /**
     * Measures and places every item and returns the widest line and the total height, both
     * without padding. width is the spec size used for wrapping, while availableWidth, taken from
     * measuredWidth after super.onMeasure, sets the right edge of block rects. Ref boxes carry the
     * running x, y, line height and block bounds through placeItem.
     */
    private fun measureContent(
        width: Int,
        height: Int,
        wMeasureSpec: Int,
        hMeasureSpec: Int,
    ): IntArray {
        val contentMaxWidth = Ref.IntRef()
        val contentHeightUsed = Ref.IntRef()
        val contentWidthUsed = Ref.IntRef()
        val lineHeightMax = Ref.IntRef()
        // -1 means no previous item, which the spacing rules treat as the first line.
        val prevType = Ref.IntRef().apply { element = -1 }
        // The string null marks no block, matching ReadingItem's default.
        val prevBlockIndexStandforSegmentId = Ref.ObjectRef<String>().apply { element = "null" }
        if (simpleReadingMode) {
            segmentToBlockAera.clear()
        }
        // Bounds start inverted so the first placed item sets both through min and max.
        val blockTopMax = Ref.IntRef().apply { element = Int.MAX_VALUE }
        val blockBottomMax = Ref.IntRef().apply { element = Int.MIN_VALUE }
        val availableWidth = measuredWidth
        for (index in rectInfo.indices) {
            val groceryRects: MutableList<Pair<Int, Int>> = mutableListOf()
            val it = rectInfo[index]
            // a new block starts: close the previous block's background area
            if (simpleReadingMode && prevBlockIndexStandforSegmentId.element != it.blockIndexStandforSegmentId && it.blockIndexStandforSegmentId != "null") {
                // A block is stored only if some item extended its bounds; its rect spans the full
                // width with 10dp above and below. Items whose block id is the string null neither
                // open nor close a block, so they widen whichever block is open.
                if (prevBlockIndexStandforSegmentId.element != "null" && blockTopMax.element != Int.MAX_VALUE && blockBottomMax.element != Int.MIN_VALUE) {
                    segmentToBlockAera[prevBlockIndexStandforSegmentId.element] = Rect(
                        0, blockTopMax.element - dpIntToPx(10), availableWidth, blockBottomMax.element + dpIntToPx(10)
                    )
                }
                blockTopMax.element = Int.MAX_VALUE
                blockBottomMax.element = Int.MIN_VALUE
                prevBlockIndexStandforSegmentId.element = it.blockIndexStandforSegmentId
            }
            // Size of the top line. Titles and translations are wrapped with a StaticLayout,
            // images use the fixed box, and other types measure one line with paintFor(type, 0). A
            // null supperscriptContent gives an empty Rect.
            val supperscriptContent = it.supperscriptContent
            val first =
                if (supperscriptContent != null) {
                    when (it.type) {
                        TYPE_TWO -> {
                            val tw = StaticLayout(
                                supperscriptContent, mainTextPaint,
                                context.getScreenSize().x - paddingLeft - paddingRight,
                                Layout.Alignment.ALIGN_NORMAL,
                                1.0f,
                                0.0f, false
                            )
                            Rect(0, 0, tw.width, tw.height)
                        }

                        TYPE_FIVE -> {
                            val tw = StaticLayout(
                                supperscriptContent, subTextPaint,
                                context.getScreenSize().x - paddingLeft - paddingRight,
                                Layout.Alignment.ALIGN_NORMAL,
                                1.0f,
                                0.0f, false
                            )
                            Rect(0, 0, tw.width, tw.height)
                        }

                        TYPE_SIX -> {
                            Rect(0, 0, contentWidth, imageHeight)
                        }

                        else -> {
                            measureText(
                                paintFor(
                                    it.type,
                                    0
                                ), supperscriptContent
                            )
                        }
                    }
                } else {
                    Rect()
                }
            // mainContent is non-null only for word types 0, 1, 3 and 4, so titles, translations
            // and images get an empty second line.
            val second = if (it.mainContent != null) {
                measureText(
                    paintFor(it.type, 1), it.mainContent
                )
            } else Rect()

            // subscriptContent returns the payload again for titles and translations, so that
            // string is also measured as one line with mainTextPaint or subTextPaint and its
            // height is added to the StaticLayout height.
            val thr = if (it.subscriptContent != null) {
                measureText(
                    paintFor(it.type, 2), it.subscriptContent
                )
            } else Rect()


            // The three line sizes in order; placeItem stores them as textWidthDemesions for
            // drawWords.
            groceryRects.add(
                Pair(
                    first.width(), first.height()
                )
            )
            groceryRects.add(
                Pair(
                    second.width(), second.height()
                )
            )
            groceryRects.add(
                Pair(
                    thr.width(), thr.height()
                )
            )
            val headerAndRomajiWidth = maxOf(maxOf(first.width(), second.width()), thr.width())
            val currentItemWidth =
                headerAndRomajiWidth + spacingForType(it.type)
            val currentItemHeight =
                first.height() + second.height() + thr.height()
            // isFirst true marks the top-level call: only it may pull a preceding opening bracket
            // along or close the last block. blockLeft 0 starts the final block rect at x 0 like
            // the others.
            placeItem(
                contentWidthUsed,
                currentItemWidth,
                width,
                this@ReadingView,
                it,
                index,
                contentHeightUsed,
                lineHeightMax,
                contentMaxWidth,
                currentItemHeight,
                groceryRects,
                blockTopMax,
                blockBottomMax,
                rectInfo.size,
                prevBlockIndexStandforSegmentId,
                0,
                availableWidth,
                prevType,
                true,
            )
            // Only word items that force a new line are recorded, with the heights of their three
            // lines.
            if (it.forceStartNewLine && listOf(TYPE_THREE, TYPE_FOUR, TYPE_ZERO, TYPE_ONE).contains(it.type)) {
                speakerRectList.add(Pair(it, listOf(first.height(), second.height(), thr.height())))
            }
        }
        // Centering pass: items are grouped into lines by equal rect.top in list order, and each
        // line is shifted so its span sits in the middle of width. Example: width 1080 and a line
        // from left 45 to right 645 give a gap of 240, so every item on it moves right by 195. The
        // first group met has lineTop -1 and no items, so its shift moves nothing.
        if (alignCenter) {
            val lineItems = mutableListOf<ReadingItem>()
            var lineLeft = -1
            var lineRight = -1
            var lineTop = -1
            rectInfo.forEach { item ->
                if (item.rect.top != lineTop) {
                    val itemWidth = (lineRight - lineLeft) * 1f
                    val leftGap = (width - itemWidth) * 0.5f
                    val offset = leftGap - lineLeft
                    lineItems.forEach {
                        it.rect.left += offset.roundToInt()
                        it.rect.right += offset.roundToInt()
                    }
                    lineItems.clear()
                    lineItems.add(item)
                    lineLeft = item.rect.left
                    lineRight = item.rect.right
                    lineTop = item.rect.top
                } else {
                    lineItems.add(item)
                    lineRight = item.rect.right
                }
            }
            // The last line never meets a new top inside the loop, so it is shifted here.
            if (lineItems.isNotEmpty()) {
                val itemWidth = (lineRight - lineLeft) * 1f
                val leftGap = (width - itemWidth) * 0.5f
                val offset = leftGap - lineLeft
                lineItems.forEach {
                    it.rect.left += offset.roundToInt()
                    it.rect.right += offset.roundToInt()
                }
                lineItems.clear()
            }
        }
        // Published after every measure, so observers see the line starts of the current layout.
        speakerRectLiveData.value = speakerRectList
        // segmentToBlockAera was rebuilt above, so the selected block rects are fetched again to
        // follow the new layout.
        if (simpleReadingMode) {
            showPlayingBgBlockWithSameSegmentId?.apply {
                showPlayingBgBlockRect = segmentToBlockAera[this]
            }
            showBgBlockWithSameSegmentId?.apply {
                showBgBlockRect = segmentToBlockAera[this]
            }
        }
        return intArrayOf(contentMaxWidth.element, contentHeightUsed.element)
    }

    /**
     * Width is Paint.measureText truncated to an Int; height is the font's top-to-bottom extent
     * from textHeight, which does not depend on the string. null gives an empty Rect.
     */
    private fun measureText(
        paintFor: Paint,
        it: String?,
    ): Rect {
        if (it != null) {
            return Rect(0, 0, paintFor.measureText(it).toInt(), this@ReadingView.textHeight(paintFor))
        }
        return Rect()
    }

    /**
     * Places one item either after the previous one on the current line or at the start of a new
     * line, updating the running x (currentPointUsed), the current line's y (currentPointHeight)
     * and the line's tallest height. The test reads as (overflow and not a type-1 word and not an
     * opening bracket) or forced, so type-1 words and brackets wrap only when forced. Example:
     * 15dp and 21dp padding in a 360dp view leave 324dp; with 280dp used, a 60dp item overflows
     * and wraps unless it is such a word.
     */
    private fun placeItem(
        currentPointUsed: Ref.IntRef,
        currentIWidth: Int,
        availableWidth: Int,
        readingView: ReadingView,
        currentGrocery: ReadingItem,
        index: Int,
        currentPointHeight: Ref.IntRef,
        lineHeightMax: Ref.IntRef,
        contentMaxWidth: Ref.IntRef,
        currentIHeight: Int,
        groceryRects: List<Pair<Int, Int>>,
        blockTopMax: Ref.IntRef,
        blockBottomMax: Ref.IntRef,
        total: Int,
        prevBlockIndexStandforSegmentId: Ref.ObjectRef<String>,
        blockLeft: Int,
        availableWidth1: Int,
        preType: Ref.IntRef,
        isFirst: Boolean
    ) {
        if (currentPointUsed.element + currentIWidth > availableWidth - readingView.paddingLeft - readingView.paddingRight
            && !currentGrocery.isWordPayload() && !currentGrocery.isOpeningBracket()
            || currentGrocery.forceStartNewLine
        ) {
            // When the item before a wrapping item is an opening bracket, the bracket moves to the
            // new line first so it stays with the item it opens. The current item is then placed
            // again with isFirst false; if it still wraps, that call goes straight to
            // placeItemOnNewLine, so the recursion ends after one level.
            if (index >= 1 && isFirst) {
                val lastOne = readingView.rectInfo[index - 1]
                if (!lastOne.isOpeningBracket()) {
                    placeItemOnNewLine(
                        currentGrocery,
                        readingView,
                        currentPointHeight,
                        preType,
                        lineHeightMax,
                        currentIWidth,
                        currentIHeight,
                        blockTopMax,
                        blockBottomMax,
                        groceryRects,
                        contentMaxWidth,
                        currentPointUsed
                    )
                } else {
                    // an opening bracket moves to the new line together with the following item
                    val indentWidth = if (lastOne.indentation) readingView.indentWidth else 0
                    val lastIWidth = lastOne.rect.width()
                    val lastIHeight = lastOne.rect.height()
                    // The bracket's new line uses the bracket's own type on both sides of the
                    // spacing rule and adds the previous line's height; lineHeightMax is then set
                    // to the current item's height for that line.
                    currentPointHeight.element += readingView.getSpacing(
                        lastOne.type,
                        lastOne.type,
                        lastOne.forceStartNewLine
                    ) + lineHeightMax.element
                    lastOne.rect.left = readingView.paddingLeft + indentWidth
                    lastOne.rect.right = readingView.paddingLeft + indentWidth + lastIWidth
                    lastOne.rect.top = currentPointHeight.element
                    lastOne.rect.bottom = currentPointHeight.element + lastIHeight
                    contentMaxWidth.element = maxOf(currentPointUsed.element, contentMaxWidth.element)
                    // x after the bracket includes its indent, as in placeItemOnNewLine.
                    currentPointUsed.element = lastOne.rect.width() + indentWidth
                    lineHeightMax.element = currentIHeight
                    placeItem(
                        currentPointUsed,
                        currentIWidth,
                        availableWidth,
                        readingView,
                        currentGrocery,
                        index,
                        currentPointHeight,
                        lineHeightMax,
                        contentMaxWidth,
                        currentIHeight,
                        groceryRects,
                        blockTopMax,
                        blockBottomMax,
                        total,
                        prevBlockIndexStandforSegmentId,
                        blockLeft,
                        availableWidth1,
                        preType,
                        false
                    )
                }
            } else {
                placeItemOnNewLine(
                    currentGrocery,
                    readingView,
                    currentPointHeight,
                    preType,
                    lineHeightMax,
                    currentIWidth,
                    currentIHeight,
                    blockTopMax,
                    blockBottomMax,
                    groceryRects,
                    contentMaxWidth,
                    currentPointUsed
                )
            }
        } else {
            // Same-line placement: the rect's bottom is stretched to the tallest height seen on
            // this line so far, so a short item after a tall one gets a taller rect, while earlier
            // items keep theirs.
            val currentRect = Rect()
            currentRect.left = readingView.paddingLeft + currentPointUsed.element
            currentRect.right = readingView.paddingLeft + currentIWidth + currentPointUsed.element
            currentRect.top = currentPointHeight.element
            currentRect.bottom = currentRect.top + maxOf(lineHeightMax.element, currentIHeight)
            currentGrocery.textWidthDemesions = groceryRects
            if (readingView.simpleReadingMode) {
                blockTopMax.element = minOf(currentPointHeight.element, blockTopMax.element)
                blockBottomMax.element = maxOf(currentRect.bottom, blockBottomMax.element)
            }
            currentGrocery.rect = currentRect
            // Advances x by the full width, including the per-type gap.
            currentPointUsed.element += currentRect.width()
            lineHeightMax.element = maxOf(lineHeightMax.element, currentIHeight)
        }

        // The last item, in the top-level call only, closes the layout: the last line's height is
        // added to the total and, in simple mode, the open block is stored under its key.
        if (index == total - 1 && isFirst) {
            contentMaxWidth.element = maxOf(contentMaxWidth.element, currentPointUsed.element)
            currentPointHeight.element += lineHeightMax.element
            if (readingView.simpleReadingMode) {
                readingView.segmentToBlockAera[prevBlockIndexStandforSegmentId.element] = Rect(
                    blockLeft,
                    blockTopMax.element - dpIntToPx(10),
                    availableWidth1,
                    blockBottomMax.element + dpIntToPx(10)
                )
            }
        }
        // Records this item's type for the next spacing decision; after a bracket move both calls
        // set it, ending with the current item's type.
        preType.element = currentGrocery.type
    }

    /**
     * Starts a new line: y moves down by the previous line's height plus getSpacing, x restarts at
     * the padding plus an optional 27dp indent, and the line height resets to this item's. Example
     * in normal mode at density 3: a 60px line followed by a type 0 item that overflowed after a
     * type 1 item adds 60 + 30 = 90px.
     */
    private fun placeItemOnNewLine(
        currentGrocery: ReadingItem,
        readingView: ReadingView,
        currentPointHeight: Ref.IntRef,
        preType: Ref.IntRef,
        lineHeightMax: Ref.IntRef,
        currentIWidth: Int,
        currentIHeight: Int,
        blockTopMax: Ref.IntRef,
        blockBottomMax: Ref.IntRef,
        groceryRects: List<Pair<Int, Int>>,
        contentMaxWidth: Ref.IntRef,
        currentPointUsed: Ref.IntRef
    ) {
        val indentWidth = if (currentGrocery.indentation) readingView.indentWidth else 0
        currentPointHeight.element += readingView.getSpacing(
            preType.element,
            currentGrocery.type,
            currentGrocery.forceStartNewLine
        ) + lineHeightMax.element
        val currentRect = Rect()
        currentRect.left = readingView.paddingLeft + indentWidth
        currentRect.right = readingView.paddingLeft + indentWidth + currentIWidth
        currentRect.top = currentPointHeight.element
        currentRect.bottom = currentRect.top + currentIHeight
        if (readingView.simpleReadingMode) {
            blockTopMax.element = minOf(currentRect.top, blockTopMax.element)
            blockBottomMax.element = maxOf(currentRect.top + currentIHeight, blockBottomMax.element)
        }
        currentGrocery.textWidthDemesions = groceryRects
        currentGrocery.rect = currentRect
        // The finished line's width is folded into the widest line before x is reset.
        contentMaxWidth.element = maxOf(currentPointUsed.element, contentMaxWidth.element)
        currentPointUsed.element = currentRect.width() + indentWidth
        lineHeightMax.element = currentIHeight
    }

    /**
     * Text size is baseSize plus the style's dp value for displaySize, converted to px; the color
     * comes from the same level. Both maps are read with !!, so displaySize must be a key of every
     * style (3 to 9 here) and any other value throws. With baseSize 0 and level 3, primaryStyle
     * gives 24dp.
     */
    private fun applyTextStyle(
        baseSize: Float,
        displaySize: Int,
        style: DisplayStyle,
        paint: Paint
    ) {
        paint.apply {
            textSize = (baseSize + style.display2SizeMap[displaySize]!!).dpToPx().toFloat()
            color = style.display2Color[displaySize]!!
        }
    }

    /**
     * Horizontal gap added to each item's width: 4dp for types 0, 3 and 4, 2dp for type 1, none
     * for titles, translations and images.
     */
    private fun spacingForType(type: Int): Int {
        return when (type) {
            TYPE_ZERO, TYPE_THREE -> dpIntToPx(4)
            TYPE_ONE -> dpIntToPx(2)
            TYPE_FOUR -> dpIntToPx(4)
            else -> 0
        }
    }

    /**
     * The third argument is the forceStartNewLine flag of the item being placed (or of the moved
     * bracket), not of the previous item.
     */
    private fun ReadingView.getSpacing(prevType: Int, currentType: Int, prevForceNewLine: Boolean): Int {
        return if (simpleReadingMode) {
            getSimpleSpacing(prevType, currentType, prevForceNewLine)
        } else {
            getNormalSpacing(prevType, currentType, prevForceNewLine)
        }
    }


    /**
     * Gap above a new line in normal mode. First line: 10dp for types 0 and 1, 40dp for type 3,
     * 20dp otherwise. On a type change, 0 and 1 alternating without a forced break keep 10dp, type
     * 3 gets none, others 20dp. Same type: 0 and 1 get 20dp after a forced break and 10dp
     * otherwise, 3 and 4 none, images 20dp, others 0.
     */
    private fun ReadingView.getNormalSpacing(prevType: Int, currentType: Int, prevForceNewLine: Boolean): Int {
        if (prevType == -1) {
            return when (currentType) {
                TYPE_ZERO, TYPE_ONE -> normalContentLineSpace
                TYPE_THREE -> dpIntToPx(40)
                else -> generalLineSpace
            }
        }
        if (prevType != currentType) {
            return when (currentType) {
                TYPE_ZERO -> if (prevType == TYPE_ONE && prevForceNewLine.not()) {
                    normalContentLineSpace
                } else {
                    generalLineSpace
                }

                TYPE_ONE -> if (prevType == TYPE_ZERO && prevForceNewLine.not()) {
                    normalContentLineSpace
                } else {
                    generalLineSpace
                }

                TYPE_THREE -> dpIntToPx(0)
                else -> generalLineSpace
            }
        } else {
            return when (currentType) {
                TYPE_ZERO, TYPE_ONE -> if (prevForceNewLine) {
                    generalLineSpace
                } else {
                    normalContentLineSpace
                }

                TYPE_THREE, TYPE_FOUR -> {
                    dpIntToPx(0)
                }

                TYPE_SIX -> {
                    generalLineSpace
                }

                else -> {
                    0
                }
            }
        }
    }


    /**
     * Gap above a new line in simple mode. First line: 10dp for a translation, 40dp otherwise. On
     * a type change, words after a translation get 40dp, 0 and 1 alternating without a forced
     * break 10dp, other word changes 20dp; type 3 none, type 4 40dp, translation 10dp, image 20dp,
     * others 40dp. Same type: words get 10dp even after a forced break, 3 and 4 none, images 20dp,
     * others 0.
     */
    private fun ReadingView.getSimpleSpacing(prevType: Int, currentType: Int, prevForceNewLine: Boolean): Int {
        if (prevType == -1) {
            return if (currentType == TYPE_FIVE) {
                dpIntToPx(10)
            } else {
                dpIntToPx(40)
            }
        }
        if (prevType != currentType) {
            return when (currentType) {
                TYPE_ZERO -> if (prevType == TYPE_FIVE) {
                    dpIntToPx(40)
                } else if (prevType == TYPE_ONE && prevForceNewLine.not()) {
                    normalContentLineSpace
                } else {
                    generalLineSpace
                }

                TYPE_ONE -> if (prevType == TYPE_FIVE) {
                    dpIntToPx(40)
                } else if (prevType == TYPE_ZERO && prevForceNewLine.not()) {
                    normalContentLineSpace
                } else {
                    generalLineSpace
                }

                TYPE_THREE -> dpIntToPx(0)
                TYPE_FOUR -> dpIntToPx(40)
                TYPE_FIVE -> dpIntToPx(10)
                TYPE_SIX -> generalLineSpace

                else -> dpIntToPx(40)
            }
        } else {
            return when (currentType) {
                TYPE_ZERO, TYPE_ONE -> {
                    normalContentLineSpace
                }

                TYPE_THREE, TYPE_FOUR -> {
                    dpIntToPx(0)
                }

                TYPE_SIX -> {
                    generalLineSpace
                }

                else -> {
                    0
                }
            }
        }
    }

    /**
     * Fed by measureContent after every layout pass with speakerRectList.
     */
    val speakerRectLiveData: SingleLiveEvent<List<Pair<ReadingItem, List<Int>>>> = SingleLiveEvent()

    /**
     * Clears the speaker list first because measureContent only appends. super.onMeasure runs
     * before measureContent so measuredWidth has a value for the block rects. In AT_MOST (whose
     * bit pattern is Int.MIN_VALUE) or UNSPECIFIED, width becomes the widest line without padding;
     * in EXACTLY it is the spec size. Unless height is EXACTLY, it becomes the content height plus
     * top and bottom padding.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        speakerRectList.clear()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measurement =
            measureContent(
                MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec),
                widthMeasureSpec, heightMeasureSpec
            )
        val wMode = MeasureSpec.getMode(widthMeasureSpec)
        val hMode = MeasureSpec.getMode(heightMeasureSpec)
        var usableWidth = MeasureSpec.getSize(widthMeasureSpec)
        var usableHeight = MeasureSpec.getSize(heightMeasureSpec)
        if (wMode == Int.MIN_VALUE || wMode == MeasureSpec.UNSPECIFIED) {
            usableWidth = measurement[0]
            if (hMode != MeasureSpec.EXACTLY) {
                usableHeight = measurement[1] + paddingBottom + paddingTop
            }
        } else if (wMode == MeasureSpec.EXACTLY) {
            usableWidth = MeasureSpec.getSize(widthMeasureSpec)
            if (hMode != MeasureSpec.EXACTLY) {
                usableHeight = measurement[1] + paddingBottom + paddingTop
            }
        } else {
            // Any other mode value measures as 0 by 0.
            usableWidth = 0
            usableHeight = 0
        }
        setMeasuredDimension(usableWidth, usableHeight)
    }

    /**
     * Screen width in px, read once when the view is created; drawImage centers images against it.
     */
    var screenWidth = context.getScreenSize().x

    /**
     * Replaces the allowed line codes; -1 stands for the dashed underline of needDrawLine items.
     */
    fun setLineTypes(enable: Boolean, types: List<Int>) {
        supportLineType.clear()
        canDrawLine = enable
        supportLineType.addAll(types)
        invalidate()
    }

    /**
     * Linear scan for the items of one segment in layout order; their rects hold positions only
     * after a measure.
     */
    fun getRectsBySegmentId(segmentId: String): MutableList<ReadingItem> {
        val rects = mutableListOf<ReadingItem>()
        rectInfo.forEach {
            if (it.segmentId == segmentId) {
                rects.add(it)
            }
        }
        return rects
    }

    /**
     * false hides every translation; true shows all ids gathered by setSimpleData.
     */
    fun setShowAllTransDisplay(showAll: Boolean) {
        this.showAllTrans = showAll
        showTransSegmentIds.clear()
        if (showAllTrans) {
            showTransSegmentIds.addAll(allTransSegmentIds)
        }
        invalidate()
    }

    /**
     * -1 returns the shared dashed paint; any other code recolors the shared solid paint through
     * ThemeColor.create, so the returned paint must be used before the next call.
     */
    fun getLinePaint(context: Context, lineTypeCode: Int): Paint {
        if (lineTypeCode == -1) {
            return dashLinePaint
        } else {
            normalPaint.color = ThemeColor.create(lineTypeCode).color
            return normalPaint
        }

    }

    /**
     * Returns the first block (simple mode, in layout order) or item (normal mode, skipping titles
     * and role items) whose top is at or below scroll, or an empty string when there is none. In
     * simple mode the value is a block key, a blockIndexStandforSegmentId.
     */
    fun findSegmentIdAtTop(scroll: Int): String {
        if (simpleReadingMode) {
            segmentToBlockAera.entries.forEach {
                if (it.value.top >= scroll) {
                    return it.key
                }
            }
            return ""
        } else {
            rectInfo.forEach {
                if (it.rect.top >= scroll && it.type != TYPE_TWO && it.segmentId != "role") {
                    return it.segmentId
                }
            }
        }
        return ""
    }

    /**
     * Inverse lookup: the top of the matching block, or of the first matching item; 0 also when
     * nothing matches.
     */
    fun findSegmentTop(targetSegment: String): Int {
        if (simpleReadingMode) {
            segmentToBlockAera.entries.forEach {
                if (it.key == targetSegment) {
                    return it.value.top
                }
            }
            return 0
        } else {
            rectInfo.forEach {
                if (it.segmentId == targetSegment) {
                    return it.rect.top
                }
            }
        }
        return 0
    }

    /**
     * Returning true makes the detector treat the gesture as started, so it goes on to report taps
     * and long presses.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onShowPress(e: MotionEvent) {
    }

    /**
     * Flings and scrolls are not consumed.
     */
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    /**
     * Marks the long press as active so onTouchEvent can report its end, then acts only when a
     * long-press callback is set.
     */
    override fun onLongPress(e: MotionEvent) {
        longPressOn = true
        if (onLongPressCallback != null) {
            if (simpleReadingMode) {
                segmentToBlockAera.entries.forEach {
                    val segmentId = it.key
                    if (it.value.contains(e.x.toInt(), e.y.toInt())) {
                        // A block key that is also a translation segmentId reveals that
                        // translation. The emptiness check runs on every such press, so the
                        // all-displayed callback can fire again once all are shown.
                        if (allTransSegmentIds.contains(segmentId)) {
                            showTransSegmentIds.add(segmentId)
                            invalidate()
                            if ((allTransSegmentIds.minus(showTransSegmentIds)).isEmpty()) {
                                showAllTrans = true
                                onAllTransDisplayedCallback?.invoke()
                            }
                        }
                        // The placeholder item has type 0 and an empty uid and carries only the
                        // block key.
                        onLongPressCallback?.invoke(
                            listOf(
                                ReadingItem(0, "", segmentId)
                            )
                        )
                    }
                }
            } else {
                // Only word items outside role segments are hit; the callback receives every word
                // item of the same segment, in layout order.
                rectInfo.forEach {
                    if (it.segmentId != "role" && it.type != TYPE_FIVE && it.type != TYPE_SIX
                        && it.type != TYPE_TWO && it.payload is WordItem
                    ) {
                        if (it.rect.contains(e.x.toInt(), e.y.toInt())) {
                            val list = mutableListOf<ReadingItem>()
                            rectInfo.forEach { item ->
                                if (item.segmentId == it.segmentId && item.payload is WordItem) {
                                    list.add(item)
                                }
                            }
                            onLongPressCallback?.invoke(list)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when a click callback is set and an item was hit.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        var found = false
        if (onClickCallback != null) {
            val iterator = rectInfo.iterator()
            var hitItem: ReadingItem? = null
            while (iterator.hasNext()) {
                val candidate = iterator.next()
                // Titles, type 1 items and images are never tap targets; the first other item
                // containing the point wins.
                if (candidate.type != TYPE_TWO && candidate.type != TYPE_ONE && candidate.type != TYPE_SIX) {
                    if (candidate.rect.contains(e.x.toInt(), e.y.toInt())) {
                        hitItem = candidate
                        break
                    }
                }
            }
            // showTransSegmentIds.add returns true only when the translation was hidden, so a tap
            // on a visible translation falls through to the click callback.
            if (hitItem != null) {
                // a tap on a hidden translation reveals it; otherwise the click is reported
                if (hitItem.type == TYPE_FIVE && showTransSegmentIds.add(hitItem.segmentId)) {
                    if ((allTransSegmentIds.minus(showTransSegmentIds)).isEmpty()) {
                        showAllTrans = true
                        onAllTransDisplayedCallback?.invoke()
                    }
                    invalidate()
                } else {
                    onClickCallback?.invoke(
                        false,
                        if (listOf("role", "null", "mothertone").contains(hitItem.segmentId)) {
                            null
                        } else {
                            hitItem.segmentId
                        },
                        hitItem
                    )
                }
                found = true
            }
        }
        return found
    }

    /**
     * The end of a long press is reported before the event reaches the detector, whose result is
     * returned as the touch result.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (longPressOn && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)) {
            longPressOn = false
            onLongPressDismissCallback?.invoke(event.action)
        }
        return gestureDetector.onTouchEvent(event)
    }

    private fun reset() {
    }

    /**
     * Paint per type and line index: types 0 and 1 use primaryPaint, bluePaint, secondaryPaint;
     * type 3 boldPaint1 to 3; type 4 boldPaint4 to 6; translations subTextPaint for every line;
     * anything else mainTextPaint. Measuring and drawing both go through this, so they always
     * agree on size.
     */
    private fun paintFor(type: Int, index: Int): Paint {
        return when (type) {
            TYPE_ZERO, TYPE_ONE -> {
                when (index) {
                    0 -> primaryPaint
                    1 -> bluePaint
                    else -> secondaryPaint
                }
            }

            TYPE_THREE -> {
                when (index) {
                    0 -> boldPaint1
                    1 -> boldPaint2
                    else -> boldPaint3
                }
            }

            TYPE_FOUR -> {
                when (index) {
                    0 -> boldPaint4
                    1 -> boldPaint5
                    else -> boldPaint6
                }
            }

            TYPE_FIVE -> {
                subTextPaint
            }

            else -> {
                mainTextPaint
            }
        }
    }

    /**
     * Font line height from the metrics' top to bottom, independent of any text.
     */
    private fun ReadingView.textHeight(paint: Paint) = paint.fontMetricsInt.bottom - paint.fontMetricsInt.top


    /**
     * One layout unit. type picks measuring, drawing and hit rules; segmentId groups items for
     * highlights, backgrounds and callbacks; uid picks the single highlighted item.
     */
    class ReadingItem(val type: Int, val uid: String, val segmentId: String) {
        /**
         * Written by placeItem on each measure; an empty Rect until then.
         */
        var rect: Rect = Rect()
        /**
         * A WordItem for types 0, 1, 3 and 4, a String for titles and translations, and a file
         * path for images; the content getters cast it without checking.
         */
        var payload: Any? = null
        /**
         * Width and height of the three lines, set together with rect.
         */
        var textWidthDemesions: List<Pair<Int, Int>>? = null

        /**
         * Always starts a new line when placed; also raises the gap for same-type word lines in
         * normal mode.
         */
        var forceStartNewLine = false

        /**
         * Adds the 27dp indent when this item starts a line.
         */
        var indentation = false

        var blockIndex = -1

        /**
         * Block key for simple-mode backgrounds; the string null means the item belongs to no
         * block.
         */
        var blockIndexStandforSegmentId = "null"

        companion object {
            const val TYPE_ZERO = 0
            const val TYPE_ONE = 1
            const val TYPE_TWO = 2
            const val TYPE_THREE = 3
            const val TYPE_FOUR = 4
            const val TYPE_FIVE = 5
            const val TYPE_SIX = 6
        }

        /**
         * needDrawLine asks for the dashed underline; lineCode 0 or above asks for a solid line in
         * that ThemeColor.
         */
        var needDrawLine = false
        var lineCode = -1

        /**
         * True only for a type-1 WordItem whose text from FuriganaRenderer.textOf is one of the
         * six listed characters; placeItem keeps such an item with the one after it.
         */
        fun isOpeningBracket(): Boolean {
            if (payload is WordItem) {
                if ((payload as WordItem).type == 1) {
                    val p = listOf("\u300a", "\u3010", "\u201c", "\u300c", "\u2018", "\uff08")
                    return p.contains(FuriganaRenderer.textOf(payload as WordItem))
                }
            }
            return false
        }

        /**
         * Type-1 WordItems never wrap on overflow alone in placeItem.
         */
        fun isWordPayload(): Boolean = payload is WordItem && (payload as WordItem).type == 1

        /**
         * True when either needDrawLine is set or lineCode is 0 or above.
         */
        fun hasDrawableLine() = needDrawLine || lineCode >= 0

        /**
         * Second line text for word types; the cast to WordItem throws ClassCastException if such
         * an item carries another payload.
         */
        val mainContent: String?
            get() = when (type) {
                TYPE_ZERO, TYPE_ONE, TYPE_THREE, TYPE_FOUR -> {
                    TextDisplayHelper.getQuestionText(MainApp.context, payload as WordItem)
                }

                else -> {
                    null
                }
            }

        /**
         * needDrawLine overrides lineCode with -1, which selects the dashed paint.
         */
        val realLineCode: Int
            get() {
                return when {
                    needDrawLine -> {
                        -1
                    }

                    else -> {
                        lineCode
                    }
                }
            }

        /**
         * Top line text: the reading text for word types, the payload string for titles,
         * translations and images.
         */
        val supperscriptContent: String?
            get() = when (type) {
                TYPE_ZERO, TYPE_ONE, TYPE_THREE, TYPE_FOUR -> {
                    TextDisplayHelper.getReadingText(MainApp.context, payload as WordItem)
                }

                TYPE_TWO, TYPE_FIVE, TYPE_SIX -> {
                    payload as String
                }

                else -> {
                    null
                }
            }
        /**
         * Third line text: getDisplayRomaji3 text for word types and the payload string again for
         * titles and translations; images have none.
         */
        val subscriptContent: String?
            get() = when (type) {
                TYPE_ZERO, TYPE_ONE, TYPE_THREE, TYPE_FOUR -> {
                    TextDisplayHelper.getDisplayRomaji3(MainApp.context, payload as WordItem)
                }

                TYPE_TWO, TYPE_FIVE -> {
                    payload as String
                }

                else -> {
                    null
                }
            }
    }

    /**
     * Per display level, the dp text size and color of one line of one word type, applied by
     * applyTextStyle.
     */
    class DisplayStyle(
        val display2SizeMap: Map<Int, Float>, val display2Color: Map<Int, Int>
    )

}
