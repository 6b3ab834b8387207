/*
 * Shows one lesson unit's notes as a scrolling column of views, and drives the shared lesson audio
 * player and a like counter for that unit. onCreate reads the Unit2 payload and the ids from the
 * intent and sets where the audio starts. renderNotes then builds the note views, and bindPlayer
 * wires the play control to LessonAudioManager. Player state changes arrive through an observed
 * LiveData and can swap the shown unit or close the screen. A like tap changes only the in-memory
 * UnitThumb and flips thumbPending; saveThumbState writes the change to UserDataRepository, and
 * the back paths, the closing player states and updateLesson call it first.
 */
package com.dorsara.cn.ui.lesson.teachertalk

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import app.data.repository.ColorStyle
import app.data.repository.PlaybackInfo
import app.lesson.content.TableNote
import app.lesson.content.DialogNote
import app.lesson.content.ExampleNote
import app.lesson.content.ImageNote
import app.lesson.content.ListNote
import app.lesson.content.TextNote
import app.lesson.content.Unit2
import app.ui.util.createTextView
import app.ui.util.doOnGlobalLayout
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getDefaultLayoutParams
import app.ui.util.getStatusBarHeight
import app.ui.util.getTextPrimaryColor
import app.ui.util.getTextSecondaryColor
import app.ui.util.getThemeColor
import app.ui.util.getThemePrimaryColor
import app.ui.util.toHighlightedSpanned
import app.data.db.entity.UnitThumb
import ai.review.mission.UserDataRepository
import app.databinding.TtNoteBinding
import app.util.ActivityStack
import app.util.CourseManager
import app.errorreport.ImageLoader
import app.util.DateUtils
import app.util.LessonAudioManager
import app.util.PlaybackSpeedManager
import app.tt.ui.TT1Title
import app.tt.ui.TT2Title
import app.tt.ui.TTChart
import app.tt.ui.TTDialogView
import app.tt.ui.TTExampleSentenceView
import app.tt.ui.TextWithHeaderView
import app.tt.ui.TipsView
import app.tt.ui.TitleView
import com.dorsara.cn.widget.RCImageView
import java.io.Serializable
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TeacherTalkNoteActivity : MainActivity() {
    /**
     * Ids taken from the intent. After onCreate, topicId and lessonId hold an empty string when
     * the extra is absent, and courseId falls back to CourseManager.currentCourseId.
     */
    private var courseId: String? = null
    private var lessonId: String? = null
    private var topicId: String? = null
    private var binding: TtNoteBinding? = null
    /**
     * True while the user drags the seek bar. State 0 updates skip the progress display meanwhile,
     * so the bar is not pulled away from the finger.
     */
    private var seeking = false
    /**
     * The unit being shown. updateLesson replaces it when the player reports an entry whose Unit2
     * has a different id.
     */
    private var lesson: Unit2? = null
    /**
     * Like record for the shown unit, loaded on the IO dispatcher. It stays null until that load
     * finishes, and until then no tap handler is installed.
     */
    private var thumbInfo: UnitThumb? = null
    /**
     * Whether the local like state differs from what was loaded. It flips on each tap, so two taps
     * cancel out and saveThumbState writes nothing.
     */
    private var thumbPending = false

    /**
     * Saves any pending like and closes through ActivityStack, without calling the default back
     * handling.
     */
    override fun onBackPressed() {
        saveThumbState()
        ActivityStack.finishActivities(TeacherTalkNoteActivity::class.java)
    }

    private val repository = UserDataRepository()

    /**
     * Fetches the like record for the current unit and does nothing when no lesson is set. The
     * lookup runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
     */
    private fun loadThumbInfo() {
        val lesson = lesson
        if (lesson != null) {
            val unitId = lesson.id
            val courseId = courseId ?: CourseManager.currentCourseId
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    applyThumbInfo(this@TeacherTalkNoteActivity, courseId, unitId)
                }
            }
        }
    }

    /**
     * Shows the loaded like state and installs the tap handler. Nothing happens unless both
     * thumbInfo and binding are set.
     */
    private fun bindThumbInfo() {
        val thumb = thumbInfo
        if (thumb != null) {
            val binding = binding
            if (binding != null) {
                bindThumbState(thumb.thumbs, thumb.isThumbed)
                // A tap edits only the local record and refreshes the label. For example, 4 likes
                // not thumbed becomes 5 thumbed. A second tap returns to 4, and thumbPending is
                // false again.
                binding.relativeLayout.setOnClickListener {
                    thumbPending = !thumbPending
                    thumb.isThumbed = !thumb.isThumbed
                    thumb.thumbs += if (thumb.isThumbed) 1 else -1
                    bindThumbState(thumb.thumbs, thumb.isThumbed)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tt_note)
        binding?.headerBar?.backImageResId = R.drawable.ic_arrow_in_item_left
        // This first listener closes without saving likes. It is replaced further down once a
        // valid Unit2 payload has been found.
        binding?.headerBar?.setOnBackClickListener {
            ActivityStack.finishActivities(TeacherTalkNoteActivity::class.java)
        }
        val serializableExtra = intent.getSerializableExtra("intent_payload")
        topicId = intent.getStringExtra("key_topic_id") ?: ""
        lessonId = intent.getStringExtra(
            "key_lesson_id"
        ) ?: ""
        courseId = intent.getStringExtra(
            "key_course_id"
        ) ?: CourseManager.currentCourseId
        // load_by_self defaults to false and load_by_self_and_resume to true. Together they choose
        // between restoring saved audio progress and releasing the player.
        var loadFromSelf = intent.getBooleanExtra("load_by_self", false)
        var loadFromSelfAndResume = intent.getBooleanExtra("load_by_self_and_resume", true)
        // Only a Unit2 payload is shown; any other payload, or none, closes the screen at once.
        if (serializableExtra is Unit2) {
            binding?.apply {
                binding?.divider?.let { setStatusBarHeight(it) }
            }
            lesson = serializableExtra
            lifecycleScope.launchWhenCreated {
                withContext(Dispatchers.IO) {
                    withContext(Dispatchers.Main) {
                        // When the screen was not loaded by self, the audio start point comes from
                        // the last-learn record. It uses that record's progress if its unitId
                        // equals this unit's id, and 0 otherwise.
                        if (!loadFromSelf) {
                            // Resume from the last saved position when it belongs to this unit
                            val learnedTopicResult = UserDataRepository().getLastLearnInfo(
                                courseId!!,
                                lessonId!!
                            )
                            val insureInnerEqual = learnedTopicResult?.let {
                                val topicId = it.unitId
                                val oldValue = lesson?.id
                                if (topicId == oldValue) {
                                    LessonAudioManager.setFileProgress(
                                        serializableExtra.pod,
                                        it.progress
                                    )
                                } else {
                                    LessonAudioManager.setFileProgress(
                                        serializableExtra.pod,
                                        0f
                                    )
                                }
                            }
                            // With no saved record, the let block does not run and yields null, so
                            // the file also starts at 0.
                            if (insureInnerEqual == null) {
                                LessonAudioManager.setFileProgress(serializableExtra.pod, 0f)
                            }
                        } else {
                            if (loadFromSelfAndResume) {
                                LessonAudioManager.release()
                            }
                        }
                    }
                }
            }

            // A WeakReference lets the activity be garbage-collected even while the play control
            // still refers to it.
            binding?.playControl?.activity = WeakReference(this)
            // Replaces the earlier back listener, so the header back button also saves a pending
            // like before closing.
            binding?.headerBar?.setOnBackClickListener { onBackButtonClick(it) }
            binding?.icon?.setOnClickListener { onFeedbackClick(it) }
            // Notes are built before the player is bound. renderNotes also starts the like lookup
            // for this unit.
            renderNotes()
            bindPlayer()
        } else {
            ActivityStack.finishActivities(TeacherTalkNoteActivity::class.java)
        }
    }

    /**
     * Runs on the IO dispatcher. It reads the stored like record, or makes a zero-count, unthumbed
     * one when none exists, so the button still works. As loadThumbInfo calls it, the first string
     * is the course id and the second the unit id. Binding is posted to Dispatchers.Main because
     * it touches views.
     */
    private fun applyThumbInfo(b: TeacherTalkNoteActivity, uid: String, tid: String) {
        val repository = b.repository
        val thumb = repository.getThumbInfo(uid, tid) ?: UnitThumb(tid, uid, 0, false)
        b.thumbInfo = thumb
        b.lifecycleScope.launch(Dispatchers.Main) {
            b.bindThumbInfo()
        }
    }

    /**
     * When thumbed, the icon is the solid one tinted with the theme primary color; otherwise it is
     * the outline one in the secondary text color. The label uses the same color.
     */
    private fun bindThumbState(thumbs: Int, thumbed: Boolean) {
        val b = binding
        if (b != null) {
            b.thumbIcon.setImageResource(if (thumbed) R.drawable.tt_thumb_solid else R.drawable.tt_thumb)
            val colorInt = if (thumbed) getThemeColor(R.attr.colorThemePrimary) else getThemeColor(R.attr.colorTextSecondary)
            b.thumbIcon.imageTintList = ColorStateList.valueOf(colorInt)
            b.textView.setTextColor(colorInt)
            // A count of 0 shows the like text, 1 to 999 shows the number, and any other count
            // shows 999+. For example, 1500 shows 999+.
            b.textView.text = if (thumbs == 0) getText(R.string.btn_like) else if (thumbs in 1..999) "$thumbs" else "999+"
        }
    }

    /**
     * Does nothing unless taps left the state changed. The values are copied into locals before
     * launching, so the background write does not read the activity's fields later. GlobalScope
     * keeps the write running after the activity finishes, which most callers do right after this
     * call.
     */
    private fun saveThumbState() {
        if (thumbPending) {
            val thumb = thumbInfo
            if (thumb != null) {
                val lesson = lesson
                if (lesson != null) {
                    val count = if (thumb.isThumbed) 1 else -1
                    val r = repository
                    val cid = courseId ?: CourseManager.currentCourseId
                    val thumbed = thumb.isThumbed
                    val thumbs = thumb.thumbs
                    GlobalScope.launch(Dispatchers.IO) {
                        // When a stored record exists, only the +1 or -1 delta is applied to its
                        // count. For example, a stored 12 and a new like give 12 + 1 = 13.
                        // Otherwise the local record's count and state are written as they are.
                        val old = r.getThumbInfo(cid, lesson.id)
                        if (old != null) {
                            r.updateThumbState(
                                cid,
                                lesson.id,
                                old.thumbs + count,
                                thumbed
                            )
                        } else {
                            r.updateThumbState(
                                thumb.courseId,
                                thumb.unitId,
                                thumbs,
                                thumbed
                            )
                        }
                    }
                }
            }
            // Cleared at once, before the background write ends, so a later call does not write
            // the same change twice.
            thumbPending = false
        }
    }

    /**
     * Opens the feedback screen with the same ids. Here intent_payload carries the unit id as a
     * string, not the Unit2 object.
     */
    private fun onFeedbackClick(view: View) {
        ActivityStack.startActivityWithParams(
            TTFeedbackActivity::class.java,
            mapOf(
                "key_topic_id" to (topicId ?: ""),
                "key_course_id" to (courseId ?: ""),
                "key_lesson_id" to (lessonId ?: ""),
                "intent_payload" to (lesson?.id ?: "")
            )
        )
    }

    /**
     * Switches to the unit carried by a player entry. A non-null payload must be a Unit2, or the
     * cast throws. A payload with the same id changes nothing.
     */
    private fun updateLesson(payload: Serializable?) {
        if (payload == null) {
            return
        }
        payload as Unit2
        if (payload.id != lesson?.id) {
            // The pending like belongs to the old unit, so it is saved before lesson changes.
            // renderNotes then reloads likes for the new unit.
            saveThumbState()
            lesson = payload
            renderNotes()
        }
    }

    private fun onBackButtonClick(view: View) {
        saveThumbState()
        ActivityStack.finishActivities(TeacherTalkNoteActivity::class.java)
    }

    /**
     * Wires the play control to LessonAudioManager and observes player state with this activity as
     * lifecycle owner, so updates stop once it is destroyed. Null states are ignored.
     */
    private fun bindPlayer() {
        val binding = binding
        if (binding != null) {
            binding.playControl.applyProgressStyle(0, true)
            binding.playControl.setSpeedChangeOnClickListener {
                onSpeedClick(
                    binding,
                    it
                )
            }
            binding.playControl.updateSpeedText()
            LessonAudioManager.currentTTTiem.observe(this) {
                it?.let { onPlayStateChanged(binding, it) }
            }
            binding.playControl.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Handles user drags only. It previews the time under the thumb without seeking:
                // fraction of progressMax times duration. For example, progress 250 of 1000 on a
                // 200000 ms file gives 50000 ms. The preview shows only in the prepared,
                // completed, playing and paused states.
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        LessonAudioManager.getCurrentAudioEntity()?.let {
                            when (it.playState) {
                                PlaybackInfo.STATE_PREPARED, PlaybackInfo.STATE_COMPLETION, PlaybackInfo.STATE_PLAYING, PlaybackInfo.STATE_PAUSE -> {
                                    val percent = progress * 1.0f / binding.playControl.progressMax
                                    val duration = it.durationMillis
                                    val time = (percent * duration).toInt()
                                    binding.playControl.setCurrentTime(DateUtils.formatClock(time))
                                }

                                else -> {}
                            }
                        }
                        // Set even when there is no current audio entry, so progress updates stay
                        // suppressed for the whole drag.
                        seeking = true
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    seeking = true
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    LessonAudioManager.setVolume(seekBar.progress * 1.0f / binding.playControl.progressMax)
                    seeking = false
                }
            })
            binding.playControl.setPlayOnClickListener {
                onPlayClick(binding, it)
            }
            binding.playControl.setForwardOnClickListener {
                onForwardClick(it)
            }
            binding.playControl.setBackwardOnClickListener {
                onBackwardClick(it)
            }
        }
    }

    /**
     * Acts only on the playing, paused and completed states and ignores any other state.
     */
    private fun onPlayClick(binding: TtNoteBinding, v: View) {
        val state = LessonAudioManager.currentPlayState
        when (state) {
            PlaybackInfo.STATE_PLAYING -> {
                binding.playControl.showPauseIcon()
                LessonAudioManager.pause()
            }

            PlaybackInfo.STATE_PAUSE -> {
                binding.playControl.showPlayIcon()
                LessonAudioManager.release()
            }

            PlaybackInfo.STATE_COMPLETION -> {
                binding.playControl.showPlayIcon()
                // A completed file is put back to position 0.
                LessonAudioManager.getCurrentAudioEntity()
                    ?.let { LessonAudioManager.setFileProgress(it.fileName, 0f) }
            }
        }
    }

    private fun onForwardClick(view: View) {
        LessonAudioManager.stop()
    }

    private fun onBackwardClick(view: View) {
        LessonAudioManager.play()
    }

    /**
     * Advances the shared speed setting, relabels the button, and then hands the new podSpeed to
     * the player.
     */
    private fun onSpeedClick(binding: TtNoteBinding, v: View) {
        val speedManager = PlaybackSpeedManager
        speedManager.nextSpeed()
        binding.playControl.updateSpeedText()
        LessonAudioManager.setSpeed(speedManager.podSpeed)
    }

    /**
     * Reacts to player state codes. Codes 0 to 2 act only when the player's current topic equals
     * this screen's topicId, so another topic's audio leaves these views alone. Code 3 always
     * shows the pause icon, codes 4 and 6 save likes and close, and other codes do nothing.
     */
    private fun onPlayStateChanged(binding: TtNoteBinding, it: LessonAudioManager.PlayerState) {
        when (it.state) {
            0 -> {
                // Refreshes progress unless the user is dragging. The bar position is progressMax
                // times the entry's percent; for example, 1000 × 0.42 gives 420.
                if (LessonAudioManager.isCurrentTopic(topicId!!) && !seeking) {
                    it.audioEntry?.let { it ->
                        when (it.playState) {
                            PlaybackInfo.STATE_PAUSE -> {
                                binding.playControl.showPauseIcon()
                            }

                            else -> {
                                binding.playControl.showPlayIcon()
                            }
                        }
                        binding.playControl.setCurrentTime(DateUtils.formatClock(it.currentProgressMillis))
                        binding.playControl.setTotalTime(DateUtils.formatClock(it.durationMillis))
                        binding.playControl.setProgress((binding.playControl.progressMax * it.currentProgressPercent).toInt())
                    }
                }
            }

            1 -> {
                if (LessonAudioManager.isCurrentTopic(topicId!!)) {
                    it.audioEntry?.let { audioEntry ->
                        updateLesson(audioEntry.payload)
                    }
                }
            }

            2 -> {
                if (LessonAudioManager.isCurrentTopic(topicId!!)) {
                    // Switches the unit, resets the display to zero with the new file's total
                    // time, and then starts that file.
                    it.audioEntry?.let { audioEntry ->
                        updateLesson(audioEntry.payload)
                        binding.playControl.setProgress(0)
                        binding.playControl.setCurrentTime(DateUtils.formatClock(0))
                        binding.playControl.setTotalTime(DateUtils.formatClock(audioEntry.durationMillis))
                        binding.playControl.showPauseIcon()
                        LessonAudioManager.playFile(audioEntry.fileName)
                    }
                }
            }

            3 -> {
                binding.playControl.showPauseIcon()
            }

            4 -> {
                saveThumbState()
                ActivityStack.finishActivities(TeacherTalkNoteActivity::class.java)
            }

            6 -> {
                saveThumbState()
                ActivityStack.finishActivities(TeacherTalkNoteActivity::class.java)
            }

            else -> {
            }
        }
    }

    /**
     * Rebuilds the whole container from lesson.notes, starting with a title placed 44 dp below the
     * status bar. It also reloads likes, so it must run after lesson is set. Each note's payload
     * is cast to the class that note.type implies, and a mismatch throws. Single-view notes set
     * view and are added at the end of the loop. Example, dialog and table notes add their views
     * directly and leave view null. Unknown note types and text subtypes add nothing.
     */
    private fun renderNotes() {
        // Top margin handed on to the next block, set by the type of the previous one
        var lastRootMargin = 0.dpIntToPx()
        val binding = binding
        if (binding != null) {
            loadThumbInfo()
            binding.container.removeAllViews()
            lesson?.let { lesson ->
                val titleView = TitleView(this@TeacherTalkNoteActivity)
                titleView.layoutParams = getDefaultLayoutParams().apply {
                    topMargin = getStatusBarHeight() + 44.dpIntToPx()
                }
                titleView.setTitle(lesson.title)
                titleView.setColor(getThemePrimaryColor(true))
                binding.container.addView(titleView)
                // Stays 0 until the first h1 is placed. That h1 gets no top margin, and each later
                // h1 gets the margin left by the block before it.
                var lastTitleType = 0
                lesson.notes.forEach { note ->
                    var view: View? = null
                    when (note.type) {
                        "text" -> {
                            val textNote = note.note as TextNote
                            when (textNote.type) {
                                "h1" -> {
                                    val titleView = TT1Title(this@TeacherTalkNoteActivity)
                                    titleView.layoutParams = getDefaultLayoutParams().apply {
                                        // For example, with h1, p, h1, the first h1 gets 0 and the
                                        // paragraph sets 30 dp, so the second h1 gets 30 dp.
                                        topMargin = if (lastTitleType == 0) 0 else lastRootMargin
                                    }
                                    view = titleView
                                    titleView.setTitle(
                                        textNote.text.toHighlightedSpanned(
                                            getTextPrimaryColor(), ColorStyle().apply {
                                                bold = true
                                            }
                                        )
                                    )
                                    titleView.setTitleColor(getTextSecondaryColor())
                                    titleView.setColor(getTextSecondaryColor())
                                    if (lastTitleType == 0) lastTitleType = 1
                                    // A dialog right after an h1 therefore starts flush: 20 − 20 =
                                    // 0 dp.
                                    lastRootMargin = 20.dpIntToPx()
                                }

                                "h2" -> {
                                    lastRootMargin = 30.dpIntToPx()
                                    val titleView = TT2Title(this@TeacherTalkNoteActivity)
                                    // An h2 gets the default layout params, with no carried top
                                    // margin.
                                    titleView.layoutParams = getDefaultLayoutParams()
                                    view = titleView
                                    titleView.setTitle(
                                        textNote.text.toHighlightedSpanned(
                                            getTextPrimaryColor(), ColorStyle().apply {
                                                bold = true
                                            }
                                        )
                                    )
                                    titleView.setTitleColor(getTextSecondaryColor())
                                    titleView.setColor(getTextSecondaryColor())
                                }

                                "p" -> {
                                    lastRootMargin = 30.dpIntToPx()
                                    // Body paragraph at 16 sp with a 1.2 line-spacing multiplier,
                                    // inset 30 dp on each side.
                                    val textView = createTextView()
                                    textView.textSize = 16f
                                    textView.setTextColor(getThemeColor(R.attr.colorTextPrimary))
                                    textView.layoutParams = getDefaultLayoutParams().apply {
                                        bottomMargin = 30.dpIntToPx()
                                        leftMargin = 30.dpIntToPx()
                                        rightMargin = 30.dpIntToPx()
                                    }
                                    textView.setLineSpacing(1f, 1.2f)
                                    view = textView
                                    textView.text = textNote.text.toHighlightedSpanned(
                                        getTextPrimaryColor(), ColorStyle().apply {
                                            bold = true
                                        }
                                    )
                                }

                                "tip" -> {
                                    lastRootMargin = 30.dpIntToPx()
                                    val tipsView = TipsView(this@TeacherTalkNoteActivity)
                                    tipsView.layoutParams = getDefaultLayoutParams()
                                    // Tips get the secondary-text tint on the icon and the theme
                                    // primary color behind the text.
                                    view = tipsView
                                    tipsView.binding.tipsText.text =
                                        textNote.text.toHighlightedSpanned(
                                            getTextPrimaryColor(), ColorStyle().apply {
                                                bold = true
                                            }
                                        )
                                    tipsView.binding.icon.imageTintList =
                                        ColorStateList.valueOf(getTextSecondaryColor())
                                    tipsView.binding.tipsText.setBackgroundColor(
                                        getThemePrimaryColor(true)
                                    )
                                }
                            }
                        }

                        "image" -> {
                            lastRootMargin = 30.dpIntToPx()
                            val imageNote = note.note as ImageNote
                            val imageView = RCImageView(this@TeacherTalkNoteActivity)
                            imageView.layoutParams = getDefaultLayoutParams().apply {
                                leftMargin = 30.dpIntToPx()
                                rightMargin = 30.dpIntToPx()
                                bottomMargin = 30.dpIntToPx()
                            }
                            imageView.adjustViewBounds = true
                            // Rounded corners of radius 20, and the height follows the picture's
                            // aspect ratio.
                            imageView.setRadius(20)
                            // The note's picture, from the course's image files (downloaded once).
                            CourseManager.getCourseConfig().repo.createImageItems(imageNote.filename).firstOrNull()?.let {
                                ImageLoader.showOrDownload(this@TeacherTalkNoteActivity, imageView, it.path, it.url)
                            }
                            view = imageView
                        }

                        "list" -> {
                            lastRootMargin = 30.dpIntToPx()
                            val listNote = note.note as ListNote
                            val ll = LinearLayout(this@TeacherTalkNoteActivity)
                            ll.layoutParams = getDefaultLayoutParams().apply {
                                bottomMargin = 15.dpIntToPx()
                            }
                            ll.orientation = LinearLayout.VERTICAL
                            // Row counter used only for numbered lists.
                            var index = 0
                            listNote.rows.forEach { row ->
                                val textWithHeaderView =
                                    TextWithHeaderView(this@TeacherTalkNoteActivity)
                                textWithHeaderView.layoutParams = getDefaultLayoutParams().apply {
                                    bottomMargin = 15.dpIntToPx()
                                }
                                // A ul list gets a plain marker on each row; any other list type
                                // numbers rows from 1, so three rows show 1, 2 and 3.
                                if (listNote.type == "ul") {
                                    textWithHeaderView.setColorCode(0)
                                } else {
                                    textWithHeaderView.setNumber(
                                        index + 1,
                                        getTextSecondaryColor()
                                    )
                                }
                                textWithHeaderView.binding.titleView.text =
                                    row.toHighlightedSpanned(getTextSecondaryColor(), ColorStyle().apply {
                                        bold = true
                                    })
                                ll.addView(textWithHeaderView)
                                index += 1
                            }
                            view = ll
                        }

                        "ss" -> {
                            lastRootMargin = 30.dpIntToPx()
                            val exampleNote = note.note as ExampleNote
                            // Each example sentence becomes its own view. The last gets a 30 dp
                            // bottom margin and the others 15 dp. An example of type 0 passes true
                            // as the last argument.
                            exampleNote.rows.forEachIndexed { index, example ->
                                val exampleView = TTExampleSentenceView(this@TeacherTalkNoteActivity)
                                exampleView.layoutParams = getDefaultLayoutParams().apply {
                                    bottomMargin = if (index == exampleNote.rows.lastIndex) 30.dpIntToPx() else 15.dpIntToPx()
                                }
                                exampleView.showExample(
                                    example.s.pinyin,
                                    example.s.text,
                                    example.s.trans, example.type == 0
                                )
                                binding.container.addView(exampleView)
                            }
                        }

                        "dlg" -> {
                            val dialogNote = note.note as DialogNote
                            // Each dialog line gets its own view and speaker. The last line gets a
                            // 40 dp bottom margin and the others 15 dp.
                            dialogNote.rows.forEachIndexed { index, dialogItem ->
                                val dialogView = TTDialogView(this@TeacherTalkNoteActivity)
                                dialogView.layoutParams = getDefaultLayoutParams().apply {
                                    bottomMargin = if (index == dialogNote.rows.lastIndex) 40.dpIntToPx() else 15.dpIntToPx()
                                    // Only the first line takes a top margin: the carried margin
                                    // minus 20 dp. After a paragraph this is 30 − 20 = 10 dp;
                                    // after an h1 it is 0.
                                    topMargin = if (index == 0) lastRootMargin - 20.dpIntToPx() else 0
                                }
                                dialogView.showResult(
                                    dialogItem.s.pinyin,
                                    dialogItem.s.text,
                                    dialogItem.s.trans, dialogItem.from
                                )
                                binding.container.addView(dialogView)
                            }
                            // After a dialog, a following h1 gets 20 dp on top.
                            lastRootMargin = 20.dpIntToPx()
                        }

                        "table" -> {
                            lastRootMargin = 30.dpIntToPx()
                            val tableNote = note.note as TableNote
                            val tableTitle = tableNote.title
                            // The table title is optional. When present, it is centered, sized to
                            // its text and 10 dp above the chart.
                            if (tableTitle != null) {
                                val title = createTextView()
                                title.layoutParams =
                                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                        leftMargin = 30.dpIntToPx()
                                        rightMargin = 30.dpIntToPx()
                                        bottomMargin = 10.dpIntToPx()
                                        gravity = Gravity.CENTER_HORIZONTAL
                                    }
                                title.setTextColor(title.context.getTextPrimaryColor())
                                title.text = tableTitle.toHighlightedSpanned(
                                    title.context.getTextPrimaryColor(), ColorStyle().apply {
                                        bold = true
                                    }
                                )
                                binding.container.addView(title)
                            }
                            // The chart takes the table's cells flattened into one sequence, plus
                            // the span size that tells it how to lay them out in rows.
                            val flattenData = tableNote.getFlatData()
                            val chart = TTChart(this@TeacherTalkNoteActivity)
                            chart.layoutParams = getDefaultLayoutParams().apply {
                                bottomMargin = 30.dpIntToPx()
                                leftMargin = 30.dpIntToPx()
                                rightMargin = 30.dpIntToPx()
                            }
                            chart.setupChart(
                                0,
                                flattenData,
                                tableNote.getSpanSize()
                            )
                            binding.container.addView(chart)
                        }

                        else -> {
                            view = null
                        }
                    }
                    if (view != null) {
                        binding.container.addView(view)
                    }
                }
            }
            // Scrolls to the top once the new views are laid out, so every render, including a
            // switch to another unit, starts at the beginning.
            binding.scrollView.doOnGlobalLayout {
                binding.scrollView.scrollTo(0, 0)
            }
        }
    }
}
