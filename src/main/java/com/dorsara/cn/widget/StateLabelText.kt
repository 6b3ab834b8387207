/*
 * A label view that inflates a layout holding a rounded container and a TextView, then styles the
 * text from XML attributes or built-in defaults. Both inflating constructors fill the two view
 * fields first and then call applyAttributes, which sets size, padding, colors, text and the
 * corner radius. When no radius is given, the corners are set to half the container's measured
 * height after each layout pass. select, deselect and toggle switch between a fixed selected style
 * and theme grey colors and keep the result in the flag that isSelected reports, while the setters
 * and updateLabel restyle the same two views at any time.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.LabelTextBinding
import app.theme.TextStyle
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import com.dorsara.cn.R

open class StateLabelText : FrameLayout {

    private var initContext: Context? = null

    var mLabelTxt: TextView
    /**
     * Backs isSelected; only select and deselect change it, so the setters and updateLabel leave
     * it as it is.
     */
    private var selected = false
    var mLabelContainer: RCRelativeLayout

    /**
     * Passes no attribute set, so every styled value takes its default; a non-zero preRadius is
     * used as the corner radius.
     */
    constructor(context: Context, preRadius: Int) : super(context, null) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DataBindingUtil.inflate<LabelTextBinding>(inflater, R.layout.layout_label_text, this, true)
        mLabelContainer = binding.labelContainer
        mLabelTxt = binding.labelTextView
        applyAttributes(context,null, preRadius)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DataBindingUtil.inflate<LabelTextBinding>(inflater,R.layout.layout_label_text, this,true)
        mLabelContainer = binding.labelContainer
        mLabelTxt = binding.labelTextView
        applyAttributes(context, attrs, 0)
    }

    /**
     * Both view fields must already be assigned, because this styles mLabelTxt and mLabelContainer
     * directly.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet?, defaultRadius: Int) {
        this.initContext = context
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StateLabelText)
        // Unset values fall back to 40dp high, 95dp wide, 16dp text and 15dp side padding.
        val height: Int = typedArray.getDimensionPixelSize(R.styleable.StateLabelText_slt_height, dpIntToPx(40))
        val width: Int = typedArray.getDimensionPixelSize(R.styleable.StateLabelText_slt_width, dpIntToPx(95))
        val textSize: Int =
            typedArray.getDimensionPixelSize(R.styleable.StateLabelText_slt_text_size, dpIntToPx(16))
        val textPadding: Int =
            typedArray.getDimensionPixelSize(R.styleable.StateLabelText_slt_text_padding, dpIntToPx(15))
        // textPadding pads the left and right sides, and textExtraPadding pads the top and bottom.
        val textExtraPadding: Int = typedArray.getDimensionPixelSize(R.styleable.StateLabelText_slt_text_extra_padding, 0)
        val labelColor = typedArray.getColor(
            R.styleable.StateLabelText_slt_label_color,
            Color.WHITE
        )
        val textBackground = typedArray.getColor(R.styleable.StateLabelText_slt_text_background, context.getThemeColor(R.attr.colorQuestionPrimary))
        // The flag only triggers applyRipple, which makes the text bold.
        val ripple: Boolean = typedArray.getBoolean(R.styleable.StateLabelText_slt_ripple, false)
        val radius: Int = typedArray.getDimensionPixelSize(R.styleable.StateLabelText_slt_radius, 0)
        val text = typedArray.getString(R.styleable.StateLabelText_slt_text)
        mLabelTxt.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            minWidth = width
            minHeight = height
            setPadding(textPadding, textExtraPadding, textPadding, textExtraPadding)
            setTextColor(labelColor)
            setBackgroundColor(textBackground)
            text?.let { setText(it) }
        }
        if (ripple) applyRipple()
        // A non-zero defaultRadius wins over the XML radius: preRadius 8 with slt_radius 12 gives
        // 8, and preRadius 0 with slt_radius 12 gives 12.
        if (radius != 0 || defaultRadius != 0) {
            if (defaultRadius != 0) {
                mLabelContainer.setRadius(defaultRadius)
            } else {
                mLabelContainer.setRadius(radius)
            }
        } else {
            // No radius given: round the corners once the container has been measured
            mLabelContainer.viewTreeObserver.addOnGlobalLayoutListener {
                // The listener stays registered, so the radius follows later height changes: a
                // 40dp-high container gets a 20dp radius, which gives fully round ends.
                refreshRadius(this)
            }
        }
        // All attribute reads are done above; the typed array must not be touched after recycling.
        typedArray.recycle()
    }

    private fun refreshRadius(view: StateLabelText) {
        val radius = view.mLabelContainer.measuredHeight / 2
        view.mLabelContainer.setRadius(radius)
    }

    /**
     * Overwrites any colors set through the setters or updateLabel.
     */
    open fun select() {
        selected = true
        mLabelTxt.apply {
            setTextColor(Color.WHITE)
            setBackgroundResource(R.drawable.bg_main_color)
        }
    }

    /**
     * Uses theme colors, not the XML label and background colors, so deselecting after an
     * attribute-styled start does not restore that look.
     */
    open fun deselect() {
        selected = false
        mLabelTxt.apply{
            // Secondary text stands out from the grey pill in light and dark themes; the third text grey did not.
            setTextColor(this@StateLabelText.context.getThemeColor(R.attr.colorTextSecondary))
            setBackgroundColor(this@StateLabelText.context.getThemeColor(R.attr.colorGrayThird))
        }
    }

    /**
     * The getter never returns null, even though the type allows it: an empty label reads as an
     * empty string.
     */
    var content: String?
        get() = mLabelTxt.text.toString()
        set(value) {
            mLabelTxt.text = value
        }

    fun applyRipple() {
        TextStyle.BoldStyle().applyTo(mLabelTxt)
    }

    open fun setLabelMinWidth(size: Int) {
        mLabelTxt.minWidth = size
    }

    open fun setLabelPadding(left: Int, right: Int) {
        // The first argument pads both horizontal sides and the second both vertical sides.
        mLabelTxt.setPadding(left,right,left,right)
    }

    fun setRadius(radius: Int) {
        mLabelContainer.setRadius(radius)
    }

    /**
     * The value is taken in pixels, not sp.
     */
    fun setTextSize(value: Int) {
        mLabelTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
    }

    fun setTextColor(color: Int) {
        mLabelTxt.setTextColor(color)
    }

    fun setTextBackgroundColor(color: Int) {
        mLabelTxt.setBackgroundColor(color)
    }

    open fun setStrokeStyle(strokeWidth: Int, strokeColor: Int) {
        mLabelContainer.apply {
            setStrokeWidth(strokeWidth)
            setStrokeColor(strokeColor)
        }
    }

    /**
     * Leaves the selected flag unchanged; when ripple is false the current typeface is kept.
     */
    fun updateLabel(content: String?,textColor:Int,textBackgroundColor:Int,ripple:Boolean) {
        mLabelTxt.apply {
            text = content
            setTextColor(textColor)
            setBackgroundColor(textBackgroundColor)
        }
        if (ripple) {
            applyRipple()
        }
    }

    /**
     * Reports this class's own flag, so View.setSelected does not change the result.
     */
    override fun isSelected(): Boolean = selected

    fun toggle() {
        if (selected) deselect() else select()
    }
}
