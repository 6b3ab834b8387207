/*
 * Keeps the kana lists for one language pair in three caches and fills them lazily. Each word
 * getter checks only its own cache, but a miss reloads all three, so asking for a new pair swaps
 * every list at once. Tones are linked across the three lists before any of them is stored.
 */
package app.lesson.cache

import app.kana.Kana
import app.kana.ToneHelper

object LanguagePairCache {
    private val basicCache = CountLruCache<String, List<Kana>>(1)
    private val dullCache = CountLruCache<String, List<Kana>>(1)
    private val youonCache = CountLruCache<String, List<Kana>>(1)

    // Only one language pair is held at a time; all three caches are refilled together.
    private fun preload(languagePair: String) {
        basicCache.evictAll()
        dullCache.evictAll()
        youonCache.evictAll()
        // Only the basic list depends on the pair, through a resource name built as the pair plus
        // "_kana"; the youon and dull lists are fetched without it.
        val basic = Kana.loadBasic(languagePair + "_kana")
        val youon = Kana.getYounos()
        val dull = Kana.getDullResonance()
        ToneHelper.linkTones(youon, dull, basic)
        basicCache.put(languagePair, basic)
        dullCache.put(languagePair, dull)
        youonCache.put(languagePair, youon)
    }

    fun getBasicWords(languagePair: String): List<Kana> {
        val cached = basicCache[languagePair]
        // A list stored empty counts as a miss, so an empty load makes every later call run
        // preload again.
        if (cached.isNullOrEmpty()) {
            preload(languagePair)
        }
        return basicCache[languagePair] ?: listOf()
    }

    fun getDullWords(languagePair: String): List<Kana> {
        val cached = dullCache[languagePair]
        if (cached.isNullOrEmpty()) {
            preload(languagePair)
        }
        return dullCache[languagePair] ?: listOf()
    }

    fun getYouonWords(languagePair: String): List<Kana> {
        val cached = youonCache[languagePair]
        if (cached.isNullOrEmpty()) {
            preload(languagePair)
        }
        return youonCache[languagePair] ?: listOf()
    }

    /**
     * These return the live cache objects, so entries changed through them are what the word
     * getters read.
     */
    fun getBasic() = basicCache
    fun getDull() = dullCache
    fun getYouon() = youonCache
}
