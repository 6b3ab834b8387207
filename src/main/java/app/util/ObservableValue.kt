package app.util

import androidx.lifecycle.MutableLiveData

/** A value that screens observe. */
typealias ObservableValue<T> = MutableLiveData<T>
