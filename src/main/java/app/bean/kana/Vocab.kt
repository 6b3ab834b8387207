/*
 * Represents one vocabulary entry decoded from a JSON object, holding its text, translation,
 * readings, and nested pronunciation and position lists. The course kind comes from uid through
 * LearnBookManager, and it decides which remote resources the entry needs: none for radical-course
 * entries, otherwise word items built from romaji.
 */
package app.bean.kana

import app.data.repository.ResourceConfig
import app.lesson.download.LearnBookManager
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader
import java.io.Serializable

class Vocab : Serializable {
    var uid: String = ""
    var text: String = ""
    var trans: String = ""
    var hiragana: String = ""
    var romaji: String = ""
    var prons: List<Pronunciation> = emptyList()
    var pos: List<Int> = emptyList()

    fun checkCharacter() = LearnBookManager.isCharCourse(uid)
    fun checkComponent() = LearnBookManager.isRadicalCourse(uid)
    fun provideResources(repo: ResourceConfig): Set<RemoteFile> {
        return if (checkComponent()) {
            emptySet()
        } else {
            repo.createWordItems(romaji)
        }
    }

    companion object VocabDecoder {
        /**
         * Unknown keys are skipped and absent keys keep empty defaults, so a sparse object still
         * yields a usable entry.
         */
        fun decode(reader: JsonReader): Vocab {
            val r = Vocab()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "uid" -> r.uid = reader.nextString()
                    "text" -> r.text = reader.nextString()
                    "trans" -> r.trans = reader.nextString()
                    "hiragana" -> r.hiragana = reader.nextString()
                    "romaji" -> r.romaji = reader.nextString()
                    "prons" -> {
                        val prons: MutableList<Pronunciation> = ArrayList()
                        reader.beginArray()
                        // Each element is a nested object passed to Pronunciation.decode, which
                        // consumes it through its closing brace, so the loop resumes at the next
                        // element.
                        while (reader.hasNext()) prons.add(Pronunciation.decode(reader))
                        reader.endArray()
                        r.prons = prons
                    }

                    "pos" -> {
                        val pos: MutableList<Int> = ArrayList()
                        reader.beginArray()
                        // A value that cannot be read as an int makes nextInt throw, which aborts
                        // the whole decode.
                        while (reader.hasNext()) pos.add(reader.nextInt())
                        reader.endArray()
                        r.pos = pos
                    }

                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return r
        }
    }
}
