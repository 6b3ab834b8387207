/*
 * Contract for serializable lesson payloads that can list the remote files they need.
 */
package app.kana.lesson

import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import java.io.Serializable

interface Model : Serializable {
    fun getResources(repo: ResourceConfig): Set<RemoteFile>
}
