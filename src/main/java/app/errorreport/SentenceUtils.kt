package app.errorreport

/** Sentence text and comparison are written once, in [FuriganaRenderer]. */
typealias SentenceUtils = FuriganaRenderer
