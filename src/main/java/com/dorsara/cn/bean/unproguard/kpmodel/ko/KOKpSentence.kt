/*
 * Wraps one Section of words, decoded straight from the reader's current value, and reports the
 * remote files that section needs.
 */
package com.dorsara.cn.bean.unproguard.kpmodel.ko

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import app.data.repository.ResourceConfig
import app.course.model.Section
import app.model.content.ResourceRequester
import app.japanese.words.Word as KOWord
import app.theme.RemoteFile

class KOKpSentence(
    var sentence: Section<KOWord>? = null
) : ResourceRequester {
    class KOKpSentenceTypeAdapter(val simplyfied: Boolean) : TypeAdapter<KOKpSentence>() {
        // Writing is not supported.
        override fun write(out: JsonWriter?, value: KOKpSentence?) {
        }

        override fun read(`in`: JsonReader): KOKpSentence {
            return KOKpSentence.decode(simplyfied, `in`)
        }
    }

    companion object {
        // The sentence is decoded the same way whether simplified or not.
        fun decode(simplyfied: Boolean, `in`: JsonReader): KOKpSentence {
            // There is no beginObject here because Section.decode reads the value itself, so the
            // adapter works at whatever token the reader is on.
            val re = KOKpSentence()
            re.sentence = Section.decode(`in`)
            return re
        }

    }

    override fun requireResource(repo: ResourceConfig): Set<RemoteFile> {
        // Returns an empty set when no sentence was decoded, so callers can merge the results
        // without null checks.
        return sentence?.requireResource(repo, false, true) ?: emptySet()
    }
}
