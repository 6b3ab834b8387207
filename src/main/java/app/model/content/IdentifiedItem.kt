package app.model.content

import java.io.Serializable

/**
 * An Item that can be uniquely identified
 */
interface IdentifiedItem : Serializable {
    /**
     * Implementations are Serializable, so uid is carried along whenever the item is serialized.
     */
    val uid: String
}
