/*
 * Shows a fixed-style price card: the constructor inflates a data-bound layout into this
 * FrameLayout and styles its background, badge, texts and shadow once. After that, setPrices fills
 * in the title and the two price strings, and no shown code changes the colours again.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ProductCardBindingBase
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import com.dorsara.cn.R

class PremiumDiscountCard(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {
    constructor(context: Context) : this(context, null)

    private val binding: ProductCardBindingBase

    var token: String? = null

    init {
        val inflate = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated layout becomes this view's child, and the binding
        // must exist before the rest of init styles its views.
        binding = DataBindingUtil.inflate(inflate, R.layout.layout_premium_discount_card, this, true)
        binding.cardBackground.setGradient(
            context.getThemeColor(R.attr.colorMainGradientStart),
            context.getThemeColor(R.attr.colorMainGradientStart),
            1f,
            1f,
            2
        )
        binding.titleText.setTextColor(context.getColorCompat(R.color.colorWhite))
        binding.priceText.setTextColor(context.getColorCompat(R.color.colorTextGolden))
        binding.originPriceText.setTextColor(Color.parseColor("#B3F6FD53"))
        binding.badgeBackground.setGradientColors(
            Color.parseColor("#7D6CFF"),
            Color.parseColor("#9C86FF"),
            1f,
            1f
        )
        // outlineSpotShadowColor exists only from API 28, so on older devices the shadow keeps its
        // default colour.
        if (Build.VERSION.SDK_INT >= 28) {
            binding.shadowContainer.outlineSpotShadowColor = context.getThemeColor(R.attr.colorThemePrimary)
        }
        // OR-ing keeps the paint's existing flags and adds the strike-through that marks the
        // original price.
        binding.originPriceText.paint.flags = binding.originPriceText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * The strings are shown exactly as passed, and the title is always the yearly text whatever
     * prices arrive.
     */
    fun setPrices(origin: String, now: String) {
        binding.titleText.text = context.getString(R.string.sub_yearly)
        binding.priceText.text = now
        binding.originPriceText.text = origin
    }
}
