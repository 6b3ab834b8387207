/*
 * Declares a serializable item with a mutable uid that converts to a WordItem and lists the remote
 * files it needs.
 */
package app.model.content

import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import java.io.Serializable

interface ConvertibleItem : Serializable {
    fun covert2IWord(): WordItem
    var uid: String
    fun requireResource(repo: ResourceConfig): Set<RemoteFile>
}
