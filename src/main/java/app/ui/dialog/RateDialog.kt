/*
 * Builds a full-screen rating prompt from a data-bound layout, with a title formatted around the
 * app name. The confirm button sends the user to the app store through RateTipManager and then
 * dismisses the dialog. Tapping titleText only dismisses it, and neither outside taps nor the back
 * key close the prompt.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.databinding.RateDialogBinding
import app.ui.util.getScreenSize
import app.util.RateTipManager
import cn.smssdk.R as SmsR
import com.dorsara.cn.R

class RateDialog : Dialog {
    /**
     * Passing 0 as the theme lets Dialog fall back to its default theme.
     */
    constructor(context: Context) : this(context, 0)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    class RateDialogBuilder {
        fun create(
            context: Context
        ): RateDialog? {
            val dialog = RateDialog(context, R.style.CheckDialog)
            val binding = DataBindingUtil.inflate<RateDialogBinding>(
                LayoutInflater.from(context), R.layout.dialog_rate ,null, false)
            dialog.setContentView(binding.root)

            // The non-null assertion throws if the dialog has no window.
            val window = dialog.window!!
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // The existing layout params are changed in place before the dialog is shown, so the
            // first layout sizes dialogContent to the full screen in pixels.
            binding.dialogContent.layoutParams.apply {
                height = context.getScreenSize().y
                width = context.getScreenSize().x
            }
            // 设置标题文字
            binding.cancelText.text = String.format(context.getString(R.string.rateus_title), context.getString(SmsR.string.app_name))

            // 创建一个空的OnClickListener,用作noop函数
            val noop = View.OnClickListener {}

            // 设置点击事件
            binding.dialogContent.setOnClickListener(noop)
            // The store is opened before dismiss, so the dialog closes only after the rating
            // request has been started.
            binding.confirmButton.setOnClickListener { RateTipManager.openAppStoreForRating(context);dialog.dismiss() }
            binding.titleText.setOnClickListener { dialog.dismiss() }

            // Because outside taps and the back key are both blocked, confirmButton and titleText
            // are the only ways to close the prompt.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)

            return dialog
        }
    }
}
