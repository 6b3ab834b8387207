/*
 * Pairs a JapaneseWord with a list of key Kana and a picture filename, all decoded from one JSON
 * object. getResources merges the word's files, each key's files and the image items built from
 * picFilename into one set.
 */
package app.kana.lesson

import app.data.repository.ResourceConfig
import app.japanese.words.JapaneseWord
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader
import java.io.IOException

class KeysModel : Model {

    // required!
    lateinit var word: JapaneseWord
    lateinit var keys: List<Kana>
    lateinit var picFilename: String

    override fun getResources(repo: ResourceConfig): Set<RemoteFile> {
        val keyAns = mutableListOf<RemoteFile>()
        keys.forEach { k -> keyAns.addAll(k.provideResources(repo)) }
        // The declared Set return type means the word's resources are a Set, so each plus keeps a
        // Set and repeated RemoteFiles collapse into one entry. All three lateinit fields must be
        // decoded before this runs, or it throws.
        return (word.provideResources(repo) + keyAns) + repo.createImageItems(picFilename)
    }

    companion object {
        @Throws(IOException::class)
        fun decode(reader: JsonReader): KeysModel {
            val model = KeysModel()
            reader.beginObject()
            while (reader.hasNext()) {
                // Keys are matched by name, so field order in the JSON does not matter and unknown
                // keys are skipped. picFilename must be a JSON string.
                when (reader.nextName()) {
                    "word" -> model.word = app.japanese.words.JapaneseWord.decode(reader)
                    "keys" -> {
                        val items = mutableListOf<app.kana.lesson.Kana>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val item = app.kana.lesson.Kana.decode(reader)
                            items.add(item)
                        }
                        reader.endArray()
                        model.keys = items
                    }
                    "picFilename" -> model.picFilename = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return model
        }
    }
}
