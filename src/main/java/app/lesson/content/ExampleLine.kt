/*
 * One Serializable example row: an Int type and its Phrase.
 */
package app.lesson.content

import java.io.Serializable

class ExampleLine : Serializable {
    var type: Int = 0
    var s: Phrase = Phrase()
}
