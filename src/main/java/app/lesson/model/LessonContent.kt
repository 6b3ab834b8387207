/*
 * Parses a JSON array of questions with Gson and a typed adapter, drops those whose mid is 36, 48
 * or in LessonQuestions.sQuestionFilter, and inserts extra questions after some mid-38 ones. It
 * then asks every remaining question's model for its resources against the given ResourceConfig.
 * Both lists are wrapped in a serializable LessonContent.
 */
package app.lesson.model

import app.course.model.ResourceProvider
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.errorreport.FuriganaRenderer
import app.exercise.model.KanjiCard
import app.question.ui.LessonQuestions
import app.theme.RemoteFile
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.dorsara.cn.bean.unproguard.corelesson.QuestionTypedAdapter
import com.dorsara.cn.widget.CharacterView
import java.io.Serializable

class LessonContent<IWord>(
    val questions: List<BelvoLiaQuestion>,
    val resources: List<RemoteFile>
) : Serializable {
    companion object {
        fun parse(json: String, repo: ResourceConfig, clazz: Class<out WordItem>): LessonContent<WordItem> {
            val typeToken = object : TypeToken<Array<BelvoLiaQuestion?>>() {}.type
            val gson = GsonBuilder()
            gson.registerTypeAdapter(BelvoLiaQuestion::class.java, QuestionTypedAdapter())
            gson.setLenient()
            val questions =
                gson.create().fromJson<Array<BelvoLiaQuestion?>>(json, typeToken) as Array<BelvoLiaQuestion>
            val newList = questions.filter {
                !listOf(36, 48).contains(it.mid) && !LessonQuestions.sQuestionFilter.contains(it.mid)
            }
            val newQuestions = mutableListOf<BelvoLiaQuestion>()
            newList.forEach {
                newQuestions.add(it)
                if (it.model is KanjiCard && it.mid == 38) {
                    val view = CharacterView.FACTORY.createGraphic(
                        FuriganaRenderer.textOf((it.model as KanjiCard).kanjiWord)
                    )
                    // The mid-10038 question is added only when the factory returns a graphic;
                    // otherwise the mid-38 question stands alone.
                    if (view != null) {
                        val miniQuestion = BelvoLiaQuestion().apply {
                            mid = 10038
                            order = it.order
                            // Only the char is copied from the parent KanjiCard, so its other
                            // fields keep their defaults.
                            model = KanjiCard().apply {
                                char = (it.model as KanjiCard).char
                            }
                        }
                        newQuestions.add(miniQuestion)
                    }
                }
            }

            val resources = mutableListOf<RemoteFile>()
            // Inserted questions contribute resources too.
            newQuestions.forEach {
                val model = it.model as ResourceProvider
                resources.addAll(model.requireResources(repo))
            }

            // toSet drops duplicate RemoteFile entries by equals and keeps first-seen order.
            return LessonContent(
                questions = newQuestions,
                resources = resources.toSet().toMutableList()
            )
        }
    }
}
