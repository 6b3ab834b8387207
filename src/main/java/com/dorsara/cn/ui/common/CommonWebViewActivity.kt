package com.dorsara.cn.ui.common

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import app.databinding.CommonWebviewBinding
import app.util.ActivityStack
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R

/**
 * Shows the web page given by "key_URL" (for example the privacy policy or the terms of service,
 * see PolicyLinks). "key_title" is a string resource id for the header title.
 */
class CommonWebViewActivity : MainActivity() {
    private var binding: CommonWebviewBinding? = null

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.common_webview)
        val titleResId = intent.getIntExtra("key_title", 0)
        val url = intent.getStringExtra("key_URL")
        binding?.let { bind ->
            bind.headerBar.backImageResId = R.drawable.ic_arrow_in_item_left
            bind.headerBar.setButtons({ onBackClicked(it) })
            if (titleResId != 0) {
                bind.headerBar.setTitle(getString(titleResId))
            }
            // Links inside the page open in this view, not in an outside browser.
            bind.webView.webViewClient = WebViewClient()
            if (url != null) {
                bind.webView.loadUrl(url)
            }
        }
    }

    override fun onBackPressed() {
        // Back steps through the pages opened inside the view before it closes the screen.
        val webView = binding?.webView
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            ActivityStack.finishActivities(javaClass)
        }
    }

    override fun onDestroy() {
        binding?.webView?.destroy()
        super.onDestroy()
    }
}
