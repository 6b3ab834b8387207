/*
 * Text note with a style code: h1 by default, or h2, p or tip.
 */
package app.lesson.content

class TextNote : Note {
    companion object {
        const val TYPE_PRIMARY = "h1"
        const val TYPE_SECONDARY = "h2"
        const val TYPE_TEXT = "p"
        const val TYPE_TIP = "tip"
    }
    var type: String = TYPE_PRIMARY
    var text: String = ""
}
