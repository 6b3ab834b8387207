/*
 * Steps one sentence through a playback cycle: its audio repeats a user-set number of times, then
 * its translation audio plays if that setting is on, and after that every request gets a command
 * with code 5. onRequest turns request codes -1 and 0 into the next command through buildAction.
 * onAction moves the counters forward only when a command with code 4 arrives, so requests and
 * code-4 commands must alternate for the cycle to progress. Both audio resources are resolved
 * once, at construction, from the current course's repository.
 */
package app.playback.queue

import app.course.model.Section
import app.data.repository.PlaybackInfo
import app.data.repository.ResourceConfig
import app.datasync.UserSettings
import app.errorreport.FuriganaRenderer
import app.japanese.words.Word
import app.theme.RemoteFile
import app.util.CourseManager
import app.util.FileUtils

class ListenSentencePlayState(val sentence: Section<Word>): PlayHandler {
    /**
     * Counts sentence-audio plays. Only onAction raises it, and buildAction compares it with
     * walkManPlayTimesPerSentence.
     */
    var sentencePlayedTimes = 0
    /**
     * Set once a translation command has been issued. After that, onAction records a code-4
     * command as hasTransPlayed instead of another sentence play.
     */
    private var inTransPending = false

    var hasTransPlayed = false

    val transRes: app.theme.RemoteFile.SubUrlFile?
    val sentenceRes: app.theme.RemoteFile.SubRepoFile?
    private fun shouldPlayTrans() = UserSettings.instance.walkManPlayTrans

    private fun buildAction(isNextSentence: Boolean, isFromUser: Boolean): PlaybackCommander.PlayCommand {

        val playTimes = playTimesPerSentence()
        val playTrans = shouldPlayTrans()

        // Once the translation has played, every later request gets code 5, whatever the counters
        // hold.
        if(hasTransPlayed) return PlaybackCommander.PlayCommand(5).also { it.fromUser = isFromUser }//trans played, we should final this sentence

        // Gives 0 when moving to a next sentence, on the first play, or on a user request, and -1
        // for an automatic repeat. Example: with playTimes 2, the automatic request after one play
        // gets -1.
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
                // Example with playTimes 2 and translations on: the first request gives sentence
                // audio, and code 4 raises the count to 1. The next request gives sentence audio
                // again, and code 4 raises the count to 2. The next request sets inTransPending
                // and gives translation audio, and code 4 sets hasTransPlayed. If playTimes is 0
                // or less, the first request already reaches the translation branch.
                if (sentencePlayedTimes < playTimes) {
                    PlaybackCommander.PlayCommand(
                        delay,
                        sentenceAudioAction()
                    ).also { it.fromUser = isFromUser }
                } else if (sentencePlayedTimes >= playTimes) {
                    //trans time
                    if (playTrans) {
                        inTransPending = true
                        // Translation audio plays at speed 1 whenever the command carries play
                        // parameters.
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
        // sentence.audioFilename must be non-null. The title is the sentence's words as rendered
        // by FuriganaRenderer.
        val info =  PlaybackInfo(sentence.audioFilename!!, (sentenceRes?.path?:""))
        info.title = FuriganaRenderer.formatWords(sentence.words, false, FuriganaRenderer.isSpecialWordCourse())
        info.payload = sentenceRes
        return info
    }

    private fun transAudioAction(): PlaybackInfo {
        // Pairs the sentence's audio file name with the translation file's path and payload, so
        // its title matches the sentence entry.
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

    override fun onRequest(action: PlaybackCommander.PlayCommand): PlaybackCommander.PlayCommand{
        // Only codes -1 and 0 are rebuilt, and code 0 is passed as isNextSentence. Any other code
        // is returned as is.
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
        // Returns whether the needed files exist, together with the set of missing resources. A
        // resource that resolved to null is never added to that set.
        val sentenceExists = FileUtils.exists2(sentenceRes?.path?:"")
        val missing = mutableSetOf<RemoteFile>()
        if (!sentenceExists) {
            sentenceRes?.let {
                missing.add(it)
            }
        }
        // When includeTrans is false, the translation file is not checked and does not affect the
        // result.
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
        // Setting this to true makes the next request skip any remaining sentence repeats. It then
        // plays the translation if that setting is on, or returns code 5, unless hasTransPlayed is
        // already set.
        inTransPending = pending
    }

    init {
        // Both lookups use the course that is current at construction and keep only the first
        // item, or null when the repository returns none.
        transRes = CourseManager.getCourseConfig(CourseManager.getCurrentCourseId()).repo.createTransItems(sentence.transAudio)?.firstOrNull()
        sentenceRes = CourseManager.getCourseConfig(CourseManager.getCurrentCourseId()).repo.createAudioItems(sentence.audioFilename)?.firstOrNull()
    }
}
