/*
 * Shows three single-kana cells, two addends and a result, for a kana equation. The constructors
 * only inflate the layout; the cells stay as the layout defines them until showEquation is called.
 */
package app.kana.grid.meme

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.data.repository.TextStyles
import app.databinding.KanaExampleBinding
import app.ui.util.dpIntToPx
import com.dorsara.cn.R
import com.dorsara.cn.widget.DualTextLayout

class KanaEquationView : FrameLayout {

    private val binding: KanaExampleBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_kana_example, this, true)
    }

    fun showEquation(addOne: TextStyles.StyledText, addTwo: TextStyles.StyledText, equalTo: TextStyles.StyledText, callback: DualTextLayout.KanaClickListener?) {
        // Each cell gets a one-row, one-item grid with both size arguments at 70 and the same
        // listener, so all three cells match.
        binding.firstCell.setCellData(listOf(listOf(addOne)), dpIntToPx(70), dpIntToPx(70), callback)
        binding.secondCell.setCellData(listOf(listOf(addTwo)), dpIntToPx(70), dpIntToPx(70), callback)
        binding.thirdCell.setCellData(listOf(listOf(equalTo)), dpIntToPx(70), dpIntToPx(70), callback)
    }
}
