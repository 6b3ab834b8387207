/*
 * Pages a fixed list of prebuilt views: instantiateItem attaches the stored view and returns it as
 * its own key, which isViewFromObject matches, and destroyItem detaches it.
 */
package app.lesson.adapter3

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

//负责填充Pager
class OptionPagerAdapter(val view: List<View>, val percent: Float = 1f) : PagerAdapter() {
    override fun getCount(): Int {
        return view.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * The fraction of the pager's width each page takes; 0.5 shows two pages at once.
     */
    override fun getPageWidth(position: Int): Float {
        return percent
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = this.view[position]
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
