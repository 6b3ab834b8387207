/*
 * Wraps a CharacterWritingView in a FrameLayout by inflating layout_squre_characher_writing_view
 * into itself. The layout adds no behaviour of its own, and callers reach the writing view only
 * through getCharacterView.
 */
package app.ui.belvolia

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.SquareCharacterWritingBinding
import com.dorsara.cn.R
import com.dorsara.cn.ui.belvolia.view.CharacterWritingView

class CharacterWritingLayout : FrameLayout {

    private val binding: SquareCharacterWritingBinding

    constructor(context: Context) : this(context, null)

    /**
     * The single-argument constructor delegates here, so binding is assigned whichever constructor
     * is used.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_squre_characher_writing_view, this, true)
    }

    fun getCharacterView(): CharacterWritingView {
        return binding.characterView
    }
}
