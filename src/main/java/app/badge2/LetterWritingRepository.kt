package app.badge2

import app.data.dao.LetterWritingDao
import app.data.dao.LetterWritingInfoDao
import app.data.dao.LetterWritingStaticDao
import app.data.db.entity.LetterWritingInfo
import app.data.db.entity.LetterWritingInfo2
import app.data.db.entity.LetterWritingStaticInfo
import app.data.db.entity.ReviewCard
import app.util.JsonHelper
import com.dorsara.cn.data.database.user.UserDB

/**
 * Kana writing review cards (one row per letter and language tag, the card stored as JSON), the
 * recent writing session scores per language tag, and the Korean letter writing scores per course.
 */
class LetterWritingRepository {

    private val letterWritingInfoDao: LetterWritingInfoDao = UserDB.getInstance().letterWritingInfoDao()
    private val letterWritingStaticDao: LetterWritingStaticDao = UserDB.getInstance().letterWritingStaticDao()
    private val privaDorWritingInfoDao: LetterWritingDao = UserDB.getInstance().privaDorWritingInfoDao()

    /**
     * Empty for a language tag with no practised letters.
     */
    fun getAllLetterWritingInfos(langTag: String): List<ReviewCard> {
        return letterWritingInfoDao.getAllInfos(langTag).map {
            JsonHelper.fromJson2(it.info, ReviewCard::class.java)
        }
    }

    /**
     * Each card replaces the stored row of its letter and language tag.
     */
    fun replaceLetterWritingInfo(cards: List<ReviewCard>) {
        letterWritingInfoDao.replaceAll(cards.map {
            LetterWritingInfo2(it.text, it.langTag, JsonHelper.toJson2(it))
        })
    }

    /**
     * Pairs of (right at the first try, right in total) of the latest sessions, newest first;
     * empty when nothing is stored.
     */
    fun getStatic(langTag: String): List<Pair<Int, Int>> {
        return letterWritingStaticDao.getStatic(langTag)?.getStaticInfo()?.map {
            // Gson reads the untyped pair members as Double.
            (it.first as Number).toInt() to (it.second as Number).toInt()
        } ?: emptyList()
    }

    fun replaceStatic(langTag: String, statics: List<Pair<Int, Int>>) {
        letterWritingStaticDao.replace(LetterWritingStaticInfo(langTag, JsonHelper.toJson2(statics)))
    }

    fun getAllPrivaDor(cid: String): List<LetterWritingInfo> {
        return privaDorWritingInfoDao.getAllInfos(cid)
    }

    /**
     * Drops the kana cards and session scores of one language tag.
     */
    fun reset(langTag: String) {
        UserDB.getInstance().runInTransaction {
            letterWritingInfoDao.deleteAll(langTag)
            letterWritingStaticDao.deleteStatic(langTag)
        }
    }

    /**
     * Each info replaces the stored score of its letter in its course.
     */
    fun replacePrivaDor(infos: List<LetterWritingInfo>) {
        privaDorWritingInfoDao.replaceAll(infos)
    }

    fun resetPrivaDor(cid: String) {
        privaDorWritingInfoDao.deleteAll(cid)
    }
}
