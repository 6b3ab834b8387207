/*
 * A picture-to-word question with a target word, option words and a picture file, decoded from one
 * JSON object. getResources joins the word's files with the picture's image items. requireOptions
 * hands the word and options to ListMixer to build the choice list.
 */
package app.kana.lesson

import app.data.repository.ResourceConfig
import app.japanese.words.JapaneseWord
import app.theme.RemoteFile
import app.util.ListMixer
import com.google.gson.stream.JsonReader

class PicWordQuestion : Model {
    override fun getResources(repo: ResourceConfig): Set<RemoteFile> =
        word.provideResources(repo) + repo.createImageItems(picFilename)

    /**
     * decode is the only setter of these three; a missing key leaves one uninitialized, and
     * getResources or requireOptions then throws when reading it.
     */
    lateinit var word: JapaneseWord
    lateinit var options: List<JapaneseWord>
    lateinit var picFilename: String

    /**
     * 返回word作为进行选择的数组的长度等于选项数量的备选
     */
    fun requireOptions(): List<JapaneseWord> = ListMixer.takeLastAndAppend(word, options)
    companion object {
        fun decode(reader: JsonReader): PicWordQuestion {
            val q = PicWordQuestion()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "word" -> q.word = JapaneseWord.decode(reader)
                    "options" -> {
                        val l = mutableListOf<JapaneseWord>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            l.add(JapaneseWord.decode(reader))
                        }
                        reader.endArray()
                        q.options = l
                    }
                    "picFilename" -> q.picFilename = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return q
        }
    }
}
