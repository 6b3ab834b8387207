package app.model.content

import java.io.Serializable

/**
 * This has the same uid contract as IdentifiedItem but is a separate type, so neither can be
 * passed where the other is expected.
 */
interface IdentifiedEntity : Serializable {
    /**
     * Id of the item.
     * [uid] must be unique and immutable
     */
    val uid: String
}
