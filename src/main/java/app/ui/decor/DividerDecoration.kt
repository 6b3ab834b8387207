/*
 * Draws a grid divider drawable between RecyclerView items and reserves space for it.
 * getItemOffsets uses adapter positions and the span count to give each item a right inset, a
 * bottom inset or both. onDraw paints horizontal lines and then vertical lines around the attached
 * children, indexing them by child order rather than adapter position. drawBoarder decides whether
 * outer border lines are drawn; when false, the top of the first row, the left of the first column
 * and some trailing lines are left out.
 */
package app.ui.decor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.datasync.SettingsKeys
import com.dorsara.cn.R

class DividerDecoration(
    context: Context,
    private val mDivider: Drawable? = context.getDrawable(
        SettingsKeys.pickByTheme(
            R.drawable.simple_kana_divider,
            R.drawable.simple_kana_divider_dark,
        )
    ),
    private val drawBoarder: Boolean = true
) : RecyclerView.ItemDecoration() {


    private fun RecyclerView.resolveSpanCount(): Int {
        // Only grid layouts have spans; any other layout manager yields -1.
        return when (val lm = layoutManager) {
            is GridLayoutManager -> lm.spanCount
            is StaggeredGridLayoutManager -> lm.spanCount
            else -> -1
        }
    }

    /**
     * Only a StaggeredGridLayoutManager can give true. Vertical: a position closing a row, e.g.
     * span 3 gives 2, 5, 8. Horizontal: a position in the trailing partial group, e.g. 10 items
     * with span 3 give the bound 10 − 1 = 9, so only 9 matches; with 9 items the bound is 9 and
     * nothing matches.
     */
    private fun RecyclerView.isRightEdge(pos: Int, spanCount: Int, totalCount: Int): Boolean {
        return when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                val orientation = (layoutManager as? StaggeredGridLayoutManager)?.orientation
                if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                    (pos + 1) % spanCount == 0
                } else {
                    pos >= totalCount - totalCount % spanCount
                }
            }

            else -> false
        }
    }

    /**
     * Mirrors isRightEdge with the orientations swapped: vertical lists match the trailing partial
     * row, horizontal ones the position closing each span group.
     */
    private fun RecyclerView.isBottomEdge(pos: Int, spanCount: Int, totalCount: Int): Boolean {
        return when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                val orientation = (layoutManager as? StaggeredGridLayoutManager)?.orientation
                if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                    pos >= totalCount - totalCount % spanCount
                } else {
                    (pos + 1) % spanCount == 0
                }
            }

            else -> false
        }
    }

    fun drawHorizontal(c: Canvas?, parent: RecyclerView) {
        if (c == null) return
        val spanCount = parent.resolveSpanCount()
        val childCount = parent.childCount
        // Number of children in an unfilled last row; e.g. 7 children with span 3 give 1.
        val bottomRemain = childCount % spanCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val left = child.left - params.leftMargin
            // The line extends by the divider width so it also runs under the vertical line at the
            // child's right.
            val right = child.right + params.rightMargin + mDivider!!.intrinsicWidth
            if (i / spanCount == 0) { // 第一行
                if (drawBoarder) {
                    val top = child.top
                    val bottom = top + mDivider.intrinsicHeight
                    mDivider.setBounds(left, top, right, bottom)
                    mDivider.draw(c)
                }
                // Without a border, the first row's bottom line is drawn only if a second row
                // exists.
                if (drawBoarder || childCount > spanCount) {
                    val top = child.bottom + params.bottomMargin
                    val bottom = top + mDivider.intrinsicHeight
                    mDivider.setBounds(left, top, right, bottom)
                    mDivider.draw(c)
                }
            } else {
                // Without a border, the last partial row gets no bottom line: 7 children with span
                // 3 skip only i = 6. With 6 children bottomRemain is 0 and every row keeps its
                // line.
                if (drawBoarder || i < childCount - bottomRemain) {
                    val top = child.bottom + params.bottomMargin
                    val bottom = top + mDivider.intrinsicHeight
                    mDivider.setBounds(left, top, right, bottom)
                    mDivider.draw(c)
                }
            }
        }

    }

    fun drawVertical(c: Canvas?, parent: RecyclerView) {
        if (c == null) return
        val spanCount = parent.resolveSpanCount()
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.top - params.topMargin
            val bottom = child.bottom + params.bottomMargin

            //首列
            if (i % spanCount == 0) {
                if (drawBoarder) {
                    val left = child.left
                    val right = left + mDivider!!.intrinsicWidth
                    mDivider.setBounds(left, top, right, bottom)
                    mDivider.draw(c)
                }
                // && binds tighter than ||, so with a border the line is always drawn; without it,
                // only when more than one row exists and the child is not the last.
                if (drawBoarder || (childCount > spanCount) && (i != childCount - 1)) {
                    val left = child.right + params.rightMargin
                    val right = left + mDivider!!.intrinsicWidth
                    mDivider.setBounds(left, top, right, bottom)
                    mDivider.draw(c)
                }
            } else {
                // Without a border, this skips the last column, where (i + 1) % spanCount is 0,
                // and the last child.
                if (drawBoarder || ((i + 1) % spanCount != 0) && (i != childCount - 1)) {
                    val left = child.right + params.rightMargin
                    val right = left + mDivider!!.intrinsicWidth
                    mDivider.setBounds(left, top, right, bottom)
                    mDivider.draw(c)
                }
            }

        }
    }

    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        val spanCount = parent.resolveSpanCount()
        // Counts adapter items, not attached children, so edges are judged by absolute position.
        val childCount = parent.adapter!!.itemCount

        // Bottom-edge items get only a right inset and right-edge items only a bottom inset. E.g.
        // vertical, span 3, 10 items: position 9 gets a right inset, position 2 a bottom inset,
        // position 4 both.
        if (parent.isBottomEdge(itemPosition, spanCount, childCount)) {
            outRect.set(0, 0, mDivider!!.intrinsicWidth, 0)
        } else if (parent.isRightEdge(itemPosition, spanCount, childCount)) {
            outRect.set(0, 0, 0, mDivider!!.intrinsicHeight)
        } else {
            outRect.set(0, 0, mDivider!!.intrinsicWidth, mDivider.intrinsicHeight)
        }

    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Horizontal lines are painted before vertical ones; onDraw runs before the children draw,
        // so the lines sit beneath the items.
        drawHorizontal(c, parent)
        drawVertical(c, parent)
    }
}
