/*
 * Lists the courses that the current app language supports and lets the user pick one to learn.
 * The boolean intent extra "intent_payload" chooses the mode: first entry into the app, or adding
 * a course. A tap on an item stores its id in wantToLearn. In first-entry mode the tap only
 * enables the Next button; in add-course mode it calls proceed at once. proceed switches to a
 * course the user already has through CourseSwitcher, or saves the id as a temporary choice and
 * opens the language-level screen.
 */
package com.dorsara.cn.ui.course

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import app.datasync.AppPrefs
import app.theme.ViewEffect
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setOnClickBlock
import app.ui.util.show
import app.ui.util.showToast
import app.databinding.CourseSelectBinding
import app.data.state.ButtonState
import app.course.model.LearnedCourse
import app.course.adapter.CourseSelectAdapter
import ai.review.mission.UserDataRepository
import com.dorsara.cn.ui.common.UserLanguageLevelSelectActivity
import app.util.ActivityStack
import app.util.CourseManager
import app.util.CourseSwitcher
import app.util.LocaleUtil

/**
 * 选择要学习的课程，可以是第一次进入本app时的选择，也可以是新增课程
 */
class CourseSelectActivity : MainActivity() {
    /**
     * Read once, when the activity is built, from LocaleUtil.sAppCurrentLanguage; its
     * supportCourse list becomes the adapter rows in onCreate.
     */
    var current = CourseManager.getCourseInfoForLanguage(LocaleUtil.sAppCurrentLanguage)
    var all = CourseManager.allLanguageCourseInfos.values.toList()
    private var binding: CourseSelectBinding? = null
    private val userRepository = UserDataRepository()

    /**
     * 当前界面是否为新增课程界面（否则为第一次进入本app的选择课程界面）
     * 如果是新增课程，点击对应课程后，直接进入下一步
     */
    var fromAddCourse: Boolean = false

    /**
     * 选择当前需要学习的目标课程
     */
    var wantToLearn: String? = null

    /**
     * 如果是加入课程，需要获取用户当前已经选择的课程
     */
    private var selectedCourses: List<LearnedCourse> = listOf()

    /**
     * Only add-course mode closes this screen; in first-entry mode, back does nothing.
     */
    private fun handleBack() {
        if (fromAddCourse) {
            ActivityStack.finishActivities(CourseSelectActivity::class.java)
        }
    }

    /**
     * 继续：已经选择过的课程直接切换，否则保存临时的课程id，并进入语言水平选择界面
     */
    private fun proceed() {
        // With no item picked yet, wantToLearn is null and proceed does nothing.
        wantToLearn?.let { courseId ->
            val exist = selectedCourses.any { it.cid == courseId }

            if (exist) {
                // If the user's list holds more than one entry with this cid, the last one is the
                // switch target.
                val newCourse = selectedCourses.findLast { it.cid == courseId }
                if (newCourse != null) {
                    // The progress view stays up until one of the three callbacks hides it;
                    // runOnUiThread puts each hide on the main thread, whichever thread the
                    // callback arrives on.
                    binding?.progress?.show()
                    val switcher = CourseSwitcher(
                        coroutineScope,
                        this,
                        CourseManager.getCurrentCourseId(),
                        newCourse, object : CourseSwitcher.SwitchCallback {
                            override fun onSwitched() {
                                runOnUiThread {
                                    binding?.progress?.setGone()
                                }
                            }

                            override fun onError() {
                                runOnUiThread {
                                    binding?.progress?.setGone()
                                    showToast()
                                }
                            }

                            override fun onNoNetwork() {
                                runOnUiThread {
                                    binding?.progress?.setGone()
                                    showToast(R.string.error_network)
                                }
                            }
                        })
                    switcher.switchCourse()
                }
            } else {
                // A course the user does not have yet sets the app language to that course's
                // variant. The id is only kept as the temporary selection in AppPrefs before the
                // level screen opens.
                LocaleUtil.sAppCurrentLanguage = CourseManager.getVariantOfCourse(courseId)
                AppPrefs.getInstance().userTempSelectCourseId = courseId
                ActivityStack.startActivity(UserLanguageLevelSelectActivity::class.java)

            }
        }

    }

    /**
     * super is not called, so the system back button cannot close this activity in first-entry
     * mode.
     */
    override fun onBackPressed() {
        handleBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_select)
        // Must be set before the list is built, since preselection, header and button setup all
        // read it.
        fromAddCourse = intent.getBooleanExtra("intent_payload", false)
        if (fromAddCourse) {
            // Loaded only in add-course mode. If the user info or course list is null, the list is
            // empty, so every pick takes the new-course path in proceed.
            selectedCourses = userRepository.userInfo?.formatUserSpecficInfo?.courses ?: listOf()
        }

        binding?.let { binding ->
            // 新增课程时可以返回，否则隐藏头部
            if (fromAddCourse) {
                binding.header.setOnBackClickListener {
                    this.handleBack()
                }
            } else {
                binding.header.setInvisible()
            }

            // The button starts disabled. In add-course mode the item tap itself proceeds, so only
            // first-entry mode enables the button later.
            binding.buttonState = ButtonState(
                ButtonState.STATE_DISABLE,
                if (fromAddCourse) ViewEffect.ClickEffect() else ViewEffect.PressEffect(),
                R.string.btn_next
            )
            binding.button.setOnClickBlock {
                this.proceed()
            }
            val adapter = CourseSelectAdapter { data, position ->
                binding.recyclerView.adapter?.let {
                    // The adapter set at the end of onCreate is this same CourseSelectAdapter, so
                    // the check passes once the list is attached.
                    if (it is CourseSelectAdapter) {
                        it.highlightIndex = position
                        wantToLearn = data.courseId
                        if (!fromAddCourse) {
                            binding.buttonState =
                                ButtonState(
                                    ButtonState.STATE_ENABLE,
                                    ViewEffect.PressEffect(),
                                    R.string.btn_next
                                )
                        } else {
                            this.proceed()
                        }
                    }
                }
            }
            // -1 means no row is highlighted unless preselection below finds a match.
            adapter.highlightIndex = -1
            val course = current.supportCourse.mapIndexed { index, course ->
                if (fromAddCourse) {
                    // Preselects the user's first course. For example, if its cid matches the
                    // supportCourse entry at index 2, highlightIndex becomes 2 and wantToLearn
                    // gets that id.
                    if (course.courseId == selectedCourses.firstOrNull()?.cid) {
                        adapter.highlightIndex = index
                        wantToLearn = course.courseId
                    }
                }
                // The flag icon comes from the language part of the course id.
                val item = CourseSelectAdapter.CourseSelectItem(
                    CourseManager.getLanguageFlagResId(
                        CourseManager.getLanguagePart(
                            course.courseId
                        )
                    ), course.courseId
                )
                item.describe = course.courseDescribe
                item
            }
            adapter.data = course
            binding.recyclerView.adapter = adapter
        }
    }

}
