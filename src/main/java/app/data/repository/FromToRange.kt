/*
 * Lists each integer from from to to inclusive, e.g. 3 and 5 give [3,4,5]; a from above to gives
 * an empty list.
 */
package app.data.repository

class FromToRange(
    val from:Int,
    val to:Int
):RangeProvider {
    override fun getRangeList(): List<Int> {
        if(from == to){
            return listOf(from)
        }else if(from > to){
            return emptyList()
        }
        val result = mutableListOf<Int>()
        for(i in from..to){
            result.add(i)
        }
        return result
    }
}
