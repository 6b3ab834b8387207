/*
 * Kana categories compare by runtime class, so separately created instances such as two Bases()
 * are equal, which lets callers match against fresh instances.
 */
package app.kana

sealed class KanaCategory {

    // 清音
    class Bases : KanaCategory()

    // 外来音
    class CommonLoan : KanaCategory()

    class OtherLoan : KanaCategory()

    // 未知
    class Unknown : KanaCategory()

    // 长音
    class Prolonged : KanaCategory()

    // 促音
    class Sokuon : KanaCategory()

    // 拗音
    class Youon : KanaCategory()

    override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass

    override fun hashCode(): Int = javaClass.hashCode()

}
