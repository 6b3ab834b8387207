/*
 * Handles a response code: for 102 it checks the stored gambling mission and either starts the
 * view model's join coroutine on the IO dispatcher or reports 5 on the main thread; any other code
 * reports 4.
 */
package app.gambling.mission

import androidx.lifecycle.viewModelScope
import app.util.DateHelper
import app.util.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Gelişmiş Lambda (MissionCheckLambda): Yanıt kodu 102 olduğunda görev verilerini kontrol eden ve
// gerekirse Join işlemini başlatan lambda.
internal class MissionCheckLambda(private val viewModel: GamblingViewModel, private val callback: (Int) -> Unit) : (Int, String?) -> Unit {
    override fun invoke(responseCode: Int, errorMessage: String?) {
        if (responseCode == 102) {
            val mission = viewModel.missionRepo.getGamblingMission()
            // Görev geçerliyse ve hiç alınmamış ya da bugün alınmışsa katılım gerekmez
            val needsJoin =
                mission == null ||
                mission.droppedAt != null ||
                mission.isMissionFailed() ||
                (mission.claimedAt != null &&
                    DateHelper.formatMillis(millisL = (mission.claimedAt ?: -1L) * 1000L) != DateHelper.formatMillis(millisL = DeviceInfo.getSyncedTimeMillis()))
            // claimedAt is scaled from seconds to milliseconds, so a claim is compared with the
            // synced time by DateHelper's formatted value; any mismatch forces a join.
            if (needsJoin) {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // The same callback goes to betJoinCoroutine, which delivers the result.
                    viewModel.betJoinCoroutine(callback)
                }
            } else {
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    callback(5)
                }
            }
        } else {
            // errorMessage is ignored; every code other than 102, for example 200, yields 4.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                callback(4)
            }
        }
    }
}
