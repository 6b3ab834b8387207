/*
 * Parses a lesson's JSON array of question items with Gson, using a custom adapter for each
 * `ModelItem` and lenient parsing, then post-processes the list before wrapping it. If the first
 * `LettersTextsModel` has no letters, it is given the distinct letters of every `LetterExercise`
 * item. Right after each `LetterExercise` item, a new item holding a `SingleLetterModel` for the
 * same letter is inserted. `getResources` then gathers every question's files without duplicates.
 */
package app.kana.model

import app.data.repository.ResourceConfig
import app.kana.lesson.ModelItem
import app.theme.RemoteFile
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.dorsara.cn.bean.unproguard.privaDorLesson.PrivaDorQuestionTypeAdapter
import java.io.Serializable

class LessonPayload(
    val questions: List<ModelItem>
) : Serializable {

    /**
     * Subclassing `TypeToken` keeps the generic array type at runtime, so Gson knows it must build
     * `ModelItem` elements.
     */
    private class QuestionArrayToken : TypeToken<Array<ModelItem>>()

    fun getResources(repo: ResourceConfig): List<RemoteFile> {
        val list = mutableListOf<RemoteFile>()
        for (question in questions) {
            list.addAll(question.getResources(repo))
        }
        /**
         * If two questions return an equal file, `distinct` keeps only the first one.
         */
        return list.distinct()
    }

    companion object {
        fun parseLesson(json: String): LessonPayload {
            val gsonBuilder = GsonBuilder()
            gsonBuilder.registerTypeAdapter(ModelItem::class.java, PrivaDorQuestionTypeAdapter())
            gsonBuilder.setLenient()
            // Items whose model was skipped are left out.
            val questions = gsonBuilder.create()
                .fromJson<Array<ModelItem>>(json, QuestionArrayToken().type).filter { it.hasModel }

            // 若LettersTextsModel未设置letters列表，则从列表中筛选出字母活动model，并获取其字母列表
            val lettersFacts = questions.find { it.model is LettersTextsModel }
            // `find` returns only the first `LettersTextsModel`, so any later ones are left as
            // they are.
            if (lettersFacts != null) {
                // Letters already set by decoding are kept; the list is filled only when empty.
                // For example, exercises for a, b, a give [a, b], in first-seen order.
                if ((lettersFacts.model as LettersTextsModel).letters.isEmpty()) {
                    val letters =
                        questions.filter { it.model is LetterExercise }.map { (it.model as LetterExercise).letter }
                            .distinct()
                    (lettersFacts.model as LettersTextsModel).letters = letters
                }
            }

            // Builds a new list with each generated item placed right after its source. For
            // example, [L(a), X] becomes [L(a), S(a), X].
            val tmps = mutableListOf<ModelItem>()
            for (question in questions) {
                tmps.add(question)
                if (question.model is LetterExercise) {
                    val item = ModelItem()
                    item.mid = 9
                    // The generated item copies the order value of its source item.
                    item.order = question.order
                    val model = SingleLetterModel()
                    model.letter = (question.model as LetterExercise).letter
                    item.model = model
                    tmps.add(item)
                }
            }
            return LessonPayload(tmps.toList())
        }
    }
}
