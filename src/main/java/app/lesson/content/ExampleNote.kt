/*
 * Note holding example rows as ExampleLine items; empty by default.
 */
package app.lesson.content

class ExampleNote : Note {
    var rows: List<ExampleLine> = emptyList()
}
