/*
 * A serializable pairing of a group id with its stroke indices.
 */
package app.bean.kana

import java.io.Serializable

class StrokeGroup(var id: String, var strokeIndices: List<Int>) : Serializable
