/*
 * Holds the playback progress of one sentence. The sentence audio repeats
 * walkManPlayTimesPerSentence times, then the translation plays when walkManPlayTrans is on, and
 * from then on each request gets a command with code 5. Requests with code -1 or 0 reach
 * buildAction through onRequest. A code-4 command given to onAction either counts a sentence play
 * or marks the translation as played, depending on inTransPending. The audio resources come from
 * the current course's repository when the object is built.
 */
package app.playback.queue

import app.course.model.Section
import app.data.repository.PlaybackInfo
import app.data.repository.ResourceConfig
import app.datasync.UserSettings
import app.errorreport.FuriganaRenderer
import app.japanese.words.JapaneseWord
import app.theme.RemoteFile
import app.util.CourseManager
import app.util.FileUtils

class SentencePlayState(val sentence: Section<JapaneseWord>): PlayHandler {
    /**
     * Raised only by onAction when the translation phase has not started.
     */
    var sentencePlayedTimes = 0
    /**
     * Switches onAction from counting sentence plays to setting hasTransPlayed.
     */
    private var inTransPending = false

    var hasTransPlayed = false

    val transRes: app.theme.RemoteFile.SubUrlFile?
    val sentenceRes: app.theme.RemoteFile.SubRepoFile?
    private fun shouldPlayTrans() = UserSettings.instance.walkManPlayTrans

    private fun buildAction(isNextSentence: Boolean, isFromUser: Boolean): PlaybackCommander.PlayCommand {

        val playTimes = playTimesPerSentence()
        val playTrans = shouldPlayTrans()

        // A played translation ends the cycle, and every later request gets code 5.
        if(hasTransPlayed) return PlaybackCommander.PlayCommand(5).also { it.fromUser = isFromUser }//trans played, we should final this sentence

        // 0 for a next-sentence request, the first play, or a user request. Otherwise -1, as for
        // the second automatic play of a repeated sentence.
        val delay = if(isNextSentence || sentencePlayedTimes == 0 || isFromUser) 0 else -1
        val action =
            if (inTransPending) {
                if(playTrans) {
                    inTransPending = true
                    PlaybackCommander.PlayCommand(delay, transAudioAction()).also { it.fromUser = isFromUser; it.playParam?.playSpeed = 1f }
                }else{
                    PlaybackCommander.PlayCommand(5)
                }

            } else {
                // Trace with playTimes 3 and translations off: three request/code-4 rounds play
                // the sentence audio and bring the count to 3. The fourth request finds 3 >= 3
                // with translations off and returns code 5. With translations on, it would instead
                // set inTransPending and return translation audio.
                if (sentencePlayedTimes < playTimes) {
                    PlaybackCommander.PlayCommand(
                        delay,
                        sentenceAudioAction()
                    ).also { it.fromUser = isFromUser }
                } else if (sentencePlayedTimes >= playTimes) {
                    //trans time
                    if (playTrans) {
                        inTransPending = true
                        // The translation is always given speed 1 when play parameters are
                        // present.
                        PlaybackCommander.PlayCommand(delay, transAudioAction()).also {
                            it.fromUser = isFromUser; it.playParam?.playSpeed = 1f
                        }
                    } else {
                        PlaybackCommander.PlayCommand(5).also { it.fromUser = isFromUser }
                    }
                } else {
                    PlaybackCommander.PlayCommand(5).also { it.fromUser = isFromUser }
                }
            }
        return action
    }

    private fun playTimesPerSentence(): Int {
        return UserSettings.instance.walkManPlayTimesPerSentence
    }

    private fun sentenceAudioAction(): PlaybackInfo {
            // Throws if sentence.audioFilename is null. The title comes from the sentence's words
            // as formatted by FuriganaRenderer.
            val info =  PlaybackInfo(sentence.audioFilename!!, (sentenceRes?.path?:""))
            info.title = FuriganaRenderer.formatWords(sentence.words, false, FuriganaRenderer.isSpecialWordCourse())
            info.payload = sentenceRes
            return info
    }

    private fun transAudioAction(): PlaybackInfo {
        // Keeps the sentence's audio file name but uses the translation resource's path and
        // payload.
        val info = PlaybackInfo(sentence.audioFilename!!, transRes?.path?:"")
        info.title =  FuriganaRenderer.formatWords(sentence.words, false, FuriganaRenderer.isSpecialWordCourse())
        info.payload = transRes
        return info
    }

    override fun onAction(action: PlaybackCommander.PlayCommand) {
        if(action.code == 4){
            if(inTransPending){
                hasTransPlayed = true
            }else{
                hasTransPlayed = false
                ++sentencePlayedTimes
            }
        }
    }

    /**
     * Rebuilds only codes -1 and 0, with 0 passed as isNextSentence. Every other command goes back
     * unchanged.
     */
    override fun onRequest(action: PlaybackCommander.PlayCommand): PlaybackCommander.PlayCommand{
        val action = when(action.code){
            -1 -> {
                buildAction(false, isFromUser = action.isFromUser())
            }
            0 -> {
                buildAction(true, isFromUser = action.isFromUser())
            }
            else ->{
                //we do not modify this action
                action
            }
        }
        return action
    }

    fun checkResourcesReady(includeTrans: Boolean): Pair<Boolean, Set<RemoteFile>> {
        // The Boolean is true only when every checked file exists. A null resource is never put in
        // the missing set.
        val sentenceExists = FileUtils.exists2(sentenceRes?.path?:"")
        val missing = mutableSetOf<RemoteFile>()
        if (!sentenceExists) {
            sentenceRes?.let {
                missing.add(it)
            }
        }
        // The translation file is checked only when includeTrans is true.
        return if (includeTrans) {
            val transExists = FileUtils.exists2(transRes?.path?:"")
            if (!transExists) {
                transRes?.let {
                    missing.add(it)
                }
            }
            (sentenceExists && transExists) to missing
        } else {
            sentenceExists to missing
        }
    }

    fun isInTransPendingPlayState(): Boolean {
        return inTransPending
    }

    fun setInTransPendingPlayState(pending: Boolean) {
        // Lets a caller enter or leave the translation phase without replaying the remaining
        // sentence repeats.
        inTransPending = pending
    }

    init {
        // Resolved once from the current course; only the first item of each returned list is
        // kept, or null.
        transRes = CourseManager.getCourseConfig(CourseManager.getCurrentCourseId()).repo.createTransItems(sentence.transAudio)?.firstOrNull()
        sentenceRes = CourseManager.getCourseConfig(CourseManager.getCurrentCourseId()).repo.createAudioItems(sentence.audioFilename)?.firstOrNull()
   }
}
