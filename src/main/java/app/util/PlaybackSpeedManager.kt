package app.util

import app.datasync.UserSettings

/**
 * 封装UserSettings，并进行倍速管理
 */
object PlaybackSpeedManager {

    /**
     * Speeds and labels are parallel lists. One index picks both, so they must keep the same
     * length and order.
     */
    private var supportedSpeeds: MutableList<Float> = ArrayList()
    private var supportedSpeedTexts: MutableList<String> = ArrayList()

    init {
        supportedSpeeds.add(0.99f)
        supportedSpeeds.add(1.25f)
        supportedSpeeds.add(1.5f)
        supportedSpeeds.add(0.8f)
        supportedSpeedTexts.add("1.0x")
        supportedSpeedTexts.add("1.25x")
        supportedSpeedTexts.add("1.5x")
        supportedSpeedTexts.add("0.8x")
    }

    /**
     * Replacing this list without replacing sSupportSpeedText breaks the pairing of speeds and
     * labels.
     */
    var sSupportSpeed: MutableList<Float>
        get() = supportedSpeeds
        set(value) {
            supportedSpeeds = value
        }


    var sSupportSpeedText: MutableList<String>
        get() = supportedSpeedTexts
        set(value) {
            supportedSpeedTexts = value
        }

    /**
     * get this pod's kSpeed
     */
    val podSpeed: Float
        get() = speedAt(UserSettings.getInstance().podPlaySpeedIndex)

    /**
     * get this pod's speed text
     */
    val podSpeedText: String?
        get() = speedTextAt(UserSettings.getInstance().podPlaySpeedIndex)

    /**
     * Set speed this pod to next speed. This method will modify the kSpeed index in UserSettings.
     */
    fun nextSpeed(): Float {
        // Find next index
        var nextIndex: Int = UserSettings.getInstance().podPlaySpeedIndex + 1
        // Wraps around. With four speeds, index 3 becomes 0, so the cycle is 0.99, 1.25, 1.5, 0.8
        // and then back.
        nextIndex %= supportedSpeeds.size
        // Check the index
        try {
            validateSpeedIndex(nextIndex)
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the stored index is left unchanged.
            return 1f
        }
        UserSettings.getInstance().podPlaySpeedIndex = nextIndex
        return supportedSpeeds[nextIndex]
    }

    /**
     * Checks that [supportedSpeeds] has been initialized.
     *
     * @param speedIndex the index of the speed item in [supportedSpeeds].
     * @throws Exception if no speed is supported or the index is out of range.
     */
    @Throws(Exception::class)
    private fun validateSpeedIndex(speedIndex: Int) {
        // An empty speed list or an out-of-range index throws. Callers catch it and fall back to
        // 1f or to the first label.
        if (supportedSpeeds.isEmpty()) {
            throw Exception("Pod don't support any speed, due to not init")
        } else if (speedIndex < 0 || speedIndex > supportedSpeeds.size - 1) {
            throw Exception("Speed index out of range: $speedIndex")
        }
    }

    /**
     * Returns 1f when no speed is configured.
     */
    fun speedAt(speedIndex: Int): Float {
        try {
            validateSpeedIndex(speedIndex)
        } catch (e: Exception) {
            e.printStackTrace()
            return 1f
        }
        return supportedSpeeds[speedIndex]
    }

    fun speedTextAt(speedIndex: Int): String? {
        try {
            validateSpeedIndex(speedIndex)
        } catch (e: Exception) {
            e.printStackTrace()
            return supportedSpeedTexts[0]
        }
        return supportedSpeedTexts[speedIndex]
    }

}
