/*
 * Serves a fixed, caller-supplied list of fragments to the pager: the page count is the list size,
 * and page i shows fragments[i].
 */
package app.lesson.adapter3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**

 * Fragment适配器

 */

class FragmentTabAdapter(fm: FragmentManager, behavior: Int, private val fragments: List<Fragment>) : FragmentPagerAdapter(fm, behavior) {

    override fun getCount(): Int {

        return fragments.size

    }


    override fun getItem(position: Int): Fragment {

        return fragments[position]

    }

}
