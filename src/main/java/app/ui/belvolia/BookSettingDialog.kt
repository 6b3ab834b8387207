/*
 * Builds a full-width dialog that slides up from the bottom and offers actions for one Book.
 * Despite its name, the bookId parameter holds the whole Book, and only its id is passed on. Each
 * click handler performs its action and then dismisses the dialog. The action button only
 * dismisses.
 */
package app.ui.belvolia

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.bean.kana.Book
import app.databinding.DialogBookSettingBinding
import app.lesson.download.LearnBookManager
import app.util.ActivityStack
import app.ui.widget.PremiumProducts
import com.dorsara.cn.R
import com.dorsara.cn.ui.belvolia.activity.BookSelectActivity

class BookSettingDialog : Dialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    class BookSettingDialogBuilder(private val context: Context, val bookId: Book) {

        fun create(): BookSettingDialog {
            val dialog = BookSettingDialog(context, R.style.CheckDialog)
            dialog.window?.setGravity(Gravity.CENTER)
            val inflater = LayoutInflater.from(context)
            val binding = DataBindingUtil.inflate<DialogBookSettingBinding>(inflater, R.layout.dialog_belvolia_book_setting, null, false)
            dialog.setContentView(binding.root)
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

            binding.actionButton.setOnClickListener {
                dialog.dismiss()
            }

            // Goes to the all-word page only when requireAccess() returns true for the book, and
            // otherwise opens the payment entry. The dialog is dismissed in both cases.
            binding.rootLayout.setOnClickListener {
                if (bookId.requireAccess()) {
                    LearnBookManager.openAllWordPage(bookId.id)
                } else {
                    PremiumProducts.openPayEntry()
                }
                dialog.dismiss()

            }

            // Starts BookSelectActivity through ActivityStack with no parameters, so the target
            // screen does not receive this book.
            binding.settingsLayout.setOnClickListener {
                ActivityStack.startActivityWithParams(BookSelectActivity::class.java)
                dialog.dismiss()
            }

            return dialog
        }
    }
}
