/*
 * Shows a static info screen, opened from the ReviewItemMission row of DailyMissionProgressView.
 */
package com.dorsara.cn.ui.challenge

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import app.databinding.ChallengeInfo2Binding
import app.util.ActivityStack

class ChallengeInfo2Activity: MainActivity() {
    private fun onHelpClicked(view: View) {
        ActivityStack.finishActivities(this.javaClass)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = DataBindingUtil.setContentView<ChallengeInfo2Binding>(this, R.layout.activity_challengeinfo2)
        // Back finishes activities of this class through ActivityStack, closing the screen.
        b.headerBar.setOnBackClickListener { onHelpClicked(it) }
    }
}
