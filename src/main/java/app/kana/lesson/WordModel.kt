/*
 * Holds a JapaneseWord, a list of option words and a picture filename decoded from one JSON
 * object. getResources covers only the word and the picture, and requireOptions passes the word
 * and options to ListMixer.takeLastAndAppend.
 */
package app.kana.lesson

import app.data.repository.ResourceConfig
import app.japanese.words.JapaneseWord
import app.theme.RemoteFile
import app.util.ListMixer
import com.google.gson.stream.JsonReader
import java.io.IOException

class WordModel : Model {
  // required!
  lateinit var word: JapaneseWord
  lateinit var options: List<JapaneseWord>
  lateinit var picFilename: String

  override fun getResources(repo: ResourceConfig): Set<RemoteFile> {
    // Option words add no files here. options must still be decoded for requireOptions to work.
    return word.provideResources(repo) + repo.createImageItems(picFilename)
  }

  fun requireOptions(): List<JapaneseWord> {
    return ListMixer.takeLastAndAppend(word, options)
  }

  companion object {
    @Throws(IOException::class)
    fun decode(reader: JsonReader): WordModel {
      val model = WordModel()
      reader.beginObject()
      while (reader.hasNext()) {
        // A repeated key overwrites the earlier value. If word or picFilename is missing, that
        // property stays uninitialized and getResources throws.
        when (reader.nextName()) {
          "word" -> model.word = JapaneseWord.decode(reader)
          "options" -> {
            val items = mutableListOf<JapaneseWord>()
            reader.beginArray()
            while (reader.hasNext()) {
              val item = JapaneseWord.decode(reader)
              items.add(item)
            }
            reader.endArray()
            model.options = items
          }
          "picFilename" -> {
            model.picFilename = reader.nextString()
          }
          else -> {
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      return model
    }
  }
}
