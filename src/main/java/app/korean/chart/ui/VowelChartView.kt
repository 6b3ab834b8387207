/*
 * Fills the container of the inflated layout with stacked, titled sections of Hangul letters for
 * one cid. vowelMode chooses the layout: two sections for single and compound vowels, or four
 * sections for letter groups 1 to 4 of HangulData.getGroupLetters. Each section is a
 * PrivaDorCellsView given a title string, its letters, the shared repo and callbacks, and the host
 * context cast to LifecycleOwner. Sections appear in the order they are added, and a 115dp spacer
 * always closes the list. populate only appends, so calling it again duplicates every section.
 */
package app.korean.chart.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.data.repository.ResourceConfig
import app.databinding.LayoutPrivaDorChartViewBinding
import app.kana.model.Letter
import app.korean.hangul.HangulData
import app.ui.util.dpIntToPx
import com.dorsara.cn.R

class VowelChartView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding:LayoutPrivaDorChartViewBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_ko_letter_chart_view_1,this,true)
    }

    /**
     * The host context must implement LifecycleOwner, since every section casts it. Any other
     * context throws ClassCastException in the first section's populate, before that section is
     * added. The two nullable callbacks are passed unchanged to every section.
     */
    fun populate(vowelMode:Boolean, cid:String, repo: ResourceConfig, onClick: (() -> Unit)?, onLongClick: ((Letter) -> Unit)?){
        val container = binding.container
        if(vowelMode){
            val singleVowels = HangulData.getSingleVowelLetters(cid)
            val compoundVowels = HangulData.getVowelLetters(cid)
            // Inside with, context resolves to the new cell view's own context, which is the same
            // object this view passed to its constructor.
            with(PrivaDorCellsView(context)) {
                // Each section spans the full width and grows with its cells.
                this.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)
                // Both vowel sections pass false as the first argument, while all four group
                // sections pass true.
                this.populate(false,R.string.ko_basicvowels,singleVowels,repo,context as LifecycleOwner,onClick,onLongClick)
                container.addView(this)
            }
            with(PrivaDorCellsView(context)) {
                this.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)
                this.populate(false,R.string.ko_comvowels,compoundVowels,repo,context as LifecycleOwner,onClick,onLongClick)
                container.addView(this)
            }
        }else{
            // Groups are fetched by number and paired with titles in order: 1 voiced, 2 plain, 3
            // aspirated and 4 tense. The adds below follow that order.
            val voicedLetters = HangulData.getGroupLetters(cid,1)
            val plainLetters = HangulData.getGroupLetters(cid,2)
            val aspiratedLetters = HangulData.getGroupLetters(cid,3)
            val tenseLetters = HangulData.getGroupLetters(cid,4)
            with(PrivaDorCellsView(context)) {
                this.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)
                this.populate(true,R.string.ko_voicedsound,voicedLetters,repo,context as LifecycleOwner,onClick,onLongClick)
                container.addView(this)
            }
            with(PrivaDorCellsView(context)) {
                this.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)
                this.populate(true,R.string.ko_plainsound,plainLetters,repo,context as LifecycleOwner,onClick,onLongClick)
                container.addView(this)
            }
            with(PrivaDorCellsView(context)) {
                this.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)
                this.populate(true,R.string.ko_aspiratedsound,aspiratedLetters,repo,context as LifecycleOwner,onClick,onLongClick)
                container.addView(this)
            }
            with(PrivaDorCellsView(context)) {
                this.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)
                this.populate(true,R.string.ko_tensesound,tenseLetters,repo,context as LifecycleOwner,onClick,onLongClick)
                container.addView(this)
            }
        }
        // bottom spacer
        View(context).apply {
            // The spacer is added in both modes, after the last section.
            this.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpIntToPx(115))
            container.addView(this)
        }

    }
}
