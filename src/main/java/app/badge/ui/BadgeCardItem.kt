/*
 * A frame view that inflates a badge row layout into itself and fills it from a Badge: the badge
 * image, the config's title resource as the subtitle and a level-dependent requirement text as the
 * title. It is created first, then given its badge by setBadge.
 */
package app.badge.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.badge.Badge
import app.databinding.BadgeShareCardBinding
import com.dorsara.cn.R

class BadgeCardItem
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding: BadgeShareCardBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        this.binding = DataBindingUtil.inflate(
            inflater,
            R.layout.badge_in_share_card,
            this, // parent view
            true, // attach to root view immediately
        )
    }

    fun setBadge(badge: Badge) {
        binding.badgeView.setBadge(badge)
        binding.subtitleText.setText(
            badge.config.titleRes,
        )
        // The title comes from the badge's current level, so it only matches the level the badge
        // had when setBadge was called.
        binding.titleText.text = badge.config.getHighlightRequireTxt(
            context,
            badge.currentLevel,
        )
    }
}
