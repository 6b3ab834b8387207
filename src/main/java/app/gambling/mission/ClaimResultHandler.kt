/*
 * Acts on a claim response: only code 102 leads to a bet claim, and every other path reports code
 * 4 with no award. For 102 it loads the gambling mission, checks that it is unclaimed and
 * complete, and starts a claim task whose three handlers carry onResult onward.
 */
package app.gambling.mission

import androidx.lifecycle.viewModelScope
import app.util.DailyMissionManager
import com.dorsara.cn.network.Award
import com.dorsara.cn.network.BetClaimObj
import com.dorsara.cn.network.tasks.BetClaimTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClaimResultHandler(
    private val viewModel: GamblingViewModel,
    private val onResult: (Int, Award?) -> Unit
) : (Int, String?) -> Unit
{
    override fun invoke(code: Int, message: String?)
    {
        if (code == 102)
        {
            // Repository reads run on IO, and onResult is only called after switching back to
            // Main.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                val bet = viewModel.missionRepo.getGamblingMission()
                if (bet != null)
                {
                    val detail = bet.calculateLawfulSuccDaysAndRemainDays()
                    // A non-null claimedAt sends the flow to code 4, so a bet with a claim time is
                    // not claimed again. Completion is judged from the computed day detail.
                    if (bet.claimedAt == null && bet.isMissionComplet(detail))
                    {
                        val rewardToClaim: Award = DailyMissionManager.getGamblingAward()
                        
                        // The award is fetched first so the success lambda receives the same award
                        // that was sent with the claim.
                        BetClaimTask(BetClaimObj(bet, rewardToClaim)).excute(
                            ClaimBetLambda(viewModel, onResult, rewardToClaim),
                            ClaimErrorLambda(viewModel, onResult),
                            ClaimFailureHandler(viewModel, onResult))
                    }
                    else
                    {
                        viewModel.viewModelScope.launch(Dispatchers.Main) {
                            onResult(4, null)
                        }
                    }
                }
                else
                {
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        onResult(4, null)
                    }
                }
            }
        }
        else
        {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                onResult(4, null)
            }
        }
    }
}
