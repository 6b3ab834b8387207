/*
 * Maps a numeric error code to the string resource IDs offered as report reasons, and maps a
 * chosen resource ID back to the number that stands for that reason. getErrorItems supplies the
 * options, and toErrorCode turns a picked option back into its number. The object holds no state,
 * so the two functions can be called in any order.
 */
package app.errorreport

import com.dorsara.cn.R

object ErrorReportCodes {
    /**
     * Looks the code up in a fixed when table and returns the resource IDs in the order they are
     * written. Every non-empty list it returns ends with errorreport_50.
     */
    fun getErrorItems(code: Int):List<Int>{
        // Several codes share the same list, for example 24, 26, 31, 40, 50, 52 and 59 all give
        // errorreport_7, errorreport_8 and errorreport_50. A code that is not listed here falls
        // through to else.
        return when(code){
            4->{
                listOf(R.string.errorreport_1,R.string.errorreport_4,R.string.errorreport_10,R.string.errorreport_50)
            }
            6->{
                listOf(R.string.errorreport_1,R.string.errorreport_4,R.string.errorreport_10,R.string.errorreport_50)
            }
            8->{
                listOf(R.string.errorreport_10,R.string.errorreport_50)
            }
            11->{
                listOf(R.string.errorreport_1,R.string.errorreport_4,R.string.errorreport_50)
            }
            15->{
                listOf(R.string.errorreport_2,R.string.errorreport_8,R.string.errorreport_50)
            }
            17->{
                listOf(R.string.errorreport_1,R.string.errorreport_2,R.string.errorreport_7,R.string.errorreport_8,R.string.errorreport_50)
            }
            18->{
                listOf(R.string.errorreport_8,R.string.errorreport_50)
            }
            // Code 20 lists errorreport_8 before errorreport_7, while code 24 lists them the other
            // way round, so the order differs between codes that return the same items.
            20->{
                listOf(R.string.errorreport_8,R.string.errorreport_7,R.string.errorreport_50)
            }
            24->{
                listOf(R.string.errorreport_7,R.string.errorreport_8,R.string.errorreport_50)
            }
            26->{
                listOf(R.string.errorreport_7,R.string.errorreport_8,R.string.errorreport_50)
            }
            28->{
                listOf(R.string.errorreport_2,R.string.errorreport_4,R.string.errorreport_7,R.string.errorreport_8,R.string.errorreport_50)
            }
            31->{
                listOf(R.string.errorreport_7,R.string.errorreport_8,R.string.errorreport_50)
            }
            40->{
                listOf(R.string.errorreport_7,R.string.errorreport_8,R.string.errorreport_50)
            }
            41->{
                listOf(R.string.errorreport_10,R.string.errorreport_50)
            }
            43->{
                listOf(R.string.errorreport_5,R.string.errorreport_6,R.string.errorreport_8,R.string.errorreport_50)
            }
            44->{
                listOf(R.string.errorreport_5,R.string.errorreport_6,R.string.errorreport_7,R.string.errorreport_8,R.string.errorreport_50)
            }
            45->{
                listOf(R.string.errorreport_5,R.string.errorreport_6,R.string.errorreport_7,R.string.errorreport_8,R.string.errorreport_50)
            }
            49->{
                listOf(R.string.errorreport_2,R.string.errorreport_50)
            }
            50->{
                listOf(R.string.errorreport_7,R.string.errorreport_8,R.string.errorreport_50)
            }
            51->{
                listOf(R.string.errorreport_2,R.string.errorreport_50)
            }
            52->{
                listOf(R.string.errorreport_7,R.string.errorreport_8,R.string.errorreport_50)
            }
            // Code 53 offers only errorreport_50, the same single item that the listed 3000-range
            // codes get below.
            53->{
                listOf(R.string.errorreport_50)
            }
            54->{
                listOf(R.string.errorreport_4,R.string.errorreport_50)
            }
            55->{
                listOf(R.string.errorreport_4,R.string.errorreport_7,R.string.errorreport_8,R.string.errorreport_50)
            }
            56->{
                listOf(R.string.errorreport_1,R.string.errorreport_2,R.string.errorreport_7,R.string.errorreport_8,R.string.errorreport_50)
            }
            57->{
                listOf(R.string.errorreport_9,R.string.errorreport_7,R.string.errorreport_50)
            }
            58->{
                listOf(R.string.errorreport_1,R.string.errorreport_2,R.string.errorreport_8,R.string.errorreport_50)
            }
            59->{
                listOf(R.string.errorreport_7,R.string.errorreport_8,R.string.errorreport_50)
            }
            60->{
                listOf(R.string.errorreport_1,R.string.errorreport_2,R.string.errorreport_7,R.string.errorreport_8,R.string.errorreport_50)
            }
            62->{
                listOf(R.string.errorreport_1,R.string.errorreport_4,R.string.errorreport_50)
            }
            63->{
                listOf(R.string.errorreport_2,R.string.errorreport_50)
            }
            else->{
                // Codes without their own case are checked against this set. For example, 3010 is
                // in the set and gives a list holding only errorreport_50, while 3012 is not in
                // the set and gives an empty list.
                if(listOf(3003,3004,3006,3010,3011,3015,3016,3017,3018,3019,3029,3031,3032,3033,3034).contains(code)){
                    listOf(R.string.errorreport_50)
                }else{
                    // Any unknown code, including 0 or a negative number, gives an empty list
                    // rather than an error.
                    listOf()
                }
            }
        }
    }

    /**
     * Turns a string resource ID back into its numeric reason code by comparing it with each known
     * ID. For example, R.string.errorreport_7 gives 7 and R.string.errorreport_50 gives 50.
     */
    fun toErrorCode(id:Int):Int{
        return when(id){
            R.string.errorreport_1->1
            R.string.errorreport_2->2
            // getErrorItems never returns errorreport_3, so this branch is reached only if that ID
            // comes from somewhere else.
            R.string.errorreport_3->3
            R.string.errorreport_4->4
            R.string.errorreport_5->5
            R.string.errorreport_6->6
            R.string.errorreport_7->7
            R.string.errorreport_8->8
            R.string.errorreport_9->9
            R.string.errorreport_10->10
            R.string.errorreport_50->50
            // errorreport_custom maps to 100, a value outside the range of the numbered items. Any
            // ID not listed here gives -1.
            R.string.errorreport_custom->100
            else->-1
        }
    }
}
