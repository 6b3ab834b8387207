/*
 * Singleton of observable display values that applies the user's display settings for the current
 * course language on first use and again on course change.
 */
package app.course.model

import androidx.lifecycle.MutableLiveData
import app.datasync.UserSettings
import app.util.CourseManager

object DisplayManager {
    var display = MutableLiveData<Int?>()
    var flashCardDisplay = MutableLiveData<Int?>()
    /**
     * The stored setting is divided by ten, so 50 becomes 5.0f.
     */
    var grammarReviewPercent = MutableLiveData(UserSettings.instance.grammarReviewPercent / 10f)

    init {
        UserSettings.instance.applyDisplaySettings(CourseManager.courseLanguage)
    }

    fun resetWhenCourseChange() {
        UserSettings.instance.applyDisplaySettings(CourseManager.courseLanguage)
    }

}
