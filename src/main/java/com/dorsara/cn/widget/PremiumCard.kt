/*
 * Shows a subscription card built from an inflated data-bound layout, whose look setCardType
 * switches between a monthly and a yearly style. setCardPrice only sets the subtitle text, and
 * token is kept for callers; neither is read here.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.PremiumCardBinding
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.withAlpha
import com.dorsara.cn.R

class PremiumCard : FrameLayout {
    companion object {
        /**
         * These values select the branches of setCardType.
         */
        const val TYPE_MONTHLY = 0
        const val TYPE_YEARLY = 1
    }

    private val binding: PremiumCardBinding
    var token: String? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val systemService = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this view makes the inflated layout its child; since binding is set here,
        // the setters can be called right after construction.
        binding = DataBindingUtil.inflate(systemService, R.layout.layout_premium_card, this, true)
    }

    fun setCardPrice(str: String) {
        binding.subtitleView.text = str
    }

    private var cardType = TYPE_MONTHLY
    /**
     * Each call sets gradient, footer text, text colours and arc colours together; a type other
     * than the two constants is recorded in cardType but leaves the look unchanged.
     */
    fun setCardType(type: Int) {
        cardType = type
        when (type) {
            TYPE_MONTHLY -> {
                binding.gradientLayout.setGradient(Color.WHITE, Color.parseColor("#DFE5FF"), 1.0f, 1.0f, 2)
                binding.footerView.text = context.getString(R.string.sub_monthly)
                binding.footerView.setTextColor(getThemeColor(context, R.attr.colorThemeText).withAlpha(0.7f))
                binding.subtitleView.setTextColor(getThemeColor(context, R.attr.colorThemeText))
                binding.arcView.setGradientColors(Color.parseColor("#e5efff"), Color.WHITE, 1.0f, 1.0f)
                // The spot shadow colour exists only from API 28, so older devices keep the
                // default shadow.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    binding.cardView.outlineSpotShadowColor =
                        getThemeColor(context, R.attr.colorThemePrimary)
                }
                // The title is hidden on the monthly card and shown on the yearly one.
                setGone(binding.titleView)

            }



            TYPE_YEARLY -> {
                binding.gradientLayout.setGradient(
                    getThemeColor(context, R.attr.colorMainGradientStart),
                    getThemeColor(context, R.attr.colorMainGradientStart),
                    1.0f, 1.0f, 2
                )
                binding.footerView.text = context.getString(R.string.sub_yearly)
                binding.footerView.setTextColor(getColorCompat(context, R.color.colorWhite))
                binding.subtitleView.setTextColor(getColorCompat(context, R.color.colorTextGolden))
                binding.arcView.setGradientColors(Color.parseColor("#7D6CFF"), Color.parseColor("#9C86FF"), 1.0f, 1.0f)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    binding.cardView.outlineSpotShadowColor =
                        getThemeColor(context, R.attr.colorThemePrimary)
                }
                show(binding.titleView)

            }


        }
        invalidate()
    }
}
