/*
 * Holds the speed label as LiveData, starting as the given speed followed by " X".
 */
package app.review.settings

import androidx.lifecycle.MutableLiveData

class AudioSpeedWrapper(audioSpeed: Float) {
    var speed = MutableLiveData<String>()

    init {
        speed.value = "$audioSpeed X"
    }
}
