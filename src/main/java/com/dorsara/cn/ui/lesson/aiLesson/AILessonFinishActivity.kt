package com.dorsara.cn.ui.lesson.aiLesson

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.course.model.WordItem
import app.data.state.LessonFinishState
import app.databinding.AiFinishBinding
import app.errorreport.LessonRouter
import app.lesson.adapter3.GrammarOptionAdapter
import app.lesson.script.VocabularyCard
import app.theme.ViewEffect.PressEffect
import app.data.state.ButtonState
import app.util.ActivityStack
import app.util.SoundPlayer
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.ui.common.LessonPassActivity

/**
 * The end of an AI (grammar) lesson: lists the grammar points of the lesson and goes on to the
 * lesson pass page. The LessonFinishState comes in "key_bundle" under "key_lesson_pass_static";
 * its payload holds the grammar cards.
 */
class AILessonFinishActivity : MainActivity() {

    private fun onContinueClick(state: LessonFinishState) {
        // The pass page is started before this page is closed.
        LessonRouter.startLessonPassActivity(state, LessonPassActivity.MODE_LESSON)
        ActivityStack.finishActivities(AILessonFinishActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        soundPoolManager = SoundPlayer.getInstance(this)
        soundPoolManager?.playLessonFinish()
        val state = intent.getBundleExtra("key_bundle")?.getSerializable("key_lesson_pass_static") as? LessonFinishState
        if (state == null) {
            ActivityStack.finishActivities(AILessonFinishActivity::class.java)
            return
        }
        val binding = DataBindingUtil.setContentView<AiFinishBinding>(this, R.layout.activity_ai_finish)
        binding.lifecycleOwner = this
        binding.buttonState = ButtonState(ButtonState.STATE_ENABLE, PressEffect(), R.string.btn_continue)
        @Suppress("UNCHECKED_CAST")
        val grammars = (state.payload as? List<VocabularyCard<WordItem>>) ?: emptyList()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.adapter = GrammarOptionAdapter(this, grammars)
        binding.lessonButton.setOnClickListener { onContinueClick(state) }
        binding.headerAnimation.playHeaderAnimation()
    }
}
