/*
 * Implementations map a resource selection to a set of remote files, so duplicates collapse into
 * one.
 */
package app.course.model

import app.data.repository.ResourceConfig
import app.theme.RemoteFile

interface ResourceProvider {
    /**
     * 筛选出需要下载的资料
     */
    fun requireResources(selection: ResourceConfig): Set<RemoteFile>
}
