/*
 * Builds an SSLSocketFactory whose trust decisions come from a BKS keystore bundled as the raw
 * resource verify. That keystore feeds a TrustManagerFactory using the platform's default
 * algorithm.
 */
package com.dorsara.cn.network.api

import android.content.Context
import com.dorsara.cn.R
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory

object SSLSocketFactoryUtils {
    fun getSSLSocketFactory(context: Context): SSLSocketFactory? {
        var ctx: SSLContext? = null
        // Errors from any step are printed, not rethrown; the result is null when no TLS
        // SSLContext could be obtained.
        try {
            ctx = SSLContext.getInstance("TLS")
            val tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            val ks = KeyStore.getInstance("BKS")
            // use closes the resource stream once the keystore has loaded.
            context.getResources().openRawResource(R.raw.verify).use {       //BKS证书
                ks.load(it, "KEYSTORE_PASSWORD".toCharArray())
            }
            tm.init(ks)
            // Null key managers mean no client certificate is offered, and a null SecureRandom
            // uses the default source.
            ctx.init(null, tm.getTrustManagers(), null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ctx?.getSocketFactory()

    }
}
