/*
 * Contract for objects that produce a list of integers on demand.
 */
package app.data.repository

interface RangeProvider {
    fun getRangeList():List<Int>
}
