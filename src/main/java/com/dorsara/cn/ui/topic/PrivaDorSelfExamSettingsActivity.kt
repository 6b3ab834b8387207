/*
 * Lets the learner choose vowels or consonants and previews that set's letters. It then shows the
 * set as a shuffled run of card dialogs. Each dialog's dismiss listener opens the card at the next
 * index, so the run is a chain of callbacks that stops once the index passes the end of cards or
 * the activity is finishing. vowelMode is shared between selectMode and startTest. cardDialog
 * holds the card now shown so onDestroy can unhook and close it.
 */
package com.dorsara.cn.ui.topic

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.data.state.ButtonState
import app.databinding.Activity40toneSelfExamBinding
import app.kana.model.Letter
import app.korean.hangul.HangulData
import app.ui.dialog.FortyToneDialog
import app.ui.util.createTextView
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setOnClickBlock
import app.ui.util.show
import app.ui.util.shuffledCopy
import app.util.ActivityStack
import app.util.AudioPlayerRegistry
import app.util.CourseManager
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.widget.language.ko.letter.KoNmonicsGallery

/**
 * The Korean letter self-test: the learner picks the vowels or the consonants, then goes through
 * their cards in random order, each card showing the letter, then its sound and mnemonic on a tap; closing
 * a card opens the next. The Korean twin of FiftyToneSelfExamSettingsActivity.
 */
class PrivaDorSelfExamSettingsActivity : MainActivity() {

    private var binding: Activity40toneSelfExamBinding? = null
    private val cid = CourseManager.getCurrentCourseId()
    /**
     * Starts as vowels, the same mode onCreate selects.
     */
    private var vowelMode = true
    private var cards: List<Letter> = emptyList()
    /**
     * Only the newest card is held. Each dismiss replaces it with the next one.
     */
    private var cardDialog: FortyToneDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<Activity40toneSelfExamBinding>(this, R.layout.activity_40tone_self_exam)
        this.binding = binding
        binding.headerBar.setTitle(getString(R.string.alphabet_test))
        binding.headerBar.setOnBackClickListener { ActivityStack.finishActivities(PrivaDorSelfExamSettingsActivity::class.java) }
        binding.titleText.setText(R.string.alphabet_test)
        // Each row's tag holds its Boolean mode, which selectMode compares to color the chosen
        // row.
        listOf(true to R.string.ko_vowels, false to R.string.ko_consonants).forEach { (vowels, title) ->
            binding.linearLayout.addView(createTextView(this).apply {
                setText(title)
                textSize = 18f
                setPadding(dpIntToPx(20), dpIntToPx(15), dpIntToPx(20), dpIntToPx(15))
                tag = vowels
                setOnClickListener { selectMode(vowels) }
            })
        }
        binding.lessonButton.setState(ButtonState(ButtonState.STATE_ENABLE, textResId = R.string.btn_continue))
        binding.lessonButton.setOnClickBlock { startTest() }
        selectMode(true)
    }

    private fun selectMode(vowels: Boolean) {
        vowelMode = vowels
        val binding = binding ?: return
        // Children that are not TextViews are skipped. The row whose tag equals the chosen mode
        // gets the primary color and the other gets the secondary one.
        for (i in 0 until binding.linearLayout.childCount) {
            val row = binding.linearLayout.getChildAt(i) as? android.widget.TextView ?: continue
            row.setTextColor(getThemeColor(if (row.tag == vowels) R.attr.colorThemePrimary else R.attr.colorTextSecondary))
        }
        // The preview is the letters' text joined by spaces.
        binding.subtitleText.text = HangulData.getFilteredLetters(cid, vowels).joinToString(" ") { it.text }
    }

    private fun startTest() {
        // A fresh shuffle on every press of continue restarts the run at the first card.
        cards = HangulData.getFilteredLetters(cid, vowelMode).shuffledCopy()
        showCard(0)
    }

    private fun showCard(index: Int) {
        // An index past the last card ends the run without a message.
        val letter = cards.getOrNull(index) ?: return
        if (isFinishing) return
        cardDialog = FortyToneDialog.FortyToneBuilder(this, CourseManager.getCourseConfig(cid).repo, letter).create(false).apply {
            // As the kana flash cards: the letter first; its romanization, sound and memory aid on a tap of "Tap to reveal".
            AudioPlayerRegistry.pauseOthers(null)
            // The close_button view is kept as speaker. It is hidden with the title until the
            // reveal.
            val speaker = findViewById<View>(R.id.close_button)
            val pager = findViewById<KoNmonicsGallery>(R.id.nmonics_gallery).binding.pager
            val answer = listOf<View>(findViewById(R.id.title_text), speaker)
            answer.forEach { it.setGone() }
            pager.setInvisible()
            findViewById<ViewGroup>(R.id.frame_container).addView(createTextView(context).apply {
                setText(R.string.flashcards_reveal)
                textSize = 18f
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                typeface = Typeface.DEFAULT_BOLD
                background = GradientDrawable().apply { cornerRadius = dpIntToPx(12).toFloat(); setColor(getColorCompat(R.color.colorThemePrimary_white)) }
                setPadding(dpIntToPx(16), dpIntToPx(16), dpIntToPx(16), dpIntToPx(16))
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply { setMargins(dpIntToPx(24), dpIntToPx(8), dpIntToPx(24), dpIntToPx(8)) }
                // The reveal hides itself, shows the title, close view and pager, then simulates a
                // tap on the view held as speaker.
                setOnClickListener { v -> v.setGone(); (answer + pager).forEach { it.show() }; speaker.performClick() }
            })
            // Closing the card, whichever way, opens the next index.
            setOnDismissListener { showCard(index + 1) }
            show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed first, so this dismiss does not chain to another card.
        cardDialog?.setOnDismissListener(null)
        cardDialog?.dismiss()
    }
}
