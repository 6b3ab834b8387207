package app.course.model

/**
 * The text style of one display row per display key (3 to 7 Japanese, 8 and 9 Korean, -1 plain
 * text); a key with no entry shows nothing for that row.
 */
class DisplaySettingConfig(
    val displayConfigs: Map<Int, TextStyleConfig>
)
