/*
 * Builds a full-screen dialog that shows a Book's cover image and two of its text fields. The
 * cover is the first file that requireCover returns for LearnBookManager's resource repo. Glide
 * loads it with every cache level kept on disk. If the book has no cover, the image view stays as
 * the layout defines it. Tapping the content area, tapping outside or pressing back closes the
 * dialog.
 */
package app.ui.belvolia

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.bean.kana.Book
import app.databinding.BookIntroDialogBinding
import app.lesson.download.LearnBookManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorsara.cn.R

class BookIntroDialog : Dialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    class BookIntroDialogBuilder(private val context: Context, val info: Book) {

        fun create(): BookIntroDialog {
            val dialog = BookIntroDialog(context, R.style.CheckDialog)
            dialog.window?.setGravity(Gravity.CENTER)
            val inflater = LayoutInflater.from(context)
            val binding = DataBindingUtil.inflate<BookIntroDialogBinding>(inflater, R.layout.dialog_book_intro, null, false)
            dialog.setContentView(binding.root)
            dialog.window?.let {
                val params = it.attributes
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.attributes = params
            }
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)

            // The content container fills the screen, so a tap anywhere on it closes the dialog.
            binding.contentContainer.setOnClickListener {
                dialog.dismiss()
            }

            // firstOrNull leaves coverFile null when the list is empty, and the load is then
            // skipped.
            val coverFile = info.requireCover(LearnBookManager.getResourceRepo()).firstOrNull()
            coverFile?.let {
                Glide.with(context).load(it.url).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.coverImage)
            }
            binding.titleView.text = info.intro
            binding.introView.text = info.title

            return dialog
        }
    }
}
