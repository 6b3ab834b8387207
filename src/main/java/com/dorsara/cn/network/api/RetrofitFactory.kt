package com.dorsara.cn.network.api

import app.cache.entity.CacheRepository
import app.course.model.EnvInfo
import app.datasync.AppPrefs
import app.ui.util.logMessage
import app.util.DeviceInfo
import app.util.InvalidTimeState
import app.util.JsonHelper
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession
import k.c.a.a.a.a.a
import o.b0
import r.u

object RetrofitFactory {
    val apiBaseUrl: String
        get() = "https://api.languageapp.example/"
    val CDNApiBaseUrl: String
        get() = "https://public-api.languageapp.example/"
    val downloadBaseUrl: String
        get() = "http://public.languageapp.example/"
    val errorLogBaseUrl: String
        get() = "https://api.languageapp.example/"

    val fontDownloadUrl: String
        get() = ""

    private val globalRepository: CacheRepository = CacheRepository()
    private fun createClient(checkEnv: Boolean = true,needCodeException: Boolean = true): b0 {
        val token = AppPrefs.getInstance().getSessionToken()
        val uid = AppPrefs.getInstance().getSessionUserId()
        //如果token/uid 已经丢失，则启用空client
        return if (token != null && uid != null) {
            b0.a()
                .c {chain ->
                    val requestBuilder = if (checkEnv) {
                        if (needCodeException) {
                            val envInfo = EnvInfo()
                            chain.T().n().a("Token", token).a("Uid", uid).a("Env", JsonHelper.toJson(envInfo)).b()
                        } else {
                            chain.T().n().a("Token", token).a("Uid", uid).b()
                        }
                    } else {
                        chain.T().n().b()
                    }
                    val responseBuilder = chain.e(requestBuilder)
                    responseBuilder.F0("Date")?.let { dateStr ->
                        try {
                            val dateFormatGmt: SimpleDateFormat = SimpleDateFormat("E, dd MMM yyyy HH:mm:ss 'GMT'", Locale.ENGLISH)
                            //设置时区为GMT
                            dateFormatGmt.setTimeZone(SimpleTimeZone(0, "GMT"));

                            dateFormatGmt.parse(dateStr, ParsePosition(0)) ?.let { date->
                                val newTime = date.time
                                val nowTs = System.currentTimeMillis()
                                globalRepository.updateGlobalTime(newTime)
                                DeviceInfo.localCachedTsInMills = newTime
                                //立即检测时间差异：本地时间与服务器时间相差12小时以上时只通知一次
                                if (InvalidTimeState.timeInvalideCounter.get() == 0
                                    && Math.abs(nowTs - newTime) >= 43200000L
                                    && InvalidTimeState.timeInvalideCounter.compareAndSet(0, 1)) {
                                    InvalidTimeState.timeInvalideWatcher.postValue(InvalidTimeState.timeInvalideCounter.get())
                                }
                            }
                        } catch (e: Exception) {
                            "runInTryCatch  ${e.message}".logMessage()
                            e.printStackTrace()
                        }
                    }
                    responseBuilder
                }.j0(60L, TimeUnit.SECONDS)
                .k(60, TimeUnit.SECONDS)
                .R0(60, TimeUnit.SECONDS)
                .f()
        } else {
            b0.a().f()
        }
    }

    val api: ApiService
        get() = u.b().j(createClient()).c(apiBaseUrl)
            .b(r.z.a.a.f()).a(a.a()).f()
            .g(ApiService::class.java)

    val cdnApi: ApiService
        get() = u.b().j(createClient(false, false)).c(CDNApiBaseUrl)
            .b(r.z.a.a.f()).a(a.a()).f()
            .g(ApiService::class.java)

    val errlog: ApiService
        get() = u.b().j(createClient(true, false)).c(errorLogBaseUrl)
            .b(r.z.a.a.f()).a(a.a()).f()
            .g(ApiService::class.java)


    val download: ApiService by lazy {
        u.b()
            .j(b0.a().f())
            .c(downloadBaseUrl)
            .a(a.a()).f().g(ApiService::class.java)
    }

    class UnSafeHostnameVerifier : HostnameVerifier {
        override fun verify(hostname: String?, session: SSLSession?): Boolean {
            return true
        }
    }
}
