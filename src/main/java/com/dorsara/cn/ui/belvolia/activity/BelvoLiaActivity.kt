package com.dorsara.cn.ui.belvolia.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.course.model.CourseLessonRef
import app.databinding.ActivityBelvoLiaBinding
import app.lesson.download.LearnBookManager
import app.belvolia.viewmodel.BelvoLiaViewModel
import app.ui.util.setGone
import app.ui.util.showToast
import app.util.ActivityStack
import app.util.AudioPlayerRegistry
import app.util.BadgeManager
import app.util.CourseManager
import app.util.DailyMissionManager
import app.lesson.cache.LessonCache
import com.dorsara.cn.R
import com.dorsara.cn.bean.unproguard.belvolia.BelvoLiaModel
import com.dorsara.cn.ui.lesson.BaseLessonActivity

class BelvoLiaActivity : BaseLessonActivity() {
    private lateinit var coreLessonBinding: ActivityBelvoLiaBinding

    /**
     * Created on first access, which in onCreate is the binding assignment; the factory reads
     * lessonModel, so that lateinit property must already be set by isIntentValid, or the access
     * throws UninitializedPropertyAccessException.
     */
    private val viewModel: BelvoLiaViewModel by lazy {
        onCreateViewModel()
    }

    private fun onCreateViewModel(): BelvoLiaViewModel {
        return ViewModelProvider(this, BelvoLiaViewModel.Factory(lessonModel)).get(
            BelvoLiaViewModel::class.java
        )
    }

    lateinit var lessonModel: BelvoLiaModel

    /**
     * Read once when the activity is constructed; isIntentValid and getModelRepo both use this
     * same course id.
     */
    val cid: String = CourseManager.getCurrentCourseId()

    /**
     * Assigned only by isIntentValid from the "key_lesson_id" extra, and copied into the view
     * model during onCreate.
     */
    override lateinit var lessonId: String
        private set
    /**
     * Both stay -1 until the intent is parsed; lessonVersion also stays -1 when no local lesson
     * package is found.
     */
    private var lessonType: Int = -1
    private var lessonVersion: Int = -1

    override fun getModelRepo(): CourseLessonRef {
        // Combines the values parsed from the intent with the module id and order held by the view
        // model.
        return CourseLessonRef(cid, lessonId, lessonVersion, viewModel.mid, viewModel.order)
    }

    private fun updateCurProgress(binding: ActivityBelvoLiaBinding, progress: Int) {
        binding.progressBar.setCurrentProgress(progress)
    }

    private fun updateTotalProgress(binding: ActivityBelvoLiaBinding, progress: Int) {
        binding.progressBar.setTotalProgress(progress)
    }

    override val resourceRepo: ResourceConfig
        get() = LearnBookManager.getResourceRepo()

    /**
     * The order matters: the xp info is built and stored in lessonPerformance before
     * DailyMissionManager settles it, so settlement sees the result, and mission and badge data
     * are attached before submission.
     */
    override fun onLessonEnd(finish: Boolean) {
        // 1. 构建经验信息
        val xpInfo = viewModel.buildResult(this)

        // 2. 写入 LessonPerformance
        lessonPerformance.info.setXpInfo(xpInfo)

        // 3. 任务与徽章结算
        val missionState = DailyMissionManager.settlePerformance(lessonPerformance)
        xpInfo.missionStateObj = missionState
        xpInfo.badgeUpdateInfo = BadgeManager.takeUpdatedBadges()
        
        // 4. 进度同步
        viewModel.syncProgress(this)
        
        // 5. 结果提交
        viewModel.submitResult(xpInfo)

        // Finishes every open instance of this activity after the result has been submitted.
        ActivityStack.finishActivities(BelvoLiaActivity::class.java)
    }


    private fun onExitClicked(activity: BelvoLiaActivity, view: View) {
        activity.exitLesson()
    }

    private fun exitLesson() {
        showAttentionDialog()
    }

    /**
     * Back presses go through the same confirmation dialog as the header's back button instead of
     * closing at once.
     */
    override fun onBackPressed() {
        exitLesson()
    }

    override fun bindState(state: AnswerState) {
        // Progress is updated from the answer state before the answer is recorded.
        viewModel.updateProgress(state)

        viewModel.recordAnswer(state)
    }

    override fun nextQuestion(fromRetry: Boolean) {
        // 切换题目前的统一清理工作
        AudioPlayerRegistry.pauseOthers(null)

        val fragment = viewModel.fetchFragment(this)

        coreLessonBinding.fragmentName.setGone()
        // A null fragment means the view model has no further question, so the lesson ends here
        // and nothing is shown.
        if (fragment == null) {
            onLessonFinished()
            return
        }
        showFragment(fragment)
        // After the first fragment is shown, every later switch gets the slide animation in
        // showFragment.
        isFirstQuestion = false
    }

    private fun showFragment(fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // 非首题时使用切换动画
        if (!isFirstQuestion) {
            fragmentTransaction.setCustomAnimations(
                R.anim.h_fragment_enter,
                R.anim.h_fragment_exit,
            )
        }
        fragmentTransaction.replace(R.id.question_container, fragment)
        // Lets the commit go through even after state has been saved; the transaction may then be
        // lost.
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun isIntentValid(): Boolean {
        var valid = true
        // A missing payload bundle fails at once. Every other check still runs, so one failure
        // does not stop the remaining fields from being parsed.
        intent.getBundleExtra("intent_payload")?.let { bundle ->
            bundle.getString("key_question_model")?.let {
                LessonCache.loadBelvoLia(cid, it)?.let { model ->
                    lessonModel = model
                } ?: run { valid = false }
            } ?: run { valid = false }

            bundle.getString("key_lesson_id")?.let {
                lessonId = it
                val pkg = CourseManager.getCourseConfig(cid).lessonPackageRepository.getLessonPackage(cid, lessonId)
                // For example, a valid id with no local package leaves the lesson valid with
                // version -1.
                lessonVersion = pkg?.localv ?: -1
            } ?: run { valid = false }

            // Bundle.getInt returns 0 when the key is absent, and this does not mark the intent
            // invalid.
            lessonType = bundle.getInt("key_lesson_type")
        } ?: return false
        return valid
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 页面被系统重建或状态异常时直接退出
        if (savedInstanceState != null || KEY_SAVE_STATE == "error") {
            ActivityStack.finishActivities(BelvoLiaActivity::class.java)
            showToast(R.string.err_and_try)
            return
        }
        coreLessonBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_char_lesson)

        coreLessonBinding.apply {
            vm = viewModel

            // The lesson type goes to both the view model and its queue before the first question
            // is fetched.
            viewModel.lessonType = this@BelvoLiaActivity.lessonType
            viewModel.queue.lessonType = this@BelvoLiaActivity.lessonType
            viewModel.lessonId = this@BelvoLiaActivity.lessonId

            // Inside apply, this is the binding, so the observers update its progress bar.
            viewModel.curProgress.observe(this@BelvoLiaActivity) { progress ->
                updateCurProgress(this, progress)
            }

            viewModel.totalProgress.observe(this@BelvoLiaActivity) { progress ->
                updateTotalProgress(this, progress)
            }

            headerBar.setOnBackClickListener {
                onExitClicked(this@BelvoLiaActivity, it)
            }
        }
        // The first question is shown while isFirstQuestion still holds its starting value, so it
        // appears without an animation.
        nextQuestion(false)
    }

    /**
     * Kept empty because this lesson does not load stages, needs no data or login checks, and
     * shows no bubbles.
     */
    override fun loadStage(stage: Int) {}

    override fun isDataReady(): Boolean {
        return true
    }

    override fun isUserLoggedIn(): Boolean {
        return true
    }

    override fun showBubble(layoutResName: String, bubbleRect: Rect, callback: (() -> Unit)?) {}

}
