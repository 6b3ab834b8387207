/*
 * Shows one of three things in its left panel, each with a caption highlighted in the highlight
 * colour: a bitmap from assets, a letter image loaded locally or by download, or a character
 * drawing that demonstrates its strokes. The first two fill the nmonics image view. showCharacter
 * hides that view and shows the grid and character view instead. Its nested listener starts the
 * stroke demonstration once the character page has finished loading. Callers can also change the
 * left panel's margins, size and selected background.
 */
package app.kana.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.data.repository.ResourceConfig
import app.databinding.KanaNomonicsBinding
import app.ui.util.getColorCompat
import app.ui.util.highlight
import app.ui.util.setInvisible
import app.ui.util.show
import app.util.AssetReader
import app.errorreport.ImageLoader
import com.bumptech.glide.Glide
import com.dorsara.cn.R
import com.dorsara.cn.widget.CharacterView

class KanaNomonicsView : FrameLayout {
    private val binding: KanaNomonicsBinding

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated layout becomes this view's child. The one-argument
        // constructor delegates here, so binding is assigned on every path.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_kana_nomonics_view,
            this,
            true
        )
    }

    fun showImageAndFormula(name: String, formula: String) {
        with(binding) {
            // A null bitmap leaves the image view as it was, but the caption is still replaced.
            AssetReader.loadBitmap(context, name)?.apply {
                Glide.with(context).load(this).into(nmonics)
            }
            titleText.text = formula.highlight(context.getColorCompat(R.color.colorHighlight))
        }
    }

    fun showCharacter(txt: String, home: String) {
        with(binding) {
            // Replaces any background drawable that setBgSelected set on the panel.
            leftLayout.setBackgroundColor(Color.TRANSPARENT)
            nmonics.setInvisible()
            grid.show()
            charView.show()
            // If no graphic is created, the character view is shown empty and only the caption
            // changes.
            CharacterView.FACTORY.createGraphic(txt)?.let {
                charView.setGraphDatum(it)
                // The listener is registered before the page loads, so the page-finished callback
                // can reach it.
                charView.setPageListener(CharacterPageListener(charView))
                charView.loadCanvasPage()
            }
            titleText.text = home.highlight(context.getColorCompat(R.color.colorHighlight))
        }
    }

    fun showKanaImage(fileName: String, formula: String, repo: ResourceConfig) {
        // Only the first item from the "ko-letter/" folder is used. An empty list shows the
        // failure icon instead.
        val item = repo.createImageItems(fileName, "ko-letter/").firstOrNull()
        if (item == null) {
            binding.nmonics.setImageResource(R.drawable.icon_failed)
        } else {
            ImageLoader.showOrDownloadGlide(context, binding.nmonics, item.path, item.url)
        }
        binding.titleText.text = formula.highlight(context.getColorCompat(R.color.colorHighlight))
    }

    /**
     * The cast requires leftLayout's parent to be a ConstraintLayout. The params are changed in
     * place and no layout is requested, so the new margins take effect on the next layout pass.
     */
    fun setMargins(start: Int, end: Int) {
        (binding.leftLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
            marginStart = start
            marginEnd = end
        }
    }

    /**
     * The existing params object is changed in place, and requestLayout makes the new size take
     * effect.
     */
    fun setSize(width: Int, height: Int) {
        binding.leftLayout.layoutParams.apply {
            this.height = height
            this.width = width
        }
        requestLayout()
    }

    fun setBgSelected(select: Boolean) {
        binding.leftLayout.setBackgroundResource(
            if (select) {
                R.drawable.dash_round_corner_20dp
            } else {
                R.drawable.dash_round_corner_20dp_unselect
            }
        )
    }

    /**
     * When the page finishes loading, it draws every track, turns handwriting input off and then
     * plays the stroke demonstration. The end of the demonstration is ignored.
     */
    class CharacterPageListener(
        val characterView: CharacterView
    ) : CharacterView.PageListener {

        override fun onDemonstrateFinished(view: CharacterView?) {
        }

        override fun onPageFinished2(
            view: WebView?,
            url: String?
        ) {
            characterView.drawAllTracks()
            characterView.enableHandwriting(false)
            characterView.demonstrateStrokes()
        }
    }
}
