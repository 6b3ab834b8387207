/*
 * Reads a comic lesson JSON object into a ComicLesson, setting panels, cover, ending, chapter,
 * culture and title as their keys appear in any order, and skipping every other key. Panels and
 * the ending are parsed by the decode functions of QuestionEnvelope and PicTextItem, and each of
 * these must consume exactly one JSON value so that the key loop stays in step.
 */
package com.dorsara.cn.bean.unproguard.comic

import app.course.model.WordItem
import app.comic.lesson.ComicLesson
import app.comic.lesson.PicTextItem
import app.comic.lesson.QuestionEnvelope
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class ComicLessonTypeAdapter<T: WordItem> : TypeAdapter<ComicLesson<T>>() {
    override fun write(`object`: JsonWriter?, value: ComicLesson<T>?) {

    }

    override fun read(reader: JsonReader): ComicLesson<T> {
        val comicLesson = ComicLesson<T>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "panels" -> {
                    // A new list is built for each "panels" key, so an empty array gives an empty
                    // list and a repeated key replaces the earlier panels.
                    val panels = ArrayList<QuestionEnvelope<T>>()
                    reader.beginArray()
                    while (reader.hasNext()) {
                        val panel = QuestionEnvelope.decode<T>(reader)
                        panels.add(panel)
                    }
                    reader.endArray()
                    comicLesson.panels = panels
                }

                "cover" -> {
                    comicLesson.cover = reader.nextString()
                }

                "ending" -> {
                    comicLesson.ending = PicTextItem.decode(reader)
                }

                "chapter" -> {
                    comicLesson.chapter = reader.nextString()
                }

                "culture" -> {
                    comicLesson.culture = reader.nextString()
                }

                "title" -> {
                    comicLesson.title = reader.nextString()
                }

                else -> {
                    // skipValue discards the whole value, however deeply nested.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return comicLesson
    }
}
