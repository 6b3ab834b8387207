/*
 * Lets a SentenceOptionAdapter's owner react when a sentence card is tapped.
 */
package app.lesson.adapter3

interface OptionClickCallback{
    fun onOptionClick(position: Int, holder : SentenceOptionAdapter.SentenceViewHolder)
}
