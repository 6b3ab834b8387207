/*
 * Shows the detail page for one vocabulary word whose id arrives in the "key_kp_id" extra.
 * onCreate asks the view model to load the word info, then its character components, and only when
 * both succeed does reloadHanzi hide the progress bar and let showElement fill the bound views on
 * the UI thread. An error, a cancel or a missing word shows a toast and finishes the activity, and
 * a missing id finishes it at once. Tapping a character tile opens a dialog that animates its
 * strokes; the dialog is kept in a field so the close button and onDestroy can dismiss it.
 */
package com.dorsara.cn.ui.belvolia.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.course.model.StrokeGraph
import app.bean.kana.Vocab
import ai.review.mission.UserSyncManager
import app.databinding.BelvoLiaWordDetailBinding
import app.lesson.download.LearnBookManager
import app.lesson.download.QueueListener
import app.lesson.viewmodel.LessonViewModel
import app.ui.belvolia.CharacterDisplayLayout
import app.ui.widget.AudioResourceHost.ViewAnimator as AudioPlayback
import app.ui.util.dpIntToPx
import app.ui.util.extractWordTexts
import app.ui.util.getScreenSize
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.setLightningIcon
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import app.ui.util.showShortToast
import app.ui.util.showToast
import app.util.ActivityStack
import app.util.CourseManager
import app.util.DeviceInfo
import app.errorreport.LanguagePunctuation
import app.errorreport.PosLabelViews
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.bean.unproguard.belvolia.BelvoLiaModel
import com.dorsara.cn.widget.CharacterView

class BelvoLiaDetailActivity : MainActivity() {

    /**
     * The content view is set on first access, so with no id in the intent the layout is never
     * inflated before goBack.
     */
    val binding: BelvoLiaWordDetailBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_char_lesson_word_detail)
    }
    val vm: LessonViewModel = LessonViewModel()

    /**
     * Does nothing when element is null; otherwise fills text, labels, audio, collect state,
     * character tiles and mastery from the one Vocab.
     */
    private fun showElement(element: Vocab?, activity: BelvoLiaDetailActivity, lang: String) {
        if (element == null) return
        // Readings joined with the Japanese comma; empty when there are no prons, and then
        // meaningText is hidden.
        val trans = element.prons.map {
            it.hiragana
        }.joinToString(separator = LanguagePunctuation.comma("ja"))
        activity.binding.apply {
            show(scrollView)
            headerBar.setOnBackClickListener {
                openHelp(activity, it)
            }
            localeText.text = element.text
            hintText.text = element.trans
            titleText.text = element.hiragana

            meaningText.text = trans
            if (trans.isEmpty()) {
                setGone(meaningText)
            }
            // The part-of-speech row is shown only when the word has at least one label, and one
            // view is added per label.
            setVisibleOrGone(exampleFlow, element.pos.isNotEmpty())
            element.pos.forEach { lab ->
                exampleFlow.addView(
                        PosLabelViews.createPosSpanView(
                                activity,
                                CourseManager.getCurrentCourseId(),
                                lab,
                                customTextColor = true
                        )
                )
            }

            wordComponent.setComponent(LearnBookManager.pairCharsWithComponents(element.text))

            wordAudio.defaultTintColor = getThemeColor(activity, R.attr.colorTextSecondary)
            wordAudio.resource = BelvoLiaModel.getPronResource(element.romaji).firstOrNull()
            wordAudio.setOnClickListener {
                playAudio(activity, it)
            }

            // The icon starts from the stored collected state, and toggleCollect redraws it after
            // each change.
            collect.setLightningIcon(LearnBookManager.isWordCollected(element.uid))
            collect.setOnClickListener {
                toggleCollect(element, activity, it)
            }
            playButton.setOnClickListener {
                openWriting(element, it)
            }


            // Tiles are square and sized so col tiles plus col - 1 gaps of 20dp fit the screen
            // width minus 40dp. If 40dp and 20dp come to 120 and 60 px on a 1080 px phone, then
            // (1080 - 120 - 120) / 3 = 280, and the added .5 rounds to the nearest pixel before
            // truncation.
            val col = if (DeviceInfo.isTablet(activity)) 4 else 3
            val px = ((getScreenSize(activity).x - dpIntToPx(40) - dpIntToPx(20) * (col - 1)) * 1.0f / col + .5f).toInt()
            // distinct() gives a repeated character a single tile.
            val strokes = activity.vm.getCharacterGraphics(
                    element.text.extractWordTexts().distinct()
            )
            setVisibleOrGone(flowLayout, strokes.isNotEmpty())
            strokes.forEachIndexed { index, char ->
                val current = index + 1
                CharacterDisplayLayout(activity).apply {
                    layoutParams = FrameLayout.LayoutParams(
                            px,
                            px
                    ).apply {
                        bottomMargin = dpIntToPx(20)
                        // The last tile of each row gets no end margin so the row fits: with col
                        // 3, tiles 1 and 2 get 20dp, tile 3 gets 0, tile 4 starts the next row
                        // with 20dp.
                        marginEnd = if (current % col != 0) {
                            dpIntToPx(20)
                        } else {
                            0
                        }
                    }
                    // Tapping a tile opens the stroke demonstration for that character.
                    bind(char) {
                        showDemonstration(it)
                    }
                }.let {
                    activity.binding.flowLayout.addView(it)
                }
            }
            // The mastery label and the collect button both appear only when an SRS record exists
            // for this word in the current course language.
            val srs = UserSyncManager().getSRS(element.uid, lang)
            setVisibleOrGone(masteryLabel, srs != null)
            setVisibleOrGone(collect, srs != null)
            srs?.let {
                masteryLabel.updateLabel(it.requireMastery(), false)
            }
        }
    }

    /**
     * Finishes every instance of this activity class through ActivityStack, so the header back
     * button leaves the page.
     */
    private fun openHelp(activity: BelvoLiaDetailActivity, view: View) {
        ActivityStack.finishActivities(activity::class.java)
    }


    private fun playAudio(activity: BelvoLiaDetailActivity, view: View) {
        with(AudioPlayback) {
            play(activity.binding.wordAudio)
        }
    }

    /**
     * Flips the stored collected state and toasts the result, then reads the state again to set
     * the icon instead of assuming the add or remove took effect.
     */
    private fun toggleCollect(element: Vocab, activity: BelvoLiaDetailActivity, view: View) {
        if (LearnBookManager.isWordCollected(element.uid)) {
            LearnBookManager.removeCollectWord(element.uid)
            showShortToast(activity, R.string.vocab_removed, true)
        } else {
            LearnBookManager.addCollectWord2(element.uid)
            showShortToast(activity, R.string.vocab_added, true)
        }
        activity.binding.collect.setLightningIcon(LearnBookManager.isWordCollected(element.uid))
    }


    /**
     * Passes the word id under the same extra key this activity reads.
     */
    private fun openWriting(element: Vocab, view: View) {
        ActivityStack.startActivityWithParams(
                CharWritingActivity::class.java,
                mapOf(
                        "key_kp_id" to element.uid
                )
        )
    }

    /**
     * Resetting the stroke index first makes the demonstration start again from the first stroke.
     */
    private fun replayCharacter(characterView: CharacterView?, clickedView: View) {
        characterView?.resetStrokeIndex()
        characterView?.demonstrateStrokes()
    }

    private fun dismissDialog(activity: BelvoLiaDetailActivity, view: View) {
        activity.dialog?.dismiss()
    }

    fun goBack() {
        ActivityStack.finishActivities(
                BelvoLiaDetailActivity::class.java
        )
    }

    /**
     * Holds only the most recently opened demonstration dialog; each tile tap replaces it.
     */
    private var dialog: Dialog? = null

    fun showDemonstration(
            mGraphicDatum: StrokeGraph
    ) {
        // A new dialog is built on every call.
        dialog = Dialog(this, R.style.CheckDialog)
        dialog?.setContentView(R.layout.dialog_character_demonstration)
        val layoutParam = dialog?.window?.attributes
        if (layoutParam != null) {
            // Width is the full screen width read at the moment the dialog opens.
            layoutParam.width = getScreenSize(this).x
            // The dialog fills the screen height.
            layoutParam.height = WindowManager.LayoutParams.MATCH_PARENT
            dialog?.window?.attributes = layoutParam
        }
        // Touches outside do not dismiss it; the close button dismisses it.
        dialog?.setCanceledOnTouchOutside(false)


        val view = dialog?.findViewById<CharacterView>(R.id.character_view)?.also {
            it.setGraphDatum(mGraphicDatum)
            // The listener is set before loadCanvasPage so the finished-page callback has a
            // handler when the page loads. Once loaded, all tracks are drawn, handwriting is
            // turned off and the demonstration plays; when it ends the stroke index is reset so
            // the play button can replay it.
            it.setPageListener(object : CharacterView.PageListener {
                override fun onPageFinished2(view: WebView?, url: String?) {
                    it.drawAllTracks()
                    it.enableHandwriting(false)
                    it.demonstrateStrokes()
                }

                override fun onDemonstrateFinished(view: CharacterView?) {
                    it.resetStrokeIndex()
                }

            })
            it.loadCanvasPage()
        }

        dialog?.findViewById<View>(R.id.play_btn)?.setOnClickListener {
            replayCharacter(view, it)
        }

        dialog?.findViewById<View>(R.id.close_btn)?.setOnClickListener {
            dismissDialog(this@BelvoLiaDetailActivity, it)
        }

        // A dialog shown for a finishing activity can fail because its window is going away.
        if (!isFinishing) {
            dialog?.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val kpId = intent.getStringExtra("key_kp_id")
        val currentLang = CourseManager.getCurrentCourseId()
        var hanzi: Vocab? = null
        // Without an id there is nothing to load, so the page closes.
        if (kpId != null) {
            // Consumes clicks on the loading indicator
            binding.progressBar.setOnClickListener { }
            vm.loadWordInfo(listOf(kpId), currentLang, object : QueueListener {
                override fun onFinish() {
                    // Both load steps call unActionProcess from onFinish, which shows the progress
                    // bar.
                    unActionProcess()
                }

                override fun onError(code: Int, message: String?) {
                    showErrorAndExit()
                }

                override fun onSuccess(message: String?) {
                    // The word is read from LearnBookManager only after the info load reports
                    // success; the component load runs only for a word that was found.
                    hanzi = LearnBookManager.getCharWord(kpId, currentLang)
                    hanzi?.let { element ->
                        vm.loadCharacterComponents(listOf(element), currentLang, object : QueueListener {
                            override fun onFinish() {
                                unActionProcess()
                            }

                            override fun onError(code: Int, message: String?) {
                                showErrorAndExit()
                            }

                            override fun onSuccess(message: String?) {
                                // reloadHanzi changes views, so it is posted to the UI thread.
                                runOnUiThread {
                                    reloadHanzi(this@BelvoLiaDetailActivity, hanzi, currentLang)
                                }
                            }

                            override fun onCancel() {
                                showErrorAndExit()
                            }
                        })
                    }
                    // A word that is still missing after a successful load is treated like an
                    // error.
                    if (hanzi == null) {
                        showErrorAndExit()
                    }
                }

                override fun onCancel() {
                    showErrorAndExit()
                }
            })
        } else {
            goBack()
        }
    }

    /**
     * Posted to the UI thread because the load callbacks call it.
     */
    private fun unActionProcess() = runOnUiThread {
        show(binding.progressBar)
    }

    /**
     * Shows the toast and finishes the page on the UI thread, whatever thread the failing callback
     * ran on.
     */
    private fun showErrorAndExit() = runOnUiThread {
        showToast(R.string.err_and_try)
        goBack()
    }


    private fun reloadHanzi(activity: BelvoLiaDetailActivity, element: Vocab?, lang: String) {
        // The progress bar is hidden before the views are filled, so the content shows only after
        // both loads succeed.
        setGone(binding.progressBar)
        showElement(element, activity, lang)

    }


    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any open demonstration dialog so it is not left attached to the destroyed
        // activity.
        dialog?.dismiss()
    }

}
