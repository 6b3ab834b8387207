/*
 * Declares an empty AppConstants class that has no members and no behavior.
 */
package app.ui.widget

class AppConstants
