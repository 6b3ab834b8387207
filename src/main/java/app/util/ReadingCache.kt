/*
 * Holds one process-wide Observable map from a reference string to PlaybackInfo, created lazily by
 * getInstance under a lock, with calls to query, remove or clear entries and to notify observers.
 */
package app.util

import app.data.repository.PlaybackInfo
import java.util.LinkedHashMap
import java.util.Observable

class ReadingCache private constructor() : Observable() {
    private val entries: LinkedHashMap<String, PlaybackInfo>

    init {
        this.entries = LinkedHashMap()
    }

    fun clear() {
        entries.clear()
    }

    fun hasEntry(reference: String?): Boolean {
        return entries.containsKey(reference)
    }

    fun removeEntry(reference: String?) {
        entries.remove(reference)
    }

    fun notifyEntryChanged(entry: PlaybackInfo?) {
        // Observable notifies only while its changed flag is set, so without this observers would
        // get nothing; notifyObservers clears the flag again.
        setChanged()
        notifyObservers(entry)
    }


    companion object {
        private var cachedInstance: ReadingCache? = null

        @Synchronized
        fun getInstance(): ReadingCache {
            if (cachedInstance == null) {
                cachedInstance = ReadingCache()
            }
            return cachedInstance!!
        }
    }
}
