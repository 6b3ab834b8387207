/*
 * Builds a vertical list of letter cards, one for each pair that HangulData.get40ToneChart2
 * returns, and then adds a theme-colored tips note and a spacer to the container of the inflated
 * layout. The card height is computed once in init from the screen width, so every card added by
 * populate has the same height. populate only appends views to the container and never clears it,
 * so calling it twice adds a second full set.
 */
package app.korean.chart.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.data.repository.ResourceConfig
import app.databinding.PrivaDorChartView2Binding
import app.kana.grid.meme.KanaTipsView
import app.kana.model.Letter
import app.korean.hangul.HangulData
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.getThemeColor
import com.dorsara.cn.R

class ConsonantChartView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding:PrivaDorChartView2Binding
    var defaultHeight = 0

    init {
        // five cards fit across the screen width minus the side margins
        val screenWidth = getScreenSize(context).x
        val cardStart = dpIntToPx(20)
        // For example, on a 1080px-wide screen where dpIntToPx(20) returns 60, the height is (1080
        // - 120) / 5 = 192px.
        defaultHeight = (screenWidth - cardStart * 2) / 5
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_ko_letter_chart_view_2,this,true)
    }

    fun populate(cid:String, repo: ResourceConfig, click: () -> Unit, onLongClick: (Letter) -> Unit){
        val container = binding.container
        val letters = HangulData.get40ToneChart2()
        for(pair in letters){
            val card = PrivaDorCardView2(context).apply {
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,defaultHeight)
                params.topMargin = dpIntToPx(3)
                // These 20dp side margins are the same amount subtracted twice in init, so each
                // card is one fifth as tall as it is wide when the container spans the whole
                // screen.
                params.marginStart = dpIntToPx(20)
                params.marginEnd = dpIntToPx(20)
                this.layoutParams = params
                // Every card shares the same two callbacks, so the caller cannot tell from the
                // click callback alone which card was tapped.
                onClickExtarCb = click
                onLongClickCallback = onLongClick
                // pair.first and pair.second are passed to bind2 in the order get40ToneChart2 gives
                // them.
                bind2(pair.first,pair.second,repo)
            }
            container.addView(card)
        }
        // This note is added after the loop, so it always appears below the last card.
        KanaTipsView(context).apply {
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)
            params.topMargin = dpIntToPx(20)
            params.marginStart = dpIntToPx(20)
            this.layoutParams = params
            setText(context.getString(R.string.ko_final_info))
            setTextColor(getThemeColor(context,R.attr.colorThemePrimary))
            container.addView(this)

        }

        // bottom spacer
        View(context).apply {
            this.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpIntToPx(115))
            container.addView(this)
        }
    }
}
