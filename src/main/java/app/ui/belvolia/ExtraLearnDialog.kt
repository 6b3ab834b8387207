/*
 * Builds a centered, cancelable dialog where the user picks how many extra items to add (5, 10 or
 * 15) for a book, and reports the pick through the callback cb. Builder.buildDialog inflates the
 * layout and sizes the window to the screen width minus 60dp. It then binds a SelectionGroup whose
 * click callback updates a local counter, and the action button passes that counter to cb. The
 * action button does not dismiss the dialog itself; tapping the divider, touching outside or
 * pressing back closes it.
 */
package app.ui.belvolia

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.datasync.SettingsKeys
import app.databinding.DialogExtraLearnBinding
import app.lesson.download.LearnBookManager
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getScreenSize
import app.ui.util.setVisibleOrGone
import app.ui.widget.SelectionGroup
import com.dorsara.cn.R

class ExtraLearnDialog : Dialog {
    constructor(context: Context) : super(context)

    constructor(context: Context, theme: Int) : super(context, theme)

    class Builder(private val context: Context, val cb: (Int) -> Unit) {
        fun buildDialog(bid: String): ExtraLearnDialog {
            val dialog = ExtraLearnDialog(context, R.style.CheckDialog)
            dialog.window?.setGravity((Gravity.CENTER_HORIZONTAL or Gravity.CENTER))

            val binding: DialogExtraLearnBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_extra_learn, null, false)

            dialog.setContentView(binding.root)

            dialog.window?.run {
                val params = attributes
                val screen = this@Builder.context.getScreenSize()
                // Leaves 60dp of total margin; if 60dp converts to 180px on a 1080px-wide screen,
                // the dialog is 900px wide.
                params.width = screen.x - 60.dpIntToPx()
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                attributes = params
            }

            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            // The note is shown whenever the book's review goal is anything other than 30.
            val isExtra = LearnBookManager.getReviewGoal(bid) != 30

            binding.note.setVisibleOrGone(isExtra)

            // Starts at 5 to match initVaule below, so pressing the action button without touching
            // any item reports 5.
            var currentWantAdd = 5

            binding.selectView.addItems(5, listOf(5, 10, 15), 43.dpIntToPx(), 15.dpIntToPx(), 15.dpIntToPx(), context.getScreenSize().x - 60.dpIntToPx())
            val group = SelectionGroup<Int>()

            val params = SelectionGroup.SelectionParams<Int>()
            params.cancelable = false
            params.initVaule = currentWantAdd
            params.clickCallback = { _, value ->
                currentWantAdd = value
            }
            group.bind(params, binding.selectView.views)

            binding.actionButton.setOnClickListener {
                cb(currentWantAdd)
            }

            // In dark theme both gradient ends get the same dark primary colour, which gives a
            // flat fill; otherwise the layout's own look is kept.
            if (SettingsKeys.isDarkTheme()) {
                binding.gradientContainer.setGradient(
                    context.getColorCompat(R.color.colorPrimary_dark),
                    context.getColorCompat(R.color.colorPrimary_dark),
                    0.5f,
                    0f,
                    2
                )
            }

            binding.divider.setOnClickListener { dialog.dismiss() }

            return dialog
        }
    }
}
