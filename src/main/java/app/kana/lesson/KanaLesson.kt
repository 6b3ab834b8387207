/*
 * Parses a JSON array of ModelItem through a custom Gson type adapter and drops items without a
 * model. After each KanaModel item it inserts an extra KanaItem question for the same kana.
 * getResources then merges every question's files into one list without repeats.
 */
package app.kana.lesson

import app.theme.RemoteFile
import app.data.repository.ResourceConfig
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.dorsara.cn.bean.unproguard.talraRiaLesson.TalraRiaQuestionTypeAdapter

import java.io.Serializable

class KanaLesson(val questions: List<ModelItem>) : Serializable {
    fun getResources(repo: ResourceConfig): List<RemoteFile> {
        val list = mutableListOf<RemoteFile>()
        questions.forEach {
            list.addAll(it.getResources(repo))
        }
        // distinct keeps the first occurrence of files shared by several questions.
        return list.distinct()
    }

    companion object {
        fun parseLesson(json: String): KanaLesson{
            val gson = GsonBuilder().registerTypeAdapter(
                    ModelItem::class.java,
                    TalraRiaQuestionTypeAdapter()
            ).setPrettyPrinting().create()
            val t = object : TypeToken<Array<ModelItem>>() {}.type
            // Items whose model was skipped are left out.
            val list = gson.fromJson<Array<ModelItem>>(json, t).filter { it.hasModel }
            //出题列表添加认读训练
            val finalQuestions = mutableListOf<ModelItem>()
            // Example: items [A (KanaModel), B] become [A, A's added KanaItem question, B], so
            // each added question directly follows its source.
            list.forEach {
                finalQuestions.add(it)
                if (it.model is KanaModel) {
                    val recognitionQuestion = ModelItem()
                    recognitionQuestion.mid = 8
                    // The added question copies the source's order, so both share one order value.
                    recognitionQuestion.order = it.order
                    val ki = KanaItem()
                    ki.kana = (it.model as KanaModel).kana
                    recognitionQuestion.model = ki
                    finalQuestions.add(recognitionQuestion)
                }
            }
            return KanaLesson(finalQuestions.toList())
        }
    }
}
