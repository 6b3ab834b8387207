/*
 * Adapts java.util.Observer so that subclasses get only PlaybackInfo payloads through
 * onEntryChanged; any other data is ignored.
 */
package app.util

import app.data.repository.PlaybackInfo
import java.util.Observable
import java.util.Observer

abstract class ReadingEntryObserver : Observer {
    override fun update(observable: Observable, data: Any) {
        if (data is PlaybackInfo) {
            onEntryChanged(data)
        }
    }

    abstract fun onEntryChanged(entry: PlaybackInfo)
}
