/*
 * Bundles four nullable string-keyed KpInfo maps; any may be absent.
 */
package app.course.model

data class KpsMap(
    val ws: Map<String, KpInfo>?, val gs: Map<String, KpInfo>?,
    val cs: Map<String, KpInfo>?, val ss: Map<String, KpInfo>?
)
