/*
 * Layout settings for a word label. copy calls clone on wordLabelConfig but passes the margins
 * list and the word as the same references, so the copy shares those with the original.
 */
package app.wordlabel

import app.course.model.WordItem
import app.japanese.words.WordLayout2

class WordLabelSpec(
    var margins: List<Int>,
    var minWidth: Int,
    var minHeight: Int,
    var wordLabelConfig: WordLayout2,
    var word: WordItem? = null
) {
    fun copy(): WordLabelSpec {
        return WordLabelSpec(
            margins,
            minWidth,
            minHeight,
            wordLabelConfig.clone(),
            word
        )
    }
}
