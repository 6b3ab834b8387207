package app.question.ui

/**
 * Group item
 *
 * @constructor Create empty Group item
 */
class GroupItem {
    /**
     * Becomes the group's stable id. children are the rows listed under the group.
     */
    var id: Long = 0
    var children: List<ChildItem> = emptyList()
}
