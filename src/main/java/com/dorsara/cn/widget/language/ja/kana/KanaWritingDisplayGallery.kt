/*
 * Shows a kana as a square KanaGridMemeView centred across the screen width, sized from this
 * view's last recorded height. Each setKana call appends a new view to galleryContainer and keeps
 * the earlier ones. refreshItems calls dismiss, and releaseItems calls reset, on every such view
 * in the container.
 */
package com.dorsara.cn.widget.language.ja.kana

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import app.databinding.KanaWritingDisplayGalleryBinding
import app.kana.Kana
import app.kana.grid.meme.KanaGridMemeView
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import com.dorsara.cn.R
import kotlin.math.roundToInt

class KanaWritingDisplayGallery @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null): FrameLayout(context, attributeSet) {
    val binding: KanaWritingDisplayGalleryBinding
    private var height = 0
    private var kana: Kana? = null
    private var enabled = true
    init {
        val inflate =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflate, R.layout.layout_kana_writing_display_gallery, this, true)
        clipChildren = false
    }


    private fun addDisplayItem(animated:  Boolean = false) {
        // For example, a height of 600 px with 70 dp = 210 px gives size 390. On a 1080 px screen,
        // each side margin is then (1080 - 390) / 2 = 345.
        val size = height - dpIntToPx(70)
        val clipBothMargin = (0.5f * (getScreenSize(context).x - size)).roundToInt()
        // With no kana set, nothing is added. Inside apply, this refers to the kana passed to
        // showTone.
        kana?.apply {
            val meme = KanaGridMemeView(context)
            meme.setSize(size, size)
            meme.setSideMargins(clipBothMargin, clipBothMargin)
            meme.showTone(this, enabled, animated)
            binding.galleryContainer.addView(meme)
        }
    }
    fun refreshItems() {
        binding.galleryContainer.children.forEach { view ->
            if (view is KanaGridMemeView) {
                view.dismiss()
            }
        }
    }
    fun setKana(kana: Kana, enabled:Boolean, animate: Boolean = false) {
        this.enabled = enabled
        this.kana = kana
        addDisplayItem(animate)
    }
    fun releaseItems() {
        binding.galleryContainer.children.forEach { view ->
            if (view is KanaGridMemeView) {
                view.reset()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (h != height) {
            // Only records the height. Views already added keep their size, and the new height
            // applies from the next setKana call.
            height = h
        }
    }

}
