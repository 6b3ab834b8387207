/*
 * Holds one word: its text, romanization, sandhi, translation, part-of-speech list, grammar ids
 * and display flags. It is read from streamed JSON by a hand-written, key-by-key decoder. Nested
 * objects are handled by recursion: "original" decodes another Word, building a chain that
 * findOriginWord walks to its end, and "form" goes to Form.decode. Needed resources come from the
 * roman field alone. copy and blankWordSpacer each build a fresh Word that carries only text,
 * roman and sandhi.
 */
package app.japanese.words

import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import java.io.IOException
import java.io.Serializable

class Word: WordItem, Serializable {

    // Follows the chain of original words down to the root word
    override tailrec fun findOriginWord(): WordItem {
        // Example: if A.original is B and B has no original, A.findOriginWord() returns B. A word
        // with no original returns itself.
        return originalWord?.findOriginWord()?:this
    }

    /**
     * Stays null unless a "pos" array is read; an empty array gives an empty list, not null.
     */
    override var pos: List<Int>? = null
    var form: Form? = null
    var spaced: Boolean? = null
    var trans: String? = null
    var text: String = ""
    var roman: String? = null
    var sandhi: String? = null
    var level: Int? = null
    override var isHighlighted: Boolean = false
    override var isNewWord: Boolean = false
    override var type = 0
    override var isHidden = false

    //更多信息（可选）
    override var uid: String? = null
    override var gid: String? = null
    public var gids: List<String>? = null
    override var isNewGrammar: Boolean = false
    /**
     * The annotation maps the JSON key "original" for Gson's reflective serialization, and the
     * hand-written decoder below matches the same key.
     */
    @SerializedName("original")
    public var originalWord: Word? = null

    override fun provideResources(repo: ResourceConfig): Set<RemoteFile> {
        // Only roman decides the files, so changing text or sandhi does not change what gets
        // fetched.
        return repo.createWordItems(roman)
    }

    /**
     * Each read builds a new Word. Fields other than text, roman and sandhi return to their
     * defaults: level and originalWord are null and type is 0.
     */
    override val copy: Word get() {
        return Word().also{
            it.text = this.text
            it.roman = this.roman
            it.sandhi = this.sandhi
        }
    }

    /**
     * Each read builds a new placeholder Word with fixed text and sandhi and a single-space roman.
     * Nothing else is copied from this word.
     */
    override val blankWordSpacer: Word get() {
        return Word().also {
            it.text = "\u3042\u3042"
            it.roman = " "
            it.sandhi = "\u3042\u3042"
        }
    }

    /**
     * Three integer codes read from a nested JSON object. irreg and abbr stay null when absent,
     * while type falls back to 0.
     */
    class Form: Serializable{
        var type = 0
        var irreg: Int? = null
        var abbr: Int? = null
        companion object {
            @Throws(IOException::class)
            fun decode(jsonReader: JsonReader): Form {
                return Form().apply {
                    with(jsonReader){
                        beginObject()
                        while (hasNext()){
                            // Unknown keys are skipped, and a repeated key keeps its last value.
                            when (nextName()){
                                "type" -> this@apply.type = nextInt()
                                "irreg" -> this@apply.irreg = nextInt()
                                "abbr" -> this@apply.abbr = nextInt()
                                else -> skipValue()
                            }
                        }
                        endObject()
                    }
                }
            }
        }
    }

    companion object {
        @Throws(IOException::class)
        fun decode(jsonReader: JsonReader): Word {
            return Word().apply {
                with(jsonReader){
                    beginObject()
                    // Keys may appear in any order, and a later duplicate overwrites an earlier
                    // one. Fields whose key is absent keep their defaults.
                    while (hasNext()) {
                        // The "original" case calls decode on the same reader, so nested originals
                        // of any depth become a linked chain.
                        when (nextName()) {
                            "text" -> this@apply.text = nextString()
                            "sandhi" -> this@apply.sandhi = nextString()
                            "level" -> this@apply.level = nextInt()
                            "roman" -> this@apply.roman = nextString()
                            "type" -> this@apply.type = nextInt()
                            "gid" -> this@apply.gid = nextString()
                            "uid" -> this@apply.uid = nextString()
                            "trans" -> this@apply.trans = nextString()
                            "isHidden" -> this@apply.isHidden = nextBoolean()
                            "isHighlighted" -> this@apply.isHighlighted = nextBoolean()
                            "isNewGrammar" -> this@apply.isNewGrammar = nextBoolean()
                            "isNewWord" -> this@apply.isNewWord = nextBoolean()
                            "spaced" -> this@apply.spaced = nextBoolean()
                            "original" -> this@apply.originalWord = decode(this)
                            "gids" -> this@apply.gids = mutableListOf<String>().also {
                                // Every element of "gids" is read as a string; an empty array
                                // yields an empty list.
                                beginArray()
                                while (hasNext()) {
                                    it.add(nextString())
                                }
                                endArray()
                            }
                            "pos" -> this@apply.pos = mutableListOf<Int>().also {
                                // Every element of "pos" is read as an int, keeping array order.
                                beginArray()
                                while (hasNext()) {
                                    it.add(nextInt())
                                }
                                endArray()
                            }
                            "form" -> this@apply.form = Form.decode(this)
                            else -> skipValue()
                        }
                    }
                    // Consuming the closing brace leaves the reader just past this object, so a
                    // caller such as the "original" case or PicWord.decode can go on reading.
                    endObject()
                }
            }
        }
    }
}
