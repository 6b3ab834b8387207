package app.gambling.mission

import androidx.lifecycle.viewModelScope
import com.dorsara.cn.network.Award
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClaimFailureHandler(
    private val viewModel: GamblingViewModel,
    private val onResult: (Int, Award?) -> Unit
) : (String?) -> Unit
{
    // The request failed; the message may be null and is ignored. The caller receives 4 on Main.
    override fun invoke(err: String?)
    {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            onResult(4, null)
        }
    }
}
