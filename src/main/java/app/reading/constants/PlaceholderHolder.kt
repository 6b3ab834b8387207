/*
 * Holds four compile-time string constants in a companion object, each usable as a page key.
 */
package app.reading.constants

class PlaceholderHolder {
    companion object {
        const val PAGE_KEY_P12 = "p12_202212"
        const val PAGE_KEY_P12_DETAIL = "p12d_202212"
        const val PAGE_KEY_P1_NUMBER = "p1n_202212"
        const val PAGE_KEY_P1 = "p1_202212"
    }
}
