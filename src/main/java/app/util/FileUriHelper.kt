package app.util

import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.dorsara.cn.base.MainApp
import java.io.File

object FileUriHelper {
    /**
     * 获取文件URI（兼容Android 7.0+）
     */
    fun getFileUri(file: File): Uri {
        // The authority must match the FileProvider declared in the manifest, and the file must
        // lie under its configured paths.
        return FileProvider.getUriForFile(
            MainApp.getContext(),
            "${MainApp.getContext().packageName}.fileprovider",
            file
        )
    }

    /**
     * 获取文件URI（处理不同版本）
     */
    fun getFileUriCompat(file: File): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getFileUri(file)
        } else {
            Uri.fromFile(file)
        }
    }
}
