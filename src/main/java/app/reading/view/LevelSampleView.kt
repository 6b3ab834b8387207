/*
 * Shows one lesson level as a titled, bordered box holding a stack of lesson cards, and each card
 * opens its lesson's reading screen when tapped. setData rebuilds the stack from the level's
 * lessons and colours the title and border from the level's colour code. releaseAllCards asks each
 * card to refresh its progress.
 */
package app.reading.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import app.course.lesson.LessonInfo
import app.course.lesson.LessonLevel
import app.databinding.HskSampleViewBinding
import app.ui.util.dpIntToPx
import app.util.LevelStyleHelper
import app.util.SrsStore
import com.dorsara.cn.R
import com.dorsara.cn.ui.story.HSKReadingHorCard

class LevelSampleView : FrameLayout {

    private val binding: HskSampleViewBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.hsk_sample_view, this, true)

    }

    /**
     * Skips any child that is not a lesson card.
     */
    fun releaseAllCards() {
        binding.cardContainer.children.forEach {
            if (it is HSKReadingHorCard) {
                it.refreshProgress()
            }
        }
    }

    fun setData(sample: LessonLevel) {
        // Clearing first means repeated calls replace the cards instead of adding to them.
        binding.cardContainer.removeAllViews()
        sample.lessons.forEach {
            val card = HSKReadingHorCard(context)
            card.clipChildren = false
            // Each card is full width and 110dp tall, with 15dp below it.
            card.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                110.dpIntToPx()
            ).apply {
                bottomMargin = 15.dpIntToPx()
            }
            card.setLessonInfo(it)
            card.clickcb = LessonCardClickCallback(card)
            binding.cardContainer.addView(card)
        }
        binding.textView.text = SrsStore.levelLabel(sample.level)
        val color = LevelStyleHelper.getPureColor2(
            context,
            SrsStore.colorCodeForLevel(sample.level)
        )
        // The level's colour, deepened so its words read on the page (as the level labels do).
        binding.textView.setTextColor(ColorUtils.blendARGB(color, Color.BLACK, 0.45f))
        // The border keeps the plain colour. The title moves 45% toward black, so a channel of 200
        // becomes 200 × 0.55 = 110.
        binding.rootLayout.setStrokeColor(color)
    }

    /**
     * Opens reading with the card's context and whatever lesson the card passes, which may be
     * null.
     */
    class LessonCardClickCallback(private val card: HSKReadingHorCard) : (LessonInfo?) -> Unit {

        override fun invoke(p1: LessonInfo?) {
            SrsStore.openReading(card.context, p1)
        }
    }
}
