/*
 * Draws a tag-style preview: a dot and a short vertical stem at the top centre, then a filled
 * rounded box whose bottom band holds one line of text. setPreviewText stores the text and style,
 * configures textPaint, optionally builds highlighted spans, clears the cached layout and requests
 * layout. onMeasure then sizes the view from the text width and fixed margins, and rebuilds a
 * centred StaticLayout when spans exist. onDraw paints the shapes in linePaint and then draws
 * either that layout or the plain text with textPaint.
 */
package app.lesson.intro.tag

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.Layout
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import app.data.repository.LengthRange
import app.data.repository.TextStyles.TextStyle
import app.ui.util.dpIntToPx
import app.ui.util.dpToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.highlightHtml
import app.ui.util.withAlpha
import com.dorsara.cn.R
import kotlin.jvm.internal.Ref
import kotlin.math.max

class TextPreviewView : View {
  constructor(context: Context) : this(context, null)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    minimumWidth = 44.dpIntToPx
  }

  private val padding = 8.dpIntToPx
  private val lineLength = 19.dpIntToPx
  private val topMargin = 4.dpIntToPx

  // 底部预留给内联文字的留白
  private val bottomMargin = 24.dpIntToPx
  /**
   * Copied from onSizeChanged; onDraw uses these for the dot, stem and box, while text placement
   * uses measuredWidth and measuredHeight.
   */
  private var viewWidth = 0
  private var viewHeight = 0
  // 高亮后的可渲染文本
  private var highlightedText: Spanned? = null
  // 修正文字显示的误差
  private var baselineOffset = 1.dpIntToPx
  // 动态创建layout对象，不要声明在 onDraw 里
  private var textLayout: StaticLayout? = null

  class PreviewItem(
    val index: LengthRange,
    val text: String,
    val style: TextStyle,
    val colorBg: Int
  )

  /**
   * FILL makes the rounded box solid; strokeWidth only matters for the stem drawn with drawLine.
   */
  private val linePaint = Paint().apply {
    this.isAntiAlias = true
    this.style = Paint.Style.FILL
    this.strokeWidth = 2.dpIntToPx.toFloat()
  }

  /**
   * Passing redraw as false lets a caller change the colour without an immediate invalidate, for
   * example before other updates that redraw anyway.
   */
  fun setLineColor(lineColor: Int, redraw: Boolean) {
    linePaint.color = lineColor
    if (redraw) {
      invalidate()
    }
  }

  private var text = ""
  private var textStyle = TextStyle()
  private val textPaint = TextPaint().apply {
    this.isAntiAlias = true
    this.color = context.getThemeColor(R.attr.colorTextPrimary)
    this.textSize = textStyle.textSize
  }

  /**
   * Must run before the next measure pass: requestLayout triggers onMeasure, which sizes the view
   * from the new paint and rebuilds textLayout, and only then does onDraw use it.
   */
  fun setPreviewText(text: String, textStyle: TextStyle) {
    this.text = text
    this.textStyle = textStyle
    this.textPaint.run {
      textSize = textStyle.textSize.dpToPx
      isFakeBoldText = textStyle.isBold()
      color = if (textStyle.usingAttr) {
        context.getThemeColor(textStyle.textColorResInt).withAlpha(textStyle.alpha)
      } else {
        context.getColorCompat(textStyle.textColorResInt).withAlpha(textStyle.alpha)
      }
    }
    // highlightedText is only set when a highlight colour is given; otherwise it is cleared along
    // with the layout built from it.
    highlightedText = textStyle.htmlHighlightColor?.let {
      text.highlightHtml(it)
    }
    // Dropped so onDraw never draws a layout built from the previous text or width; onMeasure
    // recreates it only when highlightedText is non-null.
    textLayout = null
    requestLayout()
  }

  /**
   * TextPreviewView会被设置给自适应内容，width直接是内容的长度+padding
   * 我们可以返回现在View的width来获取Text内容的长度
   */
  val previewWidth: Float
    get() {
      // With 8dp padding at density 2 (16px each side) and 100px of text this gives 132px, above
      // the 88px minimum width.
      return max(
        textPaint.measureText(text.highlightHtml().toString()) + padding * 2,
        this.minimumWidth * 1f
      )
    }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // 开始画竖线
    // 在上面画一个小点圈起来
    canvas.drawCircle(viewWidth * 0.5f, topMargin.toFloat(), topMargin.toFloat(), linePaint)
    canvas.drawLine(
      viewWidth * 0.5f,
      topMargin.toFloat(),
      viewWidth * 0.5f,
      topMargin + lineLength.toFloat(),
      linePaint
    )
    // 画一个框
    canvas.drawRoundRect(
      RectF(
        0.toFloat(),
        topMargin + lineLength.toFloat(),
        viewWidth.toFloat(),
        viewHeight.toFloat()
      ),
      12.dpIntToPx.toFloat(),
      12.dpIntToPx.toFloat(),
      linePaint
    )

    // 画文字
    val top = textPaint.fontMetricsInt.top
    val bottom = textPaint.fontMetricsInt.bottom
    val descent = textPaint.fontMetricsInt.descent
    // Horizontally centres the plain text; the StaticLayout path ignores this because the layout
    // is already centred across widthSize.
    val x = (measuredWidth / 2) - (textPaint.measureText(text) / 2)
    // Centres a box one font-height tall inside the bottom margin. Example: bottomMargin 24,
    // bottom-top 14, baselineOffset 1 gives y1 = height-24+5-1 = height-20.
    val y1 =
      measuredHeight - bottomMargin + (bottomMargin - (bottom - top)).toFloat() * 0.5f - baselineOffset
    // Moves from the box top down to its baseline: with height 14 and descent 3, y = y1+14-3 =
    // height-9.
    val y = y1 + (((bottom - top) * 0.5f) - descent + (bottom - top) * 0.5f)
    val textLayout = textLayout
    if (textLayout != null) {
      // Shifts the canvas to the top of that centred box, without baselineOffset, because
      // StaticLayout positions its own baselines from its top.
      canvas.translate(
        0f,
        measuredHeight - bottomMargin + (bottomMargin - (bottom - top)).toFloat() * 0.5f
      )
      textLayout.draw(canvas)
    } else {
      canvas.drawText(text, x, y, textPaint)
    }
  }

  /**
   * Adds one font line height to h and keeps the widest text seen in w, so repeated calls could
   * stack several lines.
   */
  private fun measureTextBounds(
    h: Ref.IntRef,
    w: Ref.IntRef,
    textPaint: Paint,
    text: String
  ) {
    val top = textPaint.fontMetricsInt.top
    val bottom = textPaint.fontMetricsInt.bottom
    val textWidth = textPaint.measureText(text)
    h.element += (bottom - top)
    w.element = max(textWidth.toInt(), w.element)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val widthMode = MeasureSpec.getMode(widthMeasureSpec)
    var widthSize = MeasureSpec.getSize(widthMeasureSpec)
    val heightMode = MeasureSpec.getMode(heightMeasureSpec)
    var heightSize = MeasureSpec.getSize(heightMeasureSpec)
    val h = Ref.IntRef()
    val w = Ref.IntRef()
    measureTextBounds(h, w, textPaint, text.highlightHtml().toString())
    // Only wrap_content and unspecified modes are resized; an exact width is kept as given.
    if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
      if (this.minimumWidth != 0) {
        widthSize = max(w.element + padding * 2, this.minimumWidth)
      } else {
        widthSize = w.element + padding * 2
      }
    }
    if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
      // Fixed at 4+19+24 = 47dp, so the box below the stem is exactly bottomMargin tall.
      heightSize = topMargin + lineLength + bottomMargin
    }
    highlightedText?.let {
      // Built with the final widthSize so ALIGN_CENTER centres the spans across the whole view.
      textLayout = StaticLayout(
        it, textPaint, widthSize, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false
      )
    }
    setMeasuredDimension(widthSize, heightSize)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    viewWidth = w
    viewHeight = h
  }
}
