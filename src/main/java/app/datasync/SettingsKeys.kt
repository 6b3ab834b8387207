/*
 * Declares the integer codes that the settings store uses for display, flashcard, theme, kana exam
 * and Chinese display modes, alongside private preference key names and default values.
 * SettingsKeys.pickByTheme chooses between two values passed in by the caller. It does this
 * through isDarkTheme, which reads UserSettings.instance.themeMode again on every call. The choice
 * therefore follows the stored theme, and the UserSettings singleton must be creatable at that
 * moment.
 */
package app.datasync

// Settings keys and constants

// SharedPreferences file name
private const val SETTINGS_PREF_NAME = "com.dorsara.settingspref"

// Keys
private const val KEY_INPUT_QUESTION_MODE = "input_label_mode"
private const val KEY_DISPLAY_SETTING = "display_setting_"
const val FLASHCARD_DISPLAY_MODE_0 = 0
private const val KEY_FLASHCARD_DISPLAY_SETTING = "flashcard_display_setting_"
const val FLASHCARD_DISPLAY_MODE_1 = 1
private const val KEY_AUDIO_SPEED = "audio_speed"
private const val KEY_ZH_DISPLAY_TYPE = "zh_display_type"
const val FLASHCARD_DISPLAY_MODE_2 = 2
private const val KEY_APP_LANGUAGE = "key_app_language"
/**
 * Only THEME_MODE_DARK counts as dark in isDarkTheme, so any other stored number, such as 0 or 3,
 * behaves like light.
 */
const val THEME_MODE_LIGHT = 1
private const val KEY_SOUND_EFFECT = "key_sound_effect"
const val THEME_MODE_DARK = 2
private const val KEY_AUTO_AUDIO = "key_auto_audio"
const val KANA_EXAM_DISPLAY_LEVEL_0 = 0
private const val KEY_HSK_FILTER_ON = "hsk_filter_on_"
const val KANA_EXAM_DISPLAY_LEVEL_1 = 1
private const val KEY_WALKMAN_SPEED = "wm_speed"
const val KANA_EXAM_DISPLAY_LEVEL_2 = 2
private const val KEY_WALKMAN_PLAY_RANDOMED = "wm_play_randomed"
const val ZH_DISPLAY_TYPE_0 = 0
private const val KEY_WALKMAN_LOOP = "wm_loop"
const val ZH_DISPLAY_TYPE_1 = 1
private const val KEY_WALKMAN_PLAY_TRANS = "wm_pl_trans"
/**
 * UserSettings.getLanguageId uses DISPLAY_SETTING_5 as the default for "ja", DISPLAY_SETTING_2 for
 * "zh", and the literal 9, which equals DISPLAY_SETTING_9, for "ko".
 */
const val DISPLAY_SETTING_0 = 0
const val DISPLAY_SETTING_1 = 1

private const val KEY_WALKMAN_TIMES_PER_SENTENCE = "wm_t_p_sentence"

const val DISPLAY_SETTING_2 = 2

private const val DEFAULT_WALKMAN_PLAY_TIMES = 2
const val DISPLAY_SETTING_3 = 3
private const val KEY_WORD_REVIEW = "word_review_"
const val DISPLAY_SETTING_4 = 4
private const val KEY_GRAMMAR_REVIEW = "grammar_review_"
const val DISPLAY_SETTING_5 = 5
private const val KEY_POD_PLAY_SPEED_INDEX = "k_pod_p_s_index"
private const val KEY_DIALOG_LESSON_SDR = "k_dialog_lesson_sdr"
const val DISPLAY_SETTING_6 = 6
private const val KEY_DIALOG_LESSON_PLAY_SPEED_INDEX = "k_dialog_lesson_p_s_index"
private const val KEY_DISPLAY_RI = "k_display_r_i"
const val DISPLAY_SETTING_7 = 7
private const val KEY_GRAMMAR_REVIEW_PERCENT = "grammar_review_percent"
private const val KEY_KANA_EXAM_NUM = "kana_exam_num"
const val DISPLAY_SETTING_8 = 8
private const val KEY_KANA_EXAM_DISPLAY_LEVEL = "k_exam_dis_l"

// UI Settings
private const val KEY_THEME_MODE = "key_theme_mode"
private const val KEY_READING_LOOP = "reading_loop"

const val DISPLAY_SETTING_9 = 9



// Theme helpers
object SettingsKeys {
/**
 * For example, pickByTheme(a, b) returns b when the stored theme is 2 and a in every other case.
 */
fun <T> pickByTheme(lightKey: T, darkKey: T): T {
    return if (isDarkTheme()) darkKey else lightKey
}

fun isDarkTheme(): Boolean {
    return UserSettings.instance.themeMode == THEME_MODE_DARK
}
}
