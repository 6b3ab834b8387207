/*
 * Stores an extend response through the repository's handleExtendBet on the calling thread, then
 * reports code 5 to the callback on the main dispatcher.
 */
package app.gambling.mission

import androidx.lifecycle.viewModelScope
import com.dorsara.cn.network.BetExtendObj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExtendBetHandler(
    private val viewModel: GamblingViewModel,
    private val callback: (Int) -> Unit
) : (BetExtendObj) -> Unit
{
    override fun invoke(extendBet: BetExtendObj)
    {
        viewModel.missionRepo.handleExtendBet(extendBet.bet, extendBet.ts)
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            callback(5)
        }
    }
}
