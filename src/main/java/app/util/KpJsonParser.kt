/*
 * Turns JSON strings into Japanese or Korean grammar, sentence and word models, choosing the model
 * family by the WordItem class passed in: JapaneseWord selects the JA types, Word selects the KO
 * types, and any other class yields null or an empty list. Each parse call builds a fresh lenient
 * Gson that has one type adapter, constructed with the caller's flag, registered for the single
 * model type. The list parsers reuse that setup with array TypeTokens. Further helpers wrap parsed
 * items into ReviewItem rows, pick colours for a level, match uids against a word's original-word
 * chain, and classify uids by their first letter.
 */
package app.util

import android.content.Context
import android.graphics.Color
import app.course.model.WordItem
import app.japanese.words.JapaneseWord
import app.japanese.words.Word
import app.model.content.ConvertibleItem
import app.model.content.IdentifiedEntity
import app.model.content.ResourceRequester
import app.review.kp.ReviewAdapter.ReviewItem
import app.ui.util.getColorCompat
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.dorsara.cn.R
import com.dorsara.cn.bean.unproguard.kpmodel.ja.JAKpGrammar
import com.dorsara.cn.bean.unproguard.kpmodel.ja.JAKpSentence
import com.dorsara.cn.bean.unproguard.kpmodel.ja.JAKpWord
import com.dorsara.cn.bean.unproguard.kpmodel.ko.KOKpGrammar
import com.dorsara.cn.bean.unproguard.kpmodel.ko.KOKpSentence
import com.dorsara.cn.bean.unproguard.kpmodel.ko.KOKpWord

object KpJsonParser {
    /**
     * Registers only the grammar adapter for the chosen language, so the returned Gson applies the
     * flag-dependent parsing to JAKpGrammar or KOKpGrammar and to nothing else; a class that
     * matches neither branch gets a plain lenient Gson.
     */
    private fun createGrammarGson(flag: Boolean = false, clazz: Class<out WordItem>): Gson {
        val builder = GsonBuilder()
        // `when` on a Class compares by equality, so only the exact JapaneseWord or Word class
        // matches; a subclass of either falls through with nothing registered.
        when (clazz) {
            JapaneseWord::class.java -> {
                builder.registerTypeAdapter(JaGrammarTypeToken().type, JAKpGrammar.JAKpGrammarTypeAdapter(flag))
            }
            Word::class.java -> {
                builder.registerTypeAdapter(KoGrammarTypeToken().type, KOKpGrammar.KOKpGrammarTypeAdapter(flag))
            }
        }
        // Lenient mode lets the reader accept some JSON that strict parsing rejects, such as
        // unquoted names or single-quoted strings.
        return builder.setLenient().create()
    }

    private fun createSentenceGson(flag: Boolean = false, clazz: Class<out WordItem>): Gson {
        val builder = GsonBuilder()
        when (clazz) {
            JapaneseWord::class.java -> {
                builder.registerTypeAdapter(JaSentenceTypeToken().type, JAKpSentence.JAKpSentenceTypeAdapter(flag))
            }
            Word::class.java -> {
                builder.registerTypeAdapter(KoSentenceTypeToken().type, KOKpSentence.KOKpSentenceTypeAdapter(flag))
            }
        }
        return builder.setLenient().create()
    }

    private fun createWordGson(flag: Boolean, clazz: Class<out WordItem>): Gson {
        val builder = GsonBuilder()
        when (clazz) {
            JapaneseWord::class.java -> {
                builder.registerTypeAdapter(JaWordTypeToken().type, JAKpWord.JAKpWordTypeAdapter(flag))
            }
            Word::class.java -> {
                builder.registerTypeAdapter(KoWordTypeToken().type, KOKpWord.KOKpWordTypeAdapter(flag))
            }
        }

        return builder.setLenient().create()
    }

    /**
     * Anonymous TypeToken subclasses capture the full generic type, which registerTypeAdapter and
     * the array fromJson calls need as a Type key.
     */
    class JaGrammarTypeToken : TypeToken<JAKpGrammar>()
    class KoGrammarTypeToken : TypeToken<KOKpGrammar>()
    class JaSentenceTypeToken : TypeToken<JAKpSentence>()
    class KoSentenceTypeToken : TypeToken<KOKpSentence>()
    class JaWordTypeToken : TypeToken<JAKpWord>()
    class KoWordTypeToken : TypeToken<KOKpWord>()

    // array
    class JaGrammarArrayTypeToken : TypeToken<Array<JAKpGrammar>>()
    class KoGrammarArrayTypeToken : TypeToken<Array<KOKpGrammar>>()
    class JaSentenceArrayTypeToken : TypeToken<Array<JAKpSentence>>()
    class KoSentenceArrayTypeToken : TypeToken<Array<KOKpSentence>>()
    class JaWordArrayTypeToken : TypeToken<Array<JAKpWord>>()
    class KoWordArrayTypeToken : TypeToken<Array<KOKpWord>>()


    /**
     * A null result can come from an unsupported clazz or from Gson itself, which returns null for
     * empty input; malformed JSON throws Gson's syntax exception, which is not caught here.
     */
    fun parseGrammar(flag: Boolean, clazz: Class<out WordItem>, json: String): IdentifiedEntity? {
        when (clazz) {
            JapaneseWord::class.java -> {
                return createGrammarGson(flag, clazz).fromJson(json, JAKpGrammar::class.java)
            }

            Word::class.java -> {
                return createGrammarGson(flag, clazz).fromJson(json, KOKpGrammar::class.java)
            }
        }
        return null
    }


    /**
     * 解析例句列表
     */
    fun parseSentenceList(
        flag: Boolean,
        clazz: Class<out WordItem>,
        infoStr: String
    ): List<ResourceRequester> {
        when (clazz) {
            JapaneseWord::class.java -> {
                // Gson builds the array adapter from the element type's adapter, so the registered
                // JAKpSentence adapter still decides how each element is read.
                val infos = createSentenceGson(flag, clazz).fromJson<Array<JAKpSentence>>(infoStr, JaSentenceArrayTypeToken().type)
                // The `?:` turns a null array, as Gson gives for empty input, into an empty list,
                // so callers never receive null.
                return infos?.toList() ?: emptyList()
            }

            Word::class.java -> {
                val infos = createSentenceGson(flag, clazz).fromJson<Array<KOKpSentence>>(infoStr, KoSentenceArrayTypeToken().type)
                return infos?.toList() ?: emptyList()
            }
        }
        return emptyList()
    }

    /**
     * Same dispatch as parseSentenceList but for a single JSON object; it returns null for any
     * clazz other than JapaneseWord or Word.
     */
    fun parseSentence(flag: Boolean, clazz: Class<out WordItem>, infoStr: String): ResourceRequester? {
        when (clazz) {
            JapaneseWord::class.java -> {
                return createSentenceGson(flag, clazz)
                    .fromJson(infoStr, JAKpSentence::class.java)
            }
            Word::class.java -> {
                return createSentenceGson(flag, clazz)
                    .fromJson(infoStr, KOKpSentence::class.java)
            }
        }
        return null
    }


    /**
     * 解析 Word (JSON)。
     * @param clazz class<T>
     * @param json word json string
     * @return Word word instance.
     */
    fun parseWord(flag: Boolean, clazz: Class<out WordItem>, json: String): ConvertibleItem? {
        when (clazz) {
            JapaneseWord::class.java -> {
                return createWordGson(flag, clazz).fromJson(json, JAKpWord::class.java)
            }

            Word::class.java -> {
                return createWordGson(flag, clazz).fromJson(json, KOKpWord::class.java)
            }
        }
        return null
    }

    /**
     * 解析单词列表
     */
    fun parseWordList(
        flag: Boolean,
        clazz: Class<out WordItem>,
        wordJson: String
    ): List<ConvertibleItem> {
        when (clazz) {
            JapaneseWord::class.java -> {
                // The array's element type must match the adapter registered in createWordGson;
                // otherwise Gson would fall back to reflection for each word.
                val grammars = createWordGson(flag, clazz).fromJson<Array<JAKpWord>>(wordJson, JaWordArrayTypeToken().type)
                return grammars?.toList() ?: emptyList()
            }
            Word::class.java -> {
                val grammars = createWordGson(flag, clazz).fromJson<Array<KOKpWord>>(wordJson, KoWordArrayTypeToken().type)
                return grammars?.toList() ?: emptyList()
            }
        }
        return emptyList()
    }

    /**
     * Mirrors parseWordList for grammar entries: the array of JAKpGrammar or KOKpGrammar is copied
     * into a list, and an unsupported clazz or empty input gives an empty list.
     */
    fun parseGrammarList(
        flag: Boolean,
        clazz: Class<out WordItem>,
        grammarJson: String
    ): List<IdentifiedEntity> {
        when (clazz) {
            JapaneseWord::class.java -> {
                val grammars = createGrammarGson(flag, clazz).fromJson<Array<JAKpGrammar>>(grammarJson, JaGrammarArrayTypeToken().type)
                return grammars?.toList() ?: emptyList()
            }
            Word::class.java -> {
                val grammars = createGrammarGson(flag, clazz).fromJson<Array<KOKpGrammar>>(grammarJson, KoGrammarArrayTypeToken().type)
                return grammars?.toList() ?: emptyList()
            }
        }
        return emptyList()
    }

    /**
     * The row carries the word's uid, empty strings for the next two arguments and
     * itemViewHolderType 1, with the word attached afterwards; grammar rows in buildGrammarCourse
     * use type 2 instead.
     */
    fun buildWordCourse(courseId: String, w: ConvertibleItem): ReviewItem {
        val item = ReviewItem(w.uid, "", "", itemViewHolderType = 1)
        item.word = w
        return item
    }

    /**
     * Unlike the word row, the third argument here is null rather than an empty string.
     */
    fun buildGrammarCourse(courseId: String, g: IdentifiedEntity): ReviewItem {
        val item = ReviewItem(g.uid, "", null, itemViewHolderType = 2)
        item.grammar = g
        return item
    }

    /**
     * Joins JSON strings into one JSON array string.
     */
    fun joinJsonArray(jstrs: List<String>): String {
        // Strings are inserted as they are, without validation or escaping, so each must already
        // be a JSON value; for example "{\"a\":1}" and "{\"b\":2}" give [{"a":1},{"b":2}], and an
        // empty list gives [], which the list parsers turn into an empty list.
        return "[${jstrs.joinToString(",")}]"
    }

    /**
     * Main and light colour for a level.
     */
    fun levelColors(context: Context, level: Int): Pair<Int, Int> {
        // The first colour of the pair is the main one and the second the light one; levels 2 and
        // 4 read theirs from colour resources, while 1 and 3 parse hex literals. Any other value,
        // including 0, negatives or anything above 4, takes the else pair.
        return when (level) {
            1 -> Color.parseColor("#FF83CD") to  Color.parseColor("#FFDFF8")
            2 -> context.getColorCompat(R.color.colorOrange) to  context.getColorCompat(R.color.colorOrangeHolo)
            3 -> Color.parseColor("#FF9033") to  Color.parseColor("#FFE5CF")
            4 -> context.getColorCompat(R.color.colorYellow) to  context.getColorCompat(R.color.colorYellowHolo)
            else -> Color.parseColor("#FFDF12") to  Color.parseColor("#FFFBD3")
        }
    }


    /**
     * True if the uid is the item's own or that of one of its two original-word levels.
     */
    fun matchesUid(item: WordItem?, uid: String): Boolean {
        // A null item never matches, whatever uid is passed.
        if (item == null) {
            return false
        }
        // The check uses `is`, so subclasses match here even though the parse methods need the
        // exact class. The safe calls turn a missing original into null, which never equals the
        // non-null uid. For example, an item "w2" whose original is "w1" matches either "w2" or
        // "w1".
        if (item is JapaneseWord) {
            return item.uid == uid
                    || item.originalWord?.uid == uid
                    || item.originalWord?.originalWord?.uid == uid
        } else if (item is Word) {
            return item.uid == uid
                    || item.originalWord?.uid == uid
                    || item.originalWord?.originalWord?.uid == uid
        } else {
            return false
        }
    }

    fun isCourseUid(uid: String): Boolean {
        // Only the first character is tested, ignoring case, so "C12" and "c12" both count as
        // course uids; the same test applies to the grammar and word checks below.
        return uid.startsWith("c", ignoreCase = true)
    }

    fun isGrammarUid(uid: String): Boolean {
        return uid.startsWith("g", ignoreCase = true)
    }

    fun isWordUid(uid: String): Boolean {
        return uid.startsWith("w", ignoreCase = true)
    }
}
