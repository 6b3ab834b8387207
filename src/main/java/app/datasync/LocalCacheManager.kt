package app.datasync

/** Locally kept session values are written once, in [AppPrefs]. */
typealias LocalCacheManager = AppPrefs
