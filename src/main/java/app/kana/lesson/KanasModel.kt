/*
 * Holds a list of Kana decoded from the "kanas" array of a JSON object, and reports the resources
 * of every Kana as one set.
 */
package app.kana.lesson

import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader
import java.io.IOException

class KanasModel : Model {
  // required!
  lateinit var kanas: List<Kana>

  override fun getResources(repo: ResourceConfig): Set<RemoteFile> {
    val res = mutableListOf<RemoteFile>()
    // Files are gathered into a list first, so duplicates across kanas are removed only by toSet,
    // using RemoteFile equality.
    kanas.forEach { k -> res.addAll(k.provideResources(repo)) }
    return res.toSet()
  }

  companion object {
    @Throws(IOException::class)
    fun decode(reader: JsonReader): KanasModel {
      val model = KanasModel()
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.nextName()) {
          "kanas" -> {
            val items = mutableListOf<Kana>()
            reader.beginArray()
            while (reader.hasNext()) {
              val item = app.kana.lesson.Kana.decode(reader)
              items.add(item)
            }
            reader.endArray()
            // An empty array gives an empty list. Without a "kanas" key the property stays
            // uninitialized and getResources throws.
            model.kanas = items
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
