/*
 * An overlay that highlights one rectangle and places an intro text near it. setConfigration
 * stores a GuideConfig, and applyConfig hands the rectangle to the highlight view. If an intro
 * string is set, applyConfig also shows the text and waits for a layout pass so the intro's height
 * is known. layoutGuide then sets the intro's top margin, either at a fixed fraction of the view's
 * height or just above or below the rectangle. Without an intro string, the text is neither set
 * nor moved.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.LayoutUiGuideBinding
import app.ui.util.dpIntToPx
import app.ui.util.doOnGlobalLayout
import com.dorsara.cn.R

class UIGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init through inflateBinding, before any other member can use it.
     */
    private lateinit var binding: LayoutUiGuideBinding
    /**
     * Gap kept between the highlighted rectangle and the intro.
     */
    private val introMargin: Int = dpIntToPx(20)

    init {
        inflateBinding(context)
    }

    /**
     * viewRectF is compared with this view's measuredHeight and copied into top margins, so it
     * must be in this view's coordinates.
     */
    class GuideConfig(val viewRectF: Rect) {
        var introResId: Int? = null
        /**
         * Fraction of this view's height at which the intro's vertical center is placed; when set,
         * it overrides placement relative to the rectangle.
         */
        var fixedPercent: Float? = null
    }

    /**
     * Null until setConfigration; applyConfig and layoutGuide do nothing while it is null.
     */
    private var config: GuideConfig? = null

    private fun layoutGuide(height: Int) {
        config?.let {
            if (it.fixedPercent != null) {
                (binding.introLayout.layoutParams as LayoutParams).apply {
                    // For example, height 2000, fixedPercent 0.3 and an intro 200 high give 600 -
                    // 100 = 500.
                    this.topMargin = ((measuredHeight.toFloat() * it.fixedPercent!!) - height * 0.5f).toInt()
                }
                binding.guideContainer.requestLayout()
                binding.guideContainer.invalidate()
            } else {
                // Place the intro above the highlighted area if it fits, otherwise below it
                val canShowBottom = it.viewRectF.bottom + height + introMargin <= measuredHeight
                // Above is tried first: rectangle top 300, intro 200 and a 60px gap give 40 > 0,
                // so the margin is 40. If neither side fits, the margin is left unchanged.
                if (it.viewRectF.top - height - introMargin > 0) {
                    (binding.introLayout.layoutParams as LayoutParams).apply {
                        this.topMargin = it.viewRectF.top - introMargin - height
                    }
                    binding.guideContainer.requestLayout()
                    binding.guideContainer.invalidate()
                } else if (canShowBottom) {
                    (binding.introLayout.layoutParams as LayoutParams).apply {
                        this.topMargin = it.viewRectF.bottom + introMargin
                    }
                    binding.guideContainer.requestLayout()
                    binding.guideContainer.invalidate()
                }
            }

        }
    }

    private fun applyConfig() {
        config?.let {
            binding.highlightView.setHightLightRect(
                RectF().also { rect ->
                    rect.set(it.viewRectF)
                }
            )
            it.introResId?.let { res ->
                binding.guideText.text = context.getString(res)
                // The intro's measured height is only valid after layout, so placement waits for
                // it.
                doOnGlobalLayout(binding.introLayout) {
                    layoutGuide(binding.introLayout.measuredHeight)
                }
            }
        }
    }

    private fun inflateBinding(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate<LayoutUiGuideBinding>(
            inflater,
            R.layout.layout_ui_guide,
            this,
            true
        )
    }

    fun setConfigration(config: GuideConfig) {
        this.config = config
        applyConfig()
    }
}
