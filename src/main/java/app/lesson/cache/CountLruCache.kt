/*
 * LruCache sized by entry count, so maxSize caps entries; bracket assignment calls put.
 */
package app.lesson.cache

import android.util.LruCache

class CountLruCache<K, V> constructor(maxSize: Int) : LruCache<K, V>(maxSize) {
    public override fun sizeOf(key: K, value: V): Int {
        return 1
    }

    operator fun set(key: K, value: V) {
        put(key, value)
    }
}
