/*
 * Builds the main screen's tab fragments from a bit mask, and builds a practice tab item.
 * createFragments tests each flag bit independently, so callers combine tabs by or-ing flags.
 * Fragments are appended in a fixed order that does not follow the bit values.
 */
package app.errorreport

import android.content.Context
import androidx.fragment.app.Fragment
import app.dashboard.fragments.HomeFragment
import app.dashboard.fragments.MeFragment
import app.dashboard.fragments.ReviewFragment
import app.hsk.library.HskReadingFragment as HskStoryFragment
import app.ui.widget.TabIconView
import app.lesson.adapter3.TabAdapter
import com.dorsara.cn.R

object MainTabs {
    const val FLAG_1 = 0b00000001
    const val FLAG_2 = 0b00000010
    const val FLAG_4 = 0b00000100
    const val FLAG_8 = 0b00001000
    const val FLAG_16 = 0b00010000
    const val FLAG_32 = 0b00100000

    const val HOME_TAB = "home"
    const val TOPIC_TAB = "topic"
    const val ME_TAB = "me"
    const val REVIEW_TAB = "review"
    const val KO_LETTER_TAB = "ko_letter"
    const val STORY_TAB = "story"

    /**
     * Fragments are added in the order Home (FLAG_1), Review (FLAG_2), HskStoryFragment (FLAG_32),
     * Me (FLAG_4). For example, tabFlags = 0b100101 gives Home, HskStoryFragment, Me. FLAG_8 and
     * FLAG_16 add nothing here, and a mask of 0 returns an empty list.
     */
    fun createFragments(tabFlags: Int): List<Fragment> {
        val fragments = mutableListOf<Fragment>()
        if (tabFlags and FLAG_1 > 0)
            fragments.add(HomeFragment())
        if (tabFlags and FLAG_2 > 0)
            fragments.add(ReviewFragment())
        if (tabFlags and FLAG_32 > 0)
            fragments.add(HskStoryFragment())
        if (tabFlags and FLAG_4 > 0)
            fragments.add(MeFragment())
        return fragments
    }

    /**
     * Labels the item with R.string.practice and passes it the review and review_gray drawables.
     */
    fun createPracticeItem(context: Context): TabAdapter.TabItem = TabIconView(context, 1).apply {
        setContent(context.getString(R.string.practice), R.drawable.review, R.drawable.review_gray)
    }
}
