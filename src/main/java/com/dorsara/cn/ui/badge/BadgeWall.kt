/*
 * Shows badges in two three-column grids: earned badges in recyclerView and unearned ones in
 * unearnedRv, which a toggle button shows or hides. refreshBadges walks BadgeManager.supportBadges
 * in order, looks each one up in currentBadges, and splits them by isNeverGet. It hides the whole
 * view when nothing is earned, and it highlights earned badges whose keys appear in the stored
 * recent_update_badges_type string. Clicking any badge or the share icon clears the recent-update
 * badges in BadgeManager and sets one of its event values.
 */
package com.dorsara.cn.ui.badge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.dorsara.cn.R
import app.badge.Badge
import app.badge.ui.BadgeWallAdapter
import app.databinding.BadgeWallBinding
import app.ui.util.setGone
import app.ui.util.setOnClickBlock
import app.ui.util.show
import app.util.BadgeManager
import ai.review.mission.UserDataRepository
import android.view.View

class BadgeWall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {


    /**
     * Both adapters get the same click handler, but only the earned grid is ever given highlights.
     */
    private val binding = DataBindingUtil.inflate<BadgeWallBinding>(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.badge_wall_view, this, true).apply {
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        unearnedRv.layoutManager = GridLayoutManager(context, 3)
        expandLayoutButton.setOnClickBlock {
            isExpanded = !isExpanded
        }

        recyclerView.adapter = BadgeWallAdapter().apply {
            onBadgeClickedCallback = { badge ->
                BadgeManager.apply {
                    clearRecentUpdateBadges()
                    clearSelection()
                    badgeClickedEvent.value = badge
                }

            }
        }
        unearnedRv.adapter = BadgeWallAdapter().apply {
            onBadgeClickedCallback = { badge ->
                BadgeManager.apply {
                    clearRecentUpdateBadges()
                    clearSelection()
                    badgeClickedEvent.value = badge
                }
            }
        }
        icon.setOnClickListener { onShareClick(it) }
    }

    /**
     * Empties the highlight map of the earned grid.
     */
    fun clearSelection() {
        ((binding.recyclerView.adapter as BadgeWallAdapter)).submitHighlight(mapOf())
    }

    /**
     * This starts false, so init shows the collapsed state: the show label, the arrow turned 180
     * degrees and unearnedRv gone.
     */
    private var expanded = false

    init {
        refreshExpandState()
    }

    fun refreshBadges(): Boolean {
        val hasGotBadges = mutableListOf<Badge>()
        val neverGotBadges = mutableListOf<Badge>()
        BadgeManager.supportBadges.forEach {
            // Ids in supportBadges that have no entry in currentBadges are skipped.
            BadgeManager.currentBadges[it]?.apply {
                if (isNeverGet) {
                    neverGotBadges.add(this)
                } else {
                    hasGotBadges.add(this)
                }
            }
        }
        if (hasGotBadges.isEmpty()) { // 远未获得任何一个
            // Returns early, so both adapters keep their previous lists.
            setGone()
            return false
        }
        show()
        if (neverGotBadges.isEmpty()) {
            binding.expandLayoutButton.setGone()
            binding.unearnedRv.setGone()
        } else {
            binding.expandLayoutButton.show()
            binding.unearnedRv.show()
            (binding.unearnedRv.adapter as BadgeWallAdapter).submitBadges(neverGotBadges)
        }

        (binding.recyclerView.adapter as BadgeWallAdapter).submitBadges(hasGotBadges)
        val updatedType = UserDataRepository().getStuff("recent_update_badges_type")?.stringValue()
        // A stored value "a,b" gives {a=true, b=true}, and a missing value gives an empty map,
        // which means no highlights.
        val map = updatedType?.split(",")?.associateWith { true } ?: mapOf()
        (binding.recyclerView.adapter as BadgeWallAdapter).submitHighlight(map)
        // Runs last, so the expand flag, not the show calls above, has the final say on whether
        // unearnedRv is visible.
        refreshExpandState()
        // True whenever the stored string produced any entry, whether or not that entry matches an
        // earned badge.
        return map.isNotEmpty()
    }

    private fun refreshExpandState() {
        if (expanded) {
            binding.emptyText.setText(R.string.btn_badge_hide)
            binding.image.rotation = 0f
            binding.unearnedRv.show()
        } else {
            binding.emptyText.setText(R.string.btn_badge_show)
            binding.image.rotation = 180f
            binding.unearnedRv.setGone()
        }
    }


    /**
     * The toggle button sets this, which flips the flag and updates the label, the arrow and the
     * unearned grid at once.
     */
    private var isExpanded
        get() = expanded
        set(value) {
            expanded = value
            refreshExpandState()
        }

    companion object {

        /**
         * The clicked view is not used; each share click sets a new BadgeFilterState.
         */
        private fun onShareClick(view: View) {
            BadgeManager.apply {
                clearRecentUpdateBadges()
                badgeShareEvent.value = BadgeManager.BadgeFilterState()
            }
        }
    }
}
