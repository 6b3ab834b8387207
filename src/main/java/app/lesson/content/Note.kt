/*
 * Serializable marker type that each note class here implements.
 */
package app.lesson.content

import java.io.Serializable

interface Note : Serializable {
}
