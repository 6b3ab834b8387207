/*
 * Serializable text with its pinyin and an optional, nullable trans.
 */
package app.lesson.content

import java.io.Serializable

class Phrase : Serializable {
    var text: String = ""
    var pinyin: String = ""
    var trans:String?=null
}
