package app.sqlite.defaults

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Default implementations of optional [SupportSQLiteDatabase] methods.
 */
object SqliteDatabaseDefaults {
    /**
     * Per-connection SQL is not supported by default; always throws [UnsupportedOperationException].
     */
    @JvmStatic
    fun SupportSQLiteDatabase.execPerConnectionSQL(sql: String, bindArgs: Array<out Any?>?) {
        // Callers should check isExecPerConnectionSQLSupported first, because this default rejects
        // every call whatever the arguments.
        throw UnsupportedOperationException()
    }

    /**
     * Whether [execPerConnectionSQL] is supported or not.
     *
     * This value is always `false`.
     */
    @JvmStatic
    val SupportSQLiteDatabase.isExecPerConnectionSQLSupported: Boolean
        get() {
            // Constant false, which matches the throwing execPerConnectionSQL default.
            return false
        }
}
