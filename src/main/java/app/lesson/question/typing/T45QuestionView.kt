package app.lesson.question.typing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.course.model.WordItem
import app.databinding.LayoutT45ViewBinding
import app.lesson.adapter3.SentenceOptionAdapter
import com.dorsara.cn.R

/**
 * The question layer shown over the video of a T45 question: the sentence options to choose
 * from. Taps on the container go to mainCb.
 */
class T45QuestionView<T : WordItem> : FrameLayout {
    private val binding: LayoutT45ViewBinding

    var mainCb: (() -> Unit)? = null

    /**
     * The options list; it can be set at any time after construction.
     */
    var adapter: SentenceOptionAdapter<T>? = null
        set(value) {
            field = value
            binding.recyclerView.adapter = value
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_t45_view, this, true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.constraintLayout.setOnClickListener { _ ->
            mainCb?.invoke()
        }
    }
}
