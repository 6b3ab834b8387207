/*
 * Declares an empty object with no members or behaviour.
 */
package app.errorreport

object Placeholder
