/*
 * Holds the Hangul jamo tables a Korean course uses to build Letter lists, memo hints and syllable
 * breakdowns. The letter builders pair jamo groups with mnemonic and homophone maps fetched per
 * course id through CourseManager and with the pronunciation maps below; getFilteredLetters chains
 * those builders for either vowels or consonants. parseSyllable splits one precomposed syllable by
 * Unicode arithmetic and classifies it by vowel kind and final kind. The hint builders turn jamo
 * into image paths and formatted string resources through a Context, reading parallel lists at a
 * shared index, so those lists must keep the same length and order. The only mutable state is the
 * firstTimeIn40ToneChart flag.
 */
package app.korean.hangul

import android.content.Context
import app.datasync.AppPrefs
import app.kana.model.Letter
import app.ui.util.takeRandom
import app.util.CourseManager
import com.dorsara.cn.R

/**
 * A singleton, so every table is built once and shared by all callers.
 */
object HangulData {
    /**
     * plainVowels, roundVowels and compoundVowels together cover all 21 medial vowels with no
     * overlap, so parseSyllable never leaves a real syllable at type 0.
     */
    private val plainVowels = listOf(
        "ㅏ","ㅐ","ㅣ","ㅑ","ㅔ","ㅖ","ㅕ","ㅒ","ㅓ"
    )

    private val roundVowels = listOf(
        "ㅗ","ㅡ","ㅠ","ㅛ","ㅜ"
    )

    private val compoundVowels = listOf(
        "ㅢ","ㅘ","ㅙ","ㅚ","ㅝ","ㅞ","ㅟ"
    )

    /**
     * Splits each two-part vowel into the basic vowels that parseSyllable stores in basicVowel;
     * every entry of compoundVowels has a key here.
     */
    private val compoundVowelParts = mapOf(
        "ㅘ" to listOf("ㅗ", "ㅏ"),
        "ㅙ" to listOf("ㅗ", "ㅐ"),
        "ㅚ" to listOf("ㅗ", "ㅣ"),
        "ㅝ" to listOf("ㅜ", "ㅓ"),
        "ㅞ" to listOf("ㅜ", "ㅔ"),
        "ㅟ" to listOf("ㅜ", "ㅣ"),
        "ㅢ" to listOf("ㅡ", "ㅣ"),
    )

    /**
     * The 11 cluster finals. A final found here adds 6 to the syllable type and is split into its
     * two consonants, while any other final adds 3; ㄲ and ㅆ are not keys, so they count as single
     * finals.
     */
    private val clusterFinalParts = mapOf(
        "ㄳ" to listOf("ㄱ", "ㅅ"),
        "ㄵ" to listOf("ㄴ", "ㅈ"),
        "ㄶ" to listOf("ㄴ", "ㅎ"),
        "ㄺ" to listOf("ㄹ", "ㄱ"),
        "ㄻ" to listOf("ㄹ", "ㅁ"),
        "ㄼ" to listOf("ㄹ", "ㅂ"),
        "ㄽ" to listOf("ㄹ", "ㅅ"),
        "ㄾ" to listOf("ㄹ", "ㅌ"),
        "ㄿ" to listOf("ㄹ", "ㅍ"),
        "ㅀ" to listOf("ㄹ", "ㅎ"),
        "ㅄ" to listOf("ㅂ", "ㅅ"),
    )

    /**
     * Ordered as the 19 initials of the Unicode syllable formula; parseSyllable takes the jamo at
     * initialIndex, so reordering this list breaks decomposition.
     */
    private val initialConsonantRoman = listOf(
        "ㄱ" to "g",
        "ㄲ" to "kk",
        "ㄴ" to "n",
        "ㄷ" to "d",
        "ㄸ" to "tt",
        "ㄹ" to "l",
        "ㅁ" to "m",
        "ㅂ" to "b",
        "ㅃ" to "pp",
        "ㅅ" to "s",
        "ㅆ" to "ss",
        "ㅇ" to "",
        "ㅈ" to "j",
        "ㅉ" to "jj",
        "ㅊ" to "ch",
        "ㅋ" to "k",
        "ㅌ" to "t",
        "ㅍ" to "p",
        "ㅎ" to "h",
    )

    /**
     * The 21 medials in Unicode order, read at vowelIndex.
     */
    private val vowelRoman = listOf(
        "ㅏ" to "a",
        "ㅐ" to "ae",
        "ㅑ" to "ya",
        "ㅒ" to "yae",
        "ㅓ" to "eo",
        "ㅔ" to "e",
        "ㅕ" to "yeo",
        "ㅖ" to "ye",
        "ㅗ" to "o",
        "ㅘ" to "wa",
        "ㅙ" to "wae",
        "ㅚ" to "oe",
        "ㅛ" to "yo",
        "ㅜ" to "u",
        "ㅝ" to "wo",
        "ㅞ" to "we",
        "ㅟ" to "wi",
        "ㅠ" to "yu",
        "ㅡ" to "eu",
        "ㅢ" to "ui",
        "ㅣ" to "i",
    )

    /**
     * The 27 finals in Unicode order; Unicode final index 0 means no final, which is why
     * parseSyllable subtracts 1 before indexing here.
     */
    private val finalConsonantRoman = listOf(
        "ㄱ" to "k",
        "ㄲ" to "k",
        "ㄳ" to "k",
        "ㄴ" to "n",
        "ㄵ" to "n",
        "ㄶ" to "n",
        "ㄷ" to "t",
        "ㄹ" to "l",
        "ㄺ" to "k",
        "ㄻ" to "m",
        "ㄼ" to "l",
        "ㄽ" to "l",
        "ㄾ" to "l",
        "ㄿ" to "p",
        "ㅀ" to "l",
        "ㅁ" to "m",
        "ㅂ" to "p",
        "ㅄ" to "p",
        "ㅅ" to "t",
        "ㅆ" to "t",
        "ㅇ" to "ng",
        "ㅈ" to "t",
        "ㅊ" to "t",
        "ㅋ" to "k",
        "ㅌ" to "t",
        "ㅍ" to "p",
        "ㅎ" to "t",
    )


    /**
     * vowelOnly selects the y and w vowels plus the eight single vowels; otherwise it selects the
     * four consonant groups. The filter drops any entry with blank text and the consonant ㅇ, which
     * only group 1 contains.
     */
    fun getFilteredLetters(cid:String, vowelOnly:Boolean):List<Letter>{
        val all = if (vowelOnly){
            getVowelLetters(cid) + getSingleVowelLetters(cid)
        }else{
            getGroupLetters(cid, 1) +
            getGroupLetters(cid, 2) +
            getGroupLetters(cid, 3) +
            getGroupLetters(cid, 4)
        }
        return all.filter { it.text.isNotBlank() && it.text!="ㅇ" }
    }

    /**
     * Returns the six y vowels, then two Letter() objects with no fields set here, then the seven
     * w vowels, so the w group starts at index 8. Mnemonic and homophone come from course maps
     * keyed by the jamo; a missing key leaves those fields null, and roman falls back to an empty
     * string.
     */
    fun getVowelLetters(cid:String):List<Letter>{
        val mnemoMap = CourseManager.getCourseConfig(cid).linguisticsRepository.getMnemonicsMap(cid)
        val vsoundMap = CourseManager.getCourseConfig(cid).linguisticsRepository.getHomoPhone(cid)
        val result  = yVowels.map {
            val m = mnemoMap[it]
            val sound = vsoundMap[it]
            Letter().apply {
                text = it
                roman = getVowelPron(it) ?: ""
                mnemonicFormula = m?.formula
                mnemonicImage = m?.image
                homophone = sound?.content
            }
        }.toMutableList()
        result.add(Letter())
        result.add(Letter())
        result.addAll(wVowels.map {
            val m = mnemoMap[it]
            val sound = vsoundMap[it]
            Letter().apply {
                text = it
                roman = getVowelPron(it) ?: ""
                mnemonicFormula = m?.formula
                mnemonicImage = m?.image
                homophone = sound?.content
            }
        })
        return result
    }

    /**
     * Same mapping as getVowelLetters, applied to the eight single vowels without padding.
     */
    fun getSingleVowelLetters(cid:String):List<Letter>{
        val mnemoMap = CourseManager.getCourseConfig(cid).linguisticsRepository.getMnemonicsMap(cid)
        val vsoundMap = CourseManager.getCourseConfig(cid).linguisticsRepository.getHomoPhone(cid)
        return singleVowels.map {
            val m = mnemoMap[it]
            val sound = vsoundMap[it]
            Letter().apply {
                text = it
                roman = getVowelPron(it) ?: ""
                mnemonicFormula = m?.formula
                mnemonicImage = m?.image
                homophone = sound?.content
            }
        }
    }

    /**
     * Groups 1 to 4 pick consonantsG1 to consonantsG4, and any other number gives an empty list.
     * roman comes from consonant2PronMap, so ㅇ gets an empty string.
     */
    fun getGroupLetters(cid:String, group:Int):List<Letter>{
        val texts = when(group){
            1-> consonantsG1
            2-> consonantsG2
            3-> consonantsG3
            4-> consonantsG4
            else-> emptyList()
        }
        val mnemoMap = CourseManager.getCourseConfig(cid).linguisticsRepository.getMnemonicsMap(cid)
        val vsoundMap = CourseManager.getCourseConfig(cid).linguisticsRepository.getHomoPhone(cid)
        return texts.map {
            val m = mnemoMap[it]
            val sound = vsoundMap[it]
            Letter().apply {
                text = it
                roman = getConsonantPron(it) ?: ""
                mnemonicFormula = m?.formula
                mnemonicImage = m?.image
                homophone = sound?.content
            }
        }
    }

    /**
     * Order matters: getMemoHint reads yVowelMemo, wVowelFirstMemo, wVowelSecondMemo and tenseMemo
     * at the index of the jamo in yVowels, wVowels and consonantsG4.
     */
    val singleVowels = listOf("ㅣ","ㅡ","ㅏ","ㅓ","ㅗ","ㅜ","ㅐ","ㅔ")
    val yVowels = listOf("ㅑ","ㅕ","ㅛ","ㅠ","ㅒ","ㅖ")

    // y 组的 第一原理助记
    private val yVowelMemo = listOf("ㅏ","ㅓ","ㅗ","ㅜ","ㅐ","ㅔ")

    val wVowels = listOf("ㅘ","ㅙ","ㅝ","ㅟ","ㅞ","ㅚ","ㅢ")
    val consonantsG1 = listOf("ㄴ","ㅁ","ㄹ","ㅇ")
    val consonantsG2 = listOf("ㄱ","ㄷ","ㅂ","ㅅ","ㅈ")
    val consonantsG3 = listOf("ㅋ","ㅌ","ㅍ","ㅊ","ㅎ")
    val consonantsG4 = listOf("ㄲ","ㄸ","ㅃ","ㅆ","ㅉ")
    /**
     * Removed from the random pool in pickRandomConsonants; list subtraction drops every ㅇ.
     */
    val exculde = listOf("ㅇ")

    /**
     * 随机抽取字母
     */
    fun pickRandomConsonants(count:Int):List<String>{
        // Tops count up to 12, or up to 18 once count passes 12: count 5 needs 7, count 12 needs
        // 0, count 13 needs 5, and 18 or more needs none.
        val needed = if (count<=12)  12-count else 18-count
        if (needed<=0){
            return emptyList()
        }
        // The pool holds the eight single vowels and consonant groups 1 to 3 minus ㅇ, 21 jamo in
        // all; the tense group is never drawn.
        return takeRandom(  (singleVowels + consonantsG1 + consonantsG2 + consonantsG3)-exculde, needed )
    }

    /**
     * Paired by index with wVowels: ㅘ at index 0 gives ㅗ and ㅏ, and ㅢ at index 6 gives ㅡ and ㅣ,
     * matching compoundVowelParts.
     */
    private val wVowelFirstMemo = listOf("ㅗ","ㅗ","ㅜ","ㅜ","ㅜ","ㅗ","ㅡ")
    private val wVowelSecondMemo = listOf("ㅏ","ㅐ","ㅓ","ㅣ","ㅔ","ㅣ","ㅣ")

    // 紧音组的 第一原理助记
    private val tenseMemo = listOf("ㄱ","ㄷ","ㅂ","ㅅ","ㅈ",)


    /**
     * 获取 提示
     */
    fun getMemoHint(context: Context, text:String):Pair<String,String>{
        // The image path is built before the group check but is returned only when a memo is
        // found; any other jamo gives a pair of empty strings. Example: ㅑ is index 0 of yVowels,
        // so the y format gets ㅑ and ㅏ, and ㄲ gets ㄲ and ㄱ from tenseMemo. Each memo list has the
        // length of its group, so the getOrNull fallback is not reached for group members.
        val img = "ko/letter/${text}.png"
        var memo = ""

        // 加 i 的y组
        if (yVowels.contains(text)){
            memo = String.format(context.getString(R.string.ko_yvowel_memo),text, yVowelMemo.getOrNull(yVowels.indexOf(text)) ?: "")
        }
        // w组
        else if(wVowels.contains(text)){
            memo = String.format(context.getString(R.string.ko_wvowel_memo),text,  (wVowelFirstMemo.getOrNull(wVowels.indexOf(text)) ?: ""), (wVowelSecondMemo.getOrNull(wVowels.indexOf(text))?: ""))
        }
        // 紧音组
        else if(consonantsG4.contains(text)){
            memo = String.format(context.getString(R.string.ko_tense_memo),text,  (tenseMemo.getOrNull(consonantsG4.indexOf(text))?: ""))
        }else {
            return "" to ""
        }
        return img to memo
    }


    /**
     * type ranges from 1 to 9 as listed in parseSyllable; consonant, vowel and finalConsonant hold
     * jamo, not romanisation.
     */
    class SyllableParts(
        val type:Int,
        val vowel:String,
        val consonant:String,
        val finalConsonant:String?,
        val basicVowel: List<String>,
        val basicFinalConsonants: List<String>,
    )
    /**
     * Only the first char is read, so txt must be non-empty; anything outside the precomposed
     * range 가 to 힣 returns null.
     */
    fun parseSyllable(txt: String):SyllableParts? {
        val basicFinalConsonants = mutableListOf<String>()
        val basicVowel = mutableListOf<String>()
        val chr = txt.toCharArray()[0]
        /**
         * Collects the jamo, which is the first element of each table pair.
         */
        val roman = mutableListOf<String>()
        var type= 0
        if (chr in '가'..'힣') {
            // Unicode composes a syllable as 0xAC00 + (initial × 21 + vowel) × 28 + final, so the
            // offset is divided by 588 and then by 28. Example: 닭 is U+B2ED, offset 1773; 1773 /
            // 588 = 3 (ㄷ), remainder 9, 9 / 28 = 0 (ㅏ), and 9 % 28 − 1 = 8 (ㄺ).
            val code = chr.code - 0xAC00
            val initialIndex = code / 21 / 28
            val vowelIndex = (code - initialIndex * 21 * 28) / 28
            val finalIndex = (code - initialIndex * 21 * 28) % 28 - 1

            roman.add(initialConsonantRoman[initialIndex].first)
            roman.add(vowelRoman[vowelIndex].first)
            if (finalIndex>=0) roman.add(finalConsonantRoman[finalIndex].first)

            val consonant = roman.first()
            val vowel = roman[1]
            val finalConsonant = roman.getOrNull(2)

            // 确认类型
            if (plainVowels.contains(vowel)) type=1
            else if(roundVowels.contains(vowel)) type=2
            else if(compoundVowels.contains(vowel)) type=3

            // type 0 = 非法类型
            // type 1 = 普通元音 无终声
            // type 2 = 圆唇元音 无终声
            // type 3 = 复合元音 无终声

            // type 4 = 普通元音 单体终声
            // type 5 = 圆唇元音 单体终声
            // type 6 = 复合元音 单体终声

            // type 7 = 普通元音 连终声
            // type 8 = 圆唇元音 连终声
            // type 9 = 复合元音 连终声
            if (type == 1 || type == 2) {
                // 普通元音 | 圆唇元音：basicVowel 只放自己
                basicVowel.add(vowel)
            } else if (type == 3) {
                // 复合元音：查表拆分
                compoundVowelParts[vowel]?.let { parts ->
                    basicVowel.addAll(parts)
                }
            }

            // ---------- 2) 终声处理 ----------
            // 如果有 finalConsonant
            if (finalConsonant!=null) {
                // 连终声：查 clusterFinalParts
                if (clusterFinalParts.containsKey(finalConsonant)) {
                    // Continuing the example, 닭 has ㅏ (type 1) and the cluster ㄺ, so its type
                    // becomes 7 and basicFinalConsonants is ㄹ, ㄱ; 각, with the single final ㄱ, ends
                    // at type 4.
                    basicFinalConsonants.addAll(
                        clusterFinalParts.getValue(finalConsonant)
                    )
                    // 连终声：type += 6
                    type += 6
                } else {
                    // 单体终声：直接记
                    basicFinalConsonants.add(finalConsonant)
                    // 单体终声：type += 3
                    type += 3
                }
            }

            // basicFinalConsonants stays empty when the syllable has no final.
            return SyllableParts(type, vowel, consonant, finalConsonant, basicVowel, basicFinalConsonants)
        }
        return null
    }

    // 40音表2：同一个字母可能出现在多列中
    fun get40ToneChart2():List<Pair<List<String>,Letter>>{
        // Seven columns grouped by final sound, each paired with a representative letter and that
        // sound; ㄼ sits in both the l column and the p column.
        val c1 = listOf("ㄱ","ㄲ","ㅋ","ㄳ","ㄺ")
        val c2 = listOf("ㄴ","ㄵ","ㄶ")
        val c3 = listOf("ㄷ","ㅅ","ㅈ","ㅊ","ㅌ","ㅆ","ㅎ")
        val c4 = listOf("ㄹ","ㄼ","ㄽ","ㄾ","ㅀ")
        val c5 = listOf("ㅁ","ㄻ")
        val c6 = listOf("ㅂ","ㅍ","ㄼ","ㄿ","ㅄ")
        val c7 = listOf("ㅇ")
        return listOf(
            c1 to Letter().apply { text = "ㄱ"; roman = "k" },
            c2 to Letter().apply { text = "ㄴ"; roman = "n" },
            c3 to Letter().apply { text = "ㄷ"; roman = "t" },
            c4 to Letter().apply { text = "ㄹ"; roman = "l" },
            c5 to Letter().apply { text = "ㅁ";roman = "m" },
            c6 to Letter().apply { text = "ㅂ";roman = "p" },
            c7 to Letter().apply { text = "ㅇ";roman = "ng" },
        )
    }

    /**
     * into, final, pron and textpool are parallel lists of seven, read at one index. For example,
     * ㄷ at index 2 gives image 앋, pron a t with the t highlighted, and a pool of the other jamo in
     * the t column of get40ToneChart2.
     */
    val into = listOf("ㄱ","ㄴ","ㄷ","ㄹ","ㅁ","ㅂ","ㅇ")
    val `final` = listOf("악","안","앋","알","암","압","앙")
    val pron = listOf("a<hl>k</hl>","a<hl>n</hl>","a<hl>t</hl>","a<hl>l</hl>","a<hl>m</hl>","a<hl>p</hl>","a<hl>ng</hl>")
    val textpool = listOf("ㄲ ㅋ ㄳ ㄺ","ㄵ ㄶ","ㅅ ㅆ ㅈ ㅊ ㅌ ㅎ","ㄼ ㄽ ㄾ ㅀ","ㄻ","ㅍ ㄼ ㄿ ㅄ","")
    fun getFinalRuleHint(context: Context, text:String): LetterHint?{
        val idx = into.indexOf(text)
        // Only the seven representative jamo return a hint; any other text returns null. textpool
        // entries are space-separated, so the single jamo ㄻ has length 1 and takes
        // ko_final_rule2_2, several jamo take ko_final_rule2, and the empty pool of ㅇ gives an
        // empty sub2.
        if (idx>=0){
            return LetterHint(
                image = "ko/letter/${`final`[idx]}.png",
                pron = pron[idx],
                sub1 = String.format(context.getString(R.string.ko_final_rule1), `final`[idx], text ),
                sub2 = if(textpool[idx].isEmpty()) ""
                else{
                    if (textpool[idx].length>1) String.format(context.getString(R.string.ko_final_rule2), textpool[idx], text )
                    else String.format(context.getString(R.string.ko_final_rule2_2), textpool[idx], text )
                }
            )
        }
        return null
    }

    class LetterHint(
        val image:String,
        val pron:String,
        val sub1:String,
        val sub2:String,
    )

    /**
     * Covers the same 21 vowels as vowelRoman; isVowel is true only for these compatibility jamo.
     */
    val vowelTxt2PronMap = mapOf(
        "ㅣ" to "i",
        "ㅡ" to "eu",
        "ㅏ" to "a",
        "ㅓ" to "eo",
        "ㅗ" to "o",
        "ㅜ" to "u",
        "ㅐ" to "ae",
        "ㅔ" to "e",
        "ㅑ" to "ya",
        "ㅕ" to "yeo",
        "ㅛ" to "yo",
        "ㅠ" to "yu",
        "ㅒ" to "yae",
        "ㅖ" to "ye",
        "ㅘ" to "wa",
        "ㅙ" to "wae",
        "ㅝ" to "wo",
        "ㅟ" to "wi",
        "ㅞ" to "we",
        "ㅚ" to "oe",
        "ㅢ" to "ui",
    )
    fun getVowelPron(txt:String):String?{
        return vowelTxt2PronMap[txt]
    }
    fun isVowel(txt:String):Boolean{
        return vowelTxt2PronMap[txt] != null
    }

    /**
     * ㅇ maps to an empty string rather than null, so isConsonant returns true for ㅇ while its
     * pronunciation is blank.
     */
    val consonant2PronMap = mapOf(
        "ㄴ" to "n",
        "ㅁ" to "m",
        "ㄹ" to "l",
        "ㅇ" to "",
        "ㄱ" to "g",
        "ㄷ" to "d",
        "ㅂ" to "b",
        "ㅅ" to "s",
        "ㅈ" to "j",
        "ㅊ" to "ch",
        "ㅋ" to "k",
        "ㅌ" to "t",
        "ㅍ" to "p",
        "ㅎ" to "h",
        "ㄲ" to "kk",
        "ㄸ" to "tt",
        "ㅃ" to "pp",
        "ㅆ" to "ss",
        "ㅉ" to "jj",
    )
    fun getConsonantPron(txt:String):String?{
        return consonant2PronMap[txt]
    }
    fun isConsonant(txt:String):Boolean{
        return consonant2PronMap[txt] != null
    }

    /**
     * 27 finals, 16 single and the 11 clusters, each mapped to the sound it takes at the end of a
     * syllable; ㄸ, ㅃ and ㅉ are absent, so isFinalConsonant is false for them.
     */
    private val finalConsonantPronMap = mapOf(
        // 1. 单体终声
        "ㄱ" to "k",   // giyeok
        "ㄲ" to "k",   // double giyeok
        "ㅋ" to "k",   // khieuk

        "ㄴ" to "n",   // nieun

        "ㄷ" to "t",
        "ㅅ" to "t",
        "ㅆ" to "t",
        "ㅈ" to "t",
        "ㅊ" to "t",
        "ㅌ" to "t",
        "ㅎ" to "t",

        "ㄹ" to "l",

        "ㅁ" to "m",
        "ㅂ" to "p",
        "ㅍ" to "p",

        "ㅇ" to "ng",  // ieung → ng

        // 2. 连终声
        "ㄳ" to "k",   // ㄱ + ㅅ → k
        "ㄵ" to "n",   // ㄴ + ㅈ → n
        "ㄶ" to "n",   // ㄴ + ㅎ → n

        "ㄼ" to "l",   // ㄹ + ㅂ → l
        "ㄽ" to "l",   // ㄹ + ㅅ → l
        "ㄾ" to "l",   // ㄹ + ㅌ → l
        "ㅀ" to "l",   // ㄹ + ㅎ → l

        "ㅄ" to "p",   // ㅂ + ㅅ → p
        "ㄻ" to "m",   // ㄹ + ㅁ → m
        "ㄿ" to "p",   // ㄹ + ㅍ → p
        "ㄺ" to "k",   // ㄹ + ㄱ → k
    )

    fun isFinalConsonant(txt:String):Boolean{
        return finalConsonantPronMap[txt] !=null
    }

    fun getFinalConsonantPron(txt:String):String?{
        return finalConsonantPronMap[txt]
    }

    fun isHangul(txt:String):Boolean{
        // Reads only the first char, so txt must be non-empty. The ranges are the syllable block,
        // compatibility jamo, conjoining jamo and the two jamo extensions.
        val c = txt.toCharArray()[0]
        return c in '\uAC00'..'\uD7AF' ||         // 完整音节
                c in '\u3130'..'\u318F' ||
                c in '\u1100'..'\u11FF' ||  // 初声/中声/终声
                c in '\uA960'..'\uA97F' ||  // 扩展A
                c in '\uD7B0'..'\uD7FF'    // 扩展B
    }

    /**
     * Held in memory on the object for the process lifetime; callers may clear it, and nothing
     * here writes it back to preferences.
     */
    var firstTimeIn40ToneChart = true


    fun shouldShowLongPressHint():Boolean{
        // Returns true only when both this flag and the stored preference are true.
        if(firstTimeIn40ToneChart && AppPrefs.instance.showPrivaDorLongPressHint)return true
        return false
    }
}
