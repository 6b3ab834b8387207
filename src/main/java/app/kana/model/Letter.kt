/*
 * Describes one kana letter by its text and romanisation, plus optional mnemonic and homophone
 * strings, decoded from a JSON object. Two letters are equal when both roman and text match, and
 * provideResources maps a letter to the image and kana files it needs.
 */
package app.kana.model

import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader
import java.io.Serializable

class Letter : Serializable {
    var text: String = ""
    var mnemonicFormula: String? = null
    var roman: String = ""
    var mnemonicImage: String? = null
    var homophone: String? = null

    constructor()

    constructor(romaji: String, text: String) : this() {
        this.roman = romaji
        this.text = text
    }

    override fun equals(other: Any?): Boolean {
        // hashCode concatenates the same two fields, so equal letters always hash alike.
        // ("ka","か") and ("k","aか") share a hash yet are unequal, which hash-based sets allow.
        return if (other is Letter) other.roman == roman && other.text == text else false
    }

    override fun hashCode(): Int {
        return (roman + text).hashCode()
    }

    companion object {
        /**
         * An absent key keeps its default, which is an empty string for text and roman and null
         * for the rest.
         */
        fun decode(`in`: JsonReader): Letter {
            val obj = Letter()
            `in`.beginObject()
            while (`in`.hasNext()) {
                when (`in`.nextName()) {
                    "text" -> obj.text = `in`.nextString()
                    "mnemonicFormula" -> obj.mnemonicFormula = `in`.nextString()
                    "roman" -> obj.roman = `in`.nextString()
                    "mnemonicImage" -> obj.mnemonicImage = `in`.nextString()
                    "homophone" -> obj.homophone = `in`.nextString()
                    else -> `in`.skipValue()
                }
            }
            `in`.endObject()

            return obj
        }
    }

    fun provideResources(repo: ResourceConfig): Set<RemoteFile> {
        return (repo.createImageItems(mnemonicImage, "ko-letter/") +
                repo.createKanaItems(roman))
    }
}
