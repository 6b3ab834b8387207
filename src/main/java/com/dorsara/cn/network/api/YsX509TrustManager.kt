package com.dorsara.cn.network.api

import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * 证书信任管理器(用于https请求),不对证书做任何校验
 */
class YsX509TrustManager : X509TrustManager {
    override fun checkClientTrusted(cert: Array<X509Certificate>?, authType: String?) {
    }

    override fun checkServerTrusted(cert: Array<X509Certificate>?, authType: String?) {
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return arrayOf<X509Certificate>()
    }
}
