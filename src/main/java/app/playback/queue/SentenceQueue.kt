/*
 * Keeps a course's sentences in a play order with a cursor and hands out a new SentencePlayState
 * for the sentence at that cursor. This class never changes orginData. reset and reorder rebuild
 * sortedData from it, shuffled or not according to walkManPlayListRandomed. The cursor can run
 * from -1 to the list size, and both ends yield no sentence. takeNextStates prefetches around the
 * cursor, and shuffledCallback is told after each reorder.
 */
package app.playback.queue

import app.course.model.Section
import app.datasync.UserSettings
import app.japanese.words.JapaneseWord
import app.ui.util.shuffledCopy
import java.util.Collections
import java.util.Random
import kotlin.math.max

class SentenceQueue(val orginData: List<Section<JapaneseWord>>) : PlayQueue{

    var sortedData = mutableListOf<Section<JapaneseWord>>()
    var currentIndex = 0

    /**
     * sortedData and currentIndex are declared above, so they are set before reset runs.
     * shuffledCallback is declared below and is still null here, so the first reorder notifies no
     * one.
     */
    init {
        reset()
    }

    private fun createState(sentence: Section<JapaneseWord>?): SentencePlayState? {
        // Each call builds a new state, so play counts start at zero. A caller must keep the
        // returned handler to keep its progress.
        return sentence?.let { SentencePlayState(sentence) }
    }
    override val totalSize: Int
        get() = orginData.size

    override fun current(): PlayHandler? {
        return createState(sortedData.getOrNull(currentIndex))
    }

    override fun first(): PlayHandler? {
        currentIndex = 0
        return createState(sortedData.firstOrNull())
    }

    override fun reset() {
        sortedData.clear()
        sortedData.addAll(orginData)
        currentIndex = 0
        this.reorder(true)
    }

    override fun getPosition(): Int {
        return currentIndex
    }

    override fun last(): PlayHandler? {
        currentIndex = sortedData.lastIndex
        return createState(sortedData.lastOrNull())
    }

    override fun reorder(usingShuffle: Boolean) {
        // Skipped when the cursor is -1 or equals size, which also covers an empty list.
        if(currentIndex != -1 && currentIndex != sortedData.size) {
            // With shuffle, the whole list is rebuilt, so the sentence at the cursor may change
            // while the index stays the same.
            if (usingShuffle) {
                val shouldRandomPlayListOrder = UserSettings.instance.walkManPlayListRandomed
                if (shouldRandomPlayListOrder) {
                    sortedData.clear()
                    sortedData.addAll(orginData)
                    Collections.shuffle(sortedData, Random())
                } else {
                    sortedData.clear()
                    sortedData.addAll(orginData)
                }
            }else{
                //keep position
                val history = if(currentIndex == 0) emptyList() else sortedData.take(currentIndex)
                // Example: [A,B,C,D] with cursor 1 gives history [A], current B and tail [C,D].
                // The result is A, then B, then C and D either shuffled or sorted by order.
                val currentItem = sortedData[currentIndex]
                val tail = (sortedData - currentItem) - history
                val shouldRandomPlayListOrder = UserSettings.instance.walkManPlayListRandomed
                if (shouldRandomPlayListOrder) {
                    sortedData.clear()
                    sortedData = (history + currentItem + tail.shuffledCopy()).toMutableList()
                } else {
                    sortedData.clear()
                    sortedData = (history + currentItem + tail.sortedWith(OrderComparator())).toMutableList()
                }
            }
            shuffledCallback?.invoke()
        }
    }

    override fun seekTo(position: Int): PlayHandler? {
        this.currentIndex = position
        // A position at or past the end is clamped to size, which returns null.
        this.currentIndex = minOf(position, this.sortedData.size)
        return createState(sortedData.getOrNull(currentIndex))
    }

    override val playList: Any
        get() = sortedData

    fun takeNextStates(currentOrderIndexCache: MutableSet<Int>, count: Int): Pair<List<SentencePlayState>, List<SentencePlayState>> {
        // Walks forward from the cursor for up to count items, wrapping to index 0 at the end, and
        // records each visited index in currentOrderIndexCache. Example: five sentences, cursor 3
        // and count 3 give indices 3, 4 and 0. An empty list gives prefetchCount 0, so the modulo
        // is never reached.
        val prefetchCount = minOf(count, sortedData.size)
        var scheduledCounter = currentIndex//play orderIndex
        val prefetchStates = mutableListOf<Section<JapaneseWord>>()
        for (i in 0 until prefetchCount) {
            val nextPrefetch = sortedData.getOrNull(scheduledCounter)
            // At cursor -1 or size nothing is found and the counter never moves, so the prefetch
            // list stays empty and every sentence goes to the remaining list.
            if (nextPrefetch != null) {
                prefetchStates += nextPrefetch
                currentOrderIndexCache.add(scheduledCounter)
                scheduledCounter++ // 下一个prefetch项的index
                scheduledCounter %= sortedData.size
            }
        }

        // remaining items keep their order in sortedData
        val remainingData = (sortedData - prefetchStates)

        // The first list follows play order from the cursor. The second holds the other sentences
        // in sortedData order.
        val currentList = prefetchStates.map{createState(it)}.filterNotNull()
        val remainingList = remainingData.map{createState(it)}.filterNotNull()
        return currentList to remainingList

    }
    override fun next(): PlayHandler? {
        // Stops at size and returns null past the last sentence.
        currentIndex = minOf(currentIndex + 1, this.sortedData.size)
        return createState(sortedData.getOrNull(currentIndex))
    }

    override fun previous(): PlayHandler? {
        // Stops at -1 and returns null before the first sentence.
        currentIndex = max(-1, currentIndex - 1)
        return createState(sortedData.getOrNull(currentIndex))
    }

    /**
     * Sorts ascending by each section's order, for a reorder that keeps position without
     * shuffling.
     */
    internal class OrderComparator<T : app.course.model.WordItem> : Comparator<app.course.model.Section<T>> {
        override fun compare(s1: app.course.model.Section<T>, s2: app.course.model.Section<T>): Int {
            return compareValues(s1.order, s2.order)
        }
    }

    /**
     * Invoked after every reorder that passes the cursor check.
     */
    var shuffledCallback:(()->Unit)?= null
}
