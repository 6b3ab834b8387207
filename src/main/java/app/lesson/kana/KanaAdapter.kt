/*
 * Binds each Kana item into a data-bound list row and picks one of two layouts per row, depending
 * on whether ToneHelper reports the current language as supported. The supported branch fills the
 * mnemonic block: a highlighted formula, the note, the romaji, and an image loaded through Glide
 * when the repository resolves a RepoFile. The other branch fills the character block: the romaji,
 * an optional homophone, and a stroke-drawing CharacterView whose KanaPageListener colours all
 * strokes once its page has loaded. In both branches the audio comes from the repository's first
 * kana item for the romaji and plays when the row's tap target is pressed.
 */
package app.lesson.kana

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorsara.cn.R
import app.data.repository.ResourceConfig
import app.kana.lesson.Kana
import app.theme.RemoteFile
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.highlightText
import app.ui.util.setGone
import app.ui.util.show
import app.databinding.TalrariaFinishItemBinding
import app.util.CourseManager
import app.errorreport.ImageLoader
import app.kana.ToneHelper
import app.ui.widget.AudioResourceHost.ViewAnimator.playAudio
import com.dorsara.cn.widget.CharacterView

class KanaAdapter(
    val repo: ResourceConfig,
) : RecyclerView.Adapter<KanaAdapter.KanaViewHolder>() {

    var items: MutableList<Kana> = mutableListOf()

    val courseId = CourseManager.getBaseCourseId() + "_kana"

    class KanaViewHolder(val binding: TalrariaFinishItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * A new listener is made on each bind, and it holds the holder so that it can reach that row's
     * character view; it ignores the end of a demonstration.
     */
    class KanaPageListener(private val holder: KanaViewHolder) : CharacterView.PageListener {
        override fun onPageFinished2(view: WebView?, url: String?) {
            // This runs only after the page started by loadCanvasPage in onBindViewHolder has
            // finished loading.
            holder.binding.characterView.demonstrateAllStrokeColor()
        }

        override fun onDemonstrateFinished(view: CharacterView?) {
        }
    }

    override fun onBindViewHolder(holder: KanaViewHolder, position: Int) {
        val item = items[position]
        holder.binding.kana = item
        // Only the first resource returned for the romaji is used; if the list is empty, the
        // button gets null.
        val audioResource = repo.createKanaItems(item.romaji).firstOrNull()
        holder.binding.audioButton.resource = audioResource

        // Each branch shows one container and hides the other explicitly, because a recycled
        // holder may still carry the visibility set for an earlier item.
        if (ToneHelper.isSupportedLanguage()) {
            show(holder.binding.main)
            setGone(holder.binding.mainChar)

            holder.binding.main.setOnClickListener {
                holder.binding.audioButton.playAudio()
            }

            // A null mnemonicFormula gives null text, which clears whatever an earlier bind left
            // in the view.
            val mnemonicText = item.mnemonicFormula?.let {
                it.highlightText(holder.binding.kanaFormula.context.getThemeColor(R.attr.colorTextThird))
            }
            holder.binding.kanaFormula.text = mnemonicText

            holder.binding.noteView.text = item.text

            holder.binding.exampleView.text = item.romaji

            // Only a RepoFile entry is loaded; an empty list or another RemoteFile kind leaves the
            // image view untouched.
            repo.createImageEntries(item.mnemonicImage, "kana/")
                .firstOrNull()?.let { file ->
                    if (file is RemoteFile.RepoFile) {
                        val imageView = holder.binding.kanaImage
                        ImageLoader.showOrDownloadGlide(
                            imageView.context,
                            imageView,
                            file.path,
                            file.url,
                        )
                    }
                }
        } else {
            setGone(holder.binding.main)
            show(holder.binding.mainChar)

            holder.binding.divider.setOnClickListener {
                holder.binding.audioButton.playAudio()
            }

            // The grid in this list is drawn in the thin divider style.
            holder.binding.characterGrid.applyDividerTheme()

            holder.binding.hanziView.text = item.romaji

            // When homophone is null the view is hidden, so a recycled row does not keep showing
            // another item's homophone.
            if (item.homophone != null) {
                show(holder.binding.charHomophone)
                holder.binding.charHomophone.text = item.homophone!!.highlightText(
                    holder.binding.charHomophone.context.getColorCompat(
                        R.color.colorHighlight
                    )
                )
            } else {
                setGone(holder.binding.charHomophone)
            }

            // When createGraphic returns null for this text, all of the character view setup below
            // is skipped.
            val data = CharacterView.FACTORY.createGraphic(item.text)
            if (data != null) {
                holder.binding.characterView.graphDatum = data
                // The listener is set before loadCanvasPage, so it is already in place to receive
                // the page-finished callback.
                holder.binding.characterView.enableHandwriting(false)
                holder.binding.characterView.pageListener = KanaPageListener(holder)
                holder.binding.characterView.loadCanvasPage()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KanaViewHolder {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        val binding = DataBindingUtil.inflate<TalrariaFinishItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_talraria_finish_item,
            parent,
            false
        )
        return KanaViewHolder(binding)
    }

    override fun getItemCount() = items.size

    fun setData(data: List<Kana>) {
        items = data as MutableList<Kana>
    }
}
