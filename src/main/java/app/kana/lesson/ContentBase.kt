/*
 * Base for paragraph content that needs no remote files. The image, word card and sentence
 * subclasses override requireResources.
 */
package app.kana.lesson

import app.data.repository.ResourceConfig
import app.course.model.ResourceProvider
import app.theme.RemoteFile
import java.io.Serializable

open class ContentBase : Serializable, ResourceProvider {
    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> = emptySet()
}
