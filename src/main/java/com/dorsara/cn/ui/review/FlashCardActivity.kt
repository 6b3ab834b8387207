package com.dorsara.cn.ui.review

import app.course.lesson2.FlashcardLesson
import app.databinding.KpCardBinding
import app.ui.ViewUtils
import app.review.kp.ReviewAdapter
import app.util.JsonHelper
import app.errorreport.BubblePopup
import app.errorreport.WordSegment
import com.dorsara.cn.network.tasks.SessionTask
import com.dorsara.cn.util.LifeCycleTimer

class FlashCardActivity {

    private lateinit var kpbinding: KpCardBinding

    object LifeCycleTimerFactory : Function0<LifeCycleTimer> {
        override fun invoke(): LifeCycleTimer {
            return LifeCycleTimer()
        }
    }

    class SessionCodeLoader(private val lesson: FlashcardLesson) {
        suspend operator fun invoke() {
            val lessonJson = JsonHelper.toJson2(lesson)
            // Errors from getCode are dropped here.
            SessionTask(lessonJson = lessonJson).getCode(onError = {})
        }
    }

    class HideWordAudioButton(private val activity: FlashCardActivity) {
        suspend operator fun invoke() {
            // kpbinding must be assigned before this runs; otherwise the lateinit read throws
            // UninitializedPropertyAccessException.
            ViewUtils.animateView(activity.kpbinding.fWordAudio)
        }
    }

    class DismissBubbleAction(private val segment: WordSegment) : Function0<Unit> {
        override fun invoke() {
            // The flag is set before the segment is posted, so observers of bubbleData receive it
            // already marked dismissed.
            segment.dismiss = true
            BubblePopup.bubbleData.value = segment
        }
    }

    class MasteryComparatorCopy : Comparator<ReviewAdapter.ReviewItem> {
        override fun compare(a: ReviewAdapter.ReviewItem, b: ReviewAdapter.ReviewItem): Int {
            return compareValues(a.mastery, b.mastery)
        }
    }

    /**
     * Ascending by mastery; compareValues puts a null mastery first.
     */
    class MasteryComparator : Comparator<ReviewAdapter.ReviewItem> {
        override fun compare(a: ReviewAdapter.ReviewItem, b: ReviewAdapter.ReviewItem): Int {
            return compareValues(a.mastery, b.mastery)
        }
    }


}
