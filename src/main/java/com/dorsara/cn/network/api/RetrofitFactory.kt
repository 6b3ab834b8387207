/*
 * Builds Retrofit ApiService instances for several endpoints, each on an OkHttp client that adds
 * session headers and reads the server's Date header to keep a shared clock. The api, cdnApi and
 * errlog properties are getters, so each access builds a new client and Retrofit and rereads the
 * token and uid from AppPrefs; download is built once and then reused. When the session is
 * present, every response passes through one interceptor. It stores the parsed server time in
 * CacheRepository and DeviceInfo.localCachedTsInMills, and raises InvalidTimeState at most once
 * while its counter stays at 1.
 */
package com.dorsara.cn.network.api

import app.cache.entity.CacheRepository
import app.course.model.DeviceInfo as EnvInfo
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
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {
    /**
     * The system property dorsara.server (e.g. http://127.0.0.1:8080/) points every base URL below
     * at one server; runs and tests set it to the local stand-in server.
     */
    private val serverOverride: String?
        get() = System.getProperty("dorsara.server")

    /**
     * Each base URL is a getter, so a change to the system property takes effect on the next
     * access.
     */
    val apiBaseUrl: String
        get() = serverOverride ?: "https://api.languageapp.example/"
    val CDNApiBaseUrl: String
        get() = serverOverride ?: "https://public-api.languageapp.example/"
    val downloadBaseUrl: String
        get() = serverOverride ?: "http://public.languageapp.example/"
    val errorLogBaseUrl: String
        get() = serverOverride ?: "https://api.languageapp.example/"

    val fontDownloadUrl: String
        get() = ""

    private val globalRepository: CacheRepository = CacheRepository()
    /**
     * The flags choose headers: (true, true) adds Token, Uid and Env; (true, false) adds Token and
     * Uid only; checkEnv false adds none. The null-session client has no interceptor or custom
     * timeouts, so it also does no clock sync.
     */
    private fun createClient(checkEnv: Boolean = true,needCodeException: Boolean = true): OkHttpClient {
        // Token and uid are captured when the client is built, so a client keeps them even if the
        // session later changes.
        val token = AppPrefs.getInstance().sessionToken
        val uid = AppPrefs.getInstance().sessionUserId
        //如果token/uid 已经丢失，则启用空client
        return if (token != null && uid != null) {
            OkHttpClient.Builder()
                .addInterceptor {chain ->
                    val requestBuilder = if (checkEnv) {
                        if (needCodeException) {
                            // Env is rebuilt and serialized to JSON for every request.
                            val envInfo = EnvInfo()
                            chain.request().newBuilder().addHeader("Token", token).addHeader("Uid", uid).addHeader("Env", JsonHelper.toJson(envInfo)).build()
                        } else {
                            chain.request().newBuilder().addHeader("Token", token).addHeader("Uid", uid).build()
                        }
                    } else {
                        chain.request().newBuilder().build()
                    }
                    // The response is returned as received; only its Date header is read.
                    val responseBuilder = chain.proceed(requestBuilder)
                    responseBuilder.header("Date")?.let { dateStr ->
                        try {
                            // A new formatter per response, since SimpleDateFormat instances are
                            // not thread-safe and responses can arrive on several threads.
                            val dateFormatGmt: SimpleDateFormat = SimpleDateFormat("E, dd MMM yyyy HH:mm:ss 'GMT'", Locale.ENGLISH)
                            //设置时区为GMT
                            dateFormatGmt.setTimeZone(SimpleTimeZone(0, "GMT"));

                            // Parsing with a ParsePosition returns null instead of throwing on a
                            // mismatch, so an unreadable Date header is skipped.
                            dateFormatGmt.parse(dateStr, ParsePosition(0)) ?.let { date->
                                val newTime = date.time
                                // Example: a local clock 13 hours ahead gives a difference of
                                // 46800000 ms, which passes the 12-hour test. The compareAndSet
                                // lets only one thread post when several responses race.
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
                            // Errors from parsing or the repository update are logged and dropped,
                            // so the response still reaches the caller.
                            e.printStackTrace()
                        }
                    }
                    responseBuilder
                }.connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()
        } else {
            OkHttpClient.Builder().build()
        }
    }

    /**
     * Callers that keep the returned service keep the token it was built with.
     */
    val api: ApiService
        get() = Retrofit.Builder().client(createClient()).baseUrl(apiBaseUrl)
            .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(CoroutineCallAdapterFactory()).build()
            .create(ApiService::class.java)

    /**
     * No headers are added here, but the clock sync still runs when a session exists.
     */
    val cdnApi: ApiService
        get() = Retrofit.Builder().client(createClient(false, false)).baseUrl(CDNApiBaseUrl)
            .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(CoroutineCallAdapterFactory()).build()
            .create(ApiService::class.java)

    /**
     * Sends Token and Uid without Env.
     */
    val errlog: ApiService
        get() = Retrofit.Builder().client(createClient(true, false)).baseUrl(errorLogBaseUrl)
            .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(CoroutineCallAdapterFactory()).build()
            .create(ApiService::class.java)


    /**
     * Created once on first access, with a plain client and no Gson converter. Its methods can
     * only return bodies Retrofit handles without a converter, such as ResponseBody.
     */
    val download: ApiService by lazy {
        Retrofit.Builder()
            .client(OkHttpClient.Builder().build())
            .baseUrl(downloadBaseUrl)
            .addCallAdapterFactory(CoroutineCallAdapterFactory()).build().create(ApiService::class.java)
    }

    class UnSafeHostnameVerifier : HostnameVerifier {
        override fun verify(hostname: String?, session: SSLSession?): Boolean {
            return true
        }
    }
}
