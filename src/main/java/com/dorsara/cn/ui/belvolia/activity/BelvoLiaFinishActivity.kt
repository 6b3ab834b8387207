/*
 * Shows the end-of-lesson screen. It plays a finish sound, reads the lesson result from the
 * launching intent, and fills one list with either the learned characters or the learned
 * components, depending on the lesson mode. Continue passes the same result to LessonRouter and
 * then closes this screen. The back key is swallowed, so Continue is the only way out.
 */
package com.dorsara.cn.ui.belvolia.activity

import android.media.AudioManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import app.data.state.ButtonState
import app.data.state.LessonFinishState
import app.bean.kana.Component
import app.ui.util.dpIntToPx
import app.ui.util.getStatusBarHeight
import app.db.helper.CharacterGraphicLoader
import app.databinding.ActivityBelvoLiaFinishBinding
import app.lesson.download.LearnBookManager
import app.lesson.adapter.CharacterAdapter
import app.lesson.adapter.KanjiComponentAdapter
import app.util.ActivityStack
import app.util.SoundPlayer
import app.errorreport.LessonRouter
import app.ui.decor.FooterDecoration
import app.ui.decor.HeaderDecoration
import app.ui.decor.SpacingDecoration

class BelvoLiaFinishActivity : MainActivity() {

    /**
     * The layout is inflated and set as content only when binding is first read, which happens in
     * onCreate after super.onCreate.
     */
    private val bindingLazy = lazy {
        DataBindingUtil.setContentView<ActivityBelvoLiaFinishBinding>(
            this,
            R.layout.activity_char_lesson_finish
        )
    }

    private val binding by bindingLazy


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        volumeControlStream = AudioManager.STREAM_MUSIC
        soundPoolManager = SoundPlayer.getInstance(this)
        soundPoolManager?.playLessonFinish()

        setLightStatusBar(false)
        // Both extras must be present: a missing "key_bundle" throws at the !!, and a null or
        // differently typed result throws at the cast.
        val pass = intent.getBundleExtra("key_bundle")!!.getSerializable("key_lesson_pass_static") as LessonFinishState
        // Falls back to 303 when absent, and only 302 picks the character branch below, so 303 and
        // any other value show components.
        val lessonMode = intent.getBundleExtra("key_bundle")!!.getInt("key_lesson_mode", 303)

        // Pushes the content down by the status bar's height in pixels so it starts below the bar.
        binding.guideline.setGuidelineBegin(getStatusBarHeight(this))

        binding.buttonState = ButtonState(state = ButtonState.STATE_ENABLE, textResId = R.string.btn_continue)


        binding.resultList.layoutManager = LinearLayoutManager(this)
        binding.resultList.addItemDecoration(FooterDecoration(dpIntToPx(85)))
        binding.resultList.addItemDecoration(HeaderDecoration(dpIntToPx(25), true))
        binding.resultList.addItemDecoration(SpacingDecoration(dpIntToPx(20), true, false))

        binding.startButton.setOnClickListener {
            onContinueClick(pass, it)
        }



        if (lessonMode == 302) {
            binding.scoreText.setText(R.string.stroke_learned)
            val adapter = CharacterAdapter()
            // A null payload becomes an empty list, and an empty list leaves the list blank with
            // no error.
            val items = (pass.payload as List<CharacterAdapter.CharacterText>?) ?: emptyList()
            adapter.updateItems(items.mapNotNull {
                // Characters whose graphic cannot be loaded are dropped by mapNotNull, so the list
                // can hold fewer rows than the payload.
                val graphic = CharacterGraphicLoader().getCharacterGraphic(it.datumText, LearnBookManager.getCharCode(it.datumText))
                if (graphic != null) {
                    CharacterAdapter.CharacterItem(
                        graphic,
                        it.info
                    )
                } else {
                    null
                }
            })
            binding.resultList.adapter = adapter
        } else {
            binding.scoreText.setText(R.string.components_learned)
            val adapter = KanjiComponentAdapter(this)
            val items = (pass.payload as List<Component>?) ?: emptyList()
            adapter.data = items
            binding.resultList.adapter = adapter
        }

    }


    companion object {
        private fun onContinueClick(pass: LessonFinishState, view: View) {
            LessonRouter.startLessonPassActivity(pass)
            // Runs only after the next screen has been started, so ActivityStack closes this
            // screen without leaving a gap.
            ActivityStack.finishActivities(BelvoLiaFinishActivity::class.java)
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when(keyCode) {
            // Returning true marks the key as handled, which keeps the activity open; the return
            // exits onKeyDown directly.
            KeyEvent.KEYCODE_BACK -> {
                // back预留事件，不执行任何操作
                return true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }


}
