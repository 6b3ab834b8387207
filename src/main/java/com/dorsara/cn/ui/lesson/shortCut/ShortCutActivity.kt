/*
 * Runs a shortcut lesson: the view model supplies question fragments one at a time, wrong answers
 * use up a three-heart row, and the run ends either in failure when no chances remain or in a pass
 * when no fragment is left. onCreate checks for restored state and binds the layout. It then
 * collects the lessons of earlier topics to fill the view model's lesson-id lists, wires the
 * keyboard watcher and panel animators, and shows the first question. Both endings save learn
 * time, report the session through loadStage, open the finish screen and close every instance of
 * this activity.
 */
package com.dorsara.cn.ui.lesson.shortCut

import android.animation.Animator
import android.animation.AnimatorSet
import android.graphics.Rect
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.ShortcutBinding
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.course.model.CourseLessonRef
import app.course.model.ScTopic
import app.course.model.WordItem
import app.lesson.model.LessonContent
import app.course.lesson2.LessonRecord
import app.course.lesson2.ShortcutLesson
import app.ui.util.dpIntToPx
import app.ui.util.setGone
import app.ui.util.showShortToast
import app.datasync.UserSettings
import lesson.question.view.AnswerSource
import app.lesson.question.fragment.JointWordsQuestionFragment
import app.lesson.question.fragment.Q20Fragment
import app.lesson.question.fragment.Q44aFragment
import app.lesson.quiz.LessonViewModel
import app.util.ActivityStack
import app.util.AudioPlayerRegistry
import app.util.BadgeManager
import app.util.CourseManager
import app.util.DailyMissionManager
import app.util.DeviceInfo
import app.util.JsonHelper
import app.util.PlayerCompat
import app.util.SoftKeyboardWatcher
import app.lesson.cache.LessonCache
import app.errorreport.LessonRouter
import app.ui.widget.AnimatorFactory
import app.ui.widget.HeaderBarButton
import app.ui.widget.SizedView
import app.lesson.question.typing.InputAnswerChecker
import com.dorsara.cn.R
import com.dorsara.cn.network.tasks.SessionTask
import com.dorsara.cn.ui.lesson.BaseLessonActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ShortCutActivity<T : WordItem> : BaseLessonActivity() {

    /**
     * Read from the intent bundle in isIntentValid; -1 marks a missing index.
     */
    private var topicIndex = 0
    private lateinit var scBinding: ShortcutBinding

    /**
     * Both lateinit fields are assigned in isIntentValid and must be set before viewModel is first
     * read, because its factory takes them; lessonModel is left unset when the cache has no
     * shortcut lesson.
     */
    private lateinit var clazz: Class<out WordItem>
    private lateinit var lessonModel: LessonContent<out T>

    /**
     * The view model is fetched as the raw class and cast unchecked to LessonViewModel<T>.
     */
    private val viewModel: LessonViewModel<T> by lazy { ViewModelProvider(this, LessonViewModel.Factory(clazz, lessonModel)).get(
        LessonViewModel::class.java) as LessonViewModel<T> }

    private val settingButton by lazy { HeaderBarButton(this).apply {
        setImageResource(R.drawable.ic_settings)
        setIconTint(R.attr.colorTextSecondary, true)
        // The argument passed to showSettingsDialog depends only on the PlayerCompat version
        // check.
        setOnClickCallback {
            if (PlayerCompat.isMarshmallowOrLater()) {
                showSettingsDialog(7)

            } else {
                showSettingsDialog(5)
            }
        }
    } }


    /**
     * showAnimator moves the header bar, progress bar and heart view from 0 to -(2 +
     * 50.dpIntToPx()) px; if 50.dpIntToPx() gives 150, they end at -152. hideAnimator runs the
     * same offset back to 0.
     */
    private val showAnimator = AnimatorSet()
    private val hideAnimator = AnimatorSet()
    /**
     * Holds the last requested panel state, not whether an animation has finished.
     */
    private var panelShown = false
    /**
     * True only while the current fragment is a Q20Fragment, Q44aFragment or
     * JointWordsQuestionFragment.
     */
    private var isSpecialFragment: Boolean = false
    private var currentFragment: Fragment? = null

    override fun getModelRepo(): CourseLessonRef {
        // A null lessonId becomes the string "null" here, whereas the lessonId property below
        // returns "".
        return CourseLessonRef(viewModel.courseId,viewModel.lessonId?:"null",viewModel.pv,viewModel.mid,viewModel.order)
    }

    override fun isUserLoggedIn(): Boolean {
        return true
    }

    override val lessonId: String get() {
        return viewModel.lessonId ?: ""
    }

    override fun isDataReady(): Boolean {
        return true
    }

    override val resourceRepo: ResourceConfig get() = CourseManager.getCourseConfig().repo

    private fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // The first question appears without the slide animation; nextQuestion clears
        // isFirstQuestion after the first showFragment call.
        if(!isFirstQuestion){
            transaction.setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_exit)
        }
        transaction.replace(R.id.question_container, fragment)
        // commitAllowingStateLoss lets the swap go through even if the activity state was already
        // saved.
        transaction.commitAllowingStateLoss()
    }

    fun getCurrentFragment(): Fragment? {
        return currentFragment
    }

    fun setCurrentFragment(fragment: Fragment?) {
        currentFragment = fragment
    }

    /**
     * Only fragments implementing AnswerSource react; the panel animators call this with true when
     * showAnimator starts and false when hideAnimator starts.
     */
    fun notifyFragmentVisibility(show: Boolean) {
        (currentFragment as? AnswerSource)?.setAnswerLocked(show)
    }

    override fun bindState(state: AnswerState) {
        // A wrong answer fills the next heart before the state reaches the view model.
        if(!state.isRight()) scBinding.heartView.fillNext()
        viewModel.submitAnswer(state)
        viewModel.applyState(state)
    }

    // The header panel is only hidden for input questions while the keyboard is open
    private fun applyPanelVisibility(show: Boolean) {
        // For example, with a special fragment, input questions enabled, and a keyboard height of
        // 300 (show true), panelShown false starts showAnimator. Every other case can only start
        // hideAnimator, and only when panelShown is true, so an animator that has already been
        // requested is not restarted.
        val inputEnabled = InputAnswerChecker.isInputQuestionEnabled()
        if (isSpecialFragment) {
            if (inputEnabled) {
                if (show) {
                    if (!panelShown) togglePanelAnimation(true)
                } else if (panelShown) {
                    togglePanelAnimation(false)
                }
            } else if (panelShown) {
                togglePanelAnimation(false)
            }
        } else if (panelShown) {
            togglePanelAnimation(false)
        }
    }

    /**
     * This reads scBinding, so it must run after the layout is bound; onCreate calls it once,
     * before the first question.
     */
    fun startPanelAnimations() {
        showAnimator.playTogether(
            AnimatorFactory.animateTranslation(300,scBinding.headerBar,false,0f, (-2 - 50.dpIntToPx()).toFloat()),
            AnimatorFactory.animateTranslation(300,scBinding.customProgressBar,false,0f,(-2 - 50.dpIntToPx()).toFloat()),
            AnimatorFactory.animateTranslation(300,scBinding.heartView,false,0f,(-2 - 50.dpIntToPx()).toFloat())
        )
        showAnimator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
                notifyFragmentVisibility(true)
            }

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        hideAnimator.playTogether(
            AnimatorFactory.animateTranslation(300,scBinding.headerBar,false, (-2 - 50.dpIntToPx()).toFloat(),0f),
            AnimatorFactory.animateTranslation(300,scBinding.customProgressBar,false, (-2 - 50.dpIntToPx()).toFloat(),0f),
            AnimatorFactory.animateTranslation(300,scBinding.heartView,false, (-2 - 50.dpIntToPx()).toFloat(),0f)
        )
        hideAnimator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
                notifyFragmentVisibility(false)
            }

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    fun togglePanelAnimation(show: Boolean) {
        // The flag changes as soon as an animation is requested, so applyPanelVisibility sees the
        // new state even while the animation is still running.
        panelShown = show
        if(show) showAnimator.start()
        else hideAnimator.start()
    }

    override fun showBubble(tag: String, anchorRect: Rect, onDismiss: (() -> Unit)?) {}

    override fun isIntentValid(): Boolean {
        // Returns false when the "intent_payload" bundle is missing, when the cache holds no
        // shortcut lesson, or when the topic index is absent (-1). clazz is assigned in every
        // case.
        val shortCutLesson = LessonCache.getShortCutLesson()
        if (shortCutLesson != null) lessonModel = shortCutLesson as LessonContent<out T>
        clazz = CourseManager.getLanguageLessonClass()
        intent.getBundleExtra("intent_payload")
            ?.also {topicIndex = it.getInt("key_topic_flat_index", -1) } ?: return false
        return (shortCutLesson != null && topicIndex != -1)
    }

    private fun releaseAndExit() {
        // Failure path: reports state 2 and opens the finish screen with false and no XP info,
        // without building any result.
        soundPoolManager?.playShortcutFailed()
        saveLearnTime()
        loadStage(2)
        LessonRouter.startShortCutFinish(false, null)
        ActivityStack.finishActivities(ShortCutActivity::class.java)
    }

    override fun onLessonFinished() {
        // Pass path: reports state 1, then onLessonEnd(true) builds the result and opens the
        // finish screen before the activities are closed.
        soundPoolManager?.playShortcutPassed()
        saveLearnTime()
        loadStage(1)
        onPrepare()
        onLessonEnd(true)
        ActivityStack.finishActivities(ShortCutActivity::class.java)
    }

    override fun onLessonEnd(passed: Boolean) {
        // The XP info gets the settled daily-mission state and any updated badges before it is
        // handed to the finish screen.
        val xpInfo = viewModel.buildResult(this)
        lessonPerformance.info.setXpInfo(xpInfo)
        xpInfo.missionStateObj = DailyMissionManager.settlePerformance(lessonPerformance)
        xpInfo.badgeUpdateInfo = BadgeManager.takeUpdatedBadges()
        viewModel.syncCourse(this)
        LessonRouter.startShortCutFinish(true, xpInfo)
    }

    override fun loadStage(state: Int) {
        // lids lists only the core lessons that were still unlearned, as computed in onCreate.
        val shLesson = ShortcutLesson().apply {
            lids = viewModel.allUnLearnedCoreLessonIds
            this.state = state
            settings = LessonRecord.LessonSettings().apply {
                ar = UserSettings.getInstance().audioSpeed
                // se is 1 when the sound setting is on and 0 otherwise.
                se = if (UserSettings.getInstance().soundSetting) 1 else 0
            }
            this.start_time = timer.getStartAt()
            // Converts synced milliseconds to whole seconds, e.g. 12_345_678 ms becomes 12_345.
            this.end_time = DeviceInfo.getSyncedTimeMillis() / 1000
            this.duration = timer.getDuration()
            this.process = viewModel.lessonProcess
        }
        // Reports the shortcut session; the result is ignored
        GlobalScope.launch {
            val task = SessionTask(info = JsonHelper.toJson2(shLesson))
            task.getCode(onSuccessBlock = {
            })
        }
    }

    override fun nextQuestion(isCorrect: Boolean) {
        AudioPlayerRegistry.pauseOthers(null)
        // Chances are checked before the next fragment is requested, so a run with no chances left
        // never shows another question.
        if (viewModel.hasNoChances()) {
            releaseAndExit()
            return
        }
        val fragment = viewModel.getFragment(this)
        scBinding.fragmentName.setGone()
        // A null fragment means the view model has no question left, and the lesson counts as
        // passed.
        if (fragment == null) {
            onLessonFinished()
        } else {
            currentFragment = fragment
            isSpecialFragment =
                fragment is Q20Fragment<*> || fragment is Q44aFragment<*> || fragment is JointWordsQuestionFragment<*>
            showFragment(fragment)
            isFirstQuestion = false
        }
    }

    private fun handleBack() {
        showAttentionDialog()
    }

    override fun onBackPressed() {
        handleBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity, or KEY_SAVE_STATE set to "error", closes every instance and
        // returns before binding, so scBinding is never initialised on that path.
        if (savedInstanceState != null || KEY_SAVE_STATE == "error") {
            ActivityStack.finishActivities(ShortCutActivity::class.java)
            showShortToast(R.string.err_and_try)
            return
        }
        scBinding = DataBindingUtil.setContentView(this, R.layout.activity_shortcut)
        scBinding.vm = viewModel
        scBinding.lifecycleOwner = this
        scBinding.heartView.setHeartNum(3)

        // Flattens all topic groups, drops ScTopic entries and keeps topics before topicIndex;
        // with topicIndex 4 that means flat indices 0 to 3.
        val topics = CourseManager.getCourseConfig().courseStructureRepository
            .getTopicGroups(CourseManager.getCurrentCourseId())
            .map { it.topics }.flatten().filter { it !is ScTopic }
            .filter { it.flatIndex < topicIndex }

        val lessons = topics.map { it.lessons }.flatten()

        // Any keyboard height above 0 counts as the keyboard being open.
        SoftKeyboardWatcher(this) { keyboardHeight -> applyPanelVisibility(keyboardHeight > 0) }

        // With lessons A (type 2, state 2), B (type 2, state 0) and C (type 1, state 0),
        // allCoreLessonIds is [A, B], waitToUnLockLids is [B, C] and allUnLearnedCoreLessonIds is
        // [B].
        viewModel.allCoreLessonIds = lessons.filter { it.lessonType == 2 }.map { it.id }
        viewModel.waitToUnLockLids = lessons.filter { it.lessonState != 2 }.map { it.id }
        viewModel.allUnLearnedCoreLessonIds =
            lessons.filter { it.lessonState != 2 && it.lessonType == 2 }.map { it.id }

        // The header back button and the system back key both lead to the attention dialog.
        scBinding.headerBar.setButtons({ handleBack() }, SizedView(settingButton))
        startPanelAnimations()
        // The lists and animators must be set up first, because this call may already need them.
        nextQuestion(false)
    }
}
