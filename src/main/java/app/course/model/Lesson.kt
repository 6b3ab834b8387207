package app.course.model

class Lesson(
    val isPro: Int?,
    val id: String,
    val type: Int,
    val pv: Int,
    val info: CoverInfo?
) {
    var lessonState = 1

    // The getter always reads from info; the stored value is not returned
    var title: String = ""
        get() = info?.title.orEmpty()

    /**
     * Like title, falls back to an empty string when info is null.
     */
    var thumb: String = ""
        get() = info?.thumb.orEmpty()
}
