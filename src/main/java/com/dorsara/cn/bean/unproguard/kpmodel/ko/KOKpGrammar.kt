/*
 * Reads a grammar entry by hand from a Gson JsonReader. The nested adapter forwards to the
 * companion decode, which fills a fresh KOKpGrammar field by field from one JSON object. The
 * simplyfied flag picks one of two key sets, and only the full set reads the sentences and
 * reviewSents arrays, with each element built by Section.decode on the same reader. Unknown keys
 * are skipped, so the reader ends just past the object's closing brace.
 */
package com.dorsara.cn.bean.unproguard.kpmodel.ko

import android.content.Context

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import app.course.model.Section
import app.model.content.IdentifiedEntity
import app.japanese.words.Word as KOWord

class KOKpGrammar : IdentifiedEntity {
    /**
     * uid, title and explanation are lateinit. If the JSON object lacks one of these keys, reading
     * that property later throws UninitializedPropertyAccessException.
     */
    override lateinit var uid: String
    lateinit var title: String
    lateinit var explanation: String
    var level: Int = 0
    /**
     * Both lists stay null unless the full decode meets their key. The simplified decode never
     * sets them.
     */
    var sentences: List<Section<KOWord>>? = null
    var reviewSents: List<Section<KOWord>>? = null

    class KOKpGrammarTypeAdapter(val simplyfied: Boolean) : TypeAdapter<KOKpGrammar>() {
        // Writing is not supported.
        override fun write(out: JsonWriter?, value: KOKpGrammar?) {
        }

        override fun read(`in`: JsonReader): KOKpGrammar {
            return decode(simplyfied, `in`)
        }
    }

    /**
     * Falls back to an empty list when sentences is null, as after a simplified decode, so callers
     * never receive null.
     */
    fun getDecodeSentences(ctx: Context): List<Section<KOWord>> {
        return sentences ?: listOf()
    }

    companion object {
        fun decode(simplyfied: Boolean, `in`: JsonReader): KOKpGrammar {
            val grammar = KOKpGrammar()
            with(`in`) {
                if (simplyfied) {
                    // The simplified form carries no sentences.
                    beginObject()
                    while (hasNext()) {
                        // A repeated key overwrites the earlier value, because each branch is a
                        // plain assignment.
                        when (nextName()) {
                            "uid" -> grammar.uid = nextString()
                            "level" -> grammar.level = nextInt()
                            "explanation" -> grammar.explanation = nextString()
                            "title" -> grammar.title = nextString()
                            else -> skipValue()
                        }
                    }
                    endObject()
                } else {
                    beginObject()
                    while (hasNext()) {
                        when (nextName()) {
                            "uid" -> grammar.uid = nextString()
                            "level" -> grammar.level = nextInt()
                            "explanation" -> grammar.explanation = nextString()
                            "title" -> grammar.title = nextString()
                            "sentences" -> {
                                // Each Section.decode call must consume exactly one array element.
                                // Otherwise the hasNext loop and endArray fall out of step with
                                // the stream.
                                val sentences = mutableListOf<Section<KOWord>>()
                                beginArray()
                                while (hasNext()) {
                                    sentences.add(Section.decode(`in`))
                                }
                                endArray()
                                grammar.sentences = sentences
                            }
                            "reviewSents" -> {
                                val reviewSents = mutableListOf<Section<KOWord>>()
                                beginArray()
                                while (hasNext()) {
                                    reviewSents.add(Section.decode(`in`))
                                }
                                endArray()
                                grammar.reviewSents = reviewSents
                            }
                            else -> skipValue()
                        }
                    }
                    endObject()
                }
            }
            return grammar
        }

    }
}
