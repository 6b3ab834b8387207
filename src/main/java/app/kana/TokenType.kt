package app.kana

/**
 * The kind of a classified token (see [KanaClassifier]). The kinds hold no data; two tokens are of
 * the same kind when they are of the same class.
 */
sealed class TokenType {

    class KanjiType : TokenType()

    class KanaType : TokenType()

    class LiteralType : TokenType()

    class BlankType : TokenType()

    override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass

    override fun hashCode(): Int = javaClass.hashCode()
}
