package app.playback.queue

import app.course.model.Section
import app.datasync.UserSettings
import app.japanese.words.Word
import app.ui.util.shuffledCopy
import java.util.Collections
import java.util.Random

/**
 * Holds the sections to play in sortedData, with currentIndex pointing at the current one.
 * currentIndex can rest at -1 (before the start) or at sortedData.size (past the end), and both
 * give a null handler. reset and reorder rebuild the order from orginData, shuffled when the
 * walkman random setting is on. They invoke shuffledCallback afterwards. init runs reset, after
 * the fields above it are initialised, so the list is filled at construction. shuffledCallback is
 * still null at that point, so it is not called then.
 */
class ShufflePlaylist(val orginData: List<Section<Word>>): PlayQueue {


    var sortedData: MutableList<Section<Word>> = mutableListOf()

    var shuffledCallback: (() -> Unit)? = null

    var currentIndex = 0

    private fun Section<Word>.toState(): ListenSentencePlayState? {
        return ListenSentencePlayState(this)
    }

    override fun current(): PlayHandler? {
        return sortedData.getOrNull(currentIndex)?.toState()
    }

    override fun first(): PlayHandler? {
        currentIndex = 0
        return sortedData.firstOrNull()?.toState()
    }

    override fun reset() {
        sortedData.clear()
        sortedData.addAll(orginData)
        currentIndex = 0
        reorder(true)
    }

    override fun getPosition(): Int {
        return currentIndex
    }


    override fun last(): PlayHandler? {
        currentIndex = sortedData.lastIndex
        return sortedData.lastOrNull()?.toState()
    }

    override fun reorder(shuffle: Boolean) {
        // Nothing is reordered while the index sits on a sentinel, and the callback is skipped
        // too.
        if (currentIndex == -1 || currentIndex == sortedData.size) {
            return
        }
        if (shuffle) {
            if (UserSettings.instance.walkManPlayListRandomed) {
                sortedData.clear()
                sortedData.addAll(orginData)
                Collections.shuffle(sortedData, Random())
            } else {
                sortedData.clear()
                sortedData.addAll(orginData)
            }
        } else {
            // The played prefix and the current item stay in place. For example, with index 2 in
            // [a,b,c,d,e], the list becomes a,b,c followed by d and e, either shuffled or sorted
            // by order.
            val played = if (currentIndex == 0) emptyList() else sortedData.take(currentIndex)
            val next = sortedData[currentIndex]
            // minus removes items by equality, so any duplicates of the played or current sections
            // are dropped from the remainder.
            val left = sortedData.minus(next).minus(played)

            if (UserSettings.instance.walkManPlayListRandomed) {
                sortedData.clear()
                val shuffleList = left.shuffledCopy()
                sortedData = (played + next + shuffleList).toMutableList()
            } else {
                sortedData.clear()
                val shouldPlayList = left.sortedWith(SortOrderComparator())
                sortedData = (played + next + shouldPlayList).toMutableList()
            }
        }

        shuffledCallback?.invoke()
    }

    override fun seekTo(index: Int): PlayHandler? {
        currentIndex = index
        // Only the upper bound is clamped. A negative index still returns null through getOrNull.
        currentIndex = currentIndex.coerceAtMost(sortedData.size)
        return sortedData.getOrNull(currentIndex)?.toState()
    }

    override val playList: Any
        get() = sortedData

    /**
     * Always the size of orginData, whatever state sortedData is in.
     */
    override val totalSize: Int
        get() = orginData.size

    /**
     * Takes up to size sections starting at currentIndex, wrapping to the start, and records their
     * indices in filled. For example, with 5 items, index 3 and size 3, it takes indices 3, 4 and
     * 0. If currentIndex is on a sentinel, every step finds null and the batch is empty.
     */
    fun takeFilledBatch(filled: MutableSet<Int>, size: Int): Pair<List<ListenSentencePlayState>, List<ListenSentencePlayState>> {
        val count = size.coerceAtMost(sortedData.size)
        var targetIndex = currentIndex
        val batch = mutableListOf<Section<Word>>()
        repeat(count) {
            val new = sortedData.getOrNull(targetIndex) ?: return@repeat
            batch.add(new)
            filled.add(targetIndex)
            targetIndex++
            targetIndex %= sortedData.size
        }

        val left = sortedData.minus(batch)
        return batch.mapNotNull { it.toState() } to left.mapNotNull { it.toState() }
    }

    override fun next(): PlayHandler? {
        // Stepping from the last item gives size, and further steps stay at size.
        currentIndex += 1
        // 到顶
        currentIndex = currentIndex.coerceAtMost(sortedData.size)
        return sortedData.getOrNull(currentIndex)?.toState()
    }

    override fun previous(): PlayHandler? {
        currentIndex -= 1
        // Stepping back from 0 gives -1, the same sentinel that reorder checks.
        currentIndex = currentIndex.coerceAtLeast(-1)
        return sortedData.getOrNull(currentIndex)?.toState()
    }

    init {
        reset()
    }

    class SortOrderComparator : Comparator<Section<Word>> {
        override fun compare(o1: Section<Word>, o2: Section<Word>): Int {
            return compareValues(o1.order, o2.order)
        }
    }

}
