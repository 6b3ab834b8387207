/*
 * Shows sentence options through SentenceOptionAdapter and checks each tap against the expected
 * Section. bindData must run before taps count: it stores the options, the answer and the shared
 * select LiveData, hands the options to the adapter and unlocks clicks. On a tap, isCorrectAt
 * compares the chosen sentence with the answer and reports wrong picks through notifyCb.
 * setOptionState then colours that option. A correct pick locks further taps and posts the
 * position to select 500 ms later.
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
import app.course.model.Section
import app.course.model.WordItem
import app.databinding.SentenceSelectBinding
import app.errorreport.FuriganaRenderer
import app.lesson.adapter3.OptionClickCallback
import app.lesson.adapter3.SentenceOptionAdapter
import com.dorsara.cn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 以句子做选项
 */
class SentenceSelectView<T : WordItem> : FrameLayout {
    var data: List<SentenceOptionAdapter.SentenceItem<T>>? = null

    var answer: Section<T>? = null

    var select: MutableLiveData<Int>? = null
    var senAdapter: SentenceOptionAdapter<T>
    var binding: SentenceSelectBinding
    var notifyCb: ((GrammarLesson.GrammarStep) -> Unit)? = null
    var lockClick: Boolean = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The context must be a LifecycleOwner, or this cast throws while the view is being built.
        senAdapter = SentenceOptionAdapter<T>(context, context as LifecycleOwner).apply {
            setOptionClickCallback(object : OptionClickCallback {
                override fun onOptionClick(position: Int, holder: SentenceOptionAdapter.SentenceViewHolder) {
                    // Wrong picks leave clicks unlocked so the learner can try again. After a
                    // correct pick, every tap is ignored until bindData resets the flag.
                    if (lockClick) {
                        return
                    }
                    val isCorrect = isCorrectAt(position)

                    setOptionState(isCorrect, position)
                    if (isCorrect) {
                        // This is set before the coroutine starts, so taps during the 500 ms wait
                        // are ignored.
                        lockClick = true
                        // The delay runs off the main thread, then switches to Main because a
                        // LiveData value may only be set there. A tap at time t updates select at
                        // about t+500 ms. If select is null, nothing is posted.
                        GlobalScope.launch(Dispatchers.IO) {
                            delay(500)
                            withContext(Dispatchers.Main) {
                                select?.value = position
                            }
                        }
                    }
                }
            })

            animateIntoDisable = true
        }

        binding = DataBindingUtil.inflate<SentenceSelectBinding>(inflater, R.layout.layout_sentence_select, this, true).apply {
            adapter = senAdapter
        }

    }


    fun bindData(
        select: MutableLiveData<Int>,
        data: List<SentenceOptionAdapter.SentenceItem<T>>,
        answer: Section<T>
    ) {
        this.data = data
        this.answer = answer
        this.select = select
        senAdapter.setOptions(data)
        // Reset for each new question so the fresh options accept taps.
        lockClick = false
        // Lets LiveData expressions in the layout follow the host lifecycle.
        binding.lifecycleOwner = context as LifecycleOwner
    }


    // option state 2 marks a correct choice, 1 a wrong one
    private fun setOptionState(isCorrect: Boolean, position: Int) {
        data?.let {
            if (isCorrect) {
                // position must be a valid index into data.
                it[position].state.value = 2
            } else {
                it[position].state.value = 1
            }
        }
    }

    private fun isCorrectAt(position: Int): Boolean {
        // If bindData has not run, data is null: the result is false, no callback fires and
        // setOptionState does nothing.
        return data?.let {
            // Equality here follows Section's equals.
            val result = (it[position].sentence) == answer
            if (!result) {
                notifyCb?.invoke(GrammarLesson.GrammarStep().apply {
                    // A wrong sentence is rendered through FuriganaRenderer.formatWords with
                    // displayText enabled before it is reported.
                    a = FuriganaRenderer.formatWords(it[position].sentence.words, displayText = true)
                })
            }
            result
        } ?: false
    }
}
