/*
 * Kana holds one kana's romaji and text plus optional mnemonic hints, and reads itself from a
 * streaming JSON object. Identity rests on romaji and text only, so equals and hashCode ignore the
 * mnemonic fields. provideResources asks the given ResourceConfig for the image and romaji-based
 * items this kana needs.
 */
package app.kana.lesson

import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

import java.io.Serializable

class Kana : Serializable {
    /**
     * 假名的罗马字发音
     */
    var romaji = ""

    /**
     * 假名的文本发音
     */
    var text = ""

    /**
     * 助记符图片路径，例子：图片是一只shishi: shishi.jpg，那么值为“shishi.jpg”
     */
    var mnemonicImage: String? = null

    /**
     * 助记符公式，内容例子：它是sa + shi，放在一起时取s 放在si 的前面写成shi；
     */
    var mnemonicFormula: String? = null

    /**
     * 图片内容提示，例子：这个图片显示的是一只shishi；
     */
    var homophone: String? = null

    constructor()
    constructor(romaji: String, text: String) : this() {
        this.romaji = romaji
        this.text = text
    }

    /**
     * Kana with equal romaji and text are equal even if their mnemonic fields differ.
     */
    override fun equals(other: Any?): Boolean = when(other) {
        is Kana -> other.romaji == this.romaji && other.text == this.text
        else -> false
    }

    /**
     * 是否需要使用图片模式（例如：图片，公式等一系列需要让用户观察想象的提示模式）
     */
    fun providePicMode(): Boolean {
        // Both image and formula must be present; a homophone alone does not turn picture mode on.
        return mnemonicImage != null && mnemonicFormula != null
    }

    fun provideResources(repo: ResourceConfig): Set<RemoteFile> {
        // Set union joins the image items under the "kana/" prefix with the items built from
        // romaji, dropping duplicates.
        return repo.createImageItems(mnemonicImage, "kana/") +
                repo.createKanaItems(romaji)
    }

    /**
     * Matches equals, since equal kana give the same concatenated string; "ab"+"c" and "a"+"bc"
     * collide, which a hash allows.
     */
    override fun hashCode(): Int = (romaji + text).hashCode()

    companion object {
        // The reader must sit at an object start; keys may come in any order, unknown keys are
        // skipped, missing keys keep their defaults, and endObject leaves the reader just past
        // this object.
        fun decode(reader: JsonReader): Kana {
            val kana = Kana()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "romaji" -> kana.romaji = reader.nextString()
                    "text" -> kana.text = reader.nextString()
                    "mnemonicImage" -> kana.mnemonicImage = reader.nextString()
                    "mnemonicFormula" -> kana.mnemonicFormula = reader.nextString()
                    "homophone" -> kana.homophone = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return kana
        }
    }
}
