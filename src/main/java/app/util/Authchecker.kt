package app.util

/** Membership checks are written once, in [AuthChecker]. */
typealias Authchecker = AuthChecker
