package app.util

/** Level and palette colours are written once, in [ThemeColors]. */
typealias LevelStyleHelper = ThemeColors
