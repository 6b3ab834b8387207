/*
 * Runs a single-question writing lesson: the comma-separated ids from the intent are turned into
 * char words, and each word is wrapped in a question of model 30288 holding a WordCardQuestion.
 * Only the first question is ever shown; any later nextQuestion call passes isFirst false, gets no
 * fragment and finishes the lesson. Answers are ignored by bindState and no progress bar is shown.
 */
package com.dorsara.cn.ui.belvolia.activity

import android.graphics.Rect
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.belvolia.repository.BelvoLiaRepository
import app.course.model.CourseLessonRef
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.databinding.BaseLessonBinding
import app.exercise.model.WordCardQuestion
import app.japanese.words.JapaneseWord
import app.lesson.download.LearnBookManager
import app.lesson.model.BelvoLiaQuestion
import app.ui.util.setGone
import app.ui.util.showShortToast
import app.ui.widget.ShowFlags
import app.util.ActivityStack
import app.util.AudioPlayerRegistry
import app.util.CourseManager
import com.dorsara.cn.R
import com.dorsara.cn.ui.lesson.BaseLessonActivity

class CharWritingActivity : BaseLessonActivity() {

    lateinit var binding: BaseLessonBinding
    /**
     * Read once when the activity is constructed, from the current course rather than from the
     * intent.
     */
    val lang = CourseManager.getCurrentCourseId()
    var allIds = emptyList<String>()
    var questionList = mutableListOf<BelvoLiaQuestion>()

    override fun getModelRepo(): CourseLessonRef {
        return CourseLessonRef("", "", -1, -1, -1)
    }

    override val resourceRepo: ResourceConfig
        get() = LearnBookManager.getResourceRepo()

    override fun isIntentValid(): Boolean {
        // A missing extra gives an empty list, which leads to no questions and an immediate finish
        // on the first nextQuestion.
        val ids = intent.getStringExtra("key_kp_id")?.split(",") ?: emptyList()
        allIds = ids
        val words = BelvoLiaRepository().getCharWords(ids, lang)
        val questions = words.map { vocab ->
            val question = BelvoLiaQuestion()
            val mid = 30288
            question.mid = mid
            val model = WordCardQuestion()
            model.word = vocab
            question.model = model
            // Each question's only primary id is the word's uid.
            question.primaryKps = listOf(vocab.uid)
            question
        }
        questionList.addAll(questions)
        // Always reports the intent as valid, even when no words were found.
        return true
    }

    /**
     * Answers do not change any state in this lesson.
     */
    override fun bindState(state: AnswerState) {

    }


    private fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        if (!isFirstQuestion) {
            transaction.setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_exit)
        }
        transaction.replace(R.id.question_container, fragment)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Builds a fragment only for the first call; with isFirst false it returns null, which ends
     * the lesson.
     */
    private fun createQuestionFragment(isFirst: Boolean, activity: CharWritingActivity): Fragment? {
        if (isFirst) {
            val question = activity.questionList.firstOrNull() ?: return null
            val type = question.getFragmentName(JapaneseWord::class.java)
            if (type == "") {
                return null
            }
            try {
                val fragment = activity.supportFragmentManager.fragmentFactory
                    .instantiate(activity.classLoader, type)
                val args = Bundle()
                val key = "key_question_model"
                args.putSerializable(key, question)
                val funKey = "key_question_check_panel_function_config"
                args.putSerializable(
                    funKey,
                    ShowFlags(true, true)
                )
                fragment.arguments = args
                return fragment
            } catch (e: Fragment.InstantiationException) {
                return null
            }
        }
        // Every call with isFirst false ends here, so even a list with several questions shows
        // only the first one.
        return null
    }

    override fun nextQuestion(isFirst: Boolean) {
        AudioPlayerRegistry.pauseOthers(null)
        val question = createQuestionFragment(isFirst, this)
        if (question == null) {
            onLessonFinished()
        } else {
            showFragment(question)
            isFirstQuestion = false
        }
    }

    override fun loadStage(stage: Int) {

    }

    override fun showBubble(tag: String, rect: Rect, callback: (() -> Unit)?) {
    }

    override fun isDataReady(): Boolean {
        return true
    }

    override val lessonId: String
        get() = ""

    override fun isUserLoggedIn(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance or an error flag closes every instance with a toast and returns
        // before the layout is set.
        if (savedInstanceState != null || KEY_SAVE_STATE == "error") {
            ActivityStack.finishActivities(CharWritingActivity::class.java)
            showShortToast(this, R.string.err_and_try)
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_base_lesson)
        // The progress bar stays hidden because this lesson tracks no progress.
        setGone(binding.progressBar)
        // Back closes all instances right away, without the confirmation dialog used in
        // BelvoLiaStudyActivity.
        binding.headerBar.setOnBackClickListener {
            ActivityStack.finishActivities(this::class.java)
        }

        // Shows the only question; the next nextQuestion call will finish the lesson.
        nextQuestion(true)
    }
}
