/*
 * Shows a title with a percentage and a matching progress bar, styled by a level style type.
 */
package app.reading.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ProgressViewBinding
import app.util.LevelStyleHelper
import com.dorsara.cn.R

class WordInfoProgressView : FrameLayout {

    private val binding: ProgressViewBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
            DataBindingUtil.inflate(inflater, R.layout.reading_word_info_progress_view, this, true)
    }

    /**
     * progress is used as given for both the text and the bar: 72 shows "72%" and sets the bar to
     * 72 of its max. styleType picks the bar's drawable through LevelStyleHelper.
     */
    fun bindProgress(styleType: Int, title: String, progress: Int) {
        binding.hintText.text = title
        binding.wordText.text = "$progress%"
        binding.progressBar.progress = progress
        binding.progressBar.progressDrawable =
            context.getDrawable(LevelStyleHelper.getProgressBarResIdAlt(styleType))
    }

}
