/*
 * Decodes one kana lesson question into a ModelItem, reading mid and order as integers and turning
 * model into one of seven kana lesson types chosen by mid. The model value is dispatched as the
 * keys stream past, so each decoder must read its whole value before the loop goes on.
 * Unrecognised keys are skipped, and absent ones leave ModelItem's starting values.
 */
package com.dorsara.cn.bean.unproguard.talraRiaLesson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import app.kana.lesson.ModelItem
import app.kana.lesson.KanaModel
import app.kana.lesson.OptionsModel
import app.kana.lesson.KanasModel
import app.kana.lesson.WordModel
import app.kana.lesson.KeysModel
import app.kana.lesson.PicWordQuestion
import app.kana.lesson.TableLesson

class TalraRiaQuestionTypeAdapter : TypeAdapter<ModelItem>() {
    override fun read(reader: JsonReader): ModelItem {
        val modelItem = ModelItem()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "mid" -> {
                    // Only the latest mid counts, so a repeated "mid" key changes which decoder a
                    // later "model" uses.
                    modelItem.mid = reader.nextInt()
                }

                "order" -> {
                    modelItem.order = reader.nextInt()
                }

                "model" -> {
                    // The model type comes from the mid read so far, so "mid" must come before
                    // "model" in the object. A mid outside 1 to 7 matches no branch, and the model
                    // value is skipped.
                    when (modelItem.mid) {
                        // For example, {"mid":7,"order":3,"model":{...}} ends with mid 7, order 3
                        // and a TableLesson model.
                        1 -> {
                            modelItem.model = KanaModel.decode(reader)
                        }

                        2 -> {
                            modelItem.model = OptionsModel.decode(reader)
                        }
                        3 -> {
                            modelItem.model = KanasModel.decode(reader)
                        }
                        4 -> {
                            modelItem.model = WordModel.decode(reader)
                        }
                        5 -> {
                            modelItem.model = KeysModel.decode(reader)
                        }
                        6 -> {
                            modelItem.model = PicWordQuestion.decode(reader)
                        }

                        7 -> {
                            modelItem.model = TableLesson.decode(reader)
                        }

                        else -> reader.skipValue()
                    }
                }
                else -> reader.skipValue()
            }
        }
        // endObject throws unless the chosen decoder consumed the whole model value, leaving the
        // reader at the closing brace.
        reader.endObject()
        return modelItem
    }

    override fun write(writer: JsonWriter?, value: ModelItem?) {

    }

}
