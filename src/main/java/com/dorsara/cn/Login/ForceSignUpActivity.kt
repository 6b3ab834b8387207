package com.dorsara.cn.Login

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ForceSignUpBinding
import app.login.LoginManager
import app.ui.util.setGone
import app.ui.util.setOnClickBlock
import app.ui.util.show
import app.util.ActivityStack
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R

/**
 * Asks the user to sign up after a lesson (started from LessonFinishState). Signing up opens the
 * login screen. "intent_show_not_now" offers a "not now" button that closes this screen; without
 * it the screen can only be left by signing up.
 */
class ForceSignUpActivity : MainActivity() {
    private lateinit var binding: ForceSignUpBinding

    private var showNotNow = false

    private fun onNotNowClicked(view: View) {
        ActivityStack.finishActivities(javaClass)
    }

    private fun onSignUpClicked(view: View) {
        LoginManager.goToLoginActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_force_sign_up)
        showNotNow = intent.getBooleanExtra("intent_show_not_now", false)

        if (showNotNow) {
            binding.header.setButtons({ onNotNowClicked(it) })
            binding.subtitleText.show()
            binding.subtitleText.setOnClickBlock { onNotNowClicked(it) }
        } else {
            binding.header.hideLeftContainer()
            binding.subtitleText.setGone()
        }
        binding.submitButton.setOnClickBlock { onSignUpClicked(it) }
    }

    override fun onBackPressed() {
        if (showNotNow) {
            ActivityStack.finishActivities(javaClass)
        }
    }
}
