/*
 * Holds a Japanese word entry read from JSON with Gson's streaming reader, and turns it into the
 * course's JapaneseWord item. The companion decode fills the fields key by key. Its simplified
 * mode reads only a subset of keys, while its full mode also reads parts of speech, level, form,
 * sentences and a nested original entry. The nested TypeAdapter passes Gson reads to decode.
 * Afterwards covert2IWord copies the fields out, and displayRomaji derives a joined romaji on
 * first read, so every lateinit field those paths touch must have been set by the JSON.
 */
package com.dorsara.cn.bean.unproguard.kpmodel.ja

import android.content.Context
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.japanese.words.JapaneseWord
import app.model.content.ConvertibleItem
import app.theme.RemoteFile
import com.google.gson.annotations.SerializedName as JsonName
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * 日文知识点
 */
class JAKpWord : ConvertibleItem {
    /**
     * Stays empty if the JSON has no "uid" key, because decode only assigns fields whose keys
     * appear.
     */
    override var uid = ""

    /**
     * 词性
     */
    lateinit var pos: List<Int>

    /**
     * 等级，默认为0
     */
    var level: Int = 0

    /**
     * 翻译
     */
    lateinit var trans: String

    /**
     * Only full-mode decoding sets this; covert2IWord does not copy it.
     */
    var transShort: String? = null

    /**
     * 汉字
     */
    lateinit var text: String

    /**
     * 词形
     */
    var form: Int? = null

    /**
     * 显示用的罗马字，首次读取时由romaji生成
     */
    var displayRomaji: String? = null
    get() {
        // Computed once and cached in the backing field; a later non-null assignment replaces it.
        // Reading this before romaji is set throws, because romaji is lateinit.
        if(field == null) field = processRomaji()
        return field
    }

    /**
     * 假名
     */
    lateinit var hiragana: String

    /**
     * 罗马字
     */
    lateinit var romaji: String

    /**
     * 例文
     */
    var sentences: List<Section<JapaneseWord>>? = null

    /**
     * Gson maps the "original" key here, and decode reads that same key by hand in full mode.
     */
    @JsonName("original")
    var originalWord: JAKpWord? = null


    var synonyms: List<String>? = null


    /**
     * Strips every digit run, splits on single spaces and joins the pieces. An apostrophe goes
     * before a piece starting with a, i, u, e or o when the piece before it is exactly "n". For
     * example "ke1 n i2" becomes "ke n i", then "ken'i". Runs of spaces give empty pieces that add
     * nothing.
     */
    private fun processRomaji(): String {
        val reg = Regex("""\d+""")
        val b = StringBuilder()
        val clean = romaji.replace(reg, "").trim().split(" ")
        clean.forEachIndexed { index, s ->
            if (index > 0 && listOf('a', 'i', 'u', 'e', 'o').contains(s.firstOrNull()) && clean[index - 1] == "n") {
                //add '
                b.append("'")
            }
            b.append(s)
        }
        return b.toString()
    }


    /**
     * Reads pos, so a word decoded in simplified mode, which never sets pos, throws here.
     */
    override fun covert2IWord(): WordItem {
        val w = JapaneseWord().apply {
            text = this@JAKpWord.text
            romaji = this@JAKpWord.romaji
            hiragana = this@JAKpWord.hiragana
            trans = this@JAKpWord.trans
            uid = this@JAKpWord.uid
            form = this@JAKpWord.form
            pos = this@JAKpWord.pos
            // Converts the whole original chain recursively. The cast holds because each level
            // builds a JapaneseWord.
            this@JAKpWord.originalWord?.let {
                originalWord = it.covert2IWord() as JapaneseWord
            }
        }

        return w
    }

    /**
     * Returns the stored sentences as they are, without using ctx.
     */
    fun getDecodeSentences(ctx: Context): List<Section<JapaneseWord>>? {
        return sentences
    }


    companion object {

        /**
         *  从json解析单词，simplefied时只读取部分字段
         */
        fun decode(simplefied: Boolean, `in`: JsonReader): JAKpWord {
            // Keys may come in any order. A repeated key overwrites the earlier value.
            val word = JAKpWord()
            // Simplified mode leaves pos, level, form, transShort, sentences and originalWord
            // unset, so later reads of pos fail.
            if (simplefied) {
                with(`in`) {
                    beginObject()
                    while (hasNext()) {
                        when (nextName()) {
                            "hiragana" -> word.hiragana = nextString()
                            "romaji" -> word.romaji = nextString()
                            "uid" -> word.uid = nextString()
                            "text" -> word.text = nextString()
                            "trans" -> word.trans = nextString()
                            "synonyms" -> {
                                val list = mutableListOf<String>()
                                beginArray()
                                while (hasNext()) {
                                    list.add(nextString())
                                }
                                endArray()
                                word.synonyms = list

                            }

                            else -> {
                                // Skips the whole value of an unknown key, including nested
                                // objects or arrays, which keeps the reader aligned for the next
                                // name.
                                skipValue()
                            }
                        }
                    }
                    endObject()
                }
            } else {
                with(`in`) {
                    beginObject()
                    while (hasNext()) {
                        when (nextName()) {
                            "transShort" -> word.transShort = nextString()
                            "hiragana" -> word.hiragana = nextString()
                            "romaji" -> word.romaji = nextString()
                            "pos" -> {
                                val posList = mutableListOf<Int>()
                                beginArray()
                                while (hasNext()) {
                                    posList.add(nextInt())
                                }
                                endArray()
                                word.pos = posList
                            }

                            "uid" -> word.uid = nextString()
                            "form" -> word.form = nextInt()
                            "text" -> word.text = nextString()
                            "level" -> word.level = nextInt()
                            "trans" -> word.trans = nextString()
                            "sentences" -> {
                                val list = mutableListOf<Section<JapaneseWord>>()
                                beginArray()
                                while (hasNext()) {
                                    list.add(Section.decode(`in`))
                                }
                                endArray()
                                word.sentences = list

                            }
                            "original" -> {
                                // Nested originals are always decoded in full mode, whatever mode
                                // the outer call used, and may nest again.
                                word.originalWord = decode(false, `in`)
                            }

                            "synonyms" -> {
                                val list = mutableListOf<String>()
                                beginArray()
                                while (hasNext()) {
                                    list.add(nextString())
                                }
                                endArray()
                                word.synonyms = list

                            }

                            else -> {
                                skipValue()
                            }
                        }
                    }
                    endObject()
                }

            }
            return word
        }
    }


    /**
     * The default false gives full decoding. Pass true for the simplified subset.
     */
    class JAKpWordTypeAdapter(val simplefied: Boolean = false) : TypeAdapter<JAKpWord>() {
        override fun write(out: JsonWriter?, value: JAKpWord?) {

        }

        override fun read(`in`: JsonReader): JAKpWord {
            return decode(simplefied, `in`)
        }
    }

    /**
     * Passes only the raw romaji, digits included, not displayRomaji.
     */
    override fun requireResource(repo: ResourceConfig): Set<RemoteFile> {
        return repo.createWordItems(romaji)
    }
}
