/*
 * Maps integer keys to the text style used for each key.
 */
package app.course.model

data class DisplayableSettingConfig(
    val displayConfigs: Map<Int, TextStyleConfig>
)
