/*
 * Drives a review-download screen. It finds which of today's review mission ids, or ids the caller
 * passes, are not yet stored locally, downloads them, and tracks whether a download is running. It
 * also publishes review counts, button text, an endless-mode state and a one-shot reward through
 * LiveData. start filters ids through splitIds, then hands them to downloadKps unless nothing is
 * missing or the network is down. observeProcessor attaches a DownloadController whose state
 * callback clears the shared downloading flag and processor reference, which stop also uses to
 * cancel, while refresh reloads mission and progress data and updates every LiveData field.
 */
package app.course.download

import ai.review.mission.ReviewMissionManager
import ai.review.mission.UserDataRepository
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.db.entity.ReviewProgress
import app.data.db.entity.UserStuff
import app.data.state.ButtonState
import app.data.state.LessonFinishState
import app.data.state.LessonProgress
import app.kp.repository.KpRepository
import app.review.download.DownloadController
import app.theme.ViewEffect.PressEffect
import app.util.BadgeManager
import app.util.CourseManager
import app.util.DailyMissionManager
import app.util.DateUtils
import app.util.KpJsonParser
import app.util.NetworkUtils
import app.util.ReviewUtils
import app.util.SingleLiveEvent
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.network.download.KpDownloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class KpDownloadStateViewModel : ViewModel() {

    companion object {
        const val MODE_NONE = 0
        const val MODE_WORD = 1
        const val MODE_GRAMMAR = 2
    }

    var wordSize = MutableLiveData<Int>()
    var grammarSize = MutableLiveData<Int>()
    var openEndlessState = MutableLiveData<Int>()
    var buttonLive = MutableLiveData<ButtonState>()
    var rewardInfo = SingleLiveEvent<LessonFinishState>()

    /**
     * Set only by observeProcessor so stop can cancel a running controller; set back to null when
     * the controller reports a terminal state.
     */
    private var processor: DownloadController? = null


    val courseId = CourseManager.getCurrentCourseId()
    val clazz = CourseManager.getLanguageLessonClass()
    val kpRepository = KpRepository()
    val userRepository = UserDataRepository()
    val aireviewMissonRepository = ReviewMissionManager()

    /**
     * Today's mission entries for the current course, loaded at construction and replaced by
     * refresh; splitIds falls back to these when it is given null.
     */
    var kpids = aireviewMissonRepository.getMissionsIfNeedCreated(
        courseId,
        DateUtils.getToday()
    )
    /**
     * Progress entries under keys 1 and 2, reread by refresh, whose reviewLeft counts feed
     * wordSize and grammarSize, with 0 posted when an entry or its info is null.
     */
    var wordProcess: ReviewProgress? = aireviewMissonRepository.getProgress(
        courseId,
        1
    )
    var grammarProcess: ReviewProgress? = aireviewMissonRepository.getProgress(
        courseId,
        2
    )


    /**
     * True from observeProcessor until stop or a terminal controller state.
     */
    private var downloading = false

    fun stop() {
        downloading = false
        processor?.cancel()
    }


    private fun downloadKps(
        courseId: String,
        grammarIds: List<String>,
        wordIds: List<String>,
        charIds: List<String>,
        startCb: (() -> Unit)?,
        cb: ((Boolean) -> Unit)?
    ) {

        // startCb is launched on the main dispatcher rather than called inline, so it can run
        // after this method returns; the downloader is built and started either way, and cb is
        // passed straight to startDownload.
        viewModelScope.launch(Dispatchers.Main) {
            startCb?.invoke()
        }
        val downloader = KpDownloader(courseId, wordIds, grammarIds, charIds)

        viewModelScope.async {
            downloader.startDownload(cb)
        }
    }

    /**
     * @param ids ids to download, or null to use today's mission ids
     */
    fun start(
        ids: List<String>?,
        startCb: (() -> Unit),
        endCb: ((Boolean) -> Unit),
        noNetWorkCallback: () -> Unit
    ) {
        // The destructuring order must match the order splitIds returns (words, chars, grammars),
        // which differs from the parameter order of downloadKps; reordering either side silently
        // swaps id kinds.
        val (words, chars, grammars) = splitIds(ids)
        val allIds = words + chars + grammars
        // With nothing missing, endCb(true) fires at once, skipping the network check and never
        // calling startCb.
        if (allIds.isEmpty()) {
            endCb(true)
        } else {
            if (!NetworkUtils.isNetworkAvailable(MainApp.getContext()))
                noNetWorkCallback()
            else
                downloadKps(courseId, grammars, words, chars, startCb, endCb)
        }
    }

    fun isDownloading() = downloading

    /**
     * Each id goes into the first kind whose predicate matches, and ids matching none are dropped.
     * Each list is then narrowed through kpRepository to the ids it reports missing. For example,
     * given one word id and one grammar id where only the grammar id is reported missing, the
     * result is (empty, empty, [that grammar id]).
     */
    fun splitIds(ids: List<String>?): Triple<List<String>, List<String>, List<String>> {
        val charIds = mutableListOf<String>()
        val wordIds = mutableListOf<String>()
        val grammarIds = mutableListOf<String>()
        if (ids != null) {
            ids.forEach { id ->
                when {
                    KpJsonParser.isWordUid(id) -> wordIds.add(id)
                    KpJsonParser.isGrammarUid(id) -> grammarIds.add(id)
                    KpJsonParser.isCourseUid(id) -> charIds.add(id)

                }
            }
        } else {
            kpids.forEach { missionEntiy ->
                when {
                    KpJsonParser.isWordUid(missionEntiy.uid) -> wordIds.add(missionEntiy.uid)
                    KpJsonParser.isGrammarUid(missionEntiy.uid) -> grammarIds.add(missionEntiy.uid)
                    KpJsonParser.isCourseUid(missionEntiy.uid) -> charIds.add(missionEntiy.uid)

                }
            }
        }

        val missingWordIds = kpRepository.getMissingWordIds(courseId, wordIds)
        val missingGrammarIds = kpRepository.getMissingGrammarIds(courseId, grammarIds)
        val missingCharIds = kpRepository.getMissingCharIds(courseId, charIds)
        return Triple(missingWordIds, missingCharIds, missingGrammarIds)
    }

    /**
     * False when no animate_date entry exists; saveAnimateDate writes today's date under the same
     * key, so this then stays true for the rest of the day.
     */
    fun isAnimateDateToday(): Boolean {
        val d = userRepository.getStuff("animate_date")?.stringValue()
        return d == DateUtils.getToday()
    }

    fun saveAnimateDate() {
        userRepository.setStuff(UserStuff("animate_date", DateUtils.getToday()))
    }

    /**
     * stateCb is installed before restart so states fired during restart are caught; cb receives
     * every state, after the flag and reference are cleared for states 4 to 7, on whatever thread
     * the controller reports from.
     */
    fun observeProcessor(
        processor: DownloadController,
        lifecycleOwner: LifecycleOwner,
        cb: (Int) -> Unit
    ) {
        // states 4 to 7 end the download: clear the flag and drop the processor
        processor.stateCb = { type ->
            when (type) {
                4 -> {
                    setDownloading(false)
                    this.processor = null
                }

                5 -> {
                    setDownloading(false)
                    this.processor = null
                }

                6 -> {
                    setDownloading(false)
                    this.processor = null
                }

                7 -> {
                    setDownloading(false)
                    this.processor = null
                }

            }
            cb(type)
        }

        this.processor = processor
        if (processor != null) {
            downloading = true
            processor.restart()
        }
    }

    /**
     * Every update uses postValue, so this can run off the main thread. openEndlessState is 1 when
     * the mission is finished and exe is nonzero, 2 whenever exe is 0 whether finished or not, and
     * 0 otherwise. The button shows the start label only when todays is 0.
     */
    fun refresh(context: Context, reward: Boolean = false) {
        kpids = aireviewMissonRepository.getMissionsIfNeedCreated(
            courseId,
            DateUtils.getToday()
        )
        wordProcess = aireviewMissonRepository.getProgress(
            courseId,
            1
        )
        grammarProcess = aireviewMissonRepository.getProgress(
            courseId,
            2
        )

        wordSize.postValue(wordProcess?.infoEntity?.reviewLeft() ?: 0)
        grammarSize.postValue(grammarProcess?.infoEntity?.reviewLeft() ?: 0)

        val (todays, exe) = aireviewMissonRepository.getTodayReviewNum(courseId)
        val isMissionFinished = aireviewMissonRepository.isMissionFinished(courseId)

        val buttonstate = ButtonState(
            ButtonState.STATE_ENABLE,
            PressEffect(),
            if (todays == 0) R.string.btn_start else R.string.btn_continue
        )
        buttonLive.postValue(buttonstate)
        if (isMissionFinished && exe != 0) {
            // Reward XP is reviewedSize times the shield count, or times 1 when nothing was
            // reviewed, so 12 reviewed with a count of 2 gives 24 XP. old is read before addXp
            // runs, so it holds the XP before the reward.
            if (reward) {
                val old = userRepository.getDailyGoal().curXp
                val reviewedSize = ReviewUtils.completeDailyReviewTask(courseId)
                val amplifieXpRate = if (reviewedSize == 0) 1 else DailyMissionManager.getRewardSheildCount()
                val lessonXp = reviewedSize * amplifieXpRate
                val d = LessonFinishState(old, lessonXp, 0, userRepository.addXp(courseId, lessonXp), 0, payload = null).apply {
                    amplifieRate = amplifieXpRate
                }
                val lessonProgress = LessonProgress()
                lessonProgress.info.setXpInfo(d)
                lessonProgress.info.reviewedSize = reviewedSize

                d.missionStateObj = DailyMissionManager.settlePerformance(lessonProgress)
                d.badgeUpdateInfo = BadgeManager.takeUpdatedBadges()
                // Posted through a SingleLiveEvent, so the reward reaches an observer once instead
                // of being replayed on resubscription.
                rewardInfo.postValue(d)
            }
            openEndlessState.postValue(1)
        } else if (exe == 0) {
            openEndlessState.postValue(2)
        } else {
            openEndlessState.postValue(0)
        }
    }

    fun setDownloading(downloading: Boolean) {
        this.downloading = downloading
    }
}
