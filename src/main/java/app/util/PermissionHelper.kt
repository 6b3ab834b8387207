/*
 * Checks, requests and explains Android runtime permissions for an activity. Each permission to
 * check is a pair of a manifest permission and an app-op name. isAnyPermissionMissing reads the
 * app-op only on devices whose manufacturer is xiaomi. After requestPermissions, the activity's
 * result can be passed to getDeniedPermissions or isAllGranted. buildPermissionMessage then gives
 * text for showPermissionDialog, whose positive button either runs a callback or opens the app
 * settings page. A cancel press finishes activities only if
 * setIsFinishWhenTurnDownFromSetting(true) was called before it.
 */
package app.util

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.AppOpsManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import android.util.Pair
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dorsara.cn.R
import java.util.Locale

class PermissionHelper(context: Context) {
    /**
     * Assigned once in init and read with !! everywhere after.
     */
    private var context: Context? = null
    /**
     * Fetched only on KitKat and later; isPermissionDeniedByOp reads it only on M and later, so it
     * is set whenever it is used.
     */
    private var appOpsManager: AppOpsManager? = null
    /**
     * Read by the dialog's cancel button; false until setIsFinishWhenTurnDownFromSetting changes
     * it.
     */
    private var finishWhenTurnDown: Boolean = false

    init {
        this.context = context
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            appOpsManager = this.context!!.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        }
    }

    /**
     * Plain runtime check; the op argument is not read.
     */
    private fun isPermissionDenied(permission: String, op: String): Boolean {
        return if (ContextCompat.checkSelfPermission(context!!, permission) != PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            false
        }
    }

    /**
     * Counts as denied if the runtime permission is not granted, or, on M and later, if the app-op
     * mode is MODE_IGNORED; any other mode counts as not denied.
     */
    private fun isPermissionDeniedByOp(permission: String, op: String): Boolean {
        if (ContextCompat.checkSelfPermission(context!!, permission) != PackageManager.PERMISSION_GRANTED) {
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val operation = appOpsManager!!.checkOp(op, Process.myUid(), context!!.packageName)
            if (operation == AppOpsManager.MODE_IGNORED) {
                    return true;
            }
        }

        return false
    }

    /**
     * Stops at the first denied pair; no pairs gives false. The manufacturer picks one checker for
     * all pairs: on a xiaomi device a granted RECORD_AUDIO whose op is ignored counts as missing,
     * and elsewhere it counts as present.
     */
    fun isAnyPermissionMissing(vararg permissionPairs: Pair<String, String>): Boolean {
        val model = Build.MANUFACTURER
        // An empty manufacturer string falls through to the plain runtime check below.
        if (!TextUtils.isEmpty(model)) {
            // Locale.ROOT keeps the comparison the same whatever the device language is.
            val manufacturer = model.lowercase(Locale.ROOT)
            // On Xiaomi devices the app-op can be ignored even when the permission is granted
            if (manufacturer == "xiaomi") {
                for (permissionPair in permissionPairs) {
                    // Pair fields are nullable platform types; a null entry throws here.
                    if (isPermissionDeniedByOp(permissionPair.first!!, permissionPair.second!!)) {
                        return true
                    }
                }
                return false;
            }
        }
        for (permissionPair in permissionPairs) {
            if (isPermissionDenied(permissionPair.first!!, permissionPair.second!!)) {
                return true
            }
        }
        return false
    }

    /**
     * Uses request code 0, the same as PERMISSION_REQUEST_CODE, so the activity's result handler
     * must match that code. A null activity throws.
     */
    fun requestPermissions(activity: Activity?, vararg permissions: String) {
        ActivityCompat.requestPermissions(activity!!, permissions, 0)
    }

    /**
     * Returns null and shows nothing when activity is null. The positive label is the settings
     * string without a callback and btn_continue with one. The dialog is not cancelable, so the
     * user must press a button.
     */
    fun showPermissionDialog(activity: Activity?, message: String?, callback: (() -> Unit)? = null): android.app.AlertDialog? {
        if (activity == null) {
            return null
        }
        val builder = android.app.AlertDialog.Builder(ContextThemeWrapper(activity, R.style.AlertDialogCustom))
        builder.setMessage(message)
        builder.setNegativeButton(activity.resources.getString(R.string.btn_cancel)) { di, i -> onNegativeClick(activity, di, i) }
        builder.setPositiveButton(activity.resources.getString(if (callback == null) R.string.settings else R.string.btn_continue)) { di, i -> onPositiveClick(callback, activity, di, i) }
        builder.setCancelable(false)
        return builder.show()
    }

    /**
     * Does nothing unless the flag is set; then activities of this activity's class are finished
     * through ActivityNavigator.
     */
    private fun onNegativeClick(activity: Activity, di: DialogInterface, i: Int) {
        if ( finishWhenTurnDown ) {
            ActivityNavigator.finishActivities(activity.javaClass)
        }
    }

    private fun onPositiveClick(callback: (() -> Unit)?, activity: Activity, di: DialogInterface, i: Int) {
        if (callback == null) {
            openAppSettings(activity)
        } else {
            callback()
        }
    }

    /**
     * Opens the system app details screen for this package via a package: URI.
     */
    private fun openAppSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse(PACKAGE_SCHEME + activity.packageName)
        activity.startActivity(intent)
    }

    interface Callback {
        fun run()
    }

    /**
     * Appends one sentence per recognized entry in list order. Entries other than RECORD_AUDIO and
     * the three storage permissions add nothing. Repeats are kept: READ_EXTERNAL_STORAGE plus
     * WRITE_EXTERNAL_STORAGE appends the storage text twice. An empty list gives an empty string,
     * not null.
     */
    fun buildPermissionMessage(permissions: List<String>): String? {
        val builder = StringBuilder()
        if (permissions.isEmpty()) {
            return builder.toString()
        }

        val len = permissions.size

        for (i in 0 until len) {
            // The app name comes from the cn.smssdk resources and fills both placeholders of each
            // template.
            val appName = context!!.getString(cn.smssdk.R.string.app_name)
            val permission = permissions[i]
            if (permission == Manifest.permission.RECORD_AUDIO) {
                builder.append(
                        String.format(
                                context!!.getString(R.string.permission_allow_microphone),
                                appName,
                                appName
                        )
                )
                continue
            }
            val groupToCheck = listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (groupToCheck.contains(permission)) {
                builder.append(
                        String.format(
                                context!!.getString(R.string.permission_allow_storage),
                                appName,
                                appName
                        )
                )
                continue
            }
        }
        return builder.toString()
    }

    /**
     * Builds the same text as buildPermissionMessage. Both branches of the title check append the
     * same storage sentence, so title does not change the result.
     */
    fun buildCustomPermissionMessage(permissions: List<String>, title: String?): String? {
        val builder = StringBuilder()
        if (permissions.isEmpty()) {
            return builder.toString()
        }

        val len = permissions.size

        for (i in 0 until len) {
            val appName = context!!.getString(cn.smssdk.R.string.app_name)
            val permission = permissions[i]
            if (permission == Manifest.permission.RECORD_AUDIO) {
                builder.append(
                    String.format(
                        context!!.getString(R.string.permission_allow_microphone),
                        appName,
                        appName
                    )
                )
                continue
            }
            val groupToCheck = listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (groupToCheck.contains(permission)) {
                if (title != null) {
                    builder.append(
                        String.format(
                            context!!.getString(R.string.permission_allow_storage),
                            appName,
                            appName
                        )
                    )
                } else {
                    builder.append(
                        String.format(
                            context!!.getString(R.string.permission_allow_storage),
                            appName,
                            appName
                        )
                    )
                }
                continue
            }
        }
        return builder.toString()
    }

    /**
     * Matches results to permissions by index, so permissions must be at least as long as
     * grantResults. Null or empty input on either side gives an empty list.
     */
    fun getDeniedPermissions(permissions: Array<String>?, grantResults: IntArray?): List<String>? {
        val deniedPermissions: MutableList<String> = ArrayList()
        if (permissions == null || permissions.size == 0 || grantResults == null || grantResults.size == 0) {
            return deniedPermissions
        }
        for (i in grantResults.indices) {
            val grantResult = grantResults[i]
            // Only PERMISSION_DENIED is collected; any other result value is skipped.
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                deniedPermissions.add(permissions[i])
            }
        }
        return deniedPermissions
    }

    fun setIsFinishWhenTurnDownFromSetting(isFinish: Boolean) {
        finishWhenTurnDown = isFinish
    }

    companion object {
        const val PERMISSION_REQUEST_CODE = 0
        const val SETTINGS_REQUEST_CODE = 1
        const val DIALOG_POSITIVE = 1
        const val DIALOG_NEGATIVE = 0
        private const val PACKAGE_SCHEME = "package:"
        /**
         * Each pair holds a manifest permission first and its app-op name second, the format
         * isAnyPermissionMissing expects.
         */
        val AUDIO_PERMISSIONS =
                Pair(Manifest.permission.RECORD_AUDIO, AppOpsManager.OPSTR_RECORD_AUDIO)
        /**
         * On Android 13 and later READ_MEDIA_IMAGES is checked instead of READ_EXTERNAL_STORAGE;
         * both branches use the read-external-storage op name.
         */
        val STORAGE_PERMISSIONS =
                when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    true -> Pair(Manifest.permission.READ_MEDIA_IMAGES, AppOpsManager.OPSTR_READ_EXTERNAL_STORAGE)
                    else -> Pair(Manifest.permission.READ_EXTERNAL_STORAGE, AppOpsManager.OPSTR_READ_EXTERNAL_STORAGE)
                }
        val WRITE_EXTERNAL_PERMISSIONS =
                Pair(Manifest.permission.WRITE_EXTERNAL_STORAGE, AppOpsManager.OPSTR_WRITE_EXTERNAL_STORAGE)

        /**
         * An empty array counts as all granted. Only PERMISSION_DENIED fails the check.
         */
        fun isAllGranted(grantResults: IntArray): Boolean {
            for (grantResult in grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    return false
                }
            }
            return true
        }
    }
}
