/*
 * Shows the detail screen for one word knowledge point, named by the course and point ids passed
 * in the intent. The word is read from the local reading repository, or downloaded first when it
 * is missing. showWord then fills the header, audio, level and part-of-speech tags, the related
 * sentences with this word highlighted, and the mastery stars. Note text and collected state come
 * from the SRS repository and are re-read on every resume, so changes made in the note editor show
 * up on return. A popup LiveData drives playback and bubbles for tapped words.
 */
package com.dorsara.cn.ui.story.activity

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import app.badge2.HskDataRepository
import app.reading.repository.HskReadingRepository
import app.databinding.ActivityKpWord2Binding
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getDisplayPair
import app.ui.util.getParentLesson
import app.ui.util.getPos2
import app.ui.util.getSentence2
import app.ui.util.getText2
import app.ui.util.getTranslation
import app.ui.util.gone
import app.ui.util.setInvisible
import app.ui.util.setLightningIcon
import app.ui.util.show
import app.ui.util.showShortToast
import app.ui.util.showToast
import app.ui.util.themeColor
import app.ui.util.toWordLevel
import app.ui.util.visibleOrGone
import app.ui.util.withAlpha
import app.ui.widget.AudioResourceHost.ViewAnimator.playResource
import app.model.content.ConvertibleItem
import app.hsk.reading.ReviewMissionViewModel
import app.util.ActivityStack
import app.util.CourseManager
import app.util.HskReadingUtils
import app.util.KpJsonParser as WordHighlighter
import app.util.WordLayouts.createWordComponent
import app.errorreport.BubblePopup
import app.errorreport.KpLabelViews
import app.errorreport.PosLabelViews
import app.errorreport.WordSegment

import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.network.download.ReadingKpDownloader
import com.dorsara.cn.ui.review.KpNoteEditActivity
import com.dorsara.cn.widget.AudioButton
import com.dorsara.cn.widget.PowerFlowLayout
import com.dorsara.cn.widget.StateLabelText
import com.dorsara.cn.widget.WordLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class HSKResourceWordDetailActivity : MainActivity() {
    /**
     * All three lateinit ids are set in onCreate before any handler or showWord can read them.
     */
    private lateinit var kpbinding: ActivityKpWord2Binding
    private lateinit var courseId:String
    /**
     * Base course id derived from courseId; it is used only as the download scope in
     * loadWordFromServer.
     */
    private lateinit var key:String
    private lateinit var kpid:String
    private val viewModel by viewModels<ReviewMissionViewModel>()
    private val srsRepo = HskDataRepository()
    private val lessonRepo = HskReadingRepository()
    /**
     * Kept as a field so the confirm and cancel handlers and onDestroy can dismiss the same dialog
     * instance.
     */
    private var deleteDialog: AlertDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        kpbinding = DataBindingUtil.setContentView(this, R.layout.activity_kp_word_2)
        // Both intent extras are required; a missing one makes the !! throw a NullPointerException
        // during creation.
        courseId = intent.getStringExtra("key_course_id")!!
        key = CourseManager.getBaseCourseId(courseId)
        kpid = intent.getStringExtra("key_kp_id")!!
        // Must be assigned before showWord runs, because showWord passes baseRepo to
        // requireResource to find the audio.
        baseRepo = HskReadingUtils.repo
        val kpword = lessonRepo.getWord(id = kpid)
        // A word not yet stored locally is fetched, and the screen is filled from the download
        // callback instead.
        if (kpword == null) {
            loadWordFromServer()
        } else {
            showWord(kpword)
        }
        kpbinding.headerBar.backImageResId = R.drawable.ic_arrow_in_item_left
        kpbinding.headerBar.setOnBackClickListener {
            onBackClick()
        }
        kpbinding.writeFirstNote.setOnClickListener {
            onAddNoteClick()
        }

        // Opens the same editor with the same parameters as the first-note button, so adding and
        // editing share one path.
        kpbinding.nextButton.setOnClickListener {
            onEditNoteClick()
        }
        kpbinding.closeButton.setOnClickListener {
            onMoreClick()
        }
        // Every segment posted to the shared popup data reaches onBubbleData while this activity
        // is at least started.
        BubblePopup.bubbleData.observe(this, Observer {
            onBubbleData(it)
        })
    }

    private fun onAudioClick() {
        kpbinding.wordAudio.playResource()
    }

    private fun onBackClick() {
        ActivityStack.finishActivities(javaClass)
    }

    private fun onAddNoteClick() {
        ActivityStack.startActivityWithParams(KpNoteEditActivity::class.java, mapOf(
            "key_kp_id" to kpid,
            "is_hsk_reading" to true
        ))

    }

    private fun onEditNoteClick() {
        ActivityStack.startActivityWithParams(KpNoteEditActivity::class.java, mapOf(
            "key_kp_id" to kpid,
            "is_hsk_reading" to true
        ))
    }

    private fun onMoreClick() {
        showDeleteNoteDialog()
    }

    /**
     * Segments already marked dismissed are ignored. For any other segment the word is played and
     * a sentence bubble is anchored to the tapped view. When the bubble closes, the segment is
     * marked dismissed and posted again. That second delivery returns early, which stops it from
     * reopening the bubble.
     */
    private fun onBubbleData(it: WordSegment) {
        if (!it.isDismissed()) {
            playWord(it.word)
        } else {
            return
        }
        val view = BubblePopup.createSentencePopup(this, it.word, null)
        BubblePopup.showBubble(this, it.view, view) {
            it.setDismiss(true)
            BubblePopup.bubbleData.value = it
        }
    }

    /**
     * Asks for confirmation before clearing the note; cancelling only dismisses the dialog.
     */
    private fun showDeleteNoteDialog() {
        val builder =
            AlertDialog.Builder(
                ContextThemeWrapper(
                    this,
                    R.style.AlertDialogCustom
                )
            )


        builder.setTitle(R.string.attention_delete)
            .setPositiveButton(
                R.string.btn_ok
            ) { dialog, id ->
                onDeleteNoteConfirmed(dialog, id)
            }
            .setNegativeButton(
                R.string.btn_cancel
            ) { dialog, id ->
                onDeleteNoteCancelled(dialog, id)
            }
        deleteDialog = builder.create()
        // Skips showing a window while the activity is finishing. The button colours are set after
        // show() because AlertDialog only creates its buttons when the dialog is shown.
        if (!isFinishing) {
            deleteDialog?.show()
            deleteDialog?.getButton(AlertDialog.BUTTON_POSITIVE)
                ?.setTextColor(getColorCompat(this, R.color.colorThemePrimary_white))

            deleteDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)
                ?.setTextColor(getColorCompat(this, R.color.colorThemePrimary_white))

        }
    }

    private fun onDeleteNoteConfirmed(dialog: DialogInterface, id: Int) {
        deleteDialog?.dismiss()
        // Deleting stores an empty note. refreshNoteView treats empty content the same as no note,
        // so the hint and the write button return.
        srsRepo.insertKpNote(kpid = kpid, content = "")
        refreshNoteView()

    }

    private fun onDeleteNoteCancelled(dialog: DialogInterface, id: Int) {
        deleteDialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        deleteDialog?.dismiss()
    }


    /**
     * Runs on first display and after returning from the note editor, so note and collect state
     * reflect any edits made there.
     */
    override fun onResume() {
        super.onResume()
        refreshNoteView()
        refreshCollectState()
    }

    private fun refreshCollectState() {
        val isCollected = HskReadingUtils.isSrsEnabled(kpId = kpid)
        kpbinding.collect.setLightningIcon(isCollected)
    }

    private fun refreshNoteView() {
        val memo = srsRepo.getKpNote(kpid = kpid)
        // hasNote is false both when no note record exists and when its content is empty. For
        // example, content "abc" gives hasNote true and shows the text in the primary colour.
        val hasNote = !memo?.content.isNullOrEmpty()
        val str = if (hasNote) {
            kpbinding.titleText.setTextColor(themeColor(R.attr.colorTextPrimary))
            memo?.content?:""
        } else {
            kpbinding.titleText.setTextColor(themeColor(R.attr.colorTextForth))
            getString(R.string.memo_hint)
        }
        kpbinding.titleText.text = str
        // Exactly one of the write-note button and the note icon row is visible, depending on
        // hasNote.
        kpbinding.writeFirstNote.visibleOrGone(!hasNote)
        kpbinding.noteIconLayout.visibleOrGone(hasNote)
        kpbinding.noteStep.visibleOrGone(!hasNote)
    }

    /**
     * Opens the lesson that contains a sentence. An empty id does nothing. The parent uid is
     * derived from the id, and local lesson info is used directly. Otherwise the view model loads
     * it while the progress bar shows. Both callbacks switch to the UI thread before touching
     * views.
     */
    fun openLesson(id: String) {
        if (TextUtils.isEmpty(id)) {
            return
        }
        val uid = HskReadingUtils.getParentUid(id)
        if (lessonRepo.isLessonInfoExist(id = uid)) {
            HskReadingUtils.openReading(this,  lessonRepo.getInfo(id = uid))
        } else {
            kpbinding.progressBar.show()
            viewModel.loadBaseInfo(
                uid, {
                    runOnUiThread {
                        kpbinding.progressBar.gone()
                        HskReadingUtils.openReading(this, lessonRepo.getInfo(id = uid))
                    }
                }, {
                    runOnUiThread {
                        kpbinding.progressBar.gone()
                        showToast(R.string.err_and_try)
                    }
                })
        }
    }

    /**
     * Called from onCreate or from the download callback. It reveals the content and hides the
     * progress bar before binding the word's data.
     */
    fun showWord(kpword: ConvertibleItem) {
        kpbinding.contentScrollLayout.show()
        kpbinding.progressBar.gone()
        kpbinding.cover.show()

        kpbinding.subtitleText.text = kpword.getText2()
        val pair = kpword.getDisplayPair()
        kpbinding.secondaryInfo.setTexts(pair.first, pair.second)
        kpbinding.footerText.text = kpword.getTranslation()
        kpbinding.wordAudio.run {
            defaultTintColor = themeColor(R.attr.colorTextSecondary)
            animationTintColor = themeColor(R.attr.colorThemePrimary)
            // Only the first audio resource of the word is used; it is null when the word has
            // none.
            resource = kpword.requireResource(baseRepo).firstOrNull()
            setOnClickListener {
                onAudioClick()
            }
            bindLifecycle(this@HSKResourceWordDetailActivity)
        }
        kpbinding.topicLayout.gone()
        refreshCollectState()
        kpbinding.collect.setOnClickListener {
            onCollectClick(kpword)
        }
        // A level tag is added only when both the level and its display name exist. Its text and
        // background colours are parsed from the level's colour strings.
        kpword.toWordLevel()?.let { level ->
            KpLabelViews.wordLevelText(kpword)?.let { levelName ->
                kpbinding.powerFlowLayout.addView(
                    KpLabelViews.createTagView(
                        this,
                        levelName,
                        customTextColor = true,
                        textColor = Color.parseColor(level.labelColor.textColor),
                        bgColor = Color.parseColor(level.labelColor.textBg),
                    )
                )
            }
        }
        // Each part of speech adds one more tag to the same flow layout, after the level tag.
        kpword.getPos2().forEach { pos ->
            kpbinding.powerFlowLayout.addView(PosLabelViews.createPosSpanView(this, couseId = courseId, pos = pos))
        }
        // The related sentence id stored in this word's SRS record picks which sentence is shown.
        val srs = srsRepo.getHSKWordSRS(uid = kpword.uid)
        // 顺便展示顶部句子等
        val list = HskReadingRepository().getSentences(
            ids = listOf(
                srs?.relatedSentenceId
                    ?: ""
            )
        )
        // Hides the whole sentence section when the lookup returns nothing.
        kpbinding.sentenceLayout.visibleOrGone(!list.isNullOrEmpty())
        list.forEachIndexed() { index, it ->
            val view = LayoutInflater.from(this).inflate(R.layout.layout_kp_sentence, null, true)
            val fromLayout = view.findViewById<View>(R.id.from_layout) as LinearLayout
            val fromWhere = view.findViewById<View>(R.id.from_where) as StateLabelText
            // The source-lesson row is shown only when the sentence has a parent lesson, and
            // tapping it opens that lesson.
            it.getParentLesson()?.let { title ->
                fromLayout.show()
                fromWhere.applyRipple()
                fromWhere.content = title.title
                fromLayout.setOnClickListener {
                    openLesson(title.id)
                }

            }
            val sentenceLayout = view.findViewById<View>(R.id.sentence) as PowerFlowLayout
            val transText = view.findViewById<View>(R.id.sentence_trans) as TextView
            val playButton = view.findViewById<View>(R.id.sentence_play_btn) as AudioButton
            // Each sentence's play button stays hidden and disabled, so it takes up space but
            // plays nothing.
            playButton.run {
                defaultTintColor = themeColor(R.attr.colorTextSecondary)
                animationTintColor = themeColor(R.attr.colorMainOnSurface)
                setInvisible()
                isEnabled = false
            }
            it.getSentence2()?.words?.forEach { word ->
                val layout = WordLayout(this)
                val p =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                p.topMargin = 5.dpIntToPx()
                layout.layoutParams = p
                // Words matching the current word's uid get the theme text colour for both colour
                // slots; the others use the component defaults.
                word.isHighlighted = WordHighlighter.matchesUid(word, kpword.uid)

                if (word.isHighlighted) {
                    layout.bindModel(
                        createWordComponent(
                            word, false, R.attr.colorThemeText, R.attr.colorThemeText,
                            componentType = 1,
                        ),
                        clickable = true,
                    )
                } else {
                    layout.bindModel(
                        createWordComponent(
                            word,
                            componentType = 1,
                        ),
                        clickable = true,
                    )
                }
                sentenceLayout.addView(layout)
            }
            // The translation line is filled only when the sentence carries one.
            it.getSentence2()?.trans?.let { proper ->
                transText.text = proper
            }
            kpbinding.sectionFour.addView(view)
            // Dividers go only between sentences. With three sentences, indices 0 and 1 each get
            // one and index 2 gets none.
            if (index < list.size - 1) {
                val divider = View(this)

                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1 // 1px height
                )
                params.topMargin = 30.dpIntToPx()
                params.bottomMargin = 10.dpIntToPx()
                params.leftMargin = 20.dpIntToPx()
                params.rightMargin = 20.dpIntToPx()

                divider.layoutParams = params

                // A 1px line in the holo theme colour at half alpha, inset 20dp on each side.
                divider.setBackgroundColor(this.themeColor(R.attr.colorThemePrimaryHolo).withAlpha(.5f))
                kpbinding.sectionFour.addView(divider)
            }
        }

        // Mastery stars come from the SRS record keyed by kpid and fall back to 0 when no record
        // exists.
        val srs2 = srsRepo.getHSKWordSRS(uid = kpid)
        val stars = srs2?.getMastery() ?: 0f
        kpbinding.masteryLabel.updateLabel(stars, false)
    }

    /**
     * Toggles the word's SRS entry based on the current enabled state and shows the matching
     * toast. refreshCollectState then re-reads the state, so the icon follows what was actually
     * stored.
     */
    private fun onCollectClick(kpword: ConvertibleItem) {
        if (HskReadingUtils.isSrsEnabled(kpId = kpid)) {
            srsRepo.deprecateHSKSRS(id = kpword.uid)
            showShortToast(this, R.string.difficult_points_cancelled, true)
        } else {
            srsRepo.addHSKSRSOrEarseSRSFlag(id = kpword.uid, sentenceId = null)
            showShortToast(this, R.string.difficult_points_marked, true)
        }
        refreshCollectState()
    }


    // Downloads the word when it is not stored locally yet
    fun loadWordFromServer() {
        // The download runs on the IO dispatcher with this point's id as the only item.
        activityScope().async(Dispatchers.IO) {
            val loader = ReadingKpDownloader(key, listOf(kpid), null)
            loader.startDownload {
                // The callback receives a success flag. After a success the word is read again,
                // because a download can finish without storing this id.
                if (it) {
                    kpbinding.progressBar.gone()
                    val kpword = lessonRepo.getWord(id = kpid)
                    if (kpword == null) {
                        // A missing word after download is handled like a failed download: a
                        // toast, then this screen closes.
                        showToast(R.string.err_and_try)
                        ActivityStack.finishActivities(HSKResourceWordDetailActivity::class.java)
                    } else {
                        showWord(kpword)
                    }
                } else {
                    showToast(R.string.err_and_try)
                    ActivityStack.finishActivities(HSKResourceWordDetailActivity::class.java)
                }
            }
        }
    }


}
