/*
 * Adapter for a playlist of audio items, where each row shows a title, a clock-formatted duration,
 * a close icon and a play-state icon. Callers swap the list with setListData and react through
 * closeCb and itemClickCb, which receive the bound PlaylistItem. The playing and idle tint colors
 * are resolved from theme attributes once at construction, but the idle title color is resolved
 * again on every idle bind.
 */
package app.tt.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlaylistItemBinding
import app.ui.util.*
import app.util.DateUtils
import com.dorsara.cn.R

class TTPlaylistAdapter(val context: Context) : RecyclerView.Adapter<TTPlaylistAdapter.PlaylistViewHolder>() {
    private val playingColor = getThemeColor(context, R.attr.colorThemePrimary)
    private val idleColor = getThemeColor(context, R.attr.colorThemePrimaryHolo)
    /**
     * Both callbacks are optional, and a null callback makes the matching tap do nothing.
     */
    var closeCb: ((PlaylistItem) -> Unit)? = null
    var itemClickCb: ((PlaylistItem) -> Unit)? = null

    var data: MutableList<PlaylistItem> = ArrayList()

    class PlaylistItem {
        companion object {
            val STATE_IDEL = 0
            val STATE_PLAYING = 1
            val STATE_PAUSING = 2
        }

        var title: String = ""
        var filename: String = ""
        var duration: Int = 0
        // state holds one of the companion constants, and bind treats any unknown value as idle.
        var state: Int = 0
    }

    class PlaylistViewHolder(val binding: PlaylistItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
        val mData = data[position]
        holder.binding.titleView.text = mData.title
        holder.binding.titleView.text = mData.title
        /**
         * duration is multiplied by 1000 before formatting, so a duration of 90 is passed as
         * 90000.
         */
        holder.binding.subtitleView.text = DateUtils.formatClock(mData.duration * 1000)
        /**
         * Listeners are replaced on every bind and capture this position's item, so a recycled row
         * reports its current item.
         */
        holder.binding.icon.setOnClickListener {
            this.closeCb?.invoke(mData)
        }
        holder.binding.root.setOnClickListener {
            this.itemClickCb?.invoke(mData)
        }
        /**
         * Playing and pausing rows look the same. Every branch sets the title color, tint and
         * icon, so recycled rows carry no stale state.
         */
        when (mData.state) {
            PlaylistItem.STATE_PLAYING -> {
                holder.binding.titleView.setTextColor(playingColor)
                holder.binding.playIcon.imageTintList = ColorStateList.valueOf(playingColor)
                holder.binding.playIcon.setImageResource(R.drawable.ic_tt_playing)
            }

            PlaylistItem.STATE_PAUSING -> {
                holder.binding.titleView.setTextColor(playingColor)
                holder.binding.playIcon.imageTintList = ColorStateList.valueOf(playingColor)
                holder.binding.playIcon.setImageResource(R.drawable.ic_tt_playing)
            }

            else -> {
                holder.binding.playIcon.imageTintList = ColorStateList.valueOf(idleColor)
                holder.binding.playIcon.setImageResource(R.drawable.ic_tt_idel)
                holder.binding.titleView.setTextColor(getThemeColor(context, R.attr.colorTextPrimary))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistViewHolder {
        val binding = DataBindingUtil.inflate<PlaylistItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.tt_playlist_item, parent, false
        )
        return PlaylistViewHolder(binding)
    }

    override fun getItemCount(): Int = data.size

    fun setListData(list: MutableList<PlaylistItem>) {
        // The given list is kept by reference, and notifyDataSetChanged rebinds every row.
        // Assigning data directly would skip that refresh.
        data = list
        notifyDataSetChanged()
    }
}
