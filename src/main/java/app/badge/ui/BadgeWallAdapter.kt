/*
 * A RecyclerView adapter for a wall of badges. Each item shows a badge, its title and an image
 * that spins while the highlight map marks the badge's type as true. submitBadges and
 * submitHighlight each replace their whole list or map and rebind every item. Each view holder
 * owns one endless rotation animator, which is started or ended on every bind so that a recycled
 * holder matches its new item.
 */
package app.badge.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.badge.Badge
import app.databinding.LayoutBadgeWallItemBinding
import app.ui.util.setInvisible
import app.ui.util.show
import com.dorsara.cn.R

class BadgeWallAdapter : RecyclerView.Adapter<BadgeWallAdapter.BadgeViewHolder>() {
    var data: List<Badge> = listOf()
    var onBadgeClickedCallback: ((Badge) -> Unit)? = null
    var highlight: Map<String, Boolean> = mapOf()

    override fun getItemCount() = data.size
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BadgeViewHolder {
        val binding: LayoutBadgeWallItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.layout_badge_wall_item,
            parent,
            false
        )
        return BadgeViewHolder(binding)
    }
    fun submitBadges(newBadges: List<Badge>) {
        this.data = newBadges
        notifyDataSetChanged()
    }

    fun submitHighlight(highlightBadges: Map<String, Boolean>) {
        this.highlight = highlightBadges
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(
        holder: BadgeViewHolder,
        position: Int
    ) {
        val item = data[position]
        // A missing key and a false value both count as not highlighted.
        val isHighlight = highlight[item.type] == true
        if (isHighlight) {
            holder.binding.imageView.show()
            holder.ojbAnimator.start()
        } else {
            holder.binding.imageView.setInvisible()
            // end() stops a rotation left running from the holder's previous item.
            holder.ojbAnimator.end()
        }
        holder.binding.badgeView.setBadge(item)
        holder.binding.textView.setText(item.config.titleRes)
        // The listener is replaced on each bind and captures the current item, so a recycled row
        // reports the badge it now shows.
        holder.binding.constraintLayout.setOnClickListener {
            onBadgeClickedCallback?.invoke(item)
        }
    }

    class BadgeViewHolder(val binding: LayoutBadgeWallItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
            /**
             * One animator per holder turns the image a full 360 degrees at a steady speed and
             * repeats forever until onBindViewHolder calls end().
             */
            val ojbAnimator: ObjectAnimator = ObjectAnimator.ofFloat(binding.imageView, View.ROTATION, 0f, 360f).apply {
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                duration = 3000 // 3 seconds per rotation
            }
        }
}
