/*
 * Implements the settings screen: it binds the settings layout, sends each row to a child screen
 * or action, and stores two switch values in UserSettings. Sync, course reset and account deletion
 * each check the network first. Each of them then shows binding.progress, calls a server task or
 * batch runner, and hides the progress view in every success or failure callback before showing a
 * toast or dialog. Dialogs are kept in fields so that their button handlers and onDestroy can
 * dismiss them. onResume refreshes the labels that child screens can change.
 */
package com.dorsara.cn.ui.settings

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import ai.review.mission.UserDataRepository
import app.datasync.AppPrefs
import app.datasync.DataSyncHelper
import app.datasync.UserSettings
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.showShortToast
import app.ui.util.showToast
import app.ui.util.tintSwitch
import app.databinding.SettingsBinding
import app.login.LoginManager
import app.util.ActivityStack
import app.util.CourseManager
import app.util.LocaleContextWrapper
import app.util.MarketChannel
import app.util.NetworkUtils
import app.util.PlayerCompat
import app.util.StreakWidgetHelper
import app.lesson.download2.BatchSyncRunner
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.network.TaskBlock
import com.dorsara.cn.network.tasks.PassportCloseTask
import com.dorsara.cn.network.tasks.ProgressResetTask
import com.dorsara.cn.ui.home.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsActivity : MainActivity() {
    private lateinit var binding: SettingsBinding
    private var syncPending = false
    /**
     * Holds the most recent reset confirmation dialog. Each call to showResetDialog replaces it,
     * and onDestroy dismisses it.
     */
    private var resetDialog: AlertDialog? = null
    /**
     * Despite its name, this field holds the delete-account confirmation built in
     * showDeleteAccountDialog.
     */
    private var logoutDialog: AlertDialog? = null
    /**
     * Holds the reset-finished notice created after a successful progress reset.
     */
    private var syncDialog: AlertDialog? = null

    /**
     * The network is checked before the dialog is built, so the user never confirms an action that
     * would fail at once.
     */
    private fun showDeleteAccountDialog() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(R.string.error_network)
            return
        }
        val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogCustom))
        builder.setTitle("请问确定删除当前登录账号吗？")
        // The dialog is not cancelable, so it closes only through one of its two buttons.
        builder.setCancelable(false)
        builder.setMessage("账号一旦删除无法恢复，您的所有数据、学习进度以及会员身份也会全部清空")
        builder.setPositiveButton("确认删除") { dialog, which ->
            logoutDialog?.dismiss()
            // deleteAccount checks the network again, because the connection can drop while the
            // dialog is open.
            deleteAccount()
        }
        builder.setNegativeButton("取消删除") { dialog, which ->
            logoutDialog?.dismiss()
        }

        logoutDialog = builder.create()
        // Skips showing the dialog if the activity is already finishing, so no window is attached
        // to a closing activity.
        if (!isFinishing) {
            logoutDialog?.show()
            // Button colors are set after show(), because AlertDialog creates its buttons only
            // when the dialog is shown.
            logoutDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(this, R.color.colorRed))
            logoutDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary_white))
        }
    }

    /**
     * The session token is read on the IO dispatcher. The server close task takes a success
     * callback and two failure callbacks. Only success logs out and moves to the login screen.
     * Every other path hides the progress view and shows a retry toast.
     */
    private fun deleteAccount() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(R.string.error_network)
            return
        }
        show(binding.progress)
        coroutineScope.launch(Dispatchers.IO) {
            val refreshToken = AppPrefs.instance.refreshSessionToken
            // With no stored refresh token, the server is never called and the user sees the
            // generic error.
            if (refreshToken != null) {
                PassportCloseTask(refreshToken).getCode({ code ->
                    coroutineScope.launch(Dispatchers.Main) {
                        LoginManager.logout(this@SettingsActivity)
                        LoginManager.goToLoginActivity()
                    }
                }, { id ->
                    coroutineScope.launch(Dispatchers.Main) {
                        setGone(binding.progress)
                        showToast(R.string.err_and_try)
                    }
                }, { err ->
                    coroutineScope.launch(Dispatchers.Main) {
                        setGone(binding.progress)
                        showToast(R.string.err_and_try)
                    }
                })
            } else {
                // This launch uses the IO coroutine's own scope, so the UI update runs as a child
                // of that coroutine.
                launch(Dispatchers.Main) {
                    setGone(binding.progress)
                    showToast(R.string.err_and_try)
                }
            }
        }
    }

    /**
     * Sends one reset request that covers the current course and all its topic courses. Local
     * progress is cleared only in the success callback, so a failed request leaves local data as
     * it was.
     */
    private fun resetCourseProgress() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(R.string.error_network)
            return
        }
        show(binding.progress)
        coroutineScope.launch {
            val courseId = CourseManager.getCurrentCourseId()
            val topicCourseIds = CourseManager.getCourseConfig(courseId).topicCourseIds
            // The current course is reset together with its topic courses
            val idsToReset = if (topicCourseIds.isNotEmpty()) {
                courseId + "," + topicCourseIds.joinToString(",")
            } else {
                courseId.toString()
            }
            ProgressResetTask(idsToReset).getCode({ code ->
                coroutineScope.launch(Dispatchers.Main) {
                    // For the current course and then each topic course, the stored progress and
                    // the course structure repository are both reset.
                    UserDataRepository().resetProgress(courseId)
                    CourseManager.getCourseConfig(courseId).courseStructureRepository.reset()
                    for (tid in topicCourseIds) {
                        UserDataRepository().resetProgress(tid)
                        CourseManager.getCourseConfig(tid).courseStructureRepository.reset()
                    }
                    setGone(binding.progress)
                    val builder = AlertDialog.Builder(ContextThemeWrapper(this@SettingsActivity, R.style.AlertDialogCustom))
                    builder.setTitle(R.string.title_warning)
                    builder.setCancelable(false)
                    builder.setMessage(R.string.reset_done)
                    // The OK button dismisses the notice through syncDialog, which is assigned a
                    // few lines below, before the dialog can be shown.
                    builder.setPositiveButton(R.string.btn_ok) { dialog, which ->
                        syncDialog?.dismiss()
                    }

                    syncDialog = builder.create()
                    if (!isFinishing) {
                        syncDialog?.show()
                        syncDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(this@SettingsActivity, R.color.colorPrimary_white))
                    }
                }
            }, { id ->
                coroutineScope.launch(Dispatchers.Main) {
                    setGone(binding.progress)
                    showToast(R.string.err_and_try)
                }
            }, { err ->
                coroutineScope.launch(Dispatchers.Main) {
                    setGone(binding.progress)
                    showToast(R.string.err_and_try)
                }
            })

        }
    }

    /**
     * The sync callbacks are built once and reused on every sync. Both callbacks post to the UI
     * thread so view updates run on the main thread, whatever thread the runner calls them from.
     * Both callbacks hide the progress view that syncUserData showed.
     */
    private val syncBlock = TaskBlock({ code, msg ->
        runOnUiThread {
            setGone(binding.progress)
            showShortToast(R.string.sync_done, true)
        }
    }, { status, message ->
        runOnUiThread {
            setGone(binding.progress)
            showToast(R.string.err_and_try)
        }
    })

    private fun onBackClicked(view: View) {
        ActivityStack.finishActivities(javaClass)
    }

    private fun openProfile(view: View) {
        ActivityStack.startActivityWithParams(ProfileActivity::class.java)
    }

    private fun onSoundSettingChanged(buttonView: CompoundButton, isChecked: Boolean) {
        UserSettings.getInstance().soundSetting = isChecked
    }

    /**
     * themeMode is stored as 2 when the switch is checked and 1 otherwise, the same mapping
     * onCreate reads back. After the theme is applied, every activity but the preload one is
     * finished and HomeActivity is started fresh.
     */
    private fun onThemeModeChanged(buttonView: CompoundButton, isChecked: Boolean) {
        UserSettings.getInstance().themeMode = if (isChecked) 2 else 1
        applyTheme()
        ActivityStack.finishAllButPreload()
        ActivityStack.startActivityWithParams(HomeActivity::class.java)
    }

    private fun onAppActionClicked(view: View) {
        // The row that triggers this request is visible only while widgets are supported and none
        // is pinned yet (see onResume).
        StreakWidgetHelper.requestPinWidget(this)
    }

    private fun openAbout(view: View) {
        ActivityStack.startActivityWithParams(AboutActivity::class.java)
    }

    private fun onSyncClicked(view: View) {
        syncUserData()
    }

    private fun onResetClicked(view: View) {
        showResetDialog()
    }

    private fun onDeleteAccountClicked(view: View) {
        showDeleteAccountDialog()
    }

    private fun openDisplaySettings(view: View) {
        ActivityStack.startActivityWithParams(DisplaySettingActivity::class.java)
    }

    private fun openClientServers(view: View) {
        ActivityStack.startActivityWithParams(ClientServersActivity::class.java)
    }

    private fun openAudioSpeed(view: View) {
        ActivityStack.startActivityWithParams(AudioSpeedActivity::class.java)
    }

    private fun openFeedback(view: View) {
        ActivityStack.startActivityWithParams(FeedBackActivity::class.java)
    }

    private fun showResetDialog() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(R.string.error_network)
            return
        }
        val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogCustom))
        builder.setTitle(R.string.title_warning)
        builder.setCancelable(false)
        builder.setMessage(R.string.reset_warning)
        builder.setPositiveButton(R.string.btn_reset) { dialog, which ->
            resetDialog?.dismiss()
            resetCourseProgress()
        }
        builder.setNegativeButton(R.string.btn_cancel) { dialog, which ->
            resetDialog?.dismiss()
        }

        resetDialog = builder.create()
        if (!isFinishing) {
            resetDialog?.show()
            resetDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(this, R.color.colorRed))
            resetDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary_white))
        }
    }

    /**
     * Each click creates a new BatchSyncRunner on the activity's coroutine scope. The progress
     * view shown here is hidden only by syncBlock's callbacks.
     */
    private fun syncUserData() {
        val isNetworkAvailable = NetworkUtils.isNetworkAvailable(this)
        if (!isNetworkAvailable) {
            showToast(R.string.error_network)
            return
        }
        show(binding.progress)
        val batchUserDataSyncConfig = DataSyncHelper.getBatchUserDataSyncConfig()

        BatchSyncRunner(coroutineScope, this, batchUserDataSyncConfig).runBatch(syncBlock)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        binding.header.setTitle(getString(R.string.settings))
        binding.header.backImageResId = R.drawable.ic_arrow_in_item_left
        binding.header.setOnBackClickListener { view -> onBackClicked(view) }

        binding.logoutLayout.setOnClickListener { view -> openProfile(view) }
        binding.clearLayout.setOnClickListener { view -> onSyncClicked(view) }
        binding.cacheLayout.setOnClickListener { view -> onResetClicked(view) }

        // The delete-account row exists only when MarketChannel.isSupported returns true.
        // Otherwise it is removed from the layout.
        if (MarketChannel.isSupported(this)) {
            show(binding.closePassport)
            binding.closePassport.setOnClickListener { view -> onDeleteAccountClicked(view) }
        } else {
            setGone(binding.closePassport)
        }
        binding.vibrationLayout.setOnClickListener { view -> openDisplaySettings(view) }
        binding.subtitleText.setText(R.string.contactus_zh)
        binding.itemLayout.setOnClickListener { view -> openClientServers(view) }
        binding.audioSpeed.setOnClickListener { view -> openAudioSpeed(view) }
        binding.accountLayout.setOnClickListener { view -> openFeedback(view) }
        // The stored value is set before the listener is attached, so restoring the switch does
        // not fire the handler.
        binding.notifySwitch.isChecked = UserSettings.getInstance().soundSetting
        binding.notifySwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onSoundSettingChanged(buttonView, isChecked)
        }
        tintSwitch(binding.notifySwitch)

        // soundSwitch shows the theme setting: it is checked when themeMode is 2. Because the
        // value is set before its listener, opening the screen does not restart the activity
        // stack.
        binding.soundSwitch.isChecked = UserSettings.getInstance().themeMode == 2
        binding.soundSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onThemeModeChanged(buttonView, isChecked)
        }
        tintSwitch(binding.soundSwitch)

        show(binding.about)
        // The audio-speed row is offered only when PlayerCompat.isMarshmallowOrLater returns true.
        if (PlayerCompat.isMarshmallowOrLater()) {
            show(binding.audioSpeed)
        } else {
            setGone(binding.audioSpeed)
        }

        binding.aboutLayout.setOnClickListener { view -> onAppActionClicked(view) }
        // The about title is the aboutapp format string filled with the app name.
        binding.titleText.setText(String.format(getString(R.string.aboutapp), getString(R.string.app_name)))
        binding.about.setOnClickListener { view -> openAbout(view) }
    }

    /**
     * Any dialog still held is dismissed so that no window outlives the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        resetDialog?.dismiss()
        syncDialog?.dismiss()
        logoutDialog?.dismiss()
    }

    /**
     * This runs on every return to the screen, so values changed in DisplaySettingActivity or
     * AudioSpeedActivity appear without rebuilding the activity.
     */
    override fun onResume() {
        super.onResume()
        val userSettings = UserSettings.getInstance()
        val code = userSettings.getDisplaySetting(CourseManager.courseLanguage)
        // Finds the option pair whose second value equals the stored display code and shows its
        // first value as a string resource. If no pair matches, detailText keeps its earlier text.
        // If several match, the last one wins.
        for (pair in LocaleContextWrapper.getOptionPairs(CourseManager.courseLanguage)) {
            val code2 = pair.second
            if (code2 == code) {
                val string = getString(pair.first)
                binding.detailText.setText(string)
            }
        }
        // The speed is shown as its string form followed by "x".
        binding.valueText.setText(UserSettings.getInstance().audioSpeed.toString() + "x")
        // The widget row is checked here rather than in onCreate, so it hides after the user pins
        // a widget and comes back to this screen.
        if (StreakWidgetHelper.isSupported() && !StreakWidgetHelper.hasWidgets(this)) {
            binding.aboutLayout.visibility = View.VISIBLE
        } else {
            binding.aboutLayout.visibility = View.GONE
        }
    }
}
