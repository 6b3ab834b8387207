/*
 * Turns vocabulary words and plain strings into layout models for a word label. Each result is a
 * WordLayout2 or WordViewModel whose component list holds three MutableLiveData<WordDisplay> rows,
 * or none, and each row maps integer display keys to a TextStyleConfig giving size, colour
 * attribute, visibility effect and underline flag. The entry points dispatch on the runtime word
 * type (JapaneseWord, Word, JAKpWord, KOKpWord) and on componentType, then hand off to a row
 * builder that fills in its own key set. Whichever key is in force when the rows are shown picks
 * each row's style, so one model carries several arrangements at once. Unsupported word types
 * throw a plain Exception, and the only replaceable state is the getZHText function.
 */
package app.util

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import app.course.model.DisplaySettingConfig
import app.course.model.TextStyleConfig
import app.course.model.WordItem
import app.model.content.ConvertibleItem
import app.japanese.words.JapaneseWord
import app.japanese.words.Word
import app.japanese.words.WordDisplay
import app.japanese.words.WordLayout2
import app.japanese.words.WordViewModel
import app.theme.TextStyle
import app.theme.ViewEffect
import app.ui.util.dpIntToPx
import app.errorreport.LanguagePunctuation
import app.wordlabel.WordLabelSpec
import com.dorsara.cn.R
import com.dorsara.cn.bean.unproguard.kpmodel.ja.JAKpWord
import com.dorsara.cn.bean.unproguard.kpmodel.ko.KOKpWord

/**
 * Nothing is cached between calls: each builder allocates fresh MutableLiveData rows, maps and
 * style objects on every call, so mutating one returned model never affects another word's model.
 */
object WordLayouts {
// 显示配置的键：3 到 7 用于日语词，8 和 9 用于韩语词，-1 用于纯文本

var getZHText: (String, String) -> String = { text, _ -> text }

// 将词转成 WordLabelSpec
val convert2WordLayoutViewModel: (WordItem) -> WordLabelSpec = { word ->
    WordLabelSpec(listOf(dpIntToPx(2), 0, dpIntToPx(2), 0), dpIntToPx(54), dpIntToPx(54), createWordItem(word))
}

// 将一段文字转成 WordLabelSpec
val simpleTextConvert2WordLayoutViewModel: (String) -> WordLabelSpec = { text ->
    WordLabelSpec(listOf(dpIntToPx(2), 0, dpIntToPx(2), 0), dpIntToPx(54), dpIntToPx(54), createTextItem(text))
}

/**
 * Builds the string each display key shows for a word, with a space on both sides of it; key 9 is
 * the exception and has only a leading space. A JapaneseWord fills keys 3 to 7 and a Word fills
 * keys 8 and 9, the same keys the row builders below style for these types.
 */
fun getWordTextMap(word: WordItem): Map<Int, String> {
    // JapaneseWord is tested before Word, so a value matching both takes the Japanese keys.
    // Example: text "A" with hiragana null gives 7 -> " A " and 3 to 6 -> two spaces, because the
    // null becomes an empty string between the pads.
    return when (word) {
        is JapaneseWord -> {
            mapOf(
                7 to " ${word.text} ",
                6 to " ${word.hiragana ?: ""} ",
                5 to " ${word.hiragana ?: ""} ",
                4 to " ${word.hiragana ?: ""} ",
                3 to " ${word.hiragana ?: ""} "
            )
        }

        is Word -> {
            // Key 8 keeps a trailing space and key 9 does not, so the two strings for one word
            // differ in length by one character.
            mapOf(
                8 to " ${word.text} ",
                9 to " ${word.text}"
            )
        }

        else -> throw Exception("not our support Iword type")
    }
}

fun getWordTranslation(word: WordItem): String? {
    // Returns the word's trans unchanged, which may be null for either type; a word of any other
    // type throws instead of returning null.
    return when (word) {
        is JapaneseWord -> {
            word.trans
        }

        is Word -> {
            word.trans
        }

        else -> throw Exception("not our support word type")
    }
}

// 将词转成 WordLayout 的对象
fun createWordItem(
    it: WordItem,
    size: Float = 20f,
    enSize: Float = 12f,
    ignoreSpace: Boolean = true
): WordLayout2 {
    // A JapaneseWord does not forward ignoreSpace, so createWordComponent falls back to its own
    // default; its Japanese branch never reads that flag.
    if (it is JapaneseWord) {
        // Both branches pass the same constants: a list of four zeros, the list dpIntToPx(5),
        // dpIntToPx(6), dpIntToPx(5), dpIntToPx(6), and two zeros. Only the component model
        // differs between them.
        return WordLayout2(
            createWordComponent(it, size = size, enSize = enSize),
            listOf(0, 0, 0, 0),
            listOf(dpIntToPx(5), dpIntToPx(6), dpIntToPx(5), dpIntToPx(6)),
            0,
            0
        )
    }
    // Any WordItem that is neither JapaneseWord nor Word throws here.
    if (it !is Word) {
        throw Exception("not our type")
    }
    // ignoreSpace defaults to true in this function, the opposite of createWordComponent. A spaced
    // Word built here therefore gets the symmetric (1,0,1,0) margin unless the caller passes
    // false.
    return WordLayout2(
        createWordComponent(it, size = size, enSize = enSize, ignoreSpace = ignoreSpace),
        listOf(0, 0, 0, 0),
        listOf(dpIntToPx(5), dpIntToPx(6), dpIntToPx(5), dpIntToPx(6)),
        0,
        0
    )
}

// 将一段文字 转成 WordLayout 的对象
fun createTextItem(it: String, size: Float = 24f): WordLayout2 {
    // Plain text goes through createCharacterViewModels with key -1. It gets 8 instead of 5 for
    // the first and third list entries, and dpIntToPx(36) instead of 0 for the two trailing values
    // that word items use.
    return WordLayout2(
        WordViewModel(eachComponentVM = createCharacterViewModels(it, -1, size)),
        listOf(0, 0, 0, 0),
        listOf(dpIntToPx(8), dpIntToPx(6), dpIntToPx(8), dpIntToPx(6)),
        dpIntToPx(36),
        dpIntToPx(36)
    )
}

// 将 KpWord 转成 WordViewModel 的对象，componentType 为 1 时用另一种排布
fun createKpWordComponent(
    kpWord: ConvertibleItem,
    needDrawLine: Boolean = false,
    textColorRes: Int = R.attr.colorTextPrimary,
    hiraganaColorRes: Int = R.attr.colorTextSecondary,
    enColorRes: Int = R.attr.colorTextThird,
    size: Float = 20f,
    enSize: Float = 12f,
    componentType: Int = 0
): WordViewModel {
    // KP words have their own builders. componentType 1 selects the full layout, and every other
    // value selects the simple one, not just 0. The first WordViewModel argument is null here,
    // whereas createWordComponent passes the word itself.
    return when (kpWord) {
        is JAKpWord -> {
            WordViewModel(
                null,
                eachComponentVM = if (componentType == 1) {
                    // Full KP layout: a kana row, a text row and a romaji row, each keyed 3 to 7.
                    createJaWordViewModels(kpWord, needDrawLine, textColorRes, hiraganaColorRes, enColorRes, size, enSize)
                } else {
                    // Simple KP layout: the kana and text rows are keyed only by 5, and the romaji
                    // row by 3 to 7.
                    createJaSimpleViewModels(kpWord, needDrawLine, textColorRes, hiraganaColorRes, enColorRes, size, enSize)
                }
            )
        }

        is KOKpWord -> {
            // Only the first four arguments go positionally and size and enSize go by name, so
            // enColorRes is not forwarded and the Korean builders use their own default.
            WordViewModel(
                null,
                eachComponentVM = if (componentType == 1) {
                    createKoWordViewModels(kpWord, needDrawLine, textColorRes, hiraganaColorRes, size = size, enSize = enSize)
                } else {
                    createKoSimpleViewModels(kpWord, needDrawLine, textColorRes, hiraganaColorRes, size = size, enSize = enSize)
                }
            )
        }

        else -> throw Exception("not our type")
    }
}

// 把一个词转成 WordViewModel，componentType 选择排布方式，addLineForTest 时给部分配置加下划线
fun createWordComponent(
    word: WordItem,
    needDrawLine: Boolean = false,
    textColorRes: Int = R.attr.colorTextPrimary,
    hiraganaColorRes: Int = R.attr.colorTextSecondary,
    enColorRes: Int = R.attr.colorTextThird,
    size: Float = 20f,
    enSize: Float = 12f,
    componentType: Int = 0,
    longWordIndex: Int? = null,
    ignoreSpace: Boolean = false,
    addLineForTest: Boolean = false
): WordViewModel {
    // Dispatches on the runtime type first and on componentType second. For a JapaneseWord, 1
    // picks createJaTextViewModels, 2 picks createDetailedWordViewModels and any other value picks
    // createSpacedWordViewModels. Each of these returns an empty list unless word.type is 0 or 1.
    if (word is JapaneseWord) {
        // The Japanese model gets no margin list, while the Word branch below computes one from
        // the word.
        val wordLayout = WordViewModel(
            word,
            eachComponentVM = when (componentType) {
                1 -> {
                    createJaTextViewModels(
                        word, longWordIndex, needDrawLine, textColorRes, hiraganaColorRes, enColorRes, size, enSize
                    )
                }

                2 -> {
                    createDetailedWordViewModels(
                        word, longWordIndex, needDrawLine, textColorRes, hiraganaColorRes, enColorRes, size, enSize
                    )
                }

                else -> {
                    // Reached for componentType 0, the default, and for any value other than 1 and
                    // 2.
                    createSpacedWordViewModels(
                        word, longWordIndex, needDrawLine, textColorRes, hiraganaColorRes, enColorRes, size, enSize
                    )
                }
            }
        )
        // The test underline is applied by setting needDrawLine on style objects already inside
        // the rows, before the model is returned, so no LiveData value is replaced.
        if (addLineForTest) {
            // forEachIndexed visits every row, but only indexes 0 and 1 have cases, so row 2 keeps
            // the needDrawLine value passed in.
            wordLayout.eachComponentVM.forEachIndexed { index, componentVM ->
                when (index) {
                    0 -> {
                        // Each lookup uses ?., so a row without the key is skipped silently.
                        // Example: with componentType 1 the first two rows hold only key 5, so row
                        // 0 gets no underline and row 1 gets one only under key 5.
                        componentVM.value?.displayableSetting?.displayConfigs?.get(4)?.needDrawLine =
                            true
                        componentVM.value?.displayableSetting?.displayConfigs?.get(3)?.needDrawLine =
                            true
                    }

                    1 -> {
                        // Row 1 is the text row, so under keys 5, 6 and 7 the written form is
                        // underlined. Row 0 only gets its underline under 3 and 4, where it shows
                        // the kana at full size.
                        componentVM.value?.displayableSetting?.displayConfigs?.get(5)?.needDrawLine =
                            true
                        componentVM.value?.displayableSetting?.displayConfigs?.get(7)?.needDrawLine =
                            true
                        componentVM.value?.displayableSetting?.displayConfigs?.get(6)?.needDrawLine =
                            true
                    }
                }
            }
        }
        return wordLayout
    } else if (word is Word) {
        // A Word gets a margin list, with every number passed through dpIntToPx. Type 1 words get
        // (1,0,1,0), or (1,0,2,0) for punctuation. Other words get (2,0,1,0) only when spaced is
        // true and ignoreSpace is false, and (1,0,1,0) in all other cases.
        val wordLayout = WordViewModel(
            word,
            if (word.type == 1) {
                // Punctuation is checked on the whole text and only for type 1 words, so a type 0
                // word is judged by the spaced rule alone.
                if (LanguagePunctuation.isPunctuation(word.text)) {
                    // Punctuation gets 2 rather than 1 in the third entry.
                    listOf(dpIntToPx(1), dpIntToPx(0), dpIntToPx(2), dpIntToPx(0))
                } else {
                    listOf(dpIntToPx(1), 0, dpIntToPx(1), 0)
                }
            } else if (word.spaced == true && !ignoreSpace) {
                // spaced is compared with true, so any other value falls through to the plain
                // margin. Example: spaced true with ignoreSpace false gives 2,0,1,0, but through
                // createWordItem, whose default is true, the same word gives 1,0,1,0.
                listOf(dpIntToPx(2), dpIntToPx(0), dpIntToPx(1), dpIntToPx(0))
            } else {
                listOf(dpIntToPx(1), 0, dpIntToPx(1), 0)
            },
            eachComponentVM = when (componentType) {
                // componentType 1 picks createSimpleWordViewModels, 2 picks buildWordViewModels
                // and any other value picks the private createWordViewModels. Because size and
                // enSize are passed by name, enColorRes is not forwarded here either.
                1 -> {
                    createSimpleWordViewModels(
                        word, longWordIndex, needDrawLine, textColorRes, hiraganaColorRes,
                        size = size, enSize = enSize
                    )
                }

                2 -> {
                    buildWordViewModels(
                        word, longWordIndex, needDrawLine, textColorRes, hiraganaColorRes,
                        size = size, enSize = enSize
                    )
                }

                else -> {
                    createWordViewModels(
                        word, longWordIndex, needDrawLine, textColorRes, hiraganaColorRes,
                        size = size, enSize = enSize
                    )
                }
            }
        )
        // Only row 1, the row holding the text, gets the test underline, under keys 8 and 9. Rows
        // 0 and 2 are left as built.
        if (addLineForTest) {
            wordLayout.eachComponentVM.forEachIndexed { index, componentVM ->
                when (index) {
                    1 -> {
                        componentVM.value?.displayableSetting?.displayConfigs?.get(8)?.needDrawLine =
                            true
                        componentVM.value?.displayableSetting?.displayConfigs?.get(9)?.needDrawLine =
                            true
                    }
                }
            }
        }
        return wordLayout
    } else {
        // Unsupported types throw a plain Exception rather than returning an empty model.
        throw Exception("not our type")
    }
}

// 韩语词的默认排布
private fun createWordViewModels(
    word: Word,
    longWordIndex: Int? = null,
    needDrawLine: Boolean = false,
    textColorRes: Int = R.attr.colorTextPrimary,
    hiraganaColorRes: Int = R.attr.colorTextSecondary,
    enColorRes: Int = R.attr.colorTextThird,
    size: Float = 20f,
    enSize: Float = 12f
): MutableList<MutableLiveData<WordDisplay>> {
    // Default Korean arrangement. Row 0 is an empty placeholder keyed only by 9, with size 0 and
    // GoneEffect. Row 1 shows the text at size under both 8 and 9. Row 2 holds roman, gone under 8
    // and visible at enSize under 9. So key 8 shows the text alone, and key 9 shows the text
    // followed by roman.
    if (word.type == 0) {
        // Row 0's idx is fixed at 9, while rows 1 and 2 take longWordIndex, which may be null.
        return mutableListOf(
            MutableLiveData(
                WordDisplay(
                    "", idx = 9, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            9 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            ),
            MutableLiveData(
                WordDisplay(
                    word.text, idx = longWordIndex, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            9 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                            8 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            ),
            MutableLiveData(
                WordDisplay(
                    word.roman, idx = longWordIndex, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            8 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            9 to TextStyleConfig(enSize, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            )
        )
    }
    // Type 1 keeps the three-row shape, so the index 1 used by addLineForTest still lands on the
    // text row. Row 2, however, holds an empty string with InvisibleEffect under key 9 and no idx,
    // instead of roman.
    if (word.type == 1) {
        val text = word.text
        return mutableListOf(
            MutableLiveData(
                WordDisplay(
                    "", idx = 9, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            9 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            ),
            MutableLiveData(
                WordDisplay(
                    text, idx = longWordIndex, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            8 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                            9 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            ),
            MutableLiveData(
                WordDisplay(
                    "", displayableSetting = DisplaySettingConfig(
                        mapOf(
                            9 to TextStyleConfig(enSize, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.InvisibleEffect(), needDrawLine),
                            8 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            )
        )
    }
    // A word.type other than 0 or 1 yields an empty list, which leaves the model with no rows and
    // makes addLineForTest do nothing.
    return mutableListOf()
}

// 将一段文字转成三行的 WordDisplay，只有中间一行显示文字
private fun createCharacterViewModels(
    string: String, longWordIndex: Int? = null, size: Float = 20f
): MutableList<MutableLiveData<WordDisplay>> {
    // Three rows, all with idx -1 and keyed only by -1. Rows 0 and 2 carry null text, size 0,
    // colour 0 and GoneEffect; only row 1 shows the string at the given size. The row count
    // matches the word tables. The rows are forced to -1: under a word display key (a key's letter
    // in a word question) WordLayout found no style for them and threw.
    return mutableListOf(
        MutableLiveData(
            WordDisplay(
                null, idx = -1, forceDisplayType = -1, displayableSetting = DisplaySettingConfig(
                    mapOf(-1 to TextStyleConfig(0f, 0, TextStyle.NormalStyle(), ViewEffect.GoneEffect()))
                )
            )
        ),
        MutableLiveData(
            WordDisplay(
                string, idx = -1, forceDisplayType = -1, displayableSetting = DisplaySettingConfig(
                    mapOf(-1 to TextStyleConfig(size, R.attr.colorTextPrimary, TextStyle.NormalStyle(), ViewEffect.VisibleEffect()))
                )
            )
        ),
        MutableLiveData(
            WordDisplay(
                null, idx = -1, forceDisplayType = -1, displayableSetting = DisplaySettingConfig(
                    mapOf(-1 to TextStyleConfig(0f, 0, TextStyle.NormalStyle(), ViewEffect.GoneEffect()))
                )
            )
        )
    )
}

// 假名与汉字相同时，假名行只占位不显示
private fun createJaWordViewModels(
    word: JAKpWord,
    needDrawLine: Boolean = false,
    textColorRes: Int = R.attr.colorTextPrimary,
    hiraganaColorRes: Int = R.attr.colorTextSecondary,
    enColorRes: Int = R.attr.colorTextThird,
    size: Float = 20f,
    enSize: Float = 12f
): MutableList<MutableLiveData<WordDisplay>> {
    // canHover is true when the kana string equals the written form, and then the kana row is
    // invisible under keys 5 and 6. The keys select the rows as follows: 7 shows the text only, 6
    // shows small kana and the text, 5 adds romaji, 4 shows the kana alone at full size, and 3
    // adds romaji to that.
    val canHover = word.hiragana == word.text
    // None of these rows set idx, unlike the JapaneseWord builders that take longWordIndex.
    return mutableListOf(
        MutableLiveData(
            WordDisplay(
                word.hiragana, displayableSetting = DisplaySettingConfig(
                    mapOf(
                        7 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                        6 to TextStyleConfig(enSize, hiraganaColorRes, TextStyle.NormalStyle(), if (canHover) ViewEffect.InvisibleEffect() else ViewEffect.VisibleEffect(), needDrawLine),
                        4 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                        3 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                        5 to TextStyleConfig(enSize, hiraganaColorRes, TextStyle.NormalStyle(), if (canHover) ViewEffect.InvisibleEffect() else ViewEffect.VisibleEffect(), needDrawLine)
                    )
                ), backgroundColor = Color.parseColor("#ffffff")
            )
        ),
        MutableLiveData(
            WordDisplay(
                word.text, displayableSetting = DisplaySettingConfig(
                    mapOf(
                        7 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                        6 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                        4 to TextStyleConfig(0f, textColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                        3 to TextStyleConfig(0f, textColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                        5 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine)
                    )
                ), backgroundColor = Color.parseColor("#ffffff")
            )
        ),
        MutableLiveData(
            WordDisplay(
                word.displayRomaji, displayableSetting = DisplaySettingConfig(
                    mapOf(
                        7 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                        6 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                        4 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                        3 to TextStyleConfig(enSize, enColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                        5 to TextStyleConfig(enSize, enColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine)
                    )
                ), backgroundColor = Color.parseColor("#ffffff")
            )
        )
    )
}

/**
 * Full KP Korean layout. Its styles match the type 0 branch of createWordViewModels, but rows 1
 * and 2 set no idx and there is no type check, so every KOKpWord gets a text row and a roman row.
 */
private fun createKoWordViewModels(
    word: KOKpWord,
    needDrawLine: Boolean = false,
    textColorRes: Int = R.attr.colorTextPrimary,
    hiraganaColorRes: Int = R.attr.colorTextSecondary,
    enColorRes: Int = R.attr.colorTextThird,
    size: Float = 20f,
    enSize: Float = 12f
): MutableList<MutableLiveData<WordDisplay>> {
    return mutableListOf(
        MutableLiveData(
            WordDisplay(
                "", idx = 9, displayableSetting = DisplaySettingConfig(
                    mapOf(
                        9 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine)
                    )
                ), backgroundColor = Color.parseColor("#ffffff")
            )
        ),
        MutableLiveData(
            WordDisplay(
                word.text, displayableSetting = DisplaySettingConfig(
                    mapOf(
                        9 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                        8 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine)
                    )
                ), backgroundColor = Color.parseColor("#ffffff")
            )
        ),
        MutableLiveData(
            WordDisplay(
                word.roman, displayableSetting = DisplaySettingConfig(
                    mapOf(
                        8 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                        9 to TextStyleConfig(enSize, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine)
                    )
                ), backgroundColor = Color.parseColor("#ffffff")
            )
        )
    )
}

// 在 KP 中显示的样式
private fun createJaSimpleViewModels(
    word: JAKpWord,
    needDrawLine: Boolean = false,
    textColorRes: Int = R.attr.colorTextPrimary,
    hiraganaColorRes: Int = R.attr.colorTextSecondary,
    enColorRes: Int = R.attr.colorTextThird,
    size: Float = 20f,
    enSize: Float = 12f
): MutableList<MutableLiveData<WordDisplay>> {
    // canHover compares the two strings directly, while the JapaneseWord builders call
    // onlyHiragana() for the same decision.
    val canHover = word.hiragana == word.text
    // Rows 0 and 1 have idx 5 and an entry only for key 5, while row 2 is keyed 3 to 7. Under key
    // 5 this shows kana at enSize (invisible when canHover), then the text at size, then romaji at
    // enSize. Under the other keys only row 2 has a style entry.
    return mutableListOf(
        MutableLiveData(
            WordDisplay(
                word.hiragana, idx = 5, displayableSetting = DisplaySettingConfig(
                    mapOf(
                        5 to TextStyleConfig(enSize, hiraganaColorRes, TextStyle.NormalStyle(), if (canHover) ViewEffect.InvisibleEffect() else ViewEffect.VisibleEffect(), needDrawLine)
                    )
                ), backgroundColor = Color.parseColor("#ffffff")
            )
        ),
        MutableLiveData(
            WordDisplay(
                word.text, idx = 5, displayableSetting = DisplaySettingConfig(
                    mapOf(
                        5 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine)
                    )
                ), backgroundColor = Color.parseColor("#ffffff")
            )
        ),
        MutableLiveData(
            WordDisplay(
                word.displayRomaji, displayableSetting = DisplaySettingConfig(
                    mapOf(
                        7 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                        6 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                        4 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                        3 to TextStyleConfig(enSize, enColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                        5 to TextStyleConfig(enSize, enColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine)
                    )
                ), backgroundColor = Color.parseColor("#ffffff")
            )
        )
    )
}

/**
 * Simple KP Korean layout. Its rows and styles are identical to createKoWordViewModels, so
 * componentType does not change how a KOKpWord is shown.
 */
private fun createKoSimpleViewModels(
    word: KOKpWord,
    needDrawLine: Boolean = false,
    textColorRes: Int = R.attr.colorTextPrimary,
    hiraganaColorRes: Int = R.attr.colorTextSecondary,
    enColorRes: Int = R.attr.colorTextThird,
    size: Float = 20f,
    enSize: Float = 12f
): MutableList<MutableLiveData<WordDisplay>> {
    return mutableListOf(
        MutableLiveData(
            WordDisplay(
                "", idx = 9, displayableSetting = DisplaySettingConfig(
                    mapOf(
                        9 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine)
                    )
                ), backgroundColor = Color.parseColor("#ffffff")
            )
        ),
        MutableLiveData(
            WordDisplay(
                word.text, displayableSetting = DisplaySettingConfig(
                    mapOf(
                        9 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                        8 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine)
                    )
                ), backgroundColor = Color.parseColor("#ffffff")
            )
        ),
        MutableLiveData(
            WordDisplay(
                word.roman, displayableSetting = DisplaySettingConfig(
                    mapOf(
                        8 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                        9 to TextStyleConfig(enSize, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine)
                    )
                ), backgroundColor = Color.parseColor("#ffffff")
            )
        )
    )
}

// 日语词 componentType 为 1 时的排布
private fun createJaTextViewModels(
    word: JapaneseWord,
    longWordIndex: Int? = null,
    needDrawLine: Boolean = false,
    textColorRes: Int = R.attr.colorTextPrimary,
    hiraganaColorRes: Int = R.attr.colorTextSecondary,
    enColorRes: Int = R.attr.colorTextThird,
    size: Float = 20f,
    enSize: Float = 12f
): MutableList<MutableLiveData<WordDisplay>> {
    // componentType 1 for a JapaneseWord of type 0. Like the simple KP layout, rows 0 and 1 exist
    // only under key 5 with idx 5, but the kana row hides when onlyHiragana() is true, and row 2's
    // idx is longWordIndex.
    if (word.type == 0) {
        return mutableListOf(
            MutableLiveData(
                WordDisplay(
                    word.hiragana, idx = 5, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            5 to TextStyleConfig(enSize, hiraganaColorRes, TextStyle.NormalStyle(), if (word.onlyHiragana()) ViewEffect.InvisibleEffect() else ViewEffect.VisibleEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            ),
            MutableLiveData(
                WordDisplay(
                    word.text, idx = 5, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            5 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            ),
            MutableLiveData(
                WordDisplay(
                    word.displayRomaji, idx = longWordIndex, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            7 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            6 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            4 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            3 to TextStyleConfig(enSize, enColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                            5 to TextStyleConfig(enSize, enColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            )
        )
    }
    // Type 1 puts the text in all three rows. Under key 5 the first is invisible at enSize, the
    // second shows at size and the third is invisible at enSize, so the text appears once while
    // the row count stays at three. Row 2 is never visible: it is invisible under 3 and 5 and gone
    // under 4, 6 and 7.
    if (word.type == 1) {
        val text = word.text
        return mutableListOf(
            MutableLiveData(
                WordDisplay(
                    text, idx = 5, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            5 to TextStyleConfig(enSize, textColorRes, TextStyle.NormalStyle(), ViewEffect.InvisibleEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            ),
            MutableLiveData(
                WordDisplay(
                    text, idx = 5, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            5 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            ),
            MutableLiveData(
                WordDisplay(
                    text, idx = longWordIndex, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            7 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            6 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            4 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            3 to TextStyleConfig(enSize, enColorRes, TextStyle.NormalStyle(), ViewEffect.InvisibleEffect(), needDrawLine),
                            5 to TextStyleConfig(enSize, enColorRes, TextStyle.NormalStyle(), ViewEffect.InvisibleEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            )
        )
    }
    return mutableListOf()
}

// 日语词 componentType 为 2 时的排布
fun createDetailedWordViewModels(
    word: JapaneseWord,
    longWordIndex: Int? = null,
    needDrawLine: Boolean = false,
    textColorRes: Int = R.attr.colorTextPrimary,
    hiraganaColorRes: Int = R.attr.colorTextSecondary,
    enColorRes: Int = R.attr.colorTextThird,
    size: Float = 20f,
    enSize: Float = 12f
): MutableList<MutableLiveData<WordDisplay>> {
    // componentType 2 for a JapaneseWord of type 0. It differs from createSpacedWordViewModels
    // only in key 7 of row 0. Here the kana shows at enSize (invisible when onlyHiragana() is
    // true) instead of being gone, so key 7 shows the kana above the text, without romaji.
    if (word.type == 0) {
        // All three rows take longWordIndex as idx.
        return mutableListOf(
            MutableLiveData(
                WordDisplay(
                    word.hiragana, idx = longWordIndex, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            7 to TextStyleConfig(enSize, hiraganaColorRes, TextStyle.NormalStyle(), if (word.onlyHiragana()) ViewEffect.InvisibleEffect() else ViewEffect.VisibleEffect(), needDrawLine),
                            6 to TextStyleConfig(enSize, hiraganaColorRes, TextStyle.NormalStyle(), if (word.onlyHiragana()) ViewEffect.InvisibleEffect() else ViewEffect.VisibleEffect(), needDrawLine),
                            4 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                            3 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                            5 to TextStyleConfig(enSize, hiraganaColorRes, TextStyle.NormalStyle(), if (word.onlyHiragana()) ViewEffect.InvisibleEffect() else ViewEffect.VisibleEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            ),
            MutableLiveData(
                WordDisplay(
                    word.text, idx = longWordIndex, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            7 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                            6 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                            4 to TextStyleConfig(0f, textColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            3 to TextStyleConfig(0f, textColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            5 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            ),
            MutableLiveData(
                WordDisplay(
                    word.displayRomaji, idx = longWordIndex, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            7 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            6 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            4 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            3 to TextStyleConfig(enSize, enColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                            5 to TextStyleConfig(enSize, enColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            )
        )
    }
    // Type 1 fills every row with the text. Row 0 shows it at size under keys 3 and 4 and is
    // invisible at enSize under 5, 6 and 7. Row 1 shows it under 5, 6 and 7 and is gone under 3
    // and 4. Row 2 is invisible under 3 and 5. So each key shows the text exactly once.
    if (word.type == 1) {
        val text = word.text
        return mutableListOf(
            MutableLiveData(
                WordDisplay(
                    text, idx = longWordIndex, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            7 to TextStyleConfig(enSize, textColorRes, TextStyle.NormalStyle(), ViewEffect.InvisibleEffect(), needDrawLine),
                            6 to TextStyleConfig(enSize, textColorRes, TextStyle.NormalStyle(), ViewEffect.InvisibleEffect(), needDrawLine),
                            4 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                            3 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                            5 to TextStyleConfig(enSize, textColorRes, TextStyle.NormalStyle(), ViewEffect.InvisibleEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            ),
            MutableLiveData(
                WordDisplay(
                    text, idx = longWordIndex, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            7 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                            6 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                            4 to TextStyleConfig(0f, textColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            3 to TextStyleConfig(0f, textColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            5 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            ),
            MutableLiveData(
                WordDisplay(
                    text, idx = longWordIndex, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            7 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            6 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            4 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            3 to TextStyleConfig(enSize, enColorRes, TextStyle.NormalStyle(), ViewEffect.InvisibleEffect(), needDrawLine),
                            5 to TextStyleConfig(enSize, enColorRes, TextStyle.NormalStyle(), ViewEffect.InvisibleEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            )
        )
    }
    return mutableListOf()
}

// 日语词的默认排布
fun createSpacedWordViewModels(
    word: JapaneseWord,
    longWordIndex: Int? = null,
    needDrawLine: Boolean = false,
    textColorRes: Int = R.attr.colorTextPrimary,
    hiraganaColorRes: Int = R.attr.colorTextSecondary,
    enColorRes: Int = R.attr.colorTextThird,
    size: Float = 20f,
    enSize: Float = 12f
): MutableList<MutableLiveData<WordDisplay>> {
    // Default JapaneseWord arrangement. Type 0 follows the same key table as
    // createJaWordViewModels, with onlyHiragana() in place of the string comparison. Example:
    // under key 4, row 0 shows the kana at size and rows 1 and 2 are gone, so only the kana
    // appears, at the main text size.
    if (word.type == 0) {
        return mutableListOf(
            MutableLiveData(
                WordDisplay(
                    word.hiragana, idx = longWordIndex, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            7 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            6 to TextStyleConfig(enSize, hiraganaColorRes, TextStyle.NormalStyle(), if (word.onlyHiragana()) ViewEffect.InvisibleEffect() else ViewEffect.VisibleEffect(), needDrawLine),
                            4 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                            3 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                            5 to TextStyleConfig(enSize, hiraganaColorRes, TextStyle.NormalStyle(), if (word.onlyHiragana()) ViewEffect.InvisibleEffect() else ViewEffect.VisibleEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            ),
            MutableLiveData(
                WordDisplay(
                    word.text, idx = longWordIndex, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            7 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                            6 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                            4 to TextStyleConfig(0f, textColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            3 to TextStyleConfig(0f, textColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            5 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            ),
            MutableLiveData(
                WordDisplay(
                    word.displayRomaji, idx = longWordIndex, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            7 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            6 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            4 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            3 to TextStyleConfig(enSize, enColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                            5 to TextStyleConfig(enSize, enColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            )
        )
    }
    // Type 1 differs from the componentType 2 builder only in key 7 of row 0, which is gone here
    // rather than invisible. The text is still shown once under every key: from row 0 under 3 and
    // 4, and from row 1 under 5, 6 and 7.
    if (word.type == 1) {
        val text = word.text
        return mutableListOf(
            MutableLiveData(
                WordDisplay(
                    text, idx = longWordIndex, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            7 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            6 to TextStyleConfig(enSize, textColorRes, TextStyle.NormalStyle(), ViewEffect.InvisibleEffect(), needDrawLine),
                            4 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                            3 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                            5 to TextStyleConfig(enSize, textColorRes, TextStyle.NormalStyle(), ViewEffect.InvisibleEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            ),
            MutableLiveData(
                WordDisplay(
                    text, idx = longWordIndex, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            7 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                            6 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                            4 to TextStyleConfig(0f, textColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            3 to TextStyleConfig(0f, textColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            5 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            ),
            MutableLiveData(
                WordDisplay(
                    text, idx = longWordIndex, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            7 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            6 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            4 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            3 to TextStyleConfig(enSize, enColorRes, TextStyle.NormalStyle(), ViewEffect.InvisibleEffect(), needDrawLine),
                            5 to TextStyleConfig(enSize, enColorRes, TextStyle.NormalStyle(), ViewEffect.InvisibleEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            )
        )
    }
    return mutableListOf()
}

// 韩语词 componentType 为 2 时的排布
fun buildWordViewModels(
    word: Word,
    longWordIndex: Int? = null,
    needDrawLine: Boolean = false,
    textColorRes: Int = R.attr.colorTextPrimary,
    hiraganaColorRes: Int = R.attr.colorTextSecondary,
    enColorRes: Int = R.attr.colorTextThird,
    size: Float = 20f,
    enSize: Float = 12f
): MutableList<MutableLiveData<WordDisplay>> {
    // componentType 2 for a Word. The type 0 branch builds the same rows as the default
    // createWordViewModels: an empty row 0 that is gone under 9, the text visible under 8 and 9,
    // and roman shown only under 9.
    if (word.type == 0) {
        return mutableListOf(
            MutableLiveData(
                WordDisplay(
                    "", idx = 9, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            9 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            ),
            MutableLiveData(
                WordDisplay(
                    word.text, idx = longWordIndex, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            8 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                            9 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            ),
            MutableLiveData(
                WordDisplay(
                    word.roman, idx = longWordIndex, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            8 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            9 to TextStyleConfig(enSize, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            )
        )
    }
    // Type 1 matches the default builder's type 1 except for two points. Row 0 uses textColorRes,
    // and row 2 holds the text itself rather than an empty string. Row 2 is still invisible under
    // 9, gone under 8 and has no idx.
    if (word.type == 1) {
        val text = word.text
        return mutableListOf(
            MutableLiveData(
                WordDisplay(
                    "", idx = 9, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            9 to TextStyleConfig(0f, textColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            ),
            MutableLiveData(
                WordDisplay(
                    text, idx = longWordIndex, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            9 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                            8 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            ),
            MutableLiveData(
                WordDisplay(
                    text, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            9 to TextStyleConfig(enSize, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.InvisibleEffect(), needDrawLine),
                            8 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            )
        )
    }
    return mutableListOf()
}

// 韩语词 componentType 为 1 时的排布
fun createSimpleWordViewModels(
    word: Word,
    longWordIndex: Int? = null,
    needDrawLine: Boolean = false,
    textColorRes: Int = R.attr.colorTextPrimary,
    hiraganaColorRes: Int = R.attr.colorTextSecondary,
    enColorRes: Int = R.attr.colorTextThird,
    size: Float = 20f,
    enSize: Float = 12f
): MutableList<MutableLiveData<WordDisplay>> {
    // componentType 1 for a Word. Of the two branches, only type 1 sets an idx, and only on row 0.
    // For type 0, row 0 is keyed by both 8 and 9 and is gone at enSize under each, so key 8 shows
    // just the text and key 9 adds roman at enSize.
    if (word.type == 0) {
        return mutableListOf(
            MutableLiveData(
                WordDisplay(
                    "", displayableSetting = DisplaySettingConfig(
                        mapOf(
                            9 to TextStyleConfig(enSize, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            8 to TextStyleConfig(enSize, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            ),
            MutableLiveData(
                WordDisplay(
                    word.text, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            8 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                            9 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            ),
            MutableLiveData(
                WordDisplay(
                    word.roman, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            9 to TextStyleConfig(enSize, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                            8 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            )
        )
    }
    // Type 1 sets idx 9 on row 0, which is keyed by 9 alone. Row 2 is gone under both keys, so
    // unlike the default builder no invisible row is kept below the text.
    if (word.type == 1) {
        val text = word.text
        return mutableListOf(
            MutableLiveData(
                WordDisplay(
                    text, idx = 9, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            9 to TextStyleConfig(0f, textColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            ),
            MutableLiveData(
                WordDisplay(
                    text, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            8 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine),
                            9 to TextStyleConfig(size, textColorRes, TextStyle.NormalStyle(), ViewEffect.VisibleEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            ),
            MutableLiveData(
                WordDisplay(
                    text, displayableSetting = DisplaySettingConfig(
                        mapOf(
                            9 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine),
                            8 to TextStyleConfig(0f, hiraganaColorRes, TextStyle.NormalStyle(), ViewEffect.GoneEffect(), needDrawLine)
                        )
                    ), backgroundColor = Color.parseColor("#ffffff")
                )
            )
        )
    }
    return mutableListOf()
}

// Other names the callers use for the builders above
fun createTextLayout(text: String): WordLayout2 = createTextItem(text)

/**
 * Of the three text wrappers, only this one forwards a size; the other two use createTextItem's
 * default of 24.
 */
fun convertTextToWordLayout(text: String, size: Float = 24f): WordLayout2 = createTextItem(text, size)

/**
 * For the same text, gives the same result as createTextLayout.
 */
fun createTextConfig(text: String): WordLayout2 = createTextItem(text)

/**
 * Uses createWordItem's defaults: size 20, enSize 12 and, for a Word, ignoreSpace true.
 */
fun createWordLayout(word: WordItem): WordLayout2 = createWordItem(word)

/**
 * Only the first five arguments are forwarded, so componentType is 0, ignoreSpace is false and
 * addLineForTest is false. Example: a Word with spaced true gets the 2,0,1,0 margin here, but
 * 1,0,1,0 through createWordLayout.
 */
fun createWordModel(
    word: WordItem,
    needDrawLine: Boolean = false,
    textColorRes: Int = R.attr.colorTextPrimary,
    hiraganaColorRes: Int = R.attr.colorTextSecondary,
    enColorRes: Int = R.attr.colorTextThird
): WordViewModel = createWordComponent(word, needDrawLine, textColorRes, hiraganaColorRes, enColorRes)
}
