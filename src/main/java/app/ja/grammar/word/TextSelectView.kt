/*
 * Shows single-text options through OptionAdapter and checks each tap against an expected string.
 * bindData stores the options, the answer and the shared select LiveData, feeds the adapter and
 * unlocks clicks. A tap runs isCorrectAt, which compares the option's txt with the answer and
 * reports wrong text through notifyCb. setOptionState then marks that option. A correct pick locks
 * clicks and sets select to the position on the main thread after a 500 ms delay.
 */
package app.ja.grammar.word

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.course.lesson2.GrammarLesson
import app.databinding.TextSelectBinding
import app.lesson.adapter3.ItemActionListener
import app.lesson.adapter3.OptionAdapter
import app.ui.util.dpIntToPx
import com.dorsara.cn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 以单个文字做选项
 */
class TextSelectView : FrameLayout {
    var data: List<OptionAdapter.Option>? = null

    var answer: String? = null

    var select: MutableLiveData<Int>? = null
    var txtAdapter: OptionAdapter
    var binding: TextSelectBinding
    var lockClick: Boolean = false
    var notifyCb: ((GrammarLesson.GrammarStep) -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The context is cast to LifecycleOwner, so a host context of any other kind makes
        // construction throw.
        txtAdapter = OptionAdapter(context, context as LifecycleOwner).apply {
            supportHighlight = true
            animateIntoDisable = true
            // The 68 dp minimum card height is converted to pixels for the current screen density.
            cardMinHeight = dpIntToPx(68)
            setOptionClickCallback(object : ItemActionListener {
                override fun onItemAction(position: Int, holder: OptionAdapter.OptionViewHolder) {
                    // Only a correct pick sets this lock. Wrong picks stay clickable until
                    // bindData clears it.
                    if (lockClick) {
                        return
                    }
                    val isCorrect = isCorrectAt(position)

                    setOptionState(isCorrect, position)
                    if (isCorrect) {
                        lockClick = true
                        // Waits 500 ms off the main thread, then sets select on Main, where
                        // LiveData values must be set. A null select skips the post.
                        GlobalScope.launch(Dispatchers.IO) {
                            delay(500)
                            withContext(Dispatchers.Main) {
                                select?.value = position
                            }
                        }
                    }
                }
            })
        }

        binding = DataBindingUtil.inflate<TextSelectBinding>(inflater, R.layout.layout_text_select, this, true).apply {
            adapter = txtAdapter
        }

    }


    fun bindData(
        select: MutableLiveData<Int>,
        data: List<OptionAdapter.Option>,
        answer: String
    ) {
        this.data = data
        this.answer = answer
        this.select = select
        txtAdapter.setOptions(data)
        // Each bind starts with clicks unlocked.
        lockClick = false
        binding.lifecycleOwner = context as LifecycleOwner

    }

    // option state 2 marks a correct choice, 1 a wrong one
    private fun setOptionState(isCorrect: Boolean, position: Int) {
        data?.let {
            if (isCorrect) {
                it[position].state.value = 2
            } else {
                // Assumes position is within the bounds of data.
                it[position].state.value = 1
            }
        }
    }

    private fun isCorrectAt(position: Int): Boolean {
        // With data still null, this returns false and reports nothing.
        return data?.let {
            // Plain string equality, so case or spacing differences count as wrong.
            val result = (it[position].txt) == answer
            if (!result) {
                notifyCb?.invoke(GrammarLesson.GrammarStep().apply {
                    a = it[position].txt
                })
            }
            result
        } ?: false
    }
}
