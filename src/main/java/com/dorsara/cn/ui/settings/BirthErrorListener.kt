/*
 * Error callback for a birth update: on the main dispatcher, where views may be touched, it hides
 * progress and shows a generic retry message.
 */
package com.dorsara.cn.ui.settings

import app.ui.util.setGone
import app.ui.util.showErrorMessage
import com.dorsara.cn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BirthErrorListener(private val activity: ProfileActivity) : ((String) -> Unit) {
    override fun invoke(message: String) {
        activity.scope.launch(Dispatchers.Main) {
            activity.binding.progress.setGone()
            activity.showErrorMessage(R.string.err_and_try)
        }
    }
}
