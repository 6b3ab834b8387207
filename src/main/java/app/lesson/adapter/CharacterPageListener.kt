/*
 * When a character row's page loads, asks that row's view to demonstrate all stroke colours; the
 * demonstration-finished event is ignored.
 */
package app.lesson.adapter

import android.webkit.WebView
import com.dorsara.cn.widget.CharacterView

class CharacterPageListener(val holder: CharacterAdapter.CharacterViewHolder) :
    CharacterView.PageListener {
    override fun onDemonstrateFinished(view: CharacterView?) {

    }

    override fun onPageFinished2(view: WebView?, url: String?) {
        holder.binding.characterView.demonstrateAllStrokeColor()
    }

}
