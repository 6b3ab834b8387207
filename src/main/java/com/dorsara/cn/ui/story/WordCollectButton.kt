/*
 * Shows a plus or minus icon for whether an item is collected and flips that state on tap. bind
 * stores the key, uid and starting state and installs the click listener. Each tap toggles the
 * flag, passes key, uid and the new state to onClickCb, then redraws the icon.
 */
package com.dorsara.cn.ui.story

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.R
import app.databinding.WordCollectButtonBinding
import app.util.HskReadingUtils

class WordCollectButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val binding: WordCollectButtonBinding =
        DataBindingUtil.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_word_collect_button,
            this,
            true)
    private var key = ""
    private var uid = ""
    private var collected = false
    var onClickCb: ((key: String, sentenceId: String, collect: Boolean) -> Unit)? = null
    /**
     * When the caller leaves out key, HskReadingUtils.getDBKey() is used. onClickCb is read at
     * click time, so it may be assigned before or after bind. Each call replaces the previous
     * listener.
     */
    fun bind(key: String = HskReadingUtils.getDBKey(), uid: String, collected: Boolean) {
        this.collected = collected
        this.key = key
        this.uid = uid

        binding.container.setOnClickListener {
            // The flag is flipped before the callback runs, so the callback gets the new state.
            // For example, collected=false and a tap sends true and shows the minus icon.
            this.collected = !this.collected
            onClickCb?.invoke(key, uid, this.collected)
            refreshIcon()
        }
        refreshIcon()
    }

    fun refreshIcon() {
        val resId = if (collected) {
            R.drawable.ic_reading_minus
        } else
            R.drawable.ic_reading_plus
        binding.icon.setImageResource(resId)
    }
}
