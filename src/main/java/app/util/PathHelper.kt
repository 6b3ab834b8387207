package app.util

/** App directories are written once, in [AppDirs]. */
typealias PathHelper = AppDirs
