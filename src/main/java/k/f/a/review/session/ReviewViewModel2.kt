/*
 * Runs a review session over a fixed question list. Questions pass through a GapCardQueue, and
 * each one becomes a fragment built from a class name. Answers update the queue, the per-kp SRS
 * and the cached practise-mode ReviewQueue, which holds the reviewed kps, wrong counts and option
 * lists. Every read of that process goes through getFitableProcess, which calls
 * LessonCache.loadPractiseModeProcess each time. The expected order is loadData, then
 * showFragment, then onAnswerRecorded and onAnswer for each question, and buildResult at the end.
 */
package k.f.a.review.session

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import ai.review.mission.SrsRepository
import ai.review.mission.UserDataRepository
import app.course.lesson2.ReviewLesson
import app.course.model.ReviewQueue
import app.course.model.WordItem
import app.data.state.AnswerState
import app.data.state.LessonFinishState
import app.data.state.WrongCounter
import app.kp.repository.KpRepository
import app.lesson.cache.LessonCache
import app.lesson.model.BelvoLiaQuestion
import app.lesson.model.QuestionList
import app.lesson.queue.GapCardQueue
import app.review.kp.ReviewAdapter.ReviewItem
import app.ui.widget.ShowFlags
import app.util.CourseManager
import app.util.DailyMissionManager
import app.util.KpJsonParser
import app.util.ReviewUtils
import app.util.SrsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ReviewViewModel2<T : WordItem>(
    val clazz: Class<out WordItem>,
    val lessonModel: QuestionList<T>
) :
    ViewModel() {
    /**
     * Gives each ViewModel it creates the same class and question list; the unchecked cast holds
     * only when callers ask for ReviewViewModel2.
     */
    class ReviewViewModelFactory<E : WordItem>(
        private val clazz: Class<out WordItem>,
        private val lessonModel: QuestionList<E>
    ) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")

            return ReviewViewModel2(clazz, lessonModel) as T
        }

    }

    /**
     * A value of 1 picks word items and random-option retry questions, and 2 picks grammar items;
     * any other value gives empty result data in buildResult and grammar retry questions in
     * onAnswer.
     */
    var reviewType = 1
    var fromDifficult = false
    val courseId = CourseManager.getCurrentCourseId()
    var mid = 0
    /**
     * Taken once at construction, so it stays the same while the queue changes.
     */
    val initialQuestionsSize = lessonModel.questions.size
    /**
     * Loaded once, at construction, with every question in lessonModel.
     */
    val queue = GapCardQueue(5).apply {
        loadQuestions(lessonModel.questions)
    }
    /**
     * Returns null when no practise-mode process is cached for the course; callers then skip the
     * progress and reviewed-kp updates.
     */
    fun getFitableProcess(): ReviewQueue? {
        return LessonCache.loadPractiseModeProcess(courseId)
    }

    // LiveData for UI state

    var curProgress = MutableLiveData<Int>()
    /**
     * Starts at 100 to match the percent scale that curProgress is computed on.
     */
    var totalProgress = MutableLiveData<Int>(100)

    val userRepository = UserDataRepository()
    val kpRepository: KpRepository = KpRepository()
    val srsRepository = SrsRepository()
    val kpMappingRepository =
        CourseManager.getCourseConfig().kpMappingRepository
    val courseStructureRepository = CourseManager.getCourseConfig().courseStructureRepository
    var dataWord = mutableListOf<ReviewItem>()
    var dataGrammar = mutableListOf<ReviewItem>()

    /**
     * Gets one step for each question that createFragment takes from the queue; onAnswerRecorded
     * fills in the answer fields of the last step.
     */
    val lessonProcess = mutableListOf<ReviewLesson.ReviewStep>()
    /**
     * Fetches words or grammars for the ids in the cached process queue, or for an empty id list
     * when no process exists, and turns each record into a ReviewItem with KpJsonParser.
     */
    private fun loadItems(
        word: Boolean = false
    ): MutableList<ReviewItem> {
        val fitable = getFitableProcess()
        val ids = fitable?.queue ?: emptyList()
        val items: MutableList<ReviewItem>
        if (word) {
            val repo = KpRepository().getWords(
                courseId, ids, CourseManager.getLanguageLessonClass(), true
            )
            items =
                repo.map { d -> KpJsonParser.buildWordCourse(courseId, d) }
                    .toMutableList()

        } else {
            val repo = KpRepository().getGrammars(
                courseId, ids, CourseManager.getLanguageLessonClass(), true
            )
            items = repo.map { b ->
                KpJsonParser
                    .buildGrammarCourse(
                        courseId,
                        b
                    )
            }.toMutableList()
        }

        return items
    }

    /**
     * Sorts by mastery in ascending order, so the least-mastered items come first.
     */
    class ReviewMasteryComparator : Comparator<ReviewItem> {
        override fun compare(o1: ReviewItem, o2: ReviewItem): Int {
            return compareValues(o1.mastery, o2.mastery)
        }
    }

    class ReviewMasteryComparatorAlt : Comparator<ReviewItem> {
        override fun compare(o1: ReviewItem, o2: ReviewItem): Int {
            return compareValues(o1.mastery, o2.mastery)
        }
    }

    fun buildResult(context: Context): LessonFinishState {

        // Sorts the chosen list in place, so dataWord or dataGrammar keeps the new order after
        // this call.
        val data: List<ReviewItem> = when (reviewType) {
            1 -> {
                if (dataWord.size > 1) {
                    dataWord.sortWith(ReviewMasteryComparator())
                }
                dataWord
            }

            2 -> {
                if (dataGrammar.size > 1) {
                    dataGrammar.sortWith(ReviewMasteryComparatorAlt())
                }
                dataGrammar
            }

            else -> {
                val list = emptyList<ReviewItem>()
                list
            }
        }

        // XP is the number of reviewed kps times the shield multiplier, so 4 reviewed kps with a
        // multiplier of 2 give 8 XP; with none reviewed, XP is 0 and the rate stays 1.
        val reviewedSize = getFitableProcess()?.hasReviewed?.size ?: 0
        // The reward multiplier only applies once something has been reviewed
        var amplifieRate = 1
        var xp = 0
        if (reviewedSize != 0) {
            amplifieRate = DailyMissionManager.getRewardSheildCount()
            xp = reviewedSize * amplifieRate
        }
        // Read before addXp runs, so the finish state carries the value from before this award.
        val curXp = userRepository.getDailyGoal().curXp

        val streakState = userRepository.addXp(CourseManager.getCurrentCourseId(), xp)
        // Marks only the first item of the sorted list, and does nothing when the list is empty.
        data.firstOrNull()?.divider = true
        val state =
            LessonFinishState(
                curXp,
                xp,
                0,
                streakState,
                0,
                null,
                0,
                data
            )
        state.amplifieRate = amplifieRate
        return state
    }

    /**
     * Both lists are replaced on the IO dispatcher; a call to buildResult before this finishes
     * sees the lists as they were before.
     */
    fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {

            dataWord = loadItems(word = true)
            dataGrammar = loadItems(word = false)

        }
    }

    private fun createFragment(activity: AppCompatActivity): Fragment? {
        // Returns null once the queue runs out. The step is recorded before the fragment class is
        // resolved, so a step is added even when no fragment comes back.
        val question = queue.nextQuestion() ?: return null
        mid = question.mid
        lessonProcess.add(ReviewLesson.ReviewStep().apply {
            m = this@ReviewViewModel2.mid
            u = question.uid
        })
        val fragmentClass = question.getFragmentName(clazz)
        // An empty class name means no fragment can be built for this question type.
        if (fragmentClass == "") return null
        return try {
            val fragment = activity.supportFragmentManager.fragmentFactory.instantiate(
                activity.classLoader,
                fragmentClass
            )
            val arguments = Bundle()
            arguments.putSerializable("key_question_model", question)
            arguments.putSerializable(
                "key_question_check_panel_function_config",
                ShowFlags(true, true, true)
            )
            fragment.arguments = arguments

            return fragment
        } catch (e: Fragment.InstantiationException) {
            null
        }
    }

    fun updateProgress() {
        val fitable = getFitableProcess()
        if (fitable != null) {
            // For example, 3 reviewed kps out of a queue of 12 give 25.
            curProgress.value =
                (fitable.hasReviewed.size * 1.0F / fitable.queue.size * 100).toInt()
        }
    }


    /**
     * Returns null at the end of the queue or when creation fails, and calls onFragmentShown only
     * for a real fragment.
     */
    fun showFragment(activity: AppCompatActivity): Fragment? {
        val fragment = createFragment(activity)
        if (fragment != null) {
            onFragmentShown()
        }

        return fragment
    }

    private fun onFragmentShown() {

    }


    /**
     * On a wrong answer, the previous retry question is cleared first, and a new one is built from
     * the first primary kp of the current question. scheduleRetry runs for right and wrong answers
     * alike.
     */
    fun onAnswer(answerState: AnswerState) {
        if (!answerState.isRight) {
            queue.errorInserQuestion = null
            val id = queue.curQuestion?.primaryKps?.firstOrNull()
            if (id != null) {
                queue.errorInserQuestion = if (reviewType == 1) {
                    val list = getFitableProcess()?.queueOptionsMap?.get(id) ?: listOf()
                    ReviewUtils.generateRandomQuestion<T>(
                        courseId, id, list
                    )
                } else {
                    ReviewUtils.buildGrammarQuestion<T>(courseId, id)
                }
            }
        }
        queue.scheduleRetry(answerState)
    }

    private fun recordKpAnswers(
        answerState: AnswerState,
        question: BelvoLiaQuestion,
        isGrammar: Boolean = false
    ) {
        // Starts the SRS updates for each primary kp and does not wait for them, so this method
        // returns before they finish.
        viewModelScope.async {
            for (kpKey in question.primaryKps) {
                SrsHelper.updateCourseSrs(courseId, kpKey, answerState.isRight)
            }
        }
    }

    /**
     * The step, the queue and the SRS are all updated from the same answer; queue.curQuestion is
     * read after recordAnswer, so it must still point at the answered question.
     */
    fun onAnswerRecorded(answerState: AnswerState) {
        lessonProcess.lastOrNull()?.let {
            it.s = answerState.status
            it.a = answerState.userAnswer
        }
        queue.recordAnswer(answerState)
        val question = queue.curQuestion
        if (question != null) {
            recordKpAnswers(answerState, question)
            val kpid = question.primaryKps.firstOrNull()
            if (kpid != null) {

                if (answerState.isRight) {
                    // A right answer adds the kp to hasReviewed. A wrong one increments its
                    // WrongCounter, creating it on the first miss, so a second miss gives
                    // wrongTimes 2.
                    getFitableProcess()?.hasReviewed?.add(kpid)
                } else {
                    val state =
                        getFitableProcess()?.answerStateMap?.get(kpid) ?: WrongCounter()
                    state.wrongTimes = state.wrongTimes + 1
                    getFitableProcess()?.answerStateMap?.put(kpid, state)
                }
            }
            val fitable = getFitableProcess()
            if (fitable != null) {
                // Uses the same formula as updateProgress.
                curProgress.value =
                    (fitable.hasReviewed.size * 1.0F / fitable.queue.size * 100).toInt()
            }
        }

    }
}
