/*
 * Inflates the reading tag layout into this view and exposes its binding publicly. Callers fill
 * the tag through the binding fields, because the view has no binding logic of its own.
 */
package app.reading.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ReadingTagViewBinding
import com.dorsara.cn.R

class ReadingTagView : FrameLayout {

    val binding: ReadingTagViewBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.reading_tag_view, this, true)
    }
}
