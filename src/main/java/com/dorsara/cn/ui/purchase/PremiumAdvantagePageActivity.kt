/*
 * Shows the premium benefits screen: a header whose back action closes this activity, a headline
 * with an enlarged yellow multiplier, and one icon-and-text row for each benefit chosen for the
 * current base course. Rows are picked by indexes from languageToPair into detail. After layout,
 * the content area gets a minimum height worked out from the screen size. The continue button
 * opens the payment entry and then closes this screen.
 */
package com.dorsara.cn.ui.purchase

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.PremiumAdvantagePageBinding
import app.ui.util.doOnGlobalLayout
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getScreenSize
import app.ui.util.getStatusBarHeight
import app.util.ActivityStack
import app.util.CourseManager
import app.ui.widget.PremiumProducts
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R

class PremiumAdvantagePageActivity : MainActivity() {
    /**
     * Set in onCreate and read by addAdvantageItem, so rows can only be added after onCreate has
     * set the content view.
     */
    private lateinit var binding: PremiumAdvantagePageBinding

    /**
     * Each entry pairs an icon drawable with its text string, and its list position is the index
     * used in languageToPair.
     */
    val detail = listOf(
        R.drawable.icon_vip_advantage_book to R.string.ad_stories,
        R.drawable.icon_vip_advantage_access to R.string.ad_courses,
        R.drawable.icon_vip_advantage_comic to R.string.ad_advanced,
        R.drawable.icon_vip_advantage_video to R.string.ad_native,
    )

    /**
     * Maps a base course id to indexes into detail; for example, "ko_zh" selects only the access
     * and video rows.
     */
    val languageToPair = mapOf(
        "ja_zh" to listOf(0, 1, 2, 3),
        "ko_zh" to listOf(1, 3),
    )

    /**
     * The row is inflated without a parent, so full-width, wrap-height params are set here before
     * it is appended to staticLayout, in call order.
     */
    fun addAdvantageItem(pair: Pair<Int, Int>) {
        val inflater = LayoutInflater.from(this)
        val itemView = inflater.inflate(R.layout.layout_vip_advance_item, null)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        itemView.layoutParams = params
        val icon = itemView.findViewById<View>(R.id.icon) as ImageView
        val describe = itemView.findViewById<View>(R.id.describe) as TextView
        icon.setImageResource(pair.first)
        describe.setText(pair.second)
        binding.staticLayout.addView(itemView)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_premium_advantage_page
        )
        setStatusBarHeight(binding.step)
        binding.headerBar.backTintId = R.color.colorWhite
        binding.headerBar.backTintIdisAttr = false

        binding.headerBar.setOnBackClickListener {
            ActivityStack.finishActivities(this::class.java)
        }


        val rateStr = getString(R.string.multiplier)
        // Non-breaking spaces stop the formatted multiplier from splitting at its spaces.
        val insertStr = String.format(rateStr, "4.6").replace(" ", "\u00A0")
        // Word joiners between characters keep the multiplier from wrapping
        val newValue =
            insertStr.substring(0, insertStr.length - 1).map { "$it\u2060" }.joinToString("") +
                    insertStr.last()
        val text = String.format(getString(R.string.ad_title), newValue)
        val spannableString = SpannableString(text)
        // Both spans cover only the inserted multiplier inside the title.
        val startIndex = text.indexOf(newValue)
        val endIndex = startIndex + newValue.length
        // The true flag in AbsoluteSizeSpan makes this 30 dp rather than pixels.
        val textSize = 30
        spannableString.setSpan(
            AbsoluteSizeSpan(textSize, true),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                getColorCompat(
                    this@PremiumAdvantagePageActivity,
                    R.color.colorYellow
                )
            ),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.advantageText.text = spannableString
        // A course id with no entry adds no rows, and an index past the end of detail is skipped
        // by getOrNull.
        languageToPair[CourseManager.getBaseCourseId()]?.forEach {
            detail.getOrNull(it)?.let {
                addAdvantageItem(it)
            }
        }

        binding.staticLayout.doOnGlobalLayout {
            val advance = getScreenSize().x + getStatusBarHeight()
            // For example, a 1080x2340 screen with an 80px status bar at density 3 gives 2340 -
            // 1160 - 324 = 856px.
            val bottom = getScreenSize().y - advance - 40.dpIntToPx() - 20.dpIntToPx() - 48.dpIntToPx()
            binding.contentLayout.minimumHeight = bottom
            // Asks for a new layout pass now that the minimum height has changed.
            binding.bottomBar.requestLayout()
        }

        binding.continueButton.setOnClickListener {
            PremiumProducts.openPayEntry()
            ActivityStack.finishActivities(this::class.java)
        }
    }
}
