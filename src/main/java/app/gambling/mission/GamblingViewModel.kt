package app.gambling.mission

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.LocaleUtil
import com.dorsara.cn.network.BetExtendObj
import com.dorsara.cn.network.tasks.BetExtendTask
import com.dorsara.cn.network.tasks.BetJoinTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GamblingViewModel : ViewModel() {

    /**
     * Reports 5 after the join is stored and 4 on either failure path. Every callback is posted to
     * the Main dispatcher.
     */
    private suspend fun betJoinCoroutine(callback: (Int) -> Unit) {
        // Falls back to "+0800" when no timezone is available.
        val betJoinTask = BetJoinTask(LocaleUtil.getTimezone() ?: "+0800")
        betJoinTask.excute(
            { joinBet ->
                missionRepo.handleJoinBet(joinBet.bet, joinBet.coinBill, joinBet.ts)
                viewModelScope.launch(Dispatchers.Main) {
                    callback.invoke(5)
                }
            },
            {
                viewModelScope.launch(Dispatchers.Main) {
                    callback.invoke(4)
                }
            },
            {
                viewModelScope.launch(Dispatchers.Main) {
                    callback.invoke(4)
                }
            })
    }

    class ExtendBetHandler(
        private val viewModel: GamblingViewModel,
        private val callback: (Int) -> Unit
    ) {
        fun handleExtendBetSuccess(bet: BetExtendObj) {
            // The repository update and the success callback run in separate coroutines with
            // nothing joining them, so callback(5) may arrive before handleExtendBet has finished.
            viewModel.viewModelScope.launch {
                viewModel.missionRepo.handleExtendBet(bet)
            }
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                callback.invoke(5)
            }
        }
    }

    class ExtendErrorHandler(
        private val viewModel: GamblingViewModel,
        private val callback: (Int) -> Unit
    ) {
        /**
         * An extend error reports 2, the same as a refused extension, while an extend failure
         * reports 4.
         */
        fun handleError(err: String) {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                callback.invoke(2)
            }
        }
    }

    class ExtendFailureHandler(
        private val viewModel: GamblingViewModel,
        private val callback: (Int) -> Unit
    ) {
        fun handleFailure(message: String?) {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                callback.invoke(4)
            }
        }
    }

    class BetErrorHandler(
        private val viewModel: GamblingViewModel,
        private val callback: (Int) -> Unit
    ) {
        fun handleError(errorCode: Int, errorMessage: String?) {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                callback.invoke(4)
            }
        }
    }

    class BetResultHandler(
        private val viewModel: GamblingViewModel,
        private val stage: Int,
        private val callback: (Int) -> Unit
    ) {
        fun handleResult(result: Int, e: String?) {
            // Only result 102 goes on to the extend check. Every other result reports 4 without
            // reading the mission.
            if (result == 102) {
                // The mission is read on IO. Its result is delivered back on Main.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    var gamblingMission = viewModel.missionRepo.gamblingMission
                    // With no mission there is nothing to extend, so this reports 3.
                    if (gamblingMission == null) {
                        viewModel.viewModelScope.launch(Dispatchers.Main) {
                            callback.invoke(3)
                        }
                    } else {
                        val computed = gamblingMission.calculateLawfulSuccDaysAndRemainDays()
                        val missionStage = gamblingMission.missionStage
                        // Only an unclaimed, still running, completed mission whose next stage is the requested one can be extended
                        val allowToExtend = gamblingMission.claimedAt == null
                                && computed.remainDays >= 0
                                && gamblingMission.isMissionComplet(computed)
                                && (missionStage + 1 == stage)
                        if (allowToExtend) {
                            val inviteTask = BetExtendTask(gamblingMission)
                            inviteTask.excute(
                                ExtendBetHandler(viewModel, callback)::handleExtendBetSuccess,
                                ExtendErrorHandler(viewModel, callback)::handleError,
                                ExtendFailureHandler(viewModel, callback)::handleFailure
                            )
                        } else {
                            viewModel.viewModelScope.launch(Dispatchers.Main) {
                                callback.invoke(2)
                            }
                        }
                    }
                }
            } else {
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    callback.invoke(4)
                }
            }
        }
    }
}
