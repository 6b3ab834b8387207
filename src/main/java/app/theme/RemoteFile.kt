/*
 * Describes a file that is downloaded from a remote repository and stored locally, and gives each
 * variant its own rule for building the download URL and the local path. Both are built by plain
 * string concatenation, either repo, subUrl and fileName or rootDir, subDir and fileName, so every
 * directory and repo part must already end with its separator. Constructing any instance creates
 * rootDir on disk. Equality and hashing use the five constructor values, which lets instances
 * serve as map or set keys while staying Serializable.
 */
package app.theme

import app.util.AppDirs
import app.util.CipherHelper
import org.json.JSONObject
import java.io.File
import java.io.Serializable

sealed class RemoteFile(
    fileName: String,
    val repo: String,
    val rootDir: String,
    val subUrl: String? = null,
    val subDir: String? = null
) : Serializable {
    /**
     * fileName is mutable and is part of equals and hashCode, so changing it while the object sits
     * in a hash-based collection leaves it stored under its old hash.
     */
    var fileName: String

    init {
        this.fileName = fileName
        // The directory is created as a side effect of construction, and the result of mkdirs is
        // ignored.
        val mRootDirFile = File(rootDir)
        if (!mRootDirFile.exists()) {
            mRootDirFile.mkdirs()
        }
    }

    /**
     * Example: rootDir "/data/files/", subDir "word/" and fileName "a.png" give
     * "/data/files/word/a.png". Without subDir the result is "/data/files/a.png".
     */
    open val path: String get() {
        return if (subDir == null) {
            "${rootDir}${fileName}"
        } else {
            "${rootDir}${subDir}${fileName}"
        }
    }


    open val url: String get() {
        return if (subUrl == null) {
            "${repo}${fileName}"
        } else {
            "${repo}${subUrl}${fileName}"
        }
    }

    class BasicFile(fileName: String, repo: String, rootDir: String, subRepo: String?, subDir: String?) :
        RemoteFile(fileName, repo, rootDir, subRepo, subDir) {
        override val url: String get() {
            return if (subUrl == null) {
                "${repo}${fileName}"
            } else {
                "${repo}${subUrl}${fileName}"
            }
        }
    }

    class AvatarFile(fileName: String, repo: String, rootDir: String, subRepo: String?, subDir: String?) :
        RemoteFile(fileName, repo, rootDir, subRepo, subDir) {
        /**
         * rootDir and subDir are ignored here: the local name is the MD5 hex of the full url plus
         * .png inside the avatar directory, so the same url always maps to the same file.
         */
        override val path: String get() {
            return AppDirs.AVATAR_DIR + CipherHelper.md5Hex(url) + ".png"
        }
    }

    class RawFile(
        fileName: String,
        repo: String,
        rootDir: String,
        subRepo: String? = null,
        subDir: String? = null
    ) :
        RemoteFile(fileName, repo, rootDir, subRepo, subDir) {
        /**
         * fileName is taken as the complete local path and repo as the complete URL. rootDir,
         * subDir and subUrl play no part in either.
         */
        override val path: String get() {
            return fileName
        }

        override val url: String get() {
            return repo
        }
    }

    class Mp3File(fileName: String, repo: String, rootDir: String, subRepo: String?, subDir: String?) :
        RemoteFile(fileName, repo, rootDir, subRepo, subDir) {
        /**
         * Appends .mp3 to both path and url, so fileName is given without the extension.
         */
        override val path: String get() {
            return if (subDir == null) {
                "${rootDir}${fileName}.mp3"
            } else {
                "${rootDir}${subDir}${fileName}.mp3"
            }
        }

        override val url: String get() {
            return if (subUrl == null) {
                "${repo}${fileName}.mp3"
            } else {
                "${repo}${subUrl}${fileName}.mp3"
            }
        }
    }

    class Mp3SubFile(fileName: String, repo: String, rootDir: String, subRepo: String?, subDir: String?) :
        RemoteFile(fileName, repo, rootDir, subRepo, subDir) {
        override val path: String get() {
            return if (subDir == null) {
                "${rootDir}${fileName}.mp3"
            } else {
                "${rootDir}${subDir}${fileName}.mp3"
            }
        }

        override val url: String get() {
            return if (subUrl == null) {
                "${repo}${fileName}.mp3"
            } else {
                "${repo}${subUrl}${fileName}.mp3"
            }
        }
    }


    class SubUrlFile(fileName: String, repo: String, rootDir: String, subRepo: String?, subDir: String?) :
        RemoteFile(fileName, repo, rootDir, subRepo, subDir) {
        override val url: String get() {
            return if (subUrl == null) {
                "${repo}${fileName}"
            } else {
                "${repo}${subUrl}${fileName}"
            }
        }
    }


    class RepoFile(fileName: String, repo: String, rootDir: String, subRepo: String?, subDir: String?) :
        RemoteFile(fileName, repo, rootDir, subRepo, subDir) {
        override val url: String get() {
            return if (subUrl == null) {
                "${repo}${fileName}"
            } else {
                "${repo}${subUrl}${fileName}"
            }

        }
    }

    class SubRepoFile(fileName: String, repo: String, rootDir: String, subRepo: String?, subDir: String?) :
        RemoteFile(fileName, repo, rootDir, subRepo, subDir)


    companion object RemoteFileFactory {
        @Throws(Exception::class)
        fun fromJson(json: JSONObject): RemoteFile {
            throw Exception()
        }
    }

    /**
     * The concrete subclass is not compared, so a BasicFile and a RepoFile built from the same
     * values are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is RemoteFile &&
                other.fileName == fileName &&
                other.repo == repo &&
                other.rootDir == rootDir &&
                other.subUrl == subUrl &&
                other.subDir == subDir
    }

    override fun hashCode(): Int {
        var result = fileName.hashCode()
        result = 31 * result + repo.hashCode()
        result = 31 * result + rootDir.hashCode()
        // null parts are skipped, not mixed in as zero
        subUrl?.let { result = 31 * result + it.hashCode() }
        subDir?.let { result = 31 * result + it.hashCode() }
        return result
    }
}
