/*
 * Shows a small tag for an equipment item type and hides itself when the player holds none of that
 * item. A caller passes a type string to updateForType. It reads the matching count from
 * StreakGuardManager, shows or hides the whole tag and its equipment text together, and fills the
 * text from a format string. The return value is a separate ownership check for the same type.
 */
package com.dorsara.cn.ui.challenge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.EquipmentTagItemBinding
import app.ui.util.setGone
import app.ui.util.setVisibleOrGone
import app.util.StreakGuardManager
import com.dorsara.cn.R

class ItemEquipmentTag: FrameLayout {
    var binding: EquipmentTagItemBinding

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_item_equipment_tag, this, true)
    }

    fun updateForType(type: String): Boolean {
        if (type == "streak_guard_1") {
            val shieldCount = StreakGuardManager.getSheidNum()
            setVisibleOrGone(this, shieldCount > 0)
            setEquip(shieldCount > 0)
            // The displayed count is capped at the denominator, so 3 shields show as 2 of 2. The
            // super guard below uses a cap of 1.
            setTxtWhenEquipment(String.format(context.getString(R.string.shield_on), "${shieldCount.coerceAtMost(2)}", "2"))
        } else if (type == "streak_guard_super") {
            val shieldCount = StreakGuardManager.getSuperSheidNum()
            setVisibleOrGone(this, shieldCount > 0)
            setEquip(shieldCount > 0)
            setTxtWhenEquipment(String.format(context.getString(R.string.shield_on), "${shieldCount.coerceAtMost(1)}", "1"))
        } else if (listOf("xp_amplifier", "xp_amplifier_3").contains(type)) {
            val ampCount = StreakGuardManager.getXPAmpTotalCount()
            setVisibleOrGone(this, ampCount > 0)
            setEquip(ampCount > 0)
            setTxtWhenEquipment(String.format(context.getString(R.string.xp_amp_on), "$ampCount"))
        } else if (listOf("premium_trial_3", "premium_trial_7").contains(type)) {
            // Trial types only hide the tag and leave the equipment text as it was. An unmatched
            // type changes nothing and only returns the ownership check.
            setGone()
        }

        return StreakGuardManager.hasSheildForType(type)
    }

    fun setEquip(equip: Boolean) {
        setVisibleOrGone(binding.equipTxt, equip)
    }

    fun setTxtWhenEquipment(str: String) {
        binding.equipTxt.text = str
    }
}
