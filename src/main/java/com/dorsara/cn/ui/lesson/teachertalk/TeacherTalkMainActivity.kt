/*
 * Shows the audio units of one lesson within a topic, with a header play button, a unit list and a
 * playback bar that stays in step with LessonAudioManager. onCreate reads the topic and lesson ids
 * from the intent and builds the list through loadUnits from the lesson packages and stored course
 * progress. It then observes the manager's current item and last-finished unit, and each change
 * rewrites the items' curState or hasFinished flags before refreshing the adapter. For members,
 * the play button or a unit click downloads any missing resources through
 * ResourceDownloadViewModel, then starts course playback and opens TeacherTalkNoteActivity; for
 * non-members it only calls PremiumProducts.reset(). The adapter's forceUpdate and
 * curLastMajorState flags are shared between onResume, the playback handler and the adapter.
 */
package com.dorsara.cn.ui.lesson.teachertalk

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getStatusBarHeight
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.showShortToast
import app.theme.RemoteFile
import ai.review.mission.UserDataRepository
import app.databinding.TtMainBinding
import app.data.repository.PlaybackInfo
import app.lesson.content.Unit2
import app.download.viewmodel.ResourceDownloadViewModel
import app.tt.ui.TTAudioController
import app.tt.ui.UnitListAdapter
import app.util.ActivityStack
import app.util.AuthChecker
import app.util.CourseManager
import app.util.FileUtils
import app.util.LessonAudioManager
import app.util.TopicHelper
import app.ui.widget.PremiumProducts
import app.ui.decor.FooterDecoration
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import java.lang.ref.WeakReference

/**
 * 备注： TT播放主界面
 */
class TeacherTalkMainActivity : MainActivity() {

    /**
     * Queried on every refresh for the course's progress rows; a unit counts as finished when its
     * id appears among their lessonId values.
     */
    private val progressDb: UserDataRepository = UserDataRepository()

    /**
     * Keeps the play bar and the bottom button container mutually exclusive, so exactly one of the
     * two is visible after each call.
     */
    private fun setPlayBarVisible(show: Boolean) {
        if (show) {
            binding.audioPlayBar.show()
            binding.bottomBtnContainer.setGone()

        } else {
            binding.audioPlayBar.setGone()
            binding.bottomBtnContainer.show()
        }

    }


    /**
     * Assigned in onCreate by setContentView, and every helper reads it, so none of them may run
     * before that point.
     */
    private lateinit var binding: TtMainBinding

    /**
     * Filled from the intent; an empty value is treated as missing and closes the screen.
     */
    private var topicId = ""

    private var lessonId = ""


    /**
     * Read once when the instance is constructed, so a later change of the current course does not
     * reach this screen.
     */
    private val courseId = CourseManager.getCurrentCourseId()

    /**
     * Cached membership flag that gates downloads and clicks; onResume re-reads it and redraws the
     * header only when it changed.
     */
    private var isMember = AuthChecker.isBasePremiumActive()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tt_main)

        val iconPath = intent.getStringExtra("key_topic_icon_path") ?: ""
        val topicTitle = intent.getStringExtra("key_topic_title") ?: ""
        topicId = intent.getStringExtra("key_topic_id") ?: ""
        lessonId = intent.getStringExtra("key_lesson_id") ?: ""
        // Both ids must be non-empty: for example, with a lesson id but topic "" the screen exits
        // and returns before the adapter or any observer is set up.
        if (topicId == "" || lessonId == "") {
            exitActivity()
            return
        }

        TopicHelper.loadTopicIcon(2, iconPath, binding.topicIcon)
        binding.subtitleText.text = topicTitle

        // Pushes the step divider down by the status bar height so the header content starts below
        // the status bar.
        val divider = binding.step
        val layoutParams = divider.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = getStatusBarHeight()
        setStatusBarHeight(binding.step)

        // Held through a WeakReference, so the bar's link to the activity does not keep the
        // activity reachable.
        binding.audioPlayBar.activity = WeakReference(this)


        // The adapter has to exist before loadUnits, because loadUnits hands it the items and
        // installs its click handler.
        adapter = UnitListAdapter(this)
        loadUnits(lessonId)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(FooterDecoration(100.dpIntToPx()))
        binding.recyclerView.adapter = adapter
        // Bound to this activity's lifecycle, so updates are delivered only while it is started;
        // null states are skipped.
        LessonAudioManager.currentTTTiem.observe(this) { playerState ->
            playerState?.let { onPlaybackStateChanged(it) }
        }
        // A non-empty id re-reads progress to flag finished units, then asks the manager to clear
        // the id so the same finish is not handled again.
        LessonAudioManager.lastFinishedUnitId.observe(this) { unitId ->
            if (unitId.isNotEmpty()) {
                markFinishedUnits()
                LessonAudioManager.clearLastFinishedUnitId()
            }
        }
        updateHeaderState()
        // Closing the bar rebuilds the whole list, which drops the playing or paused marks and
        // restores the highlight on the next unit.
        binding.audioPlayBar.onCloseClicked = {
            loadUnits(lessonId)
        }

        binding.imageLeft.setOnClickListener {
            exitActivity()
        }
        // Scrolling by a positive delta asks the controller to toggle the bar with true, a
        // negative delta with false, and a zero delta does nothing; the key is the class name
        // registered in onStart.
        binding.nestedScrollView.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            val deltaY = scrollY - oldScrollY
            if (deltaY > 0) {
                if (TTAudioController.canToggle(this.javaClass.name, true)) {
                    TTAudioController.toggleBar(this.javaClass.name, true)
                }
            } else if (deltaY < 0) {
                if (TTAudioController.canToggle(this.javaClass.name, false)) {
                    TTAudioController.toggleBar(this.javaClass.name, false)
                }
            }
        }
    }

    /**
     * Branches on the numeric state; any value without a branch, such as 5, is ignored. Branches 1
     * and 2 and the first check of 0 and 4 act only when the manager's current topic is this one.
     */
    private fun onPlaybackStateChanged(playerState: LessonAudioManager.PlayerState) {
        when (playerState.state) {
            0 -> {
                if (LessonAudioManager.isCurrentTopic(topicId)) {
                    setPlayBarVisible(true)
                    val audioEntry = playerState.audioEntry
                    // The bar is already shown at this point, so a null entry leaves it visible
                    // but with no content loaded.
                    if (audioEntry == null) return
                    binding.audioPlayBar.loadAudioEntry(audioEntry)
                    //如果不是强制更新并且不是暂停和播放之间的区别就不更新
                    if (adapter.forceUpdate || audioEntry.playState != adapter.curLastMajorState || audioEntry.playState == PlaybackInfo.STATE_PAUSE) {
                        // Cleared straight away, so each resume forces only one rebuild.
                        adapter.forceUpdate = false
                        val fileName = audioEntry.fileName
                        // The item whose filename matches the entry gets pausing, playing or idle
                        // from the entry's play state, and every other item is set to idle.
                        adapter.data.forEach {
                            if (it.filename == fileName) {
                                it.curState = if( audioEntry.playState == PlaybackInfo.STATE_PAUSE) {
                                    UnitListAdapter.UnitItem.STATE_PAUSING
                                } else if (audioEntry.playState == PlaybackInfo.STATE_PLAYING ) { UnitListAdapter.UnitItem.STATE_PLAYING
                                } else UnitListAdapter.UnitItem.STATE_IDEL
                            } else {
                                it.curState = UnitListAdapter.UnitItem.STATE_IDEL
                            }
                        }
                        adapter.notifyDataSetChanged()

                    }


                } else {
                    setPlayBarVisible(false)
                }
            }

            1 -> {
                if (!LessonAudioManager.isCurrentTopic(topicId)) return
                // Branch 1 marks finished units, only ever setting the flag true, and marks the
                // item with the entry's filename as playing and the rest as idle.
                val list = progressDb.lessonProgressDao.getAllProgressInCourse(courseId)
                val defaultLessonId = list.map { it.lessonId }
                val fileName = playerState.audioEntry?.fileName
                // Resetting the last major state to idle makes the next branch 0 update whose
                // state is not idle pass the guard above.
                adapter.curLastMajorState = PlaybackInfo.STATE_IDLE
                adapter.data.forEachIndexed { index, unitItem ->
                    val finish = defaultLessonId.contains(unitItem.id)
                    if (finish) {
                        unitItem.hasFinished = true
                    }
                    unitItem.curState = if (unitItem.filename == fileName) UnitListAdapter.UnitItem.STATE_PLAYING else UnitListAdapter.UnitItem.STATE_IDEL

                }

                adapter.notifyDataSetChanged()
            }

            2 -> {
                // Branch 2 marks the matching item as pausing, then asks the manager to play that
                // file and loads the entry into the bar.
                if (!LessonAudioManager.isCurrentTopic(topicId)) return
                val fileName = playerState.audioEntry?.fileName
                adapter.data.forEachIndexed { index, unitItem ->
                    unitItem.apply {
                        curState =
                            if (filename == fileName) UnitListAdapter.UnitItem.STATE_PAUSING else UnitListAdapter.UnitItem.STATE_IDEL
                    }
                }

                adapter.notifyDataSetChanged()
                if (fileName != null) {
                    LessonAudioManager.playFile(fileName)
                }
                playerState.audioEntry?.let {
                    binding.audioPlayBar.loadAudioEntry(it)

                }
            }

            // Branch 3 runs for any topic: it hides the bar and redraws the header.
            3 -> {
                setPlayBarVisible(false)
                updateHeaderState()

            }

            // Branches 4 and 6 run the same steps, redrawing the header, hiding the bar and
            // rebuilding the list before showing loading; 6 skips the topic check.
            4 -> {
                if (LessonAudioManager.isCurrentTopic(topicId)) {
                    updateHeaderState()
                    setPlayBarVisible(false)
                    loadUnits(lessonId)
                    LessonAudioManager.showLoading()
                }
            }

            6 -> {
                updateHeaderState()
                setPlayBarVisible(false)
                loadUnits(lessonId)
                LessonAudioManager.showLoading()
            }
        }
    }

    override fun onBackPressed() {
        exitActivity()
    }

    /**
     * Cancels a running download first, then finishes every instance of this activity held by
     * ActivityStack.
     */
    private fun exitActivity() {
        if (viewModel.isDownloading) {
            viewModel.cancelDownload()
        }
        ActivityStack.finishActivities(
            TeacherTalkMainActivity::class.java
        )
    }

    private fun updateHeaderState() {
        // Non-members get the crown and a fixed gold background, with dark text that reads on it.
        // Members get the theme background, and the hint shows either the downloading text or the
        // play text.
        if (!isMember) {
            binding.crown.show()
            binding.relativeLayout.setBackgroundColor(Color.parseColor("#F6D13A"))
            binding.hintText.setTextColor(getColorCompat(R.color.colorTextPrimary_white))
        } else {
            binding.hintText.setTextColor(getColorCompat(R.color.colorWhite))
            binding.crown.setGone()
            // Also sets the header background to the theme color, which replaces the gold used for
            // non-members.
            setupProgressDrawable()
            if (viewModel.isDownloading) {
                binding.playBtnIcon.setGone()
                binding.hintText.setText(R.string.downloading)
                binding.playBtnProgress.show()
            } else {
                binding.playBtnIcon.show()
                binding.hintText.setText(R.string.playaudio)
                binding.playBtnProgress.setGone()

            }
        }
        // Reassigned on every header redraw; setting it again replaces the previous listener
        // instead of adding one.
        binding.rcLayout.setOnClickListener {
            onPlayClicked()
        }


    }

    private fun onPlayClicked() {
        if (!isMember) {
            releaseSession()
            return
        }
        // Holds only the files not yet on disk, so an empty list skips the download and opens the
        // unit directly.
        val collected = collectDownloadResources()

        if (collected.isNotEmpty()) {
            // Every status report redraws the header and the per-item download flags; 5 opens the
            // current unit, 7 and 4 show different toasts, and any other value only refreshes.
            viewModel.startDownload(
                this,
                collected,
                { status ->
                    updateHeaderState()
                    refreshDownloadState()
                    if (status == 5) {
                        onDownloadSucceeded(this)
                    }
                    if (status == 7) {
                        showShortToast(R.string.error_network)
                    }
                    if (status == 4) {
                        showShortToast(R.string.err_and_try)
                    }

                },
                { current, total ->
                    // Update play button progress UI
                    binding.playBtnProgress.max = total
                    // max is set before progress so the value is measured against the new total;
                    // for example, 3 of 10 fills 30% of the button.
                    binding.playBtnProgress.progress = current
                }
            )
        } else {
            onDownloadSucceeded(this)
        }
    }
    private fun onDownloadSucceeded(activity :TeacherTalkMainActivity) {
        activity.openCurrentUnit()
    }
    /**
     * Starts the course at index 0, resumes the last unit, then looks up the package for the
     * current entry's file name (empty when there is none); when no package is found nothing is
     * opened.
     */
    private fun openCurrentUnit() {
        LessonAudioManager.startCourse(this, courseId,topicId,lessonId, 0)
        LessonAudioManager.resumeLastUnit()
        val currentEntity = LessonAudioManager.getCurrentAudioEntity()
        val fileName = currentEntity?.fileName ?: ""
        val unit = LessonAudioManager.findLessonPackage(fileName)
        if (unit != null) {
            startNoteActivity(unit, false)
        }


    }

    /**
     * Gathers the resources of every package in the lesson from the course repo, drops those whose
     * path already exists, and removes duplicates, so a missing file shared by two units is queued
     * once.
     */
    private fun collectDownloadResources(): List<RemoteFile> {
        val units = LessonAudioManager.loadLessonPackages(this,courseId, lessonId)
        val collected = units.flatMap { it.provideResources(CourseManager.getCourseConfig(courseId).repo) }
            .filterNot { resource ->
                FileUtils.exists2(resource.path)
            }
            .distinct()
        return collected
    }

    private val viewModel: ResourceDownloadViewModel by viewModels()

    private lateinit var adapter: UnitListAdapter

    /**
     * Rebuilds all items from the lesson packages and the stored progress, and replaces the item
     * click handler, which captures unitOrCourse for later playback.
     */
    private fun loadUnits(unitOrCourse: String) {
        val list = progressDb.lessonProgressDao.getAllProgressInCourse(courseId)
        val defaultLessonId = list.map { it.lessonId }
        val units = LessonAudioManager.loadLessonPackages(this, courseId, unitOrCourse)
        val ids = units.map { it.id }
        val nextId = LessonAudioManager.findNextUnit(unitOrCourse, ids)
        val items = units.map {
            UnitListAdapter.UnitItem().apply {
                this.id = it.id
                this.duration = it.duration
                this.title = it.title
                this.filename = it.pod
                this.resource =
                    it.provideResources(CourseManager.getCourseConfig(courseId).repo).toList()
                // Only the item whose id equals the next unit found by the manager is highlighted;
                // when no id matches, all items start idle.
                this.curState =
                    if (this.id == nextId) UnitListAdapter.UnitItem.STATE_HIGHLIGHT else UnitListAdapter.UnitItem.STATE_IDEL
                val finish = defaultLessonId.contains(it.id)
                this.hasFinished = finish
            }

        }
        adapter.setUnits(items)
        adapter.onItemClicked = {
            if (!isMember) {
                releaseSession()
            } else {
                val collected = collectDownloadResources()

                // Follows the same download path as the header button, but status 5 plays the
                // clicked unit instead of the current one.
                if (collected.isNotEmpty()) {
                    viewModel.startDownload(
                        this,
                        collected,
                        { status ->
                            updateHeaderState()
                            refreshDownloadState()
                            if (status == 5) {
                                playUnitAfterDownload(it, this, unitOrCourse)
                            }
                            if (status == 7) {
                                showShortToast(R.string.error_network)
                            }
                            if (status == 4) {
                                showShortToast(R.string.err_and_try)
                            }

                        },
                        { current, total ->
                            // Update play button progress UI
                            binding.playBtnProgress.max = total
                            binding.playBtnProgress.progress = current
                        }
                    )
                } else {
                    playUnitAudio(it, this, unitOrCourse)
                }
            }
        }
    }

    /**
     * With another topic active, it starts this topic's course at index 0 and opens the note
     * screen with loadBySelf false. Within the same topic it restarts the course only when
     * allBanned is set, and loadBySelf is true only when the unit's pod equals the file now
     * loaded.
     */
    private fun playUnitAudio(
        it: UnitListAdapter.UnitItem,
        activity: TeacherTalkMainActivity,
        unitOrCourse: String
    ) {
        // Only units whose file is already present can be opened
        if (!FileUtils.exists2(it.path)) return
        if (!LessonAudioManager.isCurrentTopic(activity.topicId)) {
            LessonAudioManager.startCourse(
                activity,
                activity.courseId,
                activity.topicId,
                unitOrCourse,
                0
            )
            val item = LessonAudioManager.findLessonPackage(it.filename)
            if (item != null) {
                startNoteActivity(item, false)
            }
        } else {
            if (LessonAudioManager.allBanned) {
                LessonAudioManager.startCourse(
                    activity,
                    activity.courseId,
                    activity.topicId,
                    unitOrCourse,
                    0
                )
            }
            val fileName = LessonAudioManager.getCurrentAudioEntity()?.fileName
            val item = LessonAudioManager.findLessonPackage(it.filename)
            if (item != null) {
                startNoteActivity(item, item.pod == fileName)
            }
        }
    }

    private fun playUnitAfterDownload(
        it: UnitListAdapter.UnitItem,
        activity: TeacherTalkMainActivity,
        unitOrCourse: String
    ) {
        playUnitAudio(it, activity, unitOrCourse)
    }

    /**
     * An item is flagged as downloading only while the view model is downloading and the item
     * still has a missing resource, so every flag turns false once the download ends.
     */
    private fun refreshDownloadState() {
        adapter.data.forEachIndexed { index, unitItem ->
            unitItem.isDownloading = viewModel.isDownloading && unitItem.hasMissingResource()
        }
        adapter.notifyDataSetChanged()
    }


    /**
     * Passes the ids, the loadBySelf flag and the Unit2 object itself as parameters to the note
     * screen.
     */
    private fun startNoteActivity(unit: Unit2, loadBySelf: Boolean) {
        ActivityStack.startActivityWithParams(
            TeacherTalkNoteActivity::class.java, mapOf(
                "key_topic_id" to topicId,
                "key_lesson_id" to lessonId,
                "key_course_id" to courseId,
                "load_by_self" to loadBySelf,
                "intent_payload" to unit
            )
        )
    }

    private fun releaseSession() {
        PremiumProducts.reset()
    }


    /**
     * Builds a two-layer drawable: a transparent background and a horizontal clip that grows from
     * the left with the progress level. Both gradient stops use the same color, so the fill is
     * flat.
     */
    private fun setupProgressDrawable() {
        val background = android.graphics.drawable.GradientDrawable().apply {
            cornerRadius = 0f
            setColor(Color.TRANSPARENT)
        }

        val progress = android.graphics.drawable.GradientDrawable().apply {
            cornerRadius = 0f
            colors = intArrayOf(
                getColorCompat(R.color.colorPrimaryGradientStart),
                getColorCompat(R.color.colorPrimaryGradientStart)
            )
        }

        val layerDrawable = android.graphics.drawable.LayerDrawable(
            arrayOf(background, android.graphics.drawable.ClipDrawable(
                progress, android.view.Gravity.LEFT, android.graphics.drawable.ClipDrawable.HORIZONTAL
            ))
        )

        // The ids background and progress are what ProgressBar uses to find the track layer and
        // the layer to clip.
        layerDrawable.setId(0, android.R.id.background)
        layerDrawable.setId(1, android.R.id.progress)

        binding.playBtnProgress.progressDrawable = layerDrawable
        binding.relativeLayout.setBackgroundColor(getThemeColor(R.attr.colorThemePrimary))
    }


    /**
     * Re-checks membership, sets forceUpdate so the next playback update rewrites every item, and
     * flags units finished while the screen was away.
     */
    override fun onResume() {
        super.onResume()
        val premium = AuthChecker.isBasePremiumActive()
        if (premium != isMember) {
            isMember = premium
            updateHeaderState()
        }
        adapter.forceUpdate = true
        markFinishedUnits()
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and cleared in onStop under the same key, so scroll-driven toggles
        // reach this bar only while the screen is visible.
        TTAudioController.registerBar(this.javaClass.name,binding.audioPlayBar)

    }

    override fun onStop() {
        super.onStop()
        TTAudioController.clearKey(this.javaClass.name)
    }

    /**
     * Only ever sets hasFinished to true, so progress rows that disappear do not unmark a unit
     * until loadUnits rebuilds the list.
     */
    private fun markFinishedUnits() {
        val list = progressDb.lessonProgressDao.getAllProgressInCourse(courseId)
        val defaultLessonId = list.map { it.lessonId }
        adapter.data.forEach { unitItem ->
            val finished =  defaultLessonId.contains(unitItem.id)
            if (finished) {
                unitItem.hasFinished = true
            }
        }
        adapter.notifyDataSetChanged()
    }

}
