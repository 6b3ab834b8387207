/*
 * Shows a tip text in a container. setText and setTextColor write straight to the text view.
 */
package app.kana.grid.meme

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.KanaTipsBinding
import app.datasync.SettingsKeys
import com.dorsara.cn.R

class KanaTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: KanaTipsBinding =
        DataBindingUtil.inflate(
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
            R.layout.layout_kana_tips,
            this,
            true
        )

     /**
      * Checked once at construction, so a later theme change leaves the background as it was.
      * Outside dark theme, the layout's own background stays.
      */
     init {
         if(SettingsKeys.isDarkTheme()){
             binding.tipsContainer.setBackgroundResource(R.drawable.kana_tips_dark)
         }
     }

    fun setText(text: CharSequence) {
        binding.tipsText.text = text
    }

    fun setTextColor(color:Int){
        binding.tipsText.setTextColor(color)
    }

}
