/*
 * Note holding dialog rows, each a DialogLine; empty by default.
 */
package app.lesson.content

class DialogNote : Note {
    var rows: List<app.lesson.content.DialogLine> = emptyList()
}
