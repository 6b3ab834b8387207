/*
 * Defers every trust decision to the platform's default X509TrustManager, initialized with a null
 * KeyStore so that it uses the system trust store. Client checks, server checks and the accepted
 * issuers all come straight from that manager.
 */
package com.dorsara.cn.network.api

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * 证书信任管理器(用于https请求),按系统信任的证书校验
 */
class YsX509TrustManager : X509TrustManager {
    /**
     * Resolved once per instance at construction; first() throws NoSuchElementException if the
     * factory yields no X509TrustManager.
     */
    private val system = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        .apply { init(null as KeyStore?) }.trustManagers.filterIsInstance<X509TrustManager>().first()

    override fun checkClientTrusted(cert: Array<X509Certificate>?, authType: String?) {
        system.checkClientTrusted(cert, authType)
    }

    override fun checkServerTrusted(cert: Array<X509Certificate>?, authType: String?) {
        system.checkServerTrusted(cert, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return system.acceptedIssuers
    }
}
