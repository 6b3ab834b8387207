/*
 * Describes a named scene with image, audio and text maps, and turns the image and audio map
 * values into remote files.
 */
package app.scene

import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import java.io.Serializable

class Scene(
    val scene: String?,
    var images: Map<String, String> = mapOf(),
    var audios: Map<String, String> = mapOf(),
    var texts: Map<String, String> = mapOf(),
) : Serializable {
    fun getResource(repo: ResourceConfig): List<RemoteFile> {
        // Only map values are used; the keys and the texts map play no part.
        val auds = when {
            audios.isNotEmpty() -> {
                val p = mutableListOf<RemoteFile>()
                audios.values.forEach { p.addAll(repo.createAudioItems(it)) }
                p
            }
            else -> listOf()
        }
        val imgs = when {
            images.isNotEmpty() -> {
                val p = mutableListOf<RemoteFile>()
                images.values.forEach { p.addAll(repo.createImageItems(it)) }
                p
            }
            else -> listOf()
        }
        // Audio items come before image items. distinct keeps the first of any equal RemoteFiles,
        // so the order stays stable.
        return (auds + imgs).distinct()
    }
}
