/*
 * Builds shuffled option lists: mergeWithBackup pads deduplicated essentials with unseen backup
 * items up to a random size, and takeLastAndAppend joins one given item to randomly picked
 * options, both ordering their output through shuffledCopy.
 */
package app.util

import app.ui.util.shuffledCopy
import kotlin.math.max

/**
 * 给定两个集合，将集合A中没有包含集合B中的元素的，补充集合B中的元素加入集合a中，
 * 最大长度为 maxSize*/
class ListMixer {
    companion object {
        fun <T> mergeWithBackup(
            essential: List<T>,
            backUp: List<T>,
            minSize: Int,
            maxSize: Int
        ): List<T> {
            val main = essential.distinct()
            // Both bounds are raised to at least the essential count, so 3 essentials with minSize
            // 2 and maxSize 5 give a target drawn from 3..5.
            val min = max(main.size, minSize)
            val max = max(main.size, maxSize)
            // When max does not exceed the distinct essential count, the deduplicated essentials
            // come back in their own order, with nothing added.
            if (max > main.size) {
                val targetSize = (min..max).random()// 容量随机在 minSize maxSize之间
                val result = main.toMutableList()
                for (example in shuffledCopy(backUp.distinct())) {
                    if (!result.contains(example)) {
                        result.add(example)
                    }
                    // If the backups run out first, the result stays below the target.
                    if (result.size >= targetSize) {
                        break
                    }
                }
                return shuffledCopy(result)
            } else return main
        }

        fun <T> takeLastAndAppend(item: T, options: List<T>, count: Int = 4, shuffle: Boolean = true): List<T> {
            // With shuffle false, the item always ends up last, after the count - 1 picked
            // options.
            val res = shuffledCopy(options).takeLast(count - 1) + item
            return if (shuffle) {
                shuffledCopy(res)
            } else {
                res
            }
        }
    }
}
