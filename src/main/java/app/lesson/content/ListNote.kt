/*
 * List note: string rows plus a type code, "ul" by default, or "ol".
 */
package app.lesson.content

class ListNote : Note {
    companion object {
        const val TYPE_DOT = "ul"
        const val TYPE_NUMBERED = "ol"
    }
    var type: String = TYPE_DOT
    var rows: List<String> = emptyList()
}
