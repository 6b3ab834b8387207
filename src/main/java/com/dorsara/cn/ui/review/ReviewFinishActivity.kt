/*
 * Shows the result screen after a review session. It plays the finish sound, reads a
 * LessonFinishState and the entry flags from the intent, and lists the reviewed items through a
 * ReviewAdapter. For AI review it also passes each item's initial mastery from today's missions.
 * The title depends on the knowledge-point type and the entry source. The continue button routes
 * on `from`, then finishes this activity, and onResume refreshes the adapter after returning from
 * detail screens.
 */
package com.dorsara.cn.ui.review

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import ai.review.mission.ReviewMissionManager
import app.data.state.ButtonState
import app.data.state.LessonFinishState
import app.databinding.ActivityReviewFinishBinding
import app.errorreport.LessonRouter
import app.review.kp.ReviewAdapter
import app.ui.decor.FooterDecoration
import app.ui.decor.HeaderDecoration
import app.ui.decor.SpacingDecoration
import app.ui.util.dpIntToPx
import app.ui.util.getStatusBarHeight
import app.util.ActivityNavigator
import app.util.CourseManager
import app.util.DateUtils
import app.util.KpJsonParser
import app.util.ReviewUtils
import app.util.SoundPlayer
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.ui.story.activity.HSKResourceWordDetailActivity

class ReviewFinishActivity : MainActivity() {
    var aiReview = false
    var endlessReview = false

    var adapter:ReviewAdapter?=null
    /**
     * The entry source. It defaults to AI_REVIEW when the "review_from" extra is absent, and it
     * drives the mastery map, item clicks and button routing.
     */
    var from = AI_REVIEW
    /**
     * A value of 1 selects the word-review title; any other value selects the grammar title.
     */
    var aiReviewType = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        soundPoolManager = SoundPlayer.getInstance(this)
        soundPoolManager?.playLessonFinish()
        setLightStatusBar(false)
        // The payload is cast to a list of review items. A null state or null payload yields an
        // empty list.
        val b = intent.getBundleExtra("key_bundle")!!
        val data: LessonFinishState? = b.getSerializable("key_lesson_pass_static") as LessonFinishState?
        val reviews = data?.payload as List<ReviewAdapter.ReviewItem>? ?: emptyList()
        intent?.getStringExtra("review_from")?.let {
            from = it
        }
        aiReview = intent.getBooleanExtra("key_is_ai_review", false)
        endlessReview = intent.getBooleanExtra("key_is_endless_review", false)
        aiReviewType = intent.getIntExtra("key_kp_type", 1)

        // Maps each mission uid to its initialMastery for the current course and today's date
        // string. With duplicate uids, associateBy keeps the last one. Other sources get an empty
        // map.
        val masteryMap = if (from == AI_REVIEW) {
            (ReviewMissionManager().getMissionsIfNeedCreated(courseId = CourseManager.getCurrentCourseId(), date = DateUtils.getDateString()).associateBy({it.uid}, {it.initialMastery}))
        } else emptyMap()
        DataBindingUtil.setContentView<ActivityReviewFinishBinding>(
            this,
            R.layout.activity_review_finish
        ).apply {
            guideline.setGuidelineBegin(getStatusBarHeight(this@ReviewFinishActivity))
            buttonState = ButtonState(
                ButtonState.STATE_ENABLE,
                textResId = R.string.btn_continue
            )
            // Example: type 1 from HSK with 5 items formats item_reviewed_more with 5, while 0 or
            // 1 items uses item_reviewed_1. Type 1 from any other source shows wordreview_done.
            // Any other type shows grammarreview_done, whatever the source.
            if (aiReviewType == 1) {
                if (from == HSK_REVIEW) {
                    titleText.text = if (reviews.size > 1)
                        String.format(getString(R.string.item_reviewed_more), reviews.size)
                    else String.format(getString(R.string.item_reviewed_1), reviews.size)
                } else {
                    titleText.text = getString(R.string.wordreview_done)
                }
            } else {
                titleText.text = getString(R.string.grammarreview_done)
            }
            recyclerList.addItemDecoration(HeaderDecoration(40.dpIntToPx()))
            recyclerList.addItemDecoration(SpacingDecoration(20.dpIntToPx(), true))
            recyclerList.addItemDecoration(FooterDecoration(85.dpIntToPx()))
            // Here `this.adapter` is the binding's adapter variable, not the activity field. The
            // callback gets an item id: HSK opens the HSK word detail, and other sources open word
            // or grammar detail by uid kind. An id matching neither kind opens nothing.
            this.adapter = ReviewAdapter(from,this@ReviewFinishActivity,reviews.toMutableList(), masteryMap){id->
                if (from == HSK_REVIEW) {
                    ActivityNavigator.startActivityWithParams(
                        HSKResourceWordDetailActivity::class.java,
                        mapOf(
                            "key_course_id" to CourseManager.getCurrentCourseId(),
                            "key_kp_id" to id
                        )
                    )
                }else{
                    if (KpJsonParser.isWordUid(id)) {
                        ActivityNavigator.startActivityWithParams(
                            KpWordActivity::class.java, mapOf(
                                "key_course_id" to CourseManager.getCurrentCourseId(),
                                "key_kp_id" to id
                            )
                        )
                    }else if (KpJsonParser.isGrammarUid(id)) {
                        ActivityNavigator.startActivityWithParams(
                            KpGrammarActivity::class.java,
                            mapOf(
                                "key_course_id" to CourseManager.getCurrentCourseId(),
                                "key_kp_id" to id
                            )
                        )
                    }
                }
            }
            lessonButton.setOnClickListener {
                this@ReviewFinishActivity.onLessonButtonClick(data, this, it)
            }
            // Copies the adapter to the activity field so onResume can refresh it.
            this@ReviewFinishActivity.adapter = this.adapter
            finishAnimation.playHeaderAnimation()
        }
    }


    companion object {
        const val AI_REVIEW = "ai_review"
        const val ENDLESS_REVIEW = "endless_reivew"
        const val HSK_REVIEW = "hsk_review"
    }

    /**
     * For AI review with data, a positive return from completeDailyReviewTask opens the lesson
     * pass screen with 4. Otherwise the choose screen is closed and reopened with key_is_passing
     * set. Without data, only the choose screen is closed. Endless and HSK open lesson pass with 2
     * only when data exists. An unknown source does nothing here.
     */
    private fun onLessonButtonClick(data: LessonFinishState?, binding: ActivityReviewFinishBinding, v: View) {
        when (from) {
            AI_REVIEW -> {
                if (data!=null) {
                    if (ReviewUtils.completeDailyReviewTask(CourseManager.getCurrentCourseId()) > 0) {
                        LessonRouter.startLessonPassActivity(data, 4)
                    } else {
                        ActivityNavigator.finishActivities(AIReviewChooseActivity::class.java)
                        ActivityNavigator.startAiReviewChoose(mapOf("key_is_passing" to true))
                    }

                }else{
                    ActivityNavigator.finishActivities(AIReviewChooseActivity::class.java)
                }
            }
            ENDLESS_REVIEW -> {
                if (data!=null) {
                    LessonRouter.startLessonPassActivity(data, 2)
                }
            }
            HSK_REVIEW -> {
                if (data != null) {
                    LessonRouter.startLessonPassActivity(data, 2)
                }
            }
        }
        // Runs for every source, so this screen always closes after the button.
        ActivityNavigator.finishActivities(this.javaClass)
    }


    override fun onResume() {
        super.onResume()
        // The field is null until onCreate assigns it; afterwards this reloads the list, for
        // example after returning from a detail screen.
        adapter?.refreshData()
    }
}
