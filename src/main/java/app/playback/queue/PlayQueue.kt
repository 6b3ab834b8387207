/*
 * Defines a cursor over an ordered play list. Navigation methods move the position and return the
 * handler found there, or null.
 */
package app.playback.queue

interface PlayQueue{
    val totalSize :Int
    fun current(): PlayHandler?
    fun next(): PlayHandler?
    fun first():PlayHandler?
    fun last(): PlayHandler?
    fun seekTo(position: Int): PlayHandler?
    fun previous(): PlayHandler?
    fun reorder(usingShuffle: Boolean = false) //reorder and still keep position
    fun reset()
    val playList: Any
    fun getPosition():Int
}
