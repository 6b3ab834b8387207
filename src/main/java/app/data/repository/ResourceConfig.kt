/*
 * Builds remote-file descriptors for each media kind (image, audio, avatar, kana, translation,
 * video, word) from that kind's base URL, base directory and optional sub-URL and sub-directory.
 * Each create method returns a set with one descriptor, or an empty set when the file name, the
 * kind's base URL or its base directory is null. A subURL or subDir passed by the caller overrides
 * the configured per-kind value, and null passes through when both are null. Kana and word names
 * have whitespace runs turned into hyphens first. Five sub fields are var, so later calls use
 * whatever value they hold at that moment.
 */
package app.data.repository

import app.theme.RemoteFile.AvatarFile
import app.theme.RemoteFile.BasicFile
import app.theme.RemoteFile.Mp3File
import app.theme.RemoteFile.Mp3SubFile
import app.theme.RemoteFile.RepoFile
import app.theme.RemoteFile.SubRepoFile
import app.theme.RemoteFile.SubUrlFile

// region ResourceConfig - 资源配置类
class ResourceConfig(
    val audioBaseDir : String? = null,
    val imageBaseDir : String? = null,
    val wordBaseDir : String? = null,
    val videoBaseDir : String? = null,
    val kanaBaseDir : String? = null,
    val avatarBaseDir : String? = null,
    val transBaseDir : String? = null,
    val audioSubDir : String? = null,
    var imageSubDir : String? = null,
    var wordSubDir : String? = null,
    val videoSubDir : String? = null,
    val kanaSubDir : String? = null,
    val avatarSubDir : String? = null,
    val transSubDir : String? = null,
    val audioBaseURL : String? = null,
    val imageBaseURL : String? = null,
    val wordBaseURL : String? = null,
    val videoBaseURL : String? = null,
    val kanaBaseURL : String? = null,
    val avatarBaseURL : String? = null,
    val transBaseURL : String? = null,
    var audioSubURL : String? = null,
    var imageSubURL : String? = null,
    var wordSubURL : String? = null,
    val videoSubURL : String? = null,
    val kanaSubURL : String? = null,
    val avatarSubURL : String? = null,
    val transSubURL : String? = null
) {
    // 辅助函数：创建图片文件集合
    fun createImageItems(
        fileName: String?,
        subURL: String? = null,
        subDir: String? = null
    ): Set<SubUrlFile> {
        // A missing name, image base URL or image base dir yields an empty set, so no image entry
        // is ever built without a repo and root dir.
        if (fileName == null || imageBaseURL == null || imageBaseDir == null) return emptySet()
        // An explicit argument wins over the configured field: with imageSubURL "x",
        // createImageItems("a.png") gives subRepo "x", while passing subURL "y" gives "y". Because
        // imageSubURL and imageSubDir are var, their values at call time are read.
        return setOf(
            SubUrlFile(
                fileName = fileName,
                repo = imageBaseURL,
                subRepo = subURL ?: imageSubURL,
                subDir = subDir ?: imageSubDir,
                rootDir = imageBaseDir
            )
        )
    }

    // 辅助函数：创建音频文件集合
    fun createAudioItems(
        fileName: String?,
        subURL: String? = null,
        subDir: String? = null
    ): Set<SubRepoFile> {
        // Same guard as for images but on the audio base fields; subRepo falls back to
        // audioSubURL, which is var and so reflects any later change.
        if (fileName == null || audioBaseURL == null || audioBaseDir == null) return emptySet()
        return setOf(
            SubRepoFile(
                fileName = fileName,
                repo = audioBaseURL,
                subRepo = subURL ?: audioSubURL,
                subDir = subDir ?: audioSubDir,
                rootDir = audioBaseDir
            )
        )
    }

    // 辅助函数：创建Avatar文件集合
    fun createAvatarItems(
        fileName: String?,
        subURL: String? = null,
        subDir: String? = null
    ): Set<AvatarFile> {
        // Guard on the avatar base fields; the fallbacks are avatarSubURL and avatarSubDir, both
        // fixed at construction.
        if (fileName == null || avatarBaseURL == null || avatarBaseDir == null) return emptySet()
        return setOf(
            AvatarFile(
                fileName = fileName,
                repo = avatarBaseURL,
                subRepo = subURL ?: avatarSubURL,
                subDir = subDir ?: avatarSubDir,
                rootDir = avatarBaseDir
            )
        )
    }

    // 辅助函数：创建图片 RepoFile 集合
    fun createImageEntries(
        fileName: String?,
        subURL: String? = null,
        subDir: String? = null
    ): Set<RepoFile> {
        // Takes the same inputs and fallbacks as createImageItems, but wraps them in a RepoFile
        // instead of a SubUrlFile.
        if (fileName == null || imageBaseURL == null || imageBaseDir == null) return emptySet()
        return setOf(
            RepoFile(
                fileName = fileName,
                repo = imageBaseURL,
                subRepo = subURL ?: imageSubURL,
                subDir = subDir ?: imageSubDir,
                rootDir = imageBaseDir
            )
        )
    }

    // 辅助函数：创建假名文件集合
    fun createKanaItems(
        fileName: String?,
        subURL: String? = null,
        subDir: String? = null
    ): Set<Mp3File> {
        // Replace whitespace with hyphen
        val cleanFileName = fileName?.replace("\\s+".toRegex(), "-")

        // Each whitespace run becomes one hyphen, so "a  b c" becomes "a-b-c"; a null name stays
        // null through ?. and is rejected here along with missing kana base fields.
        if (cleanFileName == null || kanaBaseURL == null || kanaBaseDir == null) return emptySet()
        // An empty name yields an empty set, so no kana entry with an empty file name is built.
        if (cleanFileName.isBlank() || cleanFileName.isEmpty()) return emptySet()

        return setOf(
            Mp3File(
                fileName = cleanFileName,
                repo = kanaBaseURL,
                subRepo = subURL ?: kanaSubURL,
                subDir = subDir ?: kanaSubDir,
                rootDir = kanaBaseDir
            )
        )
    }

    // 辅助函数：创建翻译文件集合
    fun createTransItems(
        fileName: String?,
        subURL: String? = null,
        subDir: String? = null
    ): Set<SubUrlFile> {
        // Guard on the translation base fields; the result is a SubUrlFile like createImageItems,
        // but rooted at the trans URL and dir.
        if (fileName == null || transBaseURL == null || transBaseDir == null) return emptySet()
        return setOf(
            SubUrlFile(
                fileName = fileName,
                repo = transBaseURL,
                subRepo = subURL ?: transSubURL,
                subDir = subDir ?: transSubDir,
                rootDir = transBaseDir
            )
        )
    }

    // 辅助函数：创建Video文件集合
    fun createVideoItems(
        fileName: String?,
        subURL: String? = null,
        subDir: String? = null
    ): Set<BasicFile> {
        // Guard on the video base fields; the result is a BasicFile with videoSubURL and
        // videoSubDir as fallbacks.
        if (fileName == null || videoBaseURL == null || videoBaseDir == null) return emptySet()
        return setOf(
            BasicFile(
                fileName = fileName,
                repo = videoBaseURL,
                subRepo = subURL ?: videoSubURL,
                subDir = subDir ?: videoSubDir,
                rootDir = videoBaseDir
            )
        )
    }

    // 辅助函数：创建Word文件集合
    fun createWordItems(
        fileName: String?,
        subURL: String? = null,
        subDir: String? = null
    ): Set<Mp3SubFile> {
        // Replace whitespace with hyphen
        val cleanFileName = fileName?.replace("\\s+".toRegex(), "-")

        // The name was hyphenated as for kana, so "good morning" becomes "good-morning"; an empty
        // name or a missing word base field gives an empty set. The fallbacks wordSubURL and
        // wordSubDir are both var.
        if (cleanFileName == null || cleanFileName.isEmpty() || wordBaseURL == null || wordBaseDir == null) return emptySet()

        return setOf(
            Mp3SubFile(
                fileName = cleanFileName,
                repo = wordBaseURL,
                subRepo = subURL ?: wordSubURL,
                subDir = subDir ?: wordSubDir,
                rootDir = wordBaseDir
            )
        )
    }
}

// endregion
