/*
 * Declares one method that returns the remote files an implementer needs from a ResourceConfig.
 */
package app.model.content

import app.data.repository.ResourceConfig
import app.theme.RemoteFile

interface ResourceRequester {
    fun requireResource(repo: ResourceConfig): Set<RemoteFile>
}
