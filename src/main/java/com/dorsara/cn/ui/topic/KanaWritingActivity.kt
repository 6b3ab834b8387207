/*
 * Runs a kana handwriting drill. The characters come from a comma-separated intent extra, and each
 * is paired with its stored review card or a new one. They are shuffled into a gap queue and shown
 * one writing fragment per question. Each answer goes through bindState, which updates the step
 * log, the card and the counters, lets the queue reschedule, then advances; when no question is
 * left the lesson finishes. isIntentValid must fill the queue before onCreate reads its size and
 * shows the first question. loadStage saves session statistics, then uploads learning data and the
 * session record in the background.
 */
package com.dorsara.cn.ui.topic

import android.graphics.Rect
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.widget.HeaderBarButton
import app.ui.widget.ShowFlags
import app.ui.widget.SizedView
import app.ui.util.shuffledCopy
import app.ui.util.showShortToast
import app.ui.util.showToast
import app.util.ActivityStack
import app.util.CourseManager
import app.util.DeviceInfo
import app.util.JsonHelper
import app.util.LanguageHelper
import app.util.PlayerCompat
import app.util.PlayerCompat as VersionCompat
import app.kana.ToneHelper
import app.lesson.download2.UserLearnDataUploader
import app.kana.lesson.Kana
import app.kana.lesson.KanaItem
import app.kana.lesson.ModelItem
import app.course.config.CourseConfig
import app.course.lesson2.KanaFlashcardLesson
import app.course.lesson2.LessonRecord
import app.course.model.CourseLessonRef
import app.data.db.entity.ReviewCard
import app.data.repository.FullScopeFlags
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.badge2.LetterWritingRepository
import app.databinding.BaseLessonBinding
import app.lesson.queue.GapQueue
import app.quiz.write.KanaWriteFragment
import app.quiz.write.WriteKanaFragment
import app.datasync.UserSettings
import ai.review.mission.UserDataRepository
import ai.review.mission.UserLearnSync
import com.dorsara.cn.R
import com.dorsara.cn.network.tasks.SessionTask
import com.dorsara.cn.ui.lesson.BaseLessonActivity
import com.dorsara.cn.ui.lesson.ILessonActivity
import app.util.AudioPlayerRegistry
import com.dorsara.cn.util.LifeCycleTimer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class KanaWritingActivity : BaseLessonActivity(), ILessonActivity {
    var isHira = true
    lateinit var kanaLessonBinding : BaseLessonBinding
    var curProgress = 0
    var cid : String = CourseManager.getCurrentCourseId() ?: ""
    /**
     * Created on first use; passes 6 or 4 to showSettingsDialog depending on
     * VersionCompat.isMarshmallowOrLater.
     */
    val settingButton by lazy { HeaderBarButton(this).apply {
        setImageResource(R.drawable.ic_settings)
        setIconTint(R.attr.colorTextSecondary, true)
        setOnClickCallback {
            if (VersionCompat.isMarshmallowOrLater()) { showSettingsDialog(6) } else { showSettingsDialog(4) }

        }
    }}

    /**
     * 本次练习的作答记录，随练习结果一起上传
     */
    private val answers = ArrayList<KanaFlashcardLesson.KanaFlashcardStep>()

    /**
     * Only curQuestion, nextQuestion, scheduleRetry, loadQuestions and questionQueueSize of the
     * queue are used here.
     */
    val queue: GapQueue = GapQueue()

    /**
     * 总共的题目数量
     */
    var totalSize = 0

    /**
     * 回答正确的题目数量
     */
    var answeredSize = 0

    /**
     * 直接写一次就通过的题目数量
     */
    var answerDirectRight = 0

    override val resourceRepo: ResourceConfig
        get() = CourseConfig.getUrlsForCourseId(cid)

    override fun isDataReady(): Boolean {
        return true
    }

    override fun isUserLoggedIn(): Boolean{
        return true
    }

    override val lessonId: String
        get() = ""

    /**
     * Keyed by kana text; isIntentValid gives every requested character an entry, so processAnswer
     * finds a card for each queued question.
     */
    var currentPracticeMap = mutableMapOf<String, ReviewCard>()

    val letterWritingRepo : LetterWritingRepository = LetterWritingRepository()

    val langTag: String = LanguageHelper.getLangTag()

    override fun getModelRepo(): CourseLessonRef {
        return CourseLessonRef("", "", -1, -1, -1)
    }

    /**
     * Returns false only when "intent_payload" is missing. With "a,b" the result is two shuffled
     * models and totalSize 2. A character listed twice is asked twice but shares one card in
     * currentPracticeMap.
     */
    override fun isIntentValid(): Boolean {
        val data = intent.getStringExtra("intent_payload")


        // Read before the null check, so isHira is set even when the payload is missing.
        isHira = intent.getBooleanExtra("key_fifty_tone_display",true)
        if (data == null) return false
        // 数据解析
        val letters = ArrayList<String>()
        // Parts are not trimmed, so " b" would miss its stored card and get a new one.
        data.split(",").also { characters ->
            val lstWritings = letterWritingRepo.getAllLetterWritingInfos(LanguageHelper.getLangTag())
            // 从DB中获取到的该假名练习的复习卡信息
            val reviewMap = LinkedHashMap<String, ReviewCard>()
            lstWritings.forEach {
                reviewMap[it.text] = it
            }
            characters.forEach {
                letters.add(it)
                val rc = reviewMap[it]
                if (rc != null) {
                    // 得到了该字母已有的练习记录
                    currentPracticeMap[it] = rc
                } else {
                    // 初始化
                    currentPracticeMap[it] = ReviewCard(it, langTag, -1, 0L, 0)
                }

            }
        }
        val shuffleLetters = shuffledCopy(letters)
        val qModels = mutableListOf<ModelItem>()
        // order is the shuffled position and mid is 8 for every question; romaji is empty when
        // ToneHelper.text2Pron has no entry.
        shuffleLetters.forEachIndexed { index, letter ->
            val model = ModelItem().apply {
                order = index
                mid = 8
                model = KanaItem().apply {
                    kana = Kana().apply {
                        text = letter
                        romaji = ToneHelper.text2Pron[text] ?: ""
                    }
                }
            }
            qModels.add(model)
        }
        queue.loadQuestions(qModels)
        // Counts only the initial questions; retries added by the queue do not raise it.
        totalSize = qModels.size
        return true
    }


    /**
     * Statistics are written only after at least one correct answer. The new pair (first-try
     * correct, total correct) goes before the stored ones and the list is cut to three:
     * [(3,5),(2,4),(1,1)] plus (4,6) gives [(4,6),(3,5),(2,4)]. The session record is uploaded in
     * every case.
     */
    override fun loadStage(stage: Int) {
        if (answeredSize != 0) {
            val lstStaticElements = ArrayList<Pair<Int, Int>>()
            lstStaticElements.add(Pair(answerDirectRight, answeredSize))
            lstStaticElements.addAll(letterWritingRepo.getStatic(langTag))
            letterWritingRepo.replaceStatic(langTag, lstStaticElements.take(3))
            UserLearnSync().updateUserLearnDataTimestampToCurrentTimestamp(CourseManager.getCurrentCourseId(), "letter-srs")
            UserLearnDataUploader(GlobalScope,this, CourseManager.getCurrentCourseId(), FullScopeFlags(), listOf(
                "letter-srs")).upload()
        }
        uploadRecord(timer, stage)
    }

    override fun onLessonEnd(isSuccessful: Boolean) {
        showShortToast(this, R.string.alphabettest_done,true)
    }

    fun recordAnswer(result: AnswerState) {
        queue.scheduleRetry(result)
    }

    /**
     * Called from nextQuestion after the queue has advanced, so the step matches the question now
     * shown; processAnswer later writes that question's status into this last step.
     */
    fun addCurrentAnswer() {
        queue.curQuestion?.also {
            answers.add(KanaFlashcardLesson.KanaFlashcardStep().apply {
                k = (it.model as KanaItem).kana.text
            })
        }
    }

    /**
     * lids holds the lesson ids with progress of at least 1 in the kana course linked to the
     * current course, and stays unset when there is none. end_time is synced time in seconds. The
     * send runs in GlobalScope and its result is ignored.
     */
    fun uploadRecord(timer: LifeCycleTimer, state: Int) {
        val finishModel = KanaFlashcardLesson()
        CourseManager.getKanaCourseId(CourseManager.getCurrentCourseId())?.also {
            finishModel.lids = UserDataRepository().getLessonProgressDao()
                .getAllProgressInCourse(it).filter { it.progress >= 1 }.map { it.lessonId }
        }
        finishModel.info = LessonRecord.LessonInfo().apply {
            k = if (isHira) 0 else 1
            q = 2
        }
        finishModel.state = state

        finishModel.settings = LessonRecord.LessonSettings().apply {
            ar = UserSettings.getInstance().audioSpeed
            se = if (UserSettings.getInstance().soundSetting) 1 else 0
        }
        finishModel.start_time = timer.getStartAt()
        finishModel.end_time = DeviceInfo.getSyncedTimeMillis()/1000
        finishModel.duration = timer.getDuration()
        finishModel.process = answers
        GlobalScope.launch {
            // 非阻塞
            SessionTask(info = JsonHelper.toJson2(finishModel)).getCode { }
        }
    }

    /**
     * processAnswer runs first, while queue.curQuestion and the last step still belong to the
     * answered question; nextQuestion then pulls the next one.
     */
    override fun bindState(state: AnswerState) {
        processAnswer(state)
        recordAnswer(state)
        nextQuestion(false)
    }

    /**
     * 检查所有作答记录的状态
     * true表示没有任何一条记录达到标准或可接受的状态
     */
    fun allAnswersCorrect(): Boolean {
        // With no steps recorded, none returns true, so handleExit finishes without the dialog.
        return answers.none { it.s == AnswerState.STATUS_POSSIBLE || it.s == AnswerState.STATUS_STANDARD }
    }

    /**
     * A null fragment means the queue is empty, the item is not a KanaItem, or instantiation
     * failed; each case ends the lesson.
     */
    override fun nextQuestion(onboarding: Boolean) {
        AudioPlayerRegistry.pauseOthers(null)
        createQuestionFragment(nextQuestion)?.also {
            addCurrentAnswer()
            showFragment(it)
            updateHeaderTitle()
            // 设置当前道题为已存在过的题目
            isFirstQuestion = false
        } ?: onLessonFinished()
    }

    /**
     * 处理注册的答题记录回调
     */
    fun processAnswer(state: AnswerState) {
        // Every answer, right or wrong, overwrites the status of the latest step.
        answers.lastOrNull()?.also {
            it.s = state.status
            // 更新统计数据
        }
        queue.curQuestion?.also {
            val kana = (it.model as KanaItem).kana.text
            currentPracticeMap[kana]?.also { rc ->
                if (state.isRight()) {
                    // A character wrong once and then right adds 1 to answeredSize but nothing to
                    // answerDirectRight. The card is saved only on a correct answer; wrong
                    // attempts are only counted in memory.
                    if (rc.currentSessionWrongTimes == 0) answerDirectRight += 1
                    answeredSize += 1
                    rc.judgeSession()
                    letterWritingRepo.replaceLetterWritingInfo(listOf(rc))
                } else {
                    // 记录增加次数
                    rc.currentSessionWrongTimes += 1
                }
            }

        }
        // The bar moves only on correct answers, against the total set from the queue size in
        // onCreate.
        if (state.isRight()) {
            curProgress += 1
            kanaLessonBinding.progressBar.setCurrentProgress(curProgress)
        }
    }

    /**
     * Every read pulls from the queue, so it must not be read just to look ahead.
     */
    val nextQuestion: ModelItem?
        get() = queue.nextQuestion()

    private fun showFragment(fragment: Fragment) {
        val ft = supportFragmentManager.beginTransaction()

        // The first question appears without animation; later ones use the enter and exit
        // animations.
        if (!isFirstQuestion) {
            ft.setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_exit)
        }

        ft.replace(R.id.question_container, fragment)
        // Allows committing after state has been saved without throwing.
        ft.commitAllowingStateLoss()
    }


    private fun createQuestionFragment(questionItem: ModelItem?): Fragment? {
        val ff = supportFragmentManager.fragmentFactory
        val model = questionItem?.model
        // Single-character text uses KanaWriteFragment and longer text uses WriteKanaFragment; a
        // null or non-kana item gives "" and so null.
        var clsName = if (model is KanaItem) {
            val kana = model.kana.text
            if (kana.length == 1) {
                KanaWriteFragment::class.java.name
            } else {
                WriteKanaFragment::class.java.name
            }
        } else {
            ""
        }
        if (clsName == "") {
            return null
        }

        // 利用反射创建 Fragment 对象
        return try {
            ff.instantiate(classLoader, clsName).also {
                val bundle = Bundle()
                bundle.putSerializable("key_question_model", questionItem)
                // 传递默认的参数
                bundle.putSerializable("key_question_check_panel_function_config", ShowFlags())
                it.arguments = bundle
            }
        } catch (e: Fragment.InstantiationException) {
            null // 无效的 fragment 类
        }
    }

    /**
     * Used by both the back key and the header back button.
     */
    private fun handleExit() {
        if (allAnswersCorrect()) {
            finishWithResult(0)
        } else {
            showAttentionDialog()
        }

    }

    private fun updateHeaderTitle() {
        // Shows the question in progress: after 2 correct answers out of 5 it reads "3 / 5".
        kanaLessonBinding?.headerBar?.setTitle("${answeredSize + 1} / $totalSize")
    }

    override fun onBackPressed() {
        handleExit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The queue and answers live only in memory, so a recreated activity is closed with an
        // error toast instead of resuming.
        if (savedInstanceState != null || KEY_SAVE_STATE == "error") {
            ActivityStack.finishActivities(KanaWritingActivity::class.java)
            showToast(this, R.string.err_and_try)
            return
        }
        kanaLessonBinding =  DataBindingUtil.setContentView<BaseLessonBinding>(this, R.layout.activity_base_lesson)
        kanaLessonBinding.headerBar.setButtons({
            handleExit()
        }, SizedView(settingButton))
        kanaLessonBinding.progressBar.setCurrentProgress(curProgress)
        kanaLessonBinding.progressBar.setTotalProgress(queue.questionQueueSize)
        nextQuestion(false)
    }

    override fun showBubble(layoutResName: String, bubbleRect: Rect, callback: (() -> Unit)?) {
    }
}
