/*
 * Wraps an inflated card layout in a FrameLayout and exposes setters that push a coin count, a
 * name, an item type and visibility or equipped flags into the bound child views. Each setter
 * writes straight to the binding, so the card keeps no state of its own and the setters can be
 * called in any order after construction.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil.inflate
import app.databinding.ItemCoinItemCardBinding
import app.ui.util.setGone
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import com.dorsara.cn.R

class CoinItemCard: FrameLayout {

    private var binding: ItemCoinItemCardBinding?=null
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr, 0) {
        val inflater=context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflation attaches the layout to this view and fills the binding, so every setter below
        // works on it and does nothing only while it is null.
        binding= inflate(inflater, R.layout.item_coin_item_card,this, true)
        binding?.apply {
            // Gives the item view a default type until setItemType replaces it.
            coinItemView.setType("streak_guard_1")
        }
    }

    //要不要显示coin icon
    fun setCoinVisible(visible: Boolean) {
        binding?.apply {
            if (visible) {
                coinLayout.show()
            } else {
                coinLayout.setGone()
            }
        }

    }
    fun setBadgeVisible(visible: Boolean) {
        binding?.apply {
           imageFrame?.setVisibleOrGone(visible)
        }
    }
    /**
     * The tag is made visible on every call, so passing false still shows it, only in its
     * unequipped form.
     */
    fun setEquipped(equipped: Boolean) {
        binding?.apply {
            this.itemEquipmentTag.show()
            this.itemEquipmentTag.setEquip(equipped)
        }
    }
    /**
     * The coin count goes into titleText, while setName below writes priceText.
     */
    fun setCoinNum(coin: Int) {
        binding?.apply {
            this.titleText.text=coin.toString()
        }
    }
    fun setEquipedString(str: String) {
        binding?.apply {
            this.itemEquipmentTag?.setTxtWhenEquipment(str)
        }
    }
    fun setItemType(type:String) {
        binding?.apply {
            this.coinItemView.setType(type = type)
        }
    }
    fun setName(name: String) {
        binding?.priceText?.apply {
            this.text=name
        }
    }
}
