/*
 * Screen shown when a lesson ends: it plays the finish sound, reads the LessonFinishState from the
 * intent, lists the kana in its payload, and on Continue opens the lesson pass screen and closes
 * itself.
 */
package com.dorsara.cn.ui.lesson.talraRia

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.data.state.ButtonState
import app.data.state.LessonFinishState
import app.databinding.TalrariaFinishBinding
import app.lesson.kana.KanaAdapter
import app.ui.util.dpIntToPx
import app.ui.util.getStatusBarHeight
import app.util.ActivityStack
import app.util.CourseManager
import app.util.SoundPlayer
import app.errorreport.LessonRouter
import app.ui.decor.FooterDecoration
import app.ui.decor.HeaderDecoration
import app.ui.decor.SpacingDecoration
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import app.kana.lesson.Kana
import com.dorsara.cn.ui.common.LessonPassActivity

class TalraRiaFinishActivity : MainActivity() {

    private fun onContinueClick(state:LessonFinishState, view : View) {
            // Starts the pass screen in lesson mode first, then asks ActivityStack to finish
            // activities of this class.
            LessonRouter.startLessonPassActivity(state, LessonPassActivity.MODE_LESSON)
        ActivityStack.finishActivities(TalraRiaFinishActivity::class.java)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        soundPoolManager = SoundPlayer.getInstance(this)
        soundPoolManager?.playLessonFinish()
        setLightStatusBar(false)
        // The intent must carry a bundle under key_bundle holding a LessonFinishState; a missing
        // bundle throws NullPointerException here, and a wrong type throws ClassCastException on
        // the next line.
        val bundle = intent.getBundleExtra("key_bundle")!!
        val state = bundle.getSerializable("key_lesson_pass_static") as LessonFinishState
        val binding = DataBindingUtil.setContentView<TalrariaFinishBinding>(this, R.layout.activity_talraria_finish)
        binding.topGuideline.setGuidelineBegin(getStatusBarHeight(this))
        binding.buttonState = ButtonState(ButtonState.STATE_ENABLE,
            textResId = R.string.btn_continue)
        val finishAdapter = KanaAdapter(CourseManager.getCourseConfig().repo)
        val payload = state.payload
        if (payload != null) {
            try {
                // Because of type erasure, the cast checks only that the payload is a Set; a
                // non-Set throws and is swallowed, leaving the list empty, as a null payload also
                // does.
                finishAdapter.setData((payload as Set<Kana>).toList())
            } catch (e: Exception) {
            }
        }
        binding.adapter = finishAdapter
        binding.continueButton.setOnClickListener { view ->
           onContinueClick(state, view)
        }
        // Adds a 20 dp header, a 10 dp footer and 20 dp spacing, each converted to pixels.
        binding.kanaList.addItemDecoration(HeaderDecoration(dpIntToPx(20)))
        binding.kanaList.addItemDecoration(FooterDecoration(dpIntToPx(10)))
        binding.kanaList.addItemDecoration(SpacingDecoration(dpIntToPx(20)))

    }
}
