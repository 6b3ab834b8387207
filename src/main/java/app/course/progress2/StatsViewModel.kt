package app.course.progress2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ai.review.mission.UserDataRepository
import app.datasync.AppPrefs
import app.util.AuthChecker
import app.util.DateUtils
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class StatsViewModel : ViewModel() {


    private val repository = UserDataRepository()
    var totalLearnTime = MutableLiveData<String>()
    var activeDays = MutableLiveData<String>()
    var continueActiveDays = MutableLiveData<String>()
    var longestActiveDays = MutableLiveData<String>()

    var currentXp = MutableLiveData<Int>()

    var premiumDeadlineStr = MutableLiveData<String>()
    var guest = MutableLiveData<Boolean>()
    var premium = MutableLiveData<Boolean>()
    var userNickName = MutableLiveData<String>()
    var userAccount = MutableLiveData<String>()
    var avatarPath = MutableLiveData<String>()
    val unreadMsg = MutableLiveData<Boolean>()

    fun loadStats(context: Context) {
        // The four child tasks run in parallel and each posts its own value, so the fields can
        // fill in any order. Nothing awaits them, so if one throws, the rest are cancelled and the
        // error is never rethrown.
        viewModelScope.async(Dispatchers.IO) {
            async {
                val learnTime = repository.getTotalLearnTime()
                totalLearnTime.postValue(DateUtils.formatDuration(context, learnTime))
            }
            async {
                val streakDay = repository.streakDay
                continueActiveDays.postValue(streakDay.toString())
            }
            async {
                val activeDaysAndLongestDays = repository.activeDaysAndLongestDays
                // Only the first value of the pair is shown, cut to a whole number.
                activeDays.postValue(activeDaysAndLongestDays.first.toInt().toString())
            }
            async {
                longestActiveDays.postValue("" + repository.allUserXp.values.sum())
            }

        }
    }

    fun updateUnreadMsg() {
        val stuff = repository.getStuff("unread_msg_count")
        // A missing entry becomes -1, so both "absent" and "zero" post false.
        val count = stuff?.intValue() ?: -1
        unreadMsg.postValue(count > 0)
    }

    fun loadUserInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            val isGuest = AppPrefs.instance.sessionIsGuest
            guest.postValue(isGuest)
            // Guests get only the guest flag. The account, nickname and avatar keep whatever they
            // held before.
            if (!isGuest) {
                userAccount.postValue(AppPrefs.instance.sessionUserAccount)
                val userInfo = repository.userInfo
                userNickName.postValue(userInfo.visibleNickname ?: "")
                avatarPath.postValue(userInfo.avatar)
            }
        }
    }

    // expireString is a format pattern that receives the formatted deadline date
    fun updatePremium(slogan: String, expireString: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val auth = AuthChecker.isBasePremiumActive()
            premium.postValue(auth)
            if (auth) {
                val authDeadline = AuthChecker.getAuthDeadline()
                val classNameDateString =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(authDeadline * 1000)
                val deadlineText = String.format(
                    expireString,
                    classNameDateString
                )
                deadlineText.let { premiumDeadlineStr.postValue(it) }

            } else {
                premiumDeadlineStr.postValue(slogan)
            }
        }

    }

    fun loadTotalXp() {
        viewModelScope.launch(Dispatchers.IO) {
            currentXp.postValue(repository.allUserXp.values.sum())
        }
    }
}
