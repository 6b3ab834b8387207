package app.question.ui

/**
 * Child item
 *
 * @constructor Create empty Child item
 */
class ChildItem {
    /**
     * ExpandableTextAdapter shows this as text and uses it as the child's stable id.
     */
    var id: Long = 0
}
