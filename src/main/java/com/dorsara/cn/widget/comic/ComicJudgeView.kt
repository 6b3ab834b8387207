/*
 * Shows a true/false judging card whose two buttons, right and wrong, are wired up by bind. The
 * first tap on either button locks the view through answerable. That tap colours the tapped card
 * by whether the choice matched answer, plays the correct or wrong sound through the shared
 * SoundPlayer and reports to the action listener. On a wrong choice it also passes notifyCb a
 * ComicStep recording the statement text and the value that was chosen.
 */
package com.dorsara.cn.widget.comic

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import app.course.lesson2.ComicLesson
import app.databinding.ComicJudgeViewBinding
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.util.SoundPlayer
import com.dorsara.cn.R
import com.dorsara.cn.ui.lesson.comic.ComicLessonActivity

class ComicJudgeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: ComicJudgeViewBinding

    private var controller: SoundPlayer? = null

    /**
     * One answer per view: the first tap on either button sets this false, and later taps return
     * at once.
     */
    private var answerable = true

    constructor(context: Context) : this(context, null)

    init {

        controller = SoundPlayer.getInstance(context)

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        binding = DataBindingUtil.inflate(inflater, R.layout.layout_comic_judge_view, this, true)
    }

    fun applyTheme() {
        setGone(this)
    }

    /**
     * Called only on a wrong choice, with a set to "<text>-<chosen value>". For example, with text
     * "cat" and answer false, tapping right sends "cat-true".
     */
    var notifyCb: ((ComicLesson.ComicStep)->Unit)? = null

    /**
     * The answer argument means whether the tap was correct: right passes answer and wrong passes
     * !answer. A correct tap gives the primary question colour and a wrong one red, while the icon
     * tint is white either way.
     */
    private fun applyCardColors(answer: Boolean, card: CardView, image: ImageView) {
        val cardColor = if (answer) {
            context.getThemeColor(R.attr.colorQuestionPrimary)
        } else {
            context.getThemeColor(R.attr.colorQuestionRed)
        }
        val iconColor = getColorCompat(context, R.color.colorWhite)
        val iconColors = ColorStateList.valueOf(iconColor)
        card.setCardBackgroundColor(cardColor)
        image.imageTintList = iconColors

    }
    fun updateController(success: Boolean) {
        if (success) {
            controller?.playCorrect()
        } else {
            controller?.playWrong()
        }
    }

    /**
     * Both listeners are set on every call and share the one answerable flag, so only the first
     * tap across both buttons counts.
     */
    fun bind(text: String, answer: Boolean, actionListener: ComicLessonActivity.OnActionListener) {
        binding.textLabel.text = text
        binding.right.setOnClickListener {
            if(!answerable) return@setOnClickListener
            answerable = false
            val card = binding.right
            val image = binding.rightIcon
            applyCardColors(answer, card, image)
            if(!answer){
                notifyCb?.let { it(ComicLesson.ComicStep().apply { a = "$text-true" }) }
            }
            updateController(answer)
            // The index is -1 because this view has no item list, and the boolean is whether the
            // tap was correct.
            actionListener.onAction(-1, answer)
        }

        binding.wrong.setOnClickListener {
            if(!answerable) return@setOnClickListener
            answerable = false
            val card = binding.wrong
            val image = binding.wrongIcon
            applyCardColors(!answer, card, image)
            if(answer){
                notifyCb?.let { it(ComicLesson.ComicStep().apply { a = "$text-false" }) }
            }

            updateController(!answer)

            actionListener.onAction(-1, !answer)
        }


    }



}
