/*
 * Holds a read-only gid and baseId; as a plain class, equality is by identity.
 */
package app.course.model

class GroupKey(val gid: String, val baseId: String)
