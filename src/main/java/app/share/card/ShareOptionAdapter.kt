/*
 * Supplies the row of share targets for the share dialog. On creation it checks which of WeChat,
 * QQ, QQ Zone and Weibo are available and adds entries only for those. A save entry is always
 * added last and runs the caller's listener. Platform entries send the image at filePath through
 * the UMeng ShareAction, and its listener reports back through shareCallback as (success,
 * isCancel). The file is read only when an option is tapped, not when the adapter is created.
 */
package app.share.card

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShareItemBinding
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.showShortToast
import app.util.NetworkUtils
import com.sina.weibo.sdk.openapi.WBAPIFactory
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.dorsara.cn.R
import java.io.File

class ShareOptionAdapter(
  private val context: Context,
  private val filePath: String,
  private val shareCallback: ((Boolean, Boolean) -> Unit),
  private val saveClickListener: View.OnClickListener
) : RecyclerView.Adapter<ShareOptionAdapter.ShareOptionHolder>() {
  /**
   * Fits the icons into the row: screen width minus six 20dp gaps, divided by 5.66 and capped at
   * 60dp. For a 1080 px screen where dpIntToPx(20) is 60 and dpIntToPx(60) is 180, (1080 - 360) /
   * 5.66 = 127.2, giving 127 px.
   */
  val iconSize = (((getScreenSize(context).x - (dpIntToPx(20) * 6)) * 1f / 5.66).toInt()).coerceAtMost(dpIntToPx(60))
  private val data = mutableListOf<ShareOption>()

  val hasWx = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true).isWXAppInstalled
  val hasQQ = Tencent.isSupportShareToQQ(context)
  val hasQzone = Tencent.isSupportPushToQZone(context)
  val hasSina = WBAPIFactory.createWBAPI(context).isWBAppInstalled


  init {

    // WeChat and Moments report success with isCancel right after the share starts, so the dialog
    // closes without a toast; the other platforms wait for shareListener.
    if (hasWx) {
      // 添加微信分享
      data += ShareOption(
        src = R.drawable.icon_share_wx,
        iconName = "微信",
        click = View.OnClickListener {
          share(SHARE_MEDIA.WEIXIN)
          shareCallback(true, true)
        }
      )

      // 添加朋友圈分享
      data += ShareOption(
        src = R.drawable.icon_share_wx_circlr,
        iconName = "朋友圈",
        click = View.OnClickListener {
          share(SHARE_MEDIA.WEIXIN_CIRCLE)
          shareCallback(true, true)
        }
      )
    }

    if (hasQQ) {
      data += ShareOption(
        src = R.drawable.icon_share_qq,
        iconName = "QQ",
        click = View.OnClickListener {
          share(SHARE_MEDIA.QQ)
        }
      )
    }
    if (hasQzone) {
      data += ShareOption(
        src = R.drawable.icon_share_qzone,
        iconName = "QQ空间",
        click = View.OnClickListener {
          share(SHARE_MEDIA.QZONE)
        }
      )
    }
    if (hasSina) {
      data += ShareOption(
        src = R.drawable.icon_share_sina,
        iconName = "微博",
        click = View.OnClickListener {
          share(SHARE_MEDIA.SINA)
        }
      )
    }
    data += ShareOption(
      src = R.drawable.icon_share_local,
      iconName = "保存",
      click = saveClickListener
    )
  }

  fun getData(): List<ShareOption> {
    return data
  }

  private fun share(platform: SHARE_MEDIA) {
    // Without a network the share stops at a toast and shareCallback is not called, so the dialog
    // stays open.
    if (!NetworkUtils.isNetworkAvailable(context)) {
      showShortToast(context, R.string.error_network)
      return
    }

    val file = File(filePath)
    val image = UMImage(context, file)
    // 开启一个分享
    ShareAction(context as Activity)
      .withMedia(image)
      .setPlatform(platform)
      .setCallback(shareListener)
      .share()
  }

  class ShareOption(
    val src: Int,
    val iconName: String,
    val click: View.OnClickListener
  )

  override fun getItemCount(): Int {
    return data.size
  }

  override fun onBindViewHolder(holder: ShareOptionHolder, position: Int) {
    // This local shadows the list field with the option at this position. Its listener is
    // reattached on every bind, so recycled rows run the right action.
    val data = data[position]
    holder.binding.shareIcon.setImageResource(data.src)
    holder.binding.shareText.text = data.iconName
    holder.itemView.setOnClickListener {
      data.click.onClick(it)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareOptionHolder {
    val inflater = LayoutInflater.from(parent.context)
    val viewDataBinding = DataBindingUtil.inflate<ShareItemBinding>(
      inflater,
      R.layout.layout_share_item,
      parent,
      false
    )
    val layoutParams = viewDataBinding.shareIcon.layoutParams
    layoutParams.height = iconSize
    layoutParams.width = iconSize
    return ShareOptionHolder(viewDataBinding)
  }

  class ShareOptionHolder(val binding: ShareItemBinding) : RecyclerView.ViewHolder(binding.root)

  /**
   * onResult reports success without cancel, which shows the toast and dismisses the dialog;
   * onError reports failure, which leaves the dialog open.
   */
  val shareListener = object : UMShareListener {
    override fun onStart(platform: SHARE_MEDIA?) {
    }

    override fun onResult(platform: SHARE_MEDIA?) {
      shareCallback(true, false)
    }

    override fun onError(platform: SHARE_MEDIA?, error: Throwable?) {
      shareCallback(false, false)
    }

    /**
     * A cancel is reported as isCancel, so the dialog closes without the success toast.
     */
    override fun onCancel(platform: SHARE_MEDIA?) {
      shareCallback(true, true)
    }
  }
}
