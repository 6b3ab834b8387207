/*
 * Integer codes for KeyboardItem.type: character, delete and jump keys.
 */
package app.ui.keyboard

object KeyType {
    const val TYPE_CHARACTER = 0
    const val TYPE_DELETE = 1
    const val TYPE_JUMP = 2
}
