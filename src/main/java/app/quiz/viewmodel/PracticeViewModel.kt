/*
 * Runs one practice session for a lesson. The lesson's questions go into a QuestionScheduler and
 * are served one at a time as fragments. Each submitted answer updates a per-question status, the
 * knowledge-point review data and the progress LiveData. Setting lessonId does the setup: it
 * builds the review-item map, collects the topic's grammar ids, downloads any that are missing
 * locally, and sets lessonState. lessonState later decides which questions are skipped, how
 * answers update review data and whether SRS rows are inserted. buildFinishState turns the
 * recorded statuses into XP and end-of-lesson flags.
 */
package app.quiz.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dorsara.cn.network.download.KpDownloader
import ai.review.mission.SrsRepository
import ai.review.mission.UserDataRepository
import app.course.lesson2.CoreLesson
import app.course.model.ReviewItem
import app.course.model.WordItem
import app.data.state.AnswerState
import app.data.state.LessonFinishState
import app.data.db.entity.UserSrs
import app.data.db.entity.UserStuff
import app.kp.repository.KpRepository
import app.lesson.download2.LessonResourceDownloader2
import app.lesson.download2.UserLearnDataUploader
import app.lesson.model.BelvoLiaQuestion
import app.lesson.model.LessonContent
import app.lesson.queue.QuestionScheduler
import app.model.content.IdentifiedEntity
import app.progress.ProgressCalculator
import app.datasync.AppPrefs
import app.datasync.UserSettings
import app.ui.widget.ShowFlags
import app.util.AuthChecker
import app.util.CourseManager
import app.util.DailyMissionManager
import app.util.DeviceInfo
import app.util.RateTipManager
import app.util.ReviewScheduler
import app.util.ScoreCalculator
import app.util.SrsHelper
import app.util.TopicHelper
import app.ui.util.logDebug as debugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * clazz is passed to each question's getFragmentName and to single-grammar lookups, so it picks
 * the fragment and entity classes used for this course.
 */
class PracticeViewModel<T: WordItem>(val clazz: Class<out WordItem>,
    open val lessonModel: LessonContent<out T>) : ViewModel() {


    /**
     * The queue is filled once at construction with every question of the lesson, and its cursor
     * and retry state drive createFragment and submitAnswer.
     */
    open val queue = QuestionScheduler().also {

        it.loadQuestions(lessonModel.questions)
    }

    /**
     * submitAnswer sets this with .value, so it must be called on the main thread.
     */
    var curProgress = MutableLiveData(0)

    var totalProgress = MutableLiveData(100)


    /**
     * The calculator is sized by the number of questions in the lesson content, not by the queue's
     * current length, which grows with retries.
     */
    private val progressCalc = ProgressCalculator(lessonModel.questions.size)


    val userRepository = UserDataRepository()
    val kpRepository = KpRepository()
    val srsRepository = SrsRepository()
    val kpMappingRepository = CourseManager.getCourseConfig().kpMappingRepository
    val courseStructureRepository = CourseManager.getCourseConfig().courseStructureRepository

    /**
     * Observers get true when every grammar id is already stored locally or when a later download
     * reports success; a failed download emits nothing.
     */
    var grammarKpsExist = MutableLiveData<Boolean>()




    val courseId = CourseManager.getCurrentCourseId()
    var grammarIds: List<String> = emptyList()

    /**
     * Holds one step per served question, in serving order: createFragment fills o and m, and
     * submitAnswer writes s and a into the last step.
     */
    val lessonProcess = mutableListOf<CoreLesson.CoreStep>()

    /**
     * Maps kpid to ReviewItem for the current lesson and is rebuilt each time lessonId is set;
     * duplicate kpids collapse into one entry.
     */
    private var kpMap = mutableMapOf<String, ReviewItem>()


    /**
     * Despite its name, the value is the answer status for each question order, not a count; once
     * a question is STATUS_WRONG it stays wrong.
     */
    private val questionsWrongTimes = mutableMapOf<Int, Int>() // <order, status>


    /**
     * 0 until lessonId is set, 1 when no stored progress exists for the lesson, 2 when progress
     * exists.
     */
    var lessonState = 0

    var mid = 0
    var order = 0



    fun scheduleRetry(answerState: AnswerState) {

        queue.scheduleRetry(answerState)
    }

    /**
     * Assigning null only stores the field and leaves all derived state as it was.
     */
    var lessonId: String? = null
        set(value) {
            field = value
            value?.let { lessonId ->
                val allCourseKpids = kpMappingRepository.getAllKpids(listOf(lessonId), courseId)?: emptyList()

                kpMap =  allCourseKpids.associateWith { kpid ->
                    ReviewItem(kpid)
                }.toMutableMap()



                // Grammar ids come from every lesson in the topic that contains this lesson; if no
                // topic matches, the list is empty and no grammar is looked up.
                val topicGroups = courseStructureRepository.getTopicGroups(courseId)

                val topic = TopicHelper.findTopicByLessonId(topicGroups, lessonId)
                val tLessonIds = topic?.lessons?.map { it.id } ?: emptyList()

                grammarIds =  kpMappingRepository.getGrammarKpids(tLessonIds  , courseId)



                //check grammars exist or not
                val grammars= kpRepository.getGrammars(courseId, grammarIds, CourseManager.getLanguageLessonClass())
                val grammarIdsExisted = grammars.map { it.uid }
                // For example, with grammarIds [g1, g2, g3] and only g1 stored locally, g2 and g3
                // are downloaded and grammarKpsExist waits for the download callback.
                val grammarIdsNotExist = grammarIds.filter { !grammarIdsExisted.contains(it) }



                if(grammarIdsNotExist.isEmpty()) {
                    // A direct .value assignment requires this setter to run on the main thread,
                    // while the download callback uses postValue, which works from any thread.
                    grammarKpsExist.value = true
                }
                else {
                    downloadKps(courseId, grammarIdsNotExist, null) {
                        if(it) {
                            grammarKpsExist.postValue(true)
                        }
                    }
                }






                // Only whether a progress row exists matters here; its value is not used to pick
                // the state.
                val lessonProgress = userRepository.getLessonProgressDao().getProgress(courseId, lessonId)
                if(lessonProgress != null) {
                    val lastLessonProgress = lessonProgress.progress
                    lessonState = 2

                }
                else {
                    lessonState = 1

                }




            }
        }



    /**
     * onPrepare runs synchronously before the download starts. The download runs in
     * viewModelScope, so it stops when the ViewModel is cleared, and callback receives the success
     * flag.
     */
    private fun downloadKps(courseId: String, kpIds: List<String>, onPrepare: (()->Unit)?, callback: ((Boolean) -> Unit)
    ) {

        onPrepare?.invoke()


        val downloader = KpDownloader(
            courseId, null, kpIds, null

        )

        viewModelScope.async {
            downloader.startDownload(callback)
        }
    }

    /**
     * Reads only locally stored grammars, so ids that have not been downloaded are simply absent
     * from the result.
     */
    fun getKpGrammars(): List<IdentifiedEntity> {
        return kpRepository.getGrammars(courseId, grammarIds, CourseManager.getLanguageLessonClass())
    }






    /**
     * Each state reported by the downloader is passed to callback on the main thread through
     * viewModelScope, so no callback arrives after the ViewModel is cleared.
     */
    fun downloadLessonResources(
        lifecycleOwner: LifecycleOwner,
        cid: String,
        lid: String,
        lessonType: Int,
        callback: (Int) -> Unit
    ) {
        val downloader = LessonResourceDownloader2(
            lifecycleOwner = lifecycleOwner,
            scope = viewModelScope,
            courseId = cid,
            lessonId = lid,
            resources = emptyList(),
            lessonType = lessonType,
            onlyDownloadRes = false,
            resourceGetter = null
        )

        downloader.stateCb = {
            viewModelScope.launch(Dispatchers.Main) {
                callback(it)
            }
        }

        downloader.start2()
    }





    /**
     * Looks up the local copy first and downloads only on a miss. After the download it reads
     * again, so the callback can still receive null alongside the download result.
     */
    fun checkGrammarKp(uid: String, onPrepare: (()->Unit)?, callback: ((Boolean, IdentifiedEntity?) ->Unit)? ) {
        val k = kpRepository.getGrammar(courseId, uid, clazz)
        if(k == null) {
            downloadKps(courseId, listOf(uid), onPrepare) {
                val k = kpRepository.getGrammar(courseId, uid, clazz)
                callback?.invoke(it, k)
            }

        }
        else {

            callback?.invoke(true, k)

        }
    }






    /**
     * Returns null when the queue is exhausted, when the question has no fragment name, or when
     * the fragment class cannot be instantiated.
     */
    fun openFragment(activity: AppCompatActivity): Fragment? {
        val frag = createFragment(activity)
        if (frag != null) onFragmentShown()

        return frag
    }

    private fun onFragmentShown() {

    }


    private fun createFragment(activity: AppCompatActivity): Fragment? {
        var nextQuestionModel: BelvoLiaQuestion? = queue.nextQuestion()
        // Each skipped question is consumed from the queue, so it is not offered again by later
        // calls.
        while (nextQuestionModel != null && shouldSkip(nextQuestionModel)) {

            nextQuestionModel = queue.nextQuestion()
        }
        if (nextQuestionModel == null) {
            return null
        }

        mid = nextQuestionModel.mid
        order = nextQuestionModel.order

        // The step is recorded before the fragment name is checked, so a question with an empty
        // name still leaves a step in lessonProcess.
        lessonProcess.add(CoreLesson.CoreStep().also {
            it.o = order
            it.m = mid
        })
        val name = nextQuestionModel.getFragmentName(this.clazz)
        if (name == "") {
            return null
        }

        try {

            // The fragment is created by class name through the activity's FragmentFactory and
            // gets the question and the panel flags as serialized arguments.
            val fragment = activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, name).apply {
                val b = Bundle().apply {
                    putSerializable(
                        "key_question_model",
                        nextQuestionModel
                    )
                    putSerializable(
                        "key_question_check_panel_function_config",
                        ShowFlags(true, true)
                    )
                }
                arguments = b
            }


            return fragment
        } catch (e: Fragment.InstantiationException) {
            return null
        }
    }





    /**
     * Returns true for an empty history; otherwise it returns false as soon as any step has status
     * STATUS_POSSIBLE or STATUS_STANDARD.
     */
    fun hasNoPendingStep(): Boolean {
        if(lessonProcess.isEmpty()) {
            return true
        }


        for(step in lessonProcess) {
            if (step.s in listOf(
                    AnswerState.STATUS_POSSIBLE,
                    AnswerState.STATUS_STANDARD
                )
            ) return false
        }

        return true

    }



    /**
     * A question with mid 38 is always skipped once stored progress exists. Otherwise mids 38 and
     * 10038 are shown only when the display setting is 5, 6 or 7, so a null setting skips them.
     * For example, lessonState 1, mid 10038 and setting 6 gives no skip.
     */
    private fun shouldSkip(nextQuestionModel: BelvoLiaQuestion): Boolean {
        if (lessonState == 2 && nextQuestionModel.mid == 38) {
            return true
        }


        fun getDisplaySetting(): Int? {
            return UserSettings.getInstance().getDisplaySetting(
                CourseManager.getCourseLanguage())

        }
        if(nextQuestionModel.mid in listOf(38, 10038)) {

            return getDisplaySetting() !in listOf(5, 7, 6)
        }



        return false
    }

    /**
     * Per-answer states in extraAnswerState take priority over the question's own kps. Kps found
     * in kpMap update the in-memory ReviewItem; primary kps not in the map are ignored, while
     * extra and secondary kps fall back to course SRS.
     */
    private fun applyAnswerToKps(answerState: AnswerState, question: BelvoLiaQuestion) {
        if (answerState.extraAnswerState.isNotEmpty()) {
            for (d in answerState.extraAnswerState) {
                val k = kpMap[d.kp]
                if(k != null) {
                    ReviewScheduler.review(k, d.isRight)
                }
                else {
                    SrsHelper.updateCourseSrs(courseId, d.kp, d.isRight)

                }

            }
        } else {

            for (kp in question.primaryKps) {


                val k = kpMap[kp]
                if(k != null) {
                    ReviewScheduler.review(k, answerState.isRight)
                }
            }
            // Secondary kps are touched only when the answer is right, so a wrong answer never
            // lowers them.
            if (answerState.isRight) { // 答对时才更新 secondary kps
                for (kp in question.secondaryKps) {
                    val k = kpMap[kp]
                    if(k != null) {
                        ReviewScheduler.review(k, answerState.isRight)
                    }
                    else {
                        SrsHelper.updateCourseSrs(courseId, kp, answerState.isRight)

                    }

                }
            }
        }
    }







    /**
     * Same branching as applyAnswerToKps, but every kp goes straight to course SRS inside
     * viewModelScope. Primary kps are always updated and secondary ones only on a right answer.
     */
    private fun updateSrsAsync(answerState: AnswerState, question: BelvoLiaQuestion) {
        viewModelScope.async {

            if (answerState.extraAnswerState.isNotEmpty()) {
                for (d in answerState.extraAnswerState) {
                    SrsHelper.updateCourseSrs(courseId, d.kp, d.isRight)

                }
            } else {

                for (kp in question.primaryKps) {
                    SrsHelper.updateCourseSrs(courseId, kp, answerState.isRight)
                }
                for (kp in question.secondaryKps) {
                    if (answerState.isRight) { // 答对时才更新 secondary kps
                        SrsHelper.updateCourseSrs(courseId, kp, answerState.isRight)

                    }
                }
            }

        }

    }



    /**
     * Runs in GlobalScope, so the upload is not cancelled when the ViewModel is cleared;
     * markSynced is called before upload starts.
     */
    fun uploadLearnData(context: Context) {

        val userDataUploader = UserLearnDataUploader(GlobalScope, context, CourseManager.getCurrentCourseId())
        userDataUploader.markSynced()


        userDataUploader.upload()


    }

    /**
     * Acts only when lessonState is 1. When the course has no SRS rows yet and no first-learn time
     * is stored, it stores the synced time in seconds. It then inserts one UserSrs per kpMap
     * entry, on GlobalScope so the work outlives the ViewModel.
     */
    fun insertSrsIfNeeded() {
        if(lessonState == 1) {
            GlobalScope.launch(Dispatchers.IO) {

                val p = async {


                    if(srsRepository.getAllSRSIds(courseId).isEmpty()) {
                        if(userRepository.getStuff(UserStuff.getCourseIdPrefixedCategory(courseId, "_first_core_lesson_learn_time")) == null) {
                            userRepository.setStuff(UserStuff(UserStuff.getCourseIdPrefixedCategory(courseId, "_first_core_lesson_learn_time"), (DeviceInfo.getSyncedTimeMillis() / 1000).toString()))


                        }

                    }



                    val trackedKps: List<UserSrs> = kpMap.entries
                        .map { (_, item) -> item.toSRSEntity(courseId) }


                    srsRepository.insertSRSs(courseId, trackedKps)


                }

            }

        }
    }

    /**
     * Calls cb on the main thread after one second only when the course language part is "ko" and
     * "ko_fc_guide" is not stored. The current lesson must also be the last type-2 lesson of the
     * first topic, in course order, that has any type-2 lesson.
     */
    fun prefetchKoGuide(cb: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            if (CourseManager.getLanguagePart(courseId) != "ko") return@launch
            val topics = courseStructureRepository.getTopicGroups(courseId).flatMap { it.topics }
            val currentTopic = topics.find { it.lessons.any { l -> l.lessonType == 2 } } ?: return@launch
            val tLessons = currentTopic.lessons.filter { it.lessonType == 2 }
            val lastLesson = tLessons.lastOrNull() ?: return@launch
            if (lastLesson.id != lessonId) return@launch
            if (userRepository.getStuff("ko_fc_guide") == null) {
                delay(1000)
                launch(Dispatchers.Main) { cb() }
            }
        }
    }

    /**
     * Has side effects: on the first round it writes progress 1 and refreshes the course
     * structure, and every call adds XP, so calling it twice adds XP twice.
     */
    fun buildFinishState(context: Context): LessonFinishState {


        // Counts distinct answered questions. For example, 10 recorded orders with 2 that stayed
        // wrong give passCnt 8, and scoreByRatio(8, 10, ratio).
        val totalCnt = questionsWrongTimes.size
        val passAns = questionsWrongTimes.filterValues { it in listOf(AnswerState.STATUS_STANDARD, AnswerState.STATUS_POSSIBLE) }
        val passCnt = passAns.size
        var lastC = false
        val isGuest = AppPrefs.getInstance().sessionIsGuest
        val baseXp = AuthChecker.isBasePremiumActive()
        // True when the stored "click_not_now_times" count is below 3; a missing entry counts as
        // 0.
        val hasNot = (userRepository.getStuff("click_not_now_times")?.intValue() ?: 0) < 3
        var firstRound = false
        lessonId?.let { lid ->
            if (userRepository.getLessonProgressDao().getProgress(CourseManager.getCurrentCourseId(), lid) == null) {
                userRepository.updateProgress(CourseManager.getCurrentCourseId(), lid, 1)
                CourseManager.getCourseConfig().courseStructureRepository.refresh(
                    CourseManager.getCurrentCourseId()
                )
                firstRound = true
            }

            if ((isGuest && hasNot) || firstRound) {
                val topics = CourseManager.getCourseConfig().courseStructureRepository.getTopicGroups(courseId).flatMap { it.topics }
                // idx：当前主题之前（含）带有 core lesson 的主题数 - 1
                var idx = -1
                // idx ends at the number of topics, up to and including the current one, that have
                // a type-2 lesson, minus 1. With topics A (type 2), B (none) and C (type 2,
                // current), idx is 1 at C.
                topics.forEach { t ->
                    if (t.lessons.any { l -> l.lessonType == 2 }) {
                        idx++
                    }
                    if (t.lessons.any { l -> l.id == lessonId }) {
                        try {
                            // last throws when the matching topic has no type-2 lesson; the catch
                            // logs it and lastC stays false.
                            lastC = t.lessons.last { l -> l.lessonType == 2 }.id == lid
                            // The rate tip is considered only on a first round in a topic other
                            // than the first type-2 topic.
                            if (firstRound && idx > 0) {
                                if (RateTipManager.shouldShowRateTip(DeviceInfo.getSyncedTimeMillis())) {
                                    RateTipManager.showDialogEvent.postValue(true)
                                }
                            }
                        } catch (e: Exception) {
                            debugLog("runInTryCatch  " + e.message)
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

        val ratio = DailyMissionManager.getRewardSheildCount()
        val ratioXp = ScoreCalculator.scoreByRatio(passCnt, totalCnt, ratio)
        val flagXp = ScoreCalculator.scoreByFlag(firstRound, ratio)
        // curXp is read before addXp, so the finish state carries both the value before the gain
        // and the new total.
        val curXp = userRepository.getDailyGoal().curXp
        val totalXp = userRepository.addXp(CourseManager.getCurrentCourseId(), flagXp + ratioXp)

        // Sign-up is forced only for a guest with fewer than 3 dismissals who finishes the topic's
        // last type-2 lesson.
        return LessonFinishState(
            curXp, flagXp, ratioXp, totalXp, 0,
            questionRecord = null,
            forceSignUp = lastC && isGuest && hasNot
        ).apply {
            showVipSalePage = lastC && !baseXp
            amplifieRate = ratio
        }
    }


    /**
     * Order matters: the last step gets the status first, then the queue records the answer, then
     * curQuestion is read. If curQuestion is null, status tracking, kp updates and progress are
     * all skipped.
     */
    fun submitAnswer(answerState: AnswerState) {
        val step = lessonProcess.lastOrNull()
        // 记录本步的答题状态
        if (step != null) {


            step.apply {
                s = answerState.status
                a = answerState.userAnswer
            }
        }

        queue.recordAnswer(answerState)

        val currentQuestion = queue.curQuestion?: return

        val order = currentQuestion.order
        val status = answerState.status

        if (questionsWrongTimes.containsKey(order)) {
            val prev = questionsWrongTimes[order]

            // 只有当没有记录过，或者之前记录的状态不是 STATUS_WRONG 时，才更新状态。
            // 这样就能保证：一旦某题被标记为错误，它就会一直保留这个错误状态。
            if (prev == null || prev != AnswerState.STATUS_WRONG) {
                questionsWrongTimes[order] = status
            }
            // 其他情况（之前的状态是 STATUS_WRONG）什么都不做，从而保留错误状态。
        } else {
            // 如果这是一道新题（之前没有记录），直接添加它的状态。
            questionsWrongTimes[order] = status
        }
        // Any lessonState other than 1, including 0 before lessonId is set, takes the async SRS
        // path.
        if(lessonState == 1) {
            applyAnswerToKps(answerState, currentQuestion)
        }
        else {//2nd round with srs update
            updateSrsAsync(answerState, currentQuestion)
        }


        // 进度计算

        this.curProgress.value = progressCalc.computeProgress(
            answerState.isRight,
            queue.curIndex,
            queue.questionQueueSize,
            queue.currentQuetionWrongTimes,
            currentQuestion.type)
    }

    /**
     * The ViewModel needs constructor arguments, so ViewModelProvider must be given this factory.
     * The unchecked cast holds only when modelClass is PracticeViewModel.
     */
    class Factory<E : WordItem>(
        private val clazz: Class<out WordItem>,
        private val lessonModel: LessonContent<out E>
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <V : ViewModel> create(modelClass: Class<V>): V {
            return PracticeViewModel(clazz, lessonModel) as V
        }
    }
}
