/*
 * Holds one book's metadata. The no-argument constructor blanks every field, and the full
 * constructor sets each one. A pro value of zero or below marks a free book that is always
 * accessible; any higher value defers the access decision to the premium check in AuthChecker.
 */
package app.bean.kana

import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import app.util.AuthChecker

class Book {
    /**
     * Only this field has an initializer, so the no-argument constructor leaves it at 0 without
     * assigning it.
     */
    var sorted: Int = 0
    val id: String
    val wc: Int
    val title: String
    val cover: String
    val intro: String
    val ts: Long
    var pro: Int
    var type: Int

    constructor() {
        id = ""
        wc = 0
        title = ""
        cover = ""
        intro = ""
        ts = 0
        pro = 0
        type = 0
    }

    constructor(
        id: String,
        wc: Int,
        title: String,
        cover: String,
        intro: String,
        ts: Long,
        pro: Int,
        sorted: Int,
        type: Int
    ) {
        this.id = id
        this.wc = wc
        this.title = title
        this.cover = cover
        this.intro = intro
        this.ts = ts
        this.pro = pro
        this.sorted = sorted
        this.type = type
    }

    // Free books are always accessible; pro books need an active premium
    fun requireAccess() = if (pro <= 0) true else AuthChecker.isBasePremiumActive()

    /**
     * Hands the cover string to ResourceConfig, which builds the set of remote image files to
     * fetch.
     */
    fun requireCover(repo: ResourceConfig): Set<RemoteFile> = repo.createImageItems(cover)
}
