/*
 * Shows one lesson as a card. bindLesson fills the title, chapter and cover from the lesson,
 * records whether the lesson is pro and whether base premium is active, and then calls
 * updateLockState to choose the corner icon. The VIP icon appears when a pro lesson meets inactive
 * premium. Otherwise the icon comes from stored progress for the course and lesson id.
 */
package com.dorsara.cn.ui.lesson.comic.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.course.model.LessonItem
import app.databinding.LayoutComicCardViewBinding
import ai.review.mission.UserDataRepository
import app.ui.util.setGone
import app.ui.util.show
import app.util.AuthChecker
import app.util.CourseManager
import app.errorreport.ImageLoader
import com.dorsara.cn.R

class ComicCardView: FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true attaches the inflated layout as this view's child. The binding val must be
        // assigned here because it has no initializer.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_comic_card_view, this, true)
    }

    val binding: LayoutComicCardViewBinding
    var premium = false
    var proLesson = false
    /**
     * Read once at construction, so the card keeps the course id it was created under.
     */
    val cid = CourseManager.getCurrentCourseId()
    var id = ""

    fun bindLesson(lesson: LessonItem) {
        premium = AuthChecker.isBasePremiumActive()
        proLesson = lesson.isPro == 1
        id = lesson.id
        binding.descriptionText.text = lesson.title
        binding.titleText.text = lesson.chapter
        // Only the first thumbnail file is used. With none found the cover is cleared, so a
        // reused card does not keep its previous image.
        val files = CourseManager.getCourseConfig().repo.createImageItems(lesson.thumb, "ko-comic/")
        val pic = files.firstOrNull()
        if (pic != null) {
            ImageLoader.showOrDownloadGlide(context, binding.imageView, pic.path, pic.url)
        } else {
            binding.imageView.setImageDrawable(null)
        }
        updateLockState()
    }

    /**
     * Depends on premium, proLesson and id set by bindLesson. Before any bind, id is empty and
     * proLesson is false. Calling it alone refreshes the icon after progress changes, but premium
     * is only re-read in bindLesson.
     */
    fun updateLockState() {
        if (proLesson && !premium) {
            binding.iconView.show()
            binding.iconView.setImageResource(R.drawable.ic_reading_set_vip)
        } else {
            binding.iconView.setGone()
            // A missing progress row counts as 0, which matches no branch and leaves the icon
            // gone. Progress 1 and 2 both show the done icon. Each call builds a new
            // UserDataRepository and reads the value directly.
            val state = UserDataRepository().lessonProgressDao.getProgress(cid, id)?.progress ?: 0
            when (state) {
                1 -> {
                    binding.iconView.show()
                    binding.iconView.setImageResource(R.drawable.ic_reading_set_done)
                }

                2 -> {
                    binding.iconView.show()
                    binding.iconView.setImageResource(R.drawable.ic_reading_set_done)
                }
            }
        }
    }

}
