/*
 * Keeps a local message store in step with the server through GetMessageTask and reports results
 * through Callback. loadLocalMessages reads the store and skips rows whose conversion returns
 * null. syncMessagesSince fetches the page before a given message's updatedAt.
 * refreshLatestMessages fetches messages after the newest stored creation time. Both run on the IO
 * dispatcher and treat a batch of 20 or more converted messages as a sign that more remain,
 * storing that flag in AppPrefs.
 */
package app.message.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datasync.AppPrefs
import app.data.db.entity.AppMessage
import app.data.db.entity.UserStuff
import ai.review.mission.UserDataRepository
import app.course.model.Message2
import com.dorsara.cn.network.tasks.GetMessageTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MessageViewModel: ViewModel() {
    private  val store = UserDataRepository()
    interface Callback{
        fun onResult(msgs: List<Message2>, hasMore: Boolean)
        fun onFailure()
    }
    fun loadLocalMessages(): List<Message2>{
        val localMsgs = mutableListOf<Message2>()
        store.getAllMessages().forEach {
            val msg = it.toMessage()
            if (msg != null) {
                localMsgs.add(msg)
            }
        }
        return localMsgs
    }

    fun syncMessagesSince(msg: Message2, resultListener: Callback){
        viewModelScope.launch(Dispatchers.IO) {
            val messageTask = GetMessageTask(before = msg.updatedAt, after = null)
            messageTask.excute(onSuccessBlock = {
                val dbMsgs = mutableListOf<AppMessage>()
                it.forEach {
                    val msg = it.toAppMsg()
                    if (msg != null) {
                        dbMsgs.add(msg)
                    }
                }
                val hasMore = dbMsgs.size >= 20
                AppPrefs.getInstance().setMessageHasMore(hasMore)
                store.addMessage(dbMsgs)
                resultListener.onResult(it, hasMore)
            }, onFailBlock = {
               resultListener.onFailure()
            }, onExceptionBlock = {
                resultListener.onFailure()
            })

        }
    }

    fun markAllRead() {
       store.markAllRead()
    }

    fun markMessageRead(uid: String) {
        store.markMsgRead(uid)
    }

    fun refreshLatestMessages(resultListener: Callback) {
        // This is read on the calling thread, before the IO coroutine starts.
        val maxCT = store.getMessageMaxCreatTime()
        // A value of 0 is taken to mean an empty store, so the fetch has no lower bound.
        val since = if (maxCT == 0L) {
            null
        } else {
            maxCT
        }
         viewModelScope.launch(Dispatchers.IO) {
            val messageTask =  GetMessageTask(before = null, after = since)
            messageTask.excute(onSuccessBlock = {
                val dbUnreadCount = UserStuff(stuffCategory = "unread_msg_count", stuffValue = "0")
                store.setStuff(dbUnreadCount)
                val dbMsgs = mutableListOf<AppMessage>()
                it.forEach {
                    val item = it.toAppMsg()
                    if (item != null) {
                        dbMsgs.add(item)
                    }
                }
                if (dbMsgs.size >= 20) {
                    store.deleteAllMsgs()
                    AppPrefs.getInstance().setMessageHasMore(true)
                }
                store.addMessage(dbMsgs)
                resultListener.onResult(loadLocalMessages(), AppPrefs.getInstance().hasMoreMessages())
            },  onFailBlock = {
                resultListener.onFailure()
            }, onExceptionBlock = {
                resultListener.onFailure()
            })
        }
    }

}
