/*
 * A card for choosing an item. It inflates its layout into itself and offers setters for the coin
 * row, the equipped tag, the item type and two text fields. The binding is nullable and every
 * member reaches it through safe calls, so a null binding turns each setter into a no-op and makes
 * isEquipped return false.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.R
import app.ui.util.ViewVisibility
import app.databinding.ItemCoinItemCardBinding

/**
 *  物品道具选择的card
 */
class CoinItemCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, 0) {

    private var binding: ItemCoinItemCardBinding? = null

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.item_coin_item_card, this, true)
        // Gives the item view a starting type until setItemType replaces it.
        binding?.coinItemView?.setType("streak_guard_1")

    }

    fun isEquipped(): Boolean {
        // Equipped state is read back from the tag's visibility, with no separate flag kept, so it
        // follows whatever setEquipVisible last applied.
        return binding?.itemEquipmentTag?.visibility == VISIBLE
    }

    fun setCoinLayoutVisible(show: Boolean) {
        binding?.coinLayout?.run {
            if (show) {
                ViewVisibility.show(this)
            } else {
                ViewVisibility.hide(this)
            }
        }
    }

    fun setEquipVisible(equip: Boolean) {
        binding?.itemEquipmentTag?.run {
            if (equip) {
                ViewVisibility.show(this)
            } else {
                ViewVisibility.hide(this)
            }
        }
    }

    fun setCoinNum(coin: Int) {
        binding?.titleText?.text = coin.toString()
    }

    fun setItemType(type: String) {
        binding?.coinItemView?.setType(type)
    }

    fun setName(name: String) {
        binding?.priceText?.text = name
    }

}
