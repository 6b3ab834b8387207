/*
 * Maps any extend error to code 4 on the main dispatcher, ignoring the error string passed in.
 */
package app.gambling.mission

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExtendErrorHandler(
    private val viewModel: GamblingViewModel,
    private val callback: (Int) -> Unit
) : (String) -> Unit
{
    override fun invoke(err: String)
    {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            callback(4)
        }
    }
}
