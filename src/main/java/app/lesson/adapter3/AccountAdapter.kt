/*
 * Shows a list of signed-in accounts in a RecyclerView, with one row per UserAccount. The host
 * supplies rows through setAccounts and listens through onAccountClick, while setDeleteMode
 * switches every row between showing an arrow and showing a delete icon. Each tap passes the
 * current mode and the tapped account to the callback, so the host decides whether the tap means
 * switch or delete. Binding takes one of three display paths: email users, Google users, or
 * profile users shown with either WeChat or masked phone details.
 */
package app.lesson.adapter3

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.account.model.UserAccount
import app.databinding.AccountViewBinding
import app.databinding.LayoutAddAccountViewBinding
import app.ui.util.setGone
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import com.dorsara.cn.R
import java.util.regex.Pattern

class AccountAdapter : RecyclerView.Adapter<AccountAdapter.AccountBaseHolder>() {

    /**
     * Receives the delete-mode flag first and the tapped account second; while it is null, taps do
     * nothing.
     */
    var onAccountClick: ((Boolean, UserAccount) -> Unit)? = null

    private fun onItemClick(account: UserAccount, view: View) {
        onAccountClick?.invoke(deleteMode, account)
    }

    /**
     * Read both at bind time and at tap time, and changed only through setDeleteMode so that a
     * full rebind always follows.
     */
    private var deleteMode = false

    /**
     * 设置是否进入删除模式。
     *
     * 如果isDeleteMode为true，将会启用删除模式，否则禁用删除模式。
     * 启动或禁用删除模式时，会调用notifyDataSetChanged()方法以刷新数据。
     *
     * @param isDeleteMode 是否进入删除模式。
     */
    fun setDeleteMode(isDeleteMode: Boolean) {
        deleteMode = isDeleteMode
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AccountBaseHolder, position: Int) {
        when (holder) {
            is AccountViewHolder -> {
                val account = accounts[position]
                // The listener closes over this row's account, so rebinding a recycled holder
                // replaces it with the new row's account.
                holder.binding.root.setOnClickListener {
                    onItemClick(account, it)
                }
                holder.binding.arrow.setVisibleOrGone(!deleteMode)
                holder.binding.deleteIcon.setVisibleOrGone(deleteMode)
                // Holders are reused, so the subtitle is shown again before branches that may hide
                // it; without this, a row could stay hidden from an earlier bind.
                holder.binding.userSubTitle.show()
                if (account.checkEmailUser()) {
                    if (account.checkName()) {
                        holder.binding.subtitle.text = account.name
                        holder.binding.userSubTitle.text = account.email
                    } else {
                        holder.binding.userSubTitle.setGone()
                        holder.binding.subtitle.text = account.email
                    }
                    // Calling resetAvatar when there is no avatar clears any image left from the
                    // holder's previous row.
                    account.avatar?.let {
                        holder.binding.avatar.setAvatarUrl(it)
                    } ?: holder.binding.avatar.resetAvatar()
                } else {
                    val googleUser = account.castGoogle()
                    if (googleUser != null) {
                        holder.binding.userSubTitle.setText(R.string.google)
                        holder.binding.subtitle.text = googleUser.name ?: googleUser.email
                        // The account's own avatar takes priority over the Google one, and either
                        // may be null.
                        val avatar = account.avatar ?: googleUser.avatar
                        avatar?.let {
                            holder.binding.avatar.setAvatarUrl(it)
                        } ?: holder.binding.avatar.resetAvatar()
                    } else {
                        // When neither the Google cast nor the profile cast matches, no texts or
                        // avatar are set for this row here.
                        account.castProfile()?.let { user ->
                            var avatar: String? = null
                            val wechat = user.wechat
                            if (wechat != null) {
                                holder.binding.userSubTitle.setText(R.string.profile_wechat)
                                holder.binding.subtitle.text = user.nickname ?: wechat.nickname
                                avatar = user.avatar ?: wechat.avatar
                            } else {
                                // Keeps the first three and last four digits of an eleven-digit
                                // run, so 12345678901 becomes 123****8901; a phone without such a
                                // run passes unchanged, and a null phone gives null.
                                val regex = "(\\d{3})\\d{4}(\\d{4})"
                                val maskedPhone = user.phone?.let {
                                    Pattern.compile(regex).matcher(it).replaceAll("$1****$2")
                                }
                                val nickname = user.nickname
                                // With no nickname, the masked phone becomes the main line and the
                                // subtitle is hidden; otherwise the nickname goes above and the
                                // masked phone below.
                                if (TextUtils.isEmpty(nickname)) {
                                    holder.binding.userSubTitle.setGone()
                                    holder.binding.subtitle.text = maskedPhone
                                } else {
                                    holder.binding.userSubTitle.show()
                                    holder.binding.userSubTitle.text = maskedPhone
                                    holder.binding.subtitle.text = nickname
                                }
                                avatar = user.avatar
                            }
                            avatar?.let {
                                holder.binding.avatar.setAvatarUrl(it)
                            } ?: holder.binding.avatar.resetAvatar()
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountBaseHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Every row uses the same layout, and viewType is not read.
        val view = DataBindingUtil.inflate<AccountViewBinding>(layoutInflater, R.layout.layout_account_view, parent, false).run {
            AccountViewHolder(this)
        }
        return view
    }

    private var accounts = listOf<UserAccount>()

    /**
     * Replaces the whole list and rebinds every row.
     */
    fun setAccounts(value: List<UserAccount>) {
        accounts = value
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = accounts.size

    class AccountViewHolder(val binding: AccountViewBinding) : AccountBaseHolder(binding.root)

    class AccountExtraHolder(val binding: LayoutAddAccountViewBinding) : AccountBaseHolder(binding.root)

    open class AccountBaseHolder(view: View) : RecyclerView.ViewHolder(view)
}
