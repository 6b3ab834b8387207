package app.ui.widget

/**
 * The stroke color is a writable property because RoundedCornerHelper.applyStrokeColor sets it.
 * Radii are set as Int but read back as Float.
 */
interface RoundedCornerView {
    var isClipBackground         : Boolean
    var isRoundAsCircle          : Boolean
    fun setRadius(radius          : Int)
    fun setTopLeftRadius         (topLeftRadius     : Int)
    fun setTopRightRadius        (topRightRadius    : Int)
    fun setBottomLeftRadius      (bottomLeftRadius  : Int)
    fun setBottomRightRadius     (bottomRightRadius : Int)
    fun getTopLeftRadius()       : Float
    fun getTopRightRadius()      : Float
    fun getBottomLeftRadius()    : Float
    fun getBottomRightRadius()   : Float
    var strokeColor              : Int
    var strokeWidth              : Int
}
