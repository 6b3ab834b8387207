/*
 * Builds a bottom-anchored, full-window dialog that pages through every level of one badge, from 1
 * up to the largest key of the badge's level requirements. Create() puts one BadgeView per level
 * into a ViewPager, scales neighbouring pages down with ScalePageTransformer, and swaps the date,
 * requirement text and buttons for the selected page. A tinted glow behind the pager rotates and
 * scales in only while an unlocked page is at rest. The page listener, the attach listener and the
 * share button share the local currentIndex and anim variables captured in create().
 */
package app.badge.ui

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.badge.Badge
import app.databinding.BadgeListDialogBinding
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getScreenSize
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import app.ui.util.withAlpha
import app.ui.widget.AnimatorFactory
import app.lesson.adapter3.OptionPagerAdapter
import app.util.BadgeManager
import app.util.DateUtils
import com.dorsara.cn.R
import com.dorsara.cn.ui.badge.BadgeView

class BadgeListDialog : Dialog {
    constructor(context: Context): super(context)

    constructor(context: Context, themeResId: Int): super(context, themeResId)

    /**
     * Holds the context and the badge, and builds a new dialog on each create() call; the click
     * handlers below are wired to views inside create().
     */
    class Builder(private val context: Context, private val badge: Badge) {

        // Giving badgeContainer a listener makes it clickable, so taps on it are consumed here and
        // do nothing.
        private fun onEmptyClick(view: View) {
            // do nothing.
        }

        private fun onCloseClicked(pickerDialog: BadgeListDialog, v: View?) {
            pickerDialog.dismiss()
        }

        private fun onDoneClicked(pickerDialog: BadgeListDialog, v: View?) {
            pickerDialog.dismiss()
        }

        // Pages are 1-based levels while ViewPager items are 0-based, so level 3 scrolls to item 2
        // with smooth scrolling.
        private fun onPageButtonClicked(binding: BadgeListDialogBinding, page: Int, v: View?) {
            binding.viewPager.setCurrentItem(page - 1, true)
        }

        // Publishes a share request for the page the user is on; currentIndex 0 becomes level 1,
        // so the event carries a 1-based level.
        private fun onShareClicked(index: Int, view: View?) {
            BadgeManager.badgeShareEvent.value = BadgeManager.BadgeFilterState(
                false,
                badge,
                index + 1
            )
        }

        fun create(): BadgeListDialog {
            val pickerDialog = BadgeListDialog(context, R.style.CheckDialog)
            pickerDialog.window?.setGravity(Gravity.BOTTOM)
            pickerDialog.window?.setWindowAnimations(R.style.dialogWindowSlideAnim)

            val inflater = LayoutInflater.from(context)

            val binding = DataBindingUtil.inflate<BadgeListDialogBinding>(
                inflater,
                R.layout.dialog_badge_list,
                null,
                false,
            )

            pickerDialog.setContentView(binding.root)

            // Must run after setContentView so the window's layout attributes are set to fill the
            // screen.
            pickerDialog.window?.apply {
                val lp = attributes
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                attributes = lp
            }

            pickerDialog.setCanceledOnTouchOutside(true)
            pickerDialog.setCancelable(true)

            binding.closeButton.setOnClickListener {
                onCloseClicked(pickerDialog, it)
            }

            binding.badgeContainer.setOnClickListener {
                onEmptyClick(it)
            }

            // A tap on the pager container, outside the badge views that consume their own clicks,
            // closes the dialog just like the close button.
            binding.pagerContainer.setOnClickListener {
                onDoneClicked(pickerDialog, it)
            }

            val layoutParams = binding.badgeContainer.layoutParams as FrameLayout.LayoutParams
            layoutParams.topMargin = dpIntToPx(44)

            // 设置 icon 的色调
            binding.bilingbiling.imageTintList = ColorStateList.valueOf(withAlpha(context.getColorCompat(R.color.colorYellow), 0.3f))

            // Throws NoSuchElementException if lvRequire is empty; otherwise levels 1..maxLevel
            // get a page even if a key in between is missing.
            val maxLevel = badge.config.lvRequire.keys.sorted().last()
            val currentLevel = badge.currentLevel
            // Level 0 means nothing is unlocked, so the glow stays invisible but keeps its layout
            // space.
            if (currentLevel == 0) {
                setInvisible(binding.bilingbiling)
            } else {
                show(binding.bilingbiling)
            }
            val views = ArrayList<View>()
            // The tag stores the 0-based page index; the last argument to updateBadge marks the
            // level as earned when it is at or below the current level.
            repeat(maxLevel) {
                val level = it + 1

                val badgeView = BadgeView(context).also {
                    val layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    layoutParams.gravity = Gravity.CENTER
                    it.layoutParams = layoutParams
                    it.updateBadge(badge, level, level <= currentLevel)
                    it.tag = level - 1
                    it.setOnClickListener {
                        onPageButtonClicked(binding, level, it)
                    }
                }
                views.add(badgeView)
            }
            binding.subtitleText.setText(badge.config.titleRes)

            binding.viewPager.adapter = OptionPagerAdapter(views, 1f)

            // 设置 viewPager 的 宽度 和 高度
            val lp = binding.viewPager.layoutParams as ConstraintLayout.LayoutParams
            // The pager height is 48% of the screen width, which equals the visible page width
            // left after removing both 26% paddings, so each page is about square.
            lp.height = (getScreenSize(context).x * 0.48f).toInt()
            val padding = (getScreenSize(context).x * 0.26f).toInt()
            // ViewPager reports a centred page's position as left padding divided by client width,
            // so this offset lets the transformer treat the centred page as 0; for a 1080px
            // screen, padding 280 and client width 520 give an offset of about 0.538.
            val pageWidth = padding * 1.0f / (getScreenSize(context).x - padding * 2)
            binding.viewPager.apply {
                clipToPadding = false

                setPadding(padding, 0, padding, 0)

                pageMargin = dpIntToPx(0)
                // Keeps one neighbour on each side built, so the partly visible side pages remain
                // drawn thanks to clipToPadding being false.
                offscreenPageLimit = 1
                setPageTransformer(true, ScalePageTransformer(pageWidth))
            }

            // Scale-in for the glow; reverse() plays it back to hide the glow, and start() plays
            // it forward again.
            val animator = AnimatorFactory.animateScaleFloats(700, binding.bilingbiling, true, true, 0f, 1f)

            val rotationAnim = ObjectAnimator.ofFloat(binding.bilingbiling, View.ROTATION, 0f, 360f)
            rotationAnim.repeatCount = ObjectAnimator.INFINITE
            rotationAnim.interpolator = LinearInterpolator()
            rotationAnim.setDuration(10_000)
            // Starts the ten-second infinite spin only when at least one level is earned.
            if (currentLevel != 0) {
                rotationAnim.start()
            }
            var currentIndex = 0
            // Set once the glow has been told to shrink, so repeated scroll-state changes do not
            // reverse the animator again until a forward start clears it.
            var anim = false

            // The rotation runs only while the glow is attached to a window.
            binding.bilingbiling.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Restarts the spin on reattach only if the page being shown is unlocked,
                    // since detaching always cancels it.
                    if (currentLevel != 0 && currentIndex + 1 <= currentLevel && !rotationAnim.isRunning) {
                        rotationAnim.start()
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    rotationAnim.cancel()
                }
            })

            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                   if (currentLevel == 0) { // 没有解锁的, 直接返回
                       return
                   }

                    // Any drag or settle stops the spin and shrinks the glow once, unless the
                    // scale animation is already running.
                    if (state != ViewPager.SCROLL_STATE_IDLE) {
                        if (rotationAnim.isRunning) {
                            rotationAnim.cancel()
                            rotationAnim.end()
                        }

                        if (!animator.isRunning) {
                            if (!anim) {
                                anim = true
                                animator.reverse()
                            }
                        }
                    } else {
                        // Settled on a locked page: keep the glow stopped and shrunk.
                        if (currentIndex + 1 > currentLevel) {
                            if (rotationAnim.isRunning) {
                                rotationAnim.cancel()
                                rotationAnim.end()
                            }

                            if (!anim) {
                                anim = true
                                animator.reverse()
                            }
                        } else {
                            // Settled on an unlocked page: clear the flag so the next scroll can
                            // shrink the glow again, then spin and scale it in.
                            anim = false
                            rotationAnim.start()
                            animator.start()
                        }
                    }
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    currentIndex = position
                    // Unlocked page: show the earn date, the share button and the requirement
                    // text, plus the max-level tip only on the last level.
                    if (position + 1 <= currentLevel) {
                        setGone(binding.notEarnBtn)
                        show(binding.shareButton)
                        show(binding.badgeGotAt)
                        // gotAt is keyed by 1-based level and its value is scaled by 1000 before
                        // formatting; a missing entry formats timestamp 0.
                        binding.badgeGotAt.setText(
                            DateUtils.formatTimestamp(
                                timestamp = (badge.gotAt[position + 1] ?: 0L) * 1000
                            )
                        )

                        binding.countText.setText(badge.config.getHighlightRequireTxt(context, position + 1))

                        setVisibleOrGone(binding.maxLevelTip, position + 1 == maxLevel)
                    } else {
                        setVisibleOrGone(binding.maxLevelTip, false)
                        show(binding.notEarnBtn)
                        setGone(binding.shareButton)
                        setGone(binding.badgeGotAt)
                        // Locked page: the requirement text includes the badge's current progress
                        // toward that level.
                        binding.countText.setText(badge.config.getHighlightRequireTxtIncludeProgress(context, position + 1, badge.currentProgress))
                    }
                }
            })
            // With a current level of 2 or more this moves off item 0 and fires onPageSelected,
            // since the listener is already attached; levels 0 and 1 both stay on item 0, so the
            // branches below fill in the same texts by hand.
            binding.viewPager.currentItem = if (currentLevel > 0) currentLevel - 1 else 0
            // 首页不会触发 onPageSelected, 手动设置文案
            if (currentLevel == 0) {
                setVisibleOrGone(binding.maxLevelTip, false)
                show(binding.notEarnBtn)
                setGone(binding.shareButton)
                setGone(binding.badgeGotAt)
                binding.countText.setText(badge.config.getHighlightRequireTxtIncludeProgress(context, 1, badge.currentProgress))
            } else if (currentLevel == 1) {
                setGone(binding.notEarnBtn)
                show(binding.shareButton)
                show(binding.badgeGotAt)
                binding.badgeGotAt.setText(
                    DateUtils.formatTimestamp(timestamp = (badge.gotAt[1] ?: 0L) * 1000)
                )

                binding.countText.setText(badge.config.getHighlightRequireTxt(context, 1))

                setVisibleOrGone(binding.maxLevelTip, 1 == maxLevel)
            }

            // Reads currentIndex when tapped, so the shared level follows the last selected page.
            binding.shareButton.setOnClickListener {
                onShareClicked(currentIndex, it)
            }

            return pickerDialog
        }

        // Scales pages linearly from 1 at the centre down to minScale one page away; for example
        // an offsetPosition of 0.5 gives 0.625 + 0.375 × 0.5 = 0.8125.
        private class ScalePageTransformer(private val offset: Float) :
            ViewPager.PageTransformer {
            private val minScale = 0.625f
            override fun transformPage(page: View, position: Float) {
                // Shifts by the padding offset so that a position measured from the left padding
                // becomes 0 for the centred page.
                val offsetPosition = position - offset
                if (offsetPosition < -1) {
                    page.scaleX = minScale
                    page.scaleY = minScale
                } else if (offsetPosition <= 1) {
                    val scaleFactor = minScale + (1 - minScale) * (1 - Math.abs(offsetPosition))
                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor
                } else {
                    page.scaleX = minScale
                    page.scaleY = minScale
                }
            }
        }
    }
}
