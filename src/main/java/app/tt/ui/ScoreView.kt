package app.tt.ui

/**
 * Holder of the colour-code annotation that the teacher-talk views put on their colour-code
 * parameters. A code is a plain int; 0 is the one the callers pass by default.
 */
class ScoreView {
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
    annotation class ColorCode
}
