/*
 * Shows one knowledge-point word card: the word is read from local storage, or downloaded first
 * when missing, and then bindWord fills the header, audio button, level and part-of-speech tags,
 * example sentences and mastery label. onCreate must read courseId, kpid and repo before any
 * binding, because bindWord and both refresh methods depend on them. The note and the difficult
 * mark live in UserDataRepository and are re-read in onResume, so changes made in
 * KpNoteEditActivity appear on return. A shared BubblePopup LiveData triggers word popups, each
 * with audio playback, while this activity observes it.
 */
package com.dorsara.cn.ui.review

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import app.ui.widget.AudioResourceHost.ViewAnimator as AudioPlayer
import app.data.repository.ResourceConfig
import app.course.model.Topic
import app.course.model.WordItem
import app.model.content.ConvertibleItem
import app.databinding.ActivityKpWord2Binding
import app.kp.repository.KpRepository
import ai.review.mission.SrsRepository
import ai.review.mission.UserDataRepository
import app.ui.util.decodeWordSentences
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getDisplayPair
import app.ui.util.getPos2
import app.ui.util.getText2
import app.ui.util.getThemeColor
import app.ui.util.getTranslation
import app.ui.util.gone
import app.ui.util.setLightningIcon
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import app.ui.util.showShortToast
import app.ui.util.showToast
import app.ui.util.toWordLevel
import app.ui.util.withAlpha
import app.util.ActivityStack
import app.util.CourseManager
import app.util.KpJsonParser
import app.util.TopicHelper
import app.util.WordLayouts
import app.errorreport.BubblePopup
import app.errorreport.KpLabelViews
import app.errorreport.PosLabelViews
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.network.download.KpDownloader
import com.dorsara.cn.widget.PowerFlowLayout
import com.dorsara.cn.widget.WordLayout
import kotlinx.coroutines.async

class KpWordActivity : MainActivity() {

    private lateinit var kpbinding: ActivityKpWord2Binding
    private val reviewRepository = UserDataRepository()
    /**
     * Kept as a field so the dialog's own buttons and onDestroy can dismiss the same instance.
     */
    private var dialog : AlertDialog? = null
    /**
     * courseId, kpid and repo are assigned in onCreate before any binding; reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var courseId: String
    private lateinit var kpid: String
    private lateinit var repo: ResourceConfig

    private val wordProvider = KpRepository()  // 从本地获取资源
    /**
     * Evaluated when the activity object is constructed, so CourseManager must already be set up
     * at that point; getWord uses this class for every lookup here.
     */
    private val targetClass: Class<out WordItem> = CourseManager.getLanguageLessonClass()

    private val srsRepository = SrsRepository()


    private fun bindTopicTitle(topic: Topic) {
        TopicHelper.showTopicTitle(this, topic, kpbinding.topicTitle)
    }
    /**
     * Deleting a note means saving empty content for this kpid, which refreshNote then treats the
     * same as having no note.
     */
    private fun showDeleteDialog() {
        val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogCustom))
        builder.setTitle(R.string.attention_delete)
            .setPositiveButton(R.string.btn_ok) { _, _ ->
                dialog?.dismiss()
                // an empty note replaces the existing one
                reviewRepository.insertKpNote(kpid = kpid, content = "")
                // Refreshes at once so the card switches to the placeholder without waiting for
                // onResume.
                refreshNote()
            }
            .setNegativeButton(R.string.btn_cancel) { _, _ ->
                dialog?.dismiss()
            }

        dialog = builder.create()
        // Showing a dialog on a finishing activity can fail with a bad window token, so the dialog
        // is only shown while the activity is alive.
        if (!isFinishing) {
            dialog?.show()
            // AlertDialog buttons exist only after show(), so the colours must be set after that
            // call.
            dialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(getColorCompat(this, R.color.colorThemePrimary_white))
            dialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(getColorCompat(this, R.color.colorThemePrimary_white))
        }
    }
    /**
     * The icon reflects whether the pair (courseId, kpid) is stored as a difficult point.
     */
    private fun refreshCollectState() {
        val isCollect = reviewRepository.difficultKpDao.isDifficultKpExist(this.courseId, this.kpid)
        kpbinding.collect.setLightningIcon(isCollect)
    }
    /**
     * A null note and a note with empty content are treated alike: for example, content "" gives
     * the memo hint in the fourth text colour and shows the write-first-note and step views, while
     * content "abc" shows "abc" in the primary colour with the note icons.
     */
    private fun refreshNote() {
        val note = reviewRepository.getKpNote(kpid = kpid)
        val isNoteNotEmpty = !note?.content.isNullOrEmpty()
        if (isNoteNotEmpty) {
            kpbinding.titleText.setTextColor(getThemeColor(attr = R.attr.colorTextPrimary))
        } else {
            kpbinding.titleText.setTextColor(getThemeColor(attr = R.attr.colorTextForth))
        }
        val text = note?.content ?: ""
        kpbinding.titleText.text =  if (isNoteNotEmpty) text else getString(R.string.memo_hint)
        kpbinding.writeFirstNote.setVisibleOrGone(!isNoteNotEmpty)
        kpbinding.noteIconLayout.setVisibleOrGone(isNoteNotEmpty)
        kpbinding.noteStep.setVisibleOrGone(!isNoteNotEmpty)
    }
    /**
     * Called once the word is available, either from onCreate or from the download callback; it
     * switches from the progress bar to the content views.
     */
    fun bindWord(kpword: ConvertibleItem) {
        kpbinding.contentScrollLayout.show()
        kpbinding.progressBar.gone()
        kpbinding.cover.show()
        kpbinding.subtitleText.text = kpword.getText2()
        val pair = kpword.getDisplayPair()
        kpbinding.secondaryInfo.setTexts(pair.first, pair.second)
        kpbinding.footerText.text = kpword.getTranslation()
        val audioBtn = kpbinding.wordAudio.apply {
            defaultTintColor = getThemeColor(attr = R.attr.colorTextSecondary)
            animationTintColor = getThemeColor(attr = R.attr.colorThemePrimary)
            // Only the first resource is used; if the word has none, the button gets a null
            // resource.
            resource = kpword.requireResource(repo).firstOrNull()
            setOnClickListener {
                with(AudioPlayer) { kpbinding.wordAudio.playAudio() }
            }
        }
        audioBtn.bindLifecycle(this)

        val kpMappingRepository = CourseManager.getCourseConfig().kpMappingRepository
        // The topic title is found by chaining kpid to lessonId to the course topic groups; if no
        // topic matches, the title view is left as it is.
        val lessonId = kpMappingRepository.getLessonIdByKpid(kpword.uid, courseId)
        val courseStructureRepository = CourseManager.getCourseConfig().courseStructureRepository
        val lessons = courseStructureRepository.getTopicGroups(this.courseId)
        val topic = TopicHelper.findTopicByLessonId(lessons, lessonId)
        if (topic != null){
            bindTopicTitle(topic)
        }
        refreshCollectState()
        // Each tap re-reads the stored state instead of caching it, so repeated taps toggle
        // between marking and unmarking.
        kpbinding.collect.setOnClickListener {
            val isDifficult = reviewRepository.difficultKpDao.isDifficultKpExist(this.courseId, kpword.uid)
            if (isDifficult) {
                reviewRepository.deleteDifficult(this.courseId, kpword.uid)
                showToast(this, R.string.difficult_points_cancelled, true)
            } else {
                reviewRepository.addDifficult(this.courseId, kpword.uid)
                showToast(this, R.string.difficult_points_marked, true)
            }
            refreshCollectState()
        }
        // 词汇等级
        val wordLevel = kpword.toWordLevel()
        // A level tag is added only when both the level and its label text exist; its colours are
        // strings, and Color.parseColor throws IllegalArgumentException if they are not in a valid
        // colour format.
        if (wordLevel != null) {
            val wordLevelStr = KpLabelViews.wordLevelText(kpword)
            if (wordLevelStr != null) {
                kpbinding.powerFlowLayout.addView(
                    KpLabelViews.createTagView(this,
                        wordLevelStr,
                        customTextColor = true,
                        textColor = Color.parseColor(wordLevel.labelColor.textColor),
                        bgColor = Color.parseColor(wordLevel.labelColor.textBg)
                    )
                )
            }
        }
        // 词汇词性
        for (pos in kpword.getPos2()){
            val layout = PosLabelViews.createPosSpanView(this, this.courseId, pos,
                customTextColor = true)
            kpbinding.powerFlowLayout.addView(layout)
        }

        val sentences = kpword.decodeWordSentences(this)
        // The sentence section is hidden when the list is null as well as when it is empty.
        if (!sentences.isNullOrEmpty()){
            kpbinding.sentenceLayout.show()
        }else {
            kpbinding.sentenceLayout.gone()
        }
        sentences?.forEachIndexed { sentenceIndex, wordSentence ->
            val view = LayoutInflater.from(this)
                .inflate(R.layout.layout_kp_sentence, null, true)

            val sentence = view.findViewById<PowerFlowLayout>(R.id.sentence)
            val trans = view.findViewById<TextView>(R.id.sentence_trans)
            val audioBtn = view.findViewById<com.dorsara.cn.widget.AudioButton>(R.id.sentence_play_btn)
            audioBtn.apply {
                defaultTintColor = getThemeColor(attr = R.attr.colorTextSecondary)
                animationTintColor = getThemeColor(attr = R.attr.colorMainOnSurface)
            }
            wordSentence.words.forEach { wordInSentence ->
                val wordLayout = WordLayout(this)
                val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = 5.dpIntToPx()
                }
                wordLayout.layoutParams = layoutParams
                // This sets the highlight flag on the sentence word model itself; a word that
                // matches the card's uid is drawn in colorThemeText for its text, hiragana and
                // English lines.
                wordInSentence.isHighlighted = KpJsonParser.matchesUid(wordInSentence, kpword.uid)
                if (wordInSentence.isHighlighted) {
                    wordLayout.bindModel(WordLayouts.createWordComponent(
                        wordInSentence,
                        false,
                        textColorRes = R.attr.colorThemeText,
                        hiraganaColorRes = R.attr.colorThemeText,
                        enColorRes = R.attr.colorThemeText,
                        componentType = 1), true)                 }
                else wordLayout.bindModel(WordLayouts.createWordComponent(wordInSentence, componentType = 1), true)
                sentence.addView(wordLayout)
            }
            wordSentence.trans?.let { translation ->
                trans.text = translation
            }
            // As with the word button, only the first resource is used and it may be null.
            audioBtn.resource = wordSentence.requireResource(repo, false).firstOrNull()
            audioBtn.setOnClickListener {
               with(AudioPlayer) { audioBtn.playAudio() }
            }
            kpbinding.sectionFour.addView(view)
            // Dividers go only between sentences: with 3 sentences, dividers follow index 0 and 1,
            // giving 2 in total.
            if (sentenceIndex < sentences.size - 1) {
                val divider = View(this)
                val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1
                ).apply {
                    topMargin = 30.dpIntToPx()
                    bottomMargin = 10.dpIntToPx()
                    leftMargin = 20.dpIntToPx()
                    rightMargin = 20.dpIntToPx()
                }
                divider.layoutParams = lp

                divider.setBackgroundColor(
                    getThemeColor(attr = R.attr.colorThemePrimaryHolo).withAlpha(0.5f)
                )

                kpbinding.sectionFour.addView(divider)
            }
        }
       // Falls back to 0 mastery when no SRS model exists for this course and kpid.
       val mastery =  srsRepository.getSRSModel(this.courseId, this.kpid)?.getMastery() ?: 0f
        kpbinding.masteryLabel.updateLabel(mastery, false)
    }

    /**
     * Downloads only this kpid for the current course, then reads the word again through the same
     * getWord call that onCreate uses.
     */
    fun loadWordFromNetwork() {
        coroutineScope.async {
            val kpDownloader = KpDownloader(this@KpWordActivity.courseId, listOf(this@KpWordActivity.kpid), null, null)
            kpDownloader.startDownload { success ->
                if (success) {
                    // The progress bar is hidden before parsing, so it stays hidden even if the
                    // word still cannot be read.
                    kpbinding.progressBar.gone()

                    val wordFromNetwork = wordProvider.getWord(courseId, kpid, targetClass)
                    if (wordFromNetwork != null) {
                        // 成功获取到网络字卡，更新UI
                        bindWord(wordFromNetwork)
                    } else {
                        // 即使网络下载成功，也可能在解析时失败
                        showShortToast(this@KpWordActivity, R.string.err_and_try)
                        // Both failure paths show the same toast and close the page, because a
                        // card without a word has nothing to display.
                        ActivityStack.finishActivities(KpWordActivity::class.java)
                    }
                } else {
                    // 网络下载失败，显示错误并关闭页面
                    showShortToast(this@KpWordActivity, R.string.err_and_try)
                    ActivityStack.finishActivities(KpWordActivity::class.java)
                }
            }
        }
    }

    /**
     * The order matters: the binding must exist before any view access, and repo must be assigned
     * before bindWord calls requireResource(repo).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        kpbinding = DataBindingUtil.setContentView(this, R.layout.activity_kp_word_2)
        // Both extras are forced non-null, so starting this screen without them crashes with a
        // NullPointerException.
        courseId = intent.getStringExtra("key_course_id")!!
        kpid = intent.getStringExtra("key_kp_id")!!
        repo = CourseManager.getCourseConfig().repo
        val localWord = wordProvider.getWord(this.courseId, this.kpid, targetClass)
        if (localWord == null) {
            loadWordFromNetwork()
        } else {
            bindWord(localWord)
        }
        // header
        kpbinding.headerBar.backImageResId = R.drawable.ic_arrow_in_item_left
        kpbinding.headerBar.setOnBackClickListener {
            ActivityStack.finishActivities(this::class.java)
        }

        // LiveData redelivers its last value to an observer when it becomes active again, so a
        // closed bubble is marked dismissed and posted back; otherwise the same popup and audio
        // would replay.
        BubblePopup.bubbleData.observe(this) { data ->
            if (data.isDismissed()) {
                return@observe
            }
            playWord(data.word)
            val popupView =
                BubblePopup.createWordPopup(this@KpWordActivity, data.word, 1)

            BubblePopup.showBubble(this@KpWordActivity, data.view, popupView) {
                data.setDismiss(true)
                BubblePopup.bubbleData.value = data
            }
        }
        // Both buttons open the note editor for this kpid; onResume then picks up whatever was
        // saved there.
        kpbinding.writeFirstNote.setOnClickListener {
            ActivityStack.startActivity(KpNoteEditActivity::class.java, mapOf("key_kp_id" to kpid))
        }
        kpbinding.nextButton.setOnClickListener {
            ActivityStack.startActivity(KpNoteEditActivity::class.java, mapOf("key_kp_id" to kpid))
        }
        kpbinding.closeButton.setOnClickListener {
            showDeleteDialog()
        }
    }

    /**
     * Dismisses any open delete dialog so its window does not outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
    }

    /**
     * Re-reads note and difficult state each time the screen returns, since other screens can
     * change both.
     */
    override fun onResume() {
        super.onResume()
        refreshNote()
        refreshCollectState()
    }

}
