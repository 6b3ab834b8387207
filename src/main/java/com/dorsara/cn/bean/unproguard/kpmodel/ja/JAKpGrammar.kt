/*
 * Holds one grammar point read from JSON through a streaming Gson reader. The short form keeps
 * only title, explanation, level and uid, while the full form also reads the sentences and
 * reviewSents arrays of Section<JapaneseWord>. The nested type adapter keeps the simplyfied flag
 * it was built with and passes each read to the companion decode, so one adapter instance always
 * produces the same form. Unknown keys are skipped in both forms, and keys missing from the JSON
 * leave their fields at the defaults.
 */
package com.dorsara.cn.bean.unproguard.kpmodel.ja

import android.content.Context

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import app.course.model.Section
import app.japanese.words.JapaneseWord
import app.model.content.IdentifiedEntity

class JAKpGrammar : IdentifiedEntity {
    /**
     * title, explanation and uid are lateinit, so if the JSON lacks one of them, reading it later
     * throws UninitializedPropertyAccessException.
     */
    lateinit var title: String
    lateinit var explanation: String
    override lateinit var uid: String

    /**
     * Stays 0 when the object has no "level" key.
     */
    var level: Int = 0

    var sentences: List<Section<JapaneseWord>>? = null // 语法例句

    var reviewSents: List<Section<JapaneseWord>>? = null // 练习题
    /**
     * Returns sentences, or an empty list when no "sentences" array was read, as is always the
     * case after a simplyfied decode.
     */
    fun getDecodeSentences(ctx: Context): List<Section<JapaneseWord>> {
        return sentences ?: listOf()
    }

    companion object {
        /**
         * The reader must sit at the start of an object and is left just past its closing brace; a
         * value the branch's reader call cannot read makes JsonReader throw.
         */
        fun decode(simplyfied: Boolean, reader: JsonReader): JAKpGrammar {
            val grammar = JAKpGrammar()
            // In this branch "sentences" and "reviewSents" fall through to skipValue, so both
            // lists stay null.
            if (simplyfied) {
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "title" -> {
                            grammar.title = reader.nextString()
                        }

                        "explanation" -> {
                            grammar.explanation = reader.nextString()
                        }

                        "level" -> {
                            grammar.level = reader.nextInt()
                        }

                        "uid" -> {
                            grammar.uid = reader.nextString()
                        }

                        else -> {
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()
            } else {
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "title" -> {
                            grammar.title = reader.nextString()
                        }

                        "explanation" -> {
                            grammar.explanation = reader.nextString()
                        }

                        "level" -> {
                            grammar.level = reader.nextInt()
                        }

                        "uid" -> {
                            grammar.uid = reader.nextString()
                        }

                        "sentences" -> {
                            // Section.decode must consume exactly one array element for the
                            // hasNext loop to stay in step; an empty array yields an empty list,
                            // not null.
                            val list = mutableListOf<Section<JapaneseWord>>()
                            reader.beginArray()
                            while (reader.hasNext()) {
                                list.add(Section.decode(reader))
                            }
                            reader.endArray()
                            grammar.sentences = list
                        }

                        "reviewSents" -> {
                            val list = mutableListOf<Section<JapaneseWord>>()
                            reader.beginArray()
                            while (reader.hasNext()) {
                                list.add(Section.decode(reader))
                            }
                            reader.endArray()
                            grammar.reviewSents = list
                        }

                        else -> {
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()
            }
            return grammar

        }

    }

    /**
     * Reads whichever form the simplyfied flag picks, the same for every call on this instance.
     */
    class JAKpGrammarTypeAdapter(val simplyfied: Boolean) : TypeAdapter<JAKpGrammar>() {
        override fun read(reader: JsonReader): JAKpGrammar {
            return decode(simplyfied, reader)
        }

        override fun write(writer: JsonWriter?, value: JAKpGrammar?) {

        }
    }
}
