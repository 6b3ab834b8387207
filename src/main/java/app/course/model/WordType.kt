/*
 * Integer codes: IWORD_TYPE_WORD is 0, IWORD_TYPE_PUNC is 1.
 */
package app.course.model

object WordType {

    const val IWORD_TYPE_WORD = 0
    const val IWORD_TYPE_PUNC = 1

}
