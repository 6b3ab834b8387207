/*
 * Compile-time constants for audio playback: two integer modes, two integer states, string keys
 * for extra values, and action strings that all share one prefix. Being const val, each use is
 * inlined as a literal, so changing a value means recompiling every caller.
 */
package app.extras

object AudioKeys {
    /**
     * modeOne and modeTwo have the same values, 1 and 2, as stateOne and stateTwo, so an int on
     * its own cannot tell a mode from a state.
     */
    const val modeOne = 1
    const val modeTwo = 2
    const val extraAudioEntry = "extra_audio_entry"
    const val extraAudioSpeed = "extra_audio_speed"
    const val extraAudioLoudnessEnhance = "extra_audio_loudness_enhance"
    const val extraSeekToPercent = "extra_seek_to_percent"
    const val extraPlayBackMillis = "extra_play_back_millis"
    const val extraSeekToMesc = "extra_seek_to_mesc"
    const val extraIsAnchor = "extra_is_anchor"

    const val actionMediaStart = "com.example.app.audio.action_media_start"

    const val actionMediaPause = "com.example.app.audio.action_media_pause"
    const val actionMediaContinue = "com.example.app.audio.action_media_continue"
    const val actionMediaSeekTo = "com.example.app.audio.action_media_seek_to"
    const val actionMediaSeekToPlay = "com.example.app.audio.action_media_seek_to_play"
    const val actionMediaForward = "com.example.app.audio.action_media_forward"
    const val actionMediaBackward = "com.example.app.audio.action_media_backward"
    const val actionMediaChangeSpeed = "com.example.app.audio.action_media_change_speed"
    const val actionMediaChangePlayMedia = "com.example.app.audio.action_media_change_play_media"
    const val actionMediaComplete = "com.example.app.audio.action_media_complete"

    const val stateOne = 1
    const val stateTwo = 2
}
