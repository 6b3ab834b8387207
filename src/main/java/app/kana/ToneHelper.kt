package app.kana

import android.content.Context
import app.datasync.AppPrefs
import app.errorreport.LanguagePunctuation
import app.lesson.cache.LanguagePairCache
import app.ui.util.log
import app.util.CourseManager
import app.util.LocaleUtil
import com.dorsara.cn.R

object ToneHelper {

    /**
     * This flag is object state in memory only, so it is true again after each process start.
     */
    var firstTimeInFiftyToneChart = true

    var showLongClickTips = true

    fun isSupportedLanguage():Boolean{
        // This is an exact match on the code, so a tag with a region suffix is not in the list.
        return LocaleUtil.sAppCurrentLanguage in listOf("zh", "vi","en", "ko")
    }




    /**
     * The romaji of HiraganaTables.hiraganaTable (and so of KatakanaTables.katakanaTable), in the
     * same order; the sound files of the kana are named by it.
     */
    val basicPron: List<String> = listOf(
        "a", "i", "u", "e", "o", "ka", "ki", "ku", "ke", "ko", "sa", "shi", "su", "se", "so", "ta", "chi", "tsu",
        "te", "to", "na", "ni", "nu", "ne", "no", "ha", "hi", "fu", "he", "ho", "ma", "mi", "mu", "me", "mo", "ya",
        "yu", "yo", "ra", "ri", "ru", "re", "ro", "wa", "wo", "n"
    )

    /** The romaji of the dakuon and handakuon tables, in their order. */
    val dullResonancePron: List<String> = listOf(
        "ga", "gi", "gu", "ge", "go", "za", "ji", "zu", "ze", "zo", "da", "ji", "zu", "de", "do", "ba", "bi", "bu",
        "be", "bo", "pa", "pi", "pu", "pe", "po"
    )

    /** The romaji of the youon tables, in their order. */
    val youonsPron: List<String> = listOf(
        "kya", "kyu", "kyo", "sha", "shu", "sho", "cha", "chu", "cho", "nya", "nyu", "nyo", "hya", "hyu", "hyo",
        "mya", "myu", "myo", "rya", "ryu", "ryo", "gya", "gyu", "gyo", "ja", "ju", "jo", "bya", "byu", "byo",
        "pya", "pyu", "pyo"
    )

    /** The romaji of every hiragana and katakana of the three tables, keyed by the kana text. */
    val text2Pron: Map<String, String> by lazy {
        val texts = HiraganaTables.hiraganaTable + HiraganaTables.dullResonance + HiraganaTables.youons
        val kataTexts = KatakanaTables.katakanaTable + KatakanaTables.dullResonance + KatakanaTables.youons
        val prons = basicPron + dullResonancePron + youonsPron
        texts.zip(prons).toMap() + kataTexts.zip(prons).toMap()
    }

    /**
     * Tabla de kana sonoros (dakuten / handakuten) a su kana básico
     */
    val dullResonance2Basic = mapOf(
        "が" to "か", "ぎ" to "き", "ぐ" to "く", "げ" to "け", "ご" to "こ",
        "ざ" to "さ", "じ" to "し", "ず" to "す", "ぜ" to "せ", "ぞ" to "そ",
        "だ" to "た", "ぢ" to "ち", "づ" to "つ", "で" to "て", "ど" to "と",
        "ば" to "は", "び" to "ひ", "ぶ" to "ふ", "べ" to "へ", "ぼ" to "ほ",
        "ぱ" to "は", "ぴ" to "ひ", "ぷ" to "ふ", "ぺ" to "へ", "ぽ" to "ほ",
        "ガ" to "カ", "ギ" to "キ", "グ" to "ク", "ゲ" to "ケ", "ゴ" to "コ",
        "ザ" to "サ", "ジ" to "シ", "ズ" to "ス", "ゼ" to "セ", "ゾ" to "ソ",
        "ダ" to "タ", "ヂ" to "チ", "ヅ" to "ツ", "デ" to "テ", "ド" to "ト",
        "バ" to "ハ", "ビ" to "ヒ", "ブ" to "フ", "ベ" to "ヘ", "ボ" to "ホ",
        "パ" to "ハ", "ピ" to "ヒ", "プ" to "フ", "ペ" to "ヘ", "ポ" to "ホ"
    )

    /**
     * Tabla T5: para cada kana, los kana que se excluyen
     */
    val t5ExcludeMap = mapOf(
        "いぇ" to listOf("え","へ"),
        "ゔぁ" to listOf("ば"),
        "うぉ" to listOf("お","を"),
        "ゔゃ" to listOf("びゃ"),
        "ゔゅ" to listOf("びゅ"),
        "ゔょ" to listOf("びょ"),
        "え" to listOf("へ","いぇ"),
        "お" to listOf("を","うぉ"),
        "か" to listOf("が"),
        "が" to listOf("か"),
        "き" to listOf("ぎ"),
        "ぎ" to listOf("き"),
        "きゃ" to listOf("ぎゃ"),
        "ぎゃ" to listOf("きゃ"),
        "きゅ" to listOf("ぎゅ"),
        "ぎゅ" to listOf("きゅ"),
        "きょ" to listOf("ぎょ"),
        "ぎょ" to listOf("きょ"),
        "く" to listOf("ぐ"),
        "ぐ" to listOf("く"),
        "け" to listOf("げ"),
        "げ" to listOf("け"),
        "こ" to listOf("ご"),
        "ご" to listOf("こ"),
        "し" to listOf("すぃ"),
        "じ" to listOf("ぢ","ずぃ"),
        "じぇ" to listOf("ぢぇ"),
        "じゃ" to listOf("ぢゃ"),
        "じゅ" to listOf("ぢゅ"),
        "じょ" to listOf("ぢょ"),
        "ず" to listOf("どぅ","づ"),
        "すぃ" to listOf("し"),
        "ずぃ" to listOf("じ","ぢ"),
        "ぢ" to listOf("じ","ずぃ"),
        "ぢゃ" to listOf("じゃ"),
        "ぢゅ" to listOf("じゅ"),
        "ぢょ" to listOf("じょ"),
        "つ" to listOf("とぅ"),
        "づ" to listOf("ず","どぅ"),
        "とぅ" to listOf("つ"),
        "どぅ" to listOf("づ","ず"),
        "は" to listOf("ふぁ"),
        "ば" to listOf("ゔぁ","ぱ"),
        "ぱ" to listOf("ば"),
        "ひ" to listOf("ふぃ"),
        "び" to listOf("ぴ"),
        "ぴ" to listOf("び"),
        "びゃ" to listOf("ぴゃ","ゔゃ"),
        "びゅ" to listOf("ぴゅ","ゔゅ"),
        "びょ" to listOf("ぴょ","ゔょ"),
        "ぴゃ" to listOf("びゃ"),
        "ぴゅ" to listOf("びゅ"),
        "ぴょ" to listOf("びょ"),
        "ぶ" to listOf("ぷ"),
        "ぷ" to listOf("ぶ"),
        "ふぁ" to listOf("は"),
        "ふぃ" to listOf("ひ"),
        "ふぉ" to listOf("ほ"),
        "へ" to listOf("え","いぇ"),
        "べ" to listOf("ぺ"),
        "ぺ" to listOf("べ"),
        "ほ" to listOf("ふぉ"),
        "ぼ" to listOf("ぽ"),
        "ぽ" to listOf("ぼ"),
        "を" to listOf("うぉ","お")
    )

    /**
     * Detecta si el contenido es un kana sonoro (hiragana o katakana)
     * @param content El kana a verificar
     * @return true si el contenido es un kana sonoro, false de lo contrario
     */
    fun isDullResonance(content: String): Boolean {
        return HiraganaTables.dullResonance.contains(content)||
                KatakanaTables.dullResonance.contains(content)
    }

    /**
     * Detecta si el contenido es un youon (hiragana o katakana)
     * @param content El kana a verificar
     * @return true si el contenido es un youon, false de lo contrario
     */
    fun isYouon(content: String): Boolean {
        return HiraganaTables.youons.contains(content)||
                KatakanaTables.youons.contains(content)
    }
    fun isKatakana(content: String): Boolean {
        // Blank input is rejected before the table lookup.
        if(content == ""||content.isBlank()) return  false
        return KatakanaTables.katakanaTable.contains(content)
    }

    /**
     * Detecta si la entrada es un hiragana
     * @param content - El kana a verificar
     * @return true si la entrada es un hiragana, false de lo contrario
     */
    fun isHiragana(content: String): Boolean {
        if(content == ""||content.isBlank()) return  false

        return HiraganaTables.hiraganaTable.contains(content)
    }

    /**
     * Detecta si la entrada es un kana (hiragana o katakana)
     * @param content 要验证的内容
     * @return true si la entrada es un kana (hiragana o katakana), false de lo contrario
     */
    fun isKana(content: String): Boolean {
        return isHiragana(content) || isKatakana(content)
    }

    /**
     * Detecta si la entrada es un hiragana, un hiragana sonoro o un youon en hiragana
     * @param content 要验证的内容
     * @return true si es uno de ellos, false de lo contrario
     */
    fun isHiraganaOrDullOrYouon(content:String): Boolean {
        // Only hiragana tables are checked, so katakana input is always false.
        return  isHiragana(content)||
                HiraganaTables.dullResonance.contains(content)||
                HiraganaTables.youons.contains(content)
    }

    /**
     * Obtiene la lista de kanas que se excluyen en T5
     * @param origin El kana de origen
     * @return Lista de kanas excluidos, vacía si no hay ninguno
     */
    fun getT5Exclusions(origin:String): List<String> {
        // An origin that is not in the table yields an empty list, never null.
        return  if(t5ExcludeMap.containsKey(origin)) t5ExcludeMap[origin]!! else emptyList()
    }

    /**
     * 从基础、浊音和拗音中筛选出需要的假名
     * @param languagePair 语言对
     * @param need 需要的假名列表
     * @param isHiragana 按平假名还是片假名匹配
     * @return 符合条件的结果
     */
    fun filterTonesByNeed(languagePair: String, need: List<String>, isHiragana: Boolean): List<Kana> {
        // The result follows cache order (basic, then dull, then youon), not the order of need.
        // Duplicates in need do not repeat results.
        return (LanguagePairCache.getBasicWords(languagePair) +
                LanguagePairCache.getDullWords(languagePair) +
                LanguagePairCache.getYouonWords(languagePair))
            .filter { tone -> need.contains(if (isHiragana) tone.hiragana else tone.katagana) }
    }



    private fun buildHighlightedRomaji(romaji:String, showKey:Boolean = true):String{
        val annotatedText = buildString {
            append(LanguagePunctuation.parenthesis())
            if(showKey)
                append("<hl>")
            for(i in 0 until romaji.length)
            {
                append(romaji[i])
                try {
                    // The tag closes right after the second-to-last letter, so every letter except
                    // the last is highlighted, e.g. "ga" becomes "<hl>g</hl>a" inside the brackets
                    // from LanguagePunctuation.parenthesis().
                    if (i == romaji.length - 2&& showKey) //高亮除最后一个字母外的部分
                        append("</hl>")
                } catch (e: Exception) { // 捕获 Exception 类型的异常
                    "runInTryCatch  ${e.message}".log()
                    e.printStackTrace() // 打印异常信息便于调试
                }
            }
            append(LanguagePunctuation.parenthesis(false))
        }
        return  annotatedText
    }


    /**
     * Enlaza los kana sonoros y los youon con sus kana básicos
     */
    fun linkTones(
        youons: List<Kana>,
        dull: List<Kana>,
        basic: List<Kana>
    ) {
        // linkYouonTones does not read the dull links, so these two calls do not depend on each
        // other's order.
        linkDullTones(dull, basic)
        linkYouonTones(youons, dull, basic)
    }

    /**
     * Divide el kana en caracteres, convirtiendo los kana pequeños ゃゅょ/ャュョ en su forma normal
     */
    private fun expandSmallKana(kanaChars: String): List<String> {
        // Only the small ya/yu/yo forms are rewritten. For example, "きゃ" becomes ["き", "や"], so
        // each part can be matched against the basic table.
        return kanaChars.map { char ->
            when (char.toString()) {
                "ゃ" -> "や"  // Hiragana small ya
                "ゅ" -> "ゆ"  // Hiragana small yu
                "ょ" -> "よ"  // Hiragana small yo
                "ャ" -> "ヤ"  // Katakana small ya
                "ュ" -> "ユ"  // Katakana small yu
                "ョ" -> "ヨ"  // Katakana small yo
                else -> char.toString() // Keep other characters unchanged
            }
        }
    }

    /**
     * Enlaza cada kana sonoro con su kana básico.
     */
    private fun linkDullTones(dull: List<Kana>, basic: List<Kana>) {
        // Preprocesar la tabla base
        val basicByHiragana = basic.associateBy { it.hiragana }
        val basicByKatakana = basic.associateBy { it.katagana }
        // Hiragana and katakana keys share one map, so a base found by either script resolves. On
        // an identical key, the katakana entry wins.
        val basicMap = basicByHiragana + basicByKatakana

        for (tone in dull) {
            val basicHiragana = dullResonance2Basic[tone.hiragana]
            val basicKatakana = dullResonance2Basic[tone.katagana]

            // A dull kana with no entry in dullResonance2Basic gets a null link, and buildToneHint
            // then returns null for it.
            tone.dull2hiraganaTone = basicMap[basicHiragana]
            tone.dull2KataganaTone = basicMap[basicKatakana]
        }
    }

    /**
     * Enlaza cada youon con los kana básicos o sonoros que lo forman.
     */
    private fun linkYouonTones(youon: List<Kana>, dull: List<Kana>, basic: List<Kana>) {
        val basicHiragana = basic.associateBy { it.hiragana }
        val basicKatakana = basic.associateBy { it.katagana }
        val basicByJoin = basicHiragana+basicKatakana

        val dullHiragana = dull.associateBy { it.hiragana }
        val dullKatakana = dull.associateBy { it.katagana }
        val dullByJoin = dullHiragana+dullKatakana

        for (yosei in youon) {
            val yaoHiragana = expandSmallKana(yosei.hiragana)
            val yaoKatakana = expandSmallKana(yosei.katagana)

            val yaoHiraganaBasic = ArrayList<Kana>()
            for (bindYaoHiragana in yaoHiragana)
            {
                // Characters that isKana accepts are looked up among basic kana and all others
                // among dull kana. Misses are dropped, so the list can be shorter than the
                // expanded character count.
                val bind = if(isKana(bindYaoHiragana)) basicByJoin[bindYaoHiragana] else dullByJoin[bindYaoHiragana]
                if(bind!= null) yaoHiraganaBasic.add(bind)
            }

            val yaoKatakanaBasic = ArrayList<Kana>()
            for (bindYaoKatakana in yaoKatakana)
            {
                val bind = if(isKana(bindYaoKatakana)) basicByJoin[bindYaoKatakana] else dullByJoin[bindYaoKatakana]

                if(bind!= null) yaoKatakanaBasic.add(bind)
            }

            yosei.youon2HiraganaBasic = yaoHiraganaBasic
            yosei.youon2KataganaBasic = yaoKatakanaBasic
        }
    }

    /**
     * Genera el texto de pista de un kana.
     * @param tone El kana
     * @param isHiragana true para hiragana, false para katakana
     * @return El texto generado, o null si no hay ninguno
     */
    fun buildToneHint(context: Context, tone: Kana, isHiragana: Boolean): String? {
        var result: String? = null

        when (tone.type) {
            Kana.TYPE_BASIC -> {
                // Básico: homófono del kana
                val lang = CourseManager.getCourseLanguage()+"_kana"
                // The homophone table is keyed by romaji under the course language plus "_kana".
                // A missing entry gives null.
                result = CourseManager.getCourseConfig(lang).linguisticsRepository.getHomoPhone(lang)[tone.romaji]?.content
            }

            Kana.TYPE_DULL_RESONANCE -> {
                // Sonoro
                val resId = if (tone.romaji[0] == 'p') R.string.kana_addcircle else R.string.kana_addmarks
                val baseTone = if (isHiragana) tone.dull2hiraganaTone else tone.dull2KataganaTone

                if (baseTone != null) {
                    val baseKana = if (isHiragana) baseTone.hiragana else baseTone.katagana
                    val baseRomaji = baseKana  + buildHighlightedRomaji(baseTone.romaji)
                    val currentKana = (if (isHiragana) tone.hiragana else tone.katagana) + buildHighlightedRomaji(tone.romaji)

                    val template = context.getString((resId))
                    result = String.format(template, baseRomaji, currentKana)
                }
            }

            Kana.TYPE_YOUONS -> {
                // Youon
                val basicTones = if (isHiragana) tone.youon2HiraganaBasic else tone.youon2KataganaBasic

                // A hint is built only when exactly two parts were linked by linkYouonTones. Any
                // other count leaves the result null.
                if (basicTones.size == 2) {
                    val (tone1, tone2) = basicTones

                    val kana1 = (if (isHiragana) tone1.hiragana else tone1.katagana) +
                            buildHighlightedRomaji(tone1.romaji, false)

                    val kana2 = (if (isHiragana) tone2.hiragana else tone2.katagana) +
                            buildHighlightedRomaji(tone2.romaji, false)

                    val currentKana = (if (isHiragana) tone.hiragana else tone.katagana) +
                            buildHighlightedRomaji(tone.romaji, false)

                    val template = context.getString(R.string.kana_combine)
                    result = String.format(template, kana1, kana2, currentKana)
                }
            }
        }

        return result
    }

    fun shouldShowLongPressHint(): Boolean {
        // Both the in-memory flag and the stored preference must be true.
        return firstTimeInFiftyToneChart && AppPrefs.getInstance().showKanaLongPressHint
    }

    fun getAdjacentTones(languagePair: String,
                         tone: Kana
    ): Pair<Kana, Kana>? {
        // Lista del mismo tipo; en los básicos se omiten los vacíos
        val tones = when (tone.type) {
            Kana.TYPE_BASIC -> LanguagePairCache.getBasicWords(languagePair)
                .filter { it.hiragana?.isNotEmpty() ?: false && !it.hiragana.isBlank() }
            Kana.TYPE_YOUONS -> LanguagePairCache.getYouonWords(languagePair)
            Kana.TYPE_DULL_RESONANCE -> LanguagePairCache.getDullWords(languagePair)
            else -> emptyList()
        }

        val lastIndex = tones.lastIndex
        // Fewer than two tones gives no neighbours. The -1 check is already covered by lastIndex <
        // 1.
        if (lastIndex == -1 || lastIndex < 1) return null

        val currentIndex = tones.indexOf(tone)
        // The match uses equals against the list for the tone's type. A basic tone with blank
        // hiragana was filtered out above, so it yields null.
        if (currentIndex == -1) return null

        // Indices wrap around. With 5 tones, index 0 gives prev 4 and next 1, and index 4 gives
        // prev 3 and next 0.
        val prevIndex = if (currentIndex - 1 < 0) lastIndex else currentIndex - 1
        val nextIndex = if (currentIndex + 1 > lastIndex) 0 else currentIndex + 1

        return tones[prevIndex] to tones[nextIndex]
    }


}
