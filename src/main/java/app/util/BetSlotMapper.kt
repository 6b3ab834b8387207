/*
 * Wraps a JapaneseWord or Word in a label spec with 2 dp margins in the first and third slots and
 * a 32 dp minimum square. Both branches use WordLayouts.createWordItem and keep the word on the
 * spec. Any other WordItem type throws.
 */
package app.util

import app.course.model.WordItem
import app.japanese.words.JapaneseWord
import app.japanese.words.Word
import app.ui.util.dpIntToPx
import app.wordlabel.WordLabelSpec

object BetSlotMapper:(WordItem)->WordLabelSpec {
    override fun invoke(params: WordItem): WordLabelSpec {
        val margins= listOf(dpIntToPx(2), 0, dpIntToPx(2), 0)
        return when(params){
            is JapaneseWord->{
                val wordLayout = WordLayouts.createWordItem(params)
                val size = dpIntToPx(32)
                WordLabelSpec(margins, minWidth = size, minHeight = size, wordLabelConfig = wordLayout, word = params)
            }
            is Word->{
                val wordLayout = WordLayouts.createWordItem(params)
                val size = dpIntToPx(32)
                WordLabelSpec(margins, minWidth = size, minHeight = size, wordLabelConfig = wordLayout, word = params)
            }
            else->throw Exception("not our type")
        }

    }
}
