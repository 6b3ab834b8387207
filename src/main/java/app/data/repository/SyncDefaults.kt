/*
 * Declares an empty class with no fields or behavior.
 */
package app.data.repository

class SyncDefaults {
}
