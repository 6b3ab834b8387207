/*
 * Builds a horizontal pager of KanaMnemonicsView pages from a list of mnemonic hints and sizes the
 * pages from this view's height. setContent stores the inputs and rebuilds the pages.
 * onSizeChanged rebuilds them again, so pages made before layout are replaced once a real height
 * is known. One hint gives a single wide page. Any other count, including zero, gives narrower
 * pages that show their neighbours and move a selected background as the user pages.
 */
package com.dorsara.cn.widget.language.ja.kana

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.data.repository.ResourceConfig
import app.databinding.KanaMnemonicsGalleryBinding
import app.kana.Kana
import app.kana.grid.meme.KanaMnemonicsView
import app.lesson.adapter3.OptionPagerAdapter
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import com.dorsara.cn.R

class KanaNmonicsGallery @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null): FrameLayout(context, attributeSet) {
    val binding: KanaMnemonicsGalleryBinding
    /**
     * Page sizes are taken from this. It stays 0 until the first onSizeChanged, and each size
     * change rebuilds the pages.
     */
    private var height = 0
    /**
     * Stays null until setContent. While it is null, pages are built and sized but no mnemonic is
     * shown on them.
     */
    private var repo: ResourceConfig? = null
    private var enabled = true
    private var kanaList: List<Kana.MnemonicHint> = emptyList()
    /**
     * Holds the listener from the last multi-page rebuild, so that the next rebuild can remove it.
     */
    private var pageListener: ViewPager.OnPageChangeListener? = null
    init {
        val inflate =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflate, R.layout.layout_kana_nmonics_gallery, this, true)
        clipChildren = false
    }





    fun setContent(repo: ResourceConfig, kana: List<Kana.MnemonicHint>, enable: Boolean) {
        this.repo = repo
        this.enabled = enable
        this.kanaList = kana
        rebuildPages()
    }
    private fun rebuildPages() {
        if(kanaList.size == 1) {
            // The single page spans the screen width minus 30 dp on each side. Its height is the
            // view height minus 70 dp, which is negative while height is still 0.
            val w = getScreenSize(context).x - dpIntToPx(30) * 2
            val h = height - dpIntToPx(70)
            val hint = kanaList.firstOrNull() ?: return
            val meme = KanaMnemonicsView(context)
            meme.setFormulaSize(w, h)
            repo?.let { r ->
                meme.setFormulaMargins(dpIntToPx(30), dpIntToPx(30))
                meme.showMnemonic(hint.fileName, hint.formula, r)
            }
            val adapter = OptionPagerAdapter(listOf(meme))
            binding.pager.adapter = adapter
        }else{
            // For example, with a 1080 px screen and 95 dp = 285 px, w = 795 px.
            val w = getScreenSize(context).x - dpIntToPx(80 + 15)
            val h = height - dpIntToPx(70)
            val views = mutableListOf<KanaMnemonicsView>()
            // An empty list also takes this branch and leaves the pager with an adapter over no
            // views.
            kanaList.forEachIndexed{index, hint ->
                KanaMnemonicsView(context).apply {
                    setBgSelected(false )
                    // Only page 0 starts with the selected background, matching the pager's first
                    // item before any onPageSelected call. The first and last pages take a 30 dp
                    // margin on opposite sides.
                    if (index == 0) {
                        setFormulaMargins(dpIntToPx(30), 0)
                        setBgSelected(true)
                    } else if (index == kanaList.lastIndex) {
                        setFormulaMargins(0, dpIntToPx(30))
                    }
                    setFormulaSize(w, h)
                    repo?.let {
                        showMnemonic(hint.fileName, hint.formula, it)
                    }
                    // Tapping a partly visible page scrolls to it, which fires onPageSelected and
                    // moves the highlight.
                    setOnClickListener {
                        selectPage(index)
                    }
                }.also {v ->
                    views.add(v)
                }
            }
            // The page width plus 30 dp, divided by the screen width, is the fraction each page
            // takes. With the numbers above, (795 + 90) / 1080 ≈ 0.82, so the next page's edge
            // stays visible.
            val pageRatio = (w + dpIntToPx(30)) * 1F
            val pageWidthRatio =  pageRatio/ getScreenSize(context).x
            binding.pager.adapter = OptionPagerAdapter(views, pageWidthRatio)
            binding.pager.pageMargin = dpIntToPx(20)
            // Removing the old listener keeps one listener, whose views list is the pages now in
            // the pager.
            pageListener?.let { binding.pager.removeOnPageChangeListener(it) }
            val listener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    // 检查已经添加到pager中的孩子的类型并更新选中背景
                   views.forEachIndexed{ index, view ->
                       if(view is KanaMnemonicsView) {
                           view.setBgSelected(index == position)
                       }
                   }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            }
            pageListener = listener
            binding.pager.addOnPageChangeListener(listener)

        }

    }

    private fun selectPage(index: Int) {
        binding.pager.setCurrentItem(index, true)
    }

    fun checkSaveFromParent() {
        binding.pager.isSaveFromParentEnabled
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only the height feeds page sizes, so changes to the width alone skip the rebuild.
        if (h != height) {
            height = h
            rebuildPages()
        }
    }

}
