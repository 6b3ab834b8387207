/*
 * Builds a top bar inside an inflated layout, with a back button in a start container, optional
 * buttons in an end container and a title in a middle frame. setButtons owns both side containers:
 * it clears them, adds the back button and adds empty views of matching widths to the opposite
 * side. setTitle puts one TextView in the middle frame. setTitleVisible, setTitleAlpha and
 * setTitleColor act on that frame's first child and do nothing while the frame is empty.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding.HeaderBarBinding2
import app.theme.TextStyle
import app.ui.util.createTextView
import app.ui.util.dpIntToPx
import app.ui.util.getStatusBarHeight
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.setVisibleOrGone
import app.ui.widget.HeaderBarButton
import app.ui.widget.SizedView
import com.dorsara.cn.R

class HeaderBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These three values are read only when setButtons builds the back button, so changing them
     * later has no effect until setButtons runs again.
     */
    var backImageResId: Int = R.drawable.ic_close
    var backTintId: Int = R.attr.colorTextSecondary
    var backTintIdisAttr: Boolean = true

    var binding: HeaderBarBinding2

    /**
     * Null until the first setButtons call, then replaced by the new back button on each call.
     */
    var backView: HeaderBarButton? = null

    init {
        binding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_header_bar,
            this,
            true
        )

        val a = context.obtainStyledAttributes(attrs, R.styleable.HeaderBar)
        // hb_back_image swaps the close icon for a left arrow. hb_status_bar_margin adds the status
        // bar height as top margin.
        val enableBackImage = a.getBoolean(R.styleable.HeaderBar_hb_back_image, false)
        val applySystemTopMargin =
            a.getBoolean(R.styleable.HeaderBar_hb_status_bar_margin, false)
        a.recycle()

        // The cast needs the bound constraintLayout's params to be FrameLayout.LayoutParams; any
        // other type throws ClassCastException here.
        if (applySystemTopMargin) {
            (binding.constraintLayout.layoutParams as LayoutParams).apply {
                topMargin = getStatusBarHeight(context)
            }
        }

        if (enableBackImage) {
            backImageResId = R.drawable.ic_arrow_in_item_left
        }
    }

    fun setTitleVisible(visible: Boolean) {
        if (binding.frameLayout.childCount != 0) {
            val child = binding.frameLayout.getChildAt(0)
            child.setVisibleOrGone(visible)
        }
    }

    fun hideLeftContainer() {
        binding.linearLayoutStart.setGone()
    }

    /** The back button alone, with no end buttons. */
    fun setOnBackClickListener(listener: OnClickListener) {
        setButtons(listener)
    }

    fun setButtons(backCallback: OnClickListener, vararg buttons: SizedView) {
        binding.linearLayoutStart.removeAllViews()
        binding.linearLayoutEnd.removeAllViews()
        // This is -1 when no buttons are passed, which selects the placeholder branch below.
        val lastIndex = buttons.size - 1
        // 添加返回按钮
        val view = HeaderBarButton(context).apply {
            setImageResource(backImageResId)
            setIconTint(backTintId, backTintIdisAttr)
            setOnClickCallback(backCallback)
            layoutParams = LinearLayout.LayoutParams(
                SizedView.SIZE_NORMAL,
                44.dpIntToPx()
            ).apply {
                marginStart = 7.dpIntToPx()
            }
        }
        backView = view
        binding.linearLayoutStart.addView(view)
        // With no end buttons, an empty view the size of the back button balances it on the end
        // side.
        if (lastIndex < 0) {
            val placeHolderView = View(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    SizedView.SIZE_NORMAL,
                    44.dpIntToPx()
                ).apply {
                    marginEnd = 7.dpIntToPx()
                }
            }
            binding.linearLayoutEnd.addView(placeHolderView)
        } else {
            // Buttons are added in reverse, so the first vararg ends up last, at the edge. With A,
            // B, C the end container gets C, B, A, and only A gets the 7 dp edge margin that
            // mirrors the back button's 7 dp start margin. The start container gets the back
            // button, then a placeholder as wide as B, then one as wide as A.
            for ((i, v) in buttons.reversed().withIndex()) {
                v.view.layoutParams = LinearLayout.LayoutParams(v.size, 44.dpIntToPx()).apply {
                    if (i == lastIndex) {
                        marginEnd = 7.dpIntToPx()
                    } else {
                        marginEnd = context.resources.getDimensionPixelSize(R.dimen.items_default_margin)
                    }
                }
                binding.linearLayoutEnd.addView(v.view)
                // Index 0, the last vararg, gets no placeholder, because the back button already
                // fills that slot on the start side.
                if (i != 0) {
                    val placeHolderView = View(context).apply {
                        layoutParams = LinearLayout.LayoutParams(v.size, 44.dpIntToPx()).apply {
                            marginEnd = context.resources.getDimensionPixelSize(R.dimen.items_default_margin)
                        }
                    }
                    binding.linearLayoutStart.addView(placeHolderView)
                }
            }
        }
    }

    /**
     * The default colour is resolved from the theme at each call. Earlier children are removed,
     * leaving this TextView as the frame's only child.
     */
    fun setTitle(title: String, color: Int = getThemeColor(context, R.attr.colorTextPrimary)) {
        val textView = context.createTextView().apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                marginStart = 15.dpIntToPx()
                marginEnd = 15.dpIntToPx()
            }
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER
            text = title
            TextStyle.BoldStyle().applyTo(this)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            setTextColor(color)
        }
        binding.frameLayout.removeAllViews()
        binding.frameLayout.addView(textView)
    }

    fun setTitleAlpha(alpha: Float) {
        if (binding.frameLayout.childCount != 0) {
            val v = binding.frameLayout.getChildAt(0)
            v.alpha = alpha
        }
    }


    fun setTitleColor(color: Int) {
        if (binding.frameLayout.childCount != 0) {
            val v = binding.frameLayout.getChildAt(0)
            // A child that is not a TextView is left unchanged.
            if (v is android.widget.TextView) {
                v.setTextColor(color)
            }
        }
    }
}
