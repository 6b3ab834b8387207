/*
 * Reads one JSON object into a TitledMnemonic and reports the image files its mnemonic needs.
 * decode must fill the fields before requireResources reads mnemonic.
 */
package app.exercise.model

import app.bean.kana.Component
import app.bean.kana.Mnemonic
import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

/**
 * Provides a title, some introductory text, and a mnemonic image.
 *
 * @param title title
 * @param intro introduction to the mnemonic
 * @param mnemonic image description
 * @param component kana component
 */
class TitledMnemonic : AnswerChecker, ResourceProvider {
    companion object {
        fun decode(reader: JsonReader): TitledMnemonic {
            val o = TitledMnemonic()

            reader.beginObject()
            while (reader.hasNext()) {
                // Keys may come in any order. skipValue consumes the value of an unknown key, so
                // the next pass reads the next name. A missing key leaves its lateinit field
                // unset.
                when (reader.nextName()) {
                    "title" -> o.title = reader.nextString()
                    "intro" -> o.intro = reader.nextString()
                    "mnemonic" -> o.mnemonic = Mnemonic.decode(reader)
                    "component" -> o.component = Component.decode(reader)
                    else -> reader.skipValue()
                }
            }
            reader.endObject()

            return o
        }
    }

    lateinit var title: String
    lateinit var intro: String
    lateinit var mnemonic: Mnemonic
    lateinit var component: Component

    override fun check(answer: Any?): Int = throw TODO("Not yet implemented")
    /**
     * This reads mnemonic, so it throws UninitializedPropertyAccessException if the decoded JSON
     * had no "mnemonic" key.
     */
    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> =
        repo.createImageItems(mnemonic.image)
}
