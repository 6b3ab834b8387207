package com.dorsara.cn.ui.settings

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.AudioSpeedBinding3
import app.ui.wordpractice.WordPracticeViewModel
import app.util.ActivityStack
import app.util.CourseManager
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R

/**
 * Audio speed screen opened from SettingsActivity (offered from Marshmallow on). The slider writes
 * the speed to UserSettings at once, and the sample sentence plays at the chosen speed, like
 * AudioSpeedModule does in the review settings.
 */
class AudioSpeedActivity : MainActivity() {
    private lateinit var binding: AudioSpeedBinding3

    private val viewModel by viewModels<WordPracticeViewModel>()

    private val language = CourseManager.getCourseLanguage()

    private fun onBackClicked(view: View) {
        ActivityStack.finishActivities(javaClass)
    }

    private fun playSample() {
        binding.audioButton.playAudio(this, viewModel.getAudioSpeed(), "sample/$language/speedsample.mp3")
    }

    private fun showSpeed(speed: Float) {
        // Shown as "1.0x", the same form SettingsActivity uses for its row.
        binding.titleText.text = speed.toString() + "x"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audio_speed)
        binding.headerBar.backImageResId = R.drawable.ic_arrow_in_item_left
        binding.headerBar.setTitle(getString(R.string.settings_row_audio_speed))
        binding.headerBar.setOnBackClickListener {
            onBackClicked(it)
        }
        binding.speedLabel.text = viewModel.sentence

        val speed = viewModel.getAudioSpeed()
        // Set before the listener is attached, so the stored speed is not written back or played.
        binding.speedSlider.value = speed
        showSpeed(speed)
        binding.speedSlider.addOnChangeListener { _, value, fromUser ->
            viewModel.setAudioSpeed(value)
            showSpeed(value)
            // The sample plays only when the user moves the slider.
            if (fromUser) {
                playSample()
            }
        }
        binding.cardContainer.setOnClickListener { playSample() }
    }
}
