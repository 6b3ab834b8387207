/*
 * Shows a promotion banner for a Purchase, hiding or revealing itself by a deadline held in the
 * seconds used by DeviceInfo.getSyncedTimeSeconds. bind stores the purchase and click listener,
 * then applyDiscount picks the images and deadline by subtype. For SubscriptionAuth,
 * downloadResources first fetches any missing sale images, and its callback loads them and calls
 * refreshVisibility; DiscountAuth uses bundled drawables at once. refreshVisibility runs a
 * one-second CountDownTimer when two days or less remain, and each tick rewrites the countdown
 * text. The timer is cancelled on detach.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.databinding.DiscountBannerBinding
import app.errorreport.ImageLoader
import app.ui.util.doOnGlobalLayout
import app.ui.util.setGone
import app.ui.util.show
import app.util.DeviceInfo
import app.util.DiscountManager
import app.util.FileUtils
import app.util.Purchase
import com.dorsara.cn.R
import com.dorsara.cn.network.download.ResourceDownloader
import java.util.Locale
import kotlin.math.max
import kotlin.math.roundToInt

class DiscountBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,

    ) : FrameLayout(context, attrs) {

    /**
     * Inflated and attached to this view at construction, so the bound views exist before bind
     * runs.
     */
    private val binding = DataBindingUtil.inflate<DiscountBannerBinding>(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.layout_discount_banner_2,
        this,
        true
    )

    /**
     * Set only by bind; applyDiscount does nothing while it is null.
     */
    private var discount: Purchase? = null

    /**
     * Zero or less keeps the banner gone; applyDiscount overwrites any value a caller sets here.
     */
    var deadline: Long = 0
    /**
     * The listener goes on the whole banner; the purchase is stored before applyDiscount reads it.
     */
    fun bind(discount: Purchase, l: OnClickListener) {
        this.discount = discount
        setOnClickListener(l)
        applyDiscount()
    }

    private var countDownTimer: CountDownTimer? = null


    fun startCountDown() {
        // Cancelling first stops repeated refreshVisibility calls from leaving two timers writing
        // the same text.
        countDownTimer?.cancel()
        // Remaining seconds are converted to milliseconds. Each tick recomputes the text from the
        // synced clock rather than from millisUntilFinished.
        countDownTimer = object : CountDownTimer((deadline - DeviceInfo.getSyncedTimeSeconds()) * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateCountDownText()
            }

            override fun onFinish() {
                setGone()
            }
        }
        countDownTimer?.start()
    }

    /**
     * The callback gets true only when every sale file already exists or all downloads succeed.
     */
    fun downloadResources(sale: String?, cb: (Boolean) -> Unit) {
        // When sale is null, cb is called with false.
        if (sale == null) {
            cb(false)
            return
        }
        sale?.let { saleUid ->
            val files = listOf("fg2.png", "bg1.png").flatMap { fileName ->
                DiscountManager.findSaleFiles(saleUid, fileName)
            }

            // Only files absent on disk are downloaded; if none are missing, no downloader starts.
            val nonExistingFiles = files.filterNot { FileUtils.exists2(it.path) }

            if (nonExistingFiles.isEmpty()) {
                cb(true)
                return
            }

            // The hosting context must be a LifecycleOwner, or this cast throws.
            ResourceDownloader(nonExistingFiles).start(context as LifecycleOwner) { taskInfo ->
                // state 2: finished, state 3: failed
                if (taskInfo.state == 2) {
                    val successCount = taskInfo.sucessCount.get()
                    val failedCount = taskInfo.failedCount.get()
                    // With a total of 2, one success and one failure, the result is false.
                    val isSuccess = successCount == taskInfo.total.get() && failedCount == 0
                    cb.invoke(isSuccess)
                } else if (taskInfo.state == 3) {
                    cb.invoke(false)
                }
            }
        }
    }

    private fun refreshVisibility() {
        if (deadline <= 0) {
            setGone()
        } else {
            show()
            // Remaining seconds are clamped at 0. Against the 172800-second limit, three days left
            // hides the text and starts no timer.
            val d = max(0L, deadline - DeviceInfo.getSyncedTimeSeconds())
            // the countdown is only shown during the last two days
            if (d <= 2 * 24 * 60 * 60) {
                binding.countDownText.show()
                startCountDown()
            } else {
                binding.countDownText.setGone()
            }
        }
    }

    private fun updateCountDownText() {
        val now = DeviceInfo.getSyncedTimeSeconds()
        val totalSeconds = max(0L, deadline - now)

        // For 3725 s this gives 1 h, 2 min and 5 s, shown as 01:02:05.
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        // Hours are not capped at 24, so exactly two days left shows 48:00:00.
        binding.countDownText.text = String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds)
    }

    override fun onDetachedFromWindow() {
        // Stops ticks from updating a detached view.
        countDownTimer?.cancel()
        super.onDetachedFromWindow()
    }

    fun applyDiscount() {
        discount?.let { discount ->
            when (discount) {
                is Purchase.SubscriptionAuth -> {
                    // The deadline is set before the download, so refreshVisibility in the
                    // callback can use it.
                    deadline = discount.expire
                    downloadResources(discount.saleId) { success ->
                        if (success) {
                            val saleId = discount.saleId
                            if (saleId != null) {
                                // Looks up the same file names as downloadResources again to get
                                // their local paths and URLs.
                                val files = listOf("fg2.png", "bg1.png").flatMap { fileName ->
                                    DiscountManager.findSaleFiles(saleId, fileName)
                                }
                                files.forEach {
                                    if (it.fileName == "fg2.png") {
                                        ImageLoader.showOrDownloadGlide(context, binding.discountImage, it.path, it.url)
                                    }
                                    if (it.fileName == "bg1.png") {
                                        ImageLoader.showOrDownloadGlide(context, binding.discountBg, it.path, it.url)
                                    }
                                }
                            }
                        }
                        // Runs whether or not the download succeeded, so the deadline still
                        // decides visibility without images.
                        refreshVisibility()
                        binding.discountImage.doOnGlobalLayout {
                            // 根据图标高度计算banner的圆角大小
                            val radius = (0.67f * binding.discountImage.measuredHeight).roundToInt()
                            binding.bannerLayout.setRadius(radius)
                        }
                    }
                }

                is Purchase.DiscountAuth -> {
                    deadline = discount.expire
                    // Bundled drawables, so no download step precedes refreshVisibility.
                    binding.discountImage.setImageResource(R.drawable.ic_discount_label)
                    binding.discountBg.setImageResource(R.drawable.ic_discount_bg)
                    refreshVisibility()
                }

                else -> {}
            }
        }
    }
}
