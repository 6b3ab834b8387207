/*
 * Holds the per-line results of a flow layout as parallel lists that are filled from outside. Each
 * list is indexed by line number, so all of them must stay aligned for getCenterXForPosition to
 * read the right entries. That method uses mLineHeight to find a line and mEachViewCenterXPosition
 * to find a view within it. totalHeight is a plain field and is not derived from the lists.
 */
package app.ui.widget

import android.graphics.Path
import android.view.View

class FlowLineInfo {
    /**
     * 存放所有view
     */
    var mAllViews : MutableList<List<View>> = mutableListOf<List<View>>()

    /**
     * 每一行的高度
     */
    var mLineHeight : MutableList<Int> = mutableListOf<Int>()


    var mLinerPaths : MutableList<Path> = mutableListOf<Path>()

    /**
     * 存放每一行的所有view宽度
     */
    var mEachWidthInEachLine : MutableList<List<Int>> = mutableListOf<List<Int>>()

    /**
     * 每一个View中心距离paddingleft的位置
     */
    var mEachViewCenterXPosition : MutableList<List<Int>> = mutableListOf<List<Int>>()

    /**
     * 每一行宽度
     */
    var mLineWidth : MutableList<Int> = mutableListOf<Int>()

    fun getCenterXForPosition( currentPosition: Int, currentIndex: Int):Int {

        var currentLineIndex = -1

        if (mLineHeight.isEmpty()) {
            // There are no lines yet, so Int.MIN_VALUE is returned as the not-found value.
            return Int.MIN_VALUE
        }

        // 根据currentIndex查找所在行
        var lineHeightCount = 0
        for((index, height) in mLineHeight.withIndex()) {
            lineHeightCount += height
            if (currentIndex <= lineHeightCount) {
                // 找到所在行
                currentLineIndex  = index
                break
            }
        }

        if (currentLineIndex == -1) {
            return Int.MIN_VALUE
        }

        // 进行累加
        var centerXPosition  = 0
        for((index, positions) in  mEachViewCenterXPosition.withIndex()) {
            if (index < currentLineIndex) {
                centerXPosition +=  positions.size
            } else if (index == currentLineIndex) {

                var validIndexForCurrentPosition = -1

                for((indexForViewList, position) in positions.withIndex()) {
                    if (currentPosition <= position) {
                        validIndexForCurrentPosition  = indexForViewList
                        break
                    }
                }

                // currentPosition lies past the line's last centre, so the whole result becomes
                // Int.MIN_VALUE.
                if (validIndexForCurrentPosition == -1) {
                    centerXPosition = Int.MIN_VALUE
                } else {
                    centerXPosition += validIndexForCurrentPosition
                }

            }
        }

        return centerXPosition

    }

    /**
     * This is 0 when no lines have been recorded.
     */
    val lastLineWidth: Int
        get() = if (mLineWidth.isNotEmpty()) mLineWidth[mLineWidth.size - 1] else 0

    val totalLineHeight: Int
        get() {
            var height = 0
            for (i in mLineHeight) {
                height += i
            }
            return height
        }

    var totalHeight : Int = 0
}
