/*
 * Builds the invalid-state receiver intent, attaches the given restart type under the receiver's
 * RESTART_TYPE key, and broadcasts it through MainApp.context.
 */
package app.util

import android.content.Intent
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.util.InvalidStateReceiver

object InvalidStateSender {
    fun sendInvalidStateBroadcast(restartType: Int) {
        val receiverIntent: Intent = InvalidStateIntents.getInvalidStateReceiverIntent()
        receiverIntent.putExtra(InvalidStateReceiver.RESTART_TYPE, restartType)
        MainApp.context.sendBroadcast(receiverIntent)
    }
}
