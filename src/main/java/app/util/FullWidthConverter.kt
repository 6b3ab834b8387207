/*
 * Converts strings between half-width ASCII and full-width forms. Each character in the mapped
 * range is shifted by a fixed offset, the two space characters are swapped, and every other
 * character is copied unchanged.
 */
package app.util

object FullWidthConverter
{
    // 半角字符范围： 0x0021-0x007E unicode
    // 全角字符范围: 0xFF01-0xFF5E unicode
    // 除空格外, 半角字符和全角字符一一对应, 差值: 0xFEE0.
    private const val HALF_WIDTH_START = 0x0021.toChar()
    private const val HALF_WIDTH_END = 0x007E.toChar()
    private const val FULL_WIDTH_START = 0xFF01.toChar()
    private const val FULL_WIDTH_END = 0xFF5E.toChar()

    // 两个字符中间的差别值, 主要用于后面半全角转换时计算使用.
    private const val WIDTH_OFFSET = 0xFF01 - 0x0021

    // 全角空格
    private val FULL_WIDTH_SPACE = 0x3000.toChar()

    // 半角空格
    private val HALF_WIDTH_SPACE = 0x0020.toChar()

    /**
     * 全角字符 -> 半角字符
     *
     * @param src 源字符串
     * @return 半角字符串
     */
    fun toHalfWidth(src: String): String {
        val builder = StringBuilder(src.length)
        val chars = src.toCharArray()
        // Characters outside FF01 to FF5E, other than the full-width space, are copied as they
        // are, so those characters are never converted.
        for (i in src.indices) {
            // 全角空格的码值是 0x3000,
            // 半角空格的码值是 0x0020;
            if (chars[i] in FULL_WIDTH_START..FULL_WIDTH_END) {
                builder.append((chars[i].code - WIDTH_OFFSET).toChar())
            } else if (chars[i] == FULL_WIDTH_SPACE) {
                // 全角空格单独处理;
                builder.append(HALF_WIDTH_SPACE)
            } else {
                builder.append(chars[i])
            }
        }
        return builder.toString()
    }

    /**
     * 半角字符 -> 全角字符
     *
     * @param src 源字符串.
     * @return 全角字符串
     */
    fun toFullWidth(src: String): String {
        val builder = StringBuilder(src.length)
        val chars = src.toCharArray()
        var i = 0
        val len = chars.size
        while (i < len) {
            // The space is tested first because 0x20 lies just below the shifted range and needs
            // its own target, 0x3000.
            if (chars[i] == HALF_WIDTH_SPACE) {
                builder.append(FULL_WIDTH_SPACE)
            } else if (chars[i] in HALF_WIDTH_START..HALF_WIDTH_END) {
                // Any character converted here turns back into the same character through
                // toHalfWidth.
                builder.append((chars[i].code + WIDTH_OFFSET).toChar())
            } else {
                builder.append(chars[i])
            }
            i++
        }
        return builder.toString()
    }

}
