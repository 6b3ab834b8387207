/*
 * Turns a VocabularyCard into a message view model of view type 4 carrying the card's title,
 * words, explanation, explanation_Trad and sentence sections, plus an expanded flag. Only expanded
 * and the two UI-state LiveData objects can change later; the card values are read once into
 * read-only properties when the factory runs.
 */
package ai.lesson.viewmodel

import androidx.lifecycle.MutableLiveData
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.lesson.script.Message2
import app.lesson.script.QuestionItem
import app.lesson.script.VocabularyCard

class WordCardItem<T : WordItem>(
    var uiState: Int = -1,
    val title: String,
    val words: List<T>,
    val explain: String,
    val explainTrad: String?,
    val sentences: List<Section<T>>,
    val expanded: MutableLiveData<Boolean>,
    override val from: Int,
    override val showContinue: Boolean,
    override val repo: ResourceConfig,
    override val viewType: Int,
    override val msgUIState: MutableLiveData<Int>,
    override val controlUIState: MutableLiveData<Int>,
) : BaseMessageVM<T> {

    companion object factory {
        fun <T : WordItem> create(
            expanded: MutableLiveData<Boolean>,
            repo: ResourceConfig,
            m: Message2<T>,
            msgUIState: MutableLiveData<Int>,
            controlUIState: MutableLiveData<Int>,
        ): BaseMessageVM<T> {
            // The cast throws ClassCastException for any other message type, so none of the card
            // properties below are read from a non-card.
            val card = m as VocabularyCard
            val title = card.title
            val explanation = card.explanation
            val explanationTrad = card.explanation_Trad
            val words = card.words
            val sentences = card.sentences
            // uiState is not passed and keeps its default of -1, unlike the 0 default in PicItem;
            // from is taken from QuestionItem.from on the card.
            return WordCardItem(
                title = title,
                explain = explanation,
                explainTrad = explanationTrad,
                words = words,
                sentences = sentences,
                expanded = expanded,
                from = QuestionItem.from(card),
                showContinue = true,
                repo = repo,
                viewType = 4,
                msgUIState = msgUIState,
                controlUIState = controlUIState,
            )
        }
    }
}
