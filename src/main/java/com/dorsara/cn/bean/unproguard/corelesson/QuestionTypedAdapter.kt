/*
 * Turns one question object from a JSON stream into a BelvoLiaQuestion. Its scalar fields and two
 * string lists are copied directly, and its "model" value is decoded with one of many exercise
 * model types. The model type depends on two inputs: the lesson class that CourseManager reports
 * when "model" is reached, and the "mid" already stored on the question. The JapaneseWord and Word
 * branches list mostly the same mids, but several mids share one model type and a few mids appear
 * in only one branch. A mid that a branch does not list, and any unknown top-level key, is
 * skipped, so the reader stays on the next key.
 */
package com.dorsara.cn.bean.unproguard.corelesson

import app.exercise.model.FixedOptionsWordItem as Mid1001Model
import app.exercise.model.WordListChoice as Mid1002Model
import app.exercise.model.WordSentenceBlanks as Mid1005Model
import app.exercise.model.PictureWordExercise as Mid11Model
import app.exercise.model.SentenceChoiceExercise as Mid15Model
import app.exercise.model.OptionsQuestion as Mid17Model
import app.exercise.model.SentenceGroupChoice as Mid18Model
import app.exercise.model.SentenceChoice as Mid20Model
import app.exercise.model.FillBlankOptionsQuestion as Mid24Model
import app.exercise.model.BlankIndexQuestion as Mid26Model
import app.exercise.model.PictureQuestion as Mid28Model
import app.exercise.model.MissingRoleSentences as Mid31Model
import app.exercise.model.KanjiCard as Mid38Model
import app.exercise.model.MultiAnswerQuestion as Mid40Model
import app.exercise.model.WordOptionsQuestion2 as Mid41Model
import app.exercise.model.ChoiceQuestion as Mid43Model
import app.exercise.model.SentenceOptionsExercise as Mid44Model
import app.exercise.model.MissingSentenceExercise as Mid45Model
import app.exercise.model.WordListItem as Mid46Model
import app.exercise.model.WordChoice as Mid49Model
import app.exercise.model.SentenceBlanks as Mid50Model
import app.exercise.model.SingleWordExercise as Mid51Model
import app.exercise.model.SentenceBlankQuestion as Mid52Model
import app.exercise.model.WordHighlightQuestion as Mid53Model
import app.exercise.model.PicWordChoice as Mid54Model
import app.exercise.model.PicSentenceSet as Mid55Model
import app.exercise.model.SentenceOptionsQuestion as Mid56Model
import app.exercise.model.GroupedOptionsQuestion as Mid57Model
import app.exercise.model.FillInQuestion as Mid58Model
import app.exercise.model.SentenceQuiz as Mid59Model
import app.exercise.model.PictureWordQuiz as Mid5Model
import app.exercise.model.SentenceQuiz2 as Mid60Model
import app.exercise.model.PicWordSet as Mid6Model
import app.exercise.model.WordChoice2 as Mid8Model
import app.lesson.model.BelvoLiaQuestion
import app.japanese.words.JapaneseWord
import app.japanese.words.Word
import app.util.CourseManager
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads one BelvoLiaQuestion object. The shape of its "model" value depends on both the course's
 * lesson class and "mid".
 */
class QuestionTypedAdapter : TypeAdapter<BelvoLiaQuestion>() {
    /**
     * 只用于解析，不写出
     * */
    override fun write(`object`: JsonWriter?, value: BelvoLiaQuestion?) {

    }

    /**
     * Keys may come in any order, except that "mid" has to be read before "model". Keys missing
     * from the JSON leave the values BelvoLiaQuestion() set.
     */
    override fun read(reader: JsonReader): BelvoLiaQuestion {
        // Starts from the defaults of BelvoLiaQuestion(). Each key assigns its field when it is
        // read, so if a key repeats, the last occurrence wins.
        val question = BelvoLiaQuestion()
        // Gson's reader throws IllegalStateException here if the next token is not an object, so
        // the caller must pass a reader positioned at the start of one question.
        reader.beginObject()
        while (reader.hasNext()) {
            // Key names are matched exactly and case-sensitively, so a key such as "Mid" or
            // "MODEL" falls through to the else branch and is skipped.
            when (reader.nextName()) {
                "lid" -> {
                    // Gson's nextString also accepts a number token and returns its text, but it
                    // throws on JSON null or on a nested object or array.
                    question.lid = reader.nextString()
                }

                "order" -> {
                    // Gson's nextInt also accepts a quoted integer such as "3", but a fractional
                    // value such as 3.5 or an out-of-range number throws NumberFormatException.
                    // The same holds for type, mid and pv.
                    question.order = reader.nextInt()
                }

                "type" -> {
                    question.type = reader.nextInt()
                }

                "mid" -> {
                    // Only this assignment sets the value that the model branch switches on. For
                    // example, with {"mid":61,"model":{...}} the model is later decoded as
                    // Mid50Model.
                    question.mid = reader.nextInt()
                }

                "pv" -> {
                    question.pv = reader.nextInt()
                }

                "primaryKps" -> {
                    // Each element goes through nextString, so a number element is kept as its
                    // text, while a null or object element throws.
                    val arr = ArrayList<String>()
                    reader.beginArray()
                    while (reader.hasNext()) {
                        arr.add(reader.nextString())
                    }
                    reader.endArray()
                    // The field is assigned only after the closing bracket has been consumed, so a
                    // throw partway through the array leaves the earlier value in place.
                    question.primaryKps = arr
                }

                "secondaryKps" -> {
                    // Read the same way as primaryKps, into its own fresh list, so an empty array
                    // gives an empty list and a repeated key replaces the earlier one.
                    val arr = ArrayList<String>()
                    reader.beginArray()
                    while (reader.hasNext()) {
                        arr.add(reader.nextString())
                    }
                    reader.endArray()
                    question.secondaryKps = arr
                }

                "model" -> {
                    // 按课程类型与 mid 选择对应的题目模型，未知的 mid 跳过该值
                    val cls = CourseManager.getLanguageLessonClass()
                    // The lesson class is fetched each time a "model" key is met and compared by
                    // Class equality. It decides which mid table applies and which word type the
                    // model is decoded with.
                    when (cls) {
                        JapaneseWord::class.java -> {
                            // This reads question.mid as it stands at this moment. For example,
                            // with {"model":{...},"mid":5} the branch is chosen by the default
                            // mid, and 5 is stored only after the model has been handled.
                            when (question.mid) {
                                5 -> {
                                    // Each decode call in these tables has to consume exactly the
                                    // one model value, because the loop then expects the next key
                                    // name or the end of the object.
                                    question.model = Mid5Model.decode<JapaneseWord>(reader)
                                }

                                6 -> {
                                    question.model = Mid6Model.decode<JapaneseWord>(reader)
                                }

                                8 -> {
                                    question.model = Mid8Model.decode<JapaneseWord>(reader)
                                }

                                11 -> {
                                    question.model = Mid11Model.decode<JapaneseWord>(reader)
                                }

                                15 -> {
                                    question.model = Mid15Model.decode<JapaneseWord>(reader)
                                }

                                17 -> {
                                    question.model = Mid17Model.decode<JapaneseWord>(reader)
                                }

                                18 -> {
                                    question.model = Mid18Model.decode<JapaneseWord>(reader)
                                }

                                20 -> {
                                    question.model = Mid20Model.decode<JapaneseWord>(reader)
                                }

                                24 -> {
                                    question.model = Mid24Model.decode<JapaneseWord>(reader)
                                }

                                26 -> {
                                    question.model = Mid26Model.decode<JapaneseWord>(reader)
                                }

                                28 -> {
                                    question.model = Mid28Model.decode<JapaneseWord>(reader)
                                }

                                31 -> {
                                    question.model = Mid31Model.decode<JapaneseWord>(reader)
                                }

                                36 -> {
                                    // LessonContent.parse drops mids 36 and 48, so their model is never read.
                                    reader.skipValue()
                                }

                                38 -> {
                                    // Unlike the other cases, KanjiCard's decode is called with no
                                    // word type argument. Mid 38 appears only in this branch, so
                                    // under a Word course it falls to the skip.
                                    question.model = Mid38Model.decode(reader)
                                }

                                40 -> {
                                    question.model = Mid40Model.decode<JapaneseWord>(reader)
                                }

                                41 -> {
                                    question.model = Mid41Model.decode<JapaneseWord>(reader)
                                }

                                43 -> {
                                    question.model = Mid43Model.decode<JapaneseWord>(reader)
                                }

                                44 -> {
                                    question.model = Mid44Model.decode<JapaneseWord>(reader)
                                }

                                45 -> {
                                    question.model = Mid45Model.decode<JapaneseWord>(reader)
                                }

                                46 -> {
                                    question.model = Mid46Model.decode<JapaneseWord>(reader)
                                }

                                48 -> {
                                    // LessonContent.parse drops mids 36 and 48, so their model is never read.
                                    reader.skipValue()
                                }

                                49 -> {
                                    question.model = Mid49Model.decode<JapaneseWord>(reader)
                                }

                                50 -> {
                                    question.model = Mid50Model.decode<JapaneseWord>(reader)
                                }

                                51 -> {
                                    question.model = Mid51Model.decode<JapaneseWord>(reader)
                                }

                                52 -> {
                                    question.model = Mid52Model.decode<JapaneseWord>(reader)
                                }

                                53 -> {
                                    // Mid 53 is listed only for JapaneseWord, so a Word course
                                    // skips it.
                                    question.model = Mid53Model.decode<JapaneseWord>(reader)
                                }

                                54 -> {
                                    question.model = Mid54Model.decode<JapaneseWord>(reader)
                                }

                                55 -> {
                                    question.model = Mid55Model.decode<JapaneseWord>(reader)
                                }

                                56 -> {
                                    question.model = Mid56Model.decode<JapaneseWord>(reader)
                                }

                                57 -> {
                                    question.model = Mid57Model.decode<JapaneseWord>(reader)
                                }

                                58 -> {
                                    question.model = Mid58Model.decode<JapaneseWord>(reader)
                                }

                                59 -> {
                                    question.model = Mid59Model.decode<JapaneseWord>(reader)
                                }

                                60 -> {
                                    question.model = Mid60Model.decode<JapaneseWord>(reader)
                                }

                                61 -> {
                                    // Mid 61 decodes with the same SentenceBlanks model as mids 50
                                    // and 1004, so these three differ only in the mid value kept
                                    // on the question.
                                    question.model = Mid50Model.decode<JapaneseWord>(reader)
                                }

                                1001 -> {
                                    question.model = Mid1001Model.decode<JapaneseWord>(reader)
                                }

                                1002 -> {
                                    question.model = Mid1002Model.decode<JapaneseWord>(reader)
                                }

                                1003 -> {
                                    // Mid 1003 reuses the WordChoice2 model of mid 8.
                                    question.model = Mid8Model.decode<JapaneseWord>(reader)
                                }

                                1004 -> {
                                    question.model = Mid50Model.decode<JapaneseWord>(reader)
                                }

                                1005 -> {
                                    question.model = Mid1005Model.decode<JapaneseWord>(reader)
                                }

                                else -> {
                                    // Mids this branch lacks, including 4, 62 and 63 that the Word
                                    // branch handles, are skipped whole and leave question.model
                                    // at its default.
                                    reader.skipValue()
                                }
                            }
                        }

                        Word::class.java -> {
                            // The same kind of mid switch as above, but with Word as the type
                            // argument and with a partly different set of mids.
                            when (question.mid) {
                                4 -> {
                                    // Mid 4 has no case in the JapaneseWord branch. Here it
                                    // decodes with the PicWordSet model that mid 6 also uses.
                                    question.model = Mid6Model.decode<Word>(reader)
                                }

                                5 -> {
                                    question.model = Mid5Model.decode<Word>(reader)
                                }

                                6 -> {
                                    question.model = Mid6Model.decode<Word>(reader)
                                }

                                8 -> {
                                    question.model = Mid8Model.decode<Word>(reader)
                                }

                                15 -> {
                                    question.model = Mid15Model.decode<Word>(reader)
                                }

                                17 -> {
                                    question.model = Mid17Model.decode<Word>(reader)
                                }

                                18 -> {
                                    question.model = Mid18Model.decode<Word>(reader)
                                }

                                20 -> {
                                    question.model = Mid20Model.decode<Word>(reader)
                                }

                                24 -> {
                                    question.model = Mid24Model.decode<Word>(reader)
                                }

                                26 -> {
                                    question.model = Mid26Model.decode<Word>(reader)
                                }

                                28 -> {
                                    question.model = Mid28Model.decode<Word>(reader)
                                }

                                31 -> {
                                    question.model = Mid31Model.decode<Word>(reader)
                                }

                                36 -> {
                                    // LessonContent.parse drops mids 36 and 48, so their model is never read.
                                    reader.skipValue()
                                }

                                40 -> {
                                    question.model = Mid40Model.decode<Word>(reader)
                                }

                                41 -> {
                                    question.model = Mid41Model.decode<Word>(reader)
                                }

                                43 -> {
                                    question.model = Mid43Model.decode<Word>(reader)
                                }

                                44 -> {
                                    question.model = Mid44Model.decode<Word>(reader)
                                }

                                45 -> {
                                    question.model = Mid45Model.decode<Word>(reader)
                                }

                                46 -> {
                                    question.model = Mid46Model.decode<Word>(reader)
                                }

                                49 -> {
                                    question.model = Mid49Model.decode<Word>(reader)
                                }

                                50 -> {
                                    question.model = Mid50Model.decode<Word>(reader)
                                }

                                51 -> {
                                    question.model = Mid51Model.decode<Word>(reader)
                                }

                                52 -> {
                                    question.model = Mid52Model.decode<Word>(reader)
                                }

                                54 -> {
                                    question.model = Mid54Model.decode<Word>(reader)
                                }

                                55 -> {
                                    question.model = Mid55Model.decode<Word>(reader)
                                }

                                56 -> {
                                    question.model = Mid56Model.decode<Word>(reader)
                                }

                                57 -> {
                                    question.model = Mid57Model.decode<Word>(reader)
                                }

                                58 -> {
                                    question.model = Mid58Model.decode<Word>(reader)
                                }

                                59 -> {
                                    question.model = Mid59Model.decode<Word>(reader)
                                }

                                60 -> {
                                    question.model = Mid60Model.decode<Word>(reader)
                                }

                                61 -> {
                                    // As in the JapaneseWord branch, mid 61 shares the
                                    // SentenceBlanks model with mids 50 and 1004.
                                    question.model = Mid50Model.decode<Word>(reader)
                                }

                                62 -> {
                                    // Mid 62 uses PictureWordExercise, the model that mid 11 gets
                                    // under JapaneseWord. Mid 11 itself has no case here and is
                                    // skipped.
                                    question.model = Mid11Model.decode<Word>(reader)
                                }

                                63 -> {
                                    // Mid 63 decodes with the SingleWordExercise model of mid 51.
                                    question.model = Mid51Model.decode<Word>(reader)
                                }

                                1001 -> {
                                    question.model = Mid1001Model.decode<Word>(reader)
                                }

                                1002 -> {
                                    question.model = Mid1002Model.decode<Word>(reader)
                                }

                                1003 -> {
                                    // As in the JapaneseWord branch, mid 1003 maps to the model of
                                    // mid 8 and mid 1004 to that of mid 50.
                                    question.model = Mid8Model.decode<Word>(reader)
                                }

                                1004 -> {
                                    question.model = Mid50Model.decode<Word>(reader)
                                }

                                1005 -> {
                                    question.model = Mid1005Model.decode<Word>(reader)
                                }

                                else -> {
                                    // Among others, this covers mids 11, 38, 48 and 53, which only
                                    // the JapaneseWord branch names. skipValue consumes the whole
                                    // model object, including any nested arrays.
                                    reader.skipValue()
                                }
                            }
                        }
                    }
                }

                else -> {
                    // skipValue discards the entire value, however deeply nested, so extra fields
                    // in the JSON do not disturb parsing of the known ones.
                    reader.skipValue()
                }
            }
        }
        // Reached only once hasNext reports the end of the object. It consumes the closing brace
        // and leaves the reader just past this question for the caller's next token.
        reader.endObject()
        return question
    }
}
