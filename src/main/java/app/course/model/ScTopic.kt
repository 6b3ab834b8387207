/*
 * A Topic built from fixed values in which only the title varies.
 */
package app.course.model

import kotlin.collections.emptyList

class ScTopic(title: String) : Topic("sc", 0, "", title, null, "", emptyList())
