/*
 * Adapts the base state label to the tab adapter's item contract: showing a tab selects it, hiding
 * it deselects it, and init applies the starting state. The deselect override only calls through
 * to the base class.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import app.lesson.adapter3.TabAdapter
import com.dorsara.cn.widget.StateLabelText

/**
 * 作为 Tab 项使用的状态文本，随 Tab 显示/隐藏切换选中与未选中状态
 * */
class SelectableLabelText : StateLabelText, TabAdapter.TabItem {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onTabShown() {
        select()
    }

    override fun onTabHidden() {
        deselect()
    }

    override fun init(selected: Boolean) {
        if (selected) {
            select()
        } else {
            deselect()
        }
    }

    override fun deselect() {
        super.deselect()
    }
}
