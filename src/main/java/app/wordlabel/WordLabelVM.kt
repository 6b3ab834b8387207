package app.wordlabel

/** A word label is described once, by [WordLabelSpec]. */
typealias WordLabelVM = WordLabelSpec
