/*
 * Shows a paged list of messages. It starts with locally stored messages, refreshes from the
 * network on pull-to-refresh or automatically when opened with the unread flag, and appends older
 * pages when scrolling stops on the last row. Refreshes and pages change the activity's own list,
 * which is handed to the adapter. A generation counter drops a page that arrives after a refresh
 * has replaced the list. Tapping a row marks it read and opens it, and the header button asks
 * before marking every message read.
 */
package com.dorsara.cn.ui.message

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.datasync.AppPrefs
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.util.showToast
import app.course.model.Message2 as Message
import app.databinding.MessageListBinding
import app.message.viewmodel.MessageViewModel
import app.util.ActivityStack
import app.util.NetworkUtils
import app.util.ReadingTabState
import app.ui.widget.HeaderBarButton
import app.ui.widget.SizedView
import app.lesson.adapter3.MessageAdapter
import app.ui.decor.SpacingDecoration
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.ui.settings.FeedBackActivity

class MessageListActivity : MainActivity() {

    /**
     * Refreshes clear and refill this list and pages append to it. Its last element is the cursor
     * for the next page request.
     */
    private val messages = mutableListOf<Message>()
    /**
     * Updated on every scroll event and compared with the item count once scrolling goes idle.
     */
    private var lastVisiblePosition: Int = 0
    /**
     * Set before a page request and cleared on every outcome (no network, failure or result), so
     * only one page request runs at a time.
     */
    private var loadingMore = false
    /**
     * Bumped on each successful refresh. For example, a page requested at generation 0 whose
     * result arrives after a refresh has made it 1 is discarded.
     */
    private var listGeneration = 0
    private var openUnread = false
    /**
     * -1 means no pending jump. A value of zero or more is posted once in onResume and then reset.
     */
    private var pendingJumpPosition: Int = -1
    /**
     * The first access inflates the layout as the content view, so it must come after
     * super.onCreate.
     */
    private val binding: MessageListBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_message_list)
    }
    private val adapter: MessageAdapter by lazy {
        MessageAdapter(this, messages)
    }
    val settingButton: HeaderBarButton by lazy {
        HeaderBarButton(this).apply {
            setImageResource(R.drawable.ic_read_all)
            setIconTint(R.attr.colorTextSecondary, true)
            setOnClickCallback { showMarkAllDialog() }
        }
    }
    private val viewModel by viewModels<MessageViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.headerBar.apply {
            setTitle(getString(R.string.messages))
            // The back action finishes this activity through ActivityStack instead of calling
            // finish directly.
            setButtons({ ActivityStack.finishActivities(MessageListActivity::class.java) }, SizedView(settingButton))
        }

        openUnread = intent.getBooleanExtra(KEY_HAS_UNREAD, false)
        pendingJumpPosition = intent.getIntExtra("intent_payload", -1)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MessageListActivity)
            adapter = this@MessageListActivity.adapter
            // The 20dp item spacing is converted to pixels for the decoration.
            addItemDecoration(SpacingDecoration(dpIntToPx(20)))
        }

        binding.swipeRefresh.setColorSchemeColors(
            getThemeColor(this, R.attr.colorThemePrimary)
        )

        binding.swipeRefresh.setOnRefreshListener {
            fetchMessages()
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Load the next page once scrolling stops at the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    lastVisiblePosition + 1 == adapter.itemCount && adapter.hasMore && !loadingMore &&
                    messages.isNotEmpty()
                ) {
                    loadingMore = true
                    // The last loaded message is the paging cursor for the next page. This reads
                    // the final element directly, so the condition above requires a non-empty list.
                    loadMessages(messages[messages.size - 1])
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                lastVisiblePosition = (binding.recyclerView.layoutManager as LinearLayoutManager)
                    .findLastVisibleItemPosition()
            }
        })
        adapter.onItemClickListener = object : MessageAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, item: Message?, position: Int) {
                if (item == null) return
                // The item is marked read before the supported check, so unsupported messages are
                // marked read too.
                markAsRead(item, position)
                if (item.isUnsupported()) {
                    showToast(this@MessageListActivity, R.string.err_and_try)
                } else {
                    ActivityStack.startActivityWithParams(MessageActivity::class.java,
                        mapOf("intent_payload" to item)
                    )
                }
            }
        }

        // Stored messages are shown at once, before any network call, and a null result adds
        // nothing.
        val local = viewModel.loadLocalMessages()
        // The saved has-more flag decides whether paging at the end is allowed before the first
        // refresh.
        val remoteSyncItem = AppPrefs.getInstance().hasMoreMessages()
        if(local != null){
            messages.addAll(local)
        }
        adapter.apply {
            hasMore = remoteSyncItem
            hidden = false
        }

        if (openUnread) {
            // Queued on the view so it runs after onCreate returns. The adapter is hidden while
            // the unread refresh is in flight.
            binding.swipeRefresh.post {
                binding.swipeRefresh.isRefreshing = true
                adapter.hidden = true
                fetchMessages()
            }
        }

        binding.cardView.setOnClickListener {
            ActivityStack.startActivityWithParams(FeedBackActivity::class.java)
        }
    }


    /**
     * Built on first use and reused. onDestroy dismisses it so it does not outlive the activity.
     */
    private var alertDialog: AlertDialog? = null
    override fun onDestroy() {
        super.onDestroy()
        alertDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Resetting to -1 keeps later resumes from posting the same jump again.
        if (pendingJumpPosition >= 0) {
            ReadingTabState.jumpTo.postValue(pendingJumpPosition)
            pendingJumpPosition = -1
        }
    }

    /**
     * Requests the page after the given message. Without a connection it clears the loading flag
     * and shows the list again without making a request.
     */
    private fun loadMessages(last: Message) {
        if (!NetworkUtils.isConnected(this)) {
            loadingMore = false
            showToast(this, R.string.error_network)
            adapter.hidden = false
            return
        }
        // Captured now so the result can be checked against any refresh that finishes first.
        val generation = listGeneration
        viewModel.syncMessagesSince(last, object : MessageViewModel.Callback{

            override fun onFailure() {
                // Callback results are moved to the main thread before they touch the list, flags
                // or views.
                launchOnMain {
                    loadingMore = false
                    showToast(this@MessageListActivity, R.string.err_and_try)
                    adapter.hidden = false
                }
            }

            override fun onResult(result: List<Message>, hasMore: Boolean) {
                launchOnMain {
                    loadingMore = false
                    // The adapter was built on this same list, so appending here extends its data
                    // in place. A page requested before the last refresh is dropped.
                    if (generation == listGeneration) {
                        messages.addAll(result)
                        adapter.apply {
                            this.hasMore = hasMore
                            hidden = false
                        }
                    }
                }
            }

        })
    }

    /**
     * The view model is told first, then the local copies are updated and every row is redrawn.
     */
    private fun markAllRead() {
        viewModel.markAllRead()
        messages.forEach { it.unread = false }
        adapter.notifyDataSetChanged()
    }

    private fun markAsRead(item: Message, position: Int) {
        // Already-read items cause no view model call and no redraw.
        if (item.unread) {
            viewModel.markMessageRead(item.uid)
            item.unread = false
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Replaces the whole list with the latest messages. It serves both pull-to-refresh and the
     * automatic refresh on an unread launch.
     */
    private fun fetchMessages() {
        if (!NetworkUtils.isConnected(this)) {
            showToast(this, R.string.error_network)
            binding.swipeRefresh.isRefreshing = false
            adapter.hidden = false
            return
        }

        viewModel.refreshLatestMessages(object : MessageViewModel.Callback{
            override fun onFailure() {
                launchOnMain {
                    showToast(this@MessageListActivity, R.string.err_and_try)
                    binding.swipeRefresh.isRefreshing = false
                    adapter.hidden = false
                }
            }

            override fun onResult(result: List<Message>, hasMore: Boolean) {
                launchOnMain {
                    // Incrementing before the list is replaced makes any page still in flight
                    // discard its result.
                    listGeneration++
                    messages.clear()
                    messages.addAll(result)
                    adapter.hasMore = hasMore
                    adapter.hidden = false
                    binding.swipeRefresh.isRefreshing = false
                }
            }
        })
    }

    private fun showMarkAllDialog() {
        if (alertDialog == null) {
            val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogCustom))
            builder.setTitle(R.string.title_attention)
            builder.setMessage(R.string.mark_message)
            // Hide rather than dismiss keeps the dialog instance for the next tap.
            builder.setNegativeButton(R.string.btn_cancel) { _, _ -> alertDialog?.hide() }
            builder.setPositiveButton(R.string.btn_ok) { _, _ ->
                alertDialog?.hide()
                markAllRead()
            }
            alertDialog = builder.create()
        }
        // Showing a dialog on a finishing activity is skipped.
        if (!isFinishing) {
            alertDialog?.show()
            // Button colours are set after show, once the dialog's buttons exist.
            alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(getThemeColor(this, R.attr.colorThemePrimary))
            alertDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(getThemeColor(this, R.attr.colorThemePrimary))
        }
    }

    companion object {
        /**
         * Boolean intent extra that makes the screen refresh from the network as soon as it opens.
         */
        val KEY_HAS_UNREAD = "key_has_unread"
    }
}
