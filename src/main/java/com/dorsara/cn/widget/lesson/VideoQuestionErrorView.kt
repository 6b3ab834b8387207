/*
 * Shows an error panel with a retry button and a skip button that appears only after enough
 * retries. Each retry tap increments retryCount, runs retryCb and hides the panel.
 * showSkipIfNeeded shows the panel again and, once the count reaches skipShowCount, also reveals
 * and enables skip.
 */
package com.dorsara.cn.widget.lesson

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.R
import app.databinding.VideoQuestionErrorBinding
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.show

class VideoQuestionErrorView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_video_question_error_view, this, true
        )
        // Giving the container a click listener makes it take taps, so they do not fall through to
        // views behind the panel.
        binding.container.setOnClickListener { ignoreClick(it) }

        binding.primaryButton.setOnClickListener { onRetryClick(it) }
        binding.skip.setOnClickListener { onSkipClick(it) }
        binding.skip.setInvisible()
        binding.skip.isClickable = false
        binding.skip.isEnabled = false
    }

    private val binding: VideoQuestionErrorBinding

    private var retryCount = 0

    fun getCurrentRetryCount(): Int {
        return retryCount
    }

    fun setCurrentRetryCount(count: Int) {
        retryCount = count
    }

    val skipShowCount = 2

    var retryCb: (() -> Unit)? = null

    var skipCb: (() -> Unit)? = null

    private fun ignoreClick(view: View) {

    }

    private fun onRetryClick(view: View) {
        retryCount++
        retryCb?.invoke()
        setGone()
    }

    private fun onSkipClick(view: View) {
        skipCb?.invoke()
    }

    fun showSkipIfNeeded() {
        show()
        // With skipShowCount at 2, skip appears from the second retry on; after one retry the
        // count is 1 and only the panel is shown.
        if (retryCount >= skipShowCount) {
            binding.skip.show()
            binding.skip.isClickable = true
            binding.skip.isEnabled = true
        }
    }
}
