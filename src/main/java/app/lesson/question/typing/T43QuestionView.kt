/*
 * Hosts a titled list of options. The constructor inflates layout_t43_view, gives the list a
 * vertical linear layout and a white or black background by theme, and forwards taps on the
 * constraint layout to mainCb. bindContent later supplies the adapter and the title.
 */
package app.lesson.question.typing

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.T43ViewBinding
import app.datasync.SettingsKeys
import app.lesson.adapter3.OptionAdapter
import com.dorsara.cn.R

class T43QuestionView : FrameLayout {
    private val binding: T43ViewBinding

    var mainCb: (() -> Unit)? = null


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.layout_t43_view, this, true)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        binding.backgroundView.setBackgroundColor(
            SettingsKeys.pickByTheme(
                Color.WHITE,
                Color.BLACK
            )
        )

        // mainCb is read at tap time, so it can be set after construction; taps do nothing while
        // it is null.
        binding.constraintLayout.setOnClickListener { _ ->
            mainCb?.invoke()
        }
    }

    /**
     * 绑定内容
     * 将选项适配器和题目标题绑定到视图
     *
     * @param adapter 选项适配器，用于显示可选择的选项
     * @param title 题目标题
     */
    fun bindContent(adapter: OptionAdapter, title: String) {
        // Replaces any earlier adapter on the list, so a later bindContent call swaps in new
        // options and title.
        binding.recyclerView.adapter = adapter
        binding.titleText.text = title
    }

}
