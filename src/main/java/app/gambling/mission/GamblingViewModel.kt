/*
 * Runs a gambling mission's join, claim and stage extension and reports each outcome to the UI as
 * an integer code through callbacks. The public entry points build a TaskBlock of handler
 * functions and pass it to runTask. runTask hands it to a UserLearnDataUploader, along with cid
 * and full mission and property scope flags. The nested handler classes hold the view model so
 * they can reach missionRepo and launch on viewModelScope, and each one posts its code on
 * Dispatchers.Main. The codes are 5 for a successful join or extend, 2 when an extend is refused
 * or errors, 3 when no mission is found before an extend, and 4 for other failures.
 */
package app.gambling.mission

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.LocaleUtil
import com.dorsara.cn.network.BetExtendObj
import com.dorsara.cn.network.tasks.BetExtendTask
import com.dorsara.cn.network.tasks.BetJoinTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.content.Context
import app.badge2.MissionRepository
import app.data.repository.FullScopeFlags
import app.lesson.download2.UserLearnDataUploader
import app.util.CourseManager
import com.dorsara.cn.network.Award
import com.dorsara.cn.network.TaskBlock

class GamblingViewModel : ViewModel() {

    /**
     * Joins the bet using the device timezone, or "+0800" when LocaleUtil returns null. On success
     * the repository records the bet, coin bill and timestamp before code 5 is posted, and both
     * failure lambdas post 4.
     */
    internal suspend fun betJoinCoroutine(callback: (Int) -> Unit) {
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
        /**
         * The repository update and the callback run as two separate coroutines, so code 5 may
         * reach the caller before handleExtendBet has finished.
         */
        fun handleExtendBetSuccess(bet: BetExtendObj) {
            viewModel.viewModelScope.launch {
                viewModel.missionRepo.handleExtendBet(bet.bet, bet.ts)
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
         * An extend error reports 2, the same code as a refused extend, and the error text is not
         * passed on.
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
        /**
         * An extend failure reports 4 and drops the message.
         */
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
        /**
         * A bet error reports 4, and both the error code and the message are dropped.
         */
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
        /**
         * Only result 102 leads on to an extend attempt, and any other result reports 4. The
         * mission is read on Dispatchers.IO.
         */
        fun handleResult(result: Int, e: String?) {
            if (result == 102) {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    var gamblingMission = viewModel.missionRepo.getGamblingMission()
                    if (gamblingMission == null) {
                        viewModel.viewModelScope.launch(Dispatchers.Main) {
                            callback.invoke(3)
                        }
                    } else {
                        val computed = gamblingMission.calculateLawfulSuccDaysAndRemainDays()
                        val missionStage = gamblingMission.getMissionStage()
                        // Only an unclaimed, still running, completed mission whose next stage is the requested one can be extended
                        val allowToExtend = gamblingMission.claimedAt == null
                                && computed.remainDays >= 0
                                && gamblingMission.isMissionComplet(computed)
                                && (missionStage + 1 == stage)
                        // Example: with stage 3, an unclaimed, complete mission at stage 2 with
                        // remainDays 0 is extended. The same mission at stage 1, or with
                        // remainDays -1, reports 2 instead.
                        if (allowToExtend) {
                            // The extend task's handlers report 5, 2 or 4 back through the same
                            // callback this handler was given.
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


    /**
     * The course id is read once when the view model is created and is reused for every upload, so
     * this instance does not follow a later course change.
     */
    val cid = CourseManager.getCurrentCourseId()

    val missionRepo = MissionRepository()

    /**
     * Reports (4, null) without running any task when no gambling mission is stored. Otherwise the
     * claim handlers decide what stateCb receives.
     */
    fun claimGambling(
        context: Context,
        stateCb: (Int, Award?) -> Unit
    ){
        viewModelScope.launch(Dispatchers.IO) {
            if (missionRepo.getGamblingMission() == null){
                viewModelScope.launch(Dispatchers.Main) {
                    stateCb(4, null)
                }
            }else{
                val spec = TaskBlock(
                    ClaimResultHandler(this@GamblingViewModel, stateCb),
                    ClaimErrorHandler(this@GamblingViewModel, stateCb),
                )
                runTask(context, spec)
            }

        }
    }


    fun claimGamblingWithCode(
        context: Context,
        code: Int,
        stateCb: (Int) -> Unit
    ){
        viewModelScope.launch(Dispatchers.IO) {
            if (missionRepo.getGamblingMission() == null){
                viewModelScope.launch(Dispatchers.Main) {
                    stateCb(4)
                }
            }else{
                // code is the stage the caller asks to extend to.
                val spec = TaskBlock(
                    BetResultHandler(this@GamblingViewModel, code, stateCb)::handleResult,
                    BetErrorHandler(this@GamblingViewModel, stateCb)::handleError,
                )
                runTask(context, spec)
            }

        }
    }


    /**
     * Unlike the two claim paths, this starts the task without first checking for a stored
     * mission.
     */
    fun startGambling(
        context: Context,
        stateCb: (Int) -> Unit
    ){
        viewModelScope.launch(Dispatchers.IO) {
            val spec = TaskBlock(
                MissionCheckLambda(this@GamblingViewModel, stateCb),
                NotifyLambda(this@GamblingViewModel, stateCb)
            )
            runTask(context, spec)
        }
    }


   /**
    * Builds a new uploader on each call, with both mission and property full scope turned on, and
    * passes spec to its upload.
    */
   suspend fun  runTask(
        context: Context,
        spec: TaskBlock,
    ){
        UserLearnDataUploader(viewModelScope, context, cid, FullScopeFlags().apply {
            missionFullScope = true
            propertyFullScope = true
        }).upload(spec)
    }
}
