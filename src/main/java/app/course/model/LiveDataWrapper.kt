/*
 * Carries a MutableLiveData as one typed, read-only reference.
 */
package app.course.model

import androidx.lifecycle.MutableLiveData

class LiveDataWrapper<T>(val livedata: MutableLiveData<T>)
