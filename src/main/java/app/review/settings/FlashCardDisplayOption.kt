package app.review.settings

import android.content.Context
import android.view.ViewGroup
import android.widget.RadioGroup
import app.course.model.DisplayManager
import app.datasync.UserSettings
import app.util.CourseManager
import com.dorsara.cn.R

/**
 * What the front of a word card shows: 0 the word with its audio, 1 the translation, 2 the audio
 * button only (the codes FlashCardActivity reads).
 */
class FlashCardDisplayOption {
    private val language = CourseManager.getCourseLanguage()
    var group: RadioGroup? = null

    fun render(context: Context, container: ViewGroup) {
        group = addRadioSection(
            context, container, R.string.word_card,
            listOf(
                R.string.words to 0,
                R.string.meaning to 1,
                R.string.flashcard_front_audio to 2
            ),
            UserSettings.instance.getFlashcardDisplaySetting(language)
        )
    }

    /** Stores the checked option; nothing is stored when none is checked. */
    fun saveSelection() {
        val mode = group?.checkedMode() ?: return
        UserSettings.instance.setFlashcardDisplaySetting(language, mode)
        DisplayManager.flashCardDisplay.value = mode
    }
}
