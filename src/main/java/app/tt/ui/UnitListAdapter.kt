/*
 * Shows a list of units in a RecyclerView, one row per UnitItem, with its title, a clock-formatted
 * duration, a finished badge and an icon for its download or playback state. Callers pass a whole
 * list to setUnits, which redraws every row. onBindViewHolder chooses a branch from isDownloading
 * and curState, and sends row taps to onItemClicked. Theme colours are read once, when the adapter
 * is built, and binding records the last playing or pausing state it meets in curLastMajorState.
 */
package app.tt.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.data.repository.PlaybackInfo
import app.databinding.TtUnitItemBinding
import app.theme.RemoteFile
import app.ui.util.getColorCompat
import app.ui.util.getTextPrimaryColor
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.setOnClickBlock
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import app.util.DateUtils
import app.util.FileUtils
import com.dorsara.cn.R

class UnitListAdapter(val context: Context) :
        RecyclerView.Adapter<UnitListAdapter.UnitViewHolder>() {

    /**
     * Receives the bound item when a row that is not downloading is tapped. While it is null, taps
     * do nothing.
     */
    var onItemClicked: ((UnitItem) -> Unit)? = null

    var forceUpdate = false
    class UnitItem {
        companion object {
            private val stateIdle = 0
            private val stateHighlight = 1
            private val statePlaying = 2
            private val statePausing = 3
            val STATE_HIGHLIGHT:Int
            get() {
                return stateHighlight
            }

            val STATE_IDEL: Int
            get() {
                return stateIdle
            }

            val STATE_PAUSING: Int
            get() {
                return statePausing
            }

            val STATE_PLAYING: Int
            get() {
                return statePlaying
            }

        }

        var isExist = false
        var isDownloading = false
        var id = ""
        var title = ""
        /**
         * Read as seconds at bind time, so the default 3000 becomes 3,000,000 ms before it is
         * formatted.
         */
        var duration = 3000
        /**
         * Any value other than highlight, playing or pausing is drawn by the idle branch.
         */
        var curState = stateIdle
        val path: String
            get() {

                return ""
            }
        var hasFinished = false
        var filename = ""
        var resource: List<RemoteFile> = emptyList()

        /**
         * Returns true when at least one resource path fails FileUtils.exists2. An empty resource
         * list gives false.
         */
        fun hasMissingResource(): Boolean {
            var result = false
            for (item in resource) {
                if (!FileUtils.exists2(item.path)) {
                    result = true
                }
            }
            return result
        }
    }

    var data = emptyList<UnitItem>()

    /**
     * Keeps the given list itself, not a copy. Later changes to that list only show after another
     * notify.
     */
    fun setUnits(d: List<UnitItem>) {
        data = d
        notifyDataSetChanged()
    }

    /**
     * Only binding changes this value. It holds the state of the most recently bound playing or
     * pausing row, and keeps it when no such row is bound.
     */
    var curLastMajorState = PlaybackInfo.STATE_IDLE
    /**
     * The colours are resolved once, from the adapter's context, so a later theme change needs a
     * new adapter.
     */
    private var primaryColor = context.getThemeColor(R.attr.colorThemePrimary)

    private var highlightColor = context.getThemeColor(R.attr.colorThemePrimaryHolo)
    private var whiteColor = context.getColorCompat(R.color.colorWhite)

    private var downloadAnimation = ""
    private var playAnimation = ""
    init {
        downloadAnimation = "lottie/tt_download.json"
        playAnimation = "lottie/tt_play.json"
    }
    /**
     * Each branch sets the visibility of both icons and the title colour, because recycled holders
     * would otherwise keep the previous row's look.
     */
    override fun onBindViewHolder(holder: UnitViewHolder, position: Int) {
        val item = data[position]

        holder.binding.titleText.text = item.title
        // Example: a duration of 90 becomes 90000 ms before it is passed to DateUtils.formatClock.
        holder.binding.subtitleText.text = data[position].duration.let { DateUtils.formatClock((it * 1000).toLong()) }
        holder.binding.finishedIcon.setVisibleOrGone(item.hasFinished)
        holder.binding.finishedIcon.setBackgroundColor(primaryColor)
        holder.binding.finishedIcon.imageTintList = ColorStateList.valueOf(whiteColor)
        if (item.isDownloading) {
            holder.binding.stateIcon.setGone()
            holder.binding.animateStateIcon.show()
            holder.binding.animateStateIcon.setAnimation(downloadAnimation)
            holder.binding.titleText.setTextColor(context.getTextPrimaryColor())
            // Clears any listener left from an earlier bind, so a downloading row ignores taps
            // until it is bound again.
            holder.binding.root.setOnClickListener(null)
        } else {
            when (item.curState) {
                UnitItem.STATE_HIGHLIGHT -> {
                    holder.binding.stateIcon.show()
                    holder.binding.animateStateIcon.setGone()
                    holder.binding.stateIcon.imageTintList = ColorStateList.valueOf(primaryColor)
                    holder.binding.stateIcon.setImageResource(R.drawable.tt_highlight_icon)
                    holder.binding.titleText.setTextColor(context.getTextPrimaryColor())
                }
                UnitItem.STATE_PLAYING -> {
                    curLastMajorState = PlaybackInfo.STATE_PLAYING
                    holder.binding.titleText.setTextColor(primaryColor)
                    holder.binding.stateIcon.setGone()
                    holder.binding.animateStateIcon.show()
                    holder.binding.animateStateIcon.setAnimation(playAnimation)
                }
                UnitItem.STATE_PAUSING -> {
                    curLastMajorState = PlaybackInfo.STATE_PAUSE
                    holder.binding.titleText.setTextColor(primaryColor)
                    holder.binding.stateIcon.show()
                    holder.binding.animateStateIcon.setGone()
                    holder.binding.stateIcon.imageTintList = ColorStateList.valueOf(primaryColor)
                    holder.binding.stateIcon.setImageResource(R.drawable.ic_tt_playing)

                }
                else -> {
                    holder.binding.stateIcon.show()
                    holder.binding.animateStateIcon.setGone()
                    holder.binding.stateIcon.imageTintList = ColorStateList.valueOf(highlightColor)
                    holder.binding.stateIcon.setImageResource(R.drawable.ic_tt_idel)
                    holder.binding.titleText.setTextColor(context.getTextPrimaryColor())
                }
            }
            // The block captures this item, so a recycled holder reports the item it was last
            // bound to.
            holder.binding.root.setOnClickBlock { onItemClicked?.invoke(item) }
        }

        // This runs after the state branch, so the dimmer colour replaces whatever title colour
        // that branch chose, downloading rows included.
        if (item.hasMissingResource()) {
            holder.binding.titleText.setTextColor(context.getThemeColor(R.attr.colorTextThird))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnitViewHolder {
        // Inflated with attachToRoot false, because RecyclerView adds the row view itself.
        val viewHolder = DataBindingUtil.inflate<TtUnitItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.tt_unit_item,
                parent,
                false
        )
        return UnitViewHolder(viewHolder)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class UnitViewHolder(val binding: TtUnitItemBinding) : RecyclerView.ViewHolder(binding.root)


}
