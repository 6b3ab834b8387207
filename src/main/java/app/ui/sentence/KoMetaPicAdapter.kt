/*
 * A RecyclerView adapter that shows each Item either as a picture with a sub text or as a main and
 * sub text, and plays the item's audio on tap. Each view holder gets its own
 * LifeCycleObserverableAudioPlayer, registered once with the owner's lifecycle. The player's start
 * and stop events switch a background highlight on that holder.
 */
package app.ui.sentence

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.data.repository.ResourceConfig
import app.databinding.KoMetaPicItemBinding
import app.datasync.UserSettings
import app.theme.RemoteFile
import app.ui.util.getColorCompat
import app.ui.util.withAlpha
import app.ui.widget.AudioPlayer2
import com.dorsara.cn.R
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer

class KoMetaPicAdapter(
    private val context: Context,
    val owner: LifecycleOwner,
    private val showPic: Boolean,
    private val repo: ResourceConfig,
    private val data: List<Item>,
) : RecyclerView.Adapter<KoMetaPicAdapter.ItemViewHolder>() {

    class ItemViewHolder(val binding: KoMetaPicItemBinding) : RecyclerView.ViewHolder(binding.root)

    class Item(
        val picPath: Int?,
        val txt: String,
        val subTxt: String,
        val res: RemoteFile?
    )

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = data[position]
        if (showPic) {
            holder.binding.metaPicView.setPicture(
                item.picPath ?: -1,
                item.subTxt
            )
        } else {
            holder.binding.metaPicView.setMainAndSubText(item.txt, item.subTxt)
        }
        /**
         * The file is stored on the binding, so the click listener reads whichever item is bound
         * at the time, even after the holder is recycled.
         */
        holder.binding.res = item.res
        /**
         * The player is created only on a holder's first bind and reused on later binds, so each
         * holder adds one lifecycle observer and one play listener.
         */
        if (holder.binding.player == null) {
            holder.binding.player = LifeCycleObserverableAudioPlayer(context)
            holder.binding.player?.apply {

                this@KoMetaPicAdapter.owner.lifecycle.addObserver(this)
                setPlayListener(object : AudioPlayer2.PlayListener {
                    // Only onStart turns the highlight on; the stop, pause, resume and ready
                    // events all clear it.
                    override fun onStop() {
                        holder.setHighlight(false)
                    }

                    override fun onReady(isReady: Boolean) {
                        holder.setHighlight(false)
                    }

                    override fun onPause() {
                        holder.setHighlight(false)
                    }

                    override fun onResume() {
                        holder.setHighlight(false)
                    }

                    override fun onStart() {
                        holder.setHighlight(true)
                    }
                })
            }
        }
        /**
         * A null res makes the tap do nothing, and the playback speed is read from UserSettings on
         * each tap.
         */
        holder.itemView.setOnClickListener {
            val path = holder.binding.res
            if (path != null) {
                holder.binding.player?.play(path, UserSettings.instance.audioSpeed)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.ko_meta_pic_adapter_item,
                parent,
                false
            )
        )
    }

    /**
     * The highlight is colorThemePrimary_white at alpha 0.4 on the pic view's constraint layout;
     * turning it off sets the background to transparent.
     */
    private fun ItemViewHolder.setHighlight(flag: Boolean) {
        if (flag) {
            binding.metaPicView.binding.constraintLayout.setBackgroundColor(
                withAlpha(getColorCompat(context, R.color.colorThemePrimary_white), 0.4f)
            )
        } else {
            binding.metaPicView.binding.constraintLayout.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }


}
