/*
 * Shows a lesson finish screen whose lesson state comes from the launching intent. One button
 * continues the lesson flow and another builds share images. The share path makes sure share
 * content for the current course is cached, loading it over the network if needed. It then adds
 * two invisible cards to the right container and, after layout, builds a dialog whose save action
 * writes the first card to the gallery behind a storage permission check. Activity results go to
 * UMShareAPI so its share flows can finish.
 */
package com.dorsara.cn.ui.common

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.umeng.socialize.UMShareAPI
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import app.data.state.LessonFinishState
import app.databinding.GamblingShareBinding
import app.gambling.card.GamblingShareCard
import app.ui.util.doOnGlobalLayout
import app.ui.util.logError
import app.ui.util.setGone
import app.ui.util.setOnClickBlock
import app.ui.util.show
import app.ui.util.showShortToast
import app.ui.util.showToast
import app.util.ActivityStack
import app.util.CourseManager
import app.util.NetworkUtils
import app.util.PermissionHelper
import app.util.ShareContentCache
import app.errorreport.ImageUtils
import app.errorreport.LessonRouter
import app.share.card.ShareDialog
import java.util.UUID

class GamblingShareActivity : MainActivity() {

    /**
     * Null until onCreate sets the content view, so every use goes through safe calls.
     */
    var binding: GamblingShareBinding? = null
    /**
     * Stays null if the intent extra is missing or has another type, and then the left button only
     * closes activities.
     */
    var static: LessonFinishState? = null

    /**
     * Kept as a field so the save callback, which runs inside the dialog, can dismiss it.
     */
    var shareDialog: ShareDialog? = null

    /**
     * Clears the right container before adding cards, so repeated taps replace the cards instead
     * of stacking them.
     */
    fun addShareViews() {
        binding?.apply {

            val showShareCard = GamblingShareCard(this@GamblingShareActivity).apply {
                // The width is a fixed 1082 pixels, not dp. INVISIBLE still measures and lays out
                // the card, unlike GONE, so it can be rendered without being seen.
                layoutParams = LinearLayout.LayoutParams(1082, ViewGroup.LayoutParams.WRAP_CONTENT)
                visibility = View.INVISIBLE
                binding.frameLayout.show()
            }


            // 分享图
            val shareCard = GamblingShareCard(this@GamblingShareActivity).apply {

                layoutParams = LinearLayout.LayoutParams(1082, ViewGroup.LayoutParams.WRAP_CONTENT)
                visibility = View.INVISIBLE
                binding.frameLayout.setGone()
            }

            rightContainer.removeAllViews()
            rightContainer.addView(showShareCard)
            rightContainer.addView(shareCard)
            // Build the share dialog once the cards have been laid out
            rightContainer.doOnGlobalLayout {
                showShareCard.saveImage()

                // The lambda is the dialog's save action. It requests write storage permission
                // and, once granted, saves the first card's bitmap under a random UUID file name
                // so saves do not overwrite each other.
                shareDialog = ShareDialog.ShareDialogBuilder(this@GamblingShareActivity, shareCard) {
                    checkPermission(object : PermissionHelper.Callback {
                        override fun run() {
                            // If no bitmap is captured, nothing is saved and no toast appears, but
                            // the dialog is still dismissed.
                            showShareCard.captureBitmap()?.let { bitmap ->
                                ImageUtils.saveToGallery(this@GamblingShareActivity, bitmap, "/${UUID.randomUUID()}.jpeg")
                                this@GamblingShareActivity.showShortToast(R.string.save_succ, true)
                            }
                            shareDialog?.dismiss()
                        }
                    }, PermissionHelper.WRITE_EXTERNAL_PERMISSIONS)


                }.build()
                // Layout can complete after the activity has started finishing, and in that case
                // the dialog is not shown.
                if (!isFinishing) {
                    shareDialog?.show()
                }
            }

        }

    }

    /**
     * Does not call super, so the system back key does nothing here.
     */
    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gambling_share)
        try {
            // Both the !! and the cast throw into the catch below, which only logs, so the screen
            // still opens with static left null.
            val bundle = intent.getBundleExtra("key_bundle")!!
            static = bundle.getSerializable("key_lesson_pass_static") as LessonFinishState
        } catch (e: Exception) {
            "runInTryCatch  ${e.message}".logError()
            e.printStackTrace()
        }
        binding?.leftLessonButton?.setOnClickBlock {
            static?.let { state ->
                LessonRouter.startJumpChain(state)
            }
            // Runs whether or not a state was present, after any routing has started.
            ActivityStack.finishActivities(this::class.java)
        }
        binding?.rightLessonButton?.setOnClickBlock {
            // Cached content is used without touching the network. The network check only runs
            // when nothing is cached. Otherwise loading runs in activityScope, and its callback
            // either builds the views or shows a retry message.
            if (ShareContentCache.hasShareContent(CourseManager.currentCourseId)) {
                addShareViews()
            } else if (!NetworkUtils.isNetworkAvailable(this)) {
                showToast(R.string.error_network)
            } else {
                ShareContentCache.loadShareContent(activityScope, CourseManager.currentCourseId) { success ->
                    if (success) {
                        addShareViews()
                    } else {
                        showToast(R.string.err_and_try)
                    }
                }
            }

        }
        binding?.subtitleText?.text = String.format(getString(R.string.bet_moti_title), "21")
        binding?.titleText?.text = String.format(getString(R.string.bet_moti), "21", "15")

    }

}
