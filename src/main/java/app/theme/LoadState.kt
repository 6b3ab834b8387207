/*
 * Three fixed states for tracking a load: idle, loading and done.
 */
package app.theme

sealed class LoadState {
    object IdleState : LoadState()
    object LoadingState : LoadState()
    object DoneState : LoadState()
}
