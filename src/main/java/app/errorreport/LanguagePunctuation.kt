/*
 * Picks language-dependent punctuation strings for building displayed text, and offers two checks
 * for deciding where text may break. Each mapping function takes a language code, which defaults
 * to LocaleUtil.sAppCurrentLanguage read at call time. It returns a full-width mark for "zh" or
 * "ja" where the function defines one, and an ASCII mark otherwise. Some ASCII opening marks carry
 * a leading space, and the ASCII colon carries a trailing one.
 */
package app.errorreport

import app.util.LocaleUtil

object LanguagePunctuation {

    // ---- 左括号类 ----

    /** 左括号类标点 */
    val leadingPuncs: List<String> = listOf("《", "【", "“", "「", "‘", "（")


    // ---- 语言相关标点映射 ----

    /**
     * 左尖括号（<）
     */
    fun openAngle(lang: String = LocaleUtil.sAppCurrentLanguage): String =
        when (lang) {
            "en" -> " <"
            "ja" -> "＜"
            "vi" -> " <"
            else -> "<"
        }

    /**
     * 右尖括号（>）
     */
    fun closeAngle(lang: String = LocaleUtil.sAppCurrentLanguage): String =
        if (lang == "ja") "＞" else ">"

    /**
     * 括号。isOpening = true 返回左括号，false 返回右括号
     */
    fun parenthesis(isOpening: Boolean = true, lang: String = LocaleUtil.sAppCurrentLanguage): String =
        when (lang) {
            "en", "vi" -> if (isOpening) " (" else ")"
            "zh", "ja" -> if (isOpening) "（" else "）"
            else -> if (isOpening) " (" else ")"
        }

    /** [parenthesis] under the name some callers use. */
    fun getBracket(isOpening: Boolean): String = parenthesis(isOpening)

    /** 冒号 */
    fun colon(lang: String = LocaleUtil.sAppCurrentLanguage): String =
        when (lang) {
            "zh", "ja" -> "："
            else -> ": "
        }

    /** 逗号 */
    fun comma(lang: String = LocaleUtil.sAppCurrentLanguage): String =
        when (lang) {
            "zh", "ja" -> "，"
            "en", "vi" -> ","
            else -> ","
        }

    // ---- 断行辅助 ----

    /**
     * 判断字符串既不是左括号类标点，也不是省略号。
     */
    fun canBreakBefore(str: String): Boolean {
        // True for any string except the six opening marks in leadingPuncs and the single ellipsis
        // character. For example, "【" and "…" give false, while "a" or "……" give true.
        return str !in leadingPuncs && str != "…"
    }

    /** Whether the text is made of punctuation marks only (at least one). */
    fun isPunctuation(str: String): Boolean = str.isNotEmpty() && str.all { it.toString().matches(Regex("\\p{P}")) }
}
