/*
 * Builds a dialog that shows one kanji through the layout's kanjiIntroView, stretched to the full
 * screen width and height. Only build() creates it: it inflates the layout, sizes the window,
 * wires the dismiss clicks, then binds the kanji. The two constructors just pass the context and
 * an optional theme to Dialog.
 */
package app.ui.kanji

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.util.getScreenSize
import app.data.repository.ResourceConfig
import app.japanese.words.WordEntry
import app.databinding.LayoutKanjiIntroDialogBinding
import com.dorsara.cn.R

class KanjiIntroDialog : Dialog {
    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    class Builder(private val context: Context, private val kanji: WordEntry, private val repo: ResourceConfig) {
        fun build(): KanjiIntroDialog {
            // The CheckDialog style sets the window's look before any content is attached.
            val dialog = KanjiIntroDialog(context, R.style.CheckDialog)
            val binding: LayoutKanjiIntroDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_kanji_intro_dialog, null, false)
            dialog.setContentView(binding.root)
            // Reads the window attributes only after setContentView, and writes them back with
            // setAttributes so the new size takes effect.
            val mAttrs = dialog.window!!.attributes
            // Width is the full screen width, for example 1080 px on a 1080 px wide screen, and
            // height fills the parent, so the outer frame covers the whole screen.
            mAttrs.width = context.getScreenSize().x
            mAttrs.height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.setAttributes(mAttrs)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            binding.imageButton.setOnClickListener(View.OnClickListener { dialog.dismiss() })
            // Swallows clicks so tapping the content does not dismiss the dialog
            binding.linearLayout.setOnClickListener { }
            // Taps on the outer frame dismiss the dialog; taps on the inner content are caught by
            // the linearLayout listener above.
            binding.frameLayout.setOnClickListener { dialog.dismiss() }
            // Binds the data first, then calls updateLayout to fix the card's margins and width.
            binding.kanjiIntroView.bindKanji(kanji, repo)
            binding.kanjiIntroView.updateLayout()
            return dialog
        }

    }
}
