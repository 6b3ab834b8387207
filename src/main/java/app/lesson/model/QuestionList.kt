/*
 * Serializable wrapper holding only a question list, with no resources.
 */
package app.lesson.model

import java.io.Serializable

class QuestionList<IWord>(
    val questions: List<BelvoLiaQuestion>
) : Serializable {
    
}
