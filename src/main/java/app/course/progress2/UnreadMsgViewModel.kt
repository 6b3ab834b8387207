package app.course.progress2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ai.review.mission.UserDataRepository
import app.data.db.entity.UserStuff
import app.datasync.AppPrefs
import app.util.CourseManager
import app.util.DeviceInfo
import com.dorsara.cn.network.api.RetrofitFactory
import com.dorsara.cn.network.tasks.BaseTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps the unread message count of the home tabs. The count is stored as the user stuff
 * "unread_msg_count", which the tab icons read, and every new count is posted to unreadMsgEvent.
 */
class UnreadMsgViewModel : ViewModel() {
    private val store = UserDataRepository()

    val unreadMsgEvent = MutableLiveData<Int>()

    /**
     * Asks the server how many messages arrived after the newest stored one. The refresh time is
     * recorded only on success, so a failed request is retried on the next resume.
     */
    fun refreshUnreadCount() {
        viewModelScope.launch(Dispatchers.IO) {
            val maxCreateTime = store.getMessageMaxCreatTime()
            val after = if (maxCreateTime == 0L) null else maxCreateTime
            BaseTask<Int> {
                RetrofitFactory.api.getUnReadMsgCount(after, "android", CourseManager.getCurrentCourseId())
            }.excute(onSuccessBlock = { count ->
                store.setStuff(UserStuff(UserStuff.UNREAD_MSG, count.toString()))
                AppPrefs.getInstance().userMessageCountRefreshTime = DeviceInfo.getSyncedTimeMillis() / 1000
                unreadMsgEvent.postValue(count)
            })
        }
    }
}
