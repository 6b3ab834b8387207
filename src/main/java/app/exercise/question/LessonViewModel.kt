/*
 * Runs one comic lesson: a ComicPanelQueue built from the lesson model hands out panels, and each
 * showNextMessage call appends the panel's message state to msgVMQueue and sets currentMsgVM for
 * observers. A panel of type 1 marks the lesson finished, so the following call invokes the
 * LessonFinishCallback instead of advancing. Steps recorded while panels are shown build the
 * process list, and createLessonResult turns lesson completion into a score and an XP award.
 */
package app.exercise.question

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.comic.lesson.ComicLesson
import app.course.model.WordItem
import app.course.lesson2.ComicLesson.ComicStep
import app.data.repository.ResourceConfig
import app.data.state.LessonFinishState
import app.lesson.queue.ComicPanelQueue
import app.theme.ViewEffect
import app.util.AppContext
import app.util.DailyMissionManager
import app.util.ScoreCalculator
import ai.review.mission.UserDataRepository
import com.dorsara.cn.R

class LessonViewModel<T : WordItem>(
    val lessonModel: ComicLesson<T>,
    val repo: ResourceConfig,
    private val lessonFinishCallBack: LessonFinishCallback
) : ViewModel() {
    val userRepository = UserDataRepository()
    private var transShowed = MutableLiveData(false)
    val continueState = MutableLiveData<ViewEffect>()

    fun getTransShowed(): MutableLiveData<Boolean> {
        return transShowed
    }

    fun setTransShowed(showed: MutableLiveData<Boolean>) {
        transShowed = showed
    }

    /**
     * Property initializers run in declaration order, so transShowed already exists here, and the
     * queue receives the LiveData object held at construction.
     */
    var questionQueue: ComicPanelQueue<T> = ComicPanelQueue(lessonModel, repo, transShowed)
    var currentEntity: ComicPanelQueue.PanelItem<T>? = null

    /**
     * 是否是最后一句
     */
    var lessonFinished = false
    var currentInterceptNextMessageMethodBlock: (() -> Unit)? = null
    var interceptNextMessageClick: Boolean = false
    var checkBtnString = MutableLiveData(R.string.btn_continue)
    val msgVMQueue = MutableLiveData<MutableList<ComicUiState<T>>>()
    val currentMsgVM = MutableLiveData<ComicUiState<T>>()
    var process = mutableListOf<ComicStep>()

    fun getLessonProcess(): List<ComicStep> = process
    fun recordCurrentProgress() {
        // Records nothing before the first panel is shown. Otherwise o is one less than the
        // queue's curIndex, so curIndex 3 gives 2, and q is that panel's questionId.
        currentEntity?.let { entity ->
            process.add(
                ComicStep().apply {
                    o = questionQueue.curIndex - 1
                    q = entity.vm.questionId
                }
            )
        }
    }

    fun addProgress(progress: ComicStep) {
        // Overwrites o and q on the passed step object itself before storing it.
        currentEntity?.let { entity ->
            process.add(progress.apply {
                o = questionQueue.curIndex - 1
                q = entity.vm.questionId
            })
        }
    }

    fun setContinueState(upOrDown: Boolean) {
        continueState.value = if (upOrDown) {
            ViewEffect.PressEffect()
        } else {
            ViewEffect.ClickEffect()
        }
    }


    /**
     * A non-null enroll with no stored progress for the current course counts as a first
     * completion: progress is set to 1, the course structure is refreshed, and the score is
     * flagged as first. newScore is always 0, so the XP added equals score.
     */
    fun createLessonResult(context: Context, enroll: String?): LessonFinishState {
        var firstEnroll = 0
        val enrollment = enroll?.let { userRepository.lessonProgressDao.getProgress(AppContext.getCurrentCourseId(), it) }
        if (enroll != null && enrollment == null) {
            firstEnroll = 1
            userRepository.updateProgress(AppContext.getCurrentCourseId(), enroll, 1)
            AppContext.getCourseConfig().courseStructureRepository.refresh(AppContext.getCurrentCourseId())
        }

        val amplifieRate = DailyMissionManager.getRewardSheildCount()
        var score = ScoreCalculator.scoreByFlag(firstEnroll == 1, amplifieRate)

        // Read before addXp runs in the constructor arguments, so it holds the daily XP from
        // before this award.
        val curScore = userRepository.getDailyGoal().curXp
        val newScore = 0
        return LessonFinishState(
            curScore,
            score,
            newScore,
            userRepository.addXp(AppContext.getCurrentCourseId(), score.plus(newScore)),
            0
        ).apply { this.amplifieRate = amplifieRate }
    }

    fun isLessonFinished(): Boolean {
        return lessonFinished
    }

    fun showNextMessage() {
        // After a type 1 panel has been shown, the next click ends the lesson without reading the
        // queue.
        if (lessonFinished) {
            lessonFinishCallBack.onFinish()
            return
        }
        // A null item from the queue leaves every state unchanged.
        questionQueue.nextItem()?.let {
            setContinueState(false)
            currentEntity = it
            val vmList = msgVMQueue.value ?: mutableListOf()
            vmList.add(it.vm)
            currentMsgVM.value = it.vm
            msgVMQueue.value = vmList
            // panel type 1 ends the lesson on the next click
            if (it.type == 1) {
                lessonFinished = true
                checkBtnString.value = R.string.btn_done
            }
        }
    }

    fun toggleTransShowed() {
        transShowed.postValue(!(transShowed.value ?: false))
    }

    interface LessonFinishCallback {
        fun onFinish()
    }

    class LessonViewModelFactory<E : WordItem>
        (
        private val model: ComicLesson<E>,
        private val resourceRepo: ResourceConfig,
        private val lessonFinishCallBack: LessonFinishCallback
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return LessonViewModel(model, resourceRepo, lessonFinishCallBack) as T
        }
    }
}
