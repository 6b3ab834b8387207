/*
 * A popup for choosing how many kana exam questions to take: 5, 10, 20 or 40. On construction it
 * shows the saved count in the header and puts the three other counts on three option rows.
 * Tapping a row saves that count to user settings, passes it to the callback and dismisses the
 * popup, while tapping the header only dismisses. After setup the content is measured once, and
 * showAtAnchor places the popup relative to the anchor's position in the window.
 */
package app.ui.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.datasync.UserSettings
import app.ui.util.dpIntToPx
import com.dorsara.cn.R

class KanaExamNumPopup(private val context: Context, private val selectCallback: (level: Int) -> Unit) :
        PopupWindow(context) {

    private val contentView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.layout_kana_exam_num_pop, null);

    init {
        setContentView(contentView)

        setupOptions()

        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 设置 PopupWindow 的可触摸性
        isTouchable = true;

        //用于获取焦点
        isFocusable = true
        //点击空白区域，PopupWindow是否消失
        isOutsideTouchable = true;
        animationStyle = R.animator.enter_y
        setBackgroundDrawable(ColorDrawable(0x00000000))
        // This runs after setupOptions, so the measured size includes the option texts.
        measureContent()

    }

    private fun setupOptions() {
        // These are the four allowed counts. When the saved count is one of them, exactly three
        // remain for the three rows.
        val all = listOf(5, 10, 20, 40)
        val selectedNum = UserSettings.instance.kanaExamNum

        // Example: with a saved count of 20, restOfAll is [5, 10, 40], in list order. If the saved
        // value is not in the list, four remain and only the first three are shown.
        val restOfAll = mutableListOf<Int>().apply {
            all.forEach {
                if (it != selectedNum) {
                    add(it)
                }
            }
        }

        contentView.findViewById<TextView>(R.id.select_num).apply {
            text = selectedNum.toString()
        }

        contentView.findViewById<View>(R.id.select_btn).setOnClickListener {
            dismiss()
        }

        val level1Num = contentView.findViewById<TextView>(R.id.level1_num)
        val level2Num = contentView.findViewById<TextView>(R.id.level2_num)
        val level3Num = contentView.findViewById<TextView>(R.id.level3_num)

        val level1 = contentView.findViewById<View>(R.id.level1)
        val level2 = contentView.findViewById<View>(R.id.level2)
        val level3 = contentView.findViewById<View>(R.id.level3)

        bindLevel(restOfAll[0], level1Num, level1)
        bindLevel(restOfAll[1], level2Num, level2)
        bindLevel(restOfAll[2], level3Num, level3)
    }

    private fun bindLevel(level: Int, levelText: TextView, levelView: View) {
        levelText.text = level.toString()
        levelView.setOnClickListener {
            onLevelSelected(level, this, it)
        }
    }

    /**
     * Settings are written before the callback runs, so a callback that reads UserSettings already
     * sees the new count.
     */
    private fun onLevelSelected(level: Int, popupWindow: KanaExamNumPopup, view: View) {
        UserSettings.instance.kanaExamNum = level
        selectCallback(level)
        popupWindow.dismiss()
    }

    /**
     * UNSPECIFIED specs give the content its natural size, which measuredWidth and measuredHeight
     * report before the popup is first shown.
     */
    private fun measureContent() {
        // 测量视图尺寸
        contentView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )

    }

    //显示在锚点视图左上方偏移 5dp 处
    fun showAtAnchor(view: View) {
        val arr = IntArray(2)
        view.getLocationInWindow(arr)
        // Gravity 0 places the popup at plain window coordinates. Example: for an anchor at (100,
        // 300), if 5dp converts to 10px, the popup's top-left lands at (90, 290).
        showAtLocation(view,0, arr[0] - dpIntToPx(5), arr[1] - dpIntToPx(5))
    }

}
