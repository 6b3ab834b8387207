/*
 * Rebuilds a container of KanaSimpleCellView children, one for each entry of the outer data list,
 * with each child showing that entry's rows. populateRows may be called repeatedly, and each call
 * replaces the previous cells.
 */
package app.kana.grid.meme

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.data.repository.TextStyles
import app.databinding.KanaExample2Binding
import app.ui.util.dpIntToPx
import com.dorsara.cn.R
import com.dorsara.cn.widget.DualTextLayout
import com.dorsara.cn.widget.language.ja.kana.KanaSimpleCellView

class KanaRowsView : FrameLayout {

    private val binding: KanaExample2Binding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_kana_example2, this, true)
    }

    fun populateRows(
        data: List<List<List<TextStyles.StyledText>>>,
        callback: DualTextLayout.KanaClickListener?,
        cellWidth: Int? = null
    ) {
        // Clearing first makes repeated calls replace the cells instead of appending to them;
        // empty data leaves the container empty.
        binding.container.removeAllViews()
        data.forEach { rowItems ->
            val cell = KanaSimpleCellView(context)
            // Each cell wraps its content and gets dpIntToPx(15) on both sides, so neighbouring
            // cells sit twice that apart.
            cell.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginEnd = dpIntToPx(15)
                marginStart = dpIntToPx(15)
            }
            // A null cellWidth falls back to the same dpIntToPx(70) used for the second argument.
            cell.setCellData(rowItems, dpIntToPx(70), cellWidth ?: dpIntToPx(70), callback)
            binding.container.addView(cell)
        }
    }
}
