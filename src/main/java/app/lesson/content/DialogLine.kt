/*
 * One Serializable dialog row: an Int from value and its Phrase.
 */
package app.lesson.content

import java.io.Serializable

class DialogLine : Serializable {
    var from: Int = 0
    var s: Phrase = Phrase()
}
