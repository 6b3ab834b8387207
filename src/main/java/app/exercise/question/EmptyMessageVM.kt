/*
 * Declares an empty class with no members or behaviour.
 */
package app.exercise.question

class EmptyMessageVM
