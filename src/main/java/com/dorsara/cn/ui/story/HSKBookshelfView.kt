/*
 * A lesson bookshelf panel that shows a grid of lessons with a header, a cover image and a count
 * text, or an empty-state layout when there are none. The init block inflates the layout, wires
 * the clicks and works out a per-cell width from the screen width and the device type. The first
 * setInfos call builds the CategoryAdapter with that width and with whatever callbacks are
 * assigned at that moment. Later calls only replace its data, then refresh the empty state.
 * removeItem and setEditMode cast the adapter directly, so they need setInfos to have run first.
 */
package com.dorsara.cn.ui.story

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.course.lesson.LessonInfo
import app.databinding.HskBookshelfViewBinding
import app.reading.view.CategoryAdapter
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.setGone
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import app.util.DeviceInfo
import com.dorsara.cn.R
import kotlin.math.roundToInt

class HSKBookshelfView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    var subTitleClickCb: (() -> Unit)? = null
    var onClickCb: ((LessonInfo?) -> Unit)? = null
    var onRemoveCb: ((LessonInfo?) -> Unit)? = null

    constructor(context: Context): this(context, null)

    private val binding: HskBookshelfViewBinding
    /**
     * Set by the first setInfos call so that the adapter is created only once and its data is
     * replaced afterwards.
     */
    var isInit = false
    /**
     * Computed once in init and passed, rounded, to the adapter when setInfos first creates it.
     */
    var calculateWidht = 0f

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_hsk_bookshelf_view, this, true)
        // In edit mode the count text is the only visible header control, so tapping it leaves
        // edit mode.
        binding.countText.setOnClickListener {
            onCancelClick(it)
        }
        binding.headerText.setOnClickListener {
            onSubTitleButtonClick(it)
        }
        binding.coverImage.setOnClickListener {
            onSubTitleIconClick(it)
        }
        binding.hskTitleView.setIconAndTitle(R.drawable.ic_bookshelf, R.string.story_bookshelf)
        val isTable = DeviceInfo.isTablet(context)
        val width = getScreenSize(context).x
        val spaceDecorationSize = dpIntToPx(15)
        val columnCount = if (isTable) 4 else 3
        // Example: if the screen is 1080 px wide on a phone and dpIntToPx(15) gives 45, the width
        // is (1080 - 45*3)/3 = 315 px.
        val textViewWidth = (width - (spaceDecorationSize * columnCount)) * 1.0f / if (isTable) 4.00f else 3.00f
        calculateWidht = textViewWidth
        binding.bookRecyclerView.layoutManager = GridLayoutManager(context, if(isTable) 4 else 3)
    }

    private fun onSubTitleButtonClick(it: View?) {
        subTitleClickCb?.invoke()
    }

    private fun onSubTitleIconClick(it: View?) {
        subTitleClickCb?.invoke()
    }

    private fun onCancelClick(it: View?) {
        setEditMode(false)
    }

    fun updateEmptyState() {
        // itemCount is null before any adapter is set, and null is not equal to 0, so that case
        // takes the non-empty branch.
        val length = binding.bookRecyclerView.adapter?.itemCount
        if (length == 0) {
            binding.contentLayout.show()
            setEditMode(false)
            binding.countText.setGone()
            binding.headerText.setGone()
            binding.coverImage.setGone()
        } else {
            binding.contentLayout.setGone()
            binding.countText.setGone()
            binding.headerText.show()
            binding.coverImage.show()
        }
    }

    fun removeItem(info: LessonInfo) {
        // This cast throws if setInfos has not yet installed the adapter.
        val adapter = binding.bookRecyclerView.adapter as CategoryAdapter
        adapter.removeItem(info)
        val length = binding.bookRecyclerView.adapter?.itemCount
        if (length == 0) {
            binding.contentLayout.show()
            // Leaving edit mode here means an empty shelf never stays in delete mode.
            setEditMode(false)
            binding.countText.setGone()
            binding.headerText.setGone()
            binding.coverImage.setGone()
        } else {
            binding.contentLayout.setGone()
        }
    }

    /**
     * Edit mode swaps the cover and header for the count text and tells the adapter to show delete
     * controls.
     */
    fun setEditMode(isEditMode: Boolean) {
        binding.coverImage.setVisibleOrGone(!isEditMode)
        binding.headerText.setVisibleOrGone(!isEditMode)
        binding.countText.setVisibleOrGone(isEditMode)
        val adapter = binding.bookRecyclerView.adapter as CategoryAdapter
        adapter.updateDeleteMode(isEditMode)
    }

    fun setInfos(infos: List<LessonInfo>) {
        if (!isInit) {
            isInit = true
            // onClickCb and onRemoveCb are captured here, so assigning them after the first
            // setInfos call does not reach the adapter.
            binding.bookRecyclerView.adapter =
                CategoryAdapter(dpIntToPx(7), calculateWidht.roundToInt(), true, onClickCb, onRemoveCb)
        }
        val adapter = binding.bookRecyclerView.adapter as CategoryAdapter
        adapter.setData(infos)
        updateEmptyState()
    }



}
