package com.dorsara.cn.ui.settings

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.AboutActivityBinding
import app.datasync.AppPrefs
import app.errorreport.PolicyLinks
import app.util.ActivityStack
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R

/**
 * About screen opened from SettingsActivity: app icon, name and version, and a link to the privacy
 * policy. Back is its only other action.
 */
class AboutActivity : MainActivity() {
    private lateinit var binding: AboutActivityBinding

    private fun onBackClicked(view: View) {
        ActivityStack.finishActivities(this::class.java)
    }

    private fun onLinkClicked(view: View) {
        PolicyLinks.openPrivacyPolicy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about)
        val appName = getString(R.string.app_name)
        binding.headerBar.setTitle(String.format(getString(R.string.aboutapp), appName))
        binding.headerBar.backImageResId = R.drawable.ic_arrow_in_item_left
        binding.headerBar.setOnBackClickListener {
            onBackClicked(it)
        }
        binding.logoImage.setImageResource(R.mipmap.ic_launcher)
        binding.titleText.text = appName
        // The version name is the one PreloadActivity stored at start; before that it is empty.
        binding.versionText.text = AppPrefs.getInstance().appVersionName ?: ""
        binding.linkText.setText(R.string.privacy_policy)
        binding.linkText.setOnClickListener {
            onLinkClicked(it)
        }
    }
}
