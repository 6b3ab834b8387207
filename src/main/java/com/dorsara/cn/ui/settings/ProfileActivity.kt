/*
 * Shows and edits the user's profile (avatar, nickname, birthday, gender) and handles logout. Each
 * onResume reads the user record from UserDataRepository into the rows and into two inline pickers
 * that slide in and out of birthdayLayout. Confirming a picker sends a SetProfileTask only when
 * the choice differs from what the last refresh loaded. An avatar change runs pick, crop, upload
 * and then SetProfileTask across onActivityResult and uploadAvatar. Logout first uploads learning
 * data for the current course, and taskBlock then either completes the logout or opens a retry
 * dialog.
 */
package com.dorsara.cn.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.DatePicker
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.transition.Slide
import androidx.transition.TransitionManager
import app.course.model.Profile
import app.databinding.ProfileBinding
import app.lesson.download2.UserLearnDataUploader
import app.login.LoginManager
import app.ui.util.logMessage
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.showShortToast
import app.ui.util.showShortToastText
import app.util.ActivityStack
import app.util.AppDirs
import app.util.CourseManager
import app.util.DateUtils
import app.util.DeviceInfo
import app.util.FileUriHelper
import app.util.NetworkUtils
import app.util.PermissionHelper
import com.soundcloud.android.crop.Crop
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.network.TaskBlock
import com.dorsara.cn.network.tasks.SetProfileTask
import com.dorsara.cn.network.tasks.UploadImageTask
import ai.review.mission.UserDataRepository
import kotlinx.coroutines.launch
import java.io.File
import java.util.Calendar
import app.ui.util.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.MultipartBody

class ProfileActivity : MainActivity() {

    // Uploads the avatar image, then stores the returned value as the profile's avatar.
    suspend fun ProfileActivity.uploadAvatar(sign: String, filePath: String, part: MultipartBody.Part) {
        // Both stages report errors the same way: the exception and fail blocks of the upload and
        // of SetProfileTask switch to Dispatchers.Main, hide the progress spinner that
        // handleCropResult showed, and toast err_and_try.
        val task = UploadImageTask("avatar", sign, filePath, part)
        task.excute(
            onSuccessBlock = { url ->
                scope.launch {
                    val task = SetProfileTask(Profile(avatar = url))
                    task.getCode(
                        AvatarPickedListener(this@uploadAvatar, url),
                        onExceptionBlock = {
                            scope.launch(Dispatchers.Main) {
                                setGone(binding.progress)
                                this@uploadAvatar.showToast(R.string.err_and_try)
                            }
                        },
                        onFailBlock = {
                            scope.launch(Dispatchers.Main) {
                                setGone(binding.progress)
                                this@uploadAvatar.showToast(R.string.err_and_try)
                            }
                        })
                }
            },
            onExceptionBlock = {
                scope.launch(Dispatchers.Main) {
                    setGone(binding.progress)
                    this@uploadAvatar.showToast(R.string.err_and_try)
                }
            },
            onFailBlock = {
                scope.launch(Dispatchers.Main) {
                    setGone(binding.progress)
                    this@uploadAvatar.showToast(R.string.err_and_try)
                }
            })
    }

    lateinit var binding: ProfileBinding
    /**
     * Set from the stored age on every refresh; 5 is only the value before the first onResume.
     */
    private var age = 5
    /**
     * Birthday string as loaded by refreshUserInfo; submitProfile compares selectedBirth against
     * it to decide whether anything changed.
     */
    private var birthday: String? = null
    /**
     * Birthday chosen in the date picker, formatted as yyyy-MM-dd; starts as 2000-01-01 so it
     * matches the picker's initial date even if the user never scrolls.
     */
    var selectedBirth: String? = null
    private var previousAge = 5
    /**
     * Current value of goalPicker (1 to 4); defaults to 1, the picker's minValue.
     */
    var selectedGender = 1
    /**
     * Gender from the last refresh; submitGender sends a request only when selectedGender differs
     * from it.
     */
    private var originalGender = 0
    /**
     * Labels for picker values 1 to 4, stored at array indices 0 to 3 (value 2 shows index 1, the
     * female label).
     */
    private var genderNames: Array<String>? = null
    /**
     * Result handlers for the learning-data upload started by retryLogout. The first callback
     * completes the logout; the second opens the dialog offering to log out anyway or retry. Both
     * switch to the UI thread first.
     */
    private val taskBlock: TaskBlock = TaskBlock(
        { code, message ->
            runOnUiThread(Runnable {
                performLogout()
            })
        },
        { i, cause ->
            runOnUiThread(Runnable { showLogoutFailedDialog() })
        })
    /**
     * A successful pick passes the chosen image URI to handleCroppedUri, which starts the crop.
     * Every crop result, including a cancel, goes to handleCropResult, which acts only on
     * RESULT_OK and Crop.RESULT_ERROR.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            handleCroppedUri(data?.data)
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCropResult(resultCode, data)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        // Each row click first closes whichever inline picker is open, so at most one picker is
        // visible at a time.
        binding.avatarLayout.setOnClickListener {
            hideAgePicker()
            hideGenderPicker()
            requestStoragePermissionForAvatar()
        }

        binding.nicknameLayout.setOnClickListener {
            hideAgePicker()
            hideGenderPicker()
            openChangeProfile()
        }

        binding.ageLayout.setOnClickListener {
            hideGenderPicker()
            // Animates the picker container sliding up from the bottom inside birthdayLayout;
            // hideAgePicker and hideGenderPicker use the same transition in reverse.
            TransitionManager.beginDelayedTransition(binding.birthdayLayout, Slide(Gravity.BOTTOM))
            show(binding.ageWidgetContainer)
        }

        binding.genderLayout.setOnClickListener {
            hideAgePicker()
            TransitionManager.beginDelayedTransition(binding.birthdayLayout, Slide(Gravity.BOTTOM))
            show(binding.genderWidgetContainer)
        }

        binding.birthdayLayout.setOnClickListener {
            hideAgePicker()
            hideGenderPicker()
        }

        binding.logoutButton.setOnClickListener {
            showLogoutConfirm()
        }

        binding.logoutButton.text = getString(R.string.log_out)


        // Sets the default birthday to 2000-01-01 (month 0 is January), the same date passed to
        // datePicker.init below.
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = 2000
        calendar[Calendar.MONTH] = 0
        calendar[Calendar.DAY_OF_MONTH] = 1
        val defaultDate = calendar.time
        selectedBirth =
            DateUtils.formatDateWithPattern(defaultDate, "yyyy-MM-dd")

        // 设置日期选择器
        binding.datePicker.init(
            2000,
            0,
            1,
            object : DatePicker.OnDateChangedListener {
                override fun onDateChanged(
                    view: DatePicker?,
                    year: Int,
                    monthOfYear: Int,
                    dayOfMonth: Int
                ) {
                    val calendar = Calendar.getInstance()
                    // Calendar months are zero-based like the picker's, so year 2010, monthOfYear
                    // 4, day 9 formats as 2010-05-09.
                    calendar.set(year, monthOfYear, dayOfMonth)

                    selectedBirth =
                        DateUtils.formatDateWithPattern(
                            calendar.time,
                            "yyyy-MM-dd"
                        )
                }
            })

        // 设置日期选择器最大日期
        binding.datePicker.maxDate = DeviceInfo.getSyncedTimeMillis()
        binding.ageCancel.setOnClickListener {
            hideAgePicker()
        }
        binding.ageConfirm.setOnClickListener {
            // The age row's confirm button submits the birthday chosen in datePicker.
            submitProfile()
        }

        // 设置性别选择器
        binding.goalPicker.minValue = 1
        binding.goalPicker.maxValue = 4
        genderNames = arrayOf(
            getString(R.string.profile_gender_male),
            getString(R.string.profile_gender_female),
            getString(R.string.other),
            getString(R.string.profile_gender_secret)
        )
        binding.goalPicker.displayedValues = genderNames
        binding.goalPicker.setOnValueChangedListener { picker, oldVal, newVal -> selectedGender = newVal }
        // Without wrapping, scrolling stops at the first and last label instead of cycling from
        // the secret option back to male.
        binding.goalPicker.wrapSelectorWheel = false
        // Blocks focus on the picker's inner text field, so the value can only be scrolled and not
        // typed.
        binding.goalPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        binding.genderCancel.setOnClickListener {
            hideGenderPicker()
        }
        binding.genderConfirm.setOnClickListener { submitGender() }
        binding.header.setTitle(getString(R.string.profile))
        binding.header.backImageResId = R.drawable.ic_arrow_in_item_left
        binding.header.setOnBackClickListener { ActivityStack.finishActivities(this::class.java) }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses either logout dialog that is still showing, so no dialog window outlives the
        // activity.
        logoutConfirmDialog?.dismiss()
        logoutFailedDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, so edits made in ChangeProfileActivity show up on return.
        refreshUserInfo()
    }


    private fun showLogoutFailedDialog() {
        // Hides the spinner that retryLogout showed before the upload failed.
        binding.progress.visibility = View.GONE
        val builder = AlertDialog.Builder(
            ContextThemeWrapper(
                this,
                R.style.AlertDialogCustom
            )
        )
        builder.setMessage(R.string.logout_failed)
        builder.setTitle(R.string.title_warning)
        // Positive logs out without the upload; negative runs the upload again through
        // retryLogout.
        builder.setPositiveButton(R.string.log_out)
        { dialog, which ->
            logoutFailedDialog?.dismiss()
            performLogout()
        }
        builder.setNegativeButton(
            R.string.retry
        )
        { dialog, which ->
            logoutFailedDialog?.dismiss()
            retryLogout()
        }
        logoutFailedDialog = builder.create()
        // Showing a dialog on a finishing activity can fail. Button colours are set after show
        // because AlertDialog creates its buttons only then.
        if (!isFinishing) {
            logoutFailedDialog?.show()
            logoutFailedDialog?.getButton(AlertDialog.BUTTON_POSITIVE)
                ?.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary_white))
            logoutFailedDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)
                ?.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary_white))
        }
    }

    private fun retryLogout() {
        // Used both for the first logout attempt from the confirm dialog and for retries. The
        // upload result arrives through taskBlock, which removes the spinner only by logging out
        // or by showing the failure dialog.
        runOnUiThread(Runnable { show(binding.progress) })
        UserLearnDataUploader(
            coroutineScope,
            this,
            CourseManager.getCurrentCourseId()
        ).upload(taskBlock)
    }

    
    val userInfoStore: UserDataRepository = UserDataRepository()

    // The name the profile callbacks (AvatarPickedListener, Birth*/Sex*Listener) use for this
    // activity's coroutineScope, and the steps they run once a change is stored.
    val scope: CoroutineScope get() = coroutineScope
    fun refreshUserInfoFromCallback() = refreshUserInfo()
    fun hideAgePickerFromCallback() = hideAgePicker()
    fun hideGenderPickerFromCallback() = hideGenderPicker()

    private fun refreshUserInfo() {
        val userInfo = userInfoStore.userInfo
        // Falls back to the WeChat nickname when no nickname is set.
        val nick = userInfo.nickName ?: userInfo.wxnickname
        val gender = userInfo.sex
        age = userInfo.age
        originalGender = gender
        val birth = userInfo.birth
        birthday = birth
        val photo: String = userInfo.avatar ?: ""
        // Index 0 is empty so sex values index it directly: 0 (unset) shows nothing and 2 shows
        // the female label, matching goalPicker values 1 to 4.
        val genderLabels = arrayOf(
            "",
            getString(R.string.profile_gender_male),
            getString(R.string.profile_gender_female),
            getString(R.string.other),
            getString(R.string.profile_gender_secret)
        )
        // The wechat row is visible only when a WeChat nickname exists, and the mobile row only
        // when unSensePhoneNum exists.
        userInfo.wxnickname?.let {
            show(binding.wechat)
            binding.footerHint.text = it
        } ?: run {
            setGone(binding.wechat)
        }
        userInfo.unSensePhoneNum?.let {
            show(binding.mobile)
            binding.birthdayText.text = it
        } ?: run {
            setGone(binding.mobile)
        }
        binding.regionText.text = nick
        binding.nameText.text = birth ?: ""
        binding.goalText.text = genderLabels[gender]
        binding.avatar.setAvatarUrl(photo)
        birthday?.let {
            try {
                val calendar = Calendar.getInstance()
                // A birthday that does not parse is logged and leaves the picker on its previous
                // date.
                val date = DateUtils.parseDate(it)
                if (date != null) {
                    calendar.time = date
                    binding.datePicker.updateDate(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
                }
            } catch (e: Exception) {
                ("runInTryCatch  " + e.message).logMessage()
                e.printStackTrace()
            }
        }
        // 如果性别选项，则选中对应的目标选项
        if (gender > 0) {
            // Setting value from code does not call the change listener, so selectedGender is set
            // here as well.
            binding.goalPicker.value = gender
            selectedGender = gender
        }
    }


    private fun handleCroppedUri(uri: Uri?) {
        if (uri != null) {
            // Clears any earlier crop output, or creates the temp media directory if there is
            // none, so the crop writes a fresh file at tempIconFile. handleCropResult later reads
            // that same path.
            val path = AppDirs.tempIconFile
            val f = File(path)
            if (f.exists()) {
                f.delete()
            } else {
                AppDirs.ensureDir(AppDirs.MEDIA_TEMP_DIR, false)
            }

            // Crops the picked image to a square and writes it to the temp file's URI; the result
            // returns through onActivityResult with Crop.REQUEST_CROP.
            Crop.of(uri, FileUriHelper.getFileUriCompat(File(path)))
                .asSquare()
                .start(this)
        }
    }

    private fun openChangeProfile() {
        // Nickname editing happens in a separate screen; onResume refreshes the row on return.
        ActivityStack.startActivityWithParams(ChangeProfileActivity::class.java)
    }

    private fun submitProfile() {
        if (checkNetwork2()) {
            // 判断是否修改
            val birth = selectedBirth
            // An unchanged or missing birthday only closes the picker, without a network call. A
            // changed one shows the spinner and sends a SetProfileTask whose three listeners each
            // receive this activity.
            if (birth != null && birth != birthday) {
                show(binding.progress)
                coroutineScope.launch {
                    val profile = Profile(birthday = selectedBirth)
                    val task = SetProfileTask(profile);
                    task.getCode(
                        BirthPickedListener(this@ProfileActivity),
                        BirthErrorListener(this@ProfileActivity),
                        BirthFailureListener(this@ProfileActivity)
                    )
                }
            } else {
                hideAgePicker()
            }
        }
    }

    /**
     * 封装权限申请与跳转的链式调用
     */
    private fun requestStoragePermissionForAvatar() {
        // startImagePicker runs from the callback's run method, after the check for
        // STORAGE_PERMISSIONS under the key changeAvatar.
        checkPermissionWithMessage("changeAvatar", object : PermissionHelper.Callback {
            override fun run() {
                startImagePicker()
            }
        }, PermissionHelper.STORAGE_PERMISSIONS)
    }

    private fun submitGender() {
        if (checkNetwork2()) {
            // 性别未变化，直接收起
            if (selectedGender != originalGender) {
                show(binding.progress)
                coroutineScope.launch {
                    val profile = Profile(gender = selectedGender)
                    val task = SetProfileTask(profile);
                    task.getCode(
                        SexPickedListener(this@ProfileActivity),
                        SexErrorListener(this@ProfileActivity),
                        SexFailureListener(this@ProfileActivity)
                    )
                }
            } else {
                hideGenderPicker()
            }
        }
    }

    private fun checkNetwork2(): Boolean {
        // When offline, callers do nothing beyond this toast, so an open picker stays open.
        if (NetworkUtils.isNetworkAvailable(this) == false) {
            showShortToast(R.string.error_network)
            return false
        }
        return true
    }

    /**
     * Kept as fields so button handlers and onDestroy can dismiss the dialogs that are currently
     * shown.
     */
    private var logoutConfirmDialog: AlertDialog? = null

    private var logoutFailedDialog: AlertDialog? = null
    /**
     * 提示确认
     */
    private fun showLogoutConfirm() {

        // Closes both pickers before the dialog appears.
        hideGenderPicker()
        hideAgePicker()
        val builder = AlertDialog.Builder(
            ContextThemeWrapper(
                this,
                R.style.AlertDialogCustom
            )
        )
        builder.setTitle(R.string.lesson_attention_title)
        builder.setMessage(R.string.logout_hint)
        builder.setNegativeButton(R.string.btn_cancel)
        { dialog, which ->
            logoutConfirmDialog?.dismiss()
        }
        builder.setPositiveButton(R.string.log_out)
        { dialog, which ->
            logoutConfirmDialog?.dismiss()
            retryLogout()
        }
        logoutConfirmDialog = builder.create()
        if (!isFinishing) {
            logoutConfirmDialog?.show()
            logoutConfirmDialog?.getButton(AlertDialog.BUTTON_POSITIVE)
                ?.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary_white))
            logoutConfirmDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)
                ?.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary_white))
        }
    }

    private fun startImagePicker() {
        // Starts the picker with Crop.REQUEST_PICK, which onActivityResult matches.
        Crop.pickImage(this)
    }

    private fun handleCropResult(resultCode: Int, result: Intent?) {
        when (resultCode) {
            RESULT_OK -> {
                val path = AppDirs.tempIconFile
                val sourcePath = AppDirs.tempIconFile
                val sourceFile = File(sourcePath)
                // Builds the multipart body and the signature from the cropped file at
                // tempIconFile; the signature takes the file's byte length.
                val body = UploadImageTask.makePart(sourcePath)
                val sign = UploadImageTask.makeSign(sourceFile.length())
                // The spinner stays visible until uploadAvatar's error blocks hide it or the
                // success listener takes over.
                show(binding.progress)
                // 上传裁剪后的头像
                coroutineScope.launch {
                    uploadAvatar(sign, sourcePath, body)
                }
            }

            // Shows Crop's error message when it has one; a missing message or a cancelled crop
            // shows nothing.
            Crop.RESULT_ERROR -> if (result != null) {
                val errorMessage = Crop.getError(result).message
                if (errorMessage != null) {
                    showShortToastText(errorMessage, false)
                }
            }
        }
    }

    private fun hideGenderPicker() {
        TransitionManager.beginDelayedTransition(binding.birthdayLayout, Slide(Gravity.BOTTOM))
        setGone(binding.genderWidgetContainer)
    }

    private fun hideAgePicker() {
        TransitionManager.beginDelayedTransition(binding.birthdayLayout, Slide(Gravity.BOTTOM))
        setGone(binding.ageWidgetContainer)
    }

    /**
     * 执行登出操作
     */
    private fun performLogout() {
        // Clears the login state before opening the login screen.
        LoginManager.logout(this)
        LoginManager.goToLoginActivity()
    }


}
