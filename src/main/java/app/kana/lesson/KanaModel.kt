/*
 * Wraps one Kana as a lesson Model; decode fills it from a JSON object, and getResources and
 * providePicMode both hand off to that Kana.
 */
package app.kana.lesson

import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader
import java.io.IOException

class KanaModel : Model {
    // required!
    lateinit var kana: Kana

    override fun getResources(repo: ResourceConfig): Set<RemoteFile> {
        return kana.provideResources(repo)
    }

    fun providePicMode(): Boolean {
        return kana.providePicMode()
    }

    companion object {
        @Throws(IOException::class)
        fun decode(reader: JsonReader): KanaModel {
            val model = KanaModel()
            reader.beginObject()
            while (reader.hasNext()) {
                // Keys other than "kana" are skipped, and a repeated "kana" overwrites the earlier
                // one. If "kana" is missing, the property stays uninitialized and later calls
                // throw.
                when (reader.nextName()) {
                    "kana" -> model.kana = app.kana.lesson.Kana.decode(reader)
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return model
        }
    }
}
