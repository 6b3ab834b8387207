/*
 * Gives a pager a fixed list of fragments by index, and reports zero pages when the list is null.
 */
package app.lesson.adapter2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentListPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>?): FragmentPagerAdapter(fm) {


    override fun getCount() = fragments?.size ?: 0

    override fun getItem(position: Int) = fragments!![position]
}
