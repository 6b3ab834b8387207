/*
 * Runs a reading quiz lesson. isIntentValid reads the intent payload bundle, loads the reading
 * lesson from LessonCache, and records the lesson id, the lesson class and the local package
 * version; the lazily built ReadingQuizViewModel needs all of these. onCreate binds the layout,
 * sends the view model's progress to the progress bar and requests the first question. Each
 * nextQuestion call lets the view model open the next fragment, and when no fragment is left the
 * lesson ends. Answers come back through bindState, and onLessonEnd either opens
 * ReadingSquizActivity or settles XP, missions and badges before routing to the pass screen.
 */
package com.dorsara.cn.ui.reading

import android.graphics.Rect
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.data.repository.ResourceRepo
import app.data.state.AnswerState
import app.course.model.CourseLessonRef
import app.course.model.WordItem
import app.course.lesson2.CoreLesson
import app.databinding.ActivityReadingQuizBinding
import app.reading.quiz.ReadingQuizViewModel
import app.reading.segment.ReadingParagraphHelper
import app.reading.ui.FullTextDialog
import app.ui.util.showShortToast
import app.util.ActivityStack
import app.util.AudioPlayerRegistry
import app.util.BadgeManager
import app.util.CourseManager
import app.util.DailyMissionManager
import app.lesson.cache.LessonCache
import app.errorreport.LessonRouter
import app.ui.widget.HeaderBarButton
import app.ui.widget.SizedView
import com.dorsara.cn.R
import com.dorsara.cn.bean.unproguard.ReadingLessonModel
import com.dorsara.cn.ui.lesson.BaseLessonActivity

class ReadingQuizActivity<T : WordItem> : BaseLessonActivity() {
    /**
     * The factory captures clazz and lessonModel on first access, so this must not be read before
     * isIntentValid has set both lateinit fields, or an UninitializedPropertyAccessException is
     * thrown.
     */
    private val viewModel: ReadingQuizViewModel<T> by lazy {
        ViewModelProvider(this, ReadingQuizViewModel.ReadingQuizViewModelFactory<T>(clazz, lessonModel)).get(ReadingQuizViewModel::class.java) as ReadingQuizViewModel<T>
    }
    /**
     * Built only when the cached lesson loads; while it is null, the hint button does nothing.
     */
    private var paragraphs: ReadingParagraphHelper<T>? = null
    override lateinit var lessonId: String
    private lateinit var clazz: Class<out WordItem>
    private lateinit var lessonModel: ReadingLessonModel
    /**
     * -1 means no lesson package was found for this lesson id.
     */
    private var localVersion: Int = -1

    private lateinit var coreLessonBinding: ActivityReadingQuizBinding

    override fun loadStage(stage: Int) {
        CoreLesson()
    }

    private var tipDialog: FullTextDialog? = null
    private val settingButton: HeaderBarButton by lazy {
        HeaderBarButton(this).apply {
            setImageResource(R.drawable.ic_settings)
            setIconTint(R.attr.colorTextSecondary, true)
            setOnClickCallback {
                showSettingsDialog(5)
            }
        }
    }
    private val hintButton: HeaderBarButton by lazy {
        HeaderBarButton(this).apply {
            setImageResource(R.drawable.ic_bulb)
            setIconTint(R.attr.colorTextSecondary, true)
            setOnClickCallback { showTipDialog() }
        }
    }

    override fun isDataReady() = true

    override fun isUserLoggedIn() = true

    /**
     * Returns true only when the question model key resolves to a cached lesson and a lesson id is
     * present; a missing payload bundle gives false. Both checks always run, so lessonId and clazz
     * can be set even when the lesson fails to load.
     */
    override fun isIntentValid(): Boolean{
        return intent.getBundleExtra("intent_payload")?.let {
            val isIntentValid =
                    it.getString("key_question_model") ?.let { questionModel ->
                        val model = LessonCache.loadReadingLesson(CourseManager.getCurrentCourseId(), questionModel)
                        model?.let {
                            lessonModel = model
                            paragraphs = ReadingParagraphHelper(model.content.paragraphs)
                        }
                        model != null
                    } ?: false
            val hasLessonId = it.getString("key_lesson_id") ?.let {
                this.lessonId = it
                this.clazz  = CourseManager.getLanguageLessonClass()
                val resourceConfig = CourseManager.getCourseConfig()
                val lessonPackage =
                        resourceConfig.lessonPackageRepository.getLessonPackage(CourseManager.getCurrentCourseId(), lessonId)
                localVersion = lessonPackage?.localv ?: -1
                true
            } ?: false
            // The HSK flag is copied only when both checks pass, and this is where the view model
            // is first created.
            if (isIntentValid && hasLessonId) viewModel.isHSKReading = it.getBoolean("is_hsk_reading")
            isIntentValid && hasLessonId
        } ?: false
    }

    /**
     * A null lesson id in the view model is sent as the literal text "null", not as a null value.
     */
    override fun getModelRepo(): CourseLessonRef {
        val str = viewModel.lessonId?: "null"
        return CourseLessonRef(
                viewModel.courseId, str, localVersion,
                viewModel.mid,
                viewModel.order
        )
    }

    /**
     * Progress is updated before the answer is recorded.
     */
    override fun bindState(state: AnswerState) {
        viewModel.updateProgress(state)
        viewModel.recordAnswer(state)
    }

    override fun nextQuestion(first: Boolean) {
        // Pauses any playing audio before the next question appears; a null fragment from
        // openFragment means the queue is exhausted and the lesson finishes.
        AudioPlayerRegistry.pauseOthers(null)
        viewModel.openFragment(this)?.also { frag ->
            setupBottomBar(viewModel.queue.curQuestion?.mid)
            showQuestionFragment(frag)
            // Cleared after the first show so that later questions get the enter and exit
            // animations.
            isFirstQuestion = false
        } ?: let {
            onLessonFinished()
        }
    }


    private fun showQuestionFragment(fragment: Fragment) {
        // allowStateLoss lets the replace go through even after the activity state has been saved,
        // at the risk of the transaction being lost on restore.
        supportFragmentManager.commit(allowStateLoss = true) {
            if( !isFirstQuestion )
                setCustomAnimations(
                        R.anim.h_fragment_enter,      // 进入动画
                        R.anim.h_fragment_exit      // 退出动画
                )
            replace(R.id.question_container, fragment)
        }
    }
    override fun finishWithResult(result: Int) {
        super.finishWithResult(result)
    }

    /**
     * The payload is cast to Boolean; true sends the learner to ReadingSquizActivity, while false
     * attaches XP, daily mission and badge results to resultInfo before the pass screen. Sync
     * starts in both branches.
     */
    override fun onLessonEnd(isOvertime: Boolean) {
        val resultInfo = viewModel.computeResult(this)

        if (resultInfo.payload as Boolean){

            viewModel.startSync(this)
            ActivityStack.startActivity(ReadingSquizActivity::class.java)

        } else{

            lessonPerformance.info.setXpInfo(resultInfo)
            resultInfo.missionStateObj = DailyMissionManager.settlePerformance(lessonPerformance)
            resultInfo.badgeUpdateInfo = BadgeManager.takeUpdatedBadges()
            viewModel.startSync(this)
            LessonRouter.startLessonPassActivity(resultInfo)
        }
    }
    /**
     * The mid argument is not read; each question rebuilds the header with the same back, settings
     * and hint buttons.
     */
    private fun setupBottomBar(mid: Int?){
        coreLessonBinding.header
        .setButtons(
            backCallback = {
                exitQuiz()
            },
            SizedView(settingButton),
            SizedView(hintButton)
        )
    }

    /**
     * The header back button and the system back press both go through the attention dialog
     * instead of closing at once.
     */
    private fun exitQuiz() {

        showAttentionDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 首次加载

      if (savedInstanceState == null && KEY_SAVE_STATE != "error" ) {




              coreLessonBinding = DataBindingUtil.setContentView<ActivityReadingQuizBinding>(
                      this,
                      R.layout.activity_reading_quiz
              ).apply {
                  vm = viewModel
              }
              viewModel.lessonId = lessonId
              viewModel.curProgress.observe(this) { progress ->
                  coreLessonBinding.progressBar.let {
                      it.setCurrentProgress(progress)
                      it.setTotalProgress(100)
                  }
              }
              nextQuestion(false)


      } else {

          ActivityStack.finishActivities(ReadingQuizActivity::class.java)

          showShortToast(R.string.err_and_try)
      }
    }

    override fun onBackPressed() {
        exitQuiz()
    }

    /**
     * The primary colour marks the hint dialog as open; the secondary colour is the idle state.
     */
    private fun tintHintButton(tinted: Boolean) {
        val colorAttr = if (tinted) {
            R.attr.colorThemePrimary
        } else {
            R.attr.colorTextSecondary
        }
        hintButton.setIconTint(colorAttr, true)
    }

    /**
     * The dismiss listener is set before showing, so closing the dialog resets the tint; nothing
     * is shown while the activity is finishing.
     */
    private fun showTipDialog() {
        paragraphs?.let {
            tipDialog = FullTextDialog.Builder(this, it.contentRect).build()
            tipDialog?.setOnDismissListener {
                tintHintButton(false)
            }
            if (this.isFinishing.not()){
                tipDialog?.show()
                tintHintButton(true)
            }
        }
    }

    override val resourceRepo: ResourceRepo
        get() = CourseManager.getCourseConfig().repo

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any open tip dialog so it does not outlive the activity window.
        tipDialog?.dismiss()
    }

    override fun showBubble(layoutResName: String, bubbleRect: Rect, callback: (() -> Unit)?) {
    }
}
