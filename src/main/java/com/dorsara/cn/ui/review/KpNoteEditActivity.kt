/*
 * Lets the user write or edit a personal note attached to one knowledge point, identified by the
 * "key_kp_id" intent extra. onCreate looks up the word in one of two sources, chosen by the
 * "is_hsk_reading" flag: the HSK reading repository on the base course, or the current course. It
 * shows the word's details, loads any saved note into the editor and wires the save and back
 * actions. The loaded note is the baseline for deciding whether the save button is enabled and
 * whether leaving needs a confirmation dialog. Saving writes to the note repository that matches
 * the same flag.
 */
package com.dorsara.cn.ui.review

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import app.course.model.WordItem
import app.model.content.ConvertibleItem
import app.badge2.HskDataRepository
import app.data.db.entity.KpNote
import ai.review.mission.UserDataRepository
import app.kp.repository.KpRepository
import app.reading.repository.HskReadingRepository
import app.databinding.KpNoteEditBinding
import app.ui.util.getColorCompat
import app.ui.util.getDisplayPair
import app.ui.util.getPos2
import app.ui.util.getText2
import app.ui.util.getTranslation
import app.ui.util.setTextEnabledState
import app.ui.util.setVisibleOrGone
import app.util.ActivityNavigator
import app.util.CourseManager
import app.errorreport.PosLabelViews
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R

class KpNoteEditActivity: MainActivity() {
    var isFromHskReading = false
    /**
     * True while the expandable details section is collapsed; onExpandClick flips it and rotates
     * the arrow to match.
     */
    var hide = true
    /**
     * Kept as a field so the dialog's button handlers and onDestroy can dismiss it.
     */
    var closeDialog: AlertDialog? = null
    /**
     * Starts as the current course; onCreate replaces it with the base course id on the HSK
     * reading path.
     */
    private var dictName: String = CourseManager.getCurrentCourseId()
    private val dictClass: Class<out WordItem> = CourseManager.getLanguageLessonClass()
    private var kpId = ""
    /**
     * The saved note read in onCreate, or null when none exists; its content is the baseline for
     * change detection.
     */
    private var kpNote: KpNote?= null

    private var currentWord: ConvertibleItem? = null

    private var kpNoteRepository = UserDataRepository()
    private var hskNoteRepository = HskDataRepository()


    lateinit var binding: KpNoteEditBinding

    /**
     * Enables saving only for non-empty trimmed text that differs from the stored note; e.g.
     * stored "abc" and typed "abc " trims to "abc" and stays disabled, and clearing the field also
     * disables it.
     */
    private fun updateSaveButton() {
        val content = kpNote?.content ?: ""
        val editText = binding.contentLayout.text.toString().trim()
        binding.saveBtn.setTextEnabledState(editText != content && editText.isNotEmpty())
    }

    /**
     * Shows the section when hide becomes false, and turns the arrow 180 degrees while it is
     * expanded.
     */
    private fun onExpandClick(view: View) {
        hide = !hide
        binding.expandLayout.setVisibleOrGone(!hide)

        binding.imageView.rotation = if(hide) 0f else 180f
    }
    private fun onBackClick(view: View) {
        showExitConfirm()
    }
    /**
     * The note is written before finishing, because saveNote reads the text from the view.
     */
    private fun onSaveClick(view: View) {
        saveNote()
        ActivityNavigator.finishActivities(KpNoteEditActivity::class.java)
    }
    private fun onHskSaveClick(view: View) {
        saveNote()
        ActivityNavigator.finishActivities(KpNoteEditActivity::class.java)
    }

    /**
     * Uses the same changed-and-non-empty test as updateSaveButton. If the text is unchanged or
     * empty, the screen closes without asking, so blank edits are dropped silently.
     */
    private fun showExitConfirm() {
        val content = kpNote?.content ?: ""
        val editText = binding.contentLayout.text.toString().trim()
        if (editText != content && editText.isNotEmpty()) {
            val closeDialogBuilder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogCustom))
            closeDialogBuilder.setTitle(R.string.attention_savememo)
                .setPositiveButton(R.string.save, this::onExitSaveConfirmed)
                .setNegativeButton(R.string.abandon, this::onExitDiscardConfirmed)
            closeDialog = closeDialogBuilder.create()
            // The dialog is not shown on an activity that is already finishing.
            if (!isFinishing) {
                closeDialog?.show()
                // Button colours are applied after show(), when the buttons can be fetched; the ?.
                // calls skip any that are missing.
                closeDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(getColorCompat(this, R.color.colorThemePrimary_white))
                closeDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(getColorCompat(this, R.color.colorThemePrimary_white))
            }
        } else {
            ActivityNavigator.finishActivities(KpNoteEditActivity::class.java)
        }
    }

    private fun onExitSaveConfirmed(di: DialogInterface, i: Int) {
        closeDialog?.dismiss()
        saveNote()
        ActivityNavigator.finishActivities(KpNoteEditActivity::class.java)
    }

    private fun onExitDiscardConfirmed(di: DialogInterface, i: Int) {
        closeDialog?.dismiss()
        ActivityNavigator.finishActivities(KpNoteEditActivity::class.java)
    }

    /**
     * Saves the trimmed text under kpId. It does not check for empty text itself; its callers only
     * reach it after the non-empty check, or through the save button, which stays disabled for
     * empty text.
     */
    private fun saveNote() {
        val text = binding.contentLayout.text.toString().trim()
        if (isFromHskReading) {
            hskNoteRepository.insertKpNote(kpid = kpId, content = text)
        } else {
            kpNoteRepository.insertKpNote(kpid = kpId, content = text)
        }
    }

    /**
     * The system back action goes through the same confirmation path as the header's back button.
     */
    override fun onBackPressed() {
        showExitConfirm()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@KpNoteEditActivity, R.layout.activity_kp_note_edit)
        binding.imageContainer.setOnClickListener(this::onExpandClick)
        binding.header.setTitle(getString(R.string.write_memo))
        binding.header.setOnBackClickListener(::onBackClick)

        // The "key_kp_id" extra is required; without it the !! throws and onCreate fails.
        kpId = intent.getStringExtra("key_kp_id")!!
        isFromHskReading = intent.getBooleanExtra("is_hsk_reading", false)

        // HSK 阅读笔记入口：使用默认词库查询词条
        if (isFromHskReading) {
            // This lookup uses the base course rather than the current one, and later save and
            // load calls use hskNoteRepository.
            dictName = CourseManager.getBaseCourseId()
            val word = HskReadingRepository().getWord(dictName, kpId)
            if (word != null) {
                currentWord = word
                binding.hintText.text = word.getText2()
                val wordTextAndPronunciation = word.getDisplayPair()
                binding.wordInfo.setTexts(wordTextAndPronunciation.first, wordTextAndPronunciation.second)
                binding.saveText.text = word.getTranslation()
                for (pos in word.getPos2()) {
                    val wgt = PosLabelViews.createPosSpanView(this, CourseManager.getCurrentCourseId(), pos, customTextColor = true)
                    binding.tagFlow.addView(wgt)
                }
                // 从笔记库读取已存在的笔记
                kpNote = hskNoteRepository.getKpNote(kpid = kpId)?.let { KpNote(it.langPair, it.kpId, it.content, it.createAt) }
                if (kpNote != null) {
                    // Putting the selection at the text's length places the cursor after the
                    // existing note.
                    binding.contentLayout.setText(kpNote!!.content)
                    binding.contentLayout.setSelection(kpNote!!.content.length)
                }
                // Rechecks the save button after every edit; only afterTextChanged does any work.
                binding.contentLayout.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                    }
                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(editable: Editable?) {
                        updateSaveButton()
                    }

                })
                binding.contentLayout.requestFocus()
                binding.saveBtn.setOnClickListener(this::onHskSaveClick)
                // Sets the initial button state to match the loaded note, because setText ran
                // before the watcher was attached.
                updateSaveButton()
            }
        } else {
            // This path uses the current course id and lesson class. If the word is not found, the
            // fields stay empty and the save button gets no listener.
            val word = KpRepository().getWord(dictName, kpId, dictClass)
            if (word != null) {
                currentWord = word
                binding.hintText.text = word.getText2()
                val wordTextAndPronunciation = word.getDisplayPair()
                binding.wordInfo.setTexts(wordTextAndPronunciation.first, wordTextAndPronunciation.second)
                binding.saveText.text = word.getTranslation()
                for (pos in word.getPos2()) {
                    val wgt = PosLabelViews.createPosSpanView(this, dictName, pos, customTextColor = true)
                    binding.tagFlow.addView(wgt)
                }

                kpNote = kpNoteRepository.getKpNote(kpid = kpId)
                if (kpNote != null) {
                    binding.contentLayout.setText(kpNote!!.content)
                    binding.contentLayout.setSelection(kpNote!!.content.length)
                }
                binding.contentLayout.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(editable: Editable?) {
                        updateSaveButton()
                    }

                })
                binding.contentLayout.requestFocus()
                binding.saveBtn.setOnClickListener(this::onSaveClick)
                updateSaveButton()
            }
        }
    }
    /**
     * Dismissing here closes any exit dialog that is still open when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        closeDialog?.dismiss()
    }
}
