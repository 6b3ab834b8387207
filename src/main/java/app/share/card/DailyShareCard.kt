/*
 * Builds the daily check-in share card. On construction it inflates the layout and fills in
 * today's date, two counts from UserDataRepository, the cached avatar and the cached course texts,
 * so it is ready to draw at once. The share dialog's preview and saveImage both render the card
 * through captureBitmap. saveImage writes the result to a fixed file under the media temp
 * directory, and the share options read that file.
 */
package app.share.card

import ai.review.mission.UserDataRepository
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.DailyAttendenceShareCardBinding
import app.errorreport.ImageUtils
import app.util.AppDirs
import app.util.CourseManager
import app.util.DateUtils
import app.util.DeviceInfo
import app.util.FileUtils
import app.util.ShareContentCache
import com.dorsara.cn.R

/**
 * 每日分享卡片（布局：layout_daily_attendence_share_card）
 */
class DailyShareCard @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, 0), Shareable {
  val binding: DailyAttendenceShareCardBinding

  init {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    binding = DataBindingUtil.inflate(inflater, R.layout.layout_daily_attendence_share_card, this, true)

    // 顶部日期
    binding.descView.text = DateUtils.getFormattedNow(context.getString(R.string.date_format))

    val yyyyMMdd = DateUtils.formatMillis("yyyy-MM-dd", DeviceInfo.getSyncedTimeMillis())
    // Pairs the current streak day count with the first element of getActiveDaysAndLongestDays;
    // nameView and tagView show the two values as plain numbers.
    val data =
            UserDataRepository().getStreakDay() to UserDataRepository().getActiveDaysAndLongestDays().first
    binding.nameView.text = data.first.toString()
    binding.tagView.text = data.second.toString()

    binding.avatar.loadCachedAvatar()

    bindTexts()
  }

  private fun bindTexts() {
    val currentCourseId = CourseManager.getCurrentCourseId()
    val pickedWisdomList = ShareContentCache.getWisdomList(currentCourseId)
    // The wisdom lines are used only when the cache holds exactly three; any other size leaves
    // these three views with their layout text.
    if (pickedWisdomList.size == 3) {
      binding.levelView.text = pickedWisdomList[0]
      binding.dateView.text = pickedWisdomList[1]
      binding.footerView.text = pickedWisdomList[2]
    }
    ShareContentCache.getDailySlogan(currentCourseId)?.let {
      binding.shareView.text = it
    }

    ShareContentCache.getAppSlogan(currentCourseId)?.let {
      binding.scoreView.text = it
    }
  }

  override fun saveImage() {
    val picPath = getLocalFilePath()
    // The old file is removed first, so a failed capture leaves no stale image at the path the
    // share options read.
    FileUtils.deleteFile(picPath)
    val bitmap = this@DailyShareCard.captureBitmap()
    if (bitmap != null) {
      ImageUtils.saveToFile(bitmap, picPath)
    }
  }

  override fun captureBitmap(): Bitmap? {
    // Uses the view's current width and height without measuring, so the card must already be laid
    // out; the bitmap matches what it shows on screen.
    val bitmap =
      Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    draw(canvas)
    return bitmap
  }


  override fun getLocalFilePath(): String {
    return "${AppDirs.MEDIA_TEMP_DIR}dailytemp.jpeg"
  }
}
