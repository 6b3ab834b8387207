/*
 * Supplies the HSK reading screen with lesson lists narrowed either by level or by category, and
 * keeps the user's filter choices. The two public refresh methods run on the IO dispatcher and ask
 * the repository whether the cached list is stale. They then either filter the cache at once or
 * first fetch from the network with GetHSKListTask, filtering again when the fetch succeeds.
 * Results go to lessonListPublisher, while progressPublisher and toastPublisher carry spinner
 * state and message resource ids to the UI. Filter choices are stored in the user data repository
 * under keys that include the current course language.
 */
package app.hsk.reading

import ai.review.mission.UserDataRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.badge2.HskDataRepository
import app.course.lesson.LessonInfo
import app.data.db.entity.UserStuff
import app.reading.repository.HskReadingRepository
import app.util.CourseManager
import app.util.HskUtils
import app.util.NetworkUtils
import app.util.SingleLiveEvent
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.network.tasks.GetHSKListTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the repositories and the LiveData outputs the screen observes.
 */
class HskReadingViewModel:ViewModel() {

    val hskRepo = HskReadingRepository()
    val userRepo = UserDataRepository()
    val lessonListPublisher = MutableLiveData<List<LessonInfo>>()
    val progressPublisher = SingleLiveEvent<Boolean>()
    val toastPublisher = SingleLiveEvent<Int>()

    /**
     * Keeps lessons of the given level that share at least one category with categories. With
     * unfinishedOnly it also keeps only lessons whose checkSelfProgress against stored reading
     * progress is zero or less. Progress is read only in that case. The result is posted newest
     * first by ts.
     */
    private fun filterLevelLessons(unfinishedOnly: Boolean, level: Int, categories: List<String>) {
        val progresses = if (unfinishedOnly) {
            HskDataRepository().getAllHSKReadingProgress()
        } else {
            emptyMap()
        }
        // postValue is used because this runs from the IO coroutine and from task callbacks, not
        // from the main thread.
        lessonListPublisher.postValue(hskRepo.getLevelPage(level = level).filter {
            it.categories.intersect(categories).isNotEmpty()
        }.let { lessons ->
            if (unfinishedOnly) {
                lessons.filter {
                    it.checkSelfProgress(progresses) <= 0
                }
            } else {
                lessons
            }
        }.sortedByDescending { it.ts })
    }

    /**
     * Mirrors filterLevelLessons, but starts from the cached page of one category and keeps only
     * lessons whose level is in levels.
     */
    private fun filterCategoryLessons(
        unfinishedOnly:Boolean,
        categoryId:String,
        levels: List<Int>
    ) {
        val progresses = if (unfinishedOnly) {
            HskDataRepository().getAllHSKReadingProgress()
        } else {
            emptyMap()
        }
        lessonListPublisher.postValue(hskRepo.getCategoryPage(category = categoryId).filter {
            levels.contains(it.level)
        }.let { lessons ->
            if (unfinishedOnly) {
                lessons.filter {
                    it.checkSelfProgress(progresses) <= 0
                }
            } else {
                lessons
            }
        }.sortedByDescending { it.ts })
    }

    /**
     * With no network it returns before fetching, and only when showProgress is set does it hide
     * the spinner and post a network error toast. Otherwise it fetches every category for the
     * given levels as a level page, and on success re-filters the cache. Both failure callbacks
     * hide the spinner and post the same retry message.
     */
    private fun loadLevelLessons(
        levels: List<Int>,
        unfinishedOnly:Boolean,
        level: Int,
        categories: List<String>,
        showProgress: Boolean
    ) {
        val hasNetwork = NetworkUtils.isNetworkAvailable(MainApp.context)
        if (!hasNetwork) {
            if (showProgress) {
                progressPublisher.postValue(false)
                toastPublisher.postValue(R.string.error_network)
            }
            return
        }
        if (showProgress) {
            progressPublisher.postValue(true)
        }
        GetHSKListTask(
            viewModelScope,
            HskUtils.getDBKey(),
            HskUtils.allCategoryIds,
            levels,
            null,
            null
        ).apply {
            isLevelPage=true
        }.start({
            if (showProgress) {
                progressPublisher.postValue(false)
            }
            filterLevelLessons(unfinishedOnly, level, categories)
        }, {
            if (showProgress) {
                progressPublisher.postValue(false)
                toastPublisher.postValue(R.string.err_and_try)
            }
        }, {
            if (showProgress) {
                progressPublisher.postValue(false)
                toastPublisher.postValue(R.string.err_and_try)
            }
        })
    }

    /**
     * Fetches one category with no level list passed to the task. On success it re-filters by
     * levels locally, with the same network and failure handling as loadLevelLessons.
     */
    private fun loadCategoryLessons(
        categoryId: String,
        unfinishedOnly:Boolean,
        levels: List<Int>,
        showProgress: Boolean,
    ) {
        val hasNetwork = NetworkUtils.isNetworkAvailable(MainApp.context)
        if (!hasNetwork) {
            if (showProgress) {
                progressPublisher.postValue(false)
                toastPublisher.postValue(R.string.error_network)
            }
            return
        }
        val categories = listOf(categoryId)
        val task = GetHSKListTask(viewModelScope, HskUtils.getDBKey(), categories, null, null, null)
        if (showProgress) {
            progressPublisher.postValue(true)
        }
        task.start({
            if (showProgress) {
                progressPublisher.postValue(false)
            }
            filterCategoryLessons(unfinishedOnly, categoryId, levels)
        }, {
            if (showProgress) {
                progressPublisher.postValue(false)
                toastPublisher.postValue(R.string.err_and_try)
            }
        }, {
            if (showProgress) {
                progressPublisher.postValue(false)
                toastPublisher.postValue(R.string.err_and_try)
            }
        })
    }

    /**
     * An empty cids means all categories. When needUpdate is null, there is nothing cached, so the
     * lessons are fetched with the spinner shown and posted only after success. When it is true, a
     * silent fetch is started and the cached list is also filtered and posted here. When it is
     * false, only the cache is used. For example, level 3 with empty cids filters with levels [3]
     * and HskUtils.allCategoryIds.
     */
    fun refreshLevelLessons(
        unfinishedOnly:Boolean,
        level: Int,
        cids: List<String>
    ) {
        val levels = listOf(level)
        val categories = cids.ifEmpty { HskUtils.allCategoryIds }
        viewModelScope.launch(Dispatchers.IO) {
            val needUpdate = hskRepo.isLevelListNeedUpdate(level = level)
            if (needUpdate != null) {
                if (needUpdate) {
                    loadLevelLessons(
                        levels,
                        unfinishedOnly,
                        level,
                        categories,
                        false
                    )
                }
                filterLevelLessons(unfinishedOnly, level, categories)
            } else {
                loadLevelLessons(
                    levels,
                    unfinishedOnly,
                    level,
                    categories,
                    true
                )
            }
        }
    }

    /**
     * An empty levels list falls back to HskUtils.levels, the same as omitting the argument. The
     * null, true and false cases of needUpdate behave as in refreshLevelLessons.
     */
    fun refreshCategoryLessons(
        unfinishedOnly: Boolean,
        cid: String,
        levels: List<Int> = HskUtils.levels
    ) {
        val targetLevels = levels.ifEmpty { HskUtils.levels }
        viewModelScope.launch(Dispatchers.IO) {
            val needUpdate = hskRepo.isCategoryListNeedUpdate(category = cid)
            if (needUpdate != null) {
                if (needUpdate) {
                    loadCategoryLessons(cid, unfinishedOnly, targetLevels, false)
                }
                filterCategoryLessons(unfinishedOnly, cid, targetLevels)
            } else {
                loadCategoryLessons(cid, unfinishedOnly, targetLevels, true)
            }
        }
    }


    /**
     * Stored as one comma-joined string, so ["a","b"] becomes "a,b". On read, a missing entry
     * gives an empty list, and empty pieces are dropped, so a stored "" also gives an empty list.
     */
    var currentFilterCategories: List<String>
        get() {
            val data = userRepo.getStuff("hsk_reading_category_filter_${CourseManager.courseLanguage}")?.stringValue()?.split(",")?.filter { it.isNotEmpty() }
            data ?: return emptyList()
            return data
        }
        set(cids) {
            userRepo.setStuff(UserStuff(
                "hsk_reading_category_filter_${CourseManager.courseLanguage}",
                cids.joinToString(",")
            ))
        }

    /**
     * Stored like the category filter, so [1,3] becomes "1,3" and is read back by splitting and
     * converting each piece with toInt.
     */
    var currentFilterLvs: List<Int>
        get() {
            val data = userRepo.getStuff("hsk_reading_lv_filter_${CourseManager.courseLanguage}")?.stringValue()?.split(",")?.filter { it.isNotEmpty() }?.map{it.toInt()}
            data ?: return emptyList()
            return data
        }
        set(lv) {
            userRepo.setStuff(UserStuff(
                "hsk_reading_lv_filter_${CourseManager.courseLanguage}",
                lv.joinToString(",")
            ))
        }

}
