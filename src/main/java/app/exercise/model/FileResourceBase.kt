/*
 * Serializable common base type extended by the two filename-holding classes.
 */
package app.exercise.model

import java.io.Serializable

open class FileResourceBase : Serializable {
}
