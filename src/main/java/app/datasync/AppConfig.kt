/*
 * Holds app-wide settings in one object: each const val is a compile-time constant inlined
 * wherever it is used, while the var flags are mutable runtime state shared by every reader.
 */
package app.datasync

object AppConfig {
  const val debugMode: Boolean = false
  const val releaseMode: Boolean = false
  const val debugLogging = true
  /**
   * These var flags start false and can be reassigned at runtime, so every reader sees the last
   * value written.
   */
  var AILessonAutoFinish = false
  var FULL_QUESTIONS_MODE = false
  const val maxRetryCount = 8
  const val defaultPageIndex = 1
  const val defaultLanguage = "zh"
  var INIT_HOMEPAGE_SCROLL = false
  var INIT_FIFTYTONE_HOMEPAGE_SCROLL = false
  const val wechatAppId = "YOUR_WECHAT_APP_ID"
  const val emptyString = ""
  const val partnerId = "YOUR_PARTNER_ID"
  const val partnerKey = "YOUR_PARTNER_KEY"
  const val merchantId = "YOUR_MERCHANT_ID"
  const val accessSecret = "YOUR_ACCESS_SECRET"
  const val projectId = "YOUR_PROJECT_ID"
  const val cacheExpireMillisLong: Long = 43200
  const val shortCacheMillis = 600L
  const val maxSyncBatchSize = 6
  const val syncVersion = 1
}
