/*
 * Pairs an untyped string-keyed map with a Long timestamp ts.
 */
package app.course.model

data class KpInfo(val info: Map<String, Any>, val ts: Long)
