/*
 * Runs a JavaScript string in a WebView and passes its result to an optional callback.
 */
package app.util

import android.webkit.ValueCallback
import android.webkit.WebView

object WebViewHelper {
    fun evaluateJs(webview: WebView, javaScript: String, callback: ValueCallback<String>?){
        webview.evaluateJavascript(javaScript, callback)
    }
}
