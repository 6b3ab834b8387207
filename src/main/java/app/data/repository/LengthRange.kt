/*
 * Lists consecutive integers starting at from, with the count taken from length.
 */
package app.data.repository

class LengthRange(
    val from:Int,
    val length:Int
):RangeProvider {
    var lengthIncludeFrom:Boolean =true
    override fun getRangeList(): List<Int> {
        // When lengthIncludeFrom is false, one extra value is counted: from 3 with length 2 gives
        // [3,4], or [3,4,5] when the flag is false. A count of zero or less gives an empty list.
        val realLength = if(lengthIncludeFrom){
            length
        }else{
            length+1
        }
        if(realLength<=0){
            return emptyList()
        }
        val result = mutableListOf<Int>()
        for(i in from until from+realLength){
            result.add(i)
        }
        return result
    }
}
