/*
 * Assembles a share dialog around a Shareable card. The builder inflates the dialog layout, sizes
 * the window to the screen width and full height, and shows a captured bitmap of the card as a
 * preview. It then fills a horizontal list with a ShareOptionAdapter pointed at the card's local
 * file path. The adapter reports share results through a callback that can close the dialog, and
 * taps on the body layout or root card also dismiss it.
 */
package app.share.card

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DialogShareBinding
import app.ui.decor.HeaderDecoration
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.show
import app.ui.util.showShortToast
import com.dorsara.cn.R

class ShareDialog : Dialog {
  constructor(context: Context) : super(context)
  constructor(context: Context, themeResId: Int) : super(context, themeResId)

  class ShareDialogBuilder(
    private val context: Context,
    private val preview: Shareable,
    private val saveClick: View.OnClickListener
  ) {

    fun build(extended: Boolean = false): ShareDialog? {
      val shareDialog = ShareDialog(context, R.style.CheckDialog)
      val viewDataBinding = DataBindingUtil.inflate<DialogShareBinding>(
        LayoutInflater.from(context),
        R.layout.dialog_share,
        null,
        false
      )
      shareDialog.setContentView(viewDataBinding.root)
      shareDialog.window?.setWindowAnimations(R.style.dialogWindowSlideAnim)
      shareDialog.window?.setDimAmount(0.5f)
      shareDialog.setCanceledOnTouchOutside(true)
      shareDialog.window!!.attributes.apply {
        width = getScreenSize(context).x
        height = WindowManager.LayoutParams.MATCH_PARENT
        shareDialog.window?.attributes = this
      }

      // In extended mode the extra preview area is shown and the capture goes into bottomImage;
      // otherwise it goes into topImage. In both cases the preview is loaded only when the
      // Shareable is a ViewGroup.
      if (extended) {
        if (preview is ViewGroup) {
          viewDataBinding.extendPreview.run {
            show(this)
          }
          com.bumptech.glide.Glide
            .with(context)
            .load(preview.captureBitmap())
            .into(viewDataBinding.bottomImage)
        }
      } else {
        if (preview is ViewGroup) {
          com.bumptech.glide.Glide
            .with(context)
            .load(preview.captureBitmap())
            .into(viewDataBinding.topImage)
        }
      }
      viewDataBinding.bodyLayout.setOnClickListener {
        shareDialog.dismiss()
      }
      // Empty listeners make the preview images clickable, so they consume their own taps.
      viewDataBinding.topImage.setOnClickListener { }
      viewDataBinding.bottomImage.setOnClickListener { }
      viewDataBinding.shareList.run {
        layoutManager = LinearLayoutManager(
          this@ShareDialogBuilder.context,
          RecyclerView.HORIZONTAL,
          false
        )

        val headerDecoration = HeaderDecoration(dpIntToPx(10), false)
        addItemDecoration(headerDecoration)
      }
      viewDataBinding.shareList.adapter =
        ShareOptionAdapter(context, preview.getLocalFilePath(), { success, isCancel ->
          if (success) {
            if (!isCancel) {
              showShortToast(context, R.string.share_succ, true)
            }
            shareDialog.dismiss()
          }
        }, saveClick)
      viewDataBinding.rootCard.setOnClickListener { shareDialog.dismiss() }
      return shareDialog
    }
  }
}
