/*
 * A card for one premium plan. bind fills in the plan label, the price and an optional original
 * price. setItemSelect switches between two styles: the selected style has no stroke, shows the
 * gradient background and uses white and golden text; the unselected style has a 3dp themed
 * stroke, hides the gradient and uses theme text colours. A year item keeps the layout's own
 * styling until setItemSelect is called, while other types are styled as unselected inside bind.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.databinding.DataBindingUtil
import app.course.model.PurchaseProduct
import app.databinding.ItemPremiumProductZhBinding
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.show
import com.dorsara.cn.R

class ChinaPremiumPurchaseItem : FrameLayout {

    lateinit var binding: ItemPremiumProductZhBinding

    /**
     * Starts as TYPE_YEAR and is overwritten by every bind.
     */
    var type = TYPE_YEAR

    var product: PurchaseProduct? = null

    /**
     * Starts as true without any styling being applied; setItemSelect and non-year binds are the
     * only places that change it.
     */
    var isSelect = true

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(context, attrs, defStyleAttr, 0) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_premium_product_zh,
            this,
            true,
        )
        // Strike-through is added to the paint's existing flags.
        binding.itemOrigin.paint.flags = binding.itemOrigin.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    fun setItemSelect(select: Boolean) {
        this.isSelect = select
        if (select) {
            binding.secondCardLayout.setStrokeWidth(0)
            binding.thirdTextView.setTextColor(
                getColorCompat(
                    context,
                    R.color.colorWhite,
                ),
            )
            binding.secondTextView.setTextColor(
                getColorCompat(
                    context,
                    R.color.colorTextGolden,
                ),
            )
            binding.itemOrigin.setTextColor(
                getColorCompat(
                    context,
                    R.color.colorTextGolden,
                ),
            )
            show(binding.gradientBg)
            // A colour int of 0 is fully transparent, on top of the zero stroke width.
            binding.secondCardLayout.setStrokeColor(
                0,
            )
        } else {
            binding.secondCardLayout.setStrokeWidth(dpIntToPx(3))
            binding.thirdTextView.setTextColor(
                getThemeColor(context, R.attr.colorTextPrimary),
            )
            binding.secondTextView.setTextColor(
                getThemeColor(context, R.attr.colorPrimary),
            )
            binding.itemOrigin.setTextColor(
                getThemeColor(context, R.attr.colorPrimary),
            )
            setGone(binding.gradientBg)
            binding.secondCardLayout.setStrokeColor(
                getThemeColor(context, R.attr.colorThemePrimaryHolo),
            )
        }
    }

    // 原价
    fun bind(type: Int, info: PurchaseProduct, originalPrice: Int?) {
        this.product = info
        this.type = type
        // Only non-year types are forced to unselected and have hotIcon hidden. bind never shows
        // hotIcon again or selects the item.
        if (type != TYPE_YEAR) {
            isSelect = false
            setGone(binding.hotIcon)
            setItemSelect(false)
        }
        // A type other than the three constants leaves thirdTextView as it was.
        when (type) {
            TYPE_YEAR -> {
                binding.thirdTextView.text = context.getString(R.string.prem_type_1y_zh)
            }
            TYPE_QUARTER -> {
                binding.thirdTextView.text = context.getString(R.string.prem_type_1q_zh)
            }
            TYPE_MONTH -> {
                binding.thirdTextView.text = context.getString(R.string.prem_type_1m_zh)
            }
        }

        setPriceText(this, info.price)
        // Only when an original price is given are itemOrigin shown and firstTextView set; bind
        // never hides or clears them.
        if (originalPrice != null) {
            show(binding.itemOrigin)
            binding.firstTextView.text = String.format(context.getString(R.string.sale_tag_zh), "7")

            // Integer division removes the fraction: 2999 shows as ¥29.
            binding.itemOrigin.text = "¥${originalPrice / 100}"
        }
    }

    companion object {

        const val TYPE_YEAR = 0
        const val TYPE_QUARTER = 1
        const val TYPE_MONTH = 2

        private fun setPriceText(item: ChinaPremiumPurchaseItem, micros: Int) {
            // Same integer division as the original price: a value of 1999 shows as ¥19.
            item.binding.secondTextView.text = "¥${(micros) / 100}"
        }
    }
}
