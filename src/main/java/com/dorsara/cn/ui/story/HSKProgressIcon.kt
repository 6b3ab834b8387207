/*
 * Shows a single status icon for a reading's progress code. The codes 1 and 2 each pick a finish
 * image, and any other value, including 0, hides the view. The two setters differ only in choosing
 * the shadowed or the unshadowed image set.
 */
package com.dorsara.cn.ui.story

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.LaoutHskProgressIconBinding
import app.ui.util.setGone
import app.ui.util.show
import com.dorsara.cn.R

class HSKProgressIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding: LaoutHskProgressIconBinding = DataBindingUtil.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.laout_hsk_progress_icon,
        this,
        true
    )

    fun setProgress(progress: Int) {
        // Making the view visible first undoes a hide from an earlier call, so a 1 or 2 always
        // ends visible even right after a 0.
        show(this)
        when (progress) {
            0 -> {
                setGone(this)
            }

            1 -> {
                binding.progressIcon.setImageResource(R.drawable.icon_hsk_reading_paper_finish)
            }

            2 -> {
                binding.progressIcon.setImageResource(R.drawable.icon_hsk_reading_quiz_finish)
            }

            else -> {
                setGone(this)
            }
        }
    }

    /**
     * Same mapping as setProgress but with the unshadowed drawables; the horizontal reading card
     * uses this one.
     */
    fun setUnshadowProgress(progress: Int) {
        show(this)
        when (progress) {
            0 -> {
                setGone(this)
            }

            1 -> {
                binding.progressIcon.setImageResource(R.drawable.icon_hsk_reading_paper_finish_unshadow)
            }

            2 -> {
                binding.progressIcon.setImageResource(R.drawable.icon_hsk_reading_quiz_finish_unshadow)
            }

            else -> {
                setGone(this)
            }
        }
    }
}
