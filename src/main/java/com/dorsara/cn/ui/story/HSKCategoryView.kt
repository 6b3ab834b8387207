/*
 * A home-screen section that shows a titled horizontal row of lessons in one of three set-ups.
 * setCategory shows a category row, setRecentlyRead shows a recently read row, and setRecommand
 * shows paged cards with two lessons each. Row items are sized so that a fractional number of them
 * (2.5 on phones, 3.5 on tablets) fits across the screen. Header taps go to subTitleClickCb, with
 * the category id for a category row and an empty string otherwise. recommendViews keeps the pair
 * cards from the last setRecommand call so that refreshRecommendViews can call releaseCards on
 * them. isInit is checked only by setRecentlyRead, which builds its adapter and header once and
 * only swaps data afterwards.
 */
package com.dorsara.cn.ui.story

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.course.lesson.LessonInfo
import app.databinding.LayoutHskCategoryViewBinding
import app.lesson.adapter3.OptionPagerAdapter
import app.reading.view.CategoryAdapter
import app.reading.view.LessonPairCardView
import app.ui.decor.HeaderDecoration
import app.ui.decor.SpacingDecoration
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.getThemeColor
import app.ui.util.show
import app.util.DeviceInfo
import com.dorsara.cn.R
import kotlin.math.roundToInt

class HSKCategoryView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    /**
     * setCategory's handlers pass the category id, while the more, arrow and refresh handlers pass
     * an empty string.
     */
    var subTitleClickCb: ((String) -> Unit)? = null
    var onClickCb: ((LessonInfo?) -> Unit)? = null
    var onRemoveCb: ((LessonInfo?) -> Unit)? = null

    private val binding: LayoutHskCategoryViewBinding

    constructor(context: Context): this(context, null)

    private var init = false

    /**
     * Exposes the private init flag. Outside code can reset it to force setRecentlyRead to rebuild
     * its adapter and header.
     */
    var isInit: Boolean
        get() = init
        set(value) {
            init = value
        }

    /**
     * Replaced on each setRecommand call, so it only holds the most recent set of pair cards.
     */
    var recommendViews = mutableListOf<LessonPairCardView>()

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_hsk_category_view, this, true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The spacing and header decorations both use 15 dp and are added once here, so every
        // adapter set later shares them.
        binding.recyclerView.addItemDecoration(SpacingDecoration(dpIntToPx(15), false, false))
        binding.recyclerView.addItemDecoration(HeaderDecoration(dpIntToPx(15), false))
    }

    private fun onCategoryTitleClick(categoryId: String, view: View?) {
        subTitleClickCb?.invoke(categoryId)
    }

    private fun onCategoryIconClick(categoryId: String, view: View?) {
        subTitleClickCb?.invoke(categoryId)
    }

    private fun onMoreClick(view: View?) {
        subTitleClickCb?.invoke("")
    }

    private fun onArrowClick(view: View?) {
        subTitleClickCb?.invoke("")
    }

    private fun onRefreshClick(view: View?) {
        subTitleClickCb?.invoke("")
    }


    fun setCategory(categoryId: String, iconName: String, title: String, data: List<LessonInfo>) {
        binding.titleView.setTitleAndIcon(iconName, title)
        val isTable = DeviceInfo.isTablet(context)
        val width = getScreenSize(context).x
        val spaceDecorationSize = dpIntToPx(15)
        val columnCount = if (isTable) 4 else 3
        // Dividing by 2.5 or 3.5 leaves part of the next item visible. Example: with a 1080 px
        // phone screen and 45 px spacing, (1080 - 135)/2.5 = 378 px per item.
        val textViewWidth = (width - (spaceDecorationSize * columnCount)) * 1.0f / if (isTable) 3.50f else 2.50f
        // Each call builds a fresh adapter, capturing the callbacks as they are at that moment.
        binding.recyclerView.adapter = CategoryAdapter(0, textViewWidth.roundToInt(), false, onClickCb, onRemoveCb).apply {
            this.setData(data)
        }
        binding.titleText.setText(R.string.more)
        binding.iconView.setImageResource(R.drawable.ic_arrow_in_item_left)
        binding.iconView.imageTintList = ColorStateList.valueOf(
            context.getThemeColor(R.attr.colorTextSecondary)
        )
        // Rotating the left-pointing arrow by 180 degrees makes it point right, next to the "more"
        // text.
        binding.iconView.rotation = 180f
        binding.titleText.setOnClickListener {
            onCategoryTitleClick(categoryId, it)
        }
        binding.iconView.setOnClickListener {
            onCategoryIconClick(categoryId, it)
        }
    }

    fun notifyDataChanged() {
        // The nullable cast makes this a no-op when no adapter has been set yet.
        val adapter = binding.recyclerView.adapter as CategoryAdapter?
        adapter?.notifyDataSetChanged()
    }


    fun refreshRecommendViews() {
        recommendViews.forEach {
            it.releaseCards()
        }
    }
    fun setRecentlyRead(data: List<LessonInfo>) {
        binding.titleView.setIconAndTitle(R.drawable.ic_history, R.string.story_recentread)
        // Only the first call sets up the adapter, header and click handlers. Later calls reuse
        // that adapter, so callbacks changed later are not picked up.
        if (!isInit) {
            isInit = true
            val isTable = DeviceInfo.isTablet(context)
            val width = getScreenSize(context).x
            val spaceDecorationSize = dpIntToPx(15)
            val columnCount = if (isTable) 4 else 3
            val textViewWidth = (width - (spaceDecorationSize * columnCount)) * 1.0f / if (isTable) 3.50f else 2.50f

            binding.recyclerView.adapter = CategoryAdapter(0, textViewWidth.roundToInt(), false, onClickCb, onRemoveCb).apply {
                this.setData(data)
            }
            binding.titleText.setText(R.string.more)
            binding.iconView.setImageResource(R.drawable.ic_arrow_in_item_left)
            binding.iconView.rotation = 180f
            binding.iconView.imageTintList = ColorStateList.valueOf(
                context.getThemeColor(R.attr.colorTextSecondary)
            )
            binding.titleText.setOnClickListener {
                onMoreClick(it)
            }
            binding.iconView.setOnClickListener {
                onArrowClick(it)
            }
        } else {
            // This cast relies on the earlier branch, or setCategory, having installed a
            // CategoryAdapter.
            val adapter = binding.recyclerView.adapter as CategoryAdapter
            adapter.setData(data)
        }

    }

    fun setRecommand(data: List<LessonInfo>) {
        recommendViews.clear()
        binding.titleView.setIconAndTitle(R.drawable.ic_hsk_recommended, R.string.story_recommend)
        binding.viewPager.show()
        binding.iconView.setImageResource(R.drawable.ic_refresh_recommend)
        binding.iconView.imageTintList = ColorStateList.valueOf(
            context.getThemeColor(R.attr.colorTextSecondary)
        )
        binding.iconView.setOnClickListener {
            onRefreshClick(it)
        }
        // chunked(2) never yields an empty chunk, so first() is safe. Example: 5 lessons become
        // pages [0,1], [2,3] and [4], and the last page gets null as its second lesson. Empty data
        // gives no pages.
        val lessonPairCardViews = data.chunked(2).mapIndexed { index, dataChunk ->
            val view = LessonPairCardView(context)
            view.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            view.bindLessons(index, dataChunk.first(), dataChunk.getOrNull(1)) { _, lessonInfo ->
                onClickCb?.invoke(lessonInfo)
            }
            // The first page gets 15 dp on the left and 7 dp on the right, and every later page
            // gets 7 dp and 15 dp.
            val paddingLeft = if (index == 0) dpIntToPx(15) else dpIntToPx(7)
            val paddingRight = if (index == 0) dpIntToPx(7) else dpIntToPx(15)
            view.setCardMargins(paddingLeft, paddingRight)
            view
        }
        recommendViews.addAll(lessonPairCardViews.toList())
        // Example: if the 67 dp inset is 201 px on a 1080 px screen, the page is 879 px wide and
        // the ratio is about 0.81.
        val horizontalInset = dpIntToPx(67)
        val screenWidth = getScreenSize(context).x
        val pageWidth = (screenWidth - horizontalInset) * 1.00f
        // Fraction of the screen width taken by each page
        val pageWidthRatio = pageWidth / screenWidth
        binding.viewPager.adapter = OptionPagerAdapter(lessonPairCardViews, pageWidthRatio)
        // Turning off padding clipping keeps content drawn in the pager's padding area visible.
        binding.viewPager.setClipToPadding(false)
        binding.viewPager.pageMargin = dpIntToPx(0)
        // Keeps one page on each side of the current one attached, so neighbouring cards stay laid
        // out.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.currentItem = 0

    }


}
