/*
 * Binds each Letter to a row of the finish list and picks either a picture layout or a
 * stroked-character layout for it. onBindViewHolder first points the row's audio button at a kana
 * resource for the letter's romanization, and both click handlers replay that same button. A
 * letter whose mnemonic image resolves in the repository stops binding at the picture. Otherwise,
 * a letter with a homophone gets the character view, and PageListener colors that view's strokes
 * once its page has loaded.
 */
package app.kana.lesson.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PrivadorFinishItemBinding
import app.data.repository.ResourceConfig
import app.errorreport.ImageLoader
import app.kana.model.Letter
import app.theme.RemoteFile
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.highlightText
import app.ui.util.setGone
import app.ui.util.show
import app.ui.widget.AudioResourceHost
import app.util.CourseManager
import com.dorsara.cn.R
import com.dorsara.cn.widget.CharacterView

class LetterFinishAdapter(val repo: ResourceConfig) : RecyclerView.Adapter<LetterFinishAdapter.ItemHolder>() {

    var items: MutableList<Letter> =mutableListOf()
    val courseId: String = CourseManager.getCurrentCourseId()

    class ItemHolder(val binding:PrivadorFinishItemBinding): RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding: PrivadorFinishItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.layout_privador_finish_item, parent, false)
        return ItemHolder(binding)
    }

    override fun getItemCount(): Int =items.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        holder.binding.letter = item
        // Only the first resource for the romanization is used; when there is none, the button
        // gets null.
        holder.binding.audioButton.resource = repo.createKanaItems(item.roman).firstOrNull()
        // The letter and its romanization read on the picture row, which a letter told by neither a picture nor a
        // homophone shows as it is.
        holder.binding.subtitleText.text = item.text
        holder.binding.titleText.text = item.roman
        // A letter with an image but no repository entry for it under ko-letter/ falls through to
        // the homophone check. If it has no homophone, the picture layout stays shown without an
        // image.
        if (item.mnemonicImage != null) {
            holder.binding.main.show()
            holder.binding.mainChar.setGone()
            holder.binding.main.setOnClickListener {
                playMainAudio(holder, it)
            }
            // A null formula leaves the formula text null.
            holder.binding.kanaFormula.text = item.mnemonicFormula?.let {
                it.highlightText(holder.binding.kanaFormula.context.getThemeColor(R.attr.colorTextThird))
            }
            // 处理图片
            // 找到图片时不再显示谐音布局
            repo.createImageEntries(item.mnemonicImage, "ko-letter/").firstOrNull()?.let { res ->
                if (res is RemoteFile.RepoFile) {
                    ImageLoader.showOrDownloadGlide(holder.binding.kanaImage.context, holder.binding.kanaImage, res.path, res.url)
                }
                // Returning here skips the homophone branch, even when the entry is not a RepoFile
                // and no image is loaded.
                return
            }
        }
        val homophone = item.homophone
        if (homophone != null) {
            holder.binding.mainChar.show()
            holder.binding.main.setGone()
            holder.binding.mainChar.setOnClickListener {
                playHomophoneAudio(holder, it)
            }
            // The grid in this list is drawn in the thin divider style.
            holder.binding.characterGrid.applyDividerTheme()
            holder.binding.hanziText.text = item.roman
            holder.binding.charHomophone.apply {
                val text = item.homophone
                if (text != null) {
                    show()
                    holder.binding.charHomophone.text = text.highlightText(getColorCompat(context, R.color.colorHighlight))
                } else {
                    setGone()
                }
            }
            // When no graphic can be made from the letter text, binding ends here, before the
            // listener is set and the page is loaded.
            holder.binding.characterView.setGraphDatum(CharacterView.FACTORY.createGraphic(item.text) ?: return)
            holder.binding.characterView.enableHandwriting(false)
            // The listener is attached before loadCanvasPage, so the page-finished callback
            // reaches this holder.
            holder.binding.characterView.pageListener = PageListener(holder)
            holder.binding.characterView.loadCanvasPage()
        }
    }

    fun setData(data: List<Letter>) {
        items = data as MutableList<Letter>
    }

    private fun playMainAudio(holder: ItemHolder, view: View) {
        // Plays whatever resource onBindViewHolder set on audioButton; the clicked view is not
        // used.
        with(AudioResourceHost) { holder.binding.audioButton.playAudio() }
    }

    /**
     * Keeps the row's holder so that, when the stroke page finishes loading, all strokes are shown
     * in color; the demonstration-finished callback does nothing.
     */
    class PageListener(private val holder: ItemHolder) : CharacterView.PageListener {
        override fun onPageFinished2(view: WebView?, url: String?) {
            holder.binding.characterView.demonstrateAllStrokeColor()
        }

        override fun onDemonstrateFinished(view: CharacterView?) {

        }
    }

    private fun playHomophoneAudio(holder: ItemHolder, view: View) {
        // Plays the same audioButton resource as playMainAudio.
        with(AudioResourceHost) { holder.binding.audioButton.playAudio() }
    }
}
