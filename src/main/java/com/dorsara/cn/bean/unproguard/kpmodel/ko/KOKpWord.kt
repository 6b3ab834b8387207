/*
 * Decodes a vocabulary entry from a Gson JsonReader and turns it into the app's word type. The
 * nested adapter forwards to the companion decode. With simplefied set, decode reads only uid,
 * text, roman, trans and sandhi; the full form also reads pos, form, level, sentences and a nested
 * original entry. covert2IWord copies the fields into a new word, recursing through originalWord,
 * and requireResource asks the repository for files keyed by roman.
 */
package com.dorsara.cn.bean.unproguard.kpmodel.ko

import android.content.Context

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import com.google.gson.annotations.SerializedName
import app.data.repository.ResourceConfig
import app.course.model.Section
import app.course.model.WordItem
import app.model.content.ConvertibleItem
import app.japanese.words.Word as KOWord
import app.theme.RemoteFile

class KOKpWord : ConvertibleItem {
    /**
     * Defaults to an empty string, unlike the lateinit fields, so an object with no uid key still
     * decodes and the field can be read.
     */
    override var uid: String = ""

    lateinit var text: String
    lateinit var roman: String
    lateinit var trans: String
    var transShort: String? = null
    /**
     * Only the full decode sets pos. After a simplified decode, covert2IWord reads pos and throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pos: MutableList<Int>
    var form: KOWord.Form? = null
    var sandhi: String? = null
    var level: Int = 0
    var synonyms: MutableList<String>? = null
    var sentences: List<Section<KOWord>>? = null
    @SerializedName("original")
    var originalWord: KOKpWord? = null

    class KOKpWordTypeAdapter(val simplefied: Boolean = false) : TypeAdapter<KOKpWord>() {
        override fun read(`in`: JsonReader): KOKpWord {
            return KOKpWord.decode(simplefied, `in`)
        }

        // Writing is not supported.
        override fun write(out: JsonWriter?, value: KOKpWord?) {
        }
    }

    override fun covert2IWord(): WordItem {
        val word = KOWord()
        word.text = text
        word.roman = roman
        word.sandhi = sandhi
        word.trans = trans
        word.uid = uid
        word.form = form
        word.pos = pos
        // The recursion stops at an entry with no originalWord. The cast holds because
        // covert2IWord here always builds a KOWord.
        originalWord?.let {
            word.originalWord = it.covert2IWord() as KOWord
        }
        return word
    }

    /**
     * Unlike the grammar version, this returns null as it is when no sentences were decoded.
     */
    fun getDecodeSentences(ctx: Context): List<Section<KOWord>>? {
        return sentences
    }


    companion object {
        fun decode(simplefied: Boolean, `in`: JsonReader): KOKpWord {
            val word = KOKpWord()

            with(`in`) {
                if (simplefied) {
                    // The simplified form carries only the basic text fields.
                    beginObject()
                    while (hasNext()) {
                        when (nextName()) {
                            "uid" -> word.uid = nextString()
                            "text" -> word.text = nextString()
                            "roman" -> word.roman = nextString()
                            "trans" -> word.trans = nextString()
                            "sandhi" -> word.sandhi = nextString()
                            else -> skipValue()
                        }
                    }
                    endObject()
                } else {
                    beginObject()
                    while (hasNext()) {
                        // nextString throws IllegalStateException when the JSON value is null. An
                        // explicit null for sandhi therefore fails the decode instead of leaving
                        // the field null.
                        when (nextName()) {
                            "uid" -> word.uid = nextString()
                            "text" -> word.text = nextString()
                            "roman" -> word.roman = nextString()
                            "trans" -> word.trans = nextString()
                            "pos" -> {
                                // Entries are collected in stream order. A second pos key replaces
                                // the first list instead of adding to it.
                                val pos = mutableListOf<Int>()
                                beginArray()
                                while (hasNext()) {
                                    pos.add(nextInt())
                                }
                                endArray()
                                word.pos = pos
                            }
                            "sandhi" -> word.sandhi = nextString()
                            "form" -> word.form = KOWord.Form.decode(`in`)
                            "sentences" -> {
                                val sentences = mutableListOf<Section<KOWord>>()
                                beginArray()
                                while (hasNext()) {
                                    sentences.add(Section.decode(`in`))
                                }
                                endArray()
                                word.sentences = sentences
                            }
                            "level" -> word.level = nextInt()
                            "original" -> {
                                // The nested entry is always read in full form, whatever
                                // simplefied says, and it may itself hold another original.
                                word.originalWord = KOKpWord.decode(false, `in`)
                            }
                            else -> skipValue()
                        }
                    }
                    endObject()
                }
            }
            return word
        }

    }


    /**
     * Reads roman, so this object must have been decoded from JSON that had a roman key before
     * this is called.
     */
    override fun requireResource(repo: ResourceConfig): Set<RemoteFile> {
        return repo.createWordItems(roman)
    }

}
