/*
 * Overlays tappable speaker icons beside reading segments and animates the icon of the segment
 * being played. bindSpeakerPositions creates or repositions one ImageView per segment id and keeps
 * it in speakerIcons. setActiveSegment then resets the previous current icon and animates the new
 * one. Clicks report the segment id through audioSpeakerOnClickCallback.
 */
package com.dorsara.cn.ui.reading.views

import androidx.databinding.DataBindingUtil
import app.databinding.ReadingSpeakerViewBinding
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import com.dorsara.cn.R
import com.dorsara.cn.ui.reading.ReadingView

class ReadingSpeakersView @kotlin.jvm.JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
) : android.widget.FrameLayout(context, attrs) {

    private val binding: ReadingSpeakerViewBinding = DataBindingUtil.inflate(
        context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as android.view.LayoutInflater,
        R.layout.layout_reading_speaker_view,
        this,
        true,
    )

    /**
     * Keyed by segment id. Entries are added but never removed, so an icon survives later calls
     * even when its segment is no longer passed in.
     */
    private val speakerIcons: MutableMap<String, android.widget.ImageView> = linkedMapOf()
    /**
     * Null until setActiveSegment finds an icon; resetSpeakerIcon and startSpeakerAnimation do
     * nothing while it is null.
     */
    private var currentSpeakerIcon: android.widget.ImageView? = null
    var audioSpeakerOnClickCallback: ((String) -> Unit)? = null

    fun resetSpeakerIcon() {
        currentSpeakerIcon?.apply {
            setImageTintList(
                android.content.res.ColorStateList.valueOf(
                    this@ReadingSpeakersView.context.getThemeColor(R.attr.colorTextSecondary),
                ),
            )
            setImageResource(R.drawable.ic_speaker_2)
        }
    }

    fun bindSpeakerPositions(
        postions: List<Pair<ReadingView.ReadingItem, List<Int>>>,
        lawfulIds: Set<String>,
    ) {
        postions.forEach { pair ->
            // Existing icons are only moved; new icons are created for lawful segments only.
            val existing = speakerIcons[pair.first.blockIndexStandforSegmentId]
            if (existing != null) {
                val layoutParams = existing.layoutParams as LayoutParams
                layoutParams.apply {
                    // Centres the icon vertically on the segment's rect. With rect.top 100,
                    // rect.height() 80 and an icon height of 44 px, topMargin is 100 + (80 - 44) *
                    // 0.5 = 118.
                    topMargin =
                        (pair.first.rect.top + (pair.first.rect.height() - dpIntToPx(44)) * 0.5f).toInt()
                }
            }
            if (existing == null && lawfulIds.contains(pair.first.blockIndexStandforSegmentId)) {
                val imageView = android.widget.ImageView(context)
                val layoutParams = LayoutParams(dpIntToPx(42), dpIntToPx(44)).apply {
                    topMargin =
                        (pair.first.rect.top + (pair.first.rect.height() - dpIntToPx(44)) * 0.5f).toInt()
                    leftMargin = dpIntToPx(0)
                }
                imageView.layoutParams = layoutParams
                imageView.adjustViewBounds = true
                imageView.setPadding(dpIntToPx(10), 0, dpIntToPx(10), 0)
                imageView.imageTintList = android.content.res.ColorStateList.valueOf(
                    imageView.context.getThemeColor(R.attr.colorTextSecondary),
                )
                imageView.setImageResource(R.drawable.ic_speaker_2)
                // The lambda captures this segment's id, so each icon reports its own segment.
                imageView.setOnClickListener {
                    audioSpeakerOnClickCallback?.invoke(pair.first.blockIndexStandforSegmentId)
                }
                speakerIcons[pair.first.blockIndexStandforSegmentId] = imageView
                binding.container.addView(imageView)
            }
        }
    }

    /**
     * An id with no icon leaves currentSpeakerIcon null after the old one is reset, so nothing
     * animates.
     */
    fun setActiveSegment(segId: String) {
        resetSpeakerIcon()
        currentSpeakerIcon = speakerIcons[segId]
        startSpeakerAnimation()
    }

    fun startSpeakerAnimation() {
        currentSpeakerIcon?.apply {
            setImageResource(R.drawable.ic_speaker_animation)
            imageTintList = android.content.res.ColorStateList.valueOf(
                this@ReadingSpeakersView.context.getColorCompat(R.color.colorThemePrimary_white),
            )
            // The cast relies on ic_speaker_animation loading as an AnimationDrawable; any other
            // drawable type throws here.
            val animation = drawable as android.graphics.drawable.AnimationDrawable
            animation.start()
        }
    }
}
