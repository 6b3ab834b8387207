/*
 * Models a question that shows one vocabulary entry with plain-string options, parsed by decode
 * from one JSON object. Only the word's Vocab supplies remote files; the options are text and add
 * none.
 */
package app.exercise.model

import app.bean.kana.Vocab
import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

/*

word:
お母さん(お母さん - Mom)
options:
 - かあさん
 - ひこうにん
 - わたしのいえ
 - がっこう

 */
class WordOptionsQuestion : AnswerChecker, ResourceProvider {
    lateinit var word: Vocab
    lateinit var options: List<String>

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return word.provideResources(repo)
    }

    companion object {
        fun decode(jr: JsonReader): WordOptionsQuestion {
            val out = WordOptionsQuestion()
            jr.beginObject()
            while (jr.hasNext()) {
                // Keys may come in any order, and unknown keys are skipped.
                when (jr.nextName()) {
                    "word" -> out.word = Vocab.decode(jr)
                    "options" -> {
                        // Each element is read with nextString, so the array must hold strings,
                        // though Gson also accepts numbers here. Nested arrays or objects make the
                        // read throw.
                        val options = mutableListOf<String>()
                        jr.beginArray()
                        while (jr.hasNext()) {
                            options.add(jr.nextString())
                        }
                        jr.endArray()
                        out.options = options
                    }

                    else -> jr.skipValue()
                }
            }
            jr.endObject()
            return out
        }
    }
}
