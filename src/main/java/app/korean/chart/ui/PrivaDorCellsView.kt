/*
 * Lays out a titled grid of ToneCellView cells for a list of letters and sizes them from the
 * screen width. The cell width is set once at construction. populate picks the column count and
 * side margins from the orientation, computes the gap between cells, then creates, binds and adds
 * one cell per letter, passing on the lifecycle owner, resource config and both callbacks.
 */
package app.korean.chart.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.data.repository.ResourceConfig
import app.databinding.PrivaDorCellsViewBinding
import app.kana.model.Letter
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import com.dorsara.cn.R

class PrivaDorCellsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * With a 1080px screen at density 3, 20dp is 60px, so each cell is (1080 - 120) / 5 = 192px
     * wide.
     */
    var defualtWidth: Int =  (context.getScreenSize().x - dpIntToPx(20) * 2) / 5
    val binding =
        DataBindingUtil.inflate<PrivaDorCellsViewBinding>(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_ko_letter_cells_view,
            this,
            true
        )

    fun populate(isVertical:Boolean, letterRes:Int, letters: List<Letter>, koRes: ResourceConfig, owner: LifecycleOwner, onClickExtra:(()->Unit)?, onLongClick:((Letter)->Unit)?) {
        binding.letterText.setText(letterRes)
        val colCount =  if (isVertical) {
             5
        } else {
             4
        }
        var extMargin =  if (isVertical) {
             dpIntToPx(20)
        } else {
             dpIntToPx(30)
        }
        // This is the width left after the cells and both side margins. At 1080px and density 3,
        // vertical gives 1080 - 960 - 120 = 0, so the gap is 0. Horizontal with 4 columns gives
        // 1080 - 768 - 180 = 132, and 132 / 4 = 33px, which is below 90px, so the gap is 33px.
        val rightMargin = context.getScreenSize().x - defualtWidth * colCount - extMargin * 2

        // cap the gap between cells and spread the rest over both sides
        val margin = if (rightMargin / colCount < dpIntToPx(30)) {
            rightMargin / colCount
        } else {
            // Once each column's share reaches 30dp, every gap is exactly 30dp and half of the
            // leftover width is added to each side margin.
            extMargin += (rightMargin - dpIntToPx(30) * colCount) / 2
            dpIntToPx(30)
        }
        (binding.cellsLayout.layoutParams as MarginLayoutParams).apply {
            marginEnd = extMargin
            marginStart = extMargin
        }
        letters.forEachIndexed { index, letter ->
            ToneCellView(context).apply {

                layoutParams = LayoutParams(
                    defualtWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Cells in the last column of a row get neither the end gap nor the 3dp top
                    // margin.
                    if (index % colCount != colCount - 1) {
                        marginEnd = margin
                        topMargin = dpIntToPx(3)
                    }
                }
                // The callbacks can be set after bind because the cell's listeners read them only
                // when a click happens.
                bind(letter, owner, koRes)
                onClickExtarCb = onClickExtra
                onLongClickCallback = onLongClick
                this@PrivaDorCellsView.binding.cellsLayout.addView(this)
            }

        }

    }
}
