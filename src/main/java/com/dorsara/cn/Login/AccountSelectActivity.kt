/*
 * Shows the accounts saved on the device and lets the user either sign back into one or, in edit
 * mode, delete one. The editMode flag drives two things: the header, texts and buttons through
 * refreshButtons, and the adapter's delete mode. Each toggle updates both together. A tap on an
 * account goes through onAccountClick: in delete mode it asks for confirmation via confirmDelete,
 * otherwise it runs AutoLoginTask on an IO coroutine and returns to the main thread to reset
 * cached course and user data, save the new session and open the next screen. Dialogs are built on
 * the UI thread, and the last one shown is kept in mAlertDialog so it can be dismissed later.
 */
package com.dorsara.cn.Login

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.course.model.DisplayManager
import app.account.model.UserAccount
import app.data.state.ButtonState
import app.databinding.AccountSelectBinding
import app.login.LoginManager
import app.ui.util.dpIntToPx
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.showShortToast
import app.datasync.SettingsKeys.pickByTheme
import app.util.ActivityStack
import app.util.CourseManager
import app.util.DiscountManager
import app.util.JsonHelper
import app.util.UserAccountManager
import app.lesson.cache.LessonCache
import app.lesson.cache.SrsCache
import app.lesson.adapter3.AccountAdapter
import app.ui.decor.SpacingItemDecoration
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.data.database.user.UserDB
import com.dorsara.cn.network.tasks.AutoLoginTask
import com.dorsara.cn.ui.common.PreloadActivity
import com.dorsara.cn.ui.course.CourseSelectActivity
import com.dorsara.cn.ui.home.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AccountSelectActivity : MainActivity() {

    /**
     * True while the screen is in edit (delete) mode. It must match the adapter's delete mode, so
     * each place that changes it also calls adapter.setDeleteMode and refreshButtons.
     */
    var editMode = false

    /**
     * Lazy, so the layout is inflated and set as the content view on first access, which happens
     * in onCreate after super.onCreate. Later accesses reuse the same binding.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<AccountSelectBinding>(this, R.layout.activity_account_select)
    }

    /**
     * Holds the last dialog shown by showMessage or confirmDelete. Button handlers and onDestroy
     * dismiss through it, so only the most recent dialog is tracked.
     */
    var mAlertDialog: Dialog? = null

    private val adapter = AccountAdapter()

    /**
     * Switches the screen between its two modes. Normal mode hides the header bar, shows the add
     * button and cover image, and labels funcBtn for managing accounts. Edit mode does the reverse
     * and labels funcBtn as done. Call it after every change to editMode.
     */
    fun refreshButtons() {
        if (!editMode) {
            setGone(binding.headerBar)
            show(binding.addAccountBtn)
            show(binding.coverImg)
            binding.subtitleText.setText(R.string.sign_back)
            binding.titleText.setText(R.string.sign_back_info)
            binding.funcBtn.setState(
                ButtonState(
                    ButtonState.STATE_WHITE,
                    textResId = R.string.manage_account
                )
            )

        } else {
            show(binding.headerBar)
            setGone(binding.addAccountBtn)
            setGone(binding.coverImg)
            binding.subtitleText.setText(R.string.manage_account)
            binding.titleText.setText(R.string.manage_account_info)
            binding.funcBtn.setState(
                ButtonState(
                    ButtonState.STATE_WHITE,
                    textResId = R.string.edit_done
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Spacing and divider sizes are given in dp and converted to pixels. The divider color is
        // chosen by pickByTheme from the two values given.
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                15.dpIntToPx(),
                1.dpIntToPx(),
                pickByTheme(Color.parseColor("#f0f0f0"), Color.parseColor("#333333"))
            )
        )
        // setElevation takes pixels, so 4 dp is converted first.
        binding.addAccountBtn.setElevation(4.dpIntToPx().toFloat())
        binding.funcBtn.setElevation(4.dpIntToPx().toFloat())
        binding.addAccountBtn.setOnClickListener {
            onAddAccountClick()
        }
        binding.headerBar.setOnBackClickListener {
            onExitEditClick()
        }

        binding.recyclerView.adapter = adapter.apply {
            // Each stored account keeps its profile as JSON in userInfo, which is parsed into a
            // UserAccount for the list. The same mapping is repeated after a delete.
            setAccounts(UserAccountManager.getAllUserAccount().map {
                JsonHelper.fromJson2(it.userInfo, UserAccount::class.java)
            })
            // deleteMode reports whether the adapter was in delete mode when the row was tapped,
            // which chooses between deleting acc and logging in as acc.
            onAccountClick = { deleteMode, acc ->
                if (deleteMode) {
                    confirmDelete {
                        UserAccountManager.removeAccount(acc.uid)
                        // When the last account is removed, every activity but the preload one is
                        // finished and PreloadActivity is started with key_is_from_relogin set.
                        // Otherwise the list is reloaded from storage so the removed row
                        // disappears.
                        if (!UserAccountManager.hasAccounts()) {
                            ActivityStack.finishAllButPreload()
                            ActivityStack.startActivityWithParams(
                                PreloadActivity::class.java,
                                mapOf(
                                    "key_is_from_relogin" to true
                                )
                            )
                        } else {
                            setAccounts(UserAccountManager.getAllUserAccount().map {
                                JsonHelper.fromJson2(it.userInfo, UserAccount::class.java)
                            })
                        }
                    }
                } else {
                    // The spinner stays visible until one of the four callbacks hides it.
                    show(binding.progress)
                    // The login task runs on the IO dispatcher. Each callback launches back onto
                    // Main because it touches views and starts activities.
                    coroutineScope.launch(Dispatchers.IO) {
                        AutoLoginTask(acc.refreshToken, acc.pwd, acc.uid, acc.email).excute(
                            onSuccessBlock = { bean ->
                                coroutineScope.launch(Dispatchers.Main) {
                                    // Lesson and SRS caches, the course structure repositories and
                                    // UserDB are reset before the new session is saved, so data
                                    // loaded for the previously signed-in account is not reused.
                                    LessonCache.clearAll()
                                    SrsCache.clearSrsMap()
                                    val defaultRepo = CourseManager.getCourseConfig().courseStructureRepository
                                    defaultRepo.reset()
                                    // The default repository is always reset, while the kana and
                                    // kanji ones are reset only when the matching course id is
                                    // returned.
                                    val tCurrent = CourseManager.getKanaCourseId()
                                    tCurrent?.let {
                                        val currentRepo = CourseManager.getCourseConfig(it).courseStructureRepository
                                        currentRepo.reset()
                                    }
                                    CourseManager.getKanjiCourseIdIfValid()?.let {
                                        val sRepo = CourseManager.getCourseConfig(it).courseStructureRepository
                                        sRepo.reset()
                                    }
                                    UserDB.reset()
                                    // The session is saved with the password stored for this
                                    // account, and the current course is taken from the courses in
                                    // the login result.
                                    LoginManager.run {
                                        saveLoginSession(this@AccountSelectActivity, bean, pwd = acc.pwd)
                                        updateCurrentCourse(bean.courses)
                                    }
                                    DiscountManager.refreshGlobalDiscount(GlobalScope)
                                    DisplayManager.resetWhenCourseChange()
                                    setGone(binding.progress)
                                    // An account with no courses goes to course selection without
                                    // clearing the stack. Otherwise the stack is cleared down to
                                    // the preload activity and home opens.
                                    if (bean.courses.isEmpty()) {
                                        ActivityStack.launchActivity(CourseSelectActivity::class.java)
                                    } else {
                                        ActivityStack.finishAllButPreload()
                                        ActivityStack.launchActivity(HomeActivity::class.java)
                                    }
                                }
                            },
                            onFailBlock = {
                                coroutineScope.launch(Dispatchers.Main) {
                                    // Failure, exception and token error all end the same way: a
                                    // generic login error toast, the spinner hidden, and the user
                                    // left on this screen.
                                    showShortToast(
                                        this@AccountSelectActivity,
                                        R.string.common_login_error
                                    )
                                    setGone(binding.progress)
                                }
                            },
                            onExceptionBlock = {
                                coroutineScope.launch(Dispatchers.Main) {
                                    showShortToast(
                                        this@AccountSelectActivity,
                                        R.string.common_login_error
                                    )
                                    setGone(binding.progress)
                                }
                            },
                            onTokenErro = {
                                coroutineScope.launch(Dispatchers.Main) {
                                    showShortToast(
                                        this@AccountSelectActivity,
                                        R.string.common_login_error
                                    )
                                    setGone(binding.progress)
                                }
                            },
                        )
                    }
                }
            }
        }
        // Applies the normal-mode layout, since editMode starts false.
        refreshButtons()
        binding.funcBtn.setOnClickListener {
            onFuncClick()
        }
        binding.addAccountBtn.setState(
            ButtonState(
                ButtonState.STATE_WHITE,
                textResId = R.string.add_account
            )
        )

    }

    private fun onFuncClick() {
        // funcBtn flips between the modes, and the adapter and the screen follow the new value.
        editMode = !editMode
        adapter.setDeleteMode(editMode)
        refreshButtons()
    }

    private fun onAddAccountClick() {
        // At most five accounts are kept. With 4 saved the login screen opens; with 5 a warning
        // appears instead.
        if (UserAccountManager.getAllUserAccount().size < 5) {
            // With room for another account, the login state is cleared and the login screen opens.
            LoginManager.clear()
            LoginManager.goToLoginActivity()
        } else {
            // After the warning is acknowledged, the screen enters edit mode so the user can
            // delete an account to make room.
            showMessage(R.string.account_full_warning) {
                editMode = true
                adapter.setDeleteMode(editMode)
                refreshButtons()
            }
        }
    }

    /**
     * The header back button always leaves edit mode, whatever the current state.
     */
    private fun onExitEditClick() {
        editMode = false
        adapter.setDeleteMode(false)
        refreshButtons()
    }

    /**
     * Shows a non-cancelable message with a single OK button. If function is given, it runs before
     * the dialog is dismissed. Nothing happens once the activity is finishing.
     */
    fun showMessage(messageResId: Int, function: (() -> Unit)? = null) {
        if (isFinishing) {
            return
        }
        // Runs on the UI thread so it can be called from background callbacks. The progress
        // spinner is hidden before the dialog is built.
        runOnUiThread {
            binding.progress.visibility = View.GONE
            val ab = AlertDialog.Builder(
                ContextThemeWrapper(this, R.style.AlertDialogCustom)
            )
            ab.setTitle("")
            ab.setCancelable(false)
            ab.setMessage(messageResId)
            ab.setPositiveButton(R.string.btn_ok) { dialogInterface, i ->
                if (function != null) {
                    function()
                }
                mAlertDialog?.dismiss()
            }
            val alertDialog = ab.create()
            // isFinishing is checked again because the activity may start finishing between
            // posting this block and running it.
            if (!isFinishing) {
                alertDialog.show()
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(
                    ContextCompat.getColor(this, R.color.colorPrimary_white)
                )
                mAlertDialog = alertDialog
            }
        }

    }

    /**
     * Asks before deleting: Delete, colored red, runs removecb and then dismisses, while Cancel
     * only dismisses. The dialog is not cancelable, so one of the two buttons must be chosen.
     */
    fun confirmDelete(removecb: () -> Unit) {
        if (isFinishing) {
            return
        }
        runOnUiThread {
            binding.progress.visibility = View.GONE
            val ab = AlertDialog.Builder(
                ContextThemeWrapper(this, R.style.AlertDialogCustom)
            )
            ab.setTitle("")
            ab.setCancelable(false)
            ab.setMessage(R.string.delete_warning)
            ab.setPositiveButton(R.string.btn_delete) { dialogInterface, i ->
                removecb()
                mAlertDialog?.dismiss()
            }
            ab.setNegativeButton(R.string.btn_cancel) { dialogInterface, i ->
                mAlertDialog?.dismiss()
            }
            val alertDialog = ab.create()
            if (!isFinishing) {
                alertDialog.show()
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(
                    ContextCompat.getColor(this, R.color.colorRed)
                )
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(
                    ContextCompat.getColor(this, R.color.colorPrimary_white)
                )
                mAlertDialog = alertDialog
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a dialog that is still showing so its window does not outlive the activity.
        mAlertDialog?.dismiss()
    }

    // The back key is swallowed on this screen
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        // Every key other than back gets the default handling.
        return super.onKeyDown(keyCode, event)
    }


}
