package com.dorsara.cn.ui.message

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.course.model.Message2
import app.databinding.ActivityMessageBinding
import app.ui.util.setVisibleOrGone
import app.util.ActivityStack
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.ui.settings.FeedBackActivity

/**
 * One message opened from MessageListActivity, which passes it as "intent_payload". The content is
 * HTML and is shown in the web view. A reply message (type 2) can be answered through
 * FeedBackActivity in reply mode.
 */
class MessageActivity : MainActivity() {
    private lateinit var binding: ActivityMessageBinding
    private var message: Message2? = null

    private fun onBackClicked(view: View) {
        ActivityStack.finishActivities(javaClass)
    }

    private fun onReplyClicked(view: View) {
        val msg = message ?: return
        ActivityStack.startActivityWithParams(
            FeedBackActivity::class.java,
            mapOf(
                FeedBackActivity.EXTRA_KEY_MESSAGE to msg,
                FeedBackActivity.EXTRA_IS_REPLY to true
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message)
        message = intent.getSerializableExtra("intent_payload") as Message2?

        binding.headerBar.backImageResId = R.drawable.ic_arrow_in_item_left
        binding.headerBar.setOnBackClickListener { onBackClicked(it) }
        binding.headerBar.setTitle(getString(R.string.messages))

        val msg = message
        // Without a message there is nothing to show, so the screen closes.
        if (msg == null) {
            ActivityStack.finishActivities(javaClass)
            return
        }
        binding.titleText.text = msg.title
        binding.subtitleText.text = msg.getCreatedData(getString(R.string.date_format))
        binding.webView.loadDataWithBaseURL(null, msg.content, "text/html", "utf-8", null)

        binding.cardView.setVisibleOrGone(msg.type == Message2.MESSAGE_TYPE_REPLY_GLOBAL)
        binding.cardView.setOnClickListener { onReplyClicked(it) }
    }

    override fun onDestroy() {
        if (::binding.isInitialized) {
            binding.webView.destroy()
        }
        super.onDestroy()
    }
}
