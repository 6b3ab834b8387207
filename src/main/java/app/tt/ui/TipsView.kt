/*
 * Frame view that inflates the tips layout into itself and sets its single text line through
 * setTipText.
 */
package app.tt.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.TtTipsBinding
import com.dorsara.cn.R

class TipsView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr, 0) {


    var binding: TtTipsBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Because attachToRoot is true, the inflated layout is added as a child of this view.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_tt_tips, this, true)
    }

    fun setTipText(text: String) {
        binding.tipsText.text = text
    }

}
