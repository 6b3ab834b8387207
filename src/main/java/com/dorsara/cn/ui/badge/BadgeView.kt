/*
 * Shows a badge as two stacked images: a background chosen by level and a foreground, both
 * supplied by the Badge. The boolean passed to the Badge getters picks the image variant. In
 * updateBadge it is the inverse of showGold, and in setBadge it is isNeverGet. So a never-earned
 * badge gets the same images as updateBadge with showGold=false.
 */
package com.dorsara.cn.ui.badge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.R
import app.badge.Badge
import app.databinding.BadgeViewBinding

class BadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = DataBindingUtil.inflate<BadgeViewBinding>(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.badge_view,
        this,
        true
    )

    fun updateBadge(badge: Badge, level: Int, showGold: Boolean) {
        binding.iconPrimary.setImageResource(badge.getBadgeBg(level, !showGold))
        binding.iconSecondary.setImageResource(badge.getBadgeForground(!showGold))
    }

    fun setBadge(badge: Badge) {
        if (badge.isNeverGet) {
            // Takes the level from the badge's own currentLevel instead of a caller-supplied one.
            binding.iconPrimary.setImageResource(badge.getBadgeBg(badge.currentLevel, true))
            binding.iconSecondary.setImageResource(badge.getBadgeForground(true))
        } else {
            binding.iconPrimary.setImageResource(badge.getBadgeBg(badge.currentLevel, false))
            binding.iconSecondary.setImageResource(badge.getBadgeForground(false))
        }
    }
}
