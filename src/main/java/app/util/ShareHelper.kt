/*
 * Builds an ACTION_SEND intent from a ShareInfo and opens the system chooser. Body and title go in
 * as text and subject when present. A file path switches the type to image and attaches a URI from
 * FileUriHelper; otherwise plain text is shared.
 */
package app.util

import android.content.Context
import android.content.Intent
import app.account.model.ShareInfo
import java.io.File

object ShareHelper {
    fun shareContent(mContext: Context, mShareInfo: ShareInfo) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        mShareInfo.body?.let {
            shareIntent.putExtra(Intent.EXTRA_TEXT, it)
        }
        mShareInfo.title?.let {
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, it)
        }
        val path = mShareInfo.path
        if (path != null){
            shareIntent.type = "image/*"
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileUriHelper.getFileUriCompat(File(path)))
        } else {
            shareIntent.type = "text/plain"
        }
        mContext.startActivity(Intent.createChooser(shareIntent, mShareInfo.shareTitle))
    }
}
