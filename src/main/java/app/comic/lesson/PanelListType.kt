/*
 * Full ComicLesson<*> type, which parse uses both to register its adapter and to read.
 */
package app.comic.lesson

import com.google.gson.reflect.TypeToken

class PanelListType : TypeToken<ComicLesson<*>>() {
}
