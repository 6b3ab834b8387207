/*
 * A FrameLayout that inflates item_coin_item into itself and shows an item chosen by a type key.
 * setType maps each of five known keys to a background drawable for coinImageView and an icon for
 * iconView. applyArcGradient maps the same keys to a gradient pair on a separate ArcView. Keys
 * outside the five leave the views unchanged, so callers pass the same key string to both mapping
 * methods.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.databinding.DataBindingUtil
import app.databinding.ItemCoinItemBinding
import app.ui.util.getColorCompat
import app.ui.util.setGone
import com.dorsara.cn.R

class CoinItemView : FrameLayout {
    /**
     * Nullable even though the constructor always sets it, so every use goes through safe calls;
     * it holds the generated views for item_coin_item.
     */
    private var binding: ItemCoinItemBinding? = null
    
    /**
     * The shorter constructors chain down to the three-argument one, so inflation happens once
     * whichever constructor code or XML uses.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated layout becomes a child of this view and the
        // binding refers to that child.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_coin_item,
            this,
            true
        )
    }
    
    /**
     * Calls setGone on the background image only; setType later sets that image's drawable but
     * never touches its visibility.
     */
    fun resetImage() {
        binding?.coinImageView?.setGone()
    }

    /**
     * Applies the gradient colors to the given ArcView.
     * @param type The type of item to apply the gradient for.
     * @param arcView The ArcView to apply the gradient to.
     */
    fun applyArcGradient(
        type: String,
        arcView: ArcView
    ) {
        // Both colours are passed end first, then start, with 1f for the two trailing arguments; a
        // type not listed here leaves arcView's gradient as it was.
        when (type) {
            "premium_trial_3" -> {
                val endColor = context.getColorCompat(R.color.colorBlueHoloGradientEnd)
                val startColor = context.getColorCompat(R.color.colorBlueHoloGradientStart)
                arcView.setGradientColors(endColor, startColor, 1f, 1f)

            }

            "premium_trial_7" -> {
                val endColor = context.getColorCompat(R.color.colorYellowHoloGradientEnd)
                val startColor = context.getColorCompat(R.color.colorYellowHoloGradientStart)
                arcView.setGradientColors(endColor, startColor, 1f, 1f)
            }

            "xp_amplifier_3" -> {
                val endColor = context.getColorCompat(R.color.colorBlueHoloGradientEnd)
                val startColor = context.getColorCompat(R.color.colorBlueHoloGradientStart)
                arcView.setGradientColors(endColor, startColor, 1f, 1f)
            }

            "streak_guard_1" -> {
                val endColor = context.getColorCompat(R.color.colorPrimaryHoloGradientEnd_white)
                val startColor = context.getColorCompat(R.color.colorPrimaryHoloGradientStart_white)
                arcView.setGradientColors(endColor, startColor, 1f, 1f)
            }

            "streak_guard_super" -> {
                val endColor = context.getColorCompat(R.color.colorYellowHoloGradientEnd)
                val startColor = context.getColorCompat(R.color.colorYellowHoloGradientStart)
                arcView.setGradientColors(endColor, startColor, 1f, 1f)
            }
        }
    }

    fun setType(type: String) {
        // Both stay null for an unknown type, and the let blocks below then skip, so the images
        // keep whatever drawables they had; for example, setType("premium_trial_3") sets
        // bg_blue_holo on coinImageView and ic_3_day_p on iconView.
        var iconResId: Int? = null
        var bgIcon: Int? = null
        when (type) {
            "premium_trial_3" -> {
                bgIcon = R.drawable.bg_blue_holo
                iconResId = R.drawable.ic_3_day_p
            }

            "premium_trial_7" -> {
                bgIcon = R.drawable.bg_yellow_holo
                iconResId = R.drawable.ic_7_day_p
            }

            "xp_amplifier_3" -> {
                bgIcon = R.drawable.bg_blue_holo
                iconResId = R.drawable.ic_xp_amp
            }

            "streak_guard_1" -> {
                bgIcon = R.drawable.bg_main_holo_ignore_mode
                iconResId = R.drawable.ic_daily_sheild
            }

            "streak_guard_super" -> {
                bgIcon = R.drawable.bg_glod_holo
                iconResId = R.drawable.ic_super_sheild
            }

            else -> {

            }
        }
        bgIcon?.let {
            binding?.coinImageView?.setImageResource(it)
        }
        iconResId?.let {
            binding?.iconView?.setImageResource(it)
        }
    }
}
