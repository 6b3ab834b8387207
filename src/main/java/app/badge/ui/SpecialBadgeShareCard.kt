/*
 * Renders a share card for one badge level as a FrameLayout and can save it as an image file.
 * Construction inflates the layout and fills today's date, the cached avatar and, if one exists,
 * the course's daily slogan; bindBadge then fills the title, requirement text and badge picture.
 * saveImage builds a fresh off-screen card 750px wide, binds it to the same badge and level, and
 * draws it into a bitmap that is written to a fixed temp path, replacing any earlier file.
 */
package app.badge.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.badge.Badge
import app.databinding.SpecialBadgeShareCardBinding
import app.share.card.Shareable
import app.util.AppDirs
import app.util.CourseManager
import app.util.DateUtils
import app.util.FileUtils
import app.util.ShareContentCache
import app.errorreport.ImageUtils
import com.dorsara.cn.R

class SpecialBadgeShareCard : FrameLayout, Shareable {
    private var badge: Badge? = null
    private var level = 0

    constructor(context: Context): this(context, null)

    /**
     * Every constructor ends up here, so binding is always assigned before any other member uses
     * it.
     */
    constructor(context: Context, attributeSet: AttributeSet?): super(context, attributeSet) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
            DataBindingUtil.inflate(inflater, R.layout.special_badge_share_card, this, true)

        binding.labelTwo.text = DateUtils.getFormattedNow(context.getString(R.string.date_format))

        binding.avatar.loadCachedAvatar()

        // Keeps the layout's own footer text when there is no slogan for the current course.
        val slogan = ShareContentCache.getDailySlogan(CourseManager.getCurrentCourseId())
        if (slogan != null) {
            binding.footerTextOne.text = slogan
        }
    }

    val binding: SpecialBadgeShareCardBinding

    /**
     * A new card is drawn rather than this one, so the capture gets its own fixed 750px width and
     * is not limited by how this view is laid out on screen.
     */
    override fun saveImage() {
        val filePath = getLocalFilePath()
        FileUtils.deleteFile(filePath)

        val dialog = SpecialBadgeShareCard(context)
        dialog.layoutParams = FrameLayout.LayoutParams(750, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.bindBadge(badge, level)

        dialog.captureBitmap()?.let {
            ImageUtils.saveToFile(it, filePath)
        }
    }

    override fun getLocalFilePath(): String {
        return AppDirs.MEDIA_TEMP_DIR + "specific_badge.jpeg"
    }


    /**
     * Needs non-null layoutParams; measures and lays the view out by itself, so it works on a view
     * that is not attached to a window, then draws it into a new ARGB_8888 bitmap.
     */
    override fun captureBitmap(): Bitmap? {
        measure(toMeasureSpec(layoutParams.width), toMeasureSpec(layoutParams.height))
        layout(0, 0, measuredWidth, measuredHeight)
        val resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        draw(canvas)
        return resultBitmap
    }

    /**
     * A non-negative size is taken exactly (750 becomes EXACTLY 750); the negative WRAP_CONTENT or
     * MATCH_PARENT constants become UNSPECIFIED, so the content picks its own height.
     */
    private fun toMeasureSpec(size: Int): Int {
        return if (size >= 0) {
            View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
    }

    /**
     * The badge and level are stored before any early return, so saveImage can copy them onto the
     * capture card even when nothing here gets drawn.
     */
    fun bindBadge(badge: Badge?, level: Int) {
        this.badge = badge
        this.level = level
        if (badge == null) {
            return
        }
        // Without a config the title, subtitle and badge picture are left unchanged.
        val config = badge.config ?: return

        binding.titleText.setText(config.titleRes)

        binding.subtitleText.setText(config.getHighlightRequireTxt(context, level))

        this.badge?.let {
            binding.badge.updateBadge(it, level, true)
        }
    }
}
