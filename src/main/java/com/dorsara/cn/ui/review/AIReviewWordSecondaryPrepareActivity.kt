/*
 * Reads a serialized LessonFinishState from the intent's "key_bundle" extra and an id array from
 * "key_kp_id", and shows the page only when both are present; otherwise it closes itself and the
 * choose page. The first button records a word-input session through submitWordInput, starts the
 * pass screen with the finish state and closes this page. The second button builds typing
 * questions, caches them, and starts a lesson in mode 4 with the same finish state forwarded.
 * submitWordInput sends its JSON record from GlobalScope, so the send is not tied to this
 * activity's lifecycle.
 */
package com.dorsara.cn.ui.review

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.course.model.WordItem as CourseEntity
import app.course.lesson2.LessonRecord
import app.course.lesson2.ReviewLesson
import app.data.state.LessonFinishState
import app.datasync.UserSettings
import app.databinding.AiReviewWordSecondaryPrepareBinding
import app.util.ActivityNavigator
import app.util.CourseManager
import app.util.DeviceInfo
import app.util.JsonHelper
import app.util.ReviewUtils
import app.lesson.cache.LessonCache
import app.errorreport.LessonRouter
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.widget.HeaderBar
import com.dorsara.cn.network.tasks.SessionTask
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AIReviewWordSecondaryPrepareActivity<T : CourseEntity> : MainActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: AiReviewWordSecondaryPrepareBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_ai_review_word_secondary_prepare)
        // The page's header: its back leaves the page as the system back does.
        binding.root.findViewById<HeaderBar>(R.id.header).setOnBackClickListener { onBackPressed() }
        // Any exception yields null and sends control to the else branch: a missing bundle (the !!
        // throws), a missing key (casting null to the non-null type throws) or a value of another
        // type.
        val dydx: LessonFinishState? = try {
            intent.getBundleExtra("key_bundle")!!.getSerializable("key_lesson_pass_static") as LessonFinishState
        } catch (e: Exception) {
            null
        }
        val kpIds = intent.getStringArrayExtra("key_kp_id")
        // Both extras are required, and no button is wired unless both are present.
        if (kpIds != null && dydx != null) {


            // The format string receives the id count, so three ids fill it with 3.
            binding.titleText.text = String.format(getString(R.string.typing_query), kpIds.size)
            binding.firstButton.setOnClickListener {
                // The session is submitted before navigating, and its send runs in a coroutine, so
                // the click does not wait for it.
                submitWordInput(kpIds.toList())
                LessonRouter.startAiReviewPass(ReviewFinishActivity::class.java, dydx, 1)
                ActivityNavigator.finishActivities(this@AIReviewWordSecondaryPrepareActivity::class.java)
            }

            binding.secondButton.setOnClickListener {
                // Build typing questions and store into cache, then jump to lesson mode 4
                val questions =
                    ReviewUtils.buildAiTypingQuestions<CourseEntity>(CourseManager.getCurrentCourseId(), kpIds.toList())
                // The questions are cached under the same course id that was used to build them,
                // before the lesson screen is started.
                LessonCache.aiReview.put(CourseManager.getCurrentCourseId(), questions)
                // The inner bundle has the same shape this activity reads: the finish state under
                // "key_lesson_pass_static" inside "key_bundle".
                val bundle = Bundle().apply {
                    putSerializable("key_lesson_pass_static", dydx)
                    putInt("key_lesson_mode", 4)
                }
                val extras = Bundle().apply {
                    putBundle("key_bundle", bundle)
                    putInt("key_is_ai_review", 1)
                    putBoolean("key_is_ai_review_word_typing", true)
                }
                ActivityNavigator.startAiReviewLesson(mapOf("intent_payload" to extras))
                ActivityNavigator.finishActivities(this@AIReviewWordSecondaryPrepareActivity::class.java)
            }
        } else {
            ActivityNavigator.finishActivities(AIReviewChooseActivity::class.java)
            ActivityNavigator.finishActivities(AIReviewWordSecondaryPrepareActivity::class.java)
        }
    }

    /**
     * Builds a zero-length "task-word-input" lesson record that carries the given ids and the
     * user's audio settings, then sends it as JSON; the code result callback is empty, so the
     * response is ignored.
     */
    fun submitWordInput(kps: List<String>) {
        val lesson = ReviewLesson().apply {
            lid = "task-word-input"
            info = LessonRecord.LessonInfo().apply {
                ids = kps
            }
            state = 1
            settings = LessonRecord.LessonSettings().apply {
                ar = UserSettings.instance.audioSpeed
                // The sound flag is stored as 1 when sound is on and 0 when it is off.
                se = if (UserSettings.instance.soundSetting) 1 else 0
            }
            // Integer division turns synced milliseconds into whole seconds, for example
            // 1,700,000,123,456 ms gives 1,700,000,123; start and end come from two separate
            // reads.
            start_time = DeviceInfo.getSyncedTimeMillis() / 1000
            end_time = DeviceInfo.getSyncedTimeMillis() / 1000
            duration = 0L
            process = emptyList()
        }
        GlobalScope.launch {
            val task = SessionTask(info = JsonHelper.toJson(lesson))
            task.getCode { }
        }

    }


}
