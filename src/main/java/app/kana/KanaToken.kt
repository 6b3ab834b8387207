/*
 * Holds one classified kana and maps katakana tokens back to hiragana by their table index.
 */
package app.kana

class KanaToken(
    val text: String,
    val type: TokenType,
    val category: KanaCategory,
    val indexInTextTable: Int,
) {

  fun resolveText(): String {
    return if (type == TokenType.KanaType()) {
      when (category) {
        // getOrNull keeps the original text when the index falls outside the hiragana list, such
        // as -1, and Prolonged and other categories also keep it.
        KanaCategory.Bases() -> HiraganaTables.bases.toList().getOrNull(indexInTextTable) ?: text
        KanaCategory.Sokuon() -> HiraganaTables.sokuons.toList().getOrNull(indexInTextTable) ?: text
        KanaCategory.Youon() -> HiraganaTables.youons.toList().getOrNull(indexInTextTable) ?: text
        KanaCategory.CommonLoan() -> HiraganaTables.commonLoans.toList().getOrNull(indexInTextTable) ?: text
        KanaCategory.OtherLoan() -> HiraganaTables.otherLoans.toList().getOrNull(indexInTextTable) ?: text
        else -> text
      }
    } else {
      text
    }
  }

}
