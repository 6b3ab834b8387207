/*
 * Builds a SpecialKanaLesson from a JSON object by reading only its "sections" array. Each element
 * goes through Article.decode into a list that replaces sections, and every other key is skipped.
 */
package com.dorsara.cn.bean.unproguard.talraRiaLesson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import app.kana.lesson.SpecialKanaLesson
import app.kana.lesson.Article

class SpKanaLessonTypeAdapter : TypeAdapter<SpecialKanaLesson>() {
    override fun read(reader: JsonReader): SpecialKanaLesson {
        return SpecialKanaLesson().apply {
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "sections" -> {
                        val list = mutableListOf<Article>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            list.add(Article.decode(reader))
                        }
                        reader.endArray()
                        // An empty array sets an empty list; when the key is missing, sections
                        // keeps the value SpecialKanaLesson starts with.
                        this.sections = list
                    }

                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }
    }

    override fun write(writer: JsonWriter?, value: SpecialKanaLesson?) {

    }

}
