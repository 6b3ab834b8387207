/*
 * Shows a lesson as a card with its title, cover image and a status badge. bindLesson records the
 * lesson's pro flag and id, along with the user's current premium state, then fills the title and
 * cover and calls updateLockState. updateLockState works only from those saved fields plus stored
 * progress. It can therefore be called again later to refresh the badge, for example after the
 * premium state is recomputed.
 */
package com.dorsara.cn.ui.reading.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.course.model.Lesson
import app.data.repository.ResourceConfig
import app.databinding.ReadingCardBinding2
import app.errorreport.ImageLoader
import app.ui.util.setGone
import app.ui.util.show
import app.util.AuthChecker
import app.util.CourseManager
import ai.review.mission.UserDataRepository
import com.dorsara.cn.R

class ReadingCardView : FrameLayout
{




    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs) {
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_reading_card_view, this, true)
    }
    // The course id is read once, when the view is created, and is used for every progress lookup
    // this card makes.
    val cid: String = CourseManager.getCurrentCourseId()

    val binding: ReadingCardBinding2

    var isPremium: Boolean = false
    var isProLesson: Boolean = false
    // The Kotlin setter is exposed to Java as setId(String), an overload beside View.setId(int).
    @set:JvmName("setId")
    var lessonId: String = ""

    fun bindLesson(lesson: Lesson) {

        isPremium = AuthChecker.isBasePremiumActive()
        // The pro flag is an integer, and only the value 1 counts as a pro lesson.
        isProLesson = lesson.isPro == 1
        lessonId = lesson.id

        binding.titleText.text = lesson.title

        val repo = CourseManager.getCourseConfig().repo
        // Only the first image item is used. If there is none, the cover is left as it was.
        val imageFile = repo.createImageItems(lesson.thumb
        ).firstOrNull()
        if (imageFile != null) {
            ImageLoader.showOrDownloadGlide(
                context,
                binding.readingCover,
                imageFile.path,
                imageFile.url
            )
        }
        updateLockState()
    }

    // A pro lesson shown to a non-premium user gets the lock image and no test layout. Otherwise
    // stored progress decides: 1 and 2 show the icon and the test layout with different images,
    // and anything else hides the test layout.
    fun updateLockState() {
        if (isProLesson && !isPremium) {
            binding.lockIcon.show()
            binding.lockIcon.setImageResource(R.drawable.ic_reading_set_vip)
            binding.testLayout.setGone()
        } else {
            binding.lockIcon.setGone()
            binding.testLayout.setGone()
            // A new repository is created on each call, and the progress is looked up by the
            // course id and lesson id.
            val userProgress = UserDataRepository().getLessonProgressDao().getProgress(cid,
                lessonId)
            // A lesson with no saved progress row counts as progress 0.
            val progress = userProgress?.progress ?: 0
            if (progress == 1) {
                binding.lockIcon.show()
                binding.testLayout.show()
                binding.lockIcon.setImageResource(R.drawable.ic_reading_set_done)
                binding.lockIcon.setImageResource(R.drawable.ic_quiz_undone)
            } else if (progress == 2) {
                binding.lockIcon.show()
                binding.testLayout.show()
                binding.lockIcon.setImageResource(R.drawable.ic_reading_set_done)
                binding.lockIcon.setImageResource(R.drawable.ic_quiz_finish)
            } else {
                binding.testLayout.setGone()
            }
        }
    }

}
