package app.gambling.mission

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Gelişmiş Lambda (NotifyLambda): Yanıttan bağımsız olarak geri çağırmaya
// ana iş parçacığında 4 değerini bildiren lambda.
internal class NotifyLambda(private val viewModel: GamblingViewModel, private val callback: (Int) -> Unit) : (Int, String?) -> Unit {
    /**
     * Both arguments are ignored; the callback always receives 4, posted to the main thread.
     */
    override fun invoke(responseCode: Int, errorMessage: String?) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            callback(4)
        }
    }
}
