/*
 * Groups question mids into video, spoken, write and listen categories and reads hint text from
 * untyped payloads by round-tripping them through JSON into typed info classes.
 */
package quiz.type

import app.course.model.Lesson2
import app.japanese.words.JapaneseWord
import app.japanese.words.Word
import app.util.CourseManager
import app.util.JsonCodec

/**
 * 问题类型与字段映射。
 */
object QuestionTypes {
    /** 视频题型 ID 列表 */
    val videoTypeMids = listOf(43, 44, 45)
    /** 口语题型 ID 列表 */
    val spokenTypeMids = listOf(36)
    /** 书写题型 ID 列表 */
    val writeTypeMids = listOf(38)
    /** 听力题型 ID 列表 */
    val listenTypeMids = listOf(15, 28, 49, 51, 56, 58, 60)

    /**
     * 从任意对象中读取口语提示文本。
     */
    fun spokenInfo(any: Any?): String {
        // A null input or a null decoded object gives an empty string.
        return any?.let {
            JsonCodec.fromJson(JsonCodec.toJson(it), Lesson2.TextInfo::class.java)
        }?.info ?: ""
    }

    /**
     * 从任意对象中读取书写提示文本。
     */
    fun writeInfo(any: Any?): String {
        return any?.let {
            JsonCodec.fromJson(JsonCodec.toJson(it), Lesson2.KeywordPointsInfo::class.java)
        }?.info ?: ""
    }

    /**
     * 从任意对象中读取视频提示文本。
     */
    fun videoInfo(any: Any?): String {
        return any?.let {
            val json = JsonCodec.toJson(it)
            val clazz = CourseManager.getLanguageLessonClass()
            // The payload shape follows the course language: JapaneseWord reads BilingualInfo,
            // Word reads KeywordInfo, any other class yields an empty string.
            when (clazz) {
                JapaneseWord::class.java -> JsonCodec.fromJson(json, Lesson2.BilingualInfo::class.java).info
                Word::class.java -> JsonCodec.fromJson(json, Lesson2.KeywordInfo::class.java).info
                else -> ""
            }
        } ?: ""
    }

    /**
     * 将题型 mid 映射为精简类型码。
     */
    fun typeCode(mid: Int): Int {
        // Checked in this order, first match wins; e.g. 44 gives 4, 28 gives 5, 36 gives 1, 99
        // gives 0.
        return when {
            videoTypeMids.contains(mid) -> 4
            spokenTypeMids.contains(mid) -> 1
            writeTypeMids.contains(mid) -> 2
            listenTypeMids.contains(mid) -> 5
            else -> 0
        }
    }
}
