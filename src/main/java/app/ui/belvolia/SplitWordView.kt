/*
 * A word tile whose background and hanzi visibility follow its selection state and a hanzi flag.
 * setWord only sets the text, and setSelectedState picks the look.
 */
package app.ui.belvolia

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.SplitWordViewBinding
import app.ui.util.setInvisible
import app.ui.util.show
import com.dorsara.cn.R

class SplitWordView : FrameLayout {

    private val binding: SplitWordViewBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_split_word_view, this, true)
    }

    /**
     * hanziEnable true always hides the hanzi text, whatever the selection. Selected tiles use
     * bg_word_select. Unselected tiles use bg_word_invisible when hanziEnable is true and no
     * background when it is false. For example, isSelected false with hanziEnable false shows the
     * text with no background.
     */
    fun setSelectedState(isSelected: Boolean, hanziEnable: Boolean) {
        if (isSelected) {
            binding.container.setBackgroundResource(R.drawable.bg_word_select)
            if (hanziEnable) {
                binding.hanzi.setInvisible()
            } else {
                binding.hanzi.show()
            }
        } else {
            if (hanziEnable) {
                binding.hanzi.setInvisible()
                binding.container.setBackgroundResource(R.drawable.bg_word_invisible)
            } else {
                binding.hanzi.show()
                binding.container.background = null
            }
        }
    }

    /**
     * Changes only the text; call setSelectedState separately to set the look.
     */
    fun setWord(text: String) {
        binding.hanzi.text = text
    }
}
