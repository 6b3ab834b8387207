/*
 * Layout values for one word: an optional view model, four-entry padding and margin lists, and
 * minimum width and height.
 */
package app.japanese.words

class WordLayout2(
    var wordVM: WordViewModel?,
    var paddings: List<Int> = listOf(0,0,0,0),
    var margins: List<Int> = listOf(0,0,0,0),

    var minWidth: Int = 50,
    var minHeight: Int = 150
) {

    /**
     * The view model is cloned through its own clone, while the padding and margin lists are
     * shared with the original.
     */
    public fun clone(): WordLayout2{
        return WordLayout2(
            wordVM = wordVM?.clone(),
            paddings = paddings,
            margins = margins,
            minWidth = minWidth,
            minHeight = minHeight
        )
    }
}
