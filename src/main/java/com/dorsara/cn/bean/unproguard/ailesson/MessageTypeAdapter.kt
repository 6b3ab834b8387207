/*
 * Gson adapter that turns one JSON message object into a QuestionItem, reading mid and order as
 * ints and handing content to the matching message class's decode. Content whose mid matches no
 * case is skipped, as are unknown keys. Writing emits nothing, so the adapter is parse-only.
 */
package com.dorsara.cn.bean.unproguard.ailesson

import app.course.model.WordItem
import app.lesson.script.AttributedSentenceMessage
import app.lesson.script.ChoiceQuestion
import app.lesson.script.EmojiMessage
import app.lesson.script.FillBlankQuestion
import app.lesson.script.OptionsMessage
import app.lesson.script.PicMessage
import app.lesson.script.PlainTextMessage
import app.lesson.script.QuestionItem
import app.lesson.script.SentenceMessage
import app.lesson.script.TextMessage
import app.lesson.script.VocabularyCard
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads one message of a grammar block. The content class is picked from mid, 1 to 10, in the
 * order QuestionItem.from and the M1-M10 message views use; "mid" must come before "content".
 */
class MessageTypeAdapter<T : WordItem> : TypeAdapter<QuestionItem<T>>() {
    override fun read(reader: JsonReader): QuestionItem<T> {
        val item = QuestionItem<T>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "mid" -> item.mid = reader.nextInt()
                "order" -> item.order = reader.nextInt()
                "content" -> when (item.mid) {
                    1 -> item.content = TextMessage.decode(reader)
                    2 -> item.content = PicMessage.decode(reader)
                    3 -> item.content = EmojiMessage.decode(reader)
                    4 -> item.content = VocabularyCard.decode(reader)
                    5 -> item.content = PlainTextMessage.decode(reader)
                    6 -> item.content = AttributedSentenceMessage.decode(reader)
                    7 -> item.content = OptionsMessage.decode(reader)
                    8 -> item.content = ChoiceQuestion.decode(reader)
                    9 -> item.content = FillBlankQuestion.decode(reader)
                    10 -> item.content = SentenceMessage.decode(reader)
                    else -> reader.skipValue()
                }
                else -> reader.skipValue()
            }
        }
        // Consuming the closing brace leaves the reader positioned for the next message of the
        // enclosing array.
        reader.endObject()
        return item
    }

    override fun write(writer: JsonWriter?, value: QuestionItem<T>?) {
    }
}
