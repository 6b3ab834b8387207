/*
 * Holds an optional color value and a bold flag, which starts false.
 */
package app.data.repository

class ColorStyle {
    var color:Int? = null// 颜色值，如#89B446
    fun isBold():Boolean{
        return bold
    }
    var bold:Boolean =false // 默认设置为不加粗
}
