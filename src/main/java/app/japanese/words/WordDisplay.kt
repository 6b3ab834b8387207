/*
 * Holds the display state of one displayed component of a word: the text to show, optional special
 * text, a forced display type, color choices and an index, next to a shared display setting.
 */
package app.japanese.words

import app.course.model.DisplaySettingConfig

class WordDisplay(
    var text: String?, //the string to actually display
    var specialText: StringBuilder? = null,
    var forceDisplayType: Int? = null,
    val displayableSetting: DisplaySettingConfig,
    var isInit: Boolean = false,
    var usingDefaultColor: Boolean = false,
    var defaultColor: Int?= null,
    var backgroundColor: Int? = null,
    var idx: Int? = null,
) {

    /**
     * The copy is shallow. The same specialText StringBuilder and displayableSetting are shared,
     * so appending to specialText on the clone also changes the original.
     */
    public fun clone(): WordDisplay{
        return WordDisplay(
            text = text,
            specialText = specialText,
            forceDisplayType = forceDisplayType,
            displayableSetting = displayableSetting,
            isInit = isInit,
            usingDefaultColor = usingDefaultColor,
            defaultColor = defaultColor,
            backgroundColor = backgroundColor,
            idx = idx
        )
    }
}
