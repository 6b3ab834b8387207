/*
 * Builds a bottom-anchored dialog as wide as the screen that explains a shield item.
 * DialogBuilder.build inflates the layout and sizes and animates the window. It then wires
 * dismissal to the outer container and the close button, and fills the title, coin view and help
 * list for one fixed item type. setContentView must run first, since every findViewById lookup
 * depends on the inflated layout.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.account.model.ShieldItem
import app.ui.util.createTextView
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.getThemeColor
import app.ui.util.setOnClickBlock
import com.dorsara.cn.R
import com.dorsara.cn.widget.CoinItemView

class ShieldIntroDialog : Dialog {

    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)


    class DialogBuilder {
        fun build(context: Context): ShieldIntroDialog? {
            val dialog = ShieldIntroDialog(context, R.style.CheckDialog)
            dialog.setContentView(R.layout.sheild_intro_dialog)
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setWindowAnimations(R.style.dialogWindowSlideAnim)
            dialog.window?.setDimAmount(0.2f)
            dialog.setCanceledOnTouchOutside(true)


            // Width is the full screen width and height matches the parent, so the outer container
            // covers the screen and catches outside taps; window!! throws if the dialog has no
            // window.
            dialog.window!!.attributes.apply {
                width = context.getScreenSize().x
                height = WindowManager.LayoutParams.MATCH_PARENT
            }.also {
                dialog.window?.setAttributes(it)
            }


            val title = dialog.findViewById<TextView>(R.id.title)

            val coinItemView = dialog.findViewById<CoinItemView>(R.id.item_info)

            val list = dialog.findViewById<FrameLayout>(R.id.whole_container)
            list.setOnClickListener {
                dialog.dismiss()
            }

            // 内层点击不关闭对话框
            val innerlayout = dialog.findViewById<FrameLayout>(R.id.inner_layout)
            // An empty listener still consumes taps, so they never reach whole_container and its
            // dismiss.
            innerlayout.setOnClickListener {

            }

            // This one fixed type drives both the coin view and the title lookup.
            val type = "streak_guard_1"
            coinItemView.setType(type)
            title.text = ShieldItem.getNameByType(context, type).toString()

            val helps =
                listOf(context.getString(R.string.shield_help_2), context.getString(R.string.shield_help_3), context.getString(R.string.shield_help_5))

            val helpsLayout = dialog.findViewById<LinearLayout>(R.id.helps_layout)
            val closeBtn = dialog.findViewById<ImageButton>(R.id.close_btn)
            // Clears any children already in the layout so only the three help lines remain.
            helpsLayout.removeAllViews()

            helps.forEach {
                val textview = context.createTextView()
                val layParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layParams.topMargin = 20.dpIntToPx
                textview.layoutParams = layParams
                textview.gravity = Gravity.START
                textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                textview.setTextColor(context.getThemeColor(R.attr.colorTextThird))
                // Adds 1px of extra spacing and multiplies line height by 1.2.
                textview.setLineSpacing(1f, 1.2f)
                textview.text = it
                helpsLayout.addView(textview)
            }

            closeBtn.setOnClickBlock {
                dialog.dismiss()
            }

            // The shown path always returns the built dialog, never null.
            return dialog
        }
    }


}
