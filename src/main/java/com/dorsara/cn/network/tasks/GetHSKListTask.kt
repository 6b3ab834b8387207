/*
 * Fetches a reading lesson list from the CDN API for the given key, levels and category ids, then
 * parses it into LessonInfo objects and stores it through HskReadingRepository. Depending on
 * isLevelPage, lessons are grouped by level or by requested category, and each group is saved as
 * its own page. The full list is then stored under key and cb receives the raw response, so
 * isLevelPage must be set before start is called.
 */
package com.dorsara.cn.network.tasks

import app.course.lesson.LessonCategory
import app.course.lesson.LessonInfo
import app.course.lesson.LessonLevel
import app.reading.repository.HskReadingRepository
import app.util.JsonHelper
import com.dorsara.cn.network.api.RetrofitFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetHSKListTask(
    val scope: CoroutineScope,
    val key: String,
    val categoryIds: List<String>,
    val level: List<Int>?,
    val before: Long?,
    val num: Int?
) : BaseTask<Any>({
    /**
     * A null level list sends null, while levels [1, 2] become "1,2"; an empty categoryIds list
     * sends an empty string.
     */
    RetrofitFactory.cdnApi.getReadingList(
        key,
        level?.joinToString(",", "", ""),
        categoryIds.joinToString(",", prefix = "", postfix = ""))
}) {


    // 是否是Level页面请求，否则是category页面请求
    var isLevelPage: Boolean = false

    fun start(cb: (Any) -> Unit, errorCb: (() -> Unit)? = null, exceptionCb: (() -> Unit)? = null) {
        scope.launch {
            withContext(Dispatchers.IO) {
                excute(

                    {

                        // The response arrives typed as Any, so it is serialized back to JSON and
                        // parsed again as a list of LessonInfo.
                        val infos = JsonHelper.parseList(JsonHelper.toJson2(it), LessonInfo::class.java)
                        if (isLevelPage) {
                            // Only levels that occur in the response get a group, so levels with
                            // no lessons keep their stored page unchanged.
                            val groups = mutableMapOf<Int, MutableList<LessonInfo>>()
                            infos.forEach { info ->

                                groups[info.level]?.let { group ->
                                    group.add(info)
                                } ?: run {
                                    groups[info.level] = mutableListOf(info)
                                }
                            }
                            groups.forEach {
                                HskReadingRepository().updateLevelPage(level = it.key, levelLessons = LessonLevel(it.key, it.value))
                            }
                        } else {
                            // Every requested category is seeded with an empty list, so a category
                            // with no matching lessons is saved as an empty page. Lessons are
                            // added only to requested categories, and a lesson in two of them
                            // lands in both.
                            val groups = mutableMapOf<String, MutableList<LessonInfo>>()
                            categoryIds.forEach {
                                groups.put(it, mutableListOf())
                            }
                            infos.forEach { info ->
                                info.categories.forEach { category ->
                                    groups[category]?.add(info)
                                }
                            }
                            groups.forEach {
                                HskReadingRepository().updateCategoryPage(category = it.key, categoryLessons = LessonCategory(it.key, it.value))
                            }
                        }
                        // Runs after the page updates, storing the ungrouped list under the same
                        // key used for the request.
                        HskReadingRepository().updateInfos(key, infos)
                        cb(it)

                    },
                    {
                        errorCb?.invoke()
                    },
                    {
                        exceptionCb?.invoke()
                    }
                )
            }
        }
    }

}
