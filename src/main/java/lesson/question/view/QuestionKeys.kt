/*
 * Shared string keys for storing and reading question settings and flags.
 */
package lesson.question.view

const val questionModelKey = "key_question_model"
const val disableBubbleKey = "key_disable_bubble"
const val questionCheckPanelConfigKey = "key_question_check_panel_function_config"
const val showHintInFragmentKey = "key_show_hint_in_fragment"
