/*
 * Sets up the kana writing-exam setup screen: one card per script, with progress bars and a
 * question-count picker. The counts and progress come from KanaViewModel LiveData observed in
 * onCreate and refreshed on every onResume. Tapping a card builds a shuffled study list from the
 * saved count and opens KanaWritingActivity with it.
 */
package com.dorsara.cn.ui.topic

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.datasync.UserSettings
import app.kana.stats.KanaViewModel
import app.databinding.FiftyToneWriteSelfExamBinding
import app.ui.util.setVisibleOrGone
import app.ui.util.shuffledCopy
import app.ui.widget.KanaExamNumPopup
import app.util.ActivityStack
import app.util.KanaStudyPlanner
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.widget.HeaderBar

class FiftyToneWriteExamSettingActivity : MainActivity() {

    private var binding: FiftyToneWriteSelfExamBinding? = null
    private val viewModelDelegate = viewModels<KanaViewModel>()
    private val viewModel by viewModelDelegate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding stays null until this call, so the update helpers, which all go through
        // binding?.apply, do nothing before it runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fifty_tone_write_self_exam)
        binding?.apply {
            header.setTitle(getString(R.string.alphabet_write))
            header.setOnBackClickListener { ActivityStack.finishActivities(this@FiftyToneWriteExamSettingActivity::class.java) }
            submitText.text = UserSettings.instance.kanaExamNum.toString()
            // The first card gets true and the second false, the same flags each passes to
            // startWritingExam; the second starts at 0 of 0 until katakana stats arrive.
            cardFirst.bindKanaMode(
                true, 0, 100
            )
            cardSecond.bindKanaMode(
                false, 0, 0
            )
            cardFirst.clickCB = {
                startWritingExam(true)
            }
            cardSecond.clickCB = {
                startWritingExam(false)
            }

            selectBtn.setOnClickListener {
                val popup = KanaExamNumPopup(this@FiftyToneWriteExamSettingActivity) {
                    // The popup runs this callback after a choice, so the label is re-read from
                    // UserSettings rather than taken from the popup.
                    submitText.text = UserSettings.instance.kanaExamNum.toString()
                }
                popup.showAtAnchor(selectBtn)
            }
            viewModel.disableState.observe(this@FiftyToneWriteExamSettingActivity) {
                // The hint is visible only while disableState is false.
                updateHintVisibility(it)
            }
            viewModel.kataValue.observe(this@FiftyToneWriteExamSettingActivity) {
                updateKataProgress(it)
            }
            viewModel.hiraValue.observe(this@FiftyToneWriteExamSettingActivity) {
                updateHiraProgress(it)
            }
        }
    }

    private fun updateHiraProgress(it: KanaViewModel.LetterStats) {
        binding?.apply {
            // With no stats yet, the bar shows 0 of 100 so its maximum is never zero; otherwise
            // the maximum is ten times hiraTotal, e.g. 5 letters give 50.
            if (it.total == 0) {
                cardFirst.updateProgress(0, 100)
            } else cardFirst.updateProgress(
                it.score, viewModel.hiraTotal * 10
            )
        }
    }

    private fun updateKataProgress(it: KanaViewModel.LetterStats) {
        binding?.apply {
            if (it.total == 0) {
                cardSecond.updateProgress(0, 100)
            } else cardSecond.updateProgress(
                it.score, viewModel.kataTotal * 10
            )
            // Only the katakana card is enabled or disabled from the stats.
            cardSecond.setDisable(it.disable)
        }
    }

    private fun updateHintVisibility(it: Boolean) {
        binding?.apply {
            hint.setVisibleOrGone(!it)
        }
    }

    fun startWritingExam(isHira: Boolean) {
        val num = UserSettings.instance.kanaExamNum
        // The list is joined with commas below, so its items' text must not itself contain commas.
        val list = KanaStudyPlanner.getStudyList(isHira, num)
        val newList = list.shuffledCopy()

        val paramsMap = mapOf(
            "intent_payload" to newList.joinToString(","),
            "key_fifty_tone_display" to isHira
        )
        ActivityStack.startActivityWithParams(KanaWritingActivity::class.java, paramsMap)
    }

    override fun onResume() {
        super.onResume()
        // reset runs before refreshStats on every resume, so progress is reloaded each time the
        // screen returns, such as after an exam.
        viewModel.reset()
        viewModel.refreshStats()
    }

}
