/*
 * Shows the lesson-finish screen. It plays the finish sound, reads the LessonFinishState from the
 * intent, and lists its letters in a spaced grid below the status bar. The Continue button hands
 * the same state on to the pass page.
 */
package com.dorsara.cn.ui.lesson.privaDor

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.data.state.ButtonState
import app.data.state.LessonFinishState
import app.databinding.PrivadorFinishBinding
import app.errorreport.LessonRouter
import app.kana.lesson.view.LetterFinishAdapter
import app.kana.model.Letter
import app.ui.decor.SpacingDecoration
import app.ui.util.dpIntToPx
import app.ui.util.getStatusBarHeight
import app.util.ActivityStack
import app.util.CourseManager
import app.util.SoundPlayer
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.ui.common.LessonPassActivity

/**
 * The Korean letter lesson's finish, as TalraRiaFinishActivity is the kana lesson's: the letters learned (the
 * lesson's LessonFinishState payload, in "key_bundle"), each with its picture or strokes; Continue goes on to the
 * pass page.
 */
class PrivaDorFinishActivity : MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        soundPoolManager = SoundPlayer.getInstance(this)
        soundPoolManager?.playLessonFinish()
        // The bundle must be present, or the !! throws. The stored value must be a
        // LessonFinishState, or the cast throws.
        val state = intent.getBundleExtra("key_bundle")!!.getSerializable("key_lesson_pass_static") as LessonFinishState
        val binding = DataBindingUtil.setContentView<PrivadorFinishBinding>(this, R.layout.activity_privador_finish)
        // The guideline starts at the status bar height, so the content begins below the status
        // bar.
        binding.guideline.setGuidelineBegin(getStatusBarHeight(this))
        binding.buttonState = ButtonState(ButtonState.STATE_ENABLE, textResId = R.string.btn_continue)
        @Suppress("UNCHECKED_CAST")
        binding.adapter = LetterFinishAdapter(CourseManager.getCourseConfig().repo).apply {
            // A payload that is not a Set gives an empty list. Otherwise the list follows the
            // set's iteration order.
            setData((state.payload as? Set<Letter>).orEmpty().toList())
        }
        binding.recyclerView.addItemDecoration(SpacingDecoration(dpIntToPx(20)))
        binding.lessonButton.setOnClickListener {
            // The pass page is started first, and only then is this activity's class finished
            // through ActivityStack.
            LessonRouter.startLessonPassActivity(state, LessonPassActivity.MODE_LESSON)
            ActivityStack.finishActivities(PrivaDorFinishActivity::class.java)
        }
    }
}
