/*
 * Serializable grammar block with avatar values, an id and message items.
 */
package app.lesson.script

import app.course.model.WordItem
import java.io.Serializable

class Grammar<T : WordItem>(
    val avatars: Map<String, String>,
    val gid: String,
    val messages: List<QuestionItem<T>>,
) : Serializable {

}
