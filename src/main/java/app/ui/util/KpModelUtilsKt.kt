package app.ui.util

import android.content.Context
import app.course.model.Lesson
import app.course.model.ReviewItem as Progress
import app.course.model.Section
import app.course.model.TitledItem
import app.course.model.WordItem
import app.bean.kana.Card as Record
import app.japanese.words.JapaneseWord
import app.japanese.words.Word as KoreanWord
import app.kana.KanaClassifier
import app.kana.TokenType
import app.model.content.ConvertibleItem
import app.model.content.IdentifiedEntity
import app.model.content.SentenceEntity
import app.theme.ThemeColor
import app.util.KanaStringUtil
import com.dorsara.cn.bean.unproguard.kpmodel.ja.JAKpGrammar
import com.dorsara.cn.bean.unproguard.kpmodel.ja.JAKpSentence
import com.dorsara.cn.bean.unproguard.kpmodel.ja.JAKpWord
import com.dorsara.cn.bean.unproguard.kpmodel.ko.KOKpGrammar
import com.dorsara.cn.bean.unproguard.kpmodel.ko.KOKpSentence
import com.dorsara.cn.bean.unproguard.kpmodel.ko.KOKpWord
import java.util.Locale
import org.json.JSONArray

// ============ 文法模型工具方法 ============

/**
 * 获取文法的标题
 */
fun IdentifiedEntity.getTitle(): String {
    // Any IdentifiedEntity other than JAKpGrammar or KOKpGrammar reaches the else branch and
    // throws, so callers must pass only those two types.
    return when (this) {
        is JAKpGrammar -> title
        is KOKpGrammar -> title
        else -> throw Exception("not our support type")
    }
}

/**
 * 获取文法的解释
 */
fun IdentifiedEntity.getExplanation(): String {
    return when (this) {
        is JAKpGrammar -> explanation
        is KOKpGrammar -> explanation
        else -> throw Exception("not our support type")
    }
}

/**
 * 获取文法的等级
 */
fun IdentifiedEntity.getGrammarLevel(): Int? {
    // Unlike getTitle, an unsupported type yields null here, and toLevel keeps that null, so
    // toGrammarLevel is safe to call on any IdentifiedEntity.
    return when (this) {
        is JAKpGrammar -> level
        is KOKpGrammar -> level
        else -> null
    }
}

/**
 * 将等级转换为主题颜色
 */
fun Int?.toLevel(): ThemeColor? {
    // A null level skips ThemeColor.createOrNull and stays null.
    return this?.let { ThemeColor.createOrNull(it) }
}

/**
 * 获取文法的等级颜色
 */
fun IdentifiedEntity.toGrammarLevel(): ThemeColor? = getGrammarLevel().toLevel()

/**
 * 获取文法的复习例句列表
 */
fun IdentifiedEntity.getReviewSentences(): List<Section<out WordItem>> {
    // A null reviewSents becomes an empty list, so callers can iterate the result without a null
    // check.
    return when (this) {
        is JAKpGrammar -> reviewSents ?: emptyList()
        is KOKpGrammar -> reviewSents ?: emptyList()
        else -> throw Exception("not our support type")
    }
}

/**
 * 解码文法相关的例句
 */
fun IdentifiedEntity.decodeGrammarSentences(ctx: Context): List<Section<out WordItem>> {
    // Delegates to each type's own getDecodeSentences, passing the Context through unchanged.
    return when (this) {
        is JAKpGrammar -> getDecodeSentences(ctx)
        is KOKpGrammar -> getDecodeSentences(ctx)
        else -> throw Exception("not our support type")
    }
}

// ============ ConvertibleItem 工具方法 ============

/**
 * 获取词汇/表达的文本内容
 */
fun ConvertibleItem.getText2(): String {
    return when (this) {
        is JAKpWord -> text
        is KOKpWord -> text
        else -> throw Exception("not our support type")
    }
}

/**
 * 获取翻译内容
 */
fun ConvertibleItem.getTranslation(): String {
    return when (this) {
        is JAKpWord -> trans
        is KOKpWord -> trans
        else -> throw Exception("not our support type")
    }
}

/**
 * 获取读音
 */
fun ConvertibleItem.getReading(): String {
    // Returns the same field as getPronunciation for both types: hiragana for Japanese, roman for
    // Korean.
    return when (this) {
        is JAKpWord -> hiragana
        is KOKpWord -> roman
        else -> throw Exception("not our support type")
    }
}

/**
 * 获取发音
 */
fun ConvertibleItem.getPronunciation(): String {
    return when (this) {
        is JAKpWord -> hiragana
        is KOKpWord -> roman
        else -> throw Exception("not our support type")
    }
}

/**
 * 获取罗马字表示
 */
fun ConvertibleItem.getDisplayRomaji2(): String {
    // A null Japanese displayRomaji becomes "", while Korean reuses roman, so for Korean this
    // matches getReading.
    return when (this) {
        is JAKpWord -> displayRomaji ?: ""
        is KOKpWord -> roman
        else -> throw Exception("not our support type")
    }
}

/**
 * 获取音变形式（日语词汇没有）
 */
fun ConvertibleItem.getSandhi2(): String? {
    return when (this) {
        is JAKpWord -> null
        is KOKpWord -> sandhi
        else -> throw Exception("not our support type")
    }
}

/**
 * 获取读音对
 * first: 标注（日语与文本相同时为 null，韩语为音变形式），second: 罗马字
 */
fun ConvertibleItem.getReadingPair(): Pair<String?, String> {
    // For Japanese, the annotation is dropped when text equals hiragana, so a word written wholly
    // in kana shows no duplicate reading above itself. Korean passes sandhi through, which is
    // always null for Japanese and may be null for Korean.
    return when (this) {
        is JAKpWord -> (if (getText2() == getReading()) null else getReading()) to getDisplayRomaji2()
        is KOKpWord -> getSandhi2() to getDisplayRomaji2()
        else -> throw Exception("not our support type")
    }
}

/**
 * 获取词形类型
 */
fun ConvertibleItem.getFormType(): Int? {
    // Japanese form is already the Int; Korean form is an object whose type is read, giving null
    // when form is null.
    return when (this) {
        is JAKpWord -> form
        is KOKpWord -> form?.type
        else -> throw Exception("not our support type")
    }
}

/**
 * 获取词性标签列表
 */
fun ConvertibleItem.getPos2(): List<Int> {
    // pos is returned as stored, with no empty-list fallback, unlike getSynonyms2.
    return when (this) {
        is JAKpWord -> pos
        is KOKpWord -> pos
        else -> throw Exception("not our support type")
    }
}

/**
 * 获取同义词列表
 */
fun ConvertibleItem.getSynonyms2(): List<String> {
    return when (this) {
        is JAKpWord -> synonyms ?: emptyList()
        is KOKpWord -> synonyms ?: emptyList()
        else -> throw Exception("not our support type")
    }
}

/**
 * 获取词汇/表达的等级
 */
fun ConvertibleItem.getWordLevel(): Int? {
    return when (this) {
        is JAKpWord -> level
        is KOKpWord -> level
        else -> null
    }
}

/**
 * 获取等级对应的主题颜色
 */
fun ConvertibleItem.toWordLevel(): ThemeColor? = getWordLevel().toLevel()

/**
 * 解码词汇/表达的例句
 */
fun ConvertibleItem.decodeWordSentences(ctx: Context): List<Section<out WordItem>>? {
    return when (this) {
        is JAKpWord -> getDecodeSentences(ctx)
        is KOKpWord -> getDecodeSentences(ctx)
        else -> throw Exception("not our support type")
    }
}

// ============ 课程词汇工具方法 ============

/**
 * 将课程中的词汇转换为知识点词汇
 */
fun WordItem.toKpWord(): ConvertibleItem {
    return when (this) {
        is JapaneseWord -> {
            // Missing fields become "", an empty list or level 0, so a converted word has level 0
            // rather than null, and toLevel passes 0 to ThemeColor.createOrNull.
            val word = JAKpWord()
            word.text = text
            word.romaji = romaji ?: ""
            word.hiragana = hiragana ?: ""
            word.uid = uid ?: ""
            word.trans = trans ?: ""
            word.pos = pos ?: emptyList()
            word.level = level ?: 0
            word.form = form
            word
        }
        is KoreanWord -> {
            val word = KOKpWord()
            word.text = text
            word.roman = roman ?: ""
            word.sandhi = sandhi ?: ""
            word.uid = uid ?: ""
            word.trans = trans ?: ""
            // The Korean pos is copied into a new mutable list, while the Japanese branch assigns
            // the list directly.
            word.pos = (pos ?: emptyList()).toMutableList()
            word.level = level ?: 0
            word.form = form
            word
        }
        else -> throw Exception("not our support type")
    }
}

/**
 * 获取课程词汇的等级
 */
fun WordItem.getItemLevel(): Int? {
    return when (this) {
        is JapaneseWord -> level
        is KoreanWord -> level
        else -> null
    }
}

/**
 * 获取课程词汇等级对应的主题颜色
 */
fun WordItem.toItemLevel(): ThemeColor? = getItemLevel().toLevel()

// ============ 例句工具方法 ============

/**
 * 获取例句所属的课程
 */
fun SentenceEntity.getParentLesson(): TitledItem? {
    // A null sentence short-circuits the safe call, so the result is null rather than an
    // exception.
    return when (this) {
        is JAKpSentence -> sentence?.parentLesson
        is KOKpSentence -> sentence?.parentLesson
        else -> throw Exception("not our support type")
    }
}

/**
 * 获取例句内容
 */
fun SentenceEntity.getSentence(): Section<out WordItem>? {
    return when (this) {
        is JAKpSentence -> sentence
        is KOKpSentence -> sentence
        else -> throw Exception("not our support type")
    }
}

// ============ 字符串工具方法 ============

/**
 * 拆分文本并提取其中的汉字
 * 使用 KanaStringUtil 来处理拆分
 */
fun String.split(): List<String> {
    // A kanji is in no kana table (BlankType); kana are left out, so kana-only text gives an empty list.
    return KanaStringUtil.splitWords(this)
        .map { KanaClassifier.classify(it) }
        .filter { it.type is TokenType.BlankType }
        .map { it.text }
}

/**
 * 将字符串拆分为单个字符的列表
 */
fun String.toCharStrings(): List<String> {
    // Each UTF-16 Char becomes its own String, so a character outside the BMP yields two entries.
    return if (isEmpty()) {
        emptyList()
    } else {
        toList().map { it.toString() }
    }
}

// ============ JSON 序列化工具方法 ============

/**
 * 将 Record 转换为 JSONArray
 */
fun Record.toJson(): JSONArray {
    // Layout is [id, meaning, pron, writing, createdAt], with each Progress as a nested array;
    // parseRecord reads these same indices.
    val arr = JSONArray()
    val jMeaning = meaning.toJson()
    val jPron = pron.toJson()
    val jHandwriting = writing.toJson()
    arr.put(id)
    arr.put(jMeaning)
    arr.put(jPron)
    arr.put(jHandwriting)
    arr.put(createdAt)
    return arr
}

/**
 * 将 Progress 转换为 JSONArray
 */
private fun Progress.toJson(): JSONArray {
    // Layout is [correct, error, combo, lastTs, ef, round, interval]. ef is formatted with
    // Locale.ENGLISH so the decimal separator is always '.', which Double.valueOf can parse. For
    // example, ef 2.456 is written as "2.46" and stored as 2.46.
    val arr = JSONArray()
    arr.put(correct)
    arr.put(error)
    arr.put(combo)
    arr.put(lastTs)
    // ef 保留两位小数
    arr.put(
        java.lang.Double.valueOf(
            String.format(Locale.ENGLISH, "%.2f", ef)
        )
    )
    // round and interval must stay at indices 5 and 6, which parseProgress reads with getInt and
    // getLong.
    arr.put(round)
    arr.put(interval)
    return arr
}

/**
 * 从 JSONArray 解析 Record
 */
fun JSONArray.parseRecord(): Record {
    // The uid at index 0 is passed into every parseProgress call, so all three Progress objects
    // carry the record's uid.
    val uid = getString(0)
    val meaning = getJSONArray(1).parseProgress(uid)
    val pron = getJSONArray(2).parseProgress(uid)
    val writing = getJSONArray(3).parseProgress(uid)
    val createdAt = getLong(4)
    // The constructor takes pron before meaning, while the JSON holds meaning at index 1 and pron
    // at index 2; the named locals keep these from being swapped.
    return Record(uid, createdAt, pron, meaning, writing)
}

/**
 * 从 JSONArray 解析 Progress
 */
private fun JSONArray.parseProgress(uid: String): Progress {
    // getInt and getLong throw a JSONException when an index is missing, so an array shorter than
    // seven elements fails the whole parse.
    val correct = getInt(0)
    val error = getInt(1)
    val combo = getInt(2)
    val lastTs = getLong(3)
    // ef is read through toString().toFloat() rather than a typed getter, so the stored Double
    // 2.46 comes back as 2.46f. A non-numeric value throws NumberFormatException.
    val ef = get(4).toString().toFloat()
    val round = getInt(5)
    val interval = getLong(6)
    return Progress(uid, correct, error, combo, lastTs, ef, round, interval)
}
