/*
 * Holds a catalog of badges, lesson categories and lesson levels. It is built either through the
 * constructor or by parsing JSON through JsonHelper. parse returns null instead of throwing.
 */
package app.course.lesson

import app.ui.util.logError
import app.util.JsonHelper

class LessonCatalog() {
    var categories: List<Badge>? = null
    var library = kotlin.collections.emptyList<LessonCategory>()
    var samples: List<LessonLevel>? = null
    constructor(
        c: List<Badge>?, 
        library: List<LessonCategory>, 
        sample: List<LessonLevel>?
    ) : this() {
        this.categories = c
        this.library = library
        this.samples = sample 
    }

    companion object {
        fun parse(json: String): LessonCatalog? {
            var result: LessonCatalog? = null
            try {
                // Any exception thrown here is caught and logged below, so a parse failure reaches
                // callers only as a null result.
                result = JsonHelper.fromJson(json, LessonCatalog::class.java)
            } catch (ex: Exception) {
                logError("runInTryCatch  ${ex.message}")
                ex.printStackTrace() 
            }
            return result
        }
    }
}
