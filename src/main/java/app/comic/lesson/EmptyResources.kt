/*
 * Open base that requires no files: requireResources returns an empty set for any repository.
 */
package app.comic.lesson

import app.course.model.ResourceProvider
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile

open class EmptyResources<T : WordItem> : ResourceProvider {
    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return emptySet()
    }
}
