package app.lesson.script

import app.course.model.WordItem
import com.google.gson.reflect.TypeToken

/**
 * Runtime type of Message2<T>.
 */
class MessageTypeToken<T : WordItem> : TypeToken<Message2<T>>()
