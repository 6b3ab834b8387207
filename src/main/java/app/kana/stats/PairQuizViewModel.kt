package app.kana.stats

import androidx.lifecycle.ViewModel
import app.course.model.StrokeGraph
import app.data.repository.ResourceConfig
import app.kana.lesson.KanaItem
import com.dorsara.cn.widget.CharacterView

/**
 * The writing question of a two-character kana (such as "きゃ"): the kana, the resource repository
 * and the stroke graphic of each of its two characters.
 */
class PairQuizViewModel : ViewModel() {

    lateinit var question: KanaItem

    var repo: ResourceConfig? = null

    private var charGraphic1: StrokeGraph? = null

    private var charGraphic2: StrokeGraph? = null

    fun isQuestionLoaded(): Boolean = ::question.isInitialized

    /**
     * Each call replaces both graphics; a character without stored strokes gives null.
     */
    fun loadCharGraphics(first: String, second: String) {
        charGraphic1 = CharacterView.createGraphic(first)
        charGraphic2 = CharacterView.createGraphic(second)
    }

    fun getCharGraphic1(): StrokeGraph? = charGraphic1

    fun getCharGraphic2(): StrokeGraph? = charGraphic2
}
