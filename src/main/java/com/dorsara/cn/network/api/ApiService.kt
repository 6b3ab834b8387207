/*
 * Declares the app's HTTP endpoints as Retrofit suspend functions. They cover sign-in and password
 * flows, lesson, reading and kanji content, store and payment steps, messages, logs and sync
 * uploads, profile edits and challenge actions. Retrofit turns each call into one request: form
 * fields, query values or multipart parts built from the parameters. Most calls decode the reply
 * into a BaseResponse wrapper around a typed payload. The methods share no state, so each can be
 * called on its own; the payment calls are the exception, as later steps send back values from an
 * earlier one.
 */
package com.dorsara.cn.network.api

import app.course.model.BaseResponse
import app.course.model.KpsMap
import app.course.model.LearnedCourse
import app.course.model.Message2
import app.course.model.PriceItem
import app.course.model.PurchaseProduct
import app.course.model.PurchaseResult
import app.course.model.UserLogin
import com.dorsara.cn.network.WXPayRequest as WxPayRequest
import app.course.lesson.LessonCatalog
import com.dorsara.cn.network.BetClaimReturnObj
import com.dorsara.cn.network.BetExtendObj
import com.dorsara.cn.network.BetJoinObj
import com.dorsara.cn.network.DiscountObj
import com.dorsara.cn.network.MappingModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit builds this interface at runtime from the annotations. A suspend method whose return
 * type is the decoded body throws HttpException on a non-2xx status and an IOException on network
 * failure, so callers need try/catch around these calls.
 */
interface ApiService {
    /**
     * Sends email and password as form fields in the POST body, not in the URL; the reply is
     * decoded as a nullable BaseResponse carrying UserLogin.
     */
    @FormUrlEncoded
    @POST("/v1/passport/login")
    suspend fun login(@Field("email") email: String, @Field("password") pwd: String): BaseResponse<UserLogin>?

    @FormUrlEncoded
    @POST("/v1/passport/register")
    suspend fun register(
        @Field("email") email: String,
        @Field("password") pwd: String,
        @Field("nickname") nickname: String?,
    ): BaseResponse<UserLogin>?

    /**
     * wxcode: client send to server
     */
    @FormUrlEncoded
    @POST("/v1/passport/wechat_login")
    suspend fun wxLogin(@Field("code") code: String): BaseResponse<UserLogin>?

    @FormUrlEncoded
    @POST("/v1/passport/google_login")
    suspend fun googleLogin(@Field("token") token: String, @Field("profile") googleUserObj: String): BaseResponse<UserLogin>?

    @FormUrlEncoded
    @POST("/v1/passport/sms_login")
    suspend fun smsLogin(
        @Field("platform") platform: String = "mobtech",
        @Field("zone") zone: String,
        @Field("phone") phone: String,
        @Field("code") code: String,
    ): BaseResponse<UserLogin>?

    @FormUrlEncoded
    @POST("/v1/passport/refresh")
    suspend fun refreshToken(
        @Field("token") token: String,
        @Field("password") pwd: String?,
        @Field("uid") uid: String?,
        @Field("email") email: String?,
    ): BaseResponse<UserLogin>?

    @FormUrlEncoded
    @POST("/v1/passport/phone_login")
    suspend fun phoneLogin(
        @Field("platform") platform: String = "mobtech",
        @Field("token") token: String,
        @Field("opToken") opToken: String,
        @Field("operator") operator: String,
        @Field("md5") md5: String = "YOUR_APP_SIGNATURE_MD5",
    ): BaseResponse<UserLogin>?

    @POST("/v1/passport/guest_login")
    suspend fun guestLogin(): BaseResponse<UserLogin>?

    @FormUrlEncoded
    @POST("/v1/passport/wipe_login")
    suspend fun wipeConflictAccount(@Field("uid") uid: String, @Field("token") token: String): BaseResponse<UserLogin>?

    @FormUrlEncoded
    @POST("/v1/passport/forget_password")
    suspend fun forgetPasswordCode(@Field("email") email: String): BaseResponse<Any>?

    @FormUrlEncoded
    @POST("/v1/passport/change_password")
    suspend fun changePassword(
        @Field("old") oldPwd: String,
        @Field("new") newPwd: String,
    ): BaseResponse<Any>?

    @FormUrlEncoded
    @POST("/v1/passport/reset_password")
    suspend fun resetPassword(
        @Field("email") email: String,
        @Field("code") code: String,
        @Field("password") pwd: String,
    ): BaseResponse<Any>?


    @GET
    @Streaming
    suspend fun download(@Url url: String?): Response<ResponseBody>

    /**
     * The course id, lesson id and the integers cv, pv and fv all go in the query string, and the
     * reply is decoded as a BaseResponse rather than read as a raw body.
     */
    @GET("/v1/lesson/package")
    @Streaming
    suspend fun downloadPackage(
        @Query("cid") courseId: String,
        @Query("cv") cv: Int,
        @Query("lid") lessonId: String,
        @Query("pv") pv: Int,
        @Query("fv") fv: Int
    ): BaseResponse<Any?>

    /**
     * The courseId argument is sent under the query name lang, and free is an Int, so
     * downloadStoryPackage("en", 1, "42", 3) requests ?lang=en&free=1&lid=42&pv=3.
     */
    @GET("/v1/reading/lesson_data")
    @Streaming
    suspend fun downloadStoryPackage(
        @Query("lang") courseId: String,
        @Query("free") free: Int,
        @Query("lid") lessonId: String,
        @Query("pv") pv: Int
    ): BaseResponse<Any?>


    /**
     * Same pattern as the story download, but keyed by lang, lid and pv only.
     */
    @GET("/v1/kanji/basic_lesson_data")
    @Streaming
    suspend fun downloadKanjiLesson(
        @Query("lang") lang: String,
        @Query("lid") lessonId: String,
        @Query("pv") pv: Int
    ): BaseResponse<Any?>

    /**
     *  get course configuration
     */
    @GET("/v1/course/configuration")
    suspend fun getCourseConfig(
        @Query("cid") cid: String,
        @Query("cv") cv: Int,
        @Query("fv") fv: Int
    ): BaseResponse<Any?>

    /**
     * lids is a single string, so a list of lesson ids must be joined by the caller before the
     * call.
     */
    @GET("/v1/lesson/shortcut")
    suspend fun getShortCutQuestions(
        @Query("cid") cid: String,
        @Query("cv") cv: Int,
        @Query("fv") fv: Int,
        @Query("lids") lids: String
    ): BaseResponse<Any?>

    /**
     * get kps
     */
    @GET("/v1/course/kps")
    suspend fun getKps(
        @Query("cid") cid: String,
        @Query("wids") wids: String? = null,
        @Query("wv") wv: Int? = null,
        @Query("gids") gids: String? = null,
        @Query("gv") gv: Int? = null,
        @Query("cids") cids: String? = null,
        @Query("cv") cv: Int? = null,
        @Query("sids") sids: String? = null,
        @Query("sv") sv: Int? = null,
    ): BaseResponse<KpsMap?>

    /**
     * One query value, cs, carries every character being looked up.
     */
    @GET("/v1/kanji/char_components")
    suspend fun GetCharComponents(
        @Query("cs") cs: String
    ): BaseResponse<Any?>

    /**
     * The parameter named cs is sent as the ids query value, together with lang.
     */
    @GET("/v1/kanji/word_info")
    suspend fun GetWordInfo(
        @Query("ids") cs: String, @Query("lang") lang: String
    ): BaseResponse<Any?>

    /**
     * Same ids-plus-lang shape as GetWordInfo, with the reply left untyped as Any?.
     */
    @GET("/v1/kanji/component_info")
    suspend fun GetComponentInfo(@Query("ids") cs: String, @Query("lang") lang: String)
            : BaseResponse<Any?>

    /**
     * ids and lang are both required, so Retrofit always sends both query values.
     */
    @GET("/v1/kanji/book_word_ids")
    suspend fun GetBookWordList(@Query("ids") ids: String, @Query("lang") lang: String)
            : BaseResponse<Any?>

    @GET("/v1/kanji/book_word_ts")
    suspend fun GetWordsTs(@Query("ids") ids: String, @Query("lang") lang: String)
            : BaseResponse<Any?>

    /**
     * Takes only lang, so the reply depends on language alone.
     */
    @GET("/v1/kanji/basic_topics")
    suspend fun GetKanjiStruct(@Query("lang") lang: String)
            : BaseResponse<Any?>

    /**
     * The single lang query value selects which book list comes back.
     */
    @GET("/v1/kanji/book_list")
    suspend fun GetBookList(@Query("lang") lang: String)
            : BaseResponse<Any?>

    /**
     * All preference keys travel in one keys string that the caller assembles.
     */
    @GET("/v1/preference")
    suspend fun getAppPreference(@Query("keys") keys: String)
            : BaseResponse<Any?>

    /**
     * Sends only itype; unlike most calls here the result type is non-null, decoded as
     * PurchaseResult.
     */
    @FormUrlEncoded
    @POST("/v1/mall/purchase")
    suspend fun mallPurchase(@Field("itype") itype: String)
            : BaseResponse<PurchaseResult>

    /**
     * Takes no parameters; the payload is a map from a string key to PriceItem.
     */
    @GET("/v1/mall/item_list")
    suspend fun mallItemList()
            : BaseResponse<Map<String, PriceItem>>

    /**
     * Retrofit drops null query values but keeps defaults, so getReadingMainPage("en") requests
     * ?lang=en&fv=0 with no lv.
     */
    @GET("/v1/reading/main_page")
    suspend fun getReadingMainPage(@Query("lang") lang: String, @Query("lv") lv: String? = null, @Query("fv") fv: Int = 0)
            : BaseResponse<LessonCatalog?>

    /**
     * With both optional filters left null, only lang is sent.
     */
    @GET("/v1/reading/lesson_list")
    suspend fun getReadingList(@Query("lang") lang: String, @Query("lvs") lvs: String? = null, @Query("cs") cs: String? = null)
            : BaseResponse<Any?>

    /**
     * ids is required here, unlike the optional filters of getReadingList.
     */
    @GET("/v1/reading/lesson_info")
    suspend fun getReadingBaseInfo(@Query("lang") lang: String, @Query("ids") ids: String)
            : BaseResponse<Any?>

    /**
     * cid is sent as lang, and each null id list is left out of the query.
     */
    @GET("/v1/reading/kps")
    suspend fun getReadingKps(
        @Query("lang") cid: String,
        @Query("wids") wids: String? = null,
        @Query("sids") sids: String? = null,
    ): BaseResponse<KpsMap?>

    /**
     * cid and cv are both required; the payload decodes into MappingModel.
     */
    @GET("/v1/course/kp_map")
    suspend fun getSentenceMapping(
        @Query("cid") cid: String,
        @Query("cv") cv: Int,
    ): BaseResponse<MappingModel?>

    @FormUrlEncoded
    @POST
    suspend fun univeralPost(@Url url: String, @FieldMap map: Map<String, String>)
            : BaseResponse<Any?>

    /**
     * A null before or after drops that bound, so before=null, after=1000, n=20 sends
     * ?after=1000&n=20 plus platform and lang.
     */
    @GET("/v1/message/list")
    suspend fun getMsgList(@Query("before") before: Long?, @Query("after") after: Long?, @Query("n") n: Int, @Query("platform") platform: String, @Query("lang") lang: String)
            : BaseResponse<List<Message2>?>

    /**
     * The caller supplies the time zone string as tz, alongside lang.
     */
    @GET("/v1/purchase/sale_info")
    suspend fun getGlobalDiscount(@Query("tz") tz: String, @Query("lang") lang: String)
            : BaseResponse<DiscountObj?>

    /**
     * The count arrives as a nullable Int inside BaseResponse, so callers must handle a missing
     * value.
     */
    @GET("/v1/message/unread_count")
    suspend fun getUnReadMsgCount(@Query("after") after: Long?, @Query("platform") platform: String, @Query("lang") lang: String)
            : BaseResponse<Int?>

    /**
     * The payload is WXPayRequest under its import alias WxPayRequest.
     */
    @FormUrlEncoded
    @POST("/v1/purchase/wechat_prepay")
    suspend fun getWXPrepay(
        @Field("pid") pid: String
    ): BaseResponse<WxPayRequest?>

    /**
     * Unlike the WeChat variant, the prepay result is a plain nullable string.
     */
    @FormUrlEncoded
    @POST("/v1/purchase/alipay_prepay")
    suspend fun getAlipayPrepay(
        @Field("pid") pid: String
    ): BaseResponse<String?>

    /**
     * The receipt travels in the form field google_receipt.
     */
    @FormUrlEncoded
    @POST("v1/purchase/restore")
    suspend fun googleRestore(
        @Field("google_receipt") receipt: String,
    ): BaseResponse<String?>

    /**
     * ids is one string; the reply maps each key to a PurchaseProduct.
     */
    @FormUrlEncoded
    @POST("/v1/purchase/custom_product_info")
    suspend fun getPremiumProduct(
        @Field("ids") ids: String
    ): BaseResponse<Map<String,PurchaseProduct>?>

    @POST("/v1/purchase/restore")
    suspend fun resotreWxPurchaseInfo(): BaseResponse<String?>

    /**
     * Sends back the prepay_id obtained from the prepay step.
     */
    @FormUrlEncoded
    @POST("/v1/purchase/wechat_purchased")
    suspend fun sendWxPurchasedInfo(
        @Field("prepay_id") prePayId: String,
    ): BaseResponse<String?>

    /**
     * The argument named prePayId is sent as the form field order.
     */
    @FormUrlEncoded
    @POST("/v1/purchase/alipay_purchased")
    suspend fun sendAlipayPurchasedInfo(
        @Field("order") prePayId: String,
    ): BaseResponse<String?>

    /**
     * A null saleId omits sale_id from the form body.
     */
    @FormUrlEncoded
    @POST("v1/purchase/google_purchased")
    suspend fun googlePurchase(@Field("receipt") receipt: String, @Field("sale_id") saleId: String?): BaseResponse<String?>

    /**
     * code and log are both required form fields.
     */
    @FormUrlEncoded
    @POST("/v1/error_log")
    suspend fun errorLog(
        @Field("code") code: String,
        @Field("log") log: String,
    ): BaseResponse<Any?>

    /**
     * The session data is sent as one pre-serialized string field.
     */
    @FormUrlEncoded
    @POST("/v1/session")
    suspend fun sessionReport(@Field("data") data: String): BaseResponse<Any?>

    /**
     * Posts to user/sync_data with the payload in a single data field.
     */
    @FormUrlEncoded
    @POST("/v1/user/sync_data")
    suspend fun uploadBatch(@Field("data") data: String): BaseResponse<Any?>

    /**
     * Posts to user/fetch_data, also with a single data string.
     */
    @FormUrlEncoded
    @POST("/v1/user/fetch_data")
    suspend fun syncBatch(@Field("data") data: String): BaseResponse<Any?>

    /**
     * All missing keys go in one keys string.
     */
    @FormUrlEncoded
    @POST("v1/missing_rs")
    suspend fun reportMissinResources(@Field("keys") keys: String): BaseResponse<Any?>

    /**
     * A null groupId drops group_id, leaving only info.
     */
    @FormUrlEncoded
    @POST("/v1/feedback")
    suspend fun feedback(
        @Field("info") info: String,
        @Field("group_id") groupId: String?,
    ): BaseResponse<Any?>

    /**
     * pv is sent as a form field next to the course and lesson ids.
     */
    @FormUrlEncoded
    @POST("/v1/question_report")
    suspend fun questionReport(
        @Field("cid") courseId: String,
        @Field("lid") lessonId: String,
        @Field("pv") pv: Int,
        @Field("info") info: String,
    ): BaseResponse<Any?>

    /**
     * The list may be null, so callers must check it.
     */
    @FormUrlEncoded
    @POST("/v1/user/add_course")
    suspend fun addCourse(
        @Field("cid") cid: String,
        @Field("lv") level: Int,
    ): BaseResponse<List<LearnedCourse>?>

    /**
     * Only the course id is sent; the reply is untyped.
     */
    @FormUrlEncoded
    @POST("v1/user/reset_progress")
    suspend fun resetProgress(
        @Field("cid") courseId: String,
    ):BaseResponse<Any?>

    /**
     * 修改用户信息
     */
    @FormUrlEncoded
    @POST("/v1/user/profile")
    suspend fun setProfile(
        @Field("birthday") birthday: String?,
        @Field("gender") gender: String?,
        @Field("nickname") nickname: String?,
        @Field("avatar") avatar: String?,
        @Field("goal") goal: String?,
        @Field("email") email: String?,
    ): BaseResponse<Any?>

    /**
     * type and sign are named form-data parts; the file part needs no name in the annotation
     * because a MultipartBody.Part carries its own headers.
     */
    @Multipart
    @POST("/v1/upload_image")
    suspend fun uploadImage(
        @Part("type") type: RequestBody,
        @Part("sign") sign: RequestBody,
        @Part part: MultipartBody.Part,
    ): BaseResponse<String?>

    /**
     * Sends the caller's time zone as tz.
     */
    @FormUrlEncoded
    @POST("v1/challenge/bet_join")
    suspend fun joinBet(@Field("tz") timeZone: String): BaseResponse<BetJoinObj?>

    /**
     * The bet object arrives already serialized into the data field.
     */
    @FormUrlEncoded
    @POST("v1/challenge/bet_extend")
    suspend fun extendBet(@Field("data") betObjStr: String): BaseResponse<BetExtendObj?>

    /**
     * Same single data field as extendBet, decoded into BetClaimReturnObj.
     */
    @FormUrlEncoded
    @POST("v1/challenge/bet_claim")
    suspend fun claimBet(@Field("data") betClaimObj: String): BaseResponse<BetClaimReturnObj?>


    /**
     * close user , use refresh token to uniquely identify the user
     */
    @FormUrlEncoded
    @POST("/v1/passport/close")
    suspend fun closePassport(@Field("token") refreshToken: String): BaseResponse<Any?>


}
