/*
 * Shared (View) -> Unit click handler that opens CoinIntroActivity through ActivityStack and
 * ignores the clicked view.
 */
package com.dorsara.cn.ui.statics

import android.view.View
import com.dorsara.cn.ui.common.CoinIntroActivity
import app.util.ActivityStack

object CoinIntroClickAction : (View) -> Unit {
    override fun invoke(view: View) = openCoinIntro(view)
}

private fun openCoinIntro(view: View) {
    ActivityStack.startActivityWithParams(CoinIntroActivity::class.java)
}
