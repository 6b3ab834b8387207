package app.datasync

/** Audio settings (speed and the like) are kept once, in [UserSettings]. */
typealias AudioSettings = UserSettings
