/*
 * A plain container that inflates its data-bound guide layout into itself and exposes the binding
 * publicly, so callers fill its views directly. Every constructor reaches inflateLayout, so the
 * lateinit binding is set before any caller can read it.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.UiGuideComponentBinding
import com.dorsara.cn.R

class GuideComponentView : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateLayout(context)
    }

    lateinit var binding: UiGuideComponentBinding

    private fun inflateLayout(context: Context) {
        val inflate = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflate, R.layout.layout_ui_guide_componet, this, true)
    }
}
