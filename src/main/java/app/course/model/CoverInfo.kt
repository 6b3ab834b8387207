/*
 * Pairs a thumbnail string with a title as immutable values.
 */
package app.course.model

class CoverInfo(val thumb: String, val title: String)
