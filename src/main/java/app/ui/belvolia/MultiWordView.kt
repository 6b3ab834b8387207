/*
 * Shows a word in the mother-locale text view and hands its component list to the component view
 * already declared in the layout.
 */
package app.ui.belvolia

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.bean.kana.Component
import app.databinding.MultipleWordComponentBinding2
import com.dorsara.cn.R

class MultiWordView : FrameLayout {

    private val binding: MultipleWordComponentBinding2

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.mutiple_word_component_view, this, true)
    }

    /**
     * Unlike MultiWordExpandView, no view is created here; the components go to the existing
     * singleWordComponent view.
     */
    fun setWordAndComponents(word: String, components: List<Component>) {
        binding.motherLocaleText.text = word
        binding.singleWordComponent.setComponents(components)
    }
}
