package app.util

/** Course state is written once, in [CourseManager]; AppContext is another name callers use. */
typealias AppContext = CourseManager
