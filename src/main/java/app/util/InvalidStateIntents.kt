/*
 * Builds an explicit Intent aimed at the InvalidStateReceiver class inside the app's own package,
 * carrying a fixed invalid-state action.
 */
package app.util

import android.content.ComponentName
import android.content.Intent
import com.dorsara.cn.base.MainApp

object InvalidStateIntents {
    fun getInvalidStateReceiverIntent(): Intent {
        val intent = Intent()
        intent.component = ComponentName(MainApp.context.packageName, MainApp.context.packageName + ".util.InvalidStateReceiver")
        intent.action ="com.dorsara.cn.INVALID_STATE"
        return intent
    }
}
