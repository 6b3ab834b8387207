package app.util

import app.kana.HiraganaTables
import app.kana.KatakanaTables

object KanaStringUtil {

    private val twoCharUnits: Set<String> by lazy {
        (HiraganaTables.youons + HiraganaTables.commonLoans + HiraganaTables.otherLoans +
            KatakanaTables.youons + KatakanaTables.commonLoans + KatakanaTables.otherLoans)
            .filter { it.length == 2 }
            .toSet()
    }

    /**
     * Splits text into kana units: a contracted or loan sound of two characters (for example
     * "きゃ") stays one unit, every other character is a unit of its own.
     */
    fun splitWords(text: String): List<String> {
        val units = mutableListOf<String>()
        var i = 0
        while (i < text.length) {
            if (i + 1 < text.length && text.substring(i, i + 2) in twoCharUnits) {
                units.add(text.substring(i, i + 2))
                i += 2
            } else {
                units.add(text.substring(i, i + 1))
                i += 1
            }
        }
        return units
    }
}
