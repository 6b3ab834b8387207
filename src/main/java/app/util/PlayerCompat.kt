package app.util

import android.os.Build
import app.datasync.UserSettings
import kotlin.math.min

object PlayerCompat {
    fun isMarshmallowOrLater() : Boolean{
        return Build.VERSION.SDK_INT >= 23
    }

    /**
     * Whether the review settings may offer their second module; like the writing settings, that
     * needs [isMarshmallowOrLater].
     */
    fun mayRepeatWord(): Boolean = isMarshmallowOrLater()

    /**
     * Capped at 0.6: a speed of 1.0 gives 0.6, a speed of 0.5 stays 0.5.
     */
    val slowPlayRatio
        get() = min(UserSettings.getInstance().audioSpeed, 0.6f)

}
