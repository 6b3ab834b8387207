/*
 * Collects a feedback or reply message with optional screenshots and posts it to the server. The
 * user picks up to the grid's remaining image slots through PictureSelector, after a
 * storage-permission check. Picked images are compressed with Luban and added to a UriGridPicker.
 * Submitting uploads the grid's images through BatchImageUploader first. Only when that finishes
 * with code 0 is a FeedbackInfo with the resulting URLs sent through FeedbackTask. A full-screen
 * mask stays visible from upload start until the post succeeds or fails.
 */
package com.dorsara.cn.ui.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.network.tasks.FeedbackTask
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File
import app.course.model.FeedbackInfo
import app.course.model.Message2
import app.databinding.ActivityFeedBackBinding
import app.theme.TextStyle.BoldStyle
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import app.ui.util.showShortToast
import app.util.ActivityNavigator
import app.util.BatchImageUploader
import app.util.FileUriHelper
import app.util.PermissionHelper
import app.util.SoftKeyboardWatcher
import app.util.UriGridPicker
import app.errorreport.ImageEngineProvider
import app.ui.widget.AnimatorFactory
import app.ui.widget.ImageMenuPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedBackActivity : MainActivity() {
    /**
     * Stays null until a radio button in typeGroup is checked; outside reply mode a null value
     * blocks submitting.
     */
    private var feedbackType: String? = null

    private lateinit var binding: ActivityFeedBackBinding
    /**
     * Read from the intent extra in onCreate; its groupId is sent with the feedback and is null
     * when no message was passed.
     */
    private var message: Message2? = null
    private var isReply = false

    /**
     * Holds the image whose popup is open, so the popup's select callback knows which entry to
     * remove.
     */
    private var pendingImageUri: Uri? = null
    private var popupWindow: ImageMenuPopup? = null

    private lateinit var mImagePickArea: UriGridPicker
    private var batchUploader: BatchImageUploader? = null

    /**
     * Shared by forResult in GalleryPickCallback and the check in onActivityResult, so both must
     * use this same value.
     */
    private val pickRequestCode = 23

    /**
     * Runs once the storage permission check passes and opens the gallery for images only.
     */
    private class GalleryPickCallback(
        private val activity: FeedBackActivity
    ) : PermissionHelper.Callback {

        override fun run() {
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setMaxSelectNum(activity.mImagePickArea.maxCount - activity.mImagePickArea.getCount())
                .isMaxSelectEnabledMask(true)
                .setImageEngine(ImageEngineProvider.getEngine())
                .setLanguage(-1)
                .setSelectionMode(2)
                .setCompressEngine(CompressFileEngine { context, images, callback ->
                    compressImages(context, images, callback)
                })
                .setSandboxFileEngine(::copyToSandbox)
                .forResult(activity.pickRequestCode)
        }

        /**
         * Luban skips files under 200 KB and compresses the rest, reporting each result through
         * CompressCallback.
         */
        private fun compressImages(
            context: Context,
            images: ArrayList<Uri>,
            callback: OnKeyValueResultCallbackListener?
        ) {
            Luban.with(context)
                .load(images)
                .ignoreBy(200)
                .setCompressListener(CompressCallback(callback))
                .launch()
        }

        /**
         * Copies the picked file into the app sandbox and reports the source path paired with the
         * copied path.
         */
        private fun copyToSandbox(
            context: Context,
            sourcePath: String?,
            mimeType: String?,
            callback: OnKeyValueResultCallbackListener?
        ) {
            callback?.onCallback(sourcePath, SandboxTransformUtils.copyPathToSandbox(context, sourcePath, mimeType))
        }

        private class CompressCallback(
            private val callback: OnKeyValueResultCallbackListener?
        ) : OnNewCompressListener {

            override fun onStart() {}

            override fun onSuccess(source: String?, compressFile: File?) {
                callback?.onCallback(source, compressFile?.absolutePath)
            }

            /**
             * A failed compression still answers the callback for that source, with a null path
             * instead of a file.
             */
            override fun onError(source: String?, error: Throwable?) {
                callback?.onCallback(source, null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feed_back)

        // Both extras are optional: no message leaves the group id null, and a missing flag means
        // normal feedback mode.
        message = intent.getSerializableExtra(EXTRA_KEY_MESSAGE) as Message2?
        isReply = intent.getBooleanExtra(EXTRA_IS_REPLY, false)

        binding.inputView.setHint(R.string.feedback_cell_wechat_zh)
        binding.header.backImageResId = R.drawable.ic_arrow_in_item_left
        binding.header.setOnBackClickListener(::onHeaderBackClicked)
        binding.header.setTitle(if (isReply) getString(R.string.btn_reply) else getString(R.string.feedback))

        // setupHeader runs after the listener set a few lines above and replaces it; both handlers
        // finish this activity.
        setupReplyMode()
        setupButtons()
        setupImagePickArea()
        setupHeader()
        setupBatchUploader()
        setupContentEdit()
        setupTypeGroup()
        setupInputListeners()
    }

    private fun setupReplyMode() {
        if (isReply) {
            binding.contentEdit.hint = ""
            setVisibleOrGone(binding.aboutLayout, false)
        }
    }

    /**
     * setOnClickListener makes a view clickable, so isClickable is cleared afterwards to start
     * with submit disabled until text is entered.
     */
    private fun setupButtons() {
        binding.hintText.setOnClickListener(::onSubmitClicked)
        val padding = 15.dpIntToPx()
        binding.contentEdit.setPadding(padding, padding, padding, padding)
        binding.hintText.isClickable = false
        binding.hintText.setTextColor(getThemeColor(this, R.attr.colorTextForth))
    }

    private fun setupImagePickArea() {
        // The listener given to the constructor runs the storage-permission check and then the
        // gallery picker.
        mImagePickArea = UriGridPicker(this, binding.pickPictureLayout, object : UriGridPicker.ImageClickListener {
            override fun onImageClick(v: View, imageUri: Uri?, spid: String) {
                checkPermissionWithMessage(
                    "feedback",
                    GalleryPickCallback(this@FeedBackActivity),
                    PermissionHelper.STORAGE_PERMISSIONS
                )
            }
        })
        // The listener set here opens the remove popup for an image already in the grid.
        mImagePickArea.setImageClickedListener(object : UriGridPicker.ImageClickListener {
            override fun onImageClick(v: View, imageUri: Uri?, spid: String) {
                showImagePopup(v, imageUri, spid)
            }
        })
    }

    private fun setupHeader() {
        binding.header.setOnBackClickListener(::onHeaderCloseClicked)
    }

    /**
     * Each callback is relaunched on Dispatchers.Main so that the mask, toasts and views are only
     * changed on the UI thread.
     */
    private fun setupBatchUploader() {
        batchUploader = BatchImageUploader(coroutineScope).apply {
            setBatchUploadListener(object : BatchImageUploader.BatchUploadListener {
                override fun onStart() {
                    coroutineScope.launch(Dispatchers.Main) {
                        show(binding.mask)
                    }
                }

                override fun onFinished(code: Int, fileName: List<String>) {
                    coroutineScope.launch(Dispatchers.Main) {
                        onUploadDone(code)
                    }
                }

                override fun onPermissionDenied() {
                    coroutineScope.launch(Dispatchers.Main) {
                        showNetworkError()
                    }
                }
            })
        }
    }

    private fun setupContentEdit() {
        binding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                updateSubmitButton()
            }
        })
    }

    /**
     * Maps each radio id to the type string sent to the server; ids not listed leave the previous
     * type in place.
     */
    private fun setupTypeGroup() {
        binding.typeGroup.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.box1 -> feedbackType = "suggestion"
                R.id.box2 -> feedbackType = "question"
                R.id.box3 -> feedbackType = "bug"
                R.id.box4 -> feedbackType = "other"
            }
            updateSubmitButton()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupInputListeners() {
        binding.contentEdit.setOnTouchListener(::onInputTouch)
        binding.contentEdit.setOnFocusChangeListener(::onInputFocusChanged)
    }

    /**
     * While the text box can scroll, the parent is asked not to intercept, so dragging scrolls the
     * text and not the outer ScrollView. Returning false lets the EditText still handle the touch.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun onInputTouch(view: View, event: MotionEvent): Boolean {
        if (binding.contentEdit.canScrollVertically(1) || binding.contentEdit.canScrollVertically(-1)) {
            view.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    private fun onInputFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // Scrolls to the bottom 600 ms after the text box gains focus.
            binding.scrollView.postDelayed({ scrollToBottom() }, 600)
        }
    }

    private fun scrollToBottom() {
        // The posted runnable can run after the activity starts closing, so the scroll is skipped
        // then.
        if (!isFinishing) {
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
        }
    }

    private fun updateSubmitButton() {
        // Trimming every char up to a space drops spaces and control chars, so input such as "
        // \n" counts as empty and disables submit.
        val content = binding.contentEdit.text.toString().trim { it <= ' ' }
        if (!TextUtils.isEmpty(content)) {
            binding.hintText.isClickable = true
            binding.hintText.setTextColor(getThemeColor(this, R.attr.colorThemeText))
        } else {
            binding.hintText.isClickable = false
            binding.hintText.setTextColor(getThemeColor(this, R.attr.colorTextForth))
        }
    }

    private fun onHeaderBackClicked(view: View) {
        ActivityNavigator.finish(javaClass)
    }

    private fun onSubmitClicked(view: View) {
        submitFeedback()
    }

    private fun onHeaderCloseClicked(view: View) {
        ActivityNavigator.finish(javaClass)
    }

    /**
     * Outside reply mode a type is required; without one the keyboard is hidden and the type
     * prompt turns red and bold. It then pulses in scale between 1 and 1.1 for 2000 ms, and
     * nothing is sent.
     */
    private fun submitFeedback() {
        if (!isReply && feedbackType == null) {
            SoftKeyboardWatcher.hideKeyboard(this)
            binding.submitText.setTextColor(getColorCompat(this, R.color.colorRed))
            BoldStyle().applyTo(binding.submitText)
            AnimatorFactory.animateScaleFloats(
                2000,
                binding.submitText,
                true,
                true,
                1f,
                1.1f,
                1f,
                1.1f,
                1f
            ).start()
            return
        }

        val uploader = batchUploader ?: return
        // A null grid list is sent as an empty list; the rest of the flow continues in the
        // listener's onFinished.
        uploader.uploadBatch(this, mImagePickArea.getData() ?: emptyList())
    }

    /**
     * The popup's onSelect ignores its own uri argument and removes pendingImageUri with this
     * spid. Clearing the field makes a repeated select do nothing.
     */
    private fun showImagePopup(view: View, imageUri: Uri?, spid: String) {
        pendingImageUri = imageUri
        popupWindow = ImageMenuPopup.Builder.create(this, imageUri)
            .setListener(object : ImageMenuPopup.Listener {
                override fun onSelect(uri: Uri?) {
                    pendingImageUri?.let { currentUri ->
                        mImagePickArea.removeUri(currentUri, spid)
                        pendingImageUri = null
                    }
                }
            })
            .popupWindow
        popupWindow?.show(view)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored; each selected item's availablePath
        // becomes a file Uri and is added to the grid in one batch.
        if (requestCode == pickRequestCode && resultCode == RESULT_OK) {
            val selectedImages = PictureSelector.obtainSelectorList(data)
            val urls = ArrayList<Uri>(selectedImages.size)
            for (image in selectedImages) {
                val fileUri = FileUriHelper.getFileUriCompat(File(image.availablePath))
                urls.add(fileUri)
            }
            mImagePickArea.addUris(urls)
        }
    }

    private fun showNetworkError() {
        setGone(binding.mask)
        showShortToast(R.string.error_network)
    }

    /**
     * Code 2 shows a retry toast, and codes other than 0 and 2 only hide the mask. Code 0 shows
     * the mask again so it stays up while the feedback is posted.
     */
    private fun onUploadDone(code: Int) {
        setGone(binding.mask)
        if (code == 2) {
            showShortToast(R.string.err_and_try)
        } else if (code == 0) {
            show(binding.mask)
            // Looks up the uploaded URLs for the grid's current Uris, or sends an empty list when
            // none exist.
            val urls: List<String> = batchUploader?.getUrlsFor(mImagePickArea.getData()) ?: emptyList()
            val content = binding.contentEdit.text?.toString() ?: ""
            val cleanContent = content.trim()
            val contact = binding.inputView.inputText
            // In reply mode no type is required, so a missing type falls back to "other".
            val type = feedbackType ?: "other"
            val feedbackInfo = FeedbackInfo(type, cleanContent, contact, urls)
            coroutineScope.launch {
                feedbackInfo.postFeedbackRequest()
            }
        }
    }

    /**
     * Written as an extension so the FeedbackInfo itself is passed to FeedbackTask. The first
     * callback closes the screen with a success toast. The other two callbacks both hide the mask
     * and show the retry toast, so the user can submit again.
     */
    private suspend fun FeedbackInfo.postFeedbackRequest() {
        val task = FeedbackTask(this@postFeedbackRequest, getGroupId())
        task.getCode(
            { _: Int ->
                coroutineScope.launch(Dispatchers.Main) {
                    showSuccessAndClose()
                }
            },
            { _: String ->
                coroutineScope.launch(Dispatchers.Main) {
                    showTryAgainToast()
                }
            },
            { _: String? ->
                coroutineScope.launch(Dispatchers.Main) {
                    showTryAgainToast()
                }
            }
        )
    }

    private fun showTryAgainToast() {
        setGone(binding.mask)
        showShortToast(R.string.err_and_try)
    }

    private fun showSuccessAndClose() {
        setGone(binding.mask)
        showShortToast(R.string.feedback_success, true)
        // Finishes by class through ActivityNavigator, the same way the header back handlers close
        // this screen.
        ActivityNavigator.finish(FeedBackActivity::class.java)
    }

    private fun getGroupId(): String? {
        return message?.groupId
    }

    /**
     * Intent extra keys read in onCreate: a serializable Message2 and a boolean that switches to
     * reply mode.
     */
    companion object {
        const val EXTRA_KEY_MESSAGE = "key_message"
        const val EXTRA_IS_REPLY = "is_reply"
    }
}
