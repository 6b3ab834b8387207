/*
 * Manages a learner's daily study and review tasks for character books, plus lookups, imports and
 * screen navigation around them. Book content comes from one shared BelvoLiaRepository, and
 * per-user state (SRS records, learning items, task records, book settings) comes from
 * UserSyncManager. A daily task is reused while it is dated today; otherwise it is rebuilt from
 * the book's words and saved. Goal or writing changes first rewrite the book's LearnedBookId
 * record and then adjust today's task, so the getters read the new settings. Review uids have the
 * form "word/type", and getUidBase and getUidType split them.
 */
package app.lesson.download

import android.content.Context
import app.course.model.ReviewItem
import app.bean.kana.Book
import app.bean.kana.Component
import app.bean.kana.DailyLearn
import app.bean.kana.DailyReview
import app.bean.kana.Vocab
import app.data.repository.ResourceConfig
import app.belvolia.repository.BelvoLiaRepository
import app.db.entity.CollectWord
import app.db.entity.LearnStage
import app.db.entity.LearnedBookId
import ai.review.mission.UserSyncManager
import app.util.ActivityNavigator
import app.util.CourseManager
import app.util.DateHelper
import app.util.JsonHelper
import app.util.ReviewUtils
import app.util.ThemeColors2
import app.ui.util.extractWordTexts
import com.dorsara.cn.ui.belvolia.activity.BookAllWordActivity
import com.dorsara.cn.ui.belvolia.activity.CharComponentDetailActivity
import com.dorsara.cn.ui.belvolia.activity.BelvoLiaDetailActivity
import com.dorsara.cn.ui.belvolia.activity.BelvoLiaReviewActivity
import com.dorsara.cn.ui.belvolia.activity.BelvoLiaStudyActivity
import kotlin.math.abs

object LearnBookManager {
    /**
     * Compared with getUidType, the second "/" segment of a uid, to find writing review items.
     */
    const val WRITING_TYPE_PREFIX = "w"

    const val TYPE_PREFIX_P = "p"
    const val TYPE_PREFIX_M = "m"
    /**
     * A single repository instance serves every call in this object and is also exposed through
     * charRepo.
     */
    private val CHAR_REPO = BelvoLiaRepository()


    /**
     * Used by getLearningGoal when the book has no LearnedBookId record.
     */
    const val DEFAULT_LEARN_GOAL = 5

    /** The character books are made for the Japanese courses; the course's own base id is the default. */
    fun isSupportedLanguageDefault(lang: String = DBKey): Boolean = lang.startsWith("ja")
    /**
     * Used by getReviewGoal when the book has no LearnedBookId record.
     */
    const val DEFAULT_REVIEW_GOAL = 10

    /**
     * Returns the stored task only if its date is today. Otherwise a new task is built, which also
     * replaces the stored record.
     */
    fun getDailyLearnTask(bookid: String, lang: String): DailyLearn {
        val daoHelper = UserSyncManager()
        val existing = daoHelper.getDailyLearnTask(bookid, lang)
        return if (existing != null && DateHelper.isToday(existing.date)) {
            existing
        } else {
            // 任务不存在或已过期，重新生成
            createDailyLearnTask(lang, daoHelper, bookid)
        }
    }

    /**
     * Fills up to goal ids. It first takes unfinished learning items that are in the book and not
     * yet SRS groups, then fills the rest with book words that are neither learning items nor SRS
     * groups. Example: goal 5 and two qualifying in-progress items gives those two plus three
     * fresh words.
     */
    private fun createDailyLearnTask(
        lang: String,
        daoHelper: UserSyncManager,
        bookid: String
    ): DailyLearn {
        val goal = getLearningGoal(bookid)
        val learningItems =
            getLearningItems(lang).associateBy { it.id }
        val srss = UserSyncManager().getAllSRSGroupIds(lang)
        val bookids = CHAR_REPO.getBookWords(bookid, lang)

        // intersect keeps the order of learningItems, which is highest step first (see
        // getLearningItems), so the most advanced items are picked first.
        val list = learningItems.keys.intersect(bookids).subtract(srss).take(goal).toMutableList()
        val summary =
            CHAR_REPO.getBookSummary(bookid, DBKey)
        val needtake = goal - list.size
        // A missing summary or a sorted value of 0 counts as unsorted, so fresh words are shuffled
        // instead of taken in book order.
        val isSorted = (summary?.sorted ?: 0) > 0
        if (needtake>0)
            // List subtraction keeps book order. Items already in list are learning items, so they
            // cannot be added twice.
            if(isSorted) list.addAll((bookids - learningItems.keys - srss).take(needtake))
            else list.addAll((bookids - learningItems.keys - srss).shuffled().take(needtake))

        val task = DailyLearn(
            DateHelper.getTodayDate(),
            list,
            goal,
            listOf()  // 初始learnedIds为空
        )
        daoHelper.replaceDailyLearnTask(bookid, task, true, lang)
        return task
    }

    /**
     * Drops writing-type uids from both ids and reviewedIds so the two stay consistent. Each uid
     * must contain "/", or getUidType throws.
     */
    private fun removeWritingIds(task: DailyReview) {
        val writingIds = task.ids.filter {
            getUidType(it) == WRITING_TYPE_PREFIX
        }
        task.reviewedIds = task.reviewedIds - writingIds
        task.ids = task.ids - writingIds
    }

    /**
     * writingIncluded is read before the cache check but matters only when a new task is built.
     */
    fun getDailyReviewTask2(bookid: String, lang: String): DailyReview {
        val writingIncluded = isWritingIncluded(bookid)

        val daoHelper = UserSyncManager()

        val existing = daoHelper.getDailyReviewTask(bookid, lang)
        return if (existing != null && DateHelper.isToday(existing.date)) {
            existing
        } else {
            createDailyReviewTask(lang, writingIncluded, bookid)
        }
    }

    /**
     * Loads SRS records for every book word and expands each into review items with splitGroup.
     * Writing items are dropped unless writingIncluded is set. ReviewUtils orders the remaining
     * items, and spreadSrss trims them to the review goal's number of distinct words.
     */
    private fun createDailyReviewTask(
        lang: String,
        writingIncluded: Boolean,
        bookid: String
    ): DailyReview {

        val srss = CHAR_REPO.getBookWords(bookid,lang)

        val srslist = UserSyncManager().getSRSs(srss,lang).values

        val allList = mutableListOf<ReviewItem>()
        srslist.forEach { allList.addAll(it.splitGroup()) }
        val filtered = allList.filter {
            true == writingIncluded || getUidType(it.uid) != WRITING_TYPE_PREFIX
        }
        val list = ReviewUtils.selectReviewWords(filtered, filtered.size);
        val list2 = spreadSrss(list, getReviewGoal(bookid))


        val task = DailyReview(
            DateHelper.getTodayDate(),
            list2.map{it.uid},
            listOf(),  // 初始learnedIds为空
            getReviewGoal(bookid, lang)
        )

        UserSyncManager().replaceDailyReviewTask(bookid, task, true, lang)

        return task
    }


    /**
     * Keeps the stored learning goal and writing flag, replaces the review goal, and stamps the
     * record in epoch seconds. The record is written before the task is loaded, so a freshly built
     * task already uses the new goal.
     */
    fun setBookReviewGoal(bookid: String, goal: Int, lang: String = DBKey): Unit {
        val learningGoal = getLearningGoal(bookid, lang)

        val daoHelper = UserSyncManager()
        daoHelper.addLearnedBookId(
            bookid,
            LearnedBookId(
                bookid,
                lang,

                isWritingIncluded(bookid, lang),
                learningGoal,
                goal,
                System.currentTimeMillis() / 1000
            )
        )
        val task = getDailyReviewTask2(bookid, lang)

        // A task that is already complete keeps its old goal and ids.
        if (!isReviewTaskComplete(bookid, task)) {
            task.goal = goal
            // Checked again because the new goal alone may complete the task, for example a goal
            // lowered to the reviewed count.
            if (!isReviewTaskComplete(bookid, task)) {
                // Example: goal 15 with 10 task ids gives 5, so adjustReviewIds adds five more
                // words. A negative difference removes pending words.
                val chazhi = goal - task.requireTaskAllIds().size
                adjustReviewIds(bookid, task, chazhi, lang)
            }
            daoHelper.replaceDailyReviewTask(bookid, task, true, lang)
        }

    }

    /**
     * Stores the writing choice with the current goals. Turning writing off strips writing items
     * from an unfinished task. Turning it on adds none to today's task; they appear only when a
     * new task is built.
     */
    fun learnBook(bookid: String, includeWriting: Boolean, lang: String = DBKey): Unit {
        val reviewGoal = getReviewGoal(bookid, lang);
        val learningGoal = getLearningGoal(bookid, lang)

        val daoHelper = UserSyncManager()
        daoHelper.addLearnedBookId(
            bookid,
            LearnedBookId(
                bookid,
                lang,

                includeWriting,
                learningGoal,
                reviewGoal,
                System.currentTimeMillis() / 1000
            )
        )

        if (!includeWriting) {
            val task = getDailyReviewTask2(bookid, lang)
            if (!isReviewTaskComplete(bookid, task)) {
                removeWritingIds(task)
                daoHelper.replaceDailyReviewTask(bookid, task, true, lang)
            }

        }

    }

    /**
     * Mirrors setBookReviewGoal for the learning goal. The difference is counted against the
     * task's ids, including learned ones.
     */
    fun learnBookWithGoal(bookid: String, goal: Int, lang: String = DBKey): Unit {
        val reviewGoal = getReviewGoal(bookid, lang);
        val includeWriting = isWritingIncluded(bookid, lang)

        val daoHelper = UserSyncManager()
        daoHelper.addLearnedBookId(
            bookid,
            LearnedBookId(
                bookid,
                lang,

                includeWriting,
                goal,
                reviewGoal,
                System.currentTimeMillis() / 1000
            )
        )
        val task = getDailyLearnTask(bookid, lang)

        if (!isLearnTaskComplete(bookid, task)) {
            task.goal = goal
            if (!isLearnTaskComplete(bookid, task)) {
                val chazhi = goal - task.ids.size
                adjustLearnIds(bookid, task, chazhi, lang)
            }
            daoHelper.replaceDailyLearnTask(bookid, task, true, lang)
        }

    }


    /**
     * A positive chazhi adds words not already in the task and not SRS groups, preferring
     * unfinished learning items and then shuffled fresh words. A negative chazhi removes only ids
     * not yet learned. Example: ids [a,b,c,d], learned [a], chazhi -2 removes b and c, leaving
     * [a,d].
     */
    private fun adjustLearnIds(
        bookid: String,
        task: DailyLearn,
        chazhi: Int,
        lang: String
    ) {
        if (chazhi >= 0) {
            val srss = UserSyncManager().getAllSRSGroupIds(lang)
            val bookids = CHAR_REPO.getBookWords(bookid, lang)
            val left = bookids - task.ids - srss

            val learningItems = getLearningItems(lang).associateBy { it.id }
            val take = learningItems.keys.intersect(left).take(chazhi)
            val needtake = chazhi - take.size
            val list = if (needtake > 0) {
                take + (left - learningItems.keys).shuffled().take(needtake)
            } else {
                take
            }
            task.ids = task.ids + list
        } else {
            val waitlearns = task.ids - task.learnedIds
            // When at least as many removals are asked for as there are pending ids, only the
            // learned ids remain.
            if (waitlearns.size <= abs(chazhi)) {
                task.ids = task.learnedIds
            } else {
                val tobeRemove = waitlearns.take(abs(chazhi))
                task.ids = task.ids - tobeRemove
            }
        }
    }


    /**
     * Writing is included by default when the book has no stored record.
     */
    fun isWritingIncluded(bookid: String, lang: String = DBKey): Boolean {
        val learnd = UserSyncManager().getLearnedBookID(bookid, lang)
        return learnd?.includesWriting ?: true
    }

    fun getLearningGoal(bookid: String, lang: String = DBKey): Int {
        val learnd = UserSyncManager().getLearnedBookID(bookid, lang)
        return learnd?.learningGoal ?: DEFAULT_LEARN_GOAL
    }


    fun getReviewGoal(bookid: String, lang: String = DBKey): Int {
        val learnd = UserSyncManager().getLearnedBookID(bookid, lang)
        return learnd?.reviewGoal ?: DEFAULT_REVIEW_GOAL
    }


    /**
     * Task ids are treated as word-level ids here, since they are subtracted from book words and
     * matched against getUidBase. Growth selects review items for words not yet in the task, caps
     * them at chazhi distinct words with spreadSrss, appends their uids and saves. Shrinking
     * removes every uid of the first |chazhi| unreviewed words, and does not save.
     */
    private fun adjustReviewIds(
        bookid: String,
        task: DailyReview,
        chazhi: Int,
        lang: String
    ) {
        val dao = UserSyncManager()

        val srsTask = task.requireTaskAllIds()
        val includeWriting = isWritingIncluded(bookid, lang)

        if (chazhi >= 0) {
            val bookids = CHAR_REPO.getBookWords(bookid, lang)
            val left = bookids - srsTask

            val srslist = dao.getSRSs(left,lang).values

            val allList = mutableListOf<ReviewItem>()
            srslist.forEach { allList.addAll(it.splitGroup()) }
            val filtered = allList.filter {
                includeWriting || getUidType(it.uid) != WRITING_TYPE_PREFIX
            }


            val list = ReviewUtils.selectReviewWords(filtered, filtered.size);
            val list2 = spreadSrss(list, chazhi)
            task.ids = task.ids + list2.map {it.uid}

            dao.replaceDailyReviewTask(bookid, task, true, lang)
        } else {
            val waitreviews = srsTask - task.requireTaskReviewIds()
            // Removing at least all pending words leaves only the reviewed uids.
            if (waitreviews.size <= abs(chazhi)) {
                task.ids = task.reviewedIds
            } else {
                val tobeRemove = waitreviews.take(abs(chazhi)).toSet()
                task.ids = task.ids.filter { !tobeRemove.contains(getUidBase(it)) }
            }
        }
    }


    /**
     * Text before the first "/", or the whole uid if it has none. Example: "x/w" gives "x".
     */
    fun getUidBase(uid: String) = uid.split("/")[0]

    /**
     * Second "/" segment, for example "w" for "x/w". Throws IndexOutOfBoundsException for a uid
     * without "/".
     */
    fun getUidType(uid: String) = uid.split("/")[1]


    fun hasTaskIds(task: DailyReview): Boolean = task.requireTaskAllIds().size>0


    /**
     * Collects the extracted characters of all inputs, removes duplicates, and returns those with
     * no entry in the char-to-component table.
     */
    fun getUnknownComponents(hanzi: List<String>): List<String> {
        val ic = mutableListOf<String>()

        hanzi.forEach {
            ic.addAll(it.extractWordTexts())
        }

        val distinct = ic.distinct()
        return distinct - CHAR_REPO.char2ComponentDao.getAllChars()
    }

    /**
     * An empty ids list counts as complete because 0 <= 0.
     */
    fun isLearnTaskComplete(bookid: String, task: DailyLearn): Boolean {
        return task.goal <= task.learnedIds.size || task.ids.size <= task.learnedIds.size
    }

    /**
     * Complete once reviews reach the goal or nothing remains, whichever comes first.
     */
    fun isReviewTaskComplete(bookid: String, task: DailyReview): Boolean {
        return task.goal <= task.requireTaskReviewIds().size || task.requireTaskRemaining() <= 0
    }
    /**
     * Counts pending task ids that are unfinished learning items. Calling it may build and save
     * today's task.
     */
    fun getLearnableCount(bookid:String,lang:String=DBKey):Int{
        val task = getDailyLearnTask(bookid,lang)
        val learningtodo = task.ids - task.learnedIds
        val learningItems = getLearningItems(lang).map { it.id }
        return learningtodo.intersect(learningItems).size
    }

    fun openAllWordPage(bookid:String){
        ActivityNavigator.startActivityWithParams(BookAllWordActivity::class.java,
            mapOf("intent_payload" to bookid))
    }

    fun openStudyPage(bookid:String){
        ActivityNavigator.startActivityWithParams(BelvoLiaStudyActivity::class.java,
            mapOf("intent_payload" to bookid))
    }
    /**
     * Ids are passed as one comma-joined string under "key_kp_id", and the book id under
     * "intent_payload". openBelvoLiaReview uses the same keys.
     */
    fun openBelvoLiaStudy(bookid:String, ids: List<String>){
        ActivityNavigator.startActivityWithParams(
            BelvoLiaStudyActivity::class.java,
            mapOf("intent_payload" to bookid, "key_kp_id" to ids.joinToString(","))
        )
    }
    fun openBelvoLiaReview(ids: List<String>,bookid: String){
        ActivityNavigator.startActivityWithParams(
            BelvoLiaReviewActivity::class.java,
            mapOf("intent_payload" to bookid, "key_kp_id" to ids.joinToString(","))
        )
    }
    fun openReviewPage(bookid:String){
        ActivityNavigator.startActivityWithParams(
            BelvoLiaReviewActivity::class.java,
            mapOf("intent_payload" to bookid)
        )
    }

    fun isUserSynced2(lang: String): Boolean {
        return UserSyncManager().isUserSynced(lang)
    }
    fun isWordCollected(id: String, lang: String=DBKey): Boolean {
        return UserSyncManager().isWordCollect(id, lang)
    }

    /**
     * Walks learned book ids in the order returned and stops at the first one with a stored
     * summary. Returns null when no learned book has one.
     */
    fun getFirstBookSummary(lang: String=DBKey): Book? {
        var first: Book?=null
        val lists = UserSyncManager().getAllLearnedBookId(lang)
        if(lists.isNotEmpty()) {
            for (id in lists) {
                first = getBookSummary(id, lang)
                if (first != null) {
                    break
                }
            }
        }
        return first
    }
    fun getBookSummary(bookid: String, lang: String = DBKey): Book? {
        return CHAR_REPO.getBookSummary(bookid, lang)
    }

    /**
     * Keeps unfinished items and orders them by step, highest first. The task builders rely on
     * this order to choose which items come first.
     */
    fun getLearningItems(lang:String):List<LearnStage>{
        return UserSyncManager().getAllLearningItem(lang).asSequence().filter { !it.chekcFinished() }.sortedByDescending { it.step }.toList()
    }


    /**
     * The JSON maps word ids to timestamps. Only ids the repository returns a local timestamp for
     * are compared, and only strictly newer ones are returned. Example: remote 200 against local
     * 150 is returned; equal values are not.
     */
    fun parseUpdatedCharWords(lang: String = DBKey, json: String): List<String> {
        val map = JsonHelper.parseGenericMap<Double>(json)
        val tts = CHAR_REPO.getCharWordsTs(map.keys.toList(), lang)
        val list = mutableListOf<String>()
        tts.entries.forEach {
            val newTs = map[it.key]
            if (newTs != null && newTs > it.value) {
                list.add(it.key)
            }
        }
        return list
    }

    fun updateLearningItem2(item: LearnStage) {
        UserSyncManager().updateLearningItem(item)
    }

    /**
     * Always decomposes using the current course key.
     */
    fun getComponentsOf(text: String): List<Component> {
        val result = CHAR_REPO.decompositionText(text, DBKey)
        return result.map { it.component }
    }

    /**
     * Each distinct extracted character is paired with its components, in order of first
     * appearance.
     */
    fun pairCharsWithComponents(text: String): List<Pair<String, List<Component>>> {
        val allChars = text.extractWordTexts().distinct()
        return allChars.map {
            it to getComponentsOf(it)
        }
    }
    fun getCharWords(ids: List<String>, lang: String=DBKey): List<Vocab> {
        return CHAR_REPO.getCharWords(ids, lang)
    }


    /**
     * 获取汉字列表中各字的组件ID（去重）
     * @param hanzi 汉字列表
     * @return 组件ID列表
     */
    fun getComponentIds(hanzi: List<String>): List<String> {
        val componentList = mutableListOf<String>()
        
        hanzi.forEach {
            componentList.addAll(it.extractWordTexts())
        }
        // 获取所有相关的char2Component数据
        val char2Components = componentList.distinct().flatMap { char ->
            CHAR_REPO.char2ComponentDao.getChar2Component(char)?.requireComponentIdInfo() ?: emptyList()
        }
        
        // Removes duplicates because different characters can share a component. Characters with
        // no char2Component record add nothing.
        return char2Components
            .map { it.id }
            .distinct()
    }

    fun insertBookWordsList(json: String, lang: String) {
        CHAR_REPO.insertBookWordsList(json, lang)
    }

    fun removeCollectWord(id:String,lang:String= DBKey){
        UserSyncManager().deleteCollectWord(id, lang)
    }
    fun getCollectWords(lang:String= DBKey):List<CollectWord>{
        return UserSyncManager().getAllCollectWord(lang)
    }

    fun insertWords(lang:String=DBKey,json:String){
        CHAR_REPO.insertWords(lang,json)
    }
    fun getBookIds(lang:String=DBKey):List<String>{
        return getBooks(lang).map { it.id }
    }

    fun getBooks(lang:String=DBKey):List<Book>{
        return CHAR_REPO.getAllBooks(lang)
    }
    fun hasBooks(lang:String=DBKey):Boolean{
        return getBooks(lang).isNotEmpty()
    }
    fun hasBookSummary(id:String, lang: String=DBKey):Boolean{
        return getBookSummary(id,lang)!=null
    }

    fun getBookWords(id:String, lang:String):List<String>{
        return CHAR_REPO.getBookWords(id, lang)
    }

    fun getColorForIndex(context: Context, index: Int): String {
        // Colours repeat every four indices. Kotlin's % keeps the sign, so a negative index such
        // as -1 falls to the else branch.
        return when (index % 4) {
            0 -> ThemeColors2.getWritingFinishColor()
            1 -> "#ffa256"
            2 -> "#958cff"
            3 -> "#ff76b0"
            else -> ThemeColors2.getWritingFinishColor()
        }
    }
    fun getCharWord(id: String, lang: String=DBKey): Vocab?{
        return CHAR_REPO.getCharWord(id,lang)
    }
    /**
     * True only when the language part is "ja" and the variant is "en" or "ko".
     */
    fun isJapaneseLearning(cid: String=CourseManager.getCurrentCourseId()): Boolean {
        val vid = CourseManager.getVariantOfCourse(cid)
        val lid = CourseManager.getLanguagePart(cid)
        return vid in listOf("en", "ko") && lid == "ja"
    }

    fun isEnOrKoVariant(cid: String=CourseManager.getCurrentCourseId()): Boolean {
        return CourseManager.getVariantOfCourse(cid) in listOf("en", "ko")
    }

    /**
     * An index of 0 means the uid starts with the letter, case-insensitively. An empty uid gives
     * -1 and so false.
     */
    fun isCharCourse(uid:String)=uid.lowercase().indexOf("c")==0
    fun isRadicalCourse(uid:String)=uid.lowercase().indexOf("r")==0
    /**
     * Radical uids open the component detail screen, and all others open the BelvoLia detail
     * screen, with the uid under "key_kp_id".
     */
    fun openLessonDetail(uid:String){
        ActivityNavigator.startActivityWithParams(if(isRadicalCourse(uid))CharComponentDetailActivity::class.java else BelvoLiaDetailActivity::class.java,
            mapOf("key_kp_id" to uid))
    }
    /**
     * Returns distinct ids that are not yet stored locally. The next two methods do the same
     * without removing duplicates.
     */
    fun excludeComponentIds(component:List<String>,lang:String=DBKey):List<String>{
        return component.distinct() - CHAR_REPO.componentInfoDao.getAllComponentId(lang)
    }

    fun excludeBookWordListIds(ids:List<String>,lang:String):List<String>{
        return ids - CHAR_REPO.getBookWordListIDs(lang)
    }

    fun excludeCharWordIds(ids:List<String>,lang:String=DBKey):List<String>{
        return ids - CHAR_REPO.getAllCharWordIds(lang)
    }
    /**
     * One specific surrogate-pair string maps to a fixed value. Any other input returns its first
     * UTF-16 code unit, so other supplementary characters yield a high surrogate. Throws on an
     * empty string.
     */
    fun getCharCode(str:String):Int{
        return if(str=="\ud840\udccd") 12757 else  str[0].code
    }


    fun addCollectWord2(id: String, lang: String=DBKey) {
        UserSyncManager().addCollectWord(id, lang)
    }
    /**
     * Read again on every access, so every default lang parameter follows whichever course is
     * current at call time.
     */
    val DBKey:String
        get() = CourseManager.getCurrentCourseId()

    fun saveBookSummary(lang: String=DBKey,json: String){
        CHAR_REPO.insertBookSummary(lang,json)
    }
    val charRepo: BelvoLiaRepository get()= CHAR_REPO

    /**
     * Config is looked up for the current course on every call.
     */
    fun getResourceRepo(): ResourceConfig {
        return CourseManager.getCourseConfig(CourseManager.getCurrentCourseId()).repo
    }

    /**
     * 重排复习条目：最多保留 budget 个不同单词的条目，
     * 并尽量避免同一单词的条目出现在最近两个单词之后。
     *
     * @param srss 复习条目列表，uid 的第一段为单词 ID
     * @param budget 最多保留的不同单词数
     * @return 重排后的条目列表
     */
    fun spreadSrss(srss: List<ReviewItem>, budget: Int): List<ReviewItem> {
        // A budget of zero or less yields no items.
        if (budget <= 0) return emptyList()
        // This compares item count, not distinct words, and returns the input unreordered.
        if (srss.size <= budget) return srss

        // 只保留前 budget 个不同单词的全部条目
        val workingSrss = mutableListOf<ReviewItem>()
        // Word ids already admitted. It never exceeds budget, so every later item of an admitted
        // word is kept. Example: budget 2 with a1,b1,c1,a2 keeps a1,b1,a2.
        val mapSrss = mutableMapOf<String, Int>()
        srss.forEach {
            val id = getUidBase(it.uid)
            if(mapSrss.containsKey(id)){
                if (mapSrss.size<=budget){
                    workingSrss.add(it)
                }
            }
            else{
                if (mapSrss.size<budget){
                    workingSrss.add(it)
                    mapSrss[id] = 1
                }
            }
        }



        // 与最近两个单词重复、暂缓插入的条目
        val trailing = mutableListOf<ReviewItem>()
        // Items in output order. lastseenids holds the word ids of at most the last two placed
        // items.
        val planed = mutableListOf<ReviewItem>()

        val lastseenids = mutableListOf<String>()

        workingSrss.forEach {
            val id = getUidBase(it.uid)

            // An item whose word was placed in one of the last two slots is deferred.
            if(lastseenids.contains(id))
            {
                trailing.add(it)
                // Skips to the next item, like continue.
                return@forEach
            }
            planed.add(it)
            while (lastseenids.size>= 2) lastseenids.removeAt(0)
            lastseenids.add(id)
            // After each placement, deferred items are retried in order, and those still clashing
            // stay deferred. Example: a1,a2,b1,c1 becomes a1,b1,c1,a2.
            if(trailing.isNotEmpty()){
                val adds = mutableListOf<ReviewItem>()
                trailing.forEach {
                    val id = getUidBase(it.uid)

                    if(lastseenids.contains(id))
                    {
                        adds.add(it)
                        return@forEach
                    }
                    planed.add(it)
                    while (lastseenids.size>= 2) lastseenids.removeAt(0)
                    lastseenids.add(id)
                }
                trailing.clear()
                trailing.addAll(adds)
            }

        }
        // Items still deferred at the end are appended, so same-word items may end up next to each
        // other.
        if(trailing.isNotEmpty())
            planed.addAll(trailing)


        return planed
    }


    /**
     * True when at least one book word has no SRS group yet.
     */
    fun hasUnlearnedWords(bookid:String, lang: String=DBKey):Boolean
    {
        val bookwords = getBookWords(bookid, lang).toSet()
        val learngroups = UserSyncManager().getAllSRSGroupIds(lang)

        return bookwords.subtract(learngroups).isNotEmpty()
    }
}
