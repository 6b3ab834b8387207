/*
 * Shows a word's text above an expandable view that lists its components, built in code for each
 * call.
 */
package app.ui.belvolia

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.bean.kana.Component
import app.databinding.MultipleWordExpandUnitBinding
import com.dorsara.cn.R
import com.dorsara.cn.ui.belvolia.view.SingleWordComponentExpandView

class MultiWordExpandView : FrameLayout {

    private val binding: MultipleWordExpandUnitBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.mutiple_word_component_expand_view_unit, this, true)
    }

    /**
     * Each call appends a new SingleWordComponentExpandView without removing earlier ones. Calling
     * it twice on the same view shows two breakdowns, while the label shows only the latest text.
     */
    fun setWordAndComponents(text: String, components: List<Component>) {
        binding.text.text = text
        val view = SingleWordComponentExpandView(context)
        view.setComponents(components)
        binding.container.addView(view)
    }
}
