/*
 * Sets out what a rounded-corner view must expose: background clipping, circle mode, a radius for
 * each corner, and the stroke colour and width. RoundedCornerHelper depends on views that
 * implement it. Its stroke colour arrives through setStrokeColor as a resolved colour Int.
 */
package app.ui.widget

/**
 * RoundedCornerHelper.applyStrokeColor sets the stroke color through setStrokeColor.
 * Radii are set as Int but read back as Float.
 */
interface RoundedCornerView {
    fun isClipBackground()       : Boolean
    fun setClipBackground(clipBackground: Boolean)
    fun isRoundAsCircle()        : Boolean
    fun setRoundAsCircle(roundAsCircle: Boolean)
    fun setRadius(radius          : Int)
    fun setTopLeftRadius         (topLeftRadius     : Int)
    fun setTopRightRadius        (topRightRadius    : Int)
    fun setBottomLeftRadius      (bottomLeftRadius  : Int)
    fun setBottomRightRadius     (bottomRightRadius : Int)
    fun getTopLeftRadius()       : Float
    fun getTopRightRadius()      : Float
    fun getBottomLeftRadius()    : Float
    fun getBottomRightRadius()   : Float
    fun getStrokeColor()         : Int
    fun setStrokeColor(strokeColor: Int)
    fun getStrokeWidth()         : Int
    fun setStrokeWidth(strokeWidth: Int)
}
