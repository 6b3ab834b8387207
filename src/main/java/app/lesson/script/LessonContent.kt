package app.lesson.script

import app.course.model.WordItem
import java.io.Serializable

/**
 * Serializable so that a QuestionItem holding any content can itself be serialized.
 */
interface LessonContent<T : WordItem> : Serializable
