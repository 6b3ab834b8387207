/*
 * Models a question that pairs one vocabulary entry with a list of vocabulary options, all read by
 * Vocab.decode from one JSON object. requireResources joins the files each Vocab provides: the
 * target word's and every option's.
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
 - お父さん(お父さん)
 - お兄さん(お兄さん)
 - お姉さん(お姉さん)
 - お母さん(お母さん)

 */
class WordListQuestion : AnswerChecker, ResourceProvider {
    lateinit var word: Vocab
    lateinit var options: List<Vocab>

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return word.provideResources(repo) + options.flatMap { it.provideResources(repo) }
    }

    companion object {
        fun decode(jr: JsonReader): WordListQuestion {
            val out = WordListQuestion()
            jr.beginObject()
            // Any key other than word or options is skipped. A missing key leaves that lateinit
            // field unset.
            while (jr.hasNext()) {
                when (jr.nextName()) {
                    "word" -> out.word = Vocab.decode(jr)
                    "options" -> {
                        val options = mutableListOf<Vocab>()
                        jr.beginArray()
                        while (jr.hasNext()) {
                            // Each array element must be a full Vocab object, decoded in turn by
                            // Vocab.decode.
                            options.add(Vocab.decode(jr))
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
