/*
 * Shows one mnemonic image and its highlighted formula text. showMnemonic loads the first image
 * entry for a file name under "kana/". The other methods resize, space and restyle leftLayout for
 * the caller.
 */
package app.kana.grid.meme

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.data.repository.ResourceConfig
import app.databinding.KanaNomonicsBinding
import app.errorreport.ImageLoader
import app.ui.util.toHighlightedText
import app.ui.util.getColorCompat
import com.dorsara.cn.R

class KanaMnemonicsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding: KanaNomonicsBinding =
        DataBindingUtil.inflate(
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
            R.layout.layout_kana_nomonics_view,
            this,
            true
        )


    fun showMnemonic(fileName: String, formula: String, repo: ResourceConfig) {
        // If no entry comes back, icon_failed replaces whatever image was shown before.
        val image = repo.createImageEntries(fileName, "kana/").firstOrNull()
        if (image != null) {
            ImageLoader.showOrDownloadGlide(context, binding.nmonics, image.path, image.url)
        } else {
            binding.nmonics.setImageResource(R.drawable.icon_failed)
        }
        binding.titleText.text = formula.toHighlightedText(context.getColorCompat(R.color.colorHighlight))
    }


    fun setFormulaMargins(start: Int, end: Int) {
        // The cast requires leftLayout to sit in a ConstraintLayout. Margins are changed in place
        // on its existing params.
        val params = binding.leftLayout.layoutParams as ConstraintLayout.LayoutParams
        params.setMarginStart(start)
        params.setMarginEnd(end)
    }

    fun setFormulaSize(width: Int, height: Int) {
        binding.leftLayout.layoutParams.height = height
        binding.leftLayout.layoutParams.width = width
        requestLayout()
    }

    /**
     * Picks the selected or unselected dashed rounded background.
     */
    fun setBgSelected(select:Boolean){
        binding.leftLayout.setBackgroundResource(if(select) R.drawable.dash_round_corner_20dp else R.drawable.dash_round_corner_20dp_unselect)
    }
}
