/*
 * The same badge row as BadgeCardItem, built from a second layout whose text views are named
 * primary and secondary. setBadge puts the config's title resource in the secondary text and the
 * level-based requirement text in the primary text. BadgeShareCard uses this form when it shows a
 * single badge.
 */
package app.badge.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.badge.Badge
import app.databinding.BadgeInShareCard2Binding
import com.dorsara.cn.R

class BadgeCardItemAlt
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding: BadgeInShareCard2Binding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        this.binding = DataBindingUtil.inflate(
            inflater, R.layout.badge_in_share_card_2, this, true
        )
    }

    fun setBadge(badge: Badge) {
        binding.badgeView.setBadge(badge)
        binding.secondaryText.setText(
            badge.config.titleRes
        )
        binding.primaryText.text = badge.config.getHighlightRequireTxt(
            context,
            badge.currentLevel
        )
    }
}
