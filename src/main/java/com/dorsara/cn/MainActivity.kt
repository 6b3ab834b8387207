/*
 * Base activity that applies the user's theme, sets up shared audio playback, plays word audio and
 * runs a permission flow for its subclasses. The permission flow runs in order: checkPermissions
 * shows an explanation dialog, that dialog's action asks the system for the permissions, and
 * onRequestPermissionsResult either runs the stored callback or shows a denial dialog. Three flags
 * link these steps: permissionWindowShown, goPermissionSettingDialogShown and
 * requireCurrentPermissionCheck. A check is skipped while a prompt or the denial dialog is up, and
 * once more right after a denial. onDestroy cancels the coroutine scope and releases the media
 * players unless needToReleassMedia was cleared.
 */
package com.dorsara.cn

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.datasync.UserSettings
import app.ui.util.getStatusBarHeight
import app.ui.util.logMessage
import app.ui.util.showToast
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.util.ActivityStack
import app.util.CourseManager
import app.util.NetworkUtils
import app.util.PermissionHelper
import app.util.SoundPlayer
import app.util.StatusBarHelper
import app.errorreport.BubblePopup
import app.ui.widget.AudioPlayer
import app.ui.widget.MediaPlayerController
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer
import com.dorsara.cn.widget.keyboard.KeyboardFlowLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

open class MainActivity : AppCompatActivity() {

    /**
     * Built lazily, so a helper is created only when a permission check first runs.
     */
    private val permissionHelper by lazy {
        PermissionHelper(this)
    }

    /**
     * Never assigned here, so a subclass must set it before reading it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var keyboardFlowLayout: KeyboardFlowLayout

    /**
     * Assigned in onCreate; playWord checks isInitialized, so a call made before onCreate does
     * nothing.
     */
    lateinit var player: LifeCycleObserverableAudioPlayer

    /**
     * Cleared on the first onResume, so onFirstResume runs once per activity instance.
     */
    private var firstResume = true

    var soundPoolManager: SoundPlayer? = null

    /**
     * Bound to the main thread and cancelled in onDestroy, so work started through launchOnMain or
     * activityScope stops with the activity.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main)

    // other names subclasses use for coroutineScope
    val activityScope: CoroutineScope get() = coroutineScope
    fun activityScope(): CoroutineScope = coroutineScope

    /**
     * When true, onDestroy releases AudioPlayer and MediaPlayerController; a subclass can set it
     * to false to keep them alive.
     */
    var needToReleassMedia = true

    /**
     * Read once when the activity is built; playWord resolves audio against it, so a later change
     * of course config has no effect unless this is reassigned.
     */
    var baseRepo: ResourceConfig = CourseManager.getCourseConfig().repo
 
    override fun onCreate(savedInstanceState: Bundle?) {
        // 初始化主题: before super.onCreate, which gives the window its background from the theme
        applyTheme()
        super.onCreate(savedInstanceState)
        soundPoolManager = SoundPlayer.getInstance(this)
        player = LifeCycleObserverableAudioPlayer(this)

        // Registering the player as an observer lets it follow this activity's lifecycle events.
        lifecycle.addObserver(player)
        StatusBarHelper.setActivity(this).applyDefault()

    }

    /**
     * The default speed is read from UserSettings on each call. Only the first resource the word
     * gives for baseRepo is played; if it gives none, nothing happens.
     */
    fun playWord(word: WordItem, audioSpeed: Float = UserSettings.getInstance().audioSpeed){
        if (::player.isInitialized) {
            val audio = word.provideResources(baseRepo).firstOrNull()
            if (audio != null) {
                player.play(
                    audio,
                    audioSpeed
                )
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()

        coroutineScope.cancel()
        BubblePopup.markBubbleDismissed()
        if (needToReleassMedia) {
            AudioPlayer.release()
            MediaPlayerController.release()
        }

    }

    /**
     * Does not call super; finishing goes through ActivityStack with this activity's class
     * instead.
     */
    override fun onBackPressed() {
        ActivityStack.finishActivities(javaClass)
    }

    // 判断当前 dialog 是否显示
    private var permissionWindowShown = false
    private var goPermissionSettingDialogShown = false
    // 保存 callback
    private var permissionCallback: PermissionHelper.Callback? = null

    /**
     * 从设置页面回活动时，是否需要进行权限判断弹窗
     */
    private var requireCurrentPermissionCheck = true

    // check permission with default text
    fun checkPermission(
        c: PermissionHelper.Callback?,
        vararg permissions: Pair<String, String>
    ) {
        // Passes false, so a refusal from the settings page does not finish the activity.
        checkPermissions(null, false, c, * permissions)
    }

    // check permission with custom extra text
    fun checkPermissionWithMessage(
        elseInfo: String,
        c: PermissionHelper.Callback?,
        vararg permissions: Pair<String, String>
    ) {
        checkPermissions(elseInfo, false, c, * permissions)
    }

    /**
     * Example: after a denial, requireCurrentPermissionCheck is false. The next call skips the
     * check and only resets the flag to true, and the call after that checks again.
     */
    open fun checkPermissions(
        elseInfo: String? = null,
        isFinishWhenTurnDownFromSetting: Boolean,
        c: PermissionHelper.Callback?,
        vararg permissions: Pair<String, String>
    ) {
        // A null callback keeps the previously stored one, which then runs on success.
        if (c != null) {
            permissionCallback = c
        }
        permissionHelper.setIsFinishWhenTurnDownFromSetting(isFinishWhenTurnDownFromSetting)
        logMessage("isRequireCurrentPermissionCheck :$requireCurrentPermissionCheck" + "   isPermissionWindowShow:" + permissionWindowShown + " isGoPermissionSettingDialogShow:" + goPermissionSettingDialogShown + " ")
        // Proceeds only when no system prompt or denial dialog is open and the one-time skip is
        // not pending.
        if (requireCurrentPermissionCheck && !permissionWindowShown && !goPermissionSettingDialogShown) {
            if (permissionHelper.isAnyPermissionMissing(*permissions)) {
                logMessage("lacksPermissions called!")

                // Only the first element of each pair is used as the permission name for the
                // request and the message.
                val realPermissions = permissions.map {
                    it.first
                }.toTypedArray()

                val dialog = permissionHelper.showPermissionDialog(
                    this,
                    permissionHelper.buildCustomPermissionMessage(realPermissions.toList(), elseInfo)
                ) {
                    // 标识弹窗显示中
                    permissionWindowShown = true
                    // The flag is set before the system prompt, so a checkPermissions call made
                    // while the prompt is open is skipped.
                    permissionHelper.requestPermissions(this, *realPermissions)
                }

                dialog!!.run {
                    getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                        ContextCompat.getColor(this@MainActivity, R.color.colorPrimary_white)
                    )
                    getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                        ContextCompat.getColor(this@MainActivity, R.color.colorPrimary_white)
                    )

                    setOnDismissListener {
                    }
                }
            } else {
                logMessage("allPermissionsGranted called!")
                // Nothing is missing, so the stored callback runs at once without any dialog.
                notifyPermissionCallback()
            }
        } else {
            requireCurrentPermissionCheck = true
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                //（夜间模式）
            }
            Configuration.UI_MODE_NIGHT_NO -> { //(日间模式)
            }
        }
    }

    // 权限授权
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The system prompt has closed, so new checks are allowed again.
        permissionWindowShown = false
        // Success needs request code 0 and every result granted; any other code or any denial
        // takes the denial branch.
        if (requestCode == 0 && PermissionHelper.isAllGranted(grantResults)) {
            requireCurrentPermissionCheck = true
            // 开始下一步交互
            notifyPermissionCallback()
        } else {
            val deniedPermissions = permissionHelper.getDeniedPermissions(permissions, grantResults)
            // Skips the next checkPermissions call once, so returning from the denial dialog does
            // not prompt again at once.
            requireCurrentPermissionCheck = false
            goPermissionSettingDialogShown = true
            val dialog =
                permissionHelper.showPermissionDialog(
                    this,
                    permissionHelper.buildPermissionMessage(deniedPermissions!!)
                )
            dialog!!.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(
                    this@MainActivity,
                    R.color.colorPrimary_white
                )
            )
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                ContextCompat.getColor(
                    this@MainActivity,
                    R.color.colorPrimary_white
                )
            )
            // Closing the denial dialog lets later checks run again.
            dialog.setOnDismissListener(
                DialogInterface.OnDismissListener { goPermissionSettingDialogShown = false }
            )
        }
    }

    /**
     * The callback is not cleared after it runs, so a later successful check with a null callback
     * runs it again.
     */
    private fun notifyPermissionCallback() {
        // 结束通知
        permissionCallback?.run()
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            onFirstResume()
        }
    }
    open fun onFirstResume(){}

    /**
     * Runs the block on the main thread inside coroutineScope, so it is dropped if the activity is
     * destroyed first.
     */
    fun launchOnMain(cb: () -> Unit) {
        coroutineScope.launch(Dispatchers.Main) {
            cb()
        }
    }
    fun setLightStatusBar(isLightStatusBar: Boolean) {
        // The light status bar flag exists only from API 23, so older devices keep their current
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            var vis = decorView.systemUiVisibility
            vis = if (isLightStatusBar) {
                vis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
            decorView.systemUiVisibility = vis
        }
    }

    /**
     * The view must already have layout params, because only their height is replaced with the
     * status bar height.
     */
    open fun setStatusBarHeight(view: View){
        val linearParams = view.layoutParams
        linearParams.height = getStatusBarHeight(this@MainActivity)
        view.layoutParams = linearParams
    }

    /**
     * Shows the network error toast as a side effect when there is no connection, and also returns
     * the result.
     */
    fun checkNetwork(): Boolean {
        val isConnected = NetworkUtils.isConnected(this)
        if (!isConnected) {
            showToast(R.string.error_network)
        }
        return isConnected
    }

    fun applyTheme() {

        val settings = UserSettings.getInstance()
        // 2 selects the dark theme and 1 the white theme; any other value keeps the theme declared
        // for the activity.
        when (settings.themeMode) {
            2 -> {
                setTheme(R.style.AppTheme_Dark)
            }
            1 -> {
                setTheme(R.style.AppTheme_White)
            }
        }
    }
}
