package app.util.v2

import android.content.Context
import com.dorsara.cn.base.MainApp

/**
 * The knowledge points of a course that review picks leave out, kept in the app's preferences under
 * the course id. A course with no entry excludes nothing.
 */
object KpidExclusionStore {

    fun getExcludedKpids(courseId: String): List<String> =
        MainApp.getContext().getSharedPreferences("com.dorsara.kpid_exclusion", Context.MODE_PRIVATE)
            .getStringSet(courseId, null)?.toList() ?: emptyList()
}
