/*
 * Lets the user pick a word or grammar review for the current course, and starts it. Counts,
 * knowledge-point ids, progress and download state all come from `wordViewModel`, which `onCreate`
 * observes and `onResume` refreshes. `startAutoReview` chooses words first, then grammar, and
 * passes the choice to `startReview`. `startReview` then branches on the per-course review
 * setting: setting 0 fetches the queue through `prepareReviewQueue`, and setting 1 builds a
 * `ReviewDownloadController` and acts on its state codes. The `progress` view is shown while work
 * runs and hidden on every outcome the code handles, and back navigation stops a running download
 * before it leaves the screen.
 */
package com.dorsara.cn.ui.review

import android.animation.AnimatorSet
import android.os.Bundle
import android.text.SpannableString
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.ui.util.dpIntToPx
import app.ui.util.setGone
import app.ui.util.setOnClickBlock
import app.ui.util.show
import app.ui.util.showShortToast
import app.datasync.UserSettings
import app.datasync.SettingsKeys.pickByTheme
import app.course.model.ReviewQueue
import app.course.model.WordItem
import app.databinding.AiReviewChooseBinding
import app.review.download.ReviewDownloadController
import app.course.download.KpDownloadStateViewModel
import app.course.download.KpDownloadViewModel
import ai.review.mission.ReviewMissionManager
import ai.review.mission.UserDataRepository
import app.util.ActivityStack
import app.util.CourseManager
import app.util.KpJsonParser
import app.util.ReadingTabState
import app.util.StreakGuardManager
import app.errorreport.LessonRouter
import app.ui.widget.AnimatorFactory
import app.ui.widget.ImageSpanCompat
import app.review.settings.SettingsDialog
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The type parameter `T` is bounded by `WordItem` and is only passed on as the type argument of
 * `ReviewDownloadController`.
 */
class AIReviewChooseActivity<T : WordItem> : MainActivity() {

    /**
     * Assigned in `onCreate` and otherwise reached through safe calls; `onResume` checks it is
     * non-null before refreshing.
     */
    var binding: AiReviewChooseBinding? = null

    /**
     * Holds the most recently opened settings dialog so `onDestroy` can dismiss it; each tap on
     * the function button replaces it.
     */
    var settingsDialog: SettingsDialog? = null
    /**
     * The main data source here: word and grammar counts, `kpids`, review progress, the endless
     * state, the download state, and `start`/`stop`/`refresh`.
     */
    private val wordViewModel: KpDownloadStateViewModel by viewModels()
    /**
     * Used only through `buildInfo` to build daily missions: `true` builds the word mission and
     * `false` the grammar mission.
     */
    private val grammarViewModel: KpDownloadViewModel by viewModels()
    /**
     * Read from the intent extra "key_is_passing"; when true, `onCreate` starts an automatic
     * review at once instead of hiding the progress view.
     */
    var needFastInMode = false
    /**
     * While a download runs, back only cancels it and hides progress, so the user stays on this
     * screen; a second back press then exits.
     */
    override fun onBackPressed() {
        if (wordViewModel.isDownloading()) {
            hideProgress()
        } else {
            exitReview()
        }
    }

    /**
     * Hides the progress view even when nothing is downloading, so the close button always
     * dismisses it.
     */
    private fun hideProgress() {
        if (wordViewModel.isDownloading()) {
            wordViewModel.stop()
        }
        binding?.progress?.setGone()
    }

    /**
     * Shared by the header back button; unlike `hideProgress`, it finishes the activity through
     * `ActivityStack` when idle.
     */
    private fun exitReview() {
        if (wordViewModel.isDownloading()) {
            wordViewModel.stop()
            binding?.progress?.setGone()
        } else {
            ActivityStack.finishActivities(AIReviewChooseActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ai_review_choose)
        needToReleassMedia = false
        needFastInMode = intent.getBooleanExtra("key_is_passing", false)
        binding?.apply {
            headerBar.setOnBackClickListener { exitReview() }
            progress.setCloseClickCallback {
                hideProgress()
            }
            // The footer shows the word count and the word card appears only when the count is
            // positive. For example, 0 hides the card, while 12 shows it with "12".
            wordViewModel.wordSize.observe(this@AIReviewChooseActivity) {
                footerText.text = it.toString()
                if (it == 0) {
                    wordCard.setGone()
                } else {
                    wordCard.show()
                }
            }
            // Same rule for grammar: `labelText` shows the count, and a count of 0 hides
            // `gramamrCard`.
            wordViewModel.grammarSize.observe(this@AIReviewChooseActivity) {
                labelText.text = it.toString()
                if (it == 0) {
                    gramamrCard.setGone()
                } else {
                    gramamrCard.show()
                }
            }
            // The cards start a non-fast, non-daily review: type 1 for words, type 2 for grammar.
            wordCard.setOnClickListener {
                startReview(false, 1, false)
            }
            gramamrCard.setOnClickListener {
                startReview(false, 2, false)
            }
            // Before the dialog opens, it takes a snapshot of the two review-number settings
            // (defaults: enabled true, count 15) and whether today's mission is finished. The
            // dismiss callback compares against these values.
            functionButton.setOnClickListener {
                val dialog = SettingsDialog.Builder(352, this@AIReviewChooseActivity).build()
                settingsDialog = dialog
                val mManager = ReviewMissionManager()
                val missionId = CourseManager.currentCourseId
                val isMissionFinished = mManager.isMissionFinished(missionId)
                val enableReviewNumBefore = UserDataRepository().getStuff("ENABLE_AI_REVIEW_NUM")?.booleanValue() ?: true
                val aiReviewNumBefore = UserDataRepository().getStuff("AI_REVIEW_NUM")?.intValue() ?: 15
                // On dismiss, the settings are reread. A change in either value (for example, 15
                // becoming 20) makes an unfinished mission get replaced, today's count recomputed
                // and the view model force-refreshed. If the mission was already finished when the
                // dialog opened, nothing is rebuilt.
                dialog.dismissExtraCallback = {
                    val enableReviewNumAfter = UserDataRepository().getStuff("ENABLE_AI_REVIEW_NUM")?.booleanValue() ?: true
                    val aiReviewNumAfter = UserDataRepository().getStuff("AI_REVIEW_NUM")?.intValue() ?: 15
                    if (enableReviewNumAfter != enableReviewNumBefore || aiReviewNumAfter != aiReviewNumBefore) {
                        if (!isMissionFinished) {
                            mManager.replaceMissionWhenSettingChanged(missionId)
                            mManager.getTodayReviewNum(missionId, false)
                            wordViewModel.refresh(this@AIReviewChooseActivity, true)
                        }
                    }

                }
                // Avoids showing a dialog on an activity that is already finishing.
                if (!isFinishing) {
                    dialog.show()
                }

            }
            // In fast mode the review starts immediately and the progress view is left as the
            // layout set it; otherwise it is hidden.
            if (needFastInMode) {
                startAutoReview(needFastInMode)
            } else {
                progress.setGone()
            }
            // Each reward emission opens the lesson-pass screen with code 4.
            wordViewModel.rewardInfo.observe(this@AIReviewChooseActivity) {
                LessonRouter.startLessonPassActivity(it, 4)
            }
            startBtn.setOnClickListener {
                startAutoReview(false)
            }
            // State 0 shows the daily layout with its start button and may play the animation.
            // States 1 and 2 show the endless layout with a message and the "more review" link.
            // Any other value leaves the layouts unchanged.
            wordViewModel.openEndlessState.observe(this@AIReviewChooseActivity) {
                when (it) {
                    0 -> {
                        aiReviewEndlessLayout.setGone()
                        aiReviewDailyLayout.show()
                        startBtn.show()
                        moreReviewOption.setGone()
                        playTiedanAnimation()
                    }
                    // no tasks
                    2 -> {
                        descText.setText(R.string.reviewtask_null)
                        aiReviewEndlessLayout.show()
                        aiReviewDailyLayout.setGone()
                        startBtn.setGone()
                        sbTiedan.setGone()
                        moreReviewOption.show()
                    }
                    // tasks completed
                    1 -> {
                        descText.setText(R.string.reviewtask_done)
                        aiReviewEndlessLayout.show()
                        aiReviewDailyLayout.setGone()
                        startBtn.setGone()
                        sbTiedan.setGone()
                        moreReviewOption.show()
                    }
                }

            }
            // The two trailing spaces leave one space between the text and the arrow; the span
            // below covers only the final space.
            val countStr = SpannableString(getString(R.string.hint_reviewoptions) + "  ")
            // `pickByTheme` picks the light or dark arrow. The 18dp bounds must be set because an
            // image span draws using the drawable's bounds.
            val drawable = getDrawable(pickByTheme(
                    R.drawable.ic_more_review_arrow,
                    R.drawable.ic_more_review_arrow_dark
                ))?.apply {
                setBounds(0, 0, 18.dpIntToPx(), 18.dpIntToPx())
            }
            countStr.setSpan(
                ImageSpanCompat(drawable),
                countStr.length - 1,
                countStr.length,
                1
            )
            moreReviewOption.text = countStr
            // Finishes this activity and posts 1 to `ReadingTabState.jumpTo` for whatever observes
            // it.
            moreReviewOption.setOnClickBlock {
                ActivityStack.finishActivities(this@AIReviewChooseActivity::class.java)
                ReadingTabState.jumpTo.postValue(1)
            }
            // The icons start daily reviews: left for grammar (type 2), right for words (type 1).
            iconLeft.setOnClickListener {
                startReview(false, 2, true)
            }
            iconRight.setOnClickListener {
                startReview(false, 1, true)
            }
            // Lets data-binding expressions in the layout observe LiveData with this activity's
            // lifecycle.
            lifecycleOwner = this@AIReviewChooseActivity
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        settingsDialog?.dismiss()
    }

    /**
     * Refreshes on every resume, so counts and state update after the user returns from a review.
     */
    override fun onResume() {
        super.onResume()
        if (binding != null) {
            wordViewModel.refresh(this)
        }
    }

    /**
     * Plays at most once per day: `isAnimateDateToday` gates it and `saveAnimateDate` records the
     * day right after starting. The sequence is: wait 1000 ms, move from 110dp to 0 in 260 ms,
     * move from 0 to 10dp in 100 ms, wait 1000 ms, then move from 10dp to 110dp in 260 ms. That
     * totals 2620 ms.
     */
    private fun playTiedanAnimation() {
        val tiedanId = wordViewModel.isAnimateDateToday()
        if (!tiedanId) {
            binding?.sbTiedan?.let {
                val startAnimTime = 260
                val backAnimTime = 100
                val startToY = 110.dpIntToPx().toFloat()
                val startFromY = 10.dpIntToPx().toFloat()
                val upAnimArt1 = AnimatorFactory.animateTranslation(startAnimTime, it, true, startToY, 0f)
                val upAnimArt2 = AnimatorFactory.animateTranslation(backAnimTime, it, true, 0f, startFromY)
                val upAnimArt3 = AnimatorFactory.animateTranslation(startAnimTime, it, true, startFromY, startToY)
                upAnimArt1.startDelay = 1000
                upAnimArt3.startDelay = 1000
                AnimatorSet().apply {
                    playSequentially(upAnimArt1, upAnimArt2, upAnimArt3)
                }.start()
            }
            wordViewModel.saveAnimateDate()
        }

    }

    /**
     * Words take priority: grammar is tried only when no words are left, and a missing progress
     * object counts as 0. For example, 0 words and 3 grammar items start type 2; 0 of each starts
     * nothing.
     */
    fun startAutoReview(fastMode: Boolean) {
        val wordLeft = wordViewModel.wordProcess?.infoEntity?.reviewLeft() ?: 0
        if (wordLeft > 0) {
            startReview(fastMode, 1, false)
        } else {
            val grammarLeft = wordViewModel.grammarProcess?.infoEntity?.reviewLeft() ?: 0
            if (grammarLeft > 0) {
                startReview(fastMode, 2, false)
            }
        }
    }

    // type 1 reviews words, type 2 reviews grammar
    fun startReview(fastMode: Boolean, type: Int, isDaily: Boolean) {
        // Daily reviews show progress at once; for the other reviews, progress is shown later by
        // the view model or controller callbacks.
        if (isDaily) {
            binding?.progress?.show()
        }
        when (type) {
            1 -> {
                // A daily word mission is built by `grammarViewModel.buildInfo(true)`; otherwise
                // it is the `infoEntity` of the course's type-1 progress.
                var mission: ReviewQueue? = null
                if (isDaily) {
                    mission = grammarViewModel.buildInfo(true)
                } else {
                    val mManager = ReviewMissionManager()
                    mission = mManager.getProgress(CourseManager.currentCourseId, 1)?.infoEntity
                }
                // The per-course setting chooses the path: 0 is flash cards, 1 is the download
                // controller. Any other value launches nothing, and a daily request then leaves
                // progress shown.
                val kpType = UserSettings.instance.getWordReview(CourseManager.getCurrentCourseId())
                when (kpType) {
                    0 -> {
                        // Only daily reviews pass a queue. `key_is_ai_review` is true for
                        // non-daily reviews, whose ids are the word uids in `kpids`; daily reviews
                        // use the mission queue, or an empty list.
                        prepareReviewQueue(this, if (isDaily) mission?.queue else null) {
                            val args = Bundle().apply {
                                putBoolean("key_is_ai_review", !isDaily)
                                putString("key_flash_card_type", if (isDaily) "auto-word-card" else "auto-word")
                                putStringArrayList("key_kp_id", ArrayList(if (isDaily) mission?.queue ?: emptyList() else wordViewModel.kpids.filter { KpJsonParser.isWordUid(it.uid) }.map { it.uid }))
                                putInt("intent_next_activity_code", 5)
                            }
                            StreakGuardManager.routeByIntent(fastMode, args)
                            binding?.progress?.setGone()
                        }
                    }
                    1 -> {
                        val courseId = CourseManager.currentCourseId
                        // The same id choice as the flash-card path. Mapping to uids before
                        // filtering gives the same list as filtering first.
                        val queue = if (isDaily) mission?.queue ?: emptyList() else wordViewModel.kpids.map { it.uid }.filter { KpJsonParser.isWordUid(it) }
                        // The controller gets the review type, course, queue, daily flag and
                        // mission, plus this activity's coroutine scope and the activity itself.
                        val controller = ReviewDownloadController<T>(
                            1, courseId, queue,
                            isDaily, mission, coroutineScope, this
                        )
                        // state codes reported by the download controller
                        wordViewModel.observeProcessor(controller, this) { state ->
                            coroutineScope.launch(Dispatchers.Main) {
                                when (state) {
                                    2 -> {
                                        binding?.progress?.show()
                                    }
                                    7 -> {
                                        binding?.progress?.setGone()
                                        showShortToast(
                                            this@AIReviewChooseActivity,
                                            R.string.error_network
                                        )
                                    }
                                    // Here `key_is_ai_review` is an Int holding the review type,
                                    // unlike the Boolean used on the flash-card path. The
                                    // next-activity code is 6 for daily reviews and 7 otherwise.
                                    5 -> {
                                        val args = Bundle().apply {
                                            putInt("key_is_ai_review", 1)
                                            putInt("intent_next_activity_code", if (isDaily) 6 else 7)
                                        }
                                        StreakGuardManager.routeByIntent(fastMode, args)
                                        binding?.progress?.setGone()
                                    }
                                    6 -> {
                                        binding?.progress?.setGone()
                                    }
                                    4 -> {
                                        binding?.progress?.setGone()
                                        showShortToast(
                                            this@AIReviewChooseActivity,
                                            R.string.err_and_try
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

            }
            // Mirrors the word branch with grammar values: `buildInfo(false)`, type-2 progress,
            // the grammar review setting, grammar uids, "auto-grammar" card types, and
            // `key_is_ai_review` set to 2.
            2 -> {

                var mission: ReviewQueue? = null
                if (isDaily) {
                    mission = grammarViewModel.buildInfo(false)
                } else {
                    val mManager = ReviewMissionManager()
                    mission = mManager.getProgress(CourseManager.currentCourseId, 2)?.infoEntity
                }
                val kpType = UserSettings.instance.getGrammarReview(CourseManager.getCurrentCourseId())
                when (kpType) {
                    0 -> {
                        prepareReviewQueue(this, if (isDaily) mission?.queue else null) {
                            val args = Bundle().apply {
                                putBoolean("key_is_ai_review", !isDaily)
                                putString("key_flash_card_type", if (isDaily) "auto-grammar-card" else "auto-grammar")
                                putStringArrayList("key_kp_id", ArrayList(if (isDaily) mission?.queue ?: emptyList() else wordViewModel.kpids.filter { KpJsonParser.isGrammarUid(it.uid) }.map { it.uid }))
                                putInt("intent_next_activity_code", 5)
                            }
                            StreakGuardManager.routeByIntent(fastMode, args)
                            binding?.progress?.setGone()
                        }
                    }
                    // Download path for grammar; it uses the same state codes as the word branch.
                    1 -> {
                        val courseId = CourseManager.currentCourseId
                        val queue = if (isDaily) mission?.queue ?: emptyList() else wordViewModel.kpids.map { it.uid }.filter { KpJsonParser.isGrammarUid(it) }
                        val controller = ReviewDownloadController<T>(
                            2, courseId, queue,
                            isDaily, mission, coroutineScope, this
                        )
                        // state codes reported by the download controller
                        wordViewModel.observeProcessor(controller, this) { state ->
                            coroutineScope.launch(Dispatchers.Main) {
                                // Same handling as for words, except a successful route (5)
                                // carries `key_is_ai_review` 2.
                                when (state) {
                                    2 -> {
                                        binding?.progress?.show()
                                    }
                                    7 -> {
                                        binding?.progress?.setGone()
                                        showShortToast(
                                            this@AIReviewChooseActivity,
                                            R.string.error_network
                                        )
                                    }
                                    5 -> {
                                        val args = Bundle().apply {
                                            putInt("key_is_ai_review", 2)
                                            putInt("intent_next_activity_code", if (isDaily) 6 else 7)
                                        }
                                        StreakGuardManager.routeByIntent(fastMode, args)
                                        binding?.progress?.setGone()
                                    }
                                    6 -> {
                                        binding?.progress?.setGone()
                                    }
                                    4 -> {
                                        binding?.progress?.setGone()
                                        showShortToast(
                                            this@AIReviewChooseActivity,
                                            R.string.err_and_try
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

            }

        }
    }

    companion object {
        /**
         * It is declared in the companion but still reads the private `wordViewModel`, because
         * both belong to the same class. If binding is null, nothing starts and `function` never
         * runs.
         */
        private fun prepareReviewQueue(
            activity: AIReviewChooseActivity<*>, queue: List<String>?,
            function: () -> Unit
        ) {
            activity.binding?.apply {
                // The callbacks run in this order: the first shows progress, the second reports
                // success or failure, and the third signals a network error. On success, progress
                // stays visible until `function` hides it after routing.
                activity.wordViewModel.start(
                    queue,
                    { progress.show() },
                    {
                        if (it) {
                            function()
                        } else {
                            progress.setGone()
                            showShortToast(activity, R.string.err_and_try)
                        }
                    },
                    {
                        progress.setGone()
                        showShortToast(activity, R.string.error_network)
                    }
                )
            }
        }

    }
}
