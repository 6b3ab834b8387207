package com.dorsara.cn.ui.topic

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.badge2.LetterWritingRepository
import app.databinding.PrivaDorWriteSelfExamBinding
import app.datasync.UserSettings
import app.korean.hangul.HangulData
import app.util.ActivityStack
import app.util.CourseManager
import app.util.KanaStudyPlanner
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R

/**
 * The setup of the Korean letter writing test: one card for the vowels, one for the consonants,
 * each showing how many of its letters have been written right; a tap starts the test of that group
 * with the least practised letters first. The Korean twin of FiftyToneWriteExamSettingActivity.
 */
class PrivaDorWriteExamSettingActivity : MainActivity() {

    private var binding: PrivaDorWriteSelfExamBinding? = null
    private val cid = CourseManager.getCurrentCourseId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ko_letter_write_self_exam)
        binding?.apply {
            headerBar.setTitle(getString(R.string.alphabet_write))
            headerBar.setOnBackClickListener { ActivityStack.finishActivities(PrivaDorWriteExamSettingActivity::class.java) }
            leftWritingCard.clickCB = { startWritingExam(true) }
            rightWritingCard.clickCB = { startWritingExam(false) }
        }
    }

    /**
     * Starts the writing test of the vowels or the consonants with as many letters as the exam size
     * set for the kana test.
     */
    fun startWritingExam(isVowel: Boolean) {
        val letters = KanaStudyPlanner.getPracticeOrder(isVowel).take(UserSettings.instance.kanaExamNum)
        ActivityStack.startActivityWithParams(
            PrivaDorWriteActivity::class.java,
            mapOf("intent_payload" to letters.joinToString(","))
        )
    }

    /**
     * A letter counts as learnt once it has been written right at least once.
     */
    private fun refreshProgress() {
        val scores = LetterWritingRepository().getAllPrivaDor(cid).associate { it.text to it.score }
        binding?.apply {
            val vowels = HangulData.getFilteredLetters(cid, true)
            leftWritingCard.bindKoMode(true, vowels.count { (scores[it.text] ?: 0) > 0 }, vowels.size)
            leftWritingCard.setKoDisable(false)
            val consonants = HangulData.getFilteredLetters(cid, false)
            rightWritingCard.bindKoMode(false, consonants.count { (scores[it.text] ?: 0) > 0 }, consonants.size)
            rightWritingCard.setKoDisable(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so a test just taken shows in the progress.
        refreshProgress()
    }
}
