/*
 * Holds app-wide SingleLiveEvent fields that any screen can post to or observe: Int values for the
 * jump and tab choices, and Boolean flags.
 */
package app.util

object ReadingTabState {
    val jumpTo = SingleLiveEvent<Int>()
    val storyTab = SingleLiveEvent<Int>()
    val readingTab = SingleLiveEvent<Int>()
    val belvoliaTab = SingleLiveEvent<Int>()
    val showBelvoLiaFinishPage = SingleLiveEvent<Boolean>()
    val widgetPinned = SingleLiveEvent<Boolean>()
}
