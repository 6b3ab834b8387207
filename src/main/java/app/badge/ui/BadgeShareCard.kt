/*
 * A share card view that shows either a list of badges or one badge, with the user's nickname and
 * a caption, and turns itself into an image file for sharing. setBadges or setSingleBadge fills
 * infoLayout with badge rows and records which mode is active in badgeList and signleBadge.
 * saveImage reads those two fields to rebuild the same content in a fresh, detached card at a
 * fixed width. It then measures, lays out and draws that card by hand into a bitmap, which goes to
 * a fixed temp path.
 */
package app.badge.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.badge.Badge
import ai.review.mission.UserDataRepository
import app.databinding.BadgeShareCardBinding2
import app.share.card.Shareable
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.highlightText
import app.ui.util.setGone
import app.util.AppDirs
import app.util.CourseManager
import app.util.FileUtils
import app.errorreport.ImageUtils
import com.dorsara.cn.R

class BadgeShareCard
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    FrameLayout(context, attrs), Shareable {

    val binding: BadgeShareCardBinding2

    // Holds the badge from setSingleBadge; it is cleared by setBadges, so at most one of this and
    // badgeList is in use.
    var signleBadge: Badge? = null

    var badgeList: List<Badge> = listOf()

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        this.binding = DataBindingUtil.inflate(
            inflater,
            R.layout.all_badge_share_card,
            this,
            true,
        )
        val backLp = binding.backgroundLayout.layoutParams as ConstraintLayout.LayoutParams
        binding.avatar.loadCachedAvatar()
    }

    // The temp file is deleted first, so an old image does not stay behind when capture returns
    // null.
    override fun saveImage() {
        val path = getLocalFilePath()
        FileUtils.deleteFile(path)
        // A new card is built rather than drawing this one, so the image has a fixed 750 px width
        // whatever size this view has on screen. The card is never attached to a window.
        val newView = BadgeShareCard(context).apply {
            layoutParams = LayoutParams(
                750,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            )
            // A non-empty badgeList wins; if both are empty, the copy is drawn with no badge rows.
            if (this@BadgeShareCard.badgeList.isNotEmpty()) {
                setBadges(this@BadgeShareCard.badgeList)
            } else {
                this@BadgeShareCard.signleBadge?.let {
                    setSingleBadge(it)
                }
            }
        }
        val bitmap = newView.captureBitmap()
        if (bitmap != null) {
            ImageUtils.saveToFile(bitmap, path)
        }
    }

    // Measures and lays out the view by hand from its own layoutParams, so it works on a view that
    // was never attached, then draws it into an ARGB_8888 bitmap the size of the laid-out view.
    override fun captureBitmap(): Bitmap? {
        measure(
            specFor(layoutParams.width),
            specFor(layoutParams.height),
        )
        layout(0, 0, measuredWidth, measuredHeight)
        val bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bm)
        draw(canvas)
        return bm
    }

    // Example: a width of 750 gives an EXACTLY 750 spec. WRAP_CONTENT (-2) or MATCH_PARENT (-1) is
    // negative, so it gives an UNSPECIFIED spec and the content picks the height.
    private fun specFor(size: Int): Int =
        if (size >= 0) {
            View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }

    override fun getLocalFilePath(): String {
        return "${AppDirs.MEDIA_TEMP_DIR}share_badge.jpeg"
    }
    // Rows are appended to infoLayout without removing old ones, so each call adds to whatever
    // rows are already there.
    fun setBadges(bs: List<Badge>) {
        this.badgeList = bs
        this.signleBadge = null
        // A lone badge gets extra space, for example 100 dp on top and 120 dp below. Three badges
        // each get 0 dp on top and 20 dp below.
        val marginTop = if (bs.size == 1) dpIntToPx(100) else 0
        for (badge in bs) {
            val b = BadgeCardItem(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                ).apply {
                    topMargin = marginTop
                    bottomMargin = dpIntToPx(20) + marginTop
                }
            }
            b.setBadge(badge)
            binding.infoLayout.addView(b)
        }
        binding.dateText.text = context.getString(R.string.badge_share_all)

        // Without a shareable nickname, both the name text and its background are hidden, not left
        // blank.
        val sb = UserDataRepository().userInfo
            .shareableNickname
        if (sb != null) {
            binding.userName.text = sb
        } else {
            binding.userName.setGone()
            binding.nameBg.setGone()
        }
    }
    // Like setBadges, this adds its row without clearing infoLayout.
    fun setSingleBadge(badge: Badge) {
        signleBadge = badge
        badgeList = listOf()
        val b = BadgeCardItemAlt(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                bottomMargin = dpIntToPx(20)
            }
        }
        b.setBadge(badge)
        binding.infoLayout.addView(b)
        // The learned-language noun is wrapped in hl tags inside the formatted string, and
        // highlightText colours that part with the theme colour.
        binding.dateText.text = String.format(
            context.getString(R.string.badge_share_earned),
            "<hl>" + context.getString(CourseManager.getCourseConfig().learnLangNounResId) + "</hl>",
        ).highlightText(
            fgColor = context.getColorCompat(
                R.color.colorThemePrimary_white,
            ),
        )
        val sb = UserDataRepository().userInfo
            .shareableNickname
        if (sb != null) {
            binding.userName.text = sb
        } else {
            binding.userName.setGone()
            binding.nameBg.setGone()
        }
    }
}
