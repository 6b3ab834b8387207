/*
 * Groups the style types used to render text together with its romaji. TextStyle holds size,
 * boldness, an optional highlight color and a color reference with alpha, which resolveColor turns
 * into a real color for a Context. StyledText pairs text, romaji and an index with one TextStyle
 * for each, and create presets both styles from the selection state.
 */
package app.data.repository

import android.content.Context
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.withAlpha
import app.util.TextPatterns
import com.dorsara.cn.R

class TextStyles {

    class TextStyle{
        var textSize:Float = 20F

        fun isBold():Boolean{
            return bold
        }
        var bold:Boolean =false // 默认设置为不加粗

        var htmlHighlightColor:Int? = null// 颜色值，如#89B446

        var textColorResInt:Int = R.attr.colorTextPrimary
        var usingAttr:Boolean = true
        var alpha:Float = 1F
        /**
         * Reads textColorResInt as a theme attribute when usingAttr is true, otherwise as a color
         * resource. Alpha is applied to the result in both cases.
         */
        fun resolveColor(context: Context):Int{
            return if(usingAttr) {
                getThemeColor(context, textColorResInt).withAlpha(alpha)
            }else {
                getColorCompat(context, textColorResInt).withAlpha(alpha)
            }
        }
    }

    class StyledText(
        val text:String,
        val romaji:String,
        val index:Int
    ){
        companion object{
            /**
             * preferHidden defaults to isSelected. When hidden, the text and romaji use the theme
             * primary color, with romaji at 0.6 alpha; otherwise the romaji uses colorTextThird.
             * Romaji size is always 16.
             */
            fun create(text: String,romaji:String,index: Int,isSelected:Boolean,preferHidden:Boolean = isSelected):StyledText{
                val result = StyledText(text,romaji,index)
                result.bgHighlight = isSelected
                val primaryStyle = result.textStyle
                if(preferHidden){
                    primaryStyle.textColorResInt = R.attr.colorThemePrimary
                }
                val romajiStyle = result.romajiStyle
                romajiStyle.textSize = 16F
                if(preferHidden){
                    romajiStyle.textColorResInt = R.attr.colorThemePrimary
                    romajiStyle.alpha = 0.6F
                }else{
                    romajiStyle.textColorResInt = R.attr.colorTextThird
                }
                return result
            }
        }
        /**
         * The romaji with whitespace removed, or an empty string when removeWhitespace returns
         * null.
         */
        val noneBlankRomaji:String get() = TextPatterns.removeWhitespace(romaji)?:""
        var textStyle:TextStyle = TextStyle()
        var romajiStyle:TextStyle = TextStyle()

        var hasUnderLine:Boolean = false
        var bgHighlight:Boolean = false

        var hideRomaji:Boolean = false
    }

}
