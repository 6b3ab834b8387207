/*
 * Builds the word list for a lesson screen by joining vocabulary records with the user's review
 * cards and publishing sorted rows and a practice-button state as LiveData. Each call to
 * refreshDataList first waits for the previous refresh to finish. It then reloads both maps
 * through loadRawData and turns each word into a row, using its card (if any) for mastery and
 * creation time. Finally it sorts the rows by the chosen mode and posts them. The two comparators
 * at the bottom back the date and mastery sorts.
 */
package app.lesson.viewmodel

import ai.review.mission.UserSyncManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bean.kana.Card
import app.bean.kana.Vocab
import app.data.state.ButtonState
import app.lesson.adapter.CharWordListAdapter
import app.lesson.adapter.CharWordListAdapter.WordItem
import app.lesson.download.LearnBookManager
import app.lesson.download.QueueListener
import app.theme.ViewEffect
import app.util.CourseManager
import app.util.DateUtils
import com.dorsara.cn.R
import com.dorsara.cn.network.tasks.belvolia.GetWordInfo
import java.text.Collator
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WordListViewModel : ViewModel() {

    /**
     * Words keyed by uid, rebuilt on every refresh; holds the order in which LearnBookManager
     * returned them, which sort mode 3 shows as is.
     */
    var rawResourceWordMap = mapOf<String, Vocab>()
    /**
     * Review cards keyed by id, holding only ids that also appear in rawResourceWordMap, so a word
     * without a card looks up null.
     */
    var rawSRSMap = mapOf<String, Card>()
    var isComponentBook = false
    private var refreshJob : Job? = null

    val dataList = MutableLiveData<List<CharWordListAdapter.WordItem>>()
    var buttonState = MutableLiveData<ButtonState>(
        ButtonState(ButtonState.STATE_DISABLE, ViewEffect.ClickEffect(), R.string.practice, null))



    fun downloadWords(lang : String = CourseManager.getCurrentCourseId(), downloadKps : List<String>, callback : QueueListener){
        GetWordInfo.startDonwload(downloadKps, lang,viewModelScope, callback)
    }




    /**
     * Replaces both maps for course `which`, and must run before any row building that reads them.
     */
    private fun loadRawData(
        which : String,
        keys : List<String>
    ){
        rawResourceWordMap = LearnBookManager.getCharWords(keys, which).associateBy {
            it.uid
        }

        rawSRSMap = UserSyncManager().getAllSRSGroup(which).associateBy {
            it.id
        }.filter {
            rawResourceWordMap.containsKey(it.key)
        }
    }


    fun refreshDataList(
        lang : String = CourseManager.getCurrentCourseId(),
        ids : List<String>,sortType : Int) {
        // Chaining on the prior job keeps two refreshes from overwriting the shared maps at the
        // same time; the later call's result is posted last.
        val previousJob = refreshJob
        refreshJob = viewModelScope.launch(Dispatchers.IO) {
            previousJob?.join()
            val collectIds = LearnBookManager.getCollectWords().map { it.id }.toSet()
            val list = ArrayList<CharWordListAdapter.WordItem>()

            loadRawData(lang, ids)

            when(sortType){
                0->{// 按罗马音首字母排序
                    // Rows take mastery from the card or 0 when none exists, and are marked
                    // selected when the word id is in the collected set.
                    val sorted = rawResourceWordMap.mapValues { (id, word) ->
                        rawSRSMap[id] to word
                    }.map { WordItem(it.value.second).apply {
                        mastery = it.value.first?.requireMastery()?:0f
                        val firstW =  it.value.second.romaji.trim().substring(0,1)
                        title =  firstW.uppercase(Locale.ENGLISH)
                        select = it.key in collectIds
                    } }.sortedWith(compareBy(Collator.getInstance(Locale.ENGLISH), {it.res.romaji}))

                    list.addAll(sorted)

                    // Marks the first row of each run of equal titles as a section header, e.g.
                    // titles A, A, B give true, false, true.
                    var previous : String? = null
                    list.forEach { wordItem ->
                        if (previous != wordItem.title) {
                            wordItem.firstDiffirentTitle = true
                            previous = wordItem.title
                        }
                    }

                    dataList.postValue(list)
                }
                1 -> {// 创建时间降序



                    val sorted = rawResourceWordMap.mapValues { (id, word) ->
                        rawSRSMap[id] to word
                    }.map { WordItem(it.value.second).apply {
                        mastery = it.value.first?.requireMastery()?:0f
                        // createdAt is multiplied by 1000 before date formatting, so it is handled
                        // as seconds; a word with no card gets 0 and so the 1970-01-01 title.
                        createAt = it.value.first?.createdAt?:0
                        title = DateUtils.formatMillis("yyyy-MM-dd", ((it.value.first?.createdAt?:0)  *1000))
                        select = it.key in collectIds
                    } }


                    list.addAll(sorted)

                    if (list.size > 1) {
                        Collections.sort(list, createTimeComparator)
                    }
                    var previous : String? = null
                    list.forEach { wordItem ->
                        if (previous != wordItem.title) {
                            wordItem.firstDiffirentTitle = true
                            previous = wordItem.title
                        }
                    }

                    dataList.postValue(list)
                }
                // No section headers are set in this mode. Words without a card have mastery 0 and
                // sort first.
                2->{// 掌握度升序

                    val sorted = rawResourceWordMap.mapValues { (id, word) ->
                        rawSRSMap[id] to word
                    }.map { WordItem(it.value.second).apply {
                        mastery = it.value.first?.requireMastery()?:0f
                        select = it.key in collectIds
                    } }

                    list.addAll(sorted)

                    if (list.size > 1) {
                        Collections.sort(list, masteryComparator)
                    }
                    dataList.postValue(list)

                }

                // Keeps the map's insertion order, which follows the order of the loaded words.
                3->{// 原始顺序
                    val sorted = rawResourceWordMap.mapValues { (id, word) ->
                        rawSRSMap[id] to word
                    }.map { WordItem(it.value.second).apply {
                        mastery = it.value.first?.requireMastery()?:0f
                        select = it.key in collectIds
                    } }

                    list.addAll(sorted)


                    dataList.postValue(list)

                }
            }

            // Posted for every sortType, including values outside 0 to 3 where no list is posted;
            // the button is disabled only when no words loaded.
            buttonState.postValue(
                ButtonState(if (rawResourceWordMap.isEmpty()) ButtonState.STATE_DISABLE else ButtonState.STATE_ENABLE,
                    ViewEffect.PressEffect(), R.string.practice, null))
        }
    }





    /**
     * Newest first: createAt 200 sorts before 100, and a missing value counts as 0.
     */
    private val createTimeComparator = Comparator<CharWordListAdapter.WordItem> { o1, o2 ->
        (o2!!.createAt?:0).compareTo(o1!!.createAt?:0)
    }
    /**
     * Ascending mastery, so 0.2 comes before 0.9.
     */
    private val masteryComparator = Comparator<CharWordListAdapter.WordItem> { o1, o2 ->
        (o1!!.mastery).compareTo(o2!!.mastery)
    }

}
