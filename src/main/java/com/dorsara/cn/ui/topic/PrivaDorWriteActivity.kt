/*
 * Runs a writing test over the letters in the payload. isIntentValid builds the score entries and
 * a shuffled question list, loads them into GapQueue and sets totalSize, which onCreate then uses
 * for the progress bar. nextQuestion takes questions from the queue, skips letters CharacterView
 * cannot draw and shows each one on a LetterWriteFragment. bindState stores the answer on the last
 * step, updates scores and progress, lets the queue schedule a retry, then asks for the next
 * question. When the queue runs dry, onLessonFinished takes over, and loadStage uploads the
 * session with the steps and scores built up along the way.
 */
package com.dorsara.cn.ui.topic

import android.graphics.Rect
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ai.review.mission.UserLearnSync
import app.badge2.LetterWritingRepository
import app.course.lesson2.KanaFlashcardLesson
import app.course.lesson2.LessonRecord
import app.course.model.CourseLessonRef
import app.data.db.entity.LetterWritingInfo
import app.data.repository.FullScopeFlags
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.databinding.BaseLessonBinding
import app.datasync.UserSettings
import app.kana.lesson.ModelItem
import app.kana.model.Letter
import app.kana.model.SingleLetterModel
import app.korean.hangul.HangulData
import app.lesson.download2.UserLearnDataUploader
import app.lesson.queue.GapQueue
import app.quiz.write.LetterWriteFragment
import app.ui.util.showShortToast
import app.ui.util.shuffledCopy
import app.ui.widget.ShowFlags
import app.util.ActivityStack
import app.util.AudioPlayerRegistry
import app.util.CourseManager
import app.util.DeviceInfo
import app.util.JsonHelper
import com.dorsara.cn.R
import com.dorsara.cn.network.tasks.SessionTask
import com.dorsara.cn.ui.lesson.BaseLessonActivity
import com.dorsara.cn.ui.lesson.ILessonActivity
import com.dorsara.cn.widget.CharacterView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The Korean letter writing test: each letter of the comma-separated "intent_payload" is written
 * once on a LetterWriteFragment and judged by the learner; a wrong one comes back later. A letter
 * written right at its first try this session raises its stored score by one. The Korean twin of
 * KanaWritingActivity.
 */
class PrivaDorWriteActivity : BaseLessonActivity(), ILessonActivity {

    private lateinit var binding: BaseLessonBinding

    private val cid: String = CourseManager.getCurrentCourseId()

    /**
     * Holds the questions. scheduleRetry decides, from each answer state, what comes back.
     */
    private val queue = GapQueue()

    private val repo = LetterWritingRepository()

    /** The stored score of every letter of the test, updated as answers come in. */
    private val scores = mutableMapOf<String, LetterWritingInfo>()

    /** The letters answered wrong at least once this session. */
    private val wrongOnce = mutableSetOf<String>()

    private val steps = ArrayList<KanaFlashcardLesson.KanaFlashcardStep>()

    /**
     * Counts every question built, including letters later skipped as unwritable.
     */
    private var totalSize = 0
    /**
     * Counts right answers. It drives both the progress bar and the header number.
     */
    private var rightCount = 0

    override val lessonId: String
        get() = ""

    override val resourceRepo: ResourceConfig
        get() = CourseManager.getCourseConfig(cid).repo

    override fun getModelRepo(): CourseLessonRef = CourseLessonRef("", "", -1, -1, -1)

    override fun isDataReady(): Boolean = true

    override fun isUserLoggedIn(): Boolean = true

    override fun isIntentValid(): Boolean {
        // No payload means the intent is invalid.
        val data = intent.getStringExtra("intent_payload") ?: return false
        val known = (HangulData.getFilteredLetters(cid, true) + HangulData.getFilteredLetters(cid, false))
            .associateBy { it.text }
        val stored = repo.getAllPrivaDor(cid).associateBy { it.text }
        // Empty and blank parts are dropped, so "A,,B" gives two letters. A letter given twice
        // gets one score entry but two questions.
        val letters = data.split(",").filter { it.isNotBlank() }
        letters.forEach {
            // Letters with no stored row start at score 0. The new row is only saved once the
            // letter is first written right.
            scores[it] = stored[it] ?: LetterWritingInfo(cid, it, 0, DeviceInfo.getSyncedTimeMillis())
        }
        val questions = shuffledCopy(letters).mapIndexed { index, text ->
            ModelItem().apply {
                order = index
                mid = 9
                // Text that is not among the course's vowels or consonants is wrapped in a Letter
                // with an empty first value.
                model = SingleLetterModel().apply { letter = known[text] ?: Letter("", text) }
            }
        }
        queue.loadQuestions(questions)
        totalSize = questions.size
        return questions.isNotEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance, or one started without letters, is closed instead of resumed.
        if (savedInstanceState != null || KEY_SAVE_STATE == "error") {
            // Returning here keeps binding, which is still unset, from being used.
            ActivityStack.finishActivities(PrivaDorWriteActivity::class.java)
            showShortToast(this, R.string.err_and_try)
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_base_lesson)
        binding.headerBar.setOnBackClickListener { handleExit() }
        binding.progressBar.setTotalProgress(totalSize)
        binding.progressBar.setCurrentProgress(0)
        nextQuestion(false)
    }

    override fun onBackPressed() {
        handleExit()
    }

    /**
     * Before any answer the test closes at once; afterwards the leave dialog asks first.
     */
    private fun handleExit() {
        // True when there are no steps or every step has STATUS_QUIT.
        if (steps.none { it.s != AnswerState.STATUS_QUIT }) {
            finishWithResult(0)
        } else {
            showAttentionDialog()
        }
    }

    override fun bindState(state: AnswerState) {
        // The last step is the one nextQuestion added for the letter being answered.
        steps.lastOrNull()?.s = state.status
        // The letter is read before scheduleRetry and nextQuestion move the queue on.
        val letter = ((queue.curQuestion?.model as? SingleLetterModel)?.letter?.text)
        if (letter != null) {
            if (state.isRight()) {
                // Only a first-try right answer scores. For example, a score of 3 becomes 4 and is
                // saved at once, while a letter answered wrong first stays at 3 even when later
                // answered right.
                if (letter !in wrongOnce) {
                    scores[letter]?.let {
                        it.score += 1
                        it.updateAt = DeviceInfo.getSyncedTimeMillis()
                        repo.replacePrivaDor(listOf(it))
                    }
                }
                rightCount += 1
                binding.progressBar.setCurrentProgress(rightCount)
            } else {
                wrongOnce.add(letter)
            }
        }
        // This must run before nextQuestion so a retry can be queued before the next question is
        // taken.
        queue.scheduleRetry(state)
        nextQuestion(false)
    }

    override fun nextQuestion(reset: Boolean) {
        AudioPlayerRegistry.pauseOthers(null)
        var question = queue.nextQuestion()
        // A letter without stored strokes cannot be written and is passed over.
        while (question != null && !canWrite(question)) {
            question = queue.nextQuestion()
        }
        if (question == null) {
            onLessonFinished()
            return
        }
        steps.add(KanaFlashcardLesson.KanaFlashcardStep().apply {
            l = (question.model as SingleLetterModel).letter.text
        })
        showFragment(LetterWriteFragment().apply {
            arguments = Bundle().apply {
                putSerializable("key_question_model", question)
                putSerializable("key_question_check_panel_function_config", ShowFlags())
            }
        })
        // The number is right answers plus one, not questions shown. With 5 letters and 2 right,
        // the title reads "3 / 5" however many wrong answers came between.
        binding.headerBar.setTitle("${rightCount + 1} / $totalSize")
        // From here on each fragment change uses the slide animation.
        isFirstQuestion = false
    }

    private fun canWrite(question: ModelItem): Boolean {
        val text = (question.model as? SingleLetterModel)?.letter?.text ?: return false
        // A letter needs non-empty text and a graphic from CharacterView to be asked.
        return text.isNotEmpty() && CharacterView.createGraphic(text) != null
    }

    private fun showFragment(fragment: Fragment) {
        val ft = supportFragmentManager.beginTransaction()
        // The first letter appears without the slide animation.
        if (!isFirstQuestion) {
            ft.setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_exit)
        }
        ft.replace(R.id.question_container, fragment)
        // This commit does not throw when the activity's state has already been saved.
        ft.commitAllowingStateLoss()
    }

    /**
     * Sends the session record and, when a letter was written right, the letter scores.
     */
    override fun loadStage(stage: Int) {
        // The letter data is only synced when at least one answer was right.
        if (rightCount != 0) {
            UserLearnSync().updateUserLearnDataTimestampToCurrentTimestamp(cid, "letter")
            UserLearnDataUploader(GlobalScope, this, cid, FullScopeFlags(), listOf("letter")).upload()
        }
        val record = KanaFlashcardLesson()
        // The record type is the course id followed by the flashcard suffix.
        record.type = cid + LessonRecord.LESSON_TYPE_FLASHCARD_SUFFIX
        record.info = LessonRecord.LessonInfo().apply { q = 2 }
        record.state = stage
        record.settings = LessonRecord.LessonSettings().apply {
            ar = UserSettings.getInstance().audioSpeed
            // The sound setting is stored as 1 for on and 0 for off.
            se = if (UserSettings.getInstance().soundSetting) 1 else 0
        }
        record.start_time = timer.getStartAt()
        // end_time is in seconds.
        record.end_time = DeviceInfo.getSyncedTimeMillis() / 1000
        record.duration = timer.getDuration()
        record.process = steps
        // The session is sent on GlobalScope, so sending goes on after the activity closes. The
        // returned code is ignored.
        GlobalScope.launch {
            SessionTask(info = JsonHelper.toJson2(record)).getCode { }
        }
    }

    override fun onLessonEnd(finish: Boolean) {
        // The toast shows whether or not finish is true.
        showShortToast(this, R.string.alphabettest_done, true)
    }

    override fun showBubble(layoutResName: String, bubbleRect: Rect, callback: (() -> Unit)?) {
    }
}
