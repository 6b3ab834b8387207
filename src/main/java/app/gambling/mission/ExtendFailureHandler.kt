/*
 * Reports code 4 on the main dispatcher for any failure. The nullable message is ignored, so a
 * null needs no handling.
 */
package app.gambling.mission

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExtendFailureHandler(
    private val viewModel: GamblingViewModel,
    private val callback: (Int) -> Unit
) : (String?) -> Unit
{
    override fun invoke(err: String?)
    {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            callback(4)
        }
    }
}
