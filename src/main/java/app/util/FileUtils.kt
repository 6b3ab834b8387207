/*
 * Wraps java.io.File operations for copying, creating directories, deleting, moving, reading and
 * writing files by path. Most methods turn failure into a false or null result instead of
 * throwing, while moveFile declares SecurityException and deleteRecursively and the
 * folder-clearing methods report nothing.
 */
package app.util

import android.text.TextUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader

object FileUtils {

    private const val MIN_FILE_SIZE = 100

    fun copyFile(source: File, dest: File): Boolean {
        try {
            // Kotlin's copyTo without overwrite throws when dest already exists, so an existing
            // target gives false, as does a missing source.
            source.copyTo(dest)
            return true
        } catch (e: Exception) {
            return false
        }
    }

    fun makeDirs(dir: String): Boolean {
        val file = File(dir)
        var res = true
        // A path that exists as a plain file makes mkdirs fail, so the result is false, while an
        // existing directory gives true without any work.
        if (!file.exists() || !file.isDirectory) {
            res = file.mkdirs()
        }
        return res
    }

    fun deleteFile(path: String): Boolean {
        val file = File(path)
        if (file.exists() && file.isFile) {
            return try {
                file.delete()
            } catch (e: SecurityException) {
                false
            }
        }
        // A path that does not exist or is a directory counts as success.
        return true
    }

    /** 
     * 删除filePath所在目录下,除filePathsExcept外所有文件
     * @param filePathsExcept 不用删除的文件路径
     */
    fun deleteFilesInDirExcept(filePath: String, filePathsExcept: List<String> = listOf()) {
        val file = File(filePath)
        if (file.exists() && !file.isDirectory) {
            val parentFile = file.parentFile ?: return
            // Deletes every plain file beside filePath, filePath itself included unless listed;
            // exceptions match on File.path strings, so they must be spelled as parent path plus
            // name, e.g. a.txt in /d is /d/a.txt.
            parentFile.listFiles()?.filter {
                it.isFile && !filePathsExcept.contains(it.path)
            }?.map { it.path }?.forEach { filePath ->
                deleteFile(filePath)
            }
        }
    }

    fun clearFolderExcept(deleteFolderPath: String?, exceptPath: String?) {
        val src = File(deleteFolderPath)
        val ex = File(exceptPath)
        if (src.listFiles() != null) {
            src.listFiles()?.forEach {
                // File equality compares paths, so exceptPath must be written the same way as the
                // listed children or it is deleted too.
                if(it != ex){
                    deleteRecursively(it)
                }
            }
        }
    }

    /** 递归删除文件 */
    fun deleteRecursively(fileOrDirectory: File) {
        // Children go first because delete only removes a directory once it is empty.
        if (fileOrDirectory.isDirectory) {
            fileOrDirectory.listFiles()?.forEach {
                deleteRecursively(it)
            }
        }
        fileOrDirectory.delete()
    }

    fun exists2(path: String): Boolean {
        val f = File(path)
        return f.exists()
    }

    fun isNonEmptyFile(path: String?): Boolean {
        if (TextUtils.isEmpty(path)) {
            return false
        }
        val file = File(path)
        // Length must exceed MIN_FILE_SIZE: a 100-byte file gives false, a 101-byte file true.
        return file.exists() && !file.isDirectory && file.length() > MIN_FILE_SIZE
    }

    @Throws(SecurityException::class)
    fun moveFile(src: String?, dest: String?): Boolean {
        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(dest)) {
            return false
        }
        val srcFile = File(src)
        if (!srcFile.exists() || !srcFile.isFile) {
            return false
        }
        val desFile = File(dest)
        // A bare file name with no directory part has no parent, so such a dest is refused.
        val parent = desFile.parentFile ?: return false;
        if (!parent.exists()) {
            parent.mkdirs()
        }
        return srcFile.renameTo(desFile)
    }

    fun readFileText(path: String): String? {
        try {
            val input: InputStream = FileInputStream(File(path))
            val reader = BufferedReader(InputStreamReader(input, Charsets.UTF_8))
            reader.use {
                return reader.readText()
            }
        } catch (e: Exception) {
            return null
        }
    }

    fun writeText(content: String, path: String, rewrite: Boolean): Boolean {
        val file = File(path)
        if (!file.exists()) {
            // create the parent directories, not the file path itself
            val parent = file.parentFile
            // Only the directories above path are created here; the write itself creates the file.
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                return false
            }
        }
        try {
            if (file.exists() && rewrite) {
                file.delete()
            }
            File(path).writeText(content)
            return true
        } catch (e: Exception) {
            return false
        }
    }

    fun writeByte(bytes: ByteArray, path: String, rewrite: Boolean): Boolean {
        val file = File(path)
        if (!file.exists()) {
            // create the parent directories, not the file path itself
            val parent = file.parentFile
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                return false
            }
        }
        try {
            if (file.exists() && rewrite) {
                file.delete()
            }
            File(path).writeBytes(bytes)
            return true
        } catch (e: Exception) {
            return false
        }
    }
}
