/*
 * Chooses per-course behaviour from the current course's language: a collator for sorting, the
 * intro screen to open for a lesson, and which word type to decode from JSON. CourseManager's
 * language lesson class picks the branch, so the course must be set before any of these calls, and
 * only JapaneseWord and Word are handled.
 */
package app.lesson.locale

import app.course.model.Section
import app.course.model.WordItem
import app.japanese.words.JapaneseWord
import app.japanese.words.Word
import app.data.db.entity.UserStuff
import ai.review.mission.UserDataRepository
import app.util.ActivityStack
import app.util.CourseManager
import com.google.gson.stream.JsonReader
import com.dorsara.cn.ui.lesson.intro.JAIntroLessonActivitiy
import com.dorsara.cn.ui.lesson.intro.KOIntroLessonActivity
import java.io.IOException
import java.text.Collator
import java.util.Locale

object LessonLocaleHelper {

    /**
     * The collator comes from the language part of the current course id: "ja" gives Japanese
     * ordering, and every other value, including "ko", gives Korean ordering.
     */
    fun getCollator(cid: String): Collator {
        return when (CourseManager.getLanguagePart(CourseManager.getCurrentCourseId())) {
            "ja" -> {
                Collator.getInstance(Locale.JAPANESE)
            }
            "ko" -> {
                Collator.getInstance(Locale.KOREAN)
            }
            else -> {
                Collator.getInstance(Locale.KOREAN)
            }
        }
    }

    /**
     * Each branch first saves lid as the last entered lesson, under a category prefixed with the
     * current course id. It then starts the matching intro activity with the lesson id and the
     * flag. For any other lesson class, nothing is saved or opened.
     */
    fun openLessonIntro(lid: String, needCheckHeartToStart: Boolean) {
        val lessonClass = CourseManager.getLanguageLessonClass()
        if (
            lessonClass == JapaneseWord::class.java
        ) {
            UserDataRepository().setStuff(
                UserStuff(
                    UserStuff.getCourseIdPrefixedCategory(
                        CourseManager.getCurrentCourseId(),
                        "last_enter_lesson_id",
                    ),
                    lid,
                ),
            )
            ActivityStack.startActivityWithParams(
                JAIntroLessonActivitiy::class.java,
                mapOf("key_lesson_id" to lid, "key_homepage_init" to needCheckHeartToStart),
            )
        } else if (lessonClass == Word::class.java) {
            UserDataRepository().setStuff(
                UserStuff(
                    UserStuff.getCourseIdPrefixedCategory(
                        CourseManager.getCurrentCourseId(),
                        "last_enter_lesson_id",
                    ),
                    lid,
                ),
            )
            ActivityStack.startActivityWithParams(
                KOIntroLessonActivity::class.java,
                mapOf("key_lesson_id" to lid, "key_homepage_init" to needCheckHeartToStart),
            )
        }
    }

    @Throws(IOException::class)
    fun <T : WordItem> decodeLocalizedCollection(jr: JsonReader): Section<T> {
        return Section.decode(jr)
    }

    @Throws(IOException::class)
    fun <T : WordItem> decodeLocalizedData(jr: JsonReader): T {
        val lessonClass = CourseManager.getLanguageLessonClass()
        val word: WordItem = if (lessonClass == JapaneseWord::class.java) {
            JapaneseWord.decode(jr)
        } else if (lessonClass == Word::class.java) {
            Word.decode(jr)
        } else {
            throw Exception(UNSUPPORTED_TYPE_MESSAGE)
        }
        return word as T
    }

    const val UNSUPPORTED_TYPE_MESSAGE = "not our support type"
}
