/*
 * Lays out keyboard keys in rows: normal keys fill each row from the left, and the keys of the
 * other types are pushed to the right end of a row. onMeasure wraps the children by width only, to
 * estimate a height. onLayout then places the children using their measured sizes, so the
 * framework's measure pass must run first. The width of the last visible type 0 key sets the slot
 * width for every row. Any leftover width that does not fit a whole slot is split equally between
 * the left and right sides.
 */
package com.dorsara.cn.widget.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.core.view.children
import app.ui.keyboard.KeyboardItem

/**
 * Only children that are KeyboardItem are positioned. Any other children are measured in onMeasure
 * but are never laid out.
 */
class KeyboardFlowLayout : ViewGroup {

    /**
     * onLayout rebuilds this flag from every child, including GONE ones, before reading it. The
     * value set during onMeasure never reaches the layout math.
     */
    private var hasTypeTwoItem = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(
        context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr, 0)


    /**
     * Works in one pass over the children in index order. It keeps a running left edge, the used
     * width of the current row and the tallest child height in that row. A child that would
     * overflow the row moves everything down by that row height.
     */
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // 获取当前 ViewGroup 的左边界以及最大宽度
        var viewGroupLeftEdge = paddingLeft
        // This is the usable row width inside the padding. It is reduced below by the centering
        // margin on both sides.
        var totalWidth = r - l - paddingLeft - paddingRight
        var lineCurrentTop = paddingTop
        var singleKeyWidth = 0
        var singleKeyHeight = 0
        hasTypeTwoItem = false
        for (child: View in children) {
            val keyboardItem = child as? KeyboardItem
            if (keyboardItem != null) {
                if (keyboardItem.type == 2) {
                    hasTypeTwoItem = true
                }
            }
        }
        // 取普通按键（type 0）的宽度作为单个按键的宽度
        for (child: View in children) {
            val keyboardItem = child as? KeyboardItem
            // The loop overwrites on every match, so the last visible type 0 key sets the slot
            // size. If no type 0 key is visible, the slot width stays 0 and layout stops.
            if (keyboardItem != null && keyboardItem.type == 0 && keyboardItem.visibility != GONE) {
                if (keyboardItem.layoutParams is MarginLayoutParams) {
                    singleKeyWidth = keyboardItem.measuredWidth +
                            (keyboardItem.layoutParams as MarginLayoutParams).marginStart +
                            (keyboardItem.layoutParams as MarginLayoutParams).marginEnd
                    singleKeyHeight = keyboardItem.measuredHeight +
                            (keyboardItem.layoutParams as MarginLayoutParams).topMargin +
                            (keyboardItem.layoutParams as MarginLayoutParams).bottomMargin
                } else {
                    singleKeyWidth = keyboardItem.measuredWidth
                    singleKeyHeight = keyboardItem.measuredHeight
                }
            }
        }
        // 如果并没有任何字符button,只用于直接返回
        if (singleKeyWidth == 0) return

        // 没有排满的间距
        val remainder = totalWidth % singleKeyWidth / 2
        // The remainder is (totalWidth % singleKeyWidth) / 2. For example, with a width of 1000
        // and a slot of 90, 1000 % 90 = 10, so each side gets 5 and the rows use 990.
        viewGroupLeftEdge += remainder
        totalWidth -= remainder * 2

        // 当前行的左边
        var lineCurrentLeft = viewGroupLeftEdge
        // 当前行的宽度
        var nowLineWidthLength = 0
        // 当前行中最高的子元素高度
        var lineMaxHeight = 0
        // 是否开始布局非正常（灰色）类型的view
        var layoutBegin = false
        for (i in 0 until childCount) {
            if (getChildAt(i) is KeyboardItem) {
                if (getChildAt(i).visibility == GONE) continue
                val childView: View = getChildAt(i)
                // 根据是否是正常Button来判断是否进行最后的排版
                if ((childView as KeyboardItem).type != 0 && !layoutBegin) {
                    // 行的末尾需要空出一排的位置或者三排的位置用于添加最后的灰色button
                    val makeLayoutBegin = singleKeyWidth * if (hasTypeTwoItem) 3 else 1
                    val spareWidth = totalWidth - nowLineWidthLength
                    // Marks the row as full up to the reserved area, so only the reserved slots
                    // stay free. spareWidth was captured before this step, so the overflow test
                    // below still sees the real free space.
                    nowLineWidthLength = totalWidth - makeLayoutBegin
                    layoutBegin = true
                    // The left edge is measured back from the right edge. With a width of 1000, no
                    // padding, a remainder of 5 and three 90-pixel slots: 1000 - 5 - 270 = 725,
                    // which equals the left edge 5 plus the 720 now counted as used.
                    lineCurrentLeft = r - l - paddingRight - remainder - makeLayoutBegin
                    // 开始布局的这一行剩余宽度不足，需要换行进行排版
                    if (spareWidth < makeLayoutBegin) {
                        // There is not enough free space left, so the reserved keys drop one row
                        // down. The row height is reset so the new row measures its own tallest
                        // child.
                        lineCurrentTop += lineMaxHeight
                        lineMaxHeight = 0
                    }
                }
                var rectTop = lineCurrentTop
                var rectBottom = rectTop
                var rectLeft = lineCurrentLeft
                var rectRight = rectLeft
                var childWidth = 0
                var childHeight = 0
                // The rectangle spans the child's measured size inside its margins. childWidth and
                // childHeight include the margins, so rows advance by the full margin box.
                if (childView.getLayoutParams() is MarginLayoutParams) {

                    // 当前子元素的总宽度
                    childWidth =
                        childView.getMeasuredWidth() + (childView.getLayoutParams() as MarginLayoutParams).marginStart + (childView.getLayoutParams() as MarginLayoutParams).marginEnd
                    // 当前子元素的总高度
                    childHeight =
                        childView.getMeasuredHeight() + (childView.getLayoutParams() as MarginLayoutParams).topMargin + (childView.getLayoutParams() as MarginLayoutParams).bottomMargin
                    rectLeft += (childView.getLayoutParams() as MarginLayoutParams).marginStart
                    rectTop += (childView.getLayoutParams() as MarginLayoutParams).topMargin
                    rectRight += childWidth - (childView.getLayoutParams() as MarginLayoutParams).marginEnd
                    rectBottom += childHeight - (childView.getLayoutParams() as MarginLayoutParams).bottomMargin
                } else {
                    childWidth = childView.getMeasuredWidth()
                    childHeight = childView.getMeasuredHeight()
                    rectRight += childWidth
                    rectBottom += childHeight
                }
                // 换行
                // 新的一行宽度大于该ViewGroup的容量并且与该容量相差不止1像素时，需进行换行
                val needNewLine =
                    nowLineWidthLength + childWidth > totalWidth
                            && Math.abs(
                        nowLineWidthLength + childWidth - (totalWidth)
                    ) != 1
                // An overflow of exactly one pixel does not wrap. For example, with 900 used, a
                // 91-pixel child and a 990 row, the total is 991 and the child stays on the line.
                if (needNewLine) {
                    lineCurrentTop += lineMaxHeight
                    lineCurrentLeft = viewGroupLeftEdge
                    rectLeft = lineCurrentLeft
                    rectTop = lineCurrentTop
                    if (childView.getLayoutParams() is MarginLayoutParams) {
                        rectLeft += (childView.getLayoutParams() as MarginLayoutParams).marginStart
                        rectTop += (childView.getLayoutParams() as MarginLayoutParams).topMargin
                        rectRight = lineCurrentLeft + childWidth -
                                (childView.getLayoutParams() as MarginLayoutParams).marginEnd
                        rectBottom =
                            lineCurrentTop + childHeight - (childView.getLayoutParams() as MarginLayoutParams).bottomMargin
                    } else {
                        rectRight = lineCurrentLeft + childWidth
                        rectBottom = lineCurrentTop + childHeight
                    }
                    // 进行重置
                    nowLineWidthLength = 0
                    lineMaxHeight = 0
                }
                // 为子元素布局
                childView.layout(rectLeft, rectTop, rectRight, rectBottom)
                // 记录当前行的最大高度
                if (childHeight > lineMaxHeight) {
                    lineMaxHeight = childHeight
                }
                // 记录当前行的宽度
                nowLineWidthLength += childWidth
                // 下一个子元素的左边
                lineCurrentLeft += childWidth
            }
        }
    }

    /**
     * Estimates the height by wrapping children over the full spec width, padding included. Unlike
     * onLayout, it counts every non-GONE child, not only KeyboardItem.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        // This mode is read from the height spec, and it alone decides between the computed height
        // and the spec height.
        val modeWidth = MeasureSpec.getMode(heightMeasureSpec)
        val sizeHeight = MeasureSpec.getSize(heightMeasureSpec)

        // 一般来说这个是个padding属性
        var lineCurrentWidth = paddingLeft + paddingRight
        var allHeight = 0 + paddingTop

        // 获取ViewGroup中的子元素数量
        val childCount = childCount
        var maxHeightLine = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            if (child is KeyboardItem && child.type == 2) {
                hasTypeTwoItem = true
            }
            // 子元素上下外边距之和
            var childOffsetHeight = 0
            // 子元素左右外边距之和
            var childOffsetWidth = 0
            if (child.layoutParams is MarginLayoutParams) {
                // The height already used by finished rows is passed as heightUsed, so later rows
                // get less vertical space in the child spec.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, allHeight)
                val margins = child.layoutParams as MarginLayoutParams
                childOffsetWidth = margins.leftMargin + margins.rightMargin
                childOffsetHeight = margins.topMargin + margins.bottomMargin

            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
            }
            // 如果子元素所占的宽度大于当前行的剩余宽度
            if (child.measuredWidth + childOffsetWidth + lineCurrentWidth > sizeWidth) {
                // 当该元素的宽度大于ViewGroup预留宽度时，该元素要换行，因此需要增加所使用的高度
                allHeight += maxHeightLine
                // 换行后，该行的宽度重新从padding开始计算
                lineCurrentWidth = paddingLeft + paddingRight
                maxHeightLine = 0
            }
            // 如果子元素所占的高度大于当前行的最高高度
            if (child.measuredHeight + childOffsetHeight > maxHeightLine) {
                maxHeightLine = child.measuredHeight + childOffsetHeight
            }
            // 宽度在行内进行相加
            lineCurrentWidth += child.measuredWidth + childOffsetWidth
        }
        // The width is always the spec size. The height is either the sum of the wrapped rows plus
        // the last row and bottom padding, or the exact spec height.
        setMeasuredDimension(
            sizeWidth, if (modeWidth != MeasureSpec.EXACTLY) {
                allHeight + maxHeightLine + paddingBottom
            } else {
                sizeHeight
            }
        )
    }
}
