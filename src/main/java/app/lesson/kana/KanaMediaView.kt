/*
 * Inflates the kana media layout into this FrameLayout and wires four tappable frames, each to its
 * own audio button: frameFirst plays ab1, frameSecond ab2, frameThird ab3 and frameFourth ab4.
 * Each button is given one colour for both its default tint and its animation tint, so its colour
 * does not change while it plays.
 */
package app.lesson.kana

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.R
import app.databinding.KanaMediaBinding
import app.ui.widget.AudioResourceHost.ViewAnimator.playAudio

class KanaMediaView : FrameLayout {

    val binding: KanaMediaBinding

    /**
     * Delegates with null attrs, so a view built from code and one inflated from XML go through
     * the same setup.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated layout becomes this view's child; binding is
        // assigned before any of the listeners below use it.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_kana_media, this, true)

        binding.frameFirst.setOnClickListener {
            binding.ab1.playAudio()
        }
        binding.frameSecond.setOnClickListener {
            binding.ab2.playAudio()
        }
        binding.frameThird.setOnClickListener {
            binding.ab3.playAudio()
        }
        binding.frameFourth.setOnClickListener {
            binding.ab4.playAudio()
        }

        binding.ab1.apply {
            defaultTintColor = Color.parseColor("#92b6ff")
            animationTintColor = Color.parseColor("#92b6ff")
        }
        binding.ab2.apply {
            defaultTintColor = Color.parseColor("#ffb8df")
            animationTintColor = Color.parseColor("#ffb8df")
        }
        binding.ab3.apply {
            defaultTintColor = Color.parseColor("#cac2ff")
            animationTintColor = Color.parseColor("#cac2ff")
        }
        binding.ab4.apply {
            defaultTintColor = Color.parseColor("#9ef2bd")
            animationTintColor = Color.parseColor("#9ef2bd")
        }
    }
}
