/*
 * Displays one lesson as a horizontal card. setLessonInfo stores the lesson, loads its thumbnail,
 * and sets the tags, level styling, title and click handler. It then derives the progress display
 * from HskReadingUtils.getProgress. The stored lesson lets refreshProgress and updateVipState act
 * later without being given it again, so both depend on setLessonInfo having run first.
 */
package com.dorsara.cn.ui.story

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import app.course.lesson.LessonInfo
import app.databinding.LayoutHskReadingHorCardBinding
import app.ui.util.setGone
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import app.util.HskReadingUtils
import app.errorreport.ImageLoader
import com.dorsara.cn.R

class HSKReadingHorCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    var info: LessonInfo? = null
    private val binding: LayoutHskReadingHorCardBinding = DataBindingUtil.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.layout_hsk_reading_hor_card,
        this,
        true
    )
    var clickcb: ((info: LessonInfo) -> Unit)? = null

    fun applyThumbRatio() {
        val set = ConstraintSet().apply {
            clone(binding.rootLayout)
            // Fixes the thumbnail at a 3:4 width-to-height ratio by cloning the current
            // constraints, changing only this one, and applying them back.
            setDimensionRatio(R.id.thumb, "3:4")
        }
        set.applyTo(binding.rootLayout)
    }

    private fun bindProgress(lessonInfo: LessonInfo) {
        info = lessonInfo
        val readingProgress = HskReadingUtils.getProgress(lessonInfo)
        val progressTxt = readingProgress.getProgressTxt()
        // A progress text, when present, replaces the icon, and the text is hidden too when the
        // current position's first value is 0. Without a text, the icon shows the progress code,
        // and the icon hides itself for codes other than 1 and 2.
        if (progressTxt != null) {
            setVisibleOrGone(binding.progressIcon, false)

            val current = readingProgress.current
            if (current != null && current.first == 0) {
                setGone(binding.progressText)
            } else {
                show(binding.progressText)
                binding.progressText.content = progressTxt
            }
        } else {
            setGone(binding.progressText)
            setVisibleOrGone(binding.progressIcon, true)
            binding.progressIcon.setUnshadowProgress(readingProgress.progress)
        }
    }

    fun refreshProgress() {
        info?.let {
            bindProgress(it)
        }
    }

    fun updateVipState(isVip: Boolean) {
        // With no lesson set, the free level counts as 0, so a non-VIP user sees the VIP icon. For
        // a locked lesson the progress views are hidden, but a later refreshProgress can show them
        // again, so the order of these calls matters.
        val freeLevel = info?.free ?: 0
        if (isVip || freeLevel > 0) {
            setGone(binding.vipIcon)
        } else {
            show(binding.vipIcon)
            setGone(binding.progressIcon)
            setGone(binding.progressText)
        }
    }

    fun setLessonInfo(info: LessonInfo) {
        this.info = info
        setVisibleOrGone(binding.newReleaseTag, info.isNewRelease())
        setVisibleOrGone(binding.chapterLabel, info.type == 1)
        ImageLoader.showOrDownloadGlide(
            context,
            binding.thumb,
            info.getPath(),
            info.getUrl()
        )

        HskReadingUtils.bindLevelCard(binding.labelCard, info.level)
        HskReadingUtils.bindLevelCard(binding.progressText, info.level)
        bindProgress(info)


        binding.titleText.text = info.title
        binding.rootLayout.setOnClickListener {
            // The lambda captures the parameter, so a click reports the lesson bound by this call.
            clickcb?.invoke(info)
        }
    }
}
