/*
 * Inflates the Hangul cell layout into a FrameLayout and keeps the resulting binding private; it
 * sets no data and has no methods.
 */
package app.ui.sentence

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.KanaExample2Binding
import com.dorsara.cn.R

class HanguelCellView: FrameLayout {

    private val binding: KanaExample2Binding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot true, the inflated layout becomes this view's child.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_hanguel_cell_view,
            this,
            true,
        )
    }
}
