/*
 * Applies answer results to spaced-repetition records and converts those records to and from JSON.
 * The update methods load a record, let ReviewScheduler.review change it, and then write it back
 * to its repository. parseSrsItems and toJsonArray turn an "items" array of arrays into UserSrs
 * rows, and back again.
 */
package app.util

import app.course.model.ReviewItem
import app.badge2.HskDataRepository
import app.data.db.entity.UserSrs
import ai.review.mission.SrsRepository
import ai.review.mission.UserDataRepository
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object SrsHelper {

    fun updateCourseSrs(courseId: String, uid: String, isCorrect: Boolean) {
        val currentSrsModel = SrsRepository().getSRSModel(courseId, uid)
        // When no record exists, the let block is skipped and nothing is written.
        currentSrsModel?.let {
            ReviewScheduler.review(it, isCorrect)
            SrsRepository().updateSRS(courseId, it)
            // ef is read after review has changed it, so this tests the updated value.
            if (it.ef < 1.5f && !isCorrect) {
                UserDataRepository().addDifficult(courseId, it.uid, true)
            }
        }
    }

    fun updateHskWordSrs(key: String, uid: String, isCorrect: Boolean) {
        try {
            val currentWordSrsModel = HskDataRepository().getHSKWordSRS(key, uid)
            currentWordSrsModel?.let {
                ReviewScheduler.review(it, isCorrect)
                HskDataRepository().replaceHSKWordSRS(key, it)
                HskReadingUtils.setUpdateTime(key, "hsk_srs_", DateUtils.getNow())
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun createDefaultSrs(id: String, sentenceId: String?): ReviewItem {
        val item = ReviewItem.getDefaultModel(id, true).apply {
            sentenceId?.let { this.relatedSentenceId = it }
        }
        ReviewScheduler.initialize(item, 86400L)
        return item
    }

    @Throws(JSONException::class)
    fun parseSrsItems(courseId: String, json: String): ArrayList<UserSrs> {
        val roleArray = arrayListOf<UserSrs>()
        val jsonObject = JSONObject(json)
        val items = jsonObject.getJSONArray("items")
        for (i in 0 until items.length()) {
            val item = items.getJSONArray(i)
            item?.let {
                // Index 8 is optional: if it is missing or not a number, the value is 0. Index 0
                // must be a string id. The whole inner array is kept as text in info.
                val expireTime = it.optLong(8, 0L)
                roleArray.add(UserSrs(courseId, it.getString(0), expireTime, it.toString()))
            }
        }
        return roleArray
    }

    @Throws(JSONException::class)
    fun toJsonArray(list: List<UserSrs>): JSONArray {
        val array = JSONArray()
        if (list.isEmpty()) return array
        list.forEach { item ->
            array.put(JSONArray(item.info))
        }
        return array
    }
}
