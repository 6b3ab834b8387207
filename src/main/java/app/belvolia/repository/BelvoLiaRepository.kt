/*
 * Stores and reads the BelvoLia tables: characters mapped to stroke component groups, component
 * details per language, vocabulary entries, and book summaries with their word id lists. Readers
 * turn stored rows into Book, Component, Vocab and StrokeComponent objects. decompositionText
 * chains two tables: a character's groups are read first, and each group's component info is then
 * looked up. Writers parse a JSON string with JsonHelper and replace rows inside one
 * runInTransaction block. Every DAO comes from the same BelvoLiaDB singleton when the repository
 * is constructed.
 */
package app.belvolia.repository

import app.bean.kana.Book
import app.bean.kana.Component
import app.bean.kana.StrokeComponent
import app.bean.kana.StrokeGroup
import app.bean.kana.Vocab
import app.db.entity.BookSummary
import app.db.entity.BookWordList
import app.db.entity.CharToComponent
import app.db.entity.CharWord
import app.db.entity.ComponentInfo
import app.ui.util.logError
import app.util.JsonHelper
import com.dorsara.cn.data.database.belvolia.BelvoLiaDB

class BelvoLiaRepository {
    /**
     * char to componentId
     */
    val char2ComponentDao = BelvoLiaDB.getInstance().char2ComponentIdDao()
    val componentInfoDao = BelvoLiaDB.getInstance().componentInfoDao()
    val charWordDao = BelvoLiaDB.getInstance().charWordDao()
    val bookSummaryDao = BelvoLiaDB.getInstance().bookSummaryDao()
    val bookWordListDao = BelvoLiaDB.getInstance().bookWordListDao()



    /**
     * Returns one StrokeComponent per distinct component id of the character, pairing that id's
     * info with its stroke indices. Because String.length counts UTF-16 units, a character outside
     * the Basic Multilingual Plane (length 2) also yields an empty list. Example: groups [A, B, A]
     * reduce to [A, B]; if B has no info for lang, the result holds only A. The result can
     * therefore be shorter than the group list.
     */
    fun decompositionText(singleText: String, lang: String): List<StrokeComponent> {
        if (singleText.length != 1) {
            return emptyList()
        }
        val comp = char2ComponentDao.getChar2Component(singleText)
        val dataList = comp?.requireComponentIdInfo() ?: emptyList()
        // keep only the first entry for each component id
        val distinctList = if (comp != null) {
            val set = HashSet<String>()
            val list = mutableListOf<StrokeGroup>()
            for (item in dataList) {
                // HashSet.add returns false for an id already seen, so a later group with the same
                // id, along with its strokeIndices, is dropped.
                if (set.add(item.id)) {
                    list.add(item)
                }
            }
            list
        } else emptyList()

        if (distinctList.isEmpty()) {
            return emptyList()
        }
        val result = mutableListOf<StrokeComponent>()
        distinctList.forEach {
            val info = componentInfoDao.getComponentInfo(it.id, lang)
            if (info != null) {
                result.add(StrokeComponent().apply {
                    component = info.requireComponentInfo()
                    strokeIndices = it.strokeIndices
                })
            }
        }
        return result
    }

    /**
     * Returns the given words that have no character-to-component row. Example: words {a, b} with
     * only a stored gives [b].
     */
    fun findLostChar2Component(words: Set<String>): List<String> {
        val components = char2ComponentDao.getAllChars().toMutableSet()
        return words.subtract(components).toList()
    }

    /**
     * Returns the component ids that have no info row for lang, by the same set difference as
     * findLostChar2Component.
     */
    fun findLostComponent(cids: Set<String>, lang: String): List<String> {
        val components = componentInfoDao.getAllComponentId(lang).toMutableSet()
        return cids.subtract(components).toList()
    }

    fun getAllBooks(lang: String): List<Book> {
        return bookSummaryDao.getAllBookSummary(lang).map { it.requireBookSummary() }
    }

    fun getBookSummary(bid: String, lang: String): Book? {
        return bookSummaryDao.getBookSummary(bid, lang)?.requireBookSummary()
    }

    fun getBookWords(bid: String, lang: String): List<String> {
        // The ids are stored as one comma-joined string, as written by insertBookWordsList. A
        // missing row gives an empty list.
        return bookWordListDao.getBookWordList(bid, lang)?.ids?.split(",") ?: emptyList()
    }


    fun getComponentInfo(componentId: String, lang: String): Component? {
        return componentInfoDao.getComponentInfo(componentId, lang)?.requireComponentInfo()
    }

    fun getCharWord(id: String, lang: String): Vocab? {
        return charWordDao.getCharWord(id, lang)?.requireWord()
    }

    /**
     * Looks up each id inside one transaction and keeps the input order. Ids with no row are
     * skipped, and a repeated id yields a repeated Vocab.
     */
    fun getCharWords(ids: List<String>, lang: String): List<Vocab> {
        val result = mutableListOf<Vocab>()
        BelvoLiaDB.getInstance().runInTransaction {
            ids.forEach {
                val vocabEntity = charWordDao.getCharWord(it, lang)?.requireWord()
                if (vocabEntity != null) {
                    result.add(vocabEntity)
                }
            }
        }
        return result
    }

    /**
     * Maps each found id to its stored timestamp. Missing ids are left out, and a repeated id is
     * collapsed into one key.
     */
    fun getCharWordsTs(ids: List<String>, lang: String): Map<String, Long> {
        val result = mutableMapOf<String, Long>()
        BelvoLiaDB.getInstance().runInTransaction {
            ids.forEach {
                val vocabEntity = charWordDao.getCharWord(it, lang)
                if (vocabEntity != null) {
                    result[it] = vocabEntity.requireTs()
                }
            }
        }
        return result
    }

    fun getAllCharWordIds(lang: String): List<String> {
        return charWordDao.getAllWordsId(lang)
    }

    fun getBookWordListIDs(lang: String): List<String> {
        return bookWordListDao.getBookWordListIDs(lang)
    }

    /**
     * notice that data from json is List
     */
    fun insertBookSummary(lang: String, json: String) {
        // Failures are logged and then rethrown to the caller.
        try {
            BelvoLiaDB.getInstance().runInTransaction {
                // Every summary for lang is deleted first, in the same transaction as the inserts,
                // so afterwards the language holds only the books from this json.
                bookSummaryDao.deleteBookSummary(lang)
                JsonHelper.parseList(json, Book::class.java).forEach {
                    bookSummaryDao.replace(
                        BookSummary(
                            it.id, lang, JsonHelper.toJson2(it)
                        )
                    )
                }
            }
        } catch (e: Exception) {
            "runInTryCatch  ${e.message}".logError()
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Expects a JSON object whose keys are book ids and whose values are lists of word ids, joined
     * with commas to match the split in getBookWords. No old rows are deleted. Failures are logged
     * and swallowed, not rethrown as in insertBookSummary.
     */
    fun insertBookWordsList(json: String, lang: String) {
        try {
            BelvoLiaDB.getInstance().runInTransaction {
                JsonHelper.parseGenericMap<Any>(json).forEach { (key, value) ->
                    bookWordListDao.replace(
                        BookWordList(
                            key, lang, 0L, (value as List<String>).joinToString(",")
                        )
                    )
                }
            }
        } catch (e: Exception) {
            "runInTryCatch  ${e.message}".logError()
            e.printStackTrace()
        }
    }

    /**
     * Keys are characters; each value is serialized back to JSON for the row. Rows are replaced by
     * key with no prior delete, and failures are logged, not rethrown.
     */
    fun insertChar2Component(json: String) {
        try {
            BelvoLiaDB.getInstance().runInTransaction {
                JsonHelper.parseGenericMap<Any>(json).forEach { (key, value) ->
                    char2ComponentDao.replace(
                        CharToComponent(
                            key, JsonHelper.toJson2(value as List<StrokeGroup>)
                        )
                    )
                }
            }
        } catch (e: Exception) {
            "runInTryCatch  ${e.message}".logError()
            e.printStackTrace()
        }
    }

    /**
     * Stores each component's details under lang. Failures are logged and not rethrown.
     */
    fun insertComponentInfo(lang: String, json: String) {
        try {
            BelvoLiaDB.getInstance().runInTransaction {
                JsonHelper.parseCharComponentMap(json).forEach { (key, value) ->
                    componentInfoDao.replace(
                        ComponentInfo(
                            lang, key, JsonHelper.toJson2(value)
                        )
                    )
                }
            }
        } catch (e: Exception) {
            "runInTryCatch  ${e.message}".logError()
            e.printStackTrace()
        }
    }

    /**
     * Stores each word's JSON under its key and lang. As in insertBookSummary, a failure is logged
     * and then rethrown.
     */
    fun insertWords(lang: String, json: String) {
        try {
            BelvoLiaDB.getInstance().runInTransaction {
                JsonHelper.parseBelvoLiaWordMap(json).forEach {(key, value) ->
                    charWordDao.replace(
                        CharWord(
                            key, lang, JsonHelper.toJson2(value)
                        )
                    )
                }
            }
        } catch (e: Exception) {
            "runInTryCatch  ${e.message}".logError()
            e.printStackTrace()
            throw e
        }
    }

}
