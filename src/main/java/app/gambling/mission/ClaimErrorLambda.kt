package app.gambling.mission

import androidx.lifecycle.viewModelScope
import com.dorsara.cn.network.Award
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClaimErrorLambda(
    private val viewModel: GamblingViewModel,
    private val onResult: (Int, Award?) -> Unit
) : (String) -> Unit
{
    // The server refused the claim; the caller receives 4 with no award on Main.
    override fun invoke(err: String)
    {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            onResult(4, null)
        }
    }
}
