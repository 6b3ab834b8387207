/*
 * Shows a notice screen whose tap closes it and passes the "intent_payload" bundle to
 * StreakGuardManager for routing; if that bundle is missing the screen finishes at once, and the
 * Back key is swallowed.
 */
package com.dorsara.cn.ui.statics

import android.os.Bundle
import android.view.KeyEvent
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityXpAmpBinding
import app.util.ActivityNavigator
import app.util.StreakGuardManager
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R

class XpAmpNoticeActivity : MainActivity() {
    private var binding: ActivityXpAmpBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_xp_amp)
        needToReleassMedia = false

        val payload = intent.getBundleExtra("intent_payload")
        // clickSet is null only when the bundle is missing, because let skips its block; the tap
        // listener is then never set.
        val clickSet = payload?.let {
            binding?.xpAmpView?.setClick {
                ActivityNavigator.finishActivities(XpAmpNoticeActivity::class.java)
                StreakGuardManager.routeByIntent(
                    toActivityFlag = true,
                    payload = it
                )
            }
        }

        if (clickSet == null) {
            ActivityNavigator.finishActivities(XpAmpNoticeActivity::class.java)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes Back, so the tap handler is the intended way out.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
