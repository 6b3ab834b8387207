/*
 * Models one Japanese word in course content. A word is filled from a JSON stream by decode, from
 * a resource word by applyResourceWord2Self, or by Gson. Each word may link to an original word,
 * and findOriginWord follows that chain to its end. Display helpers derive the shown text and an
 * apostrophe-marked romaji.
 */
package app.japanese.words

import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.dorsara.cn.bean.unproguard.kpmodel.ja.JAKpWord
import java.io.IOException
import java.io.Serializable

class JapaneseWord: WordItem, Serializable  {
    var text: String = ""
    var romaji: String? = null

    /**
     * Removes every run of digits, trims, splits on single spaces and joins the pieces with no
     * separator. It puts an apostrophe before a piece starting with a lowercase a, i, u, e or o
     * when the previous piece is exactly n. For example, "ko n i chi wa" gives "kon'ichiwa", and
     * "ha2 n e" gives "han'e".
     */
    private fun processRomaji(): String {
        val builder = StringBuilder()
        // 去除romaji中的数字，n 后接元音开头的音节时插入撇号
        romaji?.let {
            val romaji = it.replace(Regex("\\d+"),"").trim().split(" ")
            // Index of the current piece, used to look back one piece; the first piece never gets
            // an apostrophe.
            var offset = 0
            romaji.forEach { s ->
                if (offset > 0 && s.firstOrNull() in listOf('a','i','u','e','o')) {
                    if (romaji[offset - 1] == "n") {
                        builder.append("'")
                    }
                }
                builder.append(s)
                offset++
            }
        }
        return builder.toString()
    }

    /**
     * Null whenever romaji is null; otherwise built on first read, stored in the backing field and
     * returned as stored on later reads.
     */
    var displayRomaji: String? = null
        get() {
            if (romaji == null) {
                return null
            }
            return field ?: processRomaji().also {
                field = it
            }
        }
    var hiragana: String? = null
    var trans: String? = null
    /**
     * Gson maps the JSON key original here, the same key decode reads.
     */
    @SerializedName("original")
    var originalWord: JapaneseWord? = null

    /**
     * 词汇唯一标识符
     */
    override var uid: String? = null
    override var pos: List<Int>? = null
    override var type: Int = 0
    override var isHidden = false
    var form: Int? = null
    override var isNewWord: Boolean = false
    var level: Int? = null
    override var isHighlighted: Boolean = false
    override var isNewGrammar: Boolean = false
    override var gid: String? = null
    var gids: List<String>? = null

    /**
     * Returns the last word in the originalWord chain, or this word when it has no original.
     */
    override fun findOriginWord(): WordItem  {
        var item = this
        while (item.originalWord != null) {
            item = item.originalWord!!
        }
        return item
    }

    /**
     * Builds a new word on every read, carrying over only text, romaji, hiragana and uid; every
     * other field keeps its default.
     */
    override val copy: JapaneseWord get() {
        val newItem = JapaneseWord()
        newItem.text = text
        newItem.romaji = romaji
        newItem.hiragana  = hiragana
        newItem.uid = uid
        return newItem
    }

    /**
     * Rebuilds the original chain by recursing once per link. When the resource has no original,
     * the existing originalWord is kept. The type, level and flag fields are left untouched.
     */
    fun applyResourceWord2Self(res: JAKpWord) {
        text = res.text
        romaji = res.romaji
        hiragana = res.hiragana
        trans = res.trans
        res.originalWord?.let {
            originalWord = JapaneseWord().apply {
                applyResourceWord2Self(it)
            }
        }
        uid = res.uid
        form = res.form
        pos = res.pos
    }

    fun requireDisplayText(displayType: Int): String {
        // 显示类型 5、6、7 直接使用原文，其余优先使用平假名
        return when(displayType) {
            5, 6, 7 -> text
            else -> hiragana ?: text
        }
    }

    fun onlyHiragana(): Boolean {
        // A null hiragana gives false, since text is never null.
        return hiragana == text
    }

    /**
     * Passes the raw romaji, which may be null, not displayRomaji.
     */
    override fun provideResources(repo: ResourceConfig): Set<RemoteFile> {
        return repo.createWordItems(romaji)
    }

    companion object {
        /**
         * Reads one object from its opening to its closing brace and skips unknown keys. An
         * original key recurses into a nested word, and absent keys keep their defaults.
         */
        @Throws(IOException::class)
        fun decode(reader: JsonReader): JapaneseWord {

            val word = JapaneseWord()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "hiragana" -> word.hiragana = reader.nextString()
                    "romaji" -> word.romaji = reader.nextString()
                    "trans" -> word.trans = reader.nextString()
                    "text" -> word.text = reader.nextString()
                    "uid" -> word.uid = reader.nextString()
                    "pos" -> {
                        val list = arrayListOf<Int>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            list.add(reader.nextInt())
                        }
                        reader.endArray()
                        word.pos = list
                    }
                    "type" -> word.type = reader.nextInt()
                    "isHidden" -> word.isHidden = reader.nextBoolean()
                    "form" -> word.form = reader.nextInt()
                    "isNewWord" -> word.isNewWord = reader.nextBoolean()
                    "level" -> word.level = reader.nextInt()
                    "isHighlighted" -> word.isHighlighted = reader.nextBoolean()
                    "isNewGrammar" -> word.isNewGrammar = reader.nextBoolean()
                    "gid" -> word.gid = reader.nextString()
                    "gids" -> {
                        val list = arrayListOf<String>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            list.add(reader.nextString())
                        }
                        reader.endArray()
                        word.gids = list
                    }
                    "original" -> word.originalWord = decode(reader)
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return word
        }
    }

    /**
     * A new filler word on each read; its one-space romaji trims away, so displayRomaji is "".
     */
    override val blankWordSpacer: JapaneseWord get() {
        return JapaneseWord().apply {
            text = "ああ"
            romaji = " "
            hiragana = "ああ"
        }
    }

}
