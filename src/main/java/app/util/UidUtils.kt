package app.util

/** Uid kinds are told apart once, in [KpJsonParser]. */
typealias UidUtils = KpJsonParser
