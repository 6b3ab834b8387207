/*
 * Returns the label-mode icon when the saved inputQuestionMode setting is true, otherwise the
 * input-mode icon.
 */
package app.quiz.viewmodel

import com.dorsara.cn.R

object InputModeIcon {
    fun getModeIcon(): Int {
        val mode = app.datasync.UserSettings.instance.inputQuestionMode
        app.ui.util.logMessage("updateIcon $mode")
        return if (mode) R.drawable.ic_using_label_mode else R.drawable.ic_using_input_mode
    }
}
