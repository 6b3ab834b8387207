/*
 * Mutable badge record holding an id, title, icon and color, either defaulted to empty or zero or
 * set together by the second constructor.
 */
package app.course.lesson

class Badge {
    var id: String = ""
    var title: String = ""
    var icon: String = ""
    var color: Int = 0

    constructor() {}

    constructor(id: String, title: String, icon: String, color: Int) {
        this.id = id
        this.title = title
        this.icon = icon
        this.color = color
    }
}
