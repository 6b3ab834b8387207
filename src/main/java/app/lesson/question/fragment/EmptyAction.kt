/*
 * A shared no-op callback for slots that require a () -> Unit.
 */
package app.lesson.question.fragment

object EmptyAction : () -> Unit  {
    override fun invoke() {}
}
