package app.util

/**
 * Extra conditions on the streak-widget prompt, besides the ones StreakWidgetHelper checks itself
 * (support, no widget yet, at most once a day on three days). The tree names no further
 * condition, so none blocks or suppresses the prompt.
 */
object PromptConditions {

    fun blocksWidgetPrompt(): Boolean = false

    fun suppressesWidgetPrompt(): Boolean = false
}
