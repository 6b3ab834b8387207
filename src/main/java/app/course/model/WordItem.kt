/*
 * Defines a word-like item: mutable display flags, ids, a type code, a copy, and the remote files
 * it needs for a given ResourceConfig.
 */
package app.course.model

import app.data.repository.ResourceConfig
import app.theme.RemoteFile

interface WordItem {


    var pos: List<Int>?

    fun findOriginWord(): WordItem

    val copy: WordItem

    var uid:String?

    var gid:String?

    var type: Int

    var isHidden: Boolean

    var isHighlighted: Boolean

    var isNewWord: Boolean

    var isNewGrammar: Boolean
    fun provideResources(config: ResourceConfig):Set<RemoteFile>

    val blankWordSpacer:WordItem
}
