package com.dorsara.cn.ui.screenwidget

import android.os.Bundle
import android.view.KeyEvent
import androidx.databinding.DataBindingUtil
import app.data.state.LessonFinishState
import app.databinding.WidgetPitchBinding
import app.errorreport.LessonRouter
import app.ui.util.setOnClickBlock
import app.util.ActivityStack
import app.util.StreakWidgetHelper
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R

/**
 * Page of the after-lesson jump chain that offers the home-screen streak widget. It is queued by
 * LessonFinishState.prepareJumpPages when StreakWidgetHelper.shouldShowPrompt allows it; opening
 * it records today as a day the prompt was shown.
 */
class WidgetPitchActivity : MainActivity() {

    private var lessonState: LessonFinishState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<WidgetPitchBinding>(
            this,
            R.layout.activity_widget_pitch
        )
        lessonState = try {
            intent.getBundleExtra("key_bundle")?.getSerializable("key_lesson_pass_static") as LessonFinishState?
        } catch (e: Exception) {
            null
        }
        StreakWidgetHelper.recordShownDate()

        binding.image.setImageResource(R.drawable.widget_finish_1)
        binding.titleText.setText(R.string.widget_pitch_title)
        binding.subtitleText.setText(R.string.widget_pitch_subtitle)
        binding.headerBar.setOnBackClickListener { continueChain() }
        binding.firstButton.setText(R.string.widget_pitch_add)
        binding.firstButton.setOnClickBlock {
            StreakWidgetHelper.requestPinWidget(this)
            continueChain()
        }
        binding.secondButton.setText(R.string.btn_cancel)
        binding.secondButton.setOnClickBlock { continueChain() }
    }

    private fun continueChain() {
        lessonState?.let { LessonRouter.startJumpChain(it) }
        ActivityStack.finishActivities(this::class.java)
    }

    /**
     * Like the other pages of the chain, back does not leave it; the buttons do.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
