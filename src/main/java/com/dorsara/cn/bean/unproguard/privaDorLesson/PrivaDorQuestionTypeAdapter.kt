/*
 * Decodes one lesson question into a ModelItem from a JSON object. It reads the integers mid and
 * order and turns the model value into one of eight exercise types chosen by mid. Dispatch happens
 * as keys stream past, with no lookahead or buffering, so each payload decoder must consume the
 * model value fully before the loop reads the next key. Keys other than these three are skipped.
 */
package com.dorsara.cn.bean.unproguard.privaDorLesson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import app.kana.lesson.ModelItem
import app.kana.model.LetterExercise
import app.kana.model.LetterChoiceExercise
import app.kana.model.LetterListExercise
import app.kana.model.PictureWordExercise
import app.kana.model.FillBlankExercise
import app.kana.model.PicWordQuestionModel
import app.kana.model.LettersTextsModel
import app.kana.model.StringsModel

class PrivaDorQuestionTypeAdapter: TypeAdapter<ModelItem>() {
    override fun read(reader: JsonReader): ModelItem {
        // Fields whose keys are absent keep the values ModelItem starts with.
        val modelItem = ModelItem()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "mid" -> {
                    // A repeated "mid" key overwrites the earlier value and changes which decoder
                    // a later "model" uses.
                    modelItem.mid = reader.nextInt()
                }

                "order" -> {
                    modelItem.order = reader.nextInt()
                }

                "model" -> {
                    // Dispatch uses the mid already read, so "mid" must come before "model". A mid
                    // outside 1 to 8 matches no decoder and its model value is skipped.
                    when (modelItem.mid) {
                        // For example, {"mid":2,"order":1,"model":{...}} sets mid to 2 and order
                        // to 1, then sends the object to LetterChoiceExercise.decode.
                        1 -> {
                            modelItem.model = LetterExercise.decode(reader)
                        }

                        2 -> {
                            modelItem.model = LetterChoiceExercise.decode(reader)
                        }
                        3 -> {
                            modelItem.model = LetterListExercise.decode(reader)
                        }
                        4 -> {
                            modelItem.model = PictureWordExercise.decode(reader)
                        }
                        5 -> {
                            modelItem.model = FillBlankExercise.decode(reader)
                        }
                        6 -> {
                            modelItem.model = PicWordQuestionModel.decode(reader)
                        }

                        7 -> {
                            modelItem.model = LettersTextsModel.decode(reader)
                        }

                        8 -> {
                            modelItem.model = StringsModel.decode(reader)
                        }

                        else -> reader.skipValue()
                    }
                }
                else -> reader.skipValue()
            }
        }
        // endObject throws unless every value, including the model payload, was consumed up to the
        // closing brace.
        reader.endObject()
        return modelItem
    }

    override fun write(writer: JsonWriter?, value: ModelItem?) {

    }
}
