/*
 * Builds a reading lesson from JSON by hand using Gson's streaming JsonReader. parse registers
 * ReadingLessonModelTypeAdapter, whose read walks the top-level object and hands the content,
 * audio and quiz values to the nested decode functions. Each decode opens its object or array,
 * assigns the keys it knows, skips unknown ones and closes it, so every call consumes exactly one
 * JSON value and leaves the reader at the next sibling. The word type for sentences and words is
 * picked during decoding from global CourseManager state, so that state must be set before
 * parsing. Content sections report remote files through provideResource, and quiz models check
 * answers against their decoded solution.
 */
package com.dorsara.cn.bean.unproguard

import app.data.state.AnswerState
import app.data.repository.ResourceConfig
import app.course.model.AnswerChecker
import app.course.model.ResourceProvider as ResourceRequester
import app.course.model.Section
import app.course.model.WordItem
import app.lesson.model.BelvoLiaQuestion
import app.japanese.words.JapaneseWord
import app.japanese.words.Word as KoreanWord
import app.ui.util.readWrapped as decodeSentence
import app.ui.util.readValue as decodeWord
import app.theme.RemoteFile
import app.reading.segment.ReadingSegmentPlayer
import app.util.CourseManager
import app.errorreport.FuriganaRenderer
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.Serializable

/**
 * Holds one decoded lesson; a field keeps its default when its key is missing from the JSON, so
 * content and audio are never null after parse while id may be.
 */
class ReadingLessonModel : Serializable {
    var id: String? = null
    var content: ContentModel = ContentModel()
    var audio: AudioModel = AudioModel()
    /**
     * Filled by QuizItemFactory.decode in JSON order; each entry carries a mid and, for known
     * mids, a model decoded by one of the question classes below.
     */
    var quiz: List<BelvoLiaQuestion> = emptyList()


    /**
     * Wraps the lesson's list of paragraphs in JSON order.
     */
    class ContentModel : Serializable {
        var paragraphs: List<Paragraph> = emptyList()

        companion object {
            // Only the paragraphs key is read. A language other than "ja" or "ko" in
            // CourseManager.courseLanguage throws on the first paragraph, but an empty array
            // returns an empty list without checking the language, because the loop body never
            // runs.
            fun decode(reader: JsonReader): ContentModel {
                val obj = ContentModel()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "paragraphs" -> {
                            val arr = mutableListOf<Paragraph>()
                            reader.beginArray()
                            while (reader.hasNext()) {
                                // For "ja" each paragraph's sections use JapaneseWord, and for
                                // "ko" they use the Word type imported here as KoreanWord.
                                arr.add(
                                    when(CourseManager.courseLanguage) {
                                        "ja" -> Paragraph.decode<JapaneseWord>(reader)
                                        "ko" -> Paragraph.decode<KoreanWord>(reader)
                                        else -> throw Exception("not our support reading content language type")
                                    }
                                )
                            }
                            reader.endArray()
                            obj.paragraphs = arr
                        }

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return obj
            }
        }
    }

    /**
     * One content block whose type number selects which section class holds its content.
     */
    class Paragraph : Serializable {

        /**
         * 0 heading, 1 title, 2 dialogue, 3 text, 4 file, as mapped in decode.
         */
        var type: Int = 0

        /**
         * Stays uninitialized when content is missing or type is outside 0 to 4, and reading it
         * then throws UninitializedPropertyAccessException.
         */
        lateinit var content: ResourceProvider

        companion object {
            fun <T: WordItem>decode(reader: JsonReader): Paragraph {
                val obj = Paragraph()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "type" -> obj.type = reader.nextInt()
                        "content" -> {
                            // The switch uses the type read so far, so type must come before
                            // content in the JSON. Example: {"content":{"text":"…"},"type":3}
                            // decodes the content with the default 0 as a HeadingSection, skips
                            // its text key, leaves title unset and only afterwards sets type to 3.
                            when(obj.type) {
                                0 -> obj.content = HeadingSection.decode<T>(reader)
                                1 -> obj.content = TitleSection.decode<T>(reader)
                                2 -> obj.content = DialogueSection.decode<T>(reader)
                                3 -> obj.content = TextSection.decode<T>(reader)
                                4 -> obj.content = FileSection.decode<T>(reader)
                                else -> reader.skipValue()
                            }
                        }

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return obj
            }
        }
    }


    /**
     * Lets each section list the remote files it needs from a ResourceConfig; only FileSection
     * asks the repo for files, and the other sections return an empty set.
     */
    interface ResourceProvider {
        fun provideResource(repo: ResourceConfig): Set<RemoteFile>
    }

    /**
     * Heading block holding a single sentence read by decodeSentence.
     */
    class HeadingSection<T: WordItem> : ResourceProvider {
        /**
         * Set only when the object has a title key; otherwise reading it throws.
         */
        lateinit var title: Section<T>

        override fun provideResource(repo: ResourceConfig): Set<RemoteFile> {
            return emptySet()
        }

        companion object {
            /**
             * Keys other than title are skipped, so extra fields in the JSON do not break
             * decoding.
             */
            fun <T: WordItem>decode(reader: JsonReader): HeadingSection<T> {
                val obj = HeadingSection<T>()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "title" -> obj.title = decodeSentence<T>(reader)

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return obj
            }
        }
    }

    /**
     * Same shape and decoding as HeadingSection; only the paragraph type that selects it differs.
     */
    class TitleSection<T: WordItem>: ResourceProvider {
        override fun provideResource(repo: ResourceConfig): Set<RemoteFile> {
            return emptySet()
        }

        lateinit var title: Section<T>

        companion object {
            fun <T: WordItem>decode(reader: JsonReader): TitleSection<T> {
                val obj = TitleSection<T>()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "title" -> obj.title = decodeSentence<T>(reader)

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return obj
            }
        }
    }




    /**
     * Dialogue block holding an optional list of role words and a list of sentences.
     */
    class DialogueSection<T: WordItem> : ResourceProvider {

        /**
         * Stays null when the role key is absent, unlike sentences, which is lateinit and throws
         * if read before it is set.
         */
        var role: List<T>? = null
        lateinit var sentences: List<Section<T>>

        override fun provideResource(repo: ResourceConfig): Set<RemoteFile> {
            return emptySet()
        }

        companion object {
            /**
             * role and sentences may come in either order because neither depends on the other.
             */
            fun <T: WordItem>decode(reader: JsonReader): DialogueSection<T> {
                val obj = DialogueSection<T>()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "role" -> {
                            // Each array element is one word decoded by decodeWord into the
                            // course's word type T.
                            val roles: MutableList<T> = mutableListOf()
                            reader.beginArray()
                            while (reader.hasNext()) {
                                roles.add(decodeWord<T>(reader))
                            }
                            reader.endArray()
                            obj.role = roles
                        }

                        "sentences" -> {
                            // Sentences keep their JSON order.
                            val arr = mutableListOf<Section<T>>()
                            reader.beginArray()
                            while (reader.hasNext()) {
                                arr.add(decodeSentence<T>(reader))
                            }
                            reader.endArray()
                            obj.sentences = arr
                        }

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return obj
            }
        }

    }

    /**
     * Plain text block whose text is stored as a raw string, not as words of type T.
     */
    class TextSection<T: WordItem>: ResourceProvider {

        /**
         * If the text key is missing, reading this throws UninitializedPropertyAccessException.
         */
        lateinit var text: String

        override fun provideResource(repo: ResourceConfig): Set<RemoteFile> {
            return emptySet()
        }


        companion object {
            fun <T: WordItem>decode(reader: JsonReader): TextSection<T> {
                val obj = TextSection<T>()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "text" -> obj.text = reader.nextString()

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return obj
            }
        }
    }


    /**
     * Block that names a file and turns that name into remote files.
     */
    class FileSection<T: WordItem>: ResourceProvider {
        var filename: String = ""

        override fun provideResource(repo: ResourceConfig): Set<RemoteFile> {
            // The passed repo decides which files the name resolves to; this class only supplies
            // the decoded filename.
            return repo.createImageItems(filename)
        }

        companion object {
            fun <T: WordItem>decode(reader: JsonReader): FileSection<T> {
                val obj = FileSection<T>()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "filename" -> obj.filename = reader.nextString()

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return obj
            }
        }

    }



    /**
     * The lesson's audio track, plus named time positions within it.
     */
    class AudioModel : Serializable {
        var filename: String = ""
        /**
         * Maps anchor names to values read with nextLong; if a key repeats in the JSON, the last
         * value wins because later puts overwrite earlier ones.
         */
        var timeAnchors: Map<String, Long> = emptyMap()

        /**
         * With no argument it resolves against ReadingSegmentPlayer.readingAudioRepo. Only the
         * first item from createAudioItems is used, and null is returned when there are none.
         */
        fun getAudio(repo: ResourceConfig = ReadingSegmentPlayer.readingAudioRepo): RemoteFile.SubRepoFile? {
            return repo.createAudioItems(filename).firstOrNull()
        }

        companion object {
            /**
             * filename and timeAnchors are independent, so key order does not matter; a missing
             * timeAnchors key leaves the empty map.
             */
            fun decode(reader: JsonReader): AudioModel {
                val obj = AudioModel()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "filename" -> obj.filename = reader.nextString()
                        "timeAnchors" -> {
                            val map = mutableMapOf<String, Long>()
                            reader.beginObject()
                            while (reader.hasNext()) {
                                val key = reader.nextName()
                                // A value that cannot be read as a long makes nextLong throw, and
                                // the exception propagates out of parse.
                                val value = reader.nextLong()
                                map[key] = value
                            }
                            reader.endObject()
                            obj.timeAnchors = map
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return obj
            }
        }
    }

    /**
     * Turns one quiz element into a BelvoLiaQuestion, choosing the model class from the element's
     * mid and the word type from CourseManager.
     */
    class QuizItemFactory {
        companion object {
            /**
             * 按课程的单词模型和 mid 解析题目模型
             */
            fun decode(reader: JsonReader): BelvoLiaQuestion {
                val obj = BelvoLiaQuestion()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "mid" -> obj.mid = reader.nextInt()
                        "model" -> {
                            // The word type here comes from CourseManager.getLanguageLessonClass(), not from
                            // courseLanguage as in ContentModel.decode. Any class other than the
                            // two listed skips the model.
                            when (CourseManager.getLanguageLessonClass()) {
                                JapaneseWord::class.java -> {
                                    // mid here is the value read so far, so it must come before
                                    // model in the JSON. 2001 gives TrueFalseQuestion, 2003
                                    // ChoiceQuestion, 2004 WordOrderQuestion and 2005
                                    // StatementQuestion, and any other mid skips the model.
                                    // Example: {"mid":2003,"model":{…}} decodes a ChoiceQuestion.
                                    when(obj.mid) {
                                        2001 -> {
                                            obj.model = TrueFalseQuestion.decode<JapaneseWord>(reader)
                                        }
                                        2003 -> {
                                            obj.model = ChoiceQuestion.decode<JapaneseWord>(reader)
                                        }
                                        2004 -> {
                                            obj.model = WordOrderQuestion.decode<JapaneseWord>(reader)
                                        }
                                        2005 -> {
                                            obj.model = StatementQuestion.decode<JapaneseWord>(reader)
                                        }
                                        else -> reader.skipValue()
                                    }
                                }
                                // Same mid mapping as above, using the type imported as
                                // KoreanWord.
                                KoreanWord::class.java -> {
                                    when(obj.mid) {
                                        2001 -> {
                                            obj.model = TrueFalseQuestion.decode<KoreanWord>(reader)
                                        }
                                        2003 -> {
                                            obj.model = ChoiceQuestion.decode<KoreanWord>(reader)
                                        }
                                        2004 -> {
                                            obj.model = WordOrderQuestion.decode<KoreanWord>(reader)
                                        }
                                        2005 -> {
                                            obj.model = StatementQuestion.decode<KoreanWord>(reader)
                                        }
                                        else -> reader.skipValue()
                                    }
                                }
                                else -> reader.skipValue()
                            }
                        }

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return obj
            }
        }
    }


    /**
     * id2001 是否问题
     */
    class TrueFalseQuestion<T: WordItem> : AnswerChecker, ResourceRequester {
        var answer: Boolean = false
        /**
         * Decoded from the question key; reading it throws if that key was absent.
         */
        lateinit var question: Section<T>

        /**
         * Correct only for a Boolean equal to answer; any other type, including null, counts as
         * wrong.
         */
        override fun check(answer: Any?): Int {
            return if (answer is Boolean && answer == this.answer) {
                AnswerState.STATUS_STANDARD
            } else {
                AnswerState.STATUS_WRONG
            }
        }

        override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
            return emptySet()
        }

        companion object {
            fun <T: WordItem>decode(reader: JsonReader): TrueFalseQuestion<T> {
                val obj = TrueFalseQuestion<T>()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "answer" -> obj.answer = reader.nextBoolean()
                        "question" -> obj.question = decodeSentence<T>(reader)

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return obj
            }
        }
    }

    /**
     * id2003 选择题
     */
    class ChoiceQuestion<T: WordItem> : AnswerChecker, ResourceRequester {
        lateinit var question: String
        lateinit var options: List<String>
        lateinit var answer: String

        /**
         * Exact, case-sensitive string equality with answer; the options list plays no part in the
         * check.
         */
        override fun check(answer: Any?): Int {
            return if (answer is String && answer == this.answer) {
                AnswerState.STATUS_STANDARD
            } else {
                AnswerState.STATUS_WRONG
            }
        }

        override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
            return emptySet()
        }

        companion object {
            /**
             * question, options and answer are each lateinit, so any key missing from the object
             * leaves a property that throws when read.
             */
            fun <T: WordItem>decode(reader: JsonReader): ChoiceQuestion<T> {
                val obj = ChoiceQuestion<T>()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "question" -> obj.question = reader.nextString()
                        "options" -> {
                            // Options keep their JSON order.
                            val list = mutableListOf<String>()
                            reader.beginArray()
                            while (reader.hasNext()) {
                                list.add(reader.nextString())
                            }
                            reader.endArray()
                            obj.options = list
                        }

                        "answer" -> obj.answer = reader.nextString()
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return obj
            }
        }
    }

    /**
     * id2004 词序题
     */
    class WordOrderQuestion<T: WordItem>: AnswerChecker, ResourceRequester {

        /**
         * The full sentence; a slice of its words is compared against the player's answer.
         */
        lateinit var sentence: Section<T>
        /**
         * Each option is a group of words, decoded from an array of arrays.
         */
        lateinit var options: List<List<T>>

        /**
         *
         * 开始索引，单词个数
         */
        lateinit var answerIndex: List<Int>

        /**
         * Accepts only a Section. Its words are compared by rendered text, not by word identity,
         * against the slice of sentence.words that answerIndex selects.
         */
        override fun check(answer: Any?): Int {
            if (answer is Section<*>) {
                val answerStr = answer.words
                val startIndex = answerIndex.firstOrNull()
                val numberOfWords = answerIndex.getOrNull(1)
                // A missing first or second element, or a count below one, makes the answer wrong;
                // elements after the second are ignored.
                if (startIndex == null || numberOfWords == null || numberOfWords < 1) {
                    return AnswerState.STATUS_WRONG
                } else {
                    // Worked example: answerIndex [2, 3] gives endIndex 2 + 3 - 1 = 4, so the
                    // words at indices 2, 3 and 4 are kept.
                    val endIndex = startIndex + numberOfWords - 1


                    // Indices past the end of the sentence simply match nothing, so a range that
                    // runs off the end keeps only the words that exist and raises no error.
                    val sentence = sentence.words.filterIndexed { index, _ ->
                        startIndex <= index && index <= endIndex
                    }

                    // Both sides go through FuriganaRenderer.wordsToText, and the answer is
                    // correct when the two texts are equal.
                    val s = FuriganaRenderer.wordsToText(sentence)
                    return if (s == FuriganaRenderer.wordsToText(answerStr)) {
                        AnswerState.STATUS_STANDARD
                    } else {
                        AnswerState.STATUS_WRONG
                    }
                }
            } else {
                return AnswerState.STATUS_WRONG
            }
        }

        override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
            return emptySet()
        }

        companion object {
            fun <T: WordItem>decode(reader: JsonReader): WordOrderQuestion<T> {
                val obj = WordOrderQuestion<T>()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "sentence" -> obj.sentence = decodeSentence<T>(reader)
                        "options" -> {
                            // Each inner array becomes one option group, in JSON order.
                            val arr = mutableListOf<List<T>>()
                            reader.beginArray()
                            while (reader.hasNext()) {
                                val item = mutableListOf<T>()
                                reader.beginArray()
                                while (reader.hasNext()) {
                                    val first = decodeWord<T>(reader)
                                    item.add(first)
                                }
                                reader.endArray()
                                arr.add(item)
                            }
                            reader.endArray()
                            obj.options = arr
                        }

                        "answerIndex" -> {
                            // Read as plain ints; check uses only the first two, the start index
                            // and the word count.
                            val arr = mutableListOf<Int>()
                            reader.beginArray()
                            while (reader.hasNext()) {
                                arr.add(reader.nextInt())
                            }
                            reader.endArray()
                            obj.answerIndex = arr
                        }

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return obj
            }
        }
    }

    /**
     * id2005 陈述判断题
     */
    class StatementQuestion<T: WordItem>: AnswerChecker, ResourceRequester {
        var question: String = ""
        /**
         * Defaults to true, so a StatementQuestion decoded without an answer key accepts true.
         */
        var answer: Boolean = true

        /**
         * Same rule as TrueFalseQuestion.check: only a Boolean equal to answer is right.
         */
        override fun check(answer: Any?): Int {
            return if (answer is Boolean && answer == this.answer) {
                AnswerState.STATUS_STANDARD
            } else {
                AnswerState.STATUS_WRONG
            }
        }

        override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
            return emptySet()
        }

        companion object {
            fun <T: WordItem>decode(reader: JsonReader): StatementQuestion<T> {
                val obj = StatementQuestion<T>()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "question" -> obj.question = reader.nextString()
                        "answer" -> obj.answer = reader.nextBoolean()
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return obj
            }
        }
    }

    /**
     * Read-only Gson adapter; it is what parse registers for the lesson type.
     */
    class ReadingLessonModelTypeAdapter : TypeAdapter<ReadingLessonModel>() {
        override fun write(writer: JsonWriter?, value: ReadingLessonModel?) {}

        /**
         * Top-level keys may come in any order because none depends on another; unknown keys are
         * skipped.
         */
        override fun read(reader: JsonReader): ReadingLessonModel {
            val model = ReadingLessonModel()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "id" -> model.id = reader.nextString()
                    "content" -> model.content = ContentModel.decode(reader)
                    "audio" -> model.audio = AudioModel.decode(reader)
                    "quiz" -> {
                        // Each quiz element goes through QuizItemFactory.decode, which depends on
                        // CourseManager.getLanguageLessonClass() rather than on courseLanguage.
                        val arr = mutableListOf<BelvoLiaQuestion>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            arr.add(QuizItemFactory.decode(reader))
                        }
                        reader.endArray()
                        model.quiz = arr
                    }

                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return model
        }

    }

    companion object {
        /**
         * Builds a new Gson on every call, so fromJson sends the whole string through
         * ReadingLessonModelTypeAdapter.read.
         */
        fun parse(json: String): ReadingLessonModel {
            // ReadingLessonModelTypeToken supplies the Type under which the adapter is registered
            // and then looked up by fromJson.
            val t = ReadingLessonModelTypeToken().type
            return com.google.gson.GsonBuilder().apply {
                registerTypeAdapter(
                    t, ReadingLessonModelTypeAdapter()
                )
                // Lenient mode lets the reader accept JSON that strict parsing would reject.
                setLenient()
            }.create().fromJson(json, t)
        }
    }

}
