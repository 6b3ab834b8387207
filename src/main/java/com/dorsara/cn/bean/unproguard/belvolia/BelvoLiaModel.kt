package com.dorsara.cn.bean.unproguard.belvolia

import app.bean.kana.Component
import app.bean.kana.Word
import app.course.model.ResourceProvider
import app.lesson.model.BelvoLiaQuestion
import app.theme.RemoteFile
import app.util.CourseManager
import com.google.gson.stream.JsonReader
import java.io.Serializable
import java.io.StringReader

/**
 * One basic kanji lesson (types 301 to 303), as /v1/kanji/basic_lesson_data sends it and as it is
 * stored: {"questions": [question], "strokes": [character], "components": [component]}.
 * Questions are read with BelvoLiaQuestion.decodeBelvoLiaQs; strokes are the characters whose
 * strokes a 302 lesson teaches, components the parts a 303 lesson teaches. Absent lists stay
 * empty (questions) or null (strokes, components).
 */
class BelvoLiaModel : Serializable {
    var questions: List<BelvoLiaQuestion> = emptyList()
    var strokes: List<Word>? = null
    var components: List<Component>? = null

    /**
     * The files the questions need, from the current course's repository; a file several
     * questions share appears once.
     */
    val resources: List<RemoteFile>
        get() {
            val repo = CourseManager.getCourseConfig().repo
            return questions.flatMap { (it.model as? ResourceProvider)?.requireResources(repo) ?: emptySet() }.distinct()
        }

    companion object {
        fun parse(json: String): BelvoLiaModel {
            val model = BelvoLiaModel()
            val reader = JsonReader(StringReader(json))
            reader.isLenient = true
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "questions" -> model.questions = readList(reader) { BelvoLiaQuestion.decodeBelvoLiaQs(it) }
                    "strokes" -> model.strokes = readList(reader) { Word.decode(it) }
                    "components" -> model.components = readList(reader) { Component.decode(it) }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return model
        }

        private fun <T> readList(reader: JsonReader, item: (JsonReader) -> T): List<T> {
            val list = mutableListOf<T>()
            reader.beginArray()
            while (reader.hasNext()) {
                list.add(item(reader))
            }
            reader.endArray()
            return list
        }

        /**
         * The pronunciation audio of a reading (romaji), from the current course's pron repository.
         */
        fun getPronResource(romaji: String): Set<RemoteFile> {
            return CourseManager.getCourseConfig().repo.createKanaItems(romaji)
        }
    }
}
