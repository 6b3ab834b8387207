/*
 * Shows every word of one book, split into learned and not-learned pages. onCreate reads the book
 * id from the intent and looks up its summary; if either is missing it shows an error toast and
 * finishes. Otherwise it sizes the header to the status bar and restyles it as the app bar
 * collapses. It fills in title, word count and cover, opens an intro dialog when the bottom layout
 * is tapped, and builds a two-page ViewPager of WordListFragment. setupTabs adds the matching two
 * tabs, and a listener on each side keeps the pager and the tabs in step.
 */
package com.dorsara.cn.ui.belvolia.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityBookAllWordBinding
import app.lesson.adapter2.FragmentListPagerAdapter
import app.lesson.download.LearnBookManager
import app.ui.belvolia.BookIntroDialog
import app.belvolia.wordlist.WordListFragment
import app.ui.util.dpIntToPx
import app.ui.util.getStatusBarHeight
import app.ui.util.getThemeColor
import app.ui.util.showToast
import app.util.ActivityStack
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import kotlin.math.abs

class BookAllWordActivity : MainActivity() {
    /**
     * Holds the dialog built on the latest tap of the bottom layout, so onDestroy can dismiss it;
     * it stays null until the first tap.
     */
    var introDialog: BookIntroDialog? = null

    var bookId = ""

    /**
     * Lazy, so the layout is installed on the first access in onCreate at setStatusBarHeight; both
     * early-return error paths finish before any access, so they never set the content view.
     */
    val binding: ActivityBookAllWordBinding by lazy {
        DataBindingUtil.setContentView<ActivityBookAllWordBinding>(
            this,
            R.layout.activity_book_all_word
        )
    }
    /**
     * True once the mid-scroll styling has been applied, so the middle branch restyles only on
     * entering that range and not on every offset event; both end states reset it so that coming
     * back re-applies the style.
     */
    var isMidate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes the empty string, so the single isEmpty check handles both a
        // missing and an empty id.
        bookId = intent.getStringExtra("intent_payload") ?: ""
        if (bookId.isEmpty()) {
            showToast(R.string.err_and_try)
            ActivityStack.finishActivities(BookAllWordActivity::class.java)
            return
        }
        // Returns null for an unknown id, which takes the same toast-and-finish path as a missing
        // id.
        val info = LearnBookManager.getBookSummary(bookId)
        if (info == null) {
            showToast(R.string.err_and_try)
            ActivityStack.finishActivities(BookAllWordActivity::class.java)
            return
        }
        if (info != null) {
            setStatusBarHeight(binding.headerStep)
            binding.progressBar.setOnClickListener {
                // do nothing
            }
            // The container ends 15dp below the toolbar: with status bar height S, the toolbar is
            // S + dpIntToPx(44) and the container is that plus dpIntToPx(15).
            val headerLayoutParams = binding.headerContainerStep.layoutParams
            headerLayoutParams.height =
                getStatusBarHeight() + dpIntToPx(44) + dpIntToPx(15)
            binding.headerContainerStep.layoutParams = headerLayoutParams
            val toolBarLayoutParams = binding.toolBar.layoutParams
            toolBarLayoutParams.height = getStatusBarHeight() + dpIntToPx(44)
            binding.toolBar.layoutParams = toolBarLayoutParams
            // verticalOffset is 0 when fully expanded and grows negative as the bar collapses;
            // with totalScrollRange 300, an offset of -120 takes the middle branch and -300 the
            // collapsed branch. Expanded gives a transparent header and the rounded frame
            // drawable, collapsed gives a flat theme background throughout, and the middle state
            // uses the collapsed header colours but keeps the rounded frame.
            binding.appBarLayout.addOnOffsetChangedListener(object :
                AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    if (verticalOffset == 0) {
                        isMidate = false
                        binding.headerBar.binding.constraintLayout.setBackgroundColor(Color.TRANSPARENT)   //改变为透明
                        binding.headerBar.setTitleColor(Color.TRANSPARENT)
                        // The flag passed with the tint follows the kind of id: false with this
                        // color resource, true with the theme attribute used in the other
                        // branches.
                        binding.headerBar.backView?.setIconTint(R.color.colorAppBackground_white, false)
                        binding.headerStep.setBackgroundColor(Color.TRANSPARENT)

                        binding.frameLayout.setBackgroundResource(R.drawable.bg_left_top_27dp_white)
                    } else if (abs(verticalOffset) >= binding.appBarLayout.totalScrollRange) {
                        isMidate = false
                        binding.headerBar.binding.constraintLayout.setBackgroundColor(
                            getThemeColor(
                                this@BookAllWordActivity,
                                R.attr.colorAppBackground
                            )
                        )
                        binding.headerBar.setTitleColor(getThemeColor(
                            this@BookAllWordActivity,
                            R.attr.colorTextPrimary
                        ))
                        binding.headerBar.backView?.setIconTint(R.attr.colorTextPrimary, true)
                        binding.headerStep.setBackgroundColor(
                            getThemeColor(
                                this@BookAllWordActivity,
                                R.attr.colorAppBackground
                            )
                        )

                        binding.frameLayout.setBackgroundColor(
                            getThemeColor(
                                this@BookAllWordActivity,
                                R.attr.colorAppBackground
                            )
                        )
                    } else {
                        // Every frame between the two ends lands here, so the guard applies the
                        // styling once per entry into the range.
                        if (!isMidate) {
                            isMidate = true
                            binding.headerBar.binding.constraintLayout.setBackgroundColor(
                                getThemeColor(
                                    this@BookAllWordActivity,
                                    R.attr.colorAppBackground
                                )
                            )
                            binding.headerBar.setTitleColor(getThemeColor(
                                this@BookAllWordActivity,
                                R.attr.colorTextPrimary
                            ))
                            binding.headerBar.backView?.setIconTint(R.attr.colorTextPrimary, true)
                            binding.headerStep.setBackgroundColor(
                                getThemeColor(
                                    this@BookAllWordActivity,
                                    R.attr.colorAppBackground
                                )
                            )
                            binding.frameLayout.setBackgroundResource(R.drawable.bg_left_top_27dp_white)
                        }
                    }
                }
            })
            // A null title becomes an empty header title. titleText below is given info.title
            // directly.
            binding.headerBar.setTitle(info.title ?: "")
            binding.headerBar.setOnBackClickListener {
                ActivityStack.finishActivities(javaClass)
            }

            binding.titleText.text = info.title
            // The word_number format string receives the word count already converted to a string.
            binding.subtitleText.text = String.format(getString(R.string.word_number), info.wc.toString())
            // Only the first cover resource is loaded; with none, coverImage is left untouched.
            // DiskCacheStrategy.ALL caches both the source image and the decoded result.
            info.requireCover(LearnBookManager.getResourceRepo()).firstOrNull()?.let {
                Glide.with(this).load(it.url).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.coverImage)
            }
            binding.bottomLayout.setOnClickListener {
                // Each tap builds a fresh dialog from the same summary and stores it for
                // onDestroy. Showing is skipped while the activity is finishing.
                introDialog = BookIntroDialog.BookIntroDialogBuilder(this, info).create()
                if (!isFinishing) {
                    introDialog?.show()
                }
            }
            // Order matters: index 0 (review true) pairs with tab 0 "learned" and index 1 with tab
            // 1 "not_learned". Both pages receive the book id under the same key.
            val fragments = listOf(
                WordListFragment().apply {
                    arguments = Bundle().apply {
                        putString("intent_payload", info.id)
                        putBoolean("INTENT_IS_REVIEW", true)
                    }
                },
                WordListFragment().apply {
                    arguments = Bundle().apply {
                        putString("intent_payload", info.id)
                        putBoolean("INTENT_IS_REVIEW", false)
                    }
                },
            )
            binding.viewPager.adapter = FragmentListPagerAdapter(supportFragmentManager, fragments)
            binding.tabLayout.setupTabs(layoutInflater)
            binding.viewPager.offscreenPageLimit = 3
            // Keeps pager-to-tab sync. The reverse direction is the OnTabSelectedListener in
            // setupTabs.
            binding.viewPager.addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(
                    binding.tabLayout
                )
            )
        }
    }

    /**
     * Adds one custom tab per string in the contents list, styling index 0 as selected (18dp,
     * bold, primary colour) and the rest as plain 16dp. The selection listener is attached only
     * after the tabs exist. TabLayout auto-selects the first tab added without calling that
     * listener, which is why tab 0 is styled by hand here.
     */
    private fun TabLayout.setupTabs(inflater: LayoutInflater) {
        val contents = listOf(R.string.learned, R.string.not_learned)
        for (i in 0 until contents.size) {
            val tab = newTab()
            // Inflated without a parent; the view is attached through tab.customView.
            val item =
                inflater.inflate(R.layout.belvolia_tab_layout, null)

            val itemTitle = item.findViewById<TextView>(R.id.tab_item_title)
            itemTitle.setText(contents[i])
            if (i == 0) {
                itemTitle.setTextColor(getThemeColor(this@BookAllWordActivity, R.attr.colorTextPrimary))
                itemTitle.typeface = Typeface.DEFAULT_BOLD
                itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            } else {
                itemTitle.typeface = Typeface.DEFAULT
                itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            }
            tab.customView = item
            // The tag keeps the string resource id of the tab's label.
            tab.tag = contents[i]
            addTab(tab)
        }
        addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                // When the pager drives the selection, this sets the page it is already on, so the
                // two listeners do not loop.
                binding.viewPager.currentItem = tab.position // 设置ViewPager显示对应的Fragment

                // Every tab comes from the loop above, which gives each one a custom view holding
                // tab_item_title.
                val itemTitle = tab.customView!!.findViewById<TextView>(R.id.tab_item_title)
                itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                itemTitle.setTextColor(getThemeColor(this@BookAllWordActivity, R.attr.colorTextPrimary))
                itemTitle.typeface = Typeface.DEFAULT_BOLD
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val itemTitle = tab.customView!!.findViewById<TextView>(R.id.tab_item_title)
                itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                itemTitle.setTextColor(getThemeColor(this@BookAllWordActivity, R.attr.colorTextSecondary))
                itemTitle.typeface = Typeface.DEFAULT
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })

        // Matches the pager to tab 0, which is already selected and styled.
        binding.viewPager.currentItem = 0 // 默认显示第一个Fragment

    }

    /**
     * Dismisses the latest intro dialog if one was built; it is a no-op when the bottom layout was
     * never tapped.
     */
    override fun onDestroy() {
        super.onDestroy()
        introDialog?.dismiss()
    }


}
