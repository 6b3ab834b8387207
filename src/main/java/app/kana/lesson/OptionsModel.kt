/*
 * Holds a Kana and a list of option Kana decoded from JSON. getResources gathers the files of
 * both, and requireOptions passes both to ListMixer.takeLastAndAppend to build the list it
 * returns.
 */
package app.kana.lesson

import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import app.util.ListMixer
import com.google.gson.stream.JsonReader
import java.io.IOException

class OptionsModel : Model {
  lateinit var kana: Kana
  lateinit var options: List<Kana>

  override fun getResources(repo: ResourceConfig): Set<RemoteFile> {
    val kanaRes = kana.provideResources(repo)
    val optAns = mutableListOf<RemoteFile>()
    options.forEach { k -> optAns.addAll(k.provideResources(repo)) }
    // A Set plus a list stays a Set, so a file shared by the kana and an option appears only once.
    return kanaRes + optAns
  }

  fun requireOptions(): List<Kana> {
    // Both kana and options must have been decoded first; the rule for combining them lives in
    // ListMixer.
    return ListMixer.takeLastAndAppend(kana, options)
  }

  companion object {
    @Throws(IOException::class)
    fun decode(reader: JsonReader): OptionsModel {
      val model = OptionsModel()
      reader.beginObject()
      while (reader.hasNext()) {
        val key = reader.nextName()
        // A repeated key overwrites the earlier value. An empty "options" array gives an empty
        // list.
        when(key) {
          "kana" -> {
            model.kana = app.kana.lesson.Kana.decode(reader)
          }
          "options" -> {
            val items = mutableListOf<Kana>()
            reader.beginArray()
            while (reader.hasNext()) {
              val item = app.kana.lesson.Kana.decode(reader)
              items.add(item)
            }
            reader.endArray()
            model.options = items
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
