/*
 * Builds a label spec for plain text, using WordLayouts.createTextLayout, the same 2 dp margins as
 * the word mapper and a 54 dp minimum square. No word is attached.
 */
package app.util

import app.ui.util.dpIntToPx
import app.wordlabel.WordLabelSpec

object DefaultSlotMapper:(String)->WordLabelSpec {
    override fun invoke(text: String): WordLabelSpec{
        val margins= listOf(dpIntToPx(2), 0, dpIntToPx(2), 0)
        val wordLayout = WordLayouts.createTextLayout(text)
        val size = dpIntToPx(54)
        return WordLabelSpec(margins, minWidth = size, minHeight = size, wordLabelConfig = wordLayout)
    }
}
