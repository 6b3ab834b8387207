/*
 * Keeps the generic array element type so Gson can rebuild grammar blocks.
 */
package app.lesson.script

import app.course.model.WordItem
import com.google.gson.reflect.TypeToken

class BlockArrayTypeToken<T : WordItem> : TypeToken<Array<Grammar<T>>>()
