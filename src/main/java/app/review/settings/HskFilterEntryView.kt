/*
 * A clickable row that opens the HSK filter screen and shows whether the HSK filter is on, with
 * the filter's label beneath it when on. Nothing is drawn from settings until refresh() is called.
 * The owner must call it after creating the view and again whenever the filter may have changed.
 */
package app.review.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.WordFilterLevelViewBinding
import app.datasync.UserSettings
import app.ui.util.logDebugMessage
import app.ui.util.setGone
import app.ui.util.show
import app.util.ActivityNavigator
import app.util.SrsStore
import com.dorsara.cn.R
import com.dorsara.cn.ui.story.activity.HSKFilterActivity

class HskFilterEntryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated and attached into this FrameLayout itself, so the row's content is this view's only
     * layout.
     */
    private val binding = DataBindingUtil.inflate<WordFilterLevelViewBinding>(
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
        R.layout.layout_word_filter_level_view,
        this,
        true
    )

    init {
        this.setOnClickListener {
            ActivityNavigator.startActivityWithParams(HSKFilterActivity::class.java)
        }
    }

    fun refresh() {
        logDebugMessage("updateViewByNow")
        if (UserSettings.instance.getHskFilterOn()) {
            binding.filterDetail.show()
            binding.valueView.setText(R.string.switch_on)
            val hskLabel = SrsStore.getHSKFilterInfoText()
            logDebugMessage("getHSKFilterOn   label:$hskLabel")
            // The row reads as on only when the setting is on and the label is non-empty. An on
            // setting with a null or empty label is shown as off, with the detail hidden.
            if (hskLabel == null || hskLabel.isEmpty()) {
                binding.valueView.setText(R.string.switch_off)
                binding.filterDetail.setGone()
            } else {
                binding.valueView.setText(R.string.switch_on)
                binding.filterDetail.text = hskLabel
            }
        } else {
            logDebugMessage("getHSKFilterOn oFF")
            binding.valueView.setText(R.string.switch_off)
            binding.filterDetail.setGone()
        }


    }

}
