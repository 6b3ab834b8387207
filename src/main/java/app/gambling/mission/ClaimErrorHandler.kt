/*
 * Turns any claim error into result code 4 with no award, ignoring the code and message and
 * calling onResult on the main dispatcher.
 */
package app.gambling.mission

import androidx.lifecycle.viewModelScope
import com.dorsara.cn.network.Award
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClaimErrorHandler(
    private val viewModel: GamblingViewModel,
    private val onResult: (Int, Award?) -> Unit
) : (Int, String?) -> Unit
{
    override fun invoke(code: Int, message: String?)
    {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            onResult(4, null)
        }
    }
}
