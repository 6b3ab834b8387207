/*
 * Shows kana cells in a RecyclerView, each with hiragana, katakana and romaji text, and plays the
 * cell's audio when it is tapped. Each holder gets one LifeCycleObserverableAudioPlayer,
 * registered with the owner's lifecycle, whose play events call setItemColors to switch the cell
 * between its highlighted and normal colours. Colours and backgrounds are resolved once when the
 * adapter is built. The cell's aspect ratio is fixed once, when each holder is created.
 */
package kana.tone.chart.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.data.repository.ResourceConfig
import app.databinding.LayoutFiftyKanaBinding
import app.datasync.UserSettings
import app.datasync.SettingsKeys.pickByTheme
import app.kana.Kana
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.withAlpha
import app.ui.widget.AudioPlayer2
import com.dorsara.cn.R
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer

/**
 * ratio is a ConstraintLayout dimension ratio string such as the default "1:1", applied to
 * content_layout of every new holder; data is only read by position.
 */
class ToneChartAdapter(
    private val context: Context,
    val owner: LifecycleOwner,
    private val repo: ResourceConfig,
    private val data: List<Kana>,
    private val ratio: String = "1:1"
) : RecyclerView.Adapter<ToneChartAdapter.ToneViewHolder>() {

    /**
     * Invoked with the bound Kana on a long press; the press is consumed even when this is null.
     */
    var onLongClickCallback: ((Kana) -> Unit)? = null

    /**
     * Invoked right after a tap starts playback, and only when the cell has an audio resource.
     */
    var onClickExtarCb: (() -> Unit)? = null

    val hiraHighlightColor = getColorCompat(context, R.color.colorWhite)

    val kataHighlightColor =
        getColorCompat(context, R.color.colorWhite).withAlpha(0.8f)

    val romajiHighlightColor =
        getColorCompat(context, R.color.colorWhite).withAlpha(0.5f)

    val highlightBg = R.drawable.bg_fifty_tone_chart_item_highlight

    val hiraColor = getThemeColor(context, R.attr.colorThemeText)

    /**
     * Katakana alpha is picked by theme: 0.5 for the first case, fully opaque for the other.
     */
    val kataColor = getThemeColor(context, R.attr.colorThemeText)
        .withAlpha(pickByTheme(0.5f, 1f))

    val romajiColor = getThemeColor(context, R.attr.colorThemeText)
        .withAlpha(0.6f)

    val defaultBg = pickByTheme(
        R.drawable.bg_fifty_tone_chart_item,
        R.drawable.bg_fifty_tone_chart_item_dark
    )

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ToneViewHolder, position: Int) {
        val tone = data[position]
        holder.binding.titleText.text = tone.hiragana
        holder.binding.subtitleText.text = tone.katagana
        holder.binding.hintText.text = tone.romaji
        // Colours are reset first because a recycled holder may still show the highlight of a
        // previous item.
        setItemColors(holder, this, false)
        // This must follow setItemColors, which always applies defaultBg; cells whose hiragana is
        // empty or whitespace then lose the background.
        if (tone.hiragana.isNotEmpty() && !tone.hiragana.isBlank()) {
            holder.binding.leftLayout.setBackgroundResource(defaultBg)
        } else {
            holder.binding.leftLayout.background = null
        }

        repo?.let {
            // Only the first item made for the romaji is kept; with none, res becomes null and
            // taps on the cell do nothing.
            val mp3 = it.createKanaItems(tone.romaji).firstOrNull()
            holder.binding.res = mp3
        }

        // The player is made once per holder and kept in the binding, so later binds reuse it; the
        // listener captures the holder rather than a position, so it recolours whatever item the
        // holder currently shows.
        if (holder.binding.player == null) {
            holder.binding.player = LifeCycleObserverableAudioPlayer(context)
            holder.binding.player?.let { lifecycle ->
                owner.lifecycle.addObserver(lifecycle)
                // Only onStart highlights the cell; every other player event restores the normal
                // look.
                lifecycle.playListener = object : AudioPlayer2.PlayListener {
                    override fun onStop() {
                        setItemColors(holder, this@ToneChartAdapter, false)
                    }

                    override fun onReady(isAutoPlay: Boolean) {
                        setItemColors(holder, this@ToneChartAdapter, false)
                    }

                    override fun onPause() {
                        setItemColors(holder, this@ToneChartAdapter, false)
                    }

                    override fun onResume() {
                        setItemColors(holder, this@ToneChartAdapter, false)
                    }

                    override fun onStart() {
                        setItemColors(holder, this@ToneChartAdapter, true)
                    }
                }
            }
        }

        holder.binding.container.setOnLongClickListener {
            onLongClickCallback?.invoke(tone)
            // Returning true consumes the long press, so the click listener does not also fire.
            return@setOnLongClickListener true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToneViewHolder {
        val binding = DataBindingUtil.inflate<LayoutFiftyKanaBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_fifty_kana,
            parent, false
        )
        // Runs once per holder: copies the container's constraints, overrides the ratio of
        // content_layout, then writes them back.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.container)
        constraintSet.setDimensionRatio(R.id.content_layout, ratio)
        constraintSet.applyTo(binding.container)
        binding.container.setOnClickListener {
            // res is read at tap time, so the tap plays whatever resource the latest bind stored.
            val res = binding.res
            if (res != null) {
                // The speed is read from user settings on every tap, so a change applies to the
                // next tap without rebinding.
                binding.player?.play(res, UserSettings.instance.audioSpeed)
                onClickExtarCb?.invoke()
            }
        }
        return ToneViewHolder(binding)
    }

    // Switches the item between its highlighted (audio playing) and normal look.
    private fun setItemColors(
        holder: ToneViewHolder,
        adapter: ToneChartAdapter,
        playing: Boolean
    ) {
        if (playing) {
            holder.binding.titleText.setTextColor(adapter.hiraHighlightColor)
            holder.binding.subtitleText.setTextColor(adapter.kataHighlightColor)
            holder.binding.hintText.setTextColor(adapter.romajiHighlightColor)
            holder.binding.leftLayout.setBackgroundResource(adapter.highlightBg)
        } else {
            holder.binding.titleText.setTextColor(adapter.hiraColor)
            holder.binding.subtitleText.setTextColor(adapter.kataColor)
            holder.binding.hintText.setTextColor(adapter.romajiColor)
            holder.binding.leftLayout.setBackgroundResource(adapter.defaultBg)
        }
    }

    class ToneViewHolder(val binding: LayoutFiftyKanaBinding) :
        RecyclerView.ViewHolder(binding.root)
}
