/*
 * Shows three formula views and plays each one's audio on tap. bindFormulas sets their texts, and
 * setClickListeners connects each view to an optional RemoteFile. In both methods, the arguments
 * named second go to thirdFormula, and those named third or result go to secondFormula.
 */
package app.ui.sentence

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.KoMetaFormulaBinding
import app.datasync.UserSettings
import app.theme.RemoteFile
import com.dorsara.cn.R

class KoMetaFormulaView: FrameLayout {

    val binding: KoMetaFormulaBinding

    /**
     * Holds the main and sub texts for one formula view. sub may be null, and isHighlightSub is
     * passed straight to setTexts.
     */
    class Formula(val main: String, val sub: String?, val isHighlightSub: Boolean)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_ko_meta_formula,
            this,
            true,
        )

    }

    /**
     * When highlightThird is true, thirdFormula is set a second time with its sub text
     * highlighted, which overrides second.isHighlightSub.
     */
    fun bindFormulas(firstFormula: Formula, second: Formula, result: Formula, highlightThird: Boolean = false){
        binding.firstFormula.setTexts(firstFormula.main, firstFormula.sub, firstFormula.isHighlightSub)
        binding.thirdFormula.setTexts(second.main, second.sub, second.isHighlightSub)
        binding.secondFormula.setTexts(result.main, result.sub, result.isHighlightSub)
        if (highlightThird){
            binding.thirdFormula.setTexts(second.main, second.sub, true)
        }
    }
    /**
     * Each listener checks its file at click time, so a null file makes the tap do nothing. The
     * current UserSettings audio speed is read on every tap.
     */
    fun setClickListeners(first: RemoteFile?, second: RemoteFile?, third: RemoteFile?){
        binding.apply {
            firstFormula.setOnClickListener {
                if (first != null){
                    firstFormula.setAudioData(first, UserSettings.instance.audioSpeed)
                }
            }
            thirdFormula.setOnClickListener {
                if (second != null){
                    thirdFormula.setAudioData(second, UserSettings.instance.audioSpeed)
                }
            }
            secondFormula.setOnClickListener {
                if (third != null){
                    secondFormula.setAudioData(third, UserSettings.instance.audioSpeed)
                }
            }
        }
    }
}
