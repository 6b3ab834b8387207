/*
 * Lists the user's learned courses, lets them pick one, and switches to it through CourseSwitcher,
 * closing itself when there is nothing to switch. onCreate reads the course list from
 * UserDataRepository, builds adapter items with the current course placed first, wires the header
 * back button and the action button, and plays a hint animation on the frame. Tapping an item
 * stores its cid and calls loadSelectedCourse. While a switch runs, the loading flag blocks both
 * back paths, and each switch callback clears it on the UI thread and hides the progress view.
 */
package com.dorsara.cn.ui.course

import android.animation.AnimatorSet
import android.animation.Keyframe
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import ai.review.mission.UserDataRepository
import ai.review.mission.UserLearnSync
import app.ui.widget.AnimatorFactory
import app.course.adapter.CourseChangeAdapter
import app.course.model.LearnedCourse
import app.course.model.UserSpecificInfo
import app.databinding.AddCourseBinding
import app.ui.util.dpIntToPx
import app.ui.util.setGone
import app.ui.util.setOnClickBlock
import app.ui.util.show
import app.ui.util.showToast
import app.ui.util.toThirdsPercent
import app.util.ActivityStack
import app.util.CourseManager
import app.util.CourseSwitcher
import app.errorreport.LanguagePunctuation
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R

class AddCourseActivity : MainActivity() {
    private var binding: AddCourseBinding? = null
    /**
     * Assigned only in onCreate, after both null checks pass, so any method reading it before then
     * would throw.
     */
    private lateinit var mCurrentCourses: List<LearnedCourse>
    private var userSpecificInfo: UserSpecificInfo? = null
    /**
     * Read once when the activity is constructed, so it is the course that was active on entry;
     * the selection is compared against it.
     */
    private val defaultCourseId = CourseManager.getCurrentCourseId()
    private var selectedIndex = -1
    private val courseHelper = UserLearnSync()
    private val lessonHelper = UserDataRepository()
    private var selectedCid: String? = null
    /**
     * Set true just before a switch starts and cleared by every one of the three switch callbacks.
     */
    private var loading: Boolean = false
    /**
     * The activity finishes without switching in three cases: nothing is selected, the selected
     * cid is the current course, or no course in the list has that cid. Otherwise it shows
     * progress and starts the switch.
     */
    private fun loadSelectedCourse() {
        selectedCid?.let { cid ->
            if (cid != defaultCourseId) {
                binding?.progress?.show()
                // If several courses share the cid, the last one in the list is the one switched
                // to.
                mCurrentCourses.lastOrNull { it.cid == cid }?.let { course ->
                    loading = true
                    CourseSwitcher(
                        mainScope = coroutineScope,
                        context = this@AddCourseActivity,
                        currentCid = defaultCourseId,
                        to = course,
                        callback = object : CourseSwitcher.SwitchCallback {
                            override fun onError() {
                                // Each callback hops to the UI thread because its handler touches
                                // views and the loading flag.
                                runOnUiThread {
                                    onCourseLoadError()
                                }
                            }


                            // A successful switch only hides the progress view; this activity does
                            // not finish itself here.
                            override fun onSwitched() {
                                runOnUiThread {
                                    onLoadFinished()
                                }
                            }

                            override fun onNoNetwork() {
                                runOnUiThread {
                                    onNetworkError()
                                }
                            }
                        }
                    ).switchCourse()
                } ?: run {
                    ActivityStack.finishActivities(AddCourseActivity::class.java)
                }
            } else {
                ActivityStack.finishActivities(AddCourseActivity::class.java)
            }
        } ?: run {
            ActivityStack.finishActivities(AddCourseActivity::class.java)
        }
    }

    private fun onCourseLoadError() {
        loading = false
        binding?.progress?.setGone()
        showToast(R.string.err_and_try)
    }

    private fun onNetworkError() {
        loading = false
        binding?.progress?.setGone()
        showToast(R.string.error_network)
    }

    private fun onLoadFinished() {
        loading = false
        binding?.progress?.setGone()
    }

    override fun onBackPressed() {
        // Back is ignored while a course switch is running
        if (!loading) {
            super.onBackPressed()
        }
    }

    // Lifts the frame up while wobbling it, then drops it back into place
    private fun playHintAnimation() {
        // Three phases run in order: a 5dp drop, a lift to -45dp held between the 0.2 and 0.8
        // keyframes while wobbling, and a settle from -2dp back to 0. The durations are 5, 15 and
        // 5 units passed through toThirdsPercent.
        binding?.frame?.let { frame ->
            AnimatorSet().apply {
                val firstAnim = AnimatorFactory.animateTranslation(
                    5.toThirdsPercent(), frame, false, 0f, 5.dpIntToPx().toFloat()
                )
                val animation1 = AnimatorSet()
                val upAnimator = AnimatorFactory.animateTranslationKeyframes(
                    15.toThirdsPercent(), frame, false, true,
                    Keyframe.ofFloat(0f, 5.dpIntToPx().toFloat()),
                    Keyframe.ofFloat(.2f, -45.dpIntToPx().toFloat()),
                    Keyframe.ofFloat(.8f, -45.dpIntToPx().toFloat()),
                    Keyframe.ofFloat(1f, -2.dpIntToPx().toFloat()),
                )
                val rotator = AnimatorFactory.animateRotationKeyframes(
                    15.toThirdsPercent(), frame,
                    Keyframe.ofFloat(0f, 0f),
                    Keyframe.ofFloat(.2f, 6f),
                    Keyframe.ofFloat(.4f, -3f),
                    Keyframe.ofFloat(.6f, 6f),
                    Keyframe.ofFloat(.8f, -3f),
                    Keyframe.ofFloat(1f, 0f),
                )
                // Lift and rotation share one duration and run together, so the wobble happens
                // while the frame is raised. The lift ends at -2dp, which is exactly where
                // lastAnim starts, so there is no jump.
                animation1.playTogether(upAnimator, rotator)
                val lastAnim = AnimatorFactory.animateTranslation(
                    5.toThirdsPercent(), frame, false, -2.dpIntToPx().toFloat(), 0f
                )
                playSequentially(
                    firstAnim,
                    animation1,
                    lastAnim
                )
                startDelay = 10.toThirdsPercent().toLong()
                start()
            }
        }
    }

    private fun populateCourseList() {
        val courseItems = mutableListOf<CourseChangeAdapter.CourseChangeItem>()
        // Only supported cids are kept, sorted by updatedAt with the most recent first. The
        // current course is then moved to index 0, so highlightIndex 0 marks it when it is in the
        // list, and otherwise marks the most recently updated course.
        mCurrentCourses.asSequence().filter { CourseManager.supportCourseId.contains(it.cid) }
            .sortedWith(compareBy<LearnedCourse> { it.updatedAt }.reversed())
            .forEach {
                val courseConfig = CourseManager.getCourseConfig(it.cid)
                val courseItem = CourseChangeAdapter.CourseChangeItem(
                    CourseManager.getLanguageFlagResId(CourseManager.getLanguagePart(it.cid)),
                    it.cid
                )
                // Builds the learned language name, then the from_lang string formatted with the
                // mother language name, the second part wrapped between
                // LanguagePunctuation.parenthesis() and parenthesis(false).
                courseItem.describe = getString(courseConfig.learnLangNounResId) + LanguagePunctuation.parenthesis() +
                    getString(R.string.from_lang).format(getString(courseConfig.motherLangNounResId)) +
                    LanguagePunctuation.parenthesis(false)
                if (it.cid == defaultCourseId) {
                    courseItems.add(0, courseItem)
                } else {
                    courseItems.add(courseItem)
                }
            }
        binding?.recyclerView?.apply {
            adapter = CourseChangeAdapter { item: CourseChangeAdapter.CourseChangeItem, position: Int ->
                selectedCid = item.courseId
                selectedIndex = position
                loadSelectedCourse()
            }.apply {
                data = courseItems
                highlightIndex = 0
            }
        }
    }

    /**
     * Uses the same loading guard as onBackPressed, so the header's back button cannot close the
     * screen mid-switch.
     */
    private fun onHeaderClick(v: View) {
        if (!loading) {
            ActivityStack.finishActivities(this::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_course)
        userSpecificInfo = lessonHelper.userInfo.formatUserSpecficInfo
        // Both failure paths show the error toast, finish and return before mCurrentCourses is
        // set, so nothing later in onCreate touches it uninitialised.
        if (userSpecificInfo == null) {
            showToast(R.string.err_and_try)
            ActivityStack.finishActivities(AddCourseActivity::class.java)
            return
        }
        val courses = userSpecificInfo?.courses
        if (courses == null) {
            showToast(R.string.err_and_try)
            ActivityStack.finishActivities(AddCourseActivity::class.java)
            return
        }
        mCurrentCourses = courses
        populateCourseList()
        binding?.headerBar?.setOnBackClickListener(::onHeaderClick)
        binding?.actionButton?.setOnClickBlock {
            // Opens CourseSelectActivity with the boolean extra "intent_payload" set to true,
            // without finishing this activity.
            ActivityStack.startActivityWithParams(CourseSelectActivity::class.java, mapOf("intent_payload" to true))
        }
        // Started once the list is built; the AnimatorSet waits for its startDelay before the
        // first phase.
        playHintAnimation()
    }

}
