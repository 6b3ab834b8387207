/*
 * Holds the word practice content for the current course language and reads or writes the shared
 * audio speed setting.
 */
package app.ui.wordpractice

import androidx.lifecycle.ViewModel
import app.course.model.WordItem
import app.datasync.UserSettings
import app.util.CourseManager
import app.util.LocaleContextWrapper

class WordPracticeViewModel : ViewModel() {

    val word : WordItem
    val sentence : String
    val wordOptions : List<Pair<Int, Int>>

    /**
     * The course language is read once at construction, so these values stay fixed for the
     * ViewModel's lifetime.
     */
    init {
        word = LocaleContextWrapper.createLanguageTarget(CourseManager.getCourseLanguage())
        sentence = LocaleContextWrapper.getPracticeIntro(CourseManager.getCourseLanguage())
        wordOptions = LocaleContextWrapper.getOptionPairs(CourseManager.getCourseLanguage())
    }

    fun getAudioSpeed(): Float {
        return UserSettings.instance.audioSpeed
    }

    fun setAudioSpeed(speed : Float) {
        UserSettings.instance.audioSpeed = speed
    }
}
