/*
 * Lets the user change their nickname. onCreate loads the stored nickname from UserDataRepository
 * into the input, and the save button stays enabled only while the trimmed input is non-empty. On
 * save, the code closes the screen without a request when the cleaned name is null or equals the
 * loaded nickname, and shows a network error when offline. Otherwise it shows progress and runs a
 * SetProfileTask. Each task callback hides the progress view on the main dispatcher; the first
 * callback also writes the new name into the repository and closes the screen, and the other two
 * show a retry toast.
 */
package com.dorsara.cn.ui.settings

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import app.course.model.Profile
import ai.review.mission.UserDataRepository
import app.databinding.ChangeProfileBinding
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.showToast
import app.util.ActivityStack
import app.util.NetworkUtils
import app.util.TextPatterns
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.network.tasks.SetProfileTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChangeProfileActivity : MainActivity() {
    private lateinit var binding: ChangeProfileBinding
    private val userInfoStore = UserDataRepository()
    /**
     * Nickname as loaded in onCreate; saveNickname compares the new input against it to skip a
     * request when nothing changed.
     */
    private var nickname: String? = null
    private fun updateSaveButton() {
        // Trimmed only for this check, so input of just spaces, such as "  ", counts as empty and
        // disables the button.
        val content = binding.input.text.toString().trim()
        if (TextUtils.isEmpty(content)) {
            binding.run {
                button.setBackgroundResource(R.drawable.bg_main_btn_disable)
                button.setTextColor(getThemeColor(button.context, R.attr.colorTextForth))
                button.elevation = 0f
                button.isClickable = false
                button.isEnabled = false
            }
        } else {
            binding.run {
                button.setBackgroundResource(R.drawable.bg_main_btn)
                button.setTextColor(getColorCompat(button.context, R.color.colorWhite))
                button.elevation = dpIntToPx(2).toFloat()
                button.isClickable = true
                button.isEnabled = true
            }
        }
    }

    private fun onBackClicked(view: View) {
        ActivityStack.finishActivities(this::class.java)
    }

    private fun onSaveClicked(view: View) {
        saveNickname()
    }

    fun saveNickname() {
        // The name sent and stored is the text as processed by TextPatterns, not the trimmed text
        // used by updateSaveButton; a null result closes the screen without saving.
        val name = TextPatterns.removeWhitespace(binding.input.text.toString())
        if (name == null) {
            ActivityStack.finishActivities(ChangeProfileActivity::class.java)
            return
        }

        // Unchanged name: nothing to save
        if (name == nickname) {
            ActivityStack.finishActivities(ChangeProfileActivity::class.java)
            return
        }
        // Checked before the progress view is shown, so an offline save leaves the screen
        // unchanged apart from the toast.
        if (!NetworkUtils.isConnected(this)) {
            showToast(R.string.error_network)
            return
        }
        show(binding.progress)

        coroutineScope.launch {
            val task = SetProfileTask(Profile(nickname = name))
            task.getCode({ st ->
                coroutineScope.launch(Dispatchers.Main) {
                    // Reads the current record and changes only nickName before writing it back,
                    // so the other stored user fields keep their values.
                    val localUserInfo = userInfoStore.getUserInfo()
                    localUserInfo.nickName = name
                    userInfoStore.updateUserInfo(localUserInfo)
                    setGone(binding.progress)
                    ActivityStack.finishActivities(ChangeProfileActivity::class.java)

                }
            }, { _ ->
                coroutineScope.launch(Dispatchers.Main) {
                    setGone(binding.progress)
                    this@ChangeProfileActivity.showToast(R.string.err_and_try)
                }

            }, {
                coroutineScope.launch(Dispatchers.Main) {
                    setGone(binding.progress)
                    this@ChangeProfileActivity.showToast(R.string.err_and_try)
                }
            })
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_profile)
        binding.header.setTitle(getString(R.string.profile_name_set))
        binding.header.backImageResId = R.drawable.ic_arrow_in_item_left
        binding.header.setOnBackClickListener {
            onBackClicked(it)
        }
        // Registered before setText below, so filling in the loaded nickname already runs
        // updateSaveButton and sets the button's starting state.
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                updateSaveButton()
            }

            override fun afterTextChanged(editable: Editable) {
            }

        })
        binding.input.requestFocus()
        binding.button.setOnClickListener {
            onSaveClicked(it)
        }
        nickname = userInfoStore.getUserInfo().nickName
        binding.input.setText(nickname)
        // Puts the cursor after the last character of the prefilled nickname.
        binding.input.setSelection(binding.input.getText().length)
    }
}
