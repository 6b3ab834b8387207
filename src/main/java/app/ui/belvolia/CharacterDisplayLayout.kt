/*
 * Wraps CharacterView in a FrameLayout to show a StrokeGraph as a finished, read-only drawing. The
 * two-argument constructor inflates display_character_view into this layout, and the one-argument
 * constructor delegates to it. bind() hands the graph to CharacterView, waits for its page to
 * load, then draws every track and turns handwriting off. A tap on the icon returns the same graph
 * to the caller.
 */
package app.ui.belvolia

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.course.model.StrokeGraph
import app.databinding.DisplayCharacterBinding
import com.dorsara.cn.R
import com.dorsara.cn.widget.CharacterView

class CharacterDisplayLayout : FrameLayout {

    private val binding: DisplayCharacterBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.display_character_view, this, true)
    }

    /**
     * callback: 点击图标时的回调
     */
    fun bind(graphicDatum: StrokeGraph, callback: (StrokeGraph) -> Unit) {
        binding.characterView.run {
            this@run.setGraphDatum(graphicDatum)
            // The listener is registered before loadCanvasPage, so it is in place when the page
            // finishes loading.
            this@run.setPageListener(object : CharacterView.PageListener {
                override fun onPageFinished2(view: WebView?, url: String?) {
                    // All tracks are drawn at once and handwriting is disabled, so the character
                    // appears complete and does not accept input.
                    this@run.drawAllTracks()
                    this@run.enableHandwriting(false)
                }

                override fun onDemonstrateFinished(view: CharacterView?) {

                }

            })
            loadCanvasPage()
        }
        // setOnClickListener replaces any earlier listener, so after repeated bind calls a tap
        // reports only the latest graph.
        binding.iconOne.setOnClickListener {
            callback.invoke(graphicDatum)
        }
    }
}
