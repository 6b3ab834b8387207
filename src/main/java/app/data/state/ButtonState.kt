/*
 * Mutable button description: an integer state code, a press effect, and a label given as a
 * resource id or as text.
 */
package app.data.state

import app.theme.ViewEffect
import com.dorsara.cn.R

class ButtonState(
    var state: Int = STATE_DISABLE,
    var op: ViewEffect = ViewEffect.PressEffect(),
    var textResId: Int = R.string.btn_check,
    var text: String? = null,
) {

    /**
     * State codes are plain integers 0 to 4, and the state defaults to disabled.
     */
    companion object AudioStateConstants {
        val STATE_ENABLE = 0      //可点击
        val STATE_DISABLE = 1     //不可点击
        val STATE_RED = 2         //错误状态
        val STATE_GREEN = 3       //正确状态
        val STATE_WHITE = 4       //灰色填充状态
    }
}
