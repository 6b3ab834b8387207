/*
 * Classifies a kana string by the first table set that contains it, and builds random strings of
 * basic hiragana.
 */
package app.kana

object KanaClassifier {

  const val ALL_YOUONS_HIRAGANA = "all_youons_h"
  const val ALL_YOUONS_KATAKANA = "all_youons_k"
  const val ALL_DAKUONS_HIRAGANA = "all_dakuons_h"
  const val ALL_DAKUONS_KATAKANA = "all_dakuons_k"

  /**
   * Rows are checked in order and the first match wins. Hiragana rows carry KanjiType and katakana
   * rows carry KanaType, and KanaToken.resolveText converts only KanaType tokens.
   */
  val JAUnitClassifyTable: List<Triple<Set<String>, TokenType, KanaCategory>> = listOf(
    // hiragana
    Triple(HiraganaTables.bases, TokenType.KanjiType(), KanaCategory.Bases()),
    Triple(HiraganaTables.sokuons, TokenType.KanjiType(), KanaCategory.Sokuon()),
    Triple(HiraganaTables.youons, TokenType.KanjiType(), KanaCategory.Youon()),
    Triple(HiraganaTables.commonLoans, TokenType.KanjiType(), KanaCategory.CommonLoan()),
    Triple(HiraganaTables.otherLoans, TokenType.KanjiType(), KanaCategory.OtherLoan()),
    Triple(HiraganaTables.prolongedTag, TokenType.LiteralType(), KanaCategory.Prolonged()),

    // katakana
    Triple(KatakanaTables.bases, TokenType.KanaType(), KanaCategory.Bases()),
    Triple(KatakanaTables.sokuons, TokenType.KanaType(), KanaCategory.Sokuon()),
    Triple(KatakanaTables.youons, TokenType.KanaType(), KanaCategory.Youon()),
    Triple(KatakanaTables.commonLoans, TokenType.KanaType(), KanaCategory.CommonLoan()),
    Triple(KatakanaTables.otherLoans, TokenType.KanaType(), KanaCategory.OtherLoan()),
    Triple(KatakanaTables.prolongedTag, TokenType.LiteralType(), KanaCategory.Prolonged()),

  )

  val t52ExcludeMap = mapOf<String, List<String>>(
    "が" to listOf("は"),
    "は" to listOf("が"),

    "に" to listOf("へ", "ま", "で"),
    "へ" to listOf("に", "ま", "で"),
    "まで" to listOf("へ", "に"),
  )

  fun classify(text: String): KanaToken {
    for (t in JAUnitClassifyTable) {
      if (t.first.contains(text)) {
        // The index is the text's position in the set's iteration order, and resolveText reuses it
        // to pick the hiragana entry at the same position.
        return KanaToken(text, t.second, t.third, t.first.indexOf(text))
      }
    }
    // Text found in no set gets index -1.
    return KanaToken(text, TokenType.BlankType(), KanaCategory.Unknown(), -1)
  }

  fun randomKana(wordSize: Int): String {
    if (wordSize == 0) {
      return HiraganaTables.bases.random()
    }
    // The length is picked from wordSize-1 to wordSize+1 and kept at least 1. For wordSize 1, the
    // range 0..2 gives a length of 1 or 2, because 0 is raised to 1.
    val max = (wordSize - 1..wordSize + 1).random().coerceAtLeast(1)
    return buildString {
      for (i in 0 until max) {
        append(HiraganaTables.bases.random())
      }
    }
  }

}
