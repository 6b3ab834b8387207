package app.course.model

/**
 * Unset values stay at 0 and the empty string.
 */
class PriceItem {
    var cost = 0
    var type = ""
}
