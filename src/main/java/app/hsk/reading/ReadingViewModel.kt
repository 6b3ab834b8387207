/*
 * Gathers the data for the HSK reading home screen: a sample page, a library grouped by category,
 * the bookshelf, recently read lessons and a set of recommended lessons. Each result is posted
 * from an IO coroutine to its own LiveData, and showProgress, toastPublisher and alertPublisher
 * carry loading, message and error signals. Several flows first check
 * HskReadingUtils.allTimesAreValid() and, when it is false, run a Q3ViewModel upload before
 * loading. Remote tasks are only awaited through their callbacks. After a task finishes, the data
 * is read again from the local repositories, so the repository is what the screen shows.
 */
package app.hsk.reading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.util.isExpired
import app.ui.util.takeRandom
import app.badge2.HskDataRepository
import ai.review.mission.UserDataRepository
import app.data.db.entity.UserStuff
import app.reading.repository.HskReadingRepository
import app.course.lesson.LessonCategory
import app.course.lesson.LessonInfo
import app.course.lesson.LessonLevel
import app.reading.lesson.download.TaskGroupRunner
import app.reading.lesson.download.Q3ViewModel
import app.util.AuthChecker
import app.util.CourseManager
import app.util.HskReadingUtils
import app.util.NetworkUtils
import app.util.SingleLiveEvent
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.network.TaskBlock
import com.dorsara.cn.network.tasks.GetHSKBaseInfoTask
import com.dorsara.cn.network.tasks.GetHSKListTask
import com.dorsara.cn.network.tasks.GetHSKMainPageTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReadingViewModel : ViewModel() {
    /**
     * Guards loadRecommendations so that it runs once per ViewModel unless refresh is passed. It
     * is set before the coroutine starts and is never set back to false in this class.
     */
    var recommand: Boolean = false
    val repo = HskReadingRepository()
    val userRepo = HskDataRepository()

    /**
     * These are all filled with postValue from IO coroutines, so observers see the value on the
     * main thread some time after the post.
     */
    val samplePagePublisher = MutableLiveData<List<LessonLevel>>()
    val recentlyReadPublisher = MutableLiveData< List<LessonInfo>>()
    val recommendedPublisher = MutableLiveData<List<LessonInfo>>()
    val myBookShelfPublisher = MutableLiveData<List<LessonInfo>>()
    val libraryPublisher = MutableLiveData< List<LessonCategory>>()


    val samplePageUpdateProgress = MutableLiveData<Boolean>()
    /**
     * Carries string resource ids for short messages. Only R.string.err_and_try is posted here.
     */
    val toastPublisher = SingleLiveEvent<Int>()
    /**
     * Every post in this class is NO_NETWORK_CODE. It is sent both when the device is offline and
     * when an upload fails.
     */
    val alertPublisher = SingleLiveEvent< Int>()
    val showProgress = SingleLiveEvent<Boolean>()


    // Orders each category's lessons by reading progress (newer first on ties) and keeps at most 8.
    private fun sortLessonsOf(maps:MutableMap<String, LessonCategory>){
        // Progress is read once and shared by every category's sort, rather than being queried per
        // comparison.
        val progress = userRepo.getAllHSKReadingProgress()
        val base = Comparator<LessonInfo> { a, b ->
            compareValues(a.checkSelfProgress(progress), b.checkSelfProgress(progress))
        }
        for(entry in maps.entries){
            val lessons = entry.value.lessons
            // The order is ascending by checkSelfProgress, so lessons with the lower progress
            // value come first. For example, progress values 0, 0 and 5 with ts 10 and 20 come out
            // as ts 20, then ts 10, then the lesson with progress 5.
            val r = lessons.sortedWith(Comparator{a,b->
               val c = base.compare(a,b)
                if(c == 0){
                   return@Comparator compareValues(b.ts, a.ts)
                }else{
                    return@Comparator c
                }
            }).take(8)
            // Replaces the lessons on the category object held in the map. The caller's map
            // therefore sees the trimmed list of at most 8.
            entry.value.lessons = r
        }
    }


        /**
         * A level of 0 is sent to GetHSKMainPageTask as null. The success callback can post the
         * stored sample page, but only when readSPCache is set. All three callbacks hide the
         * progress when showLoading was set.
         */
        private fun fetchMainPage(lv:Int, readSPCache:Boolean, showLoading:Boolean){
            viewModelScope.launch (Dispatchers.IO){
                val task = GetHSKMainPageTask(viewModelScope,
                    HskReadingUtils.getDBKey(),
                    if(lv == 0) null else lv )

                if(showLoading){
                    showProgress.postValue(true)
                }
                task.start ({
                    if(readSPCache){
                        val samplePage = HskReadingUtils.getSamplePage()
                        if (samplePage != null) {
                            samplePagePublisher.postValue(samplePage)
                            // This hides the progress as soon as a cached sample page is posted,
                            // even when showLoading is false.
                            showProgress.postValue(false)
                        }
                    }
                    if(showLoading){
                        showProgress.postValue(false)
                    }
                },{
                    if(showLoading){
                        showProgress.postValue(false)
                    }
                },{
                    if(showLoading){
                        showProgress.postValue(false)
                    }
                })
            }
        }

    /**
     * Offline, it posts the alert and returns without showing progress. Otherwise it uploads and,
     * on success, runs succCb on the main dispatcher, so the callback may touch views. A failure
     * posts NO_NETWORK_CODE and never calls succCb.
     */
    fun syncWithCallback(succCb:(()->Unit)){
        viewModelScope.launch (Dispatchers.IO){
            if(!NetworkUtils.isNetworkAvailable(MainApp.context)){
                alertPublisher.postValue(NO_NETWORK_CODE)
                return@launch
            }

            showProgress.postValue(true)
            Q3ViewModel(viewModelScope, MainApp.context, HskReadingUtils.getDBKey()).upload(
                TaskBlock({_,_->
                    showProgress.postValue(false)
                    viewModelScope.launch (Dispatchers.Main){
                        succCb()
                    }
                },{_,_->
                    showProgress.postValue(false)
                    alertPublisher.postValue(NO_NETWORK_CODE)
                })
            )
        }
    }

    fun syncIfStale() {
        viewModelScope.launch(Dispatchers.IO) {
            // The upload runs only when premium is active, the stored times are valid, and
            // isExpired reports the last sync time past the 43200L limit. It passes no callbacks,
            // so no progress or error is shown.
            if (AuthChecker.isBasePremiumActive() && HskReadingUtils.allTimesAreValid() && isExpired(HskReadingUtils.getHSKLastSyncTime(), 43200L)) {
                Q3ViewModel(viewModelScope, MainApp.context, HskReadingUtils.getDBKey()).upload()
            }
        }
    }



   private fun fetchBookShelfInfos(){
        // This runs on the caller's thread, which here is either an IO coroutine or an upload
        // success callback.
        val bookRelaes = userRepo.getBookShelfInfoId()
        val missing = repo.getMissingBaseInfo(ids = bookRelaes)
        // Base info is fetched only for shelf ids not stored locally. If that fetch fails, the
        // locally known lessons are posted and a message is shown.
        if(missing.isNotEmpty()) {
            GetHSKBaseInfoTask(viewModelScope, HskReadingUtils.getDBKey(), missing) .start(
                { postBookShelf(repo.getInfos(ids = bookRelaes)) },
                { postBookShelf(repo.getInfos(ids = bookRelaes)); toastPublisher.postValue(R.string.err_and_try) },
                { postBookShelf(repo.getInfos(ids = bookRelaes)); toastPublisher.postValue(R.string.err_and_try) }
            )
        }else{
            postBookShelf(repo.getInfos(ids = bookRelaes))
        }
    }

    private fun postBookShelf(list: List<LessonInfo>){
        myBookShelfPublisher.postValue(list)
    }

    /**
     * When the stored times are invalid, the shelf loads only after a successful upload. A failed
     * upload posts the alert and the shelf is not posted.
     */
    fun loadBookShelf(){
        viewModelScope.launch (Dispatchers.IO){
            if(!HskReadingUtils.allTimesAreValid()){
                Q3ViewModel(viewModelScope, MainApp.context, HskReadingUtils.getDBKey()).upload(
                    TaskBlock({_,_->
                        fetchBookShelfInfos()
                    },{_,_->
                        showProgress.postValue(false)
                        alertPublisher.postValue(NO_NETWORK_CODE)
                    }
                        ))
            }else{
                fetchBookShelfInfos()
            }
        }
    }




    /**
     * Pages with the same categoryId are joined by appending lessons, and duplicates are not
     * removed. For example, map {a:[1,2]} merged with page a:[3] gives a:[1,2,3]. A new category
     * is stored as the page object itself.
     */
    private fun mergeCategoryPages(
        map: MutableMap<String, LessonCategory>,
        pages: Iterable<LessonCategory>
    ) {
        for (pg in pages) {
            val exist = map[pg.categoryId]
            if (exist != null) {
                exist.lessons = exist.lessons + pg.lessons
            } else {
                map[pg.categoryId] = pg
            }
        }
    }

    /**
     * The cache reads before launch run on the calling thread. Only the network work and posting
     * happen on IO.
     */
    fun loadLibrary(){


        val currentFilterLvs = getCurrentFilterLvs()


        val result = mutableMapOf<String, LessonCategory>()
        val needFullUpdate = mutableListOf<Int>()
        val needCheckUpdates = mutableListOf<Int>()

        // With no saved filter, level 0 stands for the whole main page, so only that one page is
        // read and checked.
        val realNeeds = if(currentFilterLvs.isEmpty()) listOf(0) else currentFilterLvs

        for(lv in realNeeds){
            val cached = repo.getMainPage(level = lv)
            val isMainPageNeedUpdate = repo.isMainPageNeedUpdate(level = lv)

            // Both true and null from isMainPageNeedUpdate queue the level for an update check. A
            // level can land in both needCheckUpdates and needFullUpdate.
            if(isMainPageNeedUpdate != false){
                needCheckUpdates.add(lv)
            }

            if(cached != null){
                mergeCategoryPages(result,  cached)
            }else{
                needFullUpdate.add(lv)
            }

        }

        viewModelScope.launch (Dispatchers.IO){

            if(needCheckUpdates.isNotEmpty()){
                if(NetworkUtils.isNetworkAvailable(MainApp.context)){
                    val  tasks = needCheckUpdates.map {
                        GetHSKMainPageTask(viewModelScope, HskReadingUtils.getDBKey(), it)
                    }

                    // These update checks have empty callbacks. The library posted below is built
                    // from pages already cached plus any levels in needFullUpdate, and not from
                    // these results.
                    TaskGroupRunner(viewModelScope, tasks, true, TaskBlock({_,_->

                    }, {_,_->

                    })).start( )
                }
            }



            if(needFullUpdate.isNotEmpty()){
                if(NetworkUtils.isNetworkAvailable(MainApp.context)){
                    showProgress.postValue(true)
                    val tasks = needFullUpdate.map {
                        GetHSKMainPageTask(this, HskReadingUtils.getDBKey(), it)
                    }
                    // On success, each fully updated level is read back from the repository and
                    // merged into result after the cached levels. On failure, only a toast is
                    // shown and no library is posted.
                    TaskGroupRunner(viewModelScope, tasks, true, TaskBlock({ _ , _ ->
                        for(num in needFullUpdate){
                            val list = repo.getMainPage(level = num)
                            if(list != null){
                                mergeCategoryPages(result, list)
                            }
                        }
                        sortLessonsOf(result)
                        showProgress.postValue(false)
                        libraryPublisher.postValue(result.toList().map { it.second })
                    }, { _, _ ->
                        showProgress.postValue(false)
                        toastPublisher.postValue(R.string.err_and_try)
                    }) ).start( )
                }else{
                    sortLessonsOf(result)
                    libraryPublisher.postValue(result.toList().map { it.second })
                }

            }else{
                sortLessonsOf(result)
                libraryPublisher.postValue(result.toList().map { it.second })
            }


        }

    }


    fun getCurrentFilterLvs():List<Int>{
        // The filter is stored as one comma-joined string per course language. For example, "1,3"
        // gives [1, 3], and an empty string gives an empty list because the empty pieces are
        // filtered out. A non-numeric piece makes toInt throw.
        val str = UserDataRepository().getStuff("hsk_reading_lv_filter_${CourseManager.getCourseLanguage()}")?.stringValue()
        if(str != null){
            val split = str.split(",")
            if(split.isEmpty()){
                return emptyList()
            }
            return split.filter { it.isNotEmpty() }.map { it.toInt() }
        }else{
            return emptyList()
        }

    }


    fun loadRecentlyRead(){
        viewModelScope.launch (Dispatchers.IO){
            // Up to 10 history ids are turned into LessonInfo through the repository and posted in
            // the order getInfos returns them.
            val hskReadingHistory = userRepo.getHSKReadingHistroy(num = 10)
            recentlyReadPublisher.postValue(repo.getInfos(ids = hskReadingHistory))
        }
    }

    /**
     * Returns a random lesson that is not already picked and that shares neither its first
     * category nor its level with the picked ones. A lesson with no categories is checked as the
     * category "". When nothing qualifies, it returns null.
     */
    private fun pickRandomLesson(allLessons:List<LessonInfo>, picked:List<String>, cate:List<String>, lv:List<Int>):LessonInfo?{
        val notPicked = allLessons.filter {
            val fc = it.categories.firstOrNull() ?: ""
            !picked.contains(it.lid) && !cate.contains(fc) && !lv.contains(it.level)
        }
        return if(notPicked.isEmpty()) null else {
            notPicked.random()
        }
    }


    /**
     * Precondition: categories is non-empty, because first() throws otherwise. If the first
     * category has no lessons at level lv outside lastRecommands, four random non-type-1 lessons
     * are taken instead. Otherwise it takes two from the first category and one each from the
     * second and third, skipping ids already chosen. Either way, the chosen ids are stored as the
     * last recommendation and posted.
     */
    private fun buildRecommendation(
        categories: List<String>,
        recommand:MutableList<LessonInfo>,
        lv:Int,
        lastRecommands:List<String>){

        val allCateInfos =  repo.getAllInfos().filter { it.type != 1 }
        val firstCategoryLessons = repo.getCategoryPage(category = categories.first()).filter { it.level == lv && !lastRecommands.contains(it.lid) }
        val secondCategoryLessons = categories.getOrNull(1)?.let {  repo.getCategoryPage(category = it).filter { it.level == lv && !lastRecommands.contains(it.lid) } }
        val thirdCategoryLessons = categories.getOrNull(2)?.let {  repo.getCategoryPage(category = it).filter { it.level == lv && !lastRecommands.contains(it.lid) } }
        if (firstCategoryLessons.isEmpty()){
            recommand.addAll(allCateInfos.takeRandom(4))
        }else{
            recommand.addAll( firstCategoryLessons.takeRandom(2))
            if( secondCategoryLessons != null){
                val list = secondCategoryLessons.filter {
                    val ids = recommand.map { it.lid }
                    !ids.contains(it.lid)
                }
                recommand.addAll( list.takeRandom(1))
            }


            if(thirdCategoryLessons != null){
                val list2 = thirdCategoryLessons.filter {
                    val ids = recommand.map { it.lid }
                    !ids.contains(it.lid)
                }

                recommand.addAll( list2.takeRandom(1))
            }



        }

        userRepo.updateLastRecomand(ids = recommand.map { it.lid })
        recommendedPublisher.postValue(recommand)

    }


    fun loadRecommendations(refresh:Boolean = false){
        if(recommand &&  !refresh){
            return
        }

        recommand = true

        viewModelScope.launch (Dispatchers.IO) {
            val readingHistory = userRepo.getAllHSKReadingHistory()
            val allReadedIds = userRepo.getAllHSKReadingProgress().keys
            val lastRecommands = userRepo.getLastRecommandInfos()

            // This local list shadows the recommand flag field for the rest of the coroutine.
            val recommand = mutableListOf<LessonInfo>()
            // A refresh lowers the score by 1 for each distinct category of the previous
            // recommendation. This steers the category ranking used in the 10-or-more history
            // branch.
            if( refresh){
                val ls = repo.getInfos(ids = lastRecommands)
                val categories = mutableListOf<String>()
                for(l in ls){
                    categories.addAll(l.categories)
                }
                categories.distinct().forEach {
                    userRepo.addCategoryScore(id = it, scoreChange = -1)
                }

            }




            if(readingHistory.size < 10) { // 阅读历史不够10篇， 随机
                val all = repo.getAllInfos().filter { it.type !=  1}
                val notReads = all.filter { !allReadedIds.contains(it.lid) && !lastRecommands.contains(it.lid) }
                // With fewer than 4 unread lessons that were not just recommended, four are drawn
                // from all non-type-1 lessons, whether read or not.
                if(notReads.size < 4){
                    recommand.addAll(all.takeRandom(4))
                }else{
                    var breaked = false
                    recommand.add(notReads.random())
                    // This tries to add three more lessons that differ from those already picked
                    // in both category and level. For example, if every unread lesson is level 1,
                    // the first try returns null, breaked is set, missing is 3, and the remaining
                    // three are filled from notReads without the diversity rule.
                    for(i in 0 until 3){
                        if(!breaked){
                            val picked = recommand.map { it.lid }
                            val cate = recommand.flatMap { it.categories }.distinct()
                            val lvs = recommand.map { it.level }.distinct()
                            val test = pickRandomLesson(notReads, picked, cate, lvs)
                            if(test != null){
                                recommand.add(test)
                            }else{
                                breaked = true
                            }
                        }
                    }
                    if(breaked){
                        val missing = 4 - recommand.size
                        recommand.addAll(notReads.filter { !recommand.map { it.lid }.contains(it.lid) }.takeRandom(missing))
                    }



                }

                userRepo.updateLastRecomand(ids = recommand.map { it.lid })
                recommendedPublisher.postValue(recommand)


            }else{ // 10篇历史， 统计用户最近10篇阅读历史中最多的那个等级
                val infos = repo.getInfos(ids = readingHistory.take(10))
                //key: 等级， value: 次数
                val collect = mutableMapOf<Int,Int>()
                for(info in infos){
                    val lv = info.level
                    if(collect.containsKey(lv)){
                        collect[lv] = collect[lv]!! + 1
                    }else{
                        collect[lv] = 1
                    }
                }
                // Levels are sorted by count, descending. Because sortedWith is stable and
                // mutableMapOf keeps insertion order, a tie goes to the level met first in infos.
                // An empty infos ends the coroutine without posting.
                val lv = collect.toList().sortedWith(Comparator{ a, b ->
                    compareValues(b.second, a.second)
                }).firstOrNull()?.first ?: return@launch

                val category = userRepo.getAllCategoryScore().sortedWith(Comparator{a,b-> compareValues(b.score, a.score)}).take(3).map { it.id }
                // With no category scores, nothing is posted. Otherwise buildRecommendation runs
                // after GetHSKListTask whatever its outcome, so it uses whatever the repository
                // holds.
                if(category.isNotEmpty()){
                    GetHSKListTask(viewModelScope,  HskReadingUtils.getDBKey(), category, null, null, null).start (
                        { buildRecommendation(category, recommand,lv,lastRecommands)}, { buildRecommendation(category, recommand,lv,lastRecommands) }, { buildRecommendation(category, recommand,lv,lastRecommands) }
                    )
                }



            }


        }
    }

    /**
     * With ignoreZeroCache set, it loads recommendations, the shelf and recent reads, first
     * uploading if the stored times are invalid. Without it, the sample page is shown from
     * storage, or fetched when nothing is stored. When a non-empty sample page is already posted,
     * it only signals samplePageUpdateProgress.
     */
    fun loadSamplePage(ignoreZeroCache:Boolean){
        viewModelScope.launch (Dispatchers.IO){
            if( ignoreZeroCache){
                if(HskReadingUtils.allTimesAreValid()){
                    loadRecommendations()
                    loadBookShelf()
                    loadRecentlyRead()
                }else{
                    if(NetworkUtils.isNetworkAvailable(MainApp.context)){
                        showProgress.postValue(true)

                        Q3ViewModel(viewModelScope, MainApp.context, HskReadingUtils.getDBKey()).upload(
                            TaskBlock({ _, _ ->
                                showProgress.postValue(false)
                                loadRecommendations()
                                loadBookShelf()
                                loadRecentlyRead()
                            }, { _, _ ->
                                showProgress.postValue(false)
                                alertPublisher.postValue(NO_NETWORK_CODE)
                            }
                            ))
                    }else{
                        alertPublisher.postValue(NO_NETWORK_CODE)
                    }
                }
            }else{
                // This is true when nothing has been posted yet or the posted list is empty.
                if(samplePagePublisher.value?.isEmpty() != false){
                    showProgress.postValue(true)
                    HskReadingUtils.getSamplePage()?.let {
                        samplePagePublisher.postValue(it)
                        showProgress.postValue(false)

                        val isnd = repo.isMainPageNeedUpdate(level = 0)
                        // A stored page is shown at once. The main page is then refreshed in the
                        // background with no progress and no cache re-read, because the page was
                        // already posted.
                        if(isnd != false){
                            fetchMainPage(0, false, false)
                        }
                    }?: run {
                        // With no stored page, it fetches while showing progress and posts the
                        // sample page read from storage after the fetch succeeds.
                        fetchMainPage(0, true, true)
                    }

                }else{
                    showProgress.postValue(false)
                    samplePageUpdateProgress.postValue(true) // 需要更新sampleage
                }
            }



        }
    }


    /**
     * This writes the same per-language key that getCurrentFilterLvs reads. An empty list is
     * stored as an empty string, which reads back as no filter.
     */
    fun setCurrentFilterLvs(lv:List<Int>){
      UserDataRepository().setStuff(
          UserStuff("hsk_reading_lv_filter_${CourseManager.getCourseLanguage()}",
              lv.joinToString(",")
              )
      )
    }

    companion object{
        const val NO_NETWORK_CODE = -103
    }
}
