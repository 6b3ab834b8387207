/*
 * Answers whether text contains characters from the ranges named in its constants, or digits, and
 * strips whitespace, newlines, digits or punctuation out of strings. The contains checks share
 * matchesPattern, which compiles the pattern on each call and uses find, so one matching character
 * anywhere is enough.
 */
package app.util

import android.text.TextUtils
import java.util.regex.Pattern

object TextPatterns {
    const val CHINESE_REGEX = "[\u4E00-\u9FA5]"
    const val KATAKANA_REGEX = "[\u30A0-\u30FF]"

    /** 平假名 */
    const val HIRAGANA_REGEX = "[\u3040-\u309F]"

    /** 片假名扩展 */
    const val KATAKANA_EXT_REGEX = "[\u31F0-\u31FF]"


    private fun matchesPattern(pattern: String, input: String?): Boolean {
        // Null or empty input is reported as no match before any regex runs.
        if(TextUtils.isEmpty(input )) return false
        val pattern = Pattern.compile(pattern)
        val matcher = pattern.matcher(input)
        return matcher.find()
    }

    fun containsChinese(str: String): Boolean {
        return matchesPattern(CHINESE_REGEX, str)
    }
    
    /** 判断是否包含数字 */
    fun containsDigit(input: String): Boolean {
        val len = input.length
        for (i in 0 until len) {
            // Char.isDigit accepts any Unicode decimal digit, not only ASCII 0-9.
            if (input[i].isDigit()) {
                return true
            }
        }
        return false
    }

    fun containsHiragana(str: String): Boolean {
        return matchesPattern(HIRAGANA_REGEX, str)
    }

    /** 
     * 是否包含片假名扩展
     * @param str 待判断字符串
     * @return 包含返回true
     */
    fun containsKatakanaExt(str: String): Boolean {
        return matchesPattern(KATAKANA_EXT_REGEX, str)
    }

    /** 是否包含片假名 */
    fun containsKatakana(str: String): Boolean {
        return matchesPattern(KATAKANA_REGEX, str)
    }

    /** 判断是否是指定位数的数字 */
    fun isDigitsOfLength(str: String, length: Int): Boolean {
        // The anchors make find cover the whole string: with length 5, 12345 matches while 123456
        // and 12a45 do not.
        val r = "^\\d{${length}}$";
        val pattern = Pattern.compile(r)
        val matcher = pattern.matcher(str)
        return matcher.find()

    }

    /** 判断是否是手机号 */
    fun isPhoneNumber(str: String): Boolean {
        return isDigitsOfLength(str, 11)
    }

    fun removeWhitespace(str: String?): String? {
        // Null or empty input comes back as an empty string, not null.
        return if (TextUtils.isEmpty(str)) "" else Pattern.compile("\\s+").matcher(str)
            .replaceAll("")
    }
    fun removeNewlines(str: String): String {
        return if (TextUtils.isEmpty(str)) "" else Pattern.compile("\\n+").matcher(str)
            .replaceAll("")
    }

    fun removeDigits(str: String?): String? {
        return if (TextUtils.isEmpty(str)) "" else Pattern.compile("\\d+").matcher(str)
            .replaceAll("")
    }

    /** 
     * 移除标点符号和空白 
     */
    fun removePunctuationAndSpace(str: String) :String {
        val regex = """[\p{P}\s]""".toRegex()
        return str.replace(regex, "")
    }

    /** 
     * 移除标点符号和空白,保留—、-、一、ー、－
     */
    fun removePunctuationKeepDashes(str:String): String {
        // The && with a negated class subtracts the listed characters from the set of punctuation
        // and whitespace, so those characters survive.
        val regex = "[\\p{P}\\s&&[^\u2014\\-\u4e00\u30fc\uff0d]]".toRegex()
        return str.replace(regex, "")
    }

}
