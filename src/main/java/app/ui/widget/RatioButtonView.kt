/*
 * A FrameLayout that inflates the ratio button layout into itself. setNum takes a ready-made
 * string and shows it as the button text.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.RatioButtonBinding
import com.dorsara.cn.R

class RatioButtonView :FrameLayout{
    private val binding: RatioButtonBinding
    constructor(context: Context) : this(context,null)
    constructor(context: Context,attrs: AttributeSet?): super(context,attrs) {
        val inflate = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true attaches the inflated layout as a child of this frame.
        binding = DataBindingUtil.inflate(inflate, R.layout.layout_ratio_button,this,true)
    }

    fun setNum(num: String){
        binding.ratioButton.text = num
    }
}
