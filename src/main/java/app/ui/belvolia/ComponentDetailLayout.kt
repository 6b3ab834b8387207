/*
 * Shows one Component in a FrameLayout by inflating component_detail_view into itself. The
 * Component's id and explanation are written to two text views.
 */
package app.ui.belvolia

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.bean.kana.Component
import app.databinding.ComponentDetailViewBinding
import com.dorsara.cn.R

class ComponentDetailLayout : FrameLayout {

    private val binding: ComponentDetailViewBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.component_detail_view, this, true)
    }

    /**
     * Each call overwrites both texts, so the view always shows only the last component passed in.
     */
    fun setComponent(component: Component) {
        binding.localeText.text = component.id
        binding.textView.text = component.explanation
    }
}
