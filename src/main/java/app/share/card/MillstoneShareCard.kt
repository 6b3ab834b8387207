/*
 * Builds the milestone share card, which shows a streak or total day count with the cached course
 * slogans. bindStreak fills the count texts and stores the mode and count, because saveImage does
 * not render this instance. Instead it builds a fresh card off-screen at 750 pixels wide and
 * replays bindStreak on it. captureBitmap then measures and lays out that copy itself before
 * drawing, and the result goes to a fixed temp file.
 */
package app.share.card

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ShareCardBinding3
import app.errorreport.ImageUtils
import app.util.AppDirs
import app.util.CourseManager
import app.util.DateUtils
import app.util.FileUtils
import app.util.ShareContentCache
import com.dorsara.cn.R

/**
 * 分享用卡片控件，里程碑
 *
 */
class MillstoneShareCard @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, 0), Shareable {
  val binding: ShareCardBinding3
  /**
   * Kept only so saveImage can rebind the same values on the off-screen copy; they stay false and
   * 0 until bindStreak is called.
   */
  private var streakMode = false
  private var streakCount = 0

  init {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    binding = DataBindingUtil.inflate(inflater, R.layout.layout_millstone_share_card, this, true)
    binding.subtitleText.text = DateUtils.getFormattedNow(context.getString(R.string.date_format))
    binding.avatarView.loadCachedAvatar()
  }

  override fun saveImage() {
    val picPath = getLocalFilePath()
    FileUtils.deleteFile(picPath)
    val shareView = MillstoneShareCard(context)
    shareView.layoutParams = LayoutParams(750, LayoutParams.WRAP_CONTENT)
    shareView.bindStreak(streakMode, streakCount)
    val bitmap = shareView.captureBitmap()
    if (bitmap != null) {
      ImageUtils.saveToFile(bitmap, picPath)
    }
  }

  override fun captureBitmap(): Bitmap? {
    // Measures from layoutParams, so a card that was never attached still gets a size; for the
    // copy in saveImage that means an exact 750 pixel width and a height fitted to the content.
    measure(toMeasureSpec(layoutParams.width), toMeasureSpec(layoutParams.height))
    // 重新layout
    layout(0, 0, measuredWidth, measuredHeight)
    val bitmap =
      Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    draw(canvas)
    return bitmap
  }

  fun bindStreak(streakMode: Boolean, streakCount: Int) {
    this.streakMode = streakMode
    this.streakCount = streakCount

    val streakStr = streakCount.toString()
    binding.shadowText.setContent(streakStr)
    binding.footerText.text =
            if (streakMode) {
              context.getString(R.string.streak)
            } else {
              context.getString(R.string.streak_total)
            }
    val currentCourseId = CourseManager.getCurrentCourseId()
    ShareContentCache.getDailySlogan(currentCourseId)?.let {
      binding.dateText.text = it
    }
    ShareContentCache.getAppSlogan(currentCourseId)?.let {
      binding.titleText.text = it
    }
  }

  override fun getLocalFilePath(): String {
    return "${AppDirs.MEDIA_TEMP_DIR}millstone.jpeg"
  }

  private fun toMeasureSpec(size: Int): Int =
    if (size >= 0) View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
    else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
}
