/*
 * Describes a fill-in-the-blank question over a sentence: blanks holds word positions and options
 * holds, for each choice, a list of words. decode reads both from a JSON object.
 * parseSentenceToWords uses blanks to build a word list from a Section, adding ellipsis
 * placeholder words whose class follows the course's current lesson class. No remote files are
 * declared.
 */
package app.comic.lesson

import com.google.gson.stream.JsonReader
import app.course.model.ResourceProvider
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.japanese.words.JapaneseWord
import app.japanese.words.Word
import app.theme.RemoteFile
import app.ui.util.readValue
import app.util.CourseManager

class ClozeQuestion<T : WordItem> : PanelModel(), ResourceProvider {
    /**
     * These are zero-based indexes into Section.words. Their order matters, because a blank's
     * isolation is judged against the previous entry in this list, not the previous sentence
     * position.
     */
    var blanks = listOf<Int>()
    var options = listOf<List<T>>()

    /**
     * With no blanks, the sentence's own word list is returned as is. Otherwise only the words
     * whose index appears in blanks are added, in sentence order, and a placeholder is added
     * before each one marked isolated. Example: blanks [2, 3, 6] gives flags [false, false, true],
     * so the output is w2, w3, placeholder, w6.
     */
    fun parseSentenceToWords(sentence: Section<T>): List<WordItem> {
        if (blanks.isEmpty()) {
            return sentence.words
        } else {
            // 搜索所有是不是连续，如果连续只显示一个空格
            val isIsolated = ArrayList<Boolean>(blanks.size)
            for (index in blanks.indices) {
                val prev = blanks.getOrNull(index - 1)
                // The first blank has no predecessor, so it is never isolated. An entry exactly
                // one above the previous entry continues a run. Any other gap, including a
                // decrease, marks the entry as isolated.
                if (prev == null || blanks[index] - prev == 1) {
                    isIsolated.add(false)
                } else {
                    isIsolated.add(true)
                }
            }
            // 生成句子
            return ArrayList<WordItem>().apply {
                sentence.words.forEachIndexed { index, w ->
                    if (blanks.contains(index)) {
                        // indexOf returns the first matching entry, so an index repeated in blanks
                        // uses the flag of its first occurrence and still adds its word only once.
                        if (isIsolated[blanks.indexOf(index)])
                            // The placeholder is a Word when the lesson class is Word, and a
                            // JapaneseWord for any other class. In both cases it has the text "…"
                            // and type 1.
                            if(CourseManager.getLanguageLessonClass() == Word::class.java){
                                add(Word().apply {
                                    text = "…"
                                    type = 1
                                })
                            }else{
                                add(JapaneseWord().apply {
                                    text = "…"
                                    type = 1
                                })
                            }
                        add(w)
                    }
                }
            }
        }
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return emptySet()
    }


    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <T : WordItem> decode(`in`: JsonReader): ClozeQuestion<T> {
            val model = ClozeQuestion<T>()
            `in`.beginObject()
            while (`in`.hasNext()) {
                when (`in`.nextName()) {
                    "blanks" -> {
                        val blanks = ArrayList<Int>()
                        `in`.beginArray()
                        while (`in`.hasNext()) {
                            blanks.add(`in`.nextInt())
                        }
                        `in`.endArray()
                        model.blanks = blanks
                    }
                    "options" -> {
                        val options = ArrayList<List<T>>()
                        `in`.beginArray()
                        while (`in`.hasNext()) {
                            val opt = ArrayList<T>()
                            `in`.beginArray()
                            while (`in`.hasNext()) {
                                // Each inner JSON array becomes one option, read element by
                                // element through readValue. An empty inner array gives an empty
                                // option.
                                opt.add(readValue(`in`))
                            }
                            `in`.endArray()
                            options.add(opt)
                        }
                        `in`.endArray()
                        model.options = options
                    }
                    else -> `in`.skipValue()
                }
            }
            `in`.endObject()
            return model
        }
    }
}
