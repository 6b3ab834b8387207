/*
 * Builds a bottom-anchored sort dialog that lists sort options in a RecyclerView and reports the
 * chosen option. The window spans the screen width and full height, and a tap on the outer
 * container dismisses it. The SortAdapter callback refreshes the list and forwards the selected
 * value only when its first flag is false.
 */
package app.reading.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lesson.adapter2.SortAdapter
import app.ui.util.getScreenSize
import com.dorsara.cn.R
import com.dorsara.cn.widget.YSProgressBar

class SortDialog : Dialog {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, themeResId: Int) : super(context, themeResId) {}

    class Builder(private val mContext: Context) {

        fun create(
            title: Int,
            items: List<Pair<Int, String>>,
            sortBy: Int,
            updateSortCb: (Int) -> Unit
        ): SortDialog? {
            val dialog = SortDialog(mContext, R.style.CheckDialog)
            dialog.setContentView(R.layout.layout_dialog_sort)
            // window!! throws if the dialog has no window.
            dialog.window!!.setGravity(Gravity.BOTTOM)
            dialog.window!!.setWindowAnimations(R.style.dialogWindowSlideAnim)
            dialog.setCanceledOnTouchOutside(true)
            val lp = dialog.window!!.attributes
            val p = getScreenSize(mContext)
            lp.width = p.x
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window!!.attributes = lp

            val titleView: TextView = dialog.findViewById(cn.smssdk.R.id.title)
            titleView.visibility = View.VISIBLE
            titleView.setText(title)

            dialog.findViewById<YSProgressBar>(R.id.loading).setOnClickListener(::onLoadingClick)
            dialog.findViewById<View>(R.id.inner_container)
                .setOnClickListener(::onInnerContainerClick)
            dialog.findViewById<View>(R.id.whole_container).setOnClickListener {
                dialog.dismiss()
            }
            val recycler = dialog.findViewById<RecyclerView>(R.id.rv)
            // The lambda is created before adapter is assigned, but it reads the property only
            // when called, by which time adapter is set. A true first flag does nothing at all.
            adapter = SortAdapter(items, sortBy) { type, select ->
                if (!type) {
                    adapter?.notifyDataSetChanged()
                    updateSortCb(select)
                }
            }
            recycler.layoutManager = LinearLayoutManager(mContext)
            recycler.adapter = adapter

            // Returned without being shown; the caller decides when to show it.
            return dialog
        }

        // Intentionally empty: only consumes the click.
        private fun onLoadingClick(v: View) {

        }

        // Intentionally empty: only consumes the click.
        private fun onInnerContainerClick(v: View) {

        }

        /**
         * Kept on the Builder so the item callback can reach the adapter built in create.
         */
        private var adapter: SortAdapter? = null
    }
}
