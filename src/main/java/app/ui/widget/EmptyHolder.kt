/*
 * Declares an empty singleton object that holds no state or behavior.
 */
package app.ui.widget

object EmptyHolder {}
