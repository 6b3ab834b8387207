/*
 * Holds nine id-lookup caches for the lessons, each keyed by a string and holding either an
 * id-to-id map or an id-to-id-list map. No loading happens here: callers fill the caches through
 * the getters and can replace whole cache objects through the setters. One shared instance comes
 * from getInstance, and clearAll empties the entries of every cache it currently holds.
 */
package app.lesson.cache

/**
 * The private constructor leaves getInstance as the only way to create this class.
 */
class LessonIndexCache private constructor() {
    /**
     * Each field is a var so a setter can swap in another cache object; getters hand out the live
     * object, so anything put into it is seen by every later caller of getInstance.
     */
    private var kpidToLessonidMap = CountLruCache<String, Map<String, String>>(CACHE_SIZE)
    private var lessonIdToWordKpidsMap = CountLruCache<String, Map<String, List<String>>>(CACHE_SIZE)
    private var lessonIdToSimpleCharKpidsMap = CountLruCache<String, Map<String, List<String>>>(CACHE_SIZE)
    private var lessonIdToTradCharKpidsMap = CountLruCache<String, Map<String, List<String>>>(CACHE_SIZE)
    private var lessonIdToGrammarKpidsMap = CountLruCache<String, Map<String, List<String>>>(CACHE_SIZE)
    private var lessonIdToSentenceIdsMap = CountLruCache<String, Map<String, List<String>>>(CACHE_SIZE)
    private var sentenceIdToLessonidMap = CountLruCache<String, Map<String, String>>(CACHE_SIZE)

    /**
     * The simple- and traditional-character versions sit in separate caches, so each can be read,
     * replaced or filled on its own.
     */
    private var lessonIdToAllKpidsMapSimpleCharVersion = CountLruCache<String, Map<String, List<String>>>(CACHE_SIZE)
    private var lessonIdToAllKpidsMapTradCharVersion = CountLruCache<String, Map<String, List<String>>>(CACHE_SIZE)


    fun getKpidToLessonidMap(): CountLruCache<String, Map<String, String>> {
        return kpidToLessonidMap
    }

    /**
     * Each setter replaces the object, not its entries; the old cache is left as it was, and a
     * later clearAll acts only on the new one.
     */
    fun setKpidToLessonidMap(kpidToLessonidMap: CountLruCache<String, Map<String, String>>) {
        this.kpidToLessonidMap = kpidToLessonidMap
    }

    fun getLessonIdToWordKpidsMap(): CountLruCache<String, Map<String, List<String>>> {
        return lessonIdToWordKpidsMap
    }

    fun setLessonIdToWordKpidsMap(lessonIdToWordKpidsMap: CountLruCache<String, Map<String, List<String>>>) {
        this.lessonIdToWordKpidsMap = lessonIdToWordKpidsMap
    }

    fun getLessonIdToSimpleCharKpidsMap(): CountLruCache<String, Map<String, List<String>>> {
        return lessonIdToSimpleCharKpidsMap
    }

    fun setLessonIdToSimpleCharKpidsMap(lessonIdToSimpleCharKpidsMap: CountLruCache<String, Map<String, List<String>>>) {
        this.lessonIdToSimpleCharKpidsMap = lessonIdToSimpleCharKpidsMap
    }

    fun getLessonIdToTradCharKpidsMap(): CountLruCache<String, Map<String, List<String>>> {
        return lessonIdToTradCharKpidsMap
    }

    fun setLessonIdToTradCharKpidsMap(lessonIdToTradCharKpidsMap: CountLruCache<String, Map<String, List<String>>>) {
        this.lessonIdToTradCharKpidsMap = lessonIdToTradCharKpidsMap
    }

    fun getLessonIdToGrammarKpidsMap(): CountLruCache<String, Map<String, List<String>>> {
        return lessonIdToGrammarKpidsMap
    }

    fun setLessonIdToGrammarKpidsMap(lessonIdToGrammarKpidsMap: CountLruCache<String, Map<String, List<String>>>) {
        this.lessonIdToGrammarKpidsMap = lessonIdToGrammarKpidsMap
    }

    fun getLessonIdToSentenceIdsMap(): CountLruCache<String, Map<String, List<String>>> {
        return lessonIdToSentenceIdsMap
    }

    fun setLessonIdToSentenceIdsMap(lessonIdToSentenceIdsMap: CountLruCache<String, Map<String, List<String>>>) {
        this.lessonIdToSentenceIdsMap = lessonIdToSentenceIdsMap
    }

    fun getLessonIdToAllKpidsMapSimpleCharVersion(): CountLruCache<String, Map<String, List<String>>> {
        return lessonIdToAllKpidsMapSimpleCharVersion
    }

    fun setLessonIdToAllKpidsMapSimpleCharVersion(lessonIdToAllKpidsMapSimpleCharVersion: CountLruCache<String, Map<String, List<String>>>) {
        this.lessonIdToAllKpidsMapSimpleCharVersion = lessonIdToAllKpidsMapSimpleCharVersion
    }

    fun getLessonIdToAllKpidsMapTradCharVersion(): CountLruCache<String, Map<String, List<String>>> {
        return lessonIdToAllKpidsMapTradCharVersion
    }

    fun setLessonIdToAllKpidsMapTradCharVersion(lessonIdToAllKpidsMapTradCharVersion: CountLruCache<String, Map<String, List<String>>>) {
        this.lessonIdToAllKpidsMapTradCharVersion = lessonIdToAllKpidsMapTradCharVersion
    }

    fun getSentenceIdToLessonidMap(): CountLruCache<String, Map<String, String>> {
        return sentenceIdToLessonidMap
    }

    fun setSentenceIdToLessonidMap(sentenceIdToLessonidMap: CountLruCache<String, Map<String, String>>) {
        this.sentenceIdToLessonidMap = sentenceIdToLessonidMap
    }

    /**
     * Only entries are evicted and the objects stay, so references from earlier getters stay
     * usable but empty, unless a setter has since swapped the field, in which case the old object
     * keeps its entries.
     */
    fun clearAll() {
        kpidToLessonidMap.evictAll()
        lessonIdToWordKpidsMap.evictAll()
        lessonIdToSimpleCharKpidsMap.evictAll()
        lessonIdToTradCharKpidsMap.evictAll()
        lessonIdToGrammarKpidsMap.evictAll()
        lessonIdToAllKpidsMapSimpleCharVersion.evictAll()
        lessonIdToAllKpidsMapTradCharVersion.evictAll()
        lessonIdToSentenceIdsMap.evictAll()
        sentenceIdToLessonidMap.evictAll()
    }

    companion object {
        /**
         * Volatile makes an instance written inside the lock visible to threads that read it on
         * the unlocked fast path.
         */
        @Volatile private var instance: LessonIndexCache? = null

        /**
         * Shared by all nine caches; what the bound counts is decided by CountLruCache.
         */
        private const val CACHE_SIZE = 2

        // Double-checked locking singleton.
        fun getInstance(): LessonIndexCache =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building an instance, and the assignment makes later calls return on the
                // unlocked path.
                instance ?: LessonIndexCache().also { instance = it }
            }
    }
}
