/*
 * Collects written feedback and optional images, uploads the images as a batch, and then submits
 * the feedback. Typing in the input enables or disables the submit text. Tapping submit starts the
 * uploader, and its finish callback builds a FeedbackInfo and runs FeedbackTask. Picking images
 * takes a path through a permission check, GalleryPickAction, PictureSelector's result, and then
 * onActivityResult. That method turns file paths into URIs for the grid picker. Every step reads
 * the shared binding, so none of it may run before onCreate inflates the layout.
 */
package com.dorsara.cn.ui.lesson.teachertalk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.course.model.FeedbackInfo
import app.databinding.FeedbackBinding
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.showErrorToast
import app.ui.util.showShortToast
import app.ui.widget.ImageMenuPopup
import app.util.ActivityStack
import app.util.BatchImageUploader
import app.util.FileUriHelper
import app.util.PermissionHelper
import app.util.TextPatterns
import app.util.UriGridPicker
import app.errorreport.ImageEngineProvider
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.network.tasks.FeedbackTask
import com.dorsara.cn.ui.settings.FeedBackActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class TTFeedbackActivity : MainActivity() {
    /**
     * Set in onCreate by DataBindingUtil, and read by every other method and callback here.
     */
    private lateinit var binding: FeedbackBinding
    /**
     * Holds the chosen image URIs. Its maxCount minus getCount sets how many more images the
     * gallery may select.
     */
    private lateinit var mImagePickArea: UriGridPicker
    /**
     * GalleryPickAction passes this to forResult, and onActivityResult compares against it. If the
     * two differ, picked images are dropped.
     */
    private val requestCode = 23

    // 临时存储当前点击的图片 Uri
    private var pendingUri: Uri? = null

    /**
     * Stays null until onCreate builds it, so uploadImages does nothing before then.
     */
    private var uploader: BatchImageUploader? = null
    private var popupWindow: ImageMenuPopup? = null

    /**
     * When null at submit time, the feedback is sent with type "other".
     */
    private var feedbackType: String? = null
    /**
     * Trims before the emptiness check, so whitespace-only input such as "   " leaves submit
     * unclickable and in the colorTextForth grey.
     */
    private fun updateSubmitState() {
        val content = binding.inputText.text.trim().toString()
        if (content.isEmpty()) {
            binding.primaryText.isClickable = false
            binding.primaryText.setTextColor(getThemeColor(this, R.attr.colorTextForth))
        } else {
            binding.primaryText.isClickable = true
            binding.primaryText.setTextColor(getThemeColor(this, R.attr.colorThemePrimary))
        }
    }

    /**
     * Remembers the tapped URI so the popup can remove it from the grid under the given spid.
     */
    private fun showImageMenu(view: View, uri: Uri?, spid: String) {
        pendingUri = uri
        popupWindow = ImageMenuPopup
            .Builder
            .create(this, uri)
            .setListener(object : ImageMenuPopup.Listener {
                override fun onSelect(uri: Uri?) {
                    // Uses pendingUri rather than the callback's uri and clears it after removal,
                    // so a repeated onSelect removes nothing more.
                    pendingUri?.let {
                        mImagePickArea.removeUri(it, spid)
                        pendingUri = null
                    }
                }
            })
            .popupWindow
        popupWindow?.show(view)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes, and cancelled picks, leave the grid unchanged.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            val selectedImageList = PictureSelector.obtainSelectorList(data)
            val result = arrayListOf<Uri>()
            for (media in selectedImageList) {
                // Each selected item's availablePath becomes a File and then a URI, and the whole
                // list is added in one addUris call.
                val file = File(media.availablePath)
                result.add(FileUriHelper.getFileUriCompat(file));
            }
            mImagePickArea.addUris(result)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated first, because every later line goes through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tt_feed_back)
        binding.header.backImageResId = R.drawable.ic_arrow_in_item_left;
        binding.header.setOnBackClickListener {
            ActivityStack.finishActivities(javaClass)
        }
        binding.header.setTitle(getString(R.string.feedback))
        binding.primaryText.setOnClickListener { uploadImages() }
        // The watcher only runs on text changes, so the initial empty state is set here to match
        // updateSubmitState's empty branch.
        binding.primaryText.isClickable = false
        binding.primaryText.setTextColor(getThemeColor(this, R.attr.colorTextForth))
        // The constructor listener sends taps through the storage permission check and then into
        // the gallery picker.
        mImagePickArea = UriGridPicker(
            this,
            binding.pickPictureLayout,
            object : UriGridPicker.ImageClickListener {
                override fun onImageClick(view: View, uri: Uri?, spid: String) {
                    checkPermissionWithMessage(
                        "feedback",
                        GalleryPickAction(this@TTFeedbackActivity),
                        PermissionHelper.STORAGE_PERMISSIONS,
                    )
                }
            })
        // This separate listener opens the remove menu for an image that is already in the grid.
        mImagePickArea.setImageClickedListener(object : UriGridPicker.ImageClickListener {
            override fun onImageClick(view: View, uri: Uri?, spid: String) {
                showImageMenu(view, uri, spid)
            }
        })
        binding.header.setOnBackClickListener {
            ActivityStack.finishActivities(javaClass)
        }
        // 初始化 Uploader
        uploader = BatchImageUploader(coroutineScope).apply {
            // Each callback switches to Dispatchers.Main before touching views, so the uploader's
            // calling thread does not matter.
            setBatchUploadListener(object : BatchImageUploader.BatchUploadListener {
                override fun onStart() {
                    coroutineScope.launch(Dispatchers.Main) {
                        binding.mask.show()
                    }
                }

                // Hides the mask for every status. Status 0 shows it again for the submit request,
                // 2 shows a retry toast, and any other value only hides the mask.
                override fun onFinished(status: Int, fileName: List<String>) {
                    coroutineScope.launch(Dispatchers.Main) {

                        binding.mask.setGone()
                        when (status) {
                            // 图片上传完成，提交反馈内容
                            0 -> {
                                binding.mask.show()
                                getUrlsFor(mImagePickArea.getData()).let {
                                    // Strips whitespace from the typed text and falls back to ""
                                    // when the helper returns null.
                                    val content = TextPatterns.removeWhitespace(binding.inputText.text.toString()) ?: ""
                                    val type = feedbackType ?: "other"
                                    val feedbackBean = FeedbackInfo(type, content, "", it)
                                    // Runs on the scope's default dispatcher, which is why each
                                    // result block switches back to Main.
                                    coroutineScope.launch {
                                        FeedbackTask(feedbackBean, null).getCode(onSuccessBlock = {
                                            coroutineScope.launch(Dispatchers.Main) {
                                                binding.mask.setGone()
                                                showShortToast(
                                                    this@TTFeedbackActivity,
                                                    R.string.feedback_success,
                                                    true
                                                )
                                                // On success this closes activities of class
                                                // FeedBackActivity through ActivityStack after
                                                // showing the success toast.
                                                ActivityStack.finishActivities(FeedBackActivity::class.java)
                                            }

                                        }, onFailBlock = {
                                            coroutineScope.launch(Dispatchers.Main) {
                                                // Failure and exception are handled the same way, so
                                                // the typed text and images stay in place for
                                                // another try.
                                                binding.mask.setGone()
                                                showErrorToast(
                                                    this@TTFeedbackActivity,
                                                    R.string.err_and_try
                                                )
                                            }
                                        }, onExceptionBlock = {
                                            coroutineScope.launch(Dispatchers.Main) {
                                                binding.mask.setGone()
                                                showErrorToast(
                                                    this@TTFeedbackActivity,
                                                    R.string.err_and_try
                                                )
                                            }
                                        })
                                    }
                                }
                            }

                            2 -> {
                                showErrorToast(this@TTFeedbackActivity, R.string.err_and_try)
                            }
                        }
                    }

                }

                // A denied permission from the uploader hides the mask and shows the network error
                // toast.
                override fun onPermissionDenied() {
                    coroutineScope.launch(Dispatchers.Main) {
                        binding.mask.setGone()
                        showErrorToast(this@TTFeedbackActivity, R.string.error_network)
                    }

                }

            })
        }
        // Only afterTextChanged does work, so the submit state follows every edit, including paste
        // and delete.
        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable) {
                updateSubmitState()
            }
        })
        setupInputListeners()
    }

    /**
     * Sets up touch and focus handling for the input field.
     */
    private fun setupInputListeners() {
        // 当输入框内容可滚动时，禁止父布局（如 ScrollView）拦截触摸事件，
        // 使滚动在 EditText 内完成。
        binding.inputText.setOnTouchListener { view, event ->
            val canScrollDown = binding.inputText.canScrollVertically(1)
            // A value of -1 checks upward scroll and 1 checks downward. Interception is only
            // blocked when the field itself can scroll.
            val canScrollUp = binding.inputText.canScrollVertically(-1)

            if (canScrollUp || canScrollDown) {
                view.parent.requestDisallowInterceptTouchEvent(true)

                // 当手指抬起时，允许父布局重新接收事件
                if (event.action == MotionEvent.ACTION_UP) {
                    // Releasing on ACTION_UP hands later gestures back to the parent.
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            // 返回 false，让 EditText 继续处理触摸事件（以便处理文本选择等行为）
            false
        }
        // 获得焦点时滚动到底部
        binding.inputText.onFocusChangeListener =
            View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    // 延迟滚动
                    binding.scrollView.postDelayed({
                        // The 600 ms delayed post may run after the user leaves, so a finishing
                        // activity skips the scroll.
                        if (!isFinishing) {
                            binding.scrollView.fullScroll(View.FOCUS_DOWN)
                        }
                    }, 600)
                }
            }
    }

    /**
     * A null grid list becomes an empty list, so submitting without images still goes through the
     * uploader and its callbacks.
     */
    private fun uploadImages() {
        uploader?.uploadBatch(this, mImagePickArea.getData() ?: emptyList())
    }

    /**
     * Passed as the permission callback and run once storage access is handled. It reads the
     * activity's private picker and requestCode.
     */
    private class GalleryPickAction(private val activity: TTFeedbackActivity) :
        PermissionHelper.Callback {
        /**
         * Opens an image-only gallery in multiple mode with no camera. For example, maxCount 9
         * with 3 images chosen allows 6 more, and the mask greys out items beyond that.
         */
        override fun run() {
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setMaxSelectNum(activity.mImagePickArea.maxCount - activity.mImagePickArea.getCount())
                .isMaxSelectEnabledMask(true)
                .setImageEngine(ImageEngineProvider.getEngine())
                .setLanguage(-1)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setCompressEngine(CompressFileEngine { context: Context, list: ArrayList<*>?, listener: com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener? ->
                    compressImages(
                        context,
                        list,
                        listener
                    )
                })
                .setSandboxFileEngine { context: Context, srcPath: String?, mineType: String?, listener: com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener? ->
                    copyToSandbox(
                        context,
                        srcPath,
                        mineType,
                        listener
                    )
                }
                .forResult(activity.requestCode)
        }

        /**
         * Compresses the selected files with Luban, which skips files under its ignoreBy(200)
         * threshold, measured in KB.
         */
        private fun compressImages(
            context: Context?,
            list: ArrayList<*>?,
            listener: com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener?
        ) {
            Luban.with(context)
                .load(list)
                .ignoreBy(200)
                .setCompressListener(object : OnNewCompressListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(
                        source: String?,
                        compressFile: File?
                    ) {
                        // Reports the source path paired with the compressed file's absolute path.
                        listener?.onCallback(source, compressFile?.absolutePath)
                    }

                    override fun onError(
                        source: String?,
                        e: Throwable?
                    ) {
                        // A failed compression still calls back, with a null path for that source.
                        listener?.onCallback(source, null)
                    }
                }).launch()
        }

        private fun copyToSandbox(
            context: Context?,
            srcPath: String?,
            mineType: String?,
            listener: com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener?
        ) {
            // Copies the source into the app sandbox and reports the source paired with the
            // sandbox path.
            listener?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
        }

    }
}
