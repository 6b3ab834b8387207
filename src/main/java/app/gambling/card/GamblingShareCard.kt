/*
 * Shows a share card with today's date, the cached avatar, the course's daily slogan and a bet
 * line, and renders it to an image. saveImage builds a 750 px wide off-screen copy, which
 * captureBitmap measures, lays out and draws before the bitmap is written to one fixed temp path.
 */
package app.gambling.card

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.GamblingShareCardBinding
import app.errorreport.ImageUtils
import app.share.card.Shareable
import app.ui.util.getScreenSize
import app.util.AppDirs
import app.util.CourseManager
import app.util.DateUtils
import app.util.FileUtils
import app.util.ShareContentCache
import com.dorsara.cn.R

class GamblingShareCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), Shareable {
    /**
     * Attaches the inflated layout as this FrameLayout's children.
     */
    val binding: GamblingShareCardBinding = run {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        DataBindingUtil.inflate<GamblingShareCardBinding>(
            inflater,
            R.layout.gambling_share_card,
            this,
            true
        )
    }

    init {
        binding.titleTextView.text = DateUtils.getFormattedNow(context.getString(R.string.date_format))
        binding.avatarView.loadCachedAvatar()
        // With no cached slogan, the subtitle keeps the layout's own text.
        ShareContentCache.getDailySlogan(CourseManager.getCurrentCourseId())?.let {
            binding.subtitleTextView.text = it
        }
        binding.priceTextView.text = context.getString(R.string.bet_share).format("21", "15")
        (binding.appCompatImageView.layoutParams as ConstraintLayout.LayoutParams).width = getScreenSize(context).x
    }

    /**
     * The fixed file name means each save replaces the last one. The copy is a fresh, unattached
     * instance, so its size comes only from the params set here.
     */
    override fun saveImage() {
        val imagePath = getLocalFilePath()
        FileUtils.deleteFile(imagePath)
        // Render an off-screen copy at a fixed width
        val card = GamblingShareCard(context).apply {
            layoutParams = LayoutParams(750, LayoutParams.WRAP_CONTENT)
        }
        val bitmap = card.captureBitmap() ?: return
        ImageUtils.saveToFile(bitmap, imagePath)
    }

    override fun captureBitmap(): Bitmap? {
        // Needs layoutParams set first: a width of 750 gives an exact spec, and WRAP_CONTENT gives
        // UNSPECIFIED, so the height fits the content.
        measure(toMeasureSpec(layoutParams.width), toMeasureSpec(layoutParams.height))
        layout(0, 0, measuredWidth, measuredHeight)

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        draw(canvas)
        return bitmap
    }

    /**
     * Negative sizes such as MATCH_PARENT or WRAP_CONTENT become UNSPECIFIED.
     */
    private fun toMeasureSpec(size: Int): Int =
        if (size >= 0) View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
        else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

    override fun getLocalFilePath(): String {
        return AppDirs.MEDIA_TEMP_DIR + "take_a_bet.jpeg"
    }
}
