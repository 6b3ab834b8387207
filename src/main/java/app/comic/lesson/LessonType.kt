/*
 * Gives Gson the full QuestionEnvelope<*> type, which a plain class literal loses.
 */
package app.comic.lesson

import com.google.gson.reflect.TypeToken

class LessonType : TypeToken<QuestionEnvelope<*>>()
