package app.data.repository

/** The style of highlighted text is written once, as [ColorStyle]. */
typealias HighlightStyle = ColorStyle
