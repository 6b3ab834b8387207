/*
 * KanaItem wraps one Kana as a Model, decoding it from a "kana" key and delegating resource lookup
 * to it.
 */
package app.kana.lesson

import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

class KanaItem : Model {
    override fun getResources(repo: ResourceConfig): Set<RemoteFile> = kana.provideResources(repo)
    /**
     * Only decode sets this; without a "kana" key, getResources throws
     * UninitializedPropertyAccessException.
     */
    lateinit var kana: Kana

    companion object {
        fun decode(reader: JsonReader): KanaItem {
            val item = KanaItem()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "kana" -> item.kana = Kana.decode(reader)
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return item
        }
    }
}
