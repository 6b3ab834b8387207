/*
 * Finds which knowledge-point ids of the current course are not yet stored locally and passes them
 * to a KpDownloader. The two query methods sort ids into words, characters and grammar with
 * KpJsonParser checks. They then ask KpRepository which ids are missing and return Triple(words,
 * characters, grammar). The two download methods take such a triple and end with success at once
 * when nothing is missing. When offline they call the no-network callback, and otherwise they
 * start launchDownload in viewModelScope.
 */
package app.course.download

import ai.review.mission.SrsRepository
import ai.review.mission.UserDataRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.course.model.WordItem
import app.kp.repository.KpRepository
import app.util.CourseManager
import app.util.KpJsonParser
import app.util.NetworkUtils
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.network.download.KpDownloader
import kotlinx.coroutines.async

class CourseDownloadViewModel : ViewModel() {
    val clazz: Class<out WordItem> = CourseManager.getLanguageLessonClass()
    val userRepository = UserDataRepository()
    val kpRepository = KpRepository()
    val srsRepository = SrsRepository()
    /**
     * Read once when the ViewModel is built, and every query and download here uses this id even
     * if the current course changes later.
     */
    val courseId = CourseManager.getCurrentCourseId()

    /**
     * startCb runs synchronously before the coroutine starts, and endCb runs later with the flag
     * the downloader reports. KpDownloader receives the lists in the order charIds, allWords,
     * grammarIds, so callers fill these slots by position.
     */
    private fun launchDownload(
        courseId: String,
        allWords: List<String>,
        charIds: List<String>,
        grammarIds: List<String>,
        startCb: (() -> Unit)?,
        endCb: (Boolean) -> Unit
    ) {
        startCb?.invoke()
        val downloader = KpDownloader(courseId, charIds, allWords, grammarIds)
        // Tied to viewModelScope, so the download is cancelled when the ViewModel is cleared, and
        // the returned Deferred is not kept.
        viewModelScope.async {
            downloader.startDownload {
                endCb.invoke(it)
            }
        }
    }

    private fun canProceedWithDownload(
        isNetworkAvailable: Boolean,
        onNoNetwork: () -> Unit,
        missingIds: List<String>
    ): Boolean {
        // Blocks only when offline and something must be fetched, so an empty list passes even
        // without network.
        if (!isNetworkAvailable && missingIds.isNotEmpty()) {
            onNoNetwork()
            return false
        }
        return true
    }

    // type: 0 = words, 1 = characters, 2 = grammar
    fun downloadByType(
        type: Int,
        startCb: () -> Unit,
        endCb: (Boolean) -> Unit,
        noNetWorkCallback: () -> Unit
    ) {
        val missings = getMissingIdsForType(type)
        // Only the list for the requested type can be non-empty, so this tests just that list. An
        // unknown type such as 3 yields three empty lists and ends here with success, never
        // reaching the when.
        if (missings.toList()
                .flatten().isEmpty()
        ) {
            endCb.invoke(true)
            return
        }
        val hasInternet = NetworkUtils.isConnected(MainApp.context)
        when (type) {
            0 -> {
                // Word ids go into the charIds slot. The other branches put characters in
                // grammarIds and grammar in allWords, which are the same slots downloadAll uses.
                if (canProceedWithDownload(hasInternet, noNetWorkCallback, missings.first)) {
                    launchDownload(courseId, emptyList(), missings.first, emptyList(), startCb, endCb)
                }
            }
            1 -> {
                if (canProceedWithDownload(hasInternet, noNetWorkCallback, missings.second)) {
                    launchDownload(courseId, emptyList(), emptyList(), missings.second, startCb, endCb)
                }
            }
            2 -> {
                if (canProceedWithDownload(hasInternet, noNetWorkCallback, missings.third)) {
                    launchDownload(courseId, missings.third, emptyList(), emptyList(), startCb, endCb)
                }
            }
        }
    }

    fun downloadAll(
        missings: Triple<List<String>, List<String>, List<String>>,
        startCb: () -> Unit,
        endCb: (Boolean) -> Unit,
        noNetWorkCallback: () -> Unit
    ) {
        val allWords = missings.first + missings.second + missings.third
        if (allWords.isEmpty()) {
            endCb.invoke(true)
            return
        }

        // When offline with ids pending, only noNetWorkCallback runs, and neither startCb nor
        // endCb is called.
        if (!NetworkUtils.isConnected(MainApp.context)) {
            noNetWorkCallback()
            return
        }
        launchDownload(courseId, missings.third, missings.first, missings.second, startCb, endCb)
    }

    fun getDifficultMissingIds(): Triple<List<String>, List<String>, List<String>> {
        val allWordIds = userRepository.getDifficultIds(courseId)
        val characterIds = mutableListOf<String>()
        val wordIds = mutableListOf<String>()
        val grammarIds = mutableListOf<String>()
        // The checks run in this order, so an id matching several goes to the first list, and an
        // id matching none is dropped.
        allWordIds.forEach {
            when {
                KpJsonParser.isWordUid(it) -> wordIds.add(it)
                KpJsonParser.isGrammarUid(it) -> grammarIds.add(it)
                KpJsonParser.isCourseUid(it) -> characterIds.add(it)
            }
        }
        val missingWordIds = kpRepository.getMissingWordIds(courseId, wordIds)
        val missingGrammarIds = kpRepository.getMissingGrammarIds(courseId, grammarIds)
        val missingCharIds = kpRepository.getMissingCharIds(courseId, characterIds)
        // Uses the same element order as getMissingIdsForType, so the result can go straight to
        // downloadAll.
        return Triple(missingWordIds, missingCharIds, missingGrammarIds)
    }

    fun getMissingIdsForType(type: Int): Triple<List<String>, List<String>, List<String>> {
        val lessonProgress = userRepository.lessonProgressDao.getAllProgressInCourse(courseId)
        val lessonIds = lessonProgress.map { it.lessonId }
        val allKpIds = CourseManager.getCourseConfig().kpMappingRepository.getAllKpids(lessonIds, courseId)
        val characterIds = mutableListOf<String>()
        val wordIds = mutableListOf<String>()
        val grammarIds = mutableListOf<String>()
        allKpIds.forEach {
            when {
                KpJsonParser.isWordUid(it) -> wordIds.add(it)
                KpJsonParser.isGrammarUid(it) -> grammarIds.add(it)
                KpJsonParser.isCourseUid(it) -> characterIds.add(it)
            }
        }
        // Only the requested type queries the repository. For example, type 1 gives Triple(empty,
        // missing character ids, empty).
        val missingWordIds = if (type == 0) {
            kpRepository.getMissingWordIds(courseId, wordIds)
        } else {
            emptyList()
        }
        val missingGrammarIds = if (type == 2) {
            kpRepository.getMissingGrammarIds(courseId, grammarIds)
        } else {
            emptyList()
        }
        val missingCharIds = if (type == 1) {
            kpRepository.getMissingCharIds(courseId, characterIds)
        } else {
            emptyList()
        }

        return Triple(missingWordIds, missingCharIds, missingGrammarIds)
    }
}
