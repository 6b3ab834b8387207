package app.util

/** The app language is kept once, in [LocaleUtil]. */
typealias AppLanguageSettings = LocaleUtil
