/*
 * Shares an atomic counter and an observable integer across the process.
 */
package app.util

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicInteger

object InvalidTimeState {
    var timeInvalideCounter = AtomicInteger(0)
    var timeInvalideWatcher = MutableLiveData<Int>()
}
