package app.data.repository

/** A course's resource locations are written once, as [ResourceConfig]. */
typealias ResourceRepo = ResourceConfig
