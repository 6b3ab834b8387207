/*
 * Shows a list of stroke graphs as pages of a ViewPager, one CharacterWritingLayout per graph, and
 * lets the caller step through them and ask which ones have been finished. setData must run first:
 * it builds the page views, installs the adapter and registers a page-change listener. Until then
 * the list is empty, and the methods that index into it throw. The listener is the only writer of
 * viewPagerCurrentIndex, so both swipes and the moves made in getPreviousOne and getNextOne update
 * the index and reach indexChangeCallback through onPageSelected.
 */
package com.dorsara.cn.ui.belvolia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.course.model.StrokeGraph
import app.databinding.MultipleCharWritingViewBinding
import app.lesson.adapter3.OptionPagerAdapter
import app.ui.belvolia.CharacterWritingLayout
import app.ui.util.dpIntToPx
import com.dorsara.cn.R

class MutipleCharacterWritingView : FrameLayout {
    private val binding = DataBindingUtil.inflate<MultipleCharWritingViewBinding>(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.mutiple_char_writing_view,
        this,
        true
    )

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Called with the new page position each time the pager reports a selected page, after
     * viewPagerCurrentIndex has been updated.
     */
    var indexChangeCallback: ((Int) -> Unit)? = null
    private val characterViews = mutableListOf<CharacterWritingLayout>()

    fun getCurrentOne(): CharacterWritingView {
        return characterViews[viewPagerCurrentIndex].getCharacterView()
    }

    fun isAllFinished(): Boolean {
        // With no pages this returns true, since all holds on an empty list.
        return characterViews.all { it.getCharacterView().everFinished }
    }

    fun isFinished(index: Int): Boolean {
        // An index outside the pages gives false instead of throwing.
        return characterViews.getOrNull(index)?.getCharacterView()?.everFinished ?: false
    }

    fun getPreviousOne(): CharacterWritingView {
        val index = viewPagerCurrentIndex - 1
        // Moving the pager here lets the listener update viewPagerCurrentIndex; the returned view
        // is looked up by the locally computed index, not by that field.
        binding.writingViewPager.currentItem = index
        return characterViews[index].getCharacterView()
    }

    fun getNextOne(): CharacterWritingView {
        val index = viewPagerCurrentIndex + 1
        binding.writingViewPager.currentItem = index
        return characterViews[index].getCharacterView()
    }

    var viewPagerCurrentIndex = 0
        private set

    fun isSingle(): Boolean {
        return characterViews.size == 1
    }

    fun isFirst(): Boolean {
        return viewPagerCurrentIndex == 0
    }

    fun isLast(): Boolean {
        // With no pages lastIndex is -1, so this is false while the index is 0.
        return viewPagerCurrentIndex == characterViews.lastIndex
    }

    private var adapter: OptionPagerAdapter? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    fun setData(data: List<StrokeGraph>, param: CharacterWritingView.InitParams) {
        characterViews.clear()
        data.forEach {
            val characterViewLayout = CharacterWritingLayout(context)
            characterViewLayout.layoutParams = LinearLayout.LayoutParams(
                dpIntToPx(100),
                dpIntToPx(100)
            )
            characterViewLayout.getCharacterView().loadGraphicDatum(it, param)
            characterViews.add(characterViewLayout)
        }
        adapter = OptionPagerAdapter(characterViews, 1.0f)
        // Setting the offscreen limit to the page count keeps every page view alive in the pager,
        // so a character's view is not destroyed when the user pages away from it.
        binding.writingViewPager.offscreenPageLimit = characterViews.size
        binding.writingViewPager.adapter = adapter
        // Drops the listener from an earlier setData call, so repeated calls do not stack
        // listeners and fire the callback more than once per page change.
        pageChangeListener?.let { binding.writingViewPager.removeOnPageChangeListener(it) }
        val listener = object :
            ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                viewPagerCurrentIndex = position
                indexChangeCallback?.invoke(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }
        pageChangeListener = listener
        binding.writingViewPager.addOnPageChangeListener(listener)


        binding.writingViewPager.currentItem = 0
    }

    fun setDisplayOptions(type: Int, showStrokeAnimation: Boolean, showWaterPrint: Boolean) {
        for (characterLayout in characterViews) {
            // All three settings are written before runCurrentLevel, so the run sees the new level
            // and flags.
            characterLayout.getCharacterView().currentDisplayLevel = type
            characterLayout.getCharacterView().initParams.showStrokeAnimation = showStrokeAnimation
            characterLayout.getCharacterView().initParams.showWaterPrint = showWaterPrint
            characterLayout.getCharacterView().runCurrentLevel()
        }
    }

}
