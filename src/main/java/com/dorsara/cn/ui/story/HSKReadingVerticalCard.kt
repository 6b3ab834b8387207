/*
 * A lesson card that shows one LessonInfo: thumbnail, level label, new-release tag, progress and
 * title, with a remove mode that redirects clicks. The host sets clickcb and removeClickcb, then
 * calls setLessonInfo for each lesson it binds. setRemoveMode can be called before or after
 * binding, because setLessonInfo re-applies the stored mode.
 */
package com.dorsara.cn.ui.story

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import app.course.lesson.LessonInfo
import app.databinding.HskReadingVerticalCardBinding
import app.errorreport.ImageLoader
import app.ui.util.setGone
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import app.util.SrsStore
import com.dorsara.cn.R

class HSKReadingVerticalCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The lesson last passed to setLessonInfo; the click listeners use their own captured copy,
     * not this field.
     */
    var info: LessonInfo? = null
    private val binding: HskReadingVerticalCardBinding = DataBindingUtil.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.layout_hsk_reading_vertical_card, this, true
    )
    var clickcb: ((LessonInfo) -> Unit)? = null
    var removeClickcb: ((LessonInfo) -> Unit)? = null

    /**
     * Kept so that a later setLessonInfo call can re-apply the overlay visibility, and so that
     * onCardClick can choose which callback to fire.
     */
    private var removeMode: Boolean = false
    /**
     * Copies the container's current constraints, fixes the thumb to a 3:4 width-to-height ratio
     * and applies them back; later constraint changes made elsewhere are not undone.
     */
    fun setThumbRatio() {
        val set = ConstraintSet()
        set.clone(binding.container)
        set.setDimensionRatio(R.id.thumb, "3:4")
        set.applyTo(binding.container)
    }

    fun setRemoveMode(isRemoveMode: Boolean) {
        removeMode = isRemoveMode
        binding.removeLayout.setVisibleOrGone(removeMode)
        binding.removeMask.setVisibleOrGone(removeMode)
    }
    /**
     * Listeners are replaced on every bind and capture this call's info, so a reused card reports
     * the lesson it currently shows.
     */
    fun setLessonInfo(info: LessonInfo) {
        this.info = info
        setRemoveMode(removeMode)
        binding.newReleaseTag.setVisibleOrGone(info.isNewRelease())
        ImageLoader.showOrDownloadGlide(context, binding.thumb, info.getPath(), info.getUrl())
        SrsStore.bindLevelCard(binding.labelCard, info.level)
        // The chapter label is visible only when type equals 1.
        binding.chapterLabel.setVisibleOrGone(info.type == 1)
        updateProgress(info)
        binding.title.text = info.title
        binding.container.setOnClickListener { onCardClick(info, it) }
        binding.removeMask.setOnClickListener { onRemoveMaskClick(info, it) }
        binding.removeLayout.setOnClickListener { onRemoveLayoutClick(info, it) }
    }

    /**
     * Shows either a text or a progress icon, never both: non-null progress text selects the text
     * path, and null falls back to the icon with the numeric progress.
     */
    private fun updateProgress(lessonInfo: LessonInfo) {
        val progressInfo = SrsStore.getProgress(lessonInfo)
        val progressText = progressInfo.getProgressTxt()
        if (progressText != null) {
            binding.progressIcon.setVisibleOrGone(false)
            // No text while nothing has been done yet
            if (progressInfo.current?.first == 0) {
                binding.progressText.setGone()
            } else {
                binding.progressText.show()
                binding.progressText.text = progressText
            }
        } else {
            binding.progressText.setGone()
            binding.progressIcon.setVisibleOrGone(true)
            binding.progressIcon.setProgress(progressInfo.progress)
        }
    }

    private fun onCardClick(info: LessonInfo, view: View) {
        // In remove mode a click on the card removes it
        if (removeMode) {
            removeClickcb?.invoke(info)
        } else {
            clickcb?.invoke(info)
        }
    }

    /**
     * The mask and the remove layout both call removeClickcb whatever the mode; they are only
     * reachable while visible in remove mode.
     */
    private fun onRemoveMaskClick(info: LessonInfo, view: View) {
        removeClickcb?.invoke(info)
    }

    private fun onRemoveLayoutClick(info: LessonInfo, view: View) {
        removeClickcb?.invoke(info)
    }
}
