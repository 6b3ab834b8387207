/*
 * Serializable record mapping kp strings to Boolean results in insertion order.
 */
package app.data.state

import java.io.Serializable

class QuestionRecord : Serializable {
    val kpAnswerMap = LinkedHashMap<String, Boolean>()
}
