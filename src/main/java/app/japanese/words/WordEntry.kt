/*
 * Decodes a word entry from a JSON stream: its own strings, then a list of parts, each pairing a
 * word with highlight numbers and a sentence section. Each decoder reads exactly one object, skips
 * unknown keys and leaves absent fields at their defaults.
 */
package app.japanese.words

import app.course.model.Section
import app.ui.util.readValue
import com.google.gson.stream.JsonReader
import java.io.IOException
import java.io.Serializable

class WordEntry : Serializable {
    var text: String = ""
    var romaji: String = ""
    var hiragana: String = ""
    var trans: String = ""
    var mnemonicImage: String = ""
    var mnemonicFormula: String = ""
    /**
     * Empty unless the JSON has a words key, which replaces it with a new list in array order.
     */
    var words: List<WordPart> = listOf()
    companion object {
        // A string key whose value is an object or an array makes nextString throw.
        @Throws(IOException::class)
        fun decode(reader: JsonReader): WordEntry {
            val entry = WordEntry()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "text" -> entry.text = reader.nextString()
                    "romaji" -> entry.romaji = reader.nextString()
                    "hiragana" -> entry.hiragana = reader.nextString()
                    "trans" -> entry.trans = reader.nextString()
                    "mnemonicImage" -> entry.mnemonicImage = reader.nextString()
                    "mnemonicFormula" -> entry.mnemonicFormula = reader.nextString()
                    "words" -> {
                        // Each array element must be an object, and it is decoded as one part.
                        val list = arrayListOf<WordPart>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            list.add(WordPart.decode(reader))
                        }
                        reader.endArray()
                        entry.words = list
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return entry
        }
    }

    /**
     * All three fields start non-null, so a part with missing keys still has usable defaults.
     */
    class WordPart : Serializable {
        var word: JapaneseWord = JapaneseWord()
        var highlights: Highlights = Highlights()
        var sentence: Section<JapaneseWord> = Section()
        companion object {
            // The word is read through readValue, while highlights and sentence use their own
            // decoders; a repeated key overwrites the earlier value.
            @Throws(IOException::class)
            fun decode(reader: JsonReader): WordPart {
                val part = WordPart()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                       "word" ->  part.word = reader.readValue()
                       "highlights" -> part.highlights = Highlights.decode(reader)
                       "sentence" -> part.sentence = Section.decode(reader)
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return part
            }
        }
    }

    /**
     * Each value stays 0 unless the JSON sets it.
     */
    class Highlights : Serializable {
        var text: Int = 0
        var romaji: Int = 0
        var hiragana: Int = 0
        companion object {
            /**
             * A value that cannot be read as an int makes nextInt throw.
             */
            @Throws(IOException::class)
            fun decode(reader: JsonReader): Highlights {
                val part = Highlights()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "text" -> part.text = reader.nextInt()
                        "romaji" -> part.romaji = reader.nextInt()
                        "hiragana" -> part.hiragana = reader.nextInt()
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return part
            }
        }
    }
}
