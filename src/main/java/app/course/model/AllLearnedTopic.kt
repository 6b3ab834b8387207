/*
 * A Topic built from fixed empty values, adding a mutable flag that starts false.
 */
package app.course.model

import kotlin.collections.emptyList

class AllLearnedTopic : Topic("sc", 0, "", "", null, "", emptyList()) {
    var isAllLearned: Boolean = false
}
