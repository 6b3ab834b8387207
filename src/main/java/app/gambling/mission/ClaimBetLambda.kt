package app.gambling.mission

import androidx.lifecycle.viewModelScope
import com.dorsara.cn.network.Award
import com.dorsara.cn.network.BetClaimReturnObj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Success of the bet claim: the returned bet, coins and items are stored, then the caller is told
 * 5 on Main with the award that was sent in the request.
 */
class ClaimBetLambda(
    private val viewModel: GamblingViewModel,
    private val onResult: (Int, Award?) -> Unit,
    private val award: Award?
) : (BetClaimReturnObj) -> Unit
{
    override fun invoke(claimed: BetClaimReturnObj)
    {
        viewModel.missionRepo.handleClaimBet(claimed)
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            onResult(5, award)
        }
    }
}
