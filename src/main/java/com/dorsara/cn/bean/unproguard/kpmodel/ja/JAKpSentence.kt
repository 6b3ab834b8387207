/*
 * Wraps one Section<JapaneseWord> decoded from JSON and reports the remote files it needs by
 * calling that section's requireResource with the flags false and true. With no section the
 * reported set is empty.
 */
package com.dorsara.cn.bean.unproguard.kpmodel.ja

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import app.course.model.Section
import app.data.repository.ResourceConfig
import app.japanese.words.JapaneseWord
import app.model.content.ResourceRequester
import app.theme.RemoteFile

class JAKpSentence(
    var sentence: Section<JapaneseWord>? = null
) : ResourceRequester {

    override fun requireResource(repo: ResourceConfig): Set<RemoteFile> {
        return sentence?.requireResource(repo, false, true) ?: emptySet()
    }

    companion object {
        fun decode(simplyfied: Boolean, reader: JsonReader): JAKpSentence {
            return JAKpSentence().apply {
                // The whole current JSON value goes to Section.decode, and the wrapper reads no
                // object of its own around it.
                sentence = Section.decode(reader)
            }
        }
    }

    class JAKpSentenceTypeAdapter(val simplyfied: Boolean) : TypeAdapter<JAKpSentence>() {
        override fun read(reader: JsonReader): JAKpSentence {
            return decode(simplyfied, reader)
        }

        override fun write(writer: JsonWriter?, value: JAKpSentence?) {

        }


    }
}
