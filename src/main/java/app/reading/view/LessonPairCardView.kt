/*
 * Shows up to two lesson cards in one row whose width follows the screen, and sends taps on either
 * card to a single listener along with the row's index. The constructor sizes the row; bindLessons
 * fills the cards and sets their callbacks.
 */
package app.reading.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.course.lesson.LessonInfo
import app.databinding.LayoutHskRecommandPageBinding
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.setInvisible
import app.ui.util.show
import com.dorsara.cn.R

class LessonPairCardView : FrameLayout {

    private val binding: LayoutHskRecommandPageBinding
    /**
     * Row position from the last bindLessons call; it stays -1 until the first bind.
     */
    var selfIndex = -1

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_hsk_recommand_page, this, true)
        // Lets the cards draw beyond this view's bounds.
        clipChildren = false
        // The row is the screen width less 90dp. On a screen 1080px wide at density 3, that is
        // 1080 - 270 = 810px.
        binding.linearLayout.layoutParams.width = context.getScreenSize().x - 90.dpIntToPx()
        binding.hskCardFirst.applyThumbRatio()
        binding.hskCardSecond.applyThumbRatio()
    }

    fun setCardMargins(startMargin: Int, endMargin: Int) {
        // The row's layout params must be FrameLayout.LayoutParams, or this cast throws.
        val layoutParams = binding.linearLayout.layoutParams as LayoutParams
        layoutParams.marginStart = startMargin
        layoutParams.marginEnd = endMargin
    }

    fun bindLessons(
        index: Int,
        info1: LessonInfo,
        secondLesson: LessonInfo?,
        onClickListener: ((index: Int, info: LessonInfo?) -> Unit)?
    ) {
        this.selfIndex = index
        binding.hskCardFirst.setLessonInfo(info1)
        // Both cards report the same index, so the listener can tell them apart only by the lesson
        // it receives.
        binding.hskCardFirst.clickcb = FirstCardClickCallback(onClickListener, index)
        if (secondLesson != null) {
            binding.hskCardSecond.clickcb =
                SecondCardClickCallback(onClickListener, index)
            binding.hskCardSecond.show()
            binding.hskCardSecond.setLessonInfo(secondLesson)
        } else {
            // Clearing the callback means the hidden card keeps no listener from an earlier bind
            // of this row.
            binding.hskCardSecond.setInvisible()
            binding.hskCardSecond.clickcb = null
        }
    }

    /**
     * Calls refreshProgress on both cards, including a second card that is hidden.
     */
    fun releaseCards() {
        binding.hskCardFirst.refreshProgress()
        binding.hskCardSecond.refreshProgress()
    }

    /**
     * Forwards the card's lesson with the stored row index; with a null listener, a tap does
     * nothing.
     */
    class SecondCardClickCallback(
        private val callback: ((index: Int, info: LessonInfo?) -> Unit)?,
        private val index: Int
    ) : (LessonInfo?) -> Unit {
        override fun invoke(p1: LessonInfo?) {
            callback?.invoke(index, p1)
        }


    }

    /**
     * Behaves the same as the second card's callback: it passes the stored index and the tapped
     * lesson.
     */
    class FirstCardClickCallback(
        private val callback: ((index: Int, info: LessonInfo?) -> Unit)?,
        private val index: Int
    ) :
        (LessonInfo?) -> Unit {
        override fun invoke(p1: LessonInfo?) {
            callback?.invoke(index, p1)
        }

    }

}
