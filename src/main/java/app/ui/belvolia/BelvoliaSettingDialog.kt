/*
 * Builds a full-width dialog that slides up from the bottom and edits one book's study settings: a
 * switch and two rows of numeric goals. The builder reads the current values from LearnBookManager
 * for bookId. Each change is written back to LearnBookManager right away and reported through
 * changeCb. The dialog's anyChange flag records whether anything changed, and the dismiss listener
 * passes that flag to dismissCb. create() returns the dialog without showing it, so the caller
 * must call show().
 */
package app.ui.belvolia

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.tintSwitch
import app.databinding.DialogBelvoliaSettingBinding
import app.lesson.download.LearnBookManager
import app.ui.widget.SelectionGroup
import com.dorsara.cn.R

class BelvoliaSettingDialog : Dialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    class BelvoliaSettingDialogBuilder(
        private val context: Context,
        val bookId: String,
        val changeCb: () -> Unit,
        val dismissCb: (anyChange: Boolean) -> Unit,
    ) {

        fun create(): BelvoliaSettingDialog {
            val dialog = BelvoliaSettingDialog(context, R.style.CheckDialog)
            dialog.window?.setGravity(Gravity.CENTER)
            val inflater = LayoutInflater.from(context)
            val binding = DataBindingUtil.inflate<DialogBelvoliaSettingBinding>(inflater, R.layout.dialog_belvolia_setting, null, false)
            dialog.setContentView(binding.root)
            // This bottom gravity is the one that takes effect, because it replaces the center
            // gravity set before inflation.
            dialog.window!!.setGravity(Gravity.BOTTOM)
            dialog.window!!.setWindowAnimations(R.style.dialogWindowSlideAnim)
            dialog.window?.let {
                val params = it.attributes
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.attributes = params
            }
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)

            // 初始化数据
            var learningGoal = LearnBookManager.getLearningGoal(bookId)
            var reviewGoal = LearnBookManager.getReviewGoal(bookId)
            val writingIncluded = LearnBookManager.isWritingIncluded(bookId)

            // The stored state is set before the listener is attached, so setting the initial
            // value does not count as a user change or call LearnBookManager.
            binding.switchSound.isChecked = writingIncluded
            binding.switchSound.tintSwitch()

            // Each toggle passes the new checked state to LearnBookManager.learnBook, so the
            // stored value always follows the switch.
            binding.switchSound.setOnCheckedChangeListener { _, isChecked ->
                LearnBookManager.learnBook(bookId, isChecked)
                dialog.anyChange = true
                changeCb()
            }

            // Offers the learning goals 5, 10 and 15, with the stored goal passed in as the
            // current one.
            binding.leftSelect.addItems(learningGoal, listOf(5, 10, 15), dpIntToPx(43), dpIntToPx(15), dpIntToPx(20), context.getScreenSize().x)
            SelectionGroup<Int>().run {
                bind(SelectionGroup.SelectionParams<Int>().also {
                    it.cancelable = false
                    it.initVaule = learningGoal
                    // learningGoal is a captured var that is updated after each save, so tapping
                    // the current value again does nothing. For example, with a goal of 10,
                    // tapping 15 saves 15 and sets anyChange, and tapping 15 again is ignored.
                    it.clickCallback = { view, value ->
                        if (value != learningGoal) {
                            dialog.anyChange = true
                            learningGoal = value
                            LearnBookManager.learnBookWithGoal(bookId, value)
                            changeCb()
                        }
                    }
                }, binding.leftSelect.views)
            }

            // Review goals are 10, 20 and 30. A click saves through setBookReviewGoal, with the
            // same repeat-tap check against reviewGoal as the learning row.
            binding.rightSelect.addItems(reviewGoal, listOf(10, 20, 30), dpIntToPx(43), dpIntToPx(15), dpIntToPx(20), context.getScreenSize().x)
            SelectionGroup<Int>().run {
                bind(SelectionGroup.SelectionParams<Int>().also {
                    it.cancelable = false
                    it.initVaule = reviewGoal
                    it.clickCallback = { view, value ->
                        if (value != reviewGoal) {
                            dialog.anyChange = true
                            reviewGoal = value
                            LearnBookManager.setBookReviewGoal(bookId, value)
                            changeCb()
                        }
                    }
                }, binding.rightSelect.views)
            }

            // Runs on every dismissal, including a tap outside and the back key, so dismissCb
            // fires even when nothing changed and then receives false.
            dialog.setOnDismissListener {
                dismissCb.invoke(dialog.anyChange)
            }

            return dialog
        }
    }

    /**
     * Starts false for each dialog and is only ever set to true, by the switch or either goal row.
     */
    var anyChange = false
}
