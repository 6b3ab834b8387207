/*
 * Lays an audio lesson's segment time anchors out on an ordered timeline and publishes the current
 * segment as a PlaybackState through one LiveData. The init block fills two parallel lists sorted
 * by start time. playFirst, step, seekTo and highlightSegment read those lists and post new
 * states, so they must run on the main thread, as LiveData.setValue requires. createAudioEntry and
 * getDecodeAudioPath locate the lesson file in a repository chosen by isHskReading and pass it
 * through AudioDecoder.
 */
package app.reading.segment

import androidx.lifecycle.MutableLiveData
import app.data.repository.PlaybackInfo
import app.data.repository.ResourceConfig
import app.util.CourseManager
import app.util.FileUtils
import app.util.HskReadingUtils
import com.dorsara.cn.bean.unproguard.ReadingLessonModel

class ReadingSegmentPlayer(
    private val audioId: String?,
    private val audio: ReadingLessonModel.AudioModel
) {

    var isHskReading = false

    var anchorSegId: String? = null

    /**
     * Parallel to segmentIds: timestamps[i] is the start time of segmentIds[i], in ascending
     * order.
     */
    private val timestamps = mutableListOf<Long>()
    private val segmentIds = mutableListOf<String>()
    val playableSegmentIds: List<String>
        get() = segmentIds
    /**
     * Placeholder with an empty second path until createAudioEntry succeeds and replaces it.
     */
    var audioEntry: PlaybackInfo = PlaybackInfo(audio.filename, "").apply {
        id = audioId
        productId = 2
    }

    init {
        // Segments are kept in order of their start timestamp
        audio.timeAnchors.map { it.value to it.key }.sortedWith(TimeComparator()).forEach {
            timestamps.add(it.first)
            segmentIds.add(it.second)
        }
    }

    private val currentId = MutableLiveData<PlaybackState>()
    fun playFirst() {
        // With no anchors, the id becomes the literal text "null" and step then has nothing to
        // move from.
        currentId.value = PlaybackState(PlaybackState.STATE_START, segmentIds.firstOrNull() ?: "null", -1L)
    }

    fun step(isNext: Boolean) {
        val step = if (isNext) 1 else -1
        // Nothing is posted when there is no current state or its id has no anchor.
        currentId.value?.let {
            audio.timeAnchors[it.id]?.let { ts ->
                val index = timestamps.indexOf(ts) + step
                if (isNext) {
                    if (index < timestamps.size) {
                        currentId.value = PlaybackState(PlaybackState.STATE_PLAYING, segmentIds[index], timestamps[index])
                    } else {
                        currentId.value = PlaybackState(PlaybackState.STATE_WRAPPED, segmentIds[0], timestamps[0])
                    }
                } else {
                    if (index >= 0) {
                        currentId.value = PlaybackState(PlaybackState.STATE_PLAYING, segmentIds[index], timestamps[index])
                    } else {
                        currentId.value = PlaybackState(PlaybackState.STATE_STOPPED, it.id, ts)
                    }
                }
            }
        }
    }

    fun getCurrentId(): MutableLiveData<PlaybackState> = currentId

    fun getSegmentRange(segId: String): Pair<Long, Long> {
        val index = segmentIds.indexOfFirst { it == segId }
        if (index == -1) return -1L to -1L

        val startTs = timestamps[index]
        // The last segment has no following start, so its end is -1, and an unknown id gives (-1,
        // -1). Example: index 1 of [0, 1500, 4200] yields (1500, 4200).
        val endTs = if (index == segmentIds.lastIndex) -1L else timestamps[index + 1]

        return startTs to endTs
    }

    fun createAudioEntry(title: String?): PlaybackInfo? {

        val file = audio.getAudio(if (isHskReading) HskReadingUtils.repo else readingAudioRepo)

        val audioEncryptFile = file?.path ?: ""
        val encryptedAudioFileName = AudioDecoder.decodeToMp3(audioEncryptFile)

        // On failure, the source file at the repo path is deleted and audioEntry keeps its
        // previous value.
        return if (encryptedAudioFileName != null) {
            PlaybackInfo(audio.filename, encryptedAudioFileName).apply {
                id = audioId
                this.title = title ?: ""
                productId = 2
            }.also {
                audioEntry = it
            }
        } else {
            val audioFile = audio.getAudio(if (isHskReading) HskReadingUtils.repo else readingAudioRepo)
            FileUtils.deleteFile(audioFile?.path ?: "")
            null
        }
    }

    fun getDecodeAudioPath(): String? {

        val file = audio.getAudio(if (isHskReading) HskReadingUtils.repo else readingAudioRepo)

        val audioEncryptFile = file?.path ?: ""
        return AudioDecoder.decodeToMp3(audioEncryptFile)
    }

    fun stopDecoding() {
        AudioDecoder.clearCache()
    }

    fun seekTo(timestamp: Long) {
        // Picks the last segment that starts at or before timestamp, and coerceAtLeast(0) sends
        // earlier times to segment 0. For example, 2000 in [0, 1500, 4200] gives index 1.
        val segIndex = timestamps.indexOfLast { timestamp >= it }.coerceAtLeast(0)
        if (timestamp >= 0L) {
            segmentIds.getOrNull(segIndex)?.apply {
                currentId.value = PlaybackState(PlaybackState.STATE_PLAYING, this, -1L)
            }
        } else {
            currentId.value = PlaybackState(PlaybackState.STATE_START, "", -1L)
        }
    }

    fun highlightSegment(segId: String, payload: Boolean) {
        val index = segmentIds.indexOfLast { it == segId }
        if (index != -1) {
            // payload is copied onto the posted state, and anchorSegId changes only when the id is
            // found.
            currentId.value = PlaybackState(PlaybackState.STATE_PLAYING, segmentIds[index], timestamps[index]).also { it.payload = payload }
            anchorSegId = segId
        }
    }

    class TimeComparator : Comparator<Pair<Long, String>> {
        override fun compare(a: Pair<Long, String>, b: Pair<Long, String>) = compareValues(a.first, b.first)
    }

    class PlaybackState(val state: Int = STATE_START, val id: String, val ts: Long) {

        var payload: Boolean = false

        companion object {
            const val STATE_START = 0
            const val STATE_PLAYING = 1
            const val STATE_STOPPED = 2
            const val STATE_WRAPPED = 3
        }
    }

    companion object {
        val readingAudioRepo: ResourceConfig
            get() {
                return CourseManager.getCourseConfig().repo.apply {
                    // Each read rewrites audioSubURL on the config's repo object, putting the
                    // course language in place of the placeholder.
                    audioSubURL = "\$language-story/".replace("\$language", CourseManager.getCourseLanguage())
                }
            }
    }
}
