/*
 * Maps a course id to a CourseConfig that bundles that course's data sources, tab values, sync
 * data kinds, string resources and a ResourceConfig of local folders and download URLs.
 * getCourseConfig is the entry point. Its when on the id picks one of four setups: kana, Japanese
 * main, Korean main or kanji. Any id it does not match gets the Japanese-English main setup. Paths
 * come from two companion builders that join AppDirs folders with RetrofitFactory.downloadBaseUrl.
 * A separate map gives a target version per id, with -1 for absent ids. No state is kept between
 * calls, so every call builds its config and constructed repositories anew.
 */
package app.course.config

import app.course.cache.CourseContentStore
import app.course.cache.CourseDataStore
import app.course.cache.EmptyKpidIndex
import app.course.cache.EmptySentenceIndex
import app.course.cache.EmptyWordInfoProvider
import app.course.cache.KpidIndex
import app.course.cache.LessonPackageStore
import app.course.cache.SentenceIndex
import app.course.cache.WordInfoProvider
import app.course.data.impl.CourseDataRepository
import app.course.data.impl.CourseTopicManager as JapaneseCourseTopicManager
import app.course.data.impl.KpRepositoryImpl as JapaneseKpRepositoryImpl
import app.course.data.impl.LessonPackageRepositoryImpl as JapaneseLessonPackageRepositoryImpl
import app.course.data.impl.WordInfoRepositoryImpl as JapaneseWordInfoRepositoryImpl
import app.course.data.impl.SentenceMappingRepository
import app.course.data.CourseDataLoader
import app.course.data.KpRepositoryImpl as KanaKpRepositoryImpl
import app.course.data.LessonPackageRepositoryImpl as KanaLessonPackageRepositoryImpl
import app.course.data.MnemonicsRepositoryImpl
import app.course.data.SentenceRepositoryImpl
import app.course.data.TopicManager
import app.course.repository.CourseDataRepositoryImpl
import app.course.repository.CourseTopicManager as KanjiCourseTopicManager
import app.course.repository.LessonPackageRepositoryImpl as KanjiLessonPackageRepositoryImpl
import app.course.progress.CourseDataManager
import app.course.progress.CourseTopicManager as KoreanCourseTopicManager
import app.course.progress.KpRepositoryImpl as KoreanKpRepositoryImpl
import app.course.progress.LessonPackageRepositoryImpl as KoreanLessonPackageRepositoryImpl
import app.course.progress.WordInfoRepositoryImpl as KoreanWordInfoRepositoryImpl
import app.course.progress.SentenceMappingRepo
import app.data.repository.ResourceConfig
import app.util.AppDirs
import app.util.CourseManager
import com.dorsara.cn.R
import com.dorsara.cn.network.api.RetrofitFactory

/**
 * 课程配置 Model
 *
 */
class CourseConfig(

    // 数据配置
    val courseType: String,
    val kpType: String,
    val tabMask: Int,
    val fullTabMask: Int,
    val kpMappingRepository: KpidIndex,
    val sentenceRepository: SentenceIndex,
    val linguisticsRepository: WordInfoProvider,
    val lessonPackageRepository: LessonPackageStore,
    val courseDataRepository: CourseDataStore,
    val courseStructureRepository: CourseContentStore,
    val needSyncDataType: List<String>,
    // 资源配置
    val repo: ResourceConfig,
    // 名词
    val learnLangNounResId: Int,
    val motherLangNounResId: Int,
    val topicCourseIds: List<String>,
    val errorId: Int,
) {

    /**
     * The companion holds no mutable state; its functions compute a fresh result on every call,
     * and the version map is fixed at initialization. Callers can reach its members through
     * CourseConfig or through the name CourseFactory.
     */
    companion object CourseFactory {
        /**
         * Every branch of getCourseConfig passes this string as courseType, so changing it changes
         * courseType for all courses at once.
         */
        const val DEFAULT_VERSION = "1"
        /**
         * Every branch passes this as kpType, so, as with DEFAULT_VERSION, no course has its own
         * value.
         */
        const val DEFAULT_CATEGORY = "cat1"


        /**
         * Plain lookup with -1 for an absent key. For example, "ko_ja_main" gives 1, while
         * "ja_zh_kanji" gives -1 because no kanji id is a key in the map, even though
         * getCourseConfig has a branch for it.
         */
        fun getTargetCourseVersion(courseId: String): Int = sCourseIDToTargetCourseVersionMap[courseId]
            ?: -1


        /**
         * The map has twelve entries, all set to 1. It is declared below getTargetCourseVersion,
         * but as a companion property it is initialized before any companion function can run, so
         * the source order does not matter. A course id added to getCourseConfig gets -1 from
         * getTargetCourseVersion until it is added here too.
         */
        val sCourseIDToTargetCourseVersionMap = mapOf(
            "ja_zh_main" to 1,
            "ja_zh_kana" to 1,

            "ja_en_kana" to 1,
            "ja_en_main" to 1,
            "ja_ko_kana" to 1,
            "ja_ko_main" to 1,
            "ja_vi_kana" to 1,
            "ja_vi_main" to 1,

            "ko_zh_main" to 1,
            "ko_ja_main" to 1,
            "ko_en_main" to 1,
            "ko_vi_main" to 1,
        )


        /**
         * Splits the id through CourseManager and always goes through buildUrls, so the result has
         * the kana and letter layout. getCourseConfig builds main and kanji courses with
         * buildUrlsForCourse instead, so for those ids this result and the config's repo can
         * differ, for example in wordBaseDir and the sub dirs.
         */
        fun getUrlsForCourseId(courseId: String) = with(CourseManager) {
            // Argument order matters here: the language part becomes learn and the course variant
            // becomes mother, which feeds the trans paths such as "trans/${learn}-${mother}/".
            buildUrls(getLanguagePart(courseId), getVariantOfCourse(courseId))

        }

        /**
         * Resource layout for kana and letter courses. Both pronunciation URLs point at the same
         * per-language folder, and word and kana share KANA_DIR. Unlike buildUrlsForCourse, this
         * leaves transBaseURL at its default.
         */
        fun buildUrls(learn: String, mother: String): ResourceConfig {
            // Picks the pronunciation folder name that goes into both wordBaseURL and kanaBaseURL.
            // For example, learn "ja" gives downloadBaseUrl + "pron/ja-kana/", "ko" gives
            // "pron/ko-letter/", and any other code such as "vi" falls to the last arm and gives
            // "pron/vi-letter/".
            val p_name = when {
                learn == "ja" -> "ja-kana"
                learn == "ko" -> "ko-letter"
                else -> "$learn-letter"
            }
            // Sets wordSubDir and audioSubDir. Japanese gets "default/", the same value
            // buildUrlsForCourse uses for every language, so the kana and main layouts share those
            // sub dirs for Japanese. Other languages get their own code instead, such as "ko/" for
            // Korean.
            val learnDirPart = if (learn == "ja") "default/" else "$learn/"
            // For learn "ja" and mother "zh", transBaseDir is SENTENCE_DIR + "trans/ja-zh/" and
            // transSubURL is "trans/ja-zh/". Both are built the same way so local and remote
            // layouts match.
            return ResourceConfig(
                audioBaseDir = "${AppDirs.SENTENCE_DIR}${learn}Main/",
                imageBaseDir = "${AppDirs.IMAGE_DIR}${learn}/",
                wordBaseDir = "${AppDirs.KANA_DIR}",
                videoBaseDir = "${AppDirs.VIDEO_DIR}${learn}/",
                kanaBaseDir = "${AppDirs.KANA_DIR}",
                avatarBaseDir = "${AppDirs.AVATAR_DIR}",
                transBaseDir = "${AppDirs.SENTENCE_DIR}trans/${learn}-${mother}/",
                kanaSubDir = "default/",

                wordSubDir = learnDirPart,
                audioSubDir = learnDirPart,
                transSubDir = "default/",

                audioBaseURL = "${RetrofitFactory.downloadBaseUrl}audio/",
                imageBaseURL = "${RetrofitFactory.downloadBaseUrl}image/",
                wordBaseURL = "${RetrofitFactory.downloadBaseUrl}pron/$p_name/",
                videoBaseURL = "${RetrofitFactory.downloadBaseUrl}video/",
                kanaBaseURL = "${RetrofitFactory.downloadBaseUrl}pron/$p_name/",
                avatarBaseURL = "${RetrofitFactory.downloadBaseUrl}image/",
                audioSubURL = "${learn}-main/",
                wordSubURL = "$learn/",
                transSubURL = "trans/${learn}-${mother}/",
                videoSubURL = "$learn/",

                kanaSubURL = ""
            )
        }

        /**
         * Layout for the main and kanji courses, reachable only from inside this class. For
         * example, ("ko", "zh") gives audioBaseDir SENTENCE_DIR + "koMain/" and wordBaseDir
         * WORD_DIR + "koMain/". The URLs use the hyphenated "ko-main/" for audioSubURL and "ko/"
         * for wordSubURL. transBaseURL shares the audio/ root with audioBaseURL, and the two
         * differ only by their sub URLs, "ko-main/" versus "trans/ko-zh/".
         */
        private fun buildUrlsForCourse(learn: String, mother: String): ResourceConfig {
            // Each call returns a new ResourceConfig, so the kanji branches that change fields on
            // it through apply affect only their own config. The URL strings copy downloadBaseUrl
            // as it reads at call time, so a config built earlier keeps the prefix it was built
            // with.
            return ResourceConfig(
                audioBaseDir = "${AppDirs.SENTENCE_DIR}${learn}Main/",
                imageBaseDir = "${AppDirs.IMAGE_DIR}${learn}/",
                wordBaseDir = "${AppDirs.WORD_DIR}${learn}Main/",
                transBaseDir = "${AppDirs.SENTENCE_DIR}trans/${learn}-${mother}/",
                videoBaseDir = "${AppDirs.VIDEO_DIR}${learn}/",
                kanaBaseDir = "${AppDirs.KANA_DIR}",
                avatarBaseDir = "${AppDirs.AVATAR_DIR}",

                kanaSubDir = "default/",
                wordSubDir = "default/",
                audioSubDir = "default/",
                transSubDir = "default/",


                audioSubURL = "${learn}-main/",
                wordSubURL = "$learn/",
                transSubURL = "trans/${learn}-${mother}/",
                videoSubURL = "$learn/",

                // 资源的下载地址
                audioBaseURL = "${RetrofitFactory.downloadBaseUrl}audio/",
                imageBaseURL = "${RetrofitFactory.downloadBaseUrl}image/",
                wordBaseURL = "${RetrofitFactory.downloadBaseUrl}pron/",
                videoBaseURL = "${RetrofitFactory.downloadBaseUrl}video/",
                kanaBaseURL = "${RetrofitFactory.downloadBaseUrl}pron/kana/",
                avatarBaseURL = "${RetrofitFactory.downloadBaseUrl}image/",
                transBaseURL = "${RetrofitFactory.downloadBaseUrl}audio/",

                // 表示不同资源的相对路径
                kanaSubURL = ""
            )
        }

        /**
         * Entry point for course setup. Called without an argument, it reads
         * CourseManager.getCurrentCourseId() at each call. Each call builds a new CourseConfig
         * with newly constructed repository objects, so two results are never the same instance;
         * only the topic managers come from getInstance calls instead of constructors.
         */
        fun getCourseConfig(
            courseId: String = CourseManager.getCurrentCourseId(),
        ): CourseConfig {
            // Matches exact strings, so a different case or spelling falls to else. Fourteen ids
            // have their own arm, and "ja_en_main" is not among them. In every branch fullTabMask
            // equals tabMask plus 2 (13 and 15, 45 and 47, 21 and 23).
            return when (courseId) {
                "ja_en_kana" -> {
                    // Kana setup. Paths come from buildUrls, and the index, sentence, mnemonics
                    // and lesson sources come from the app.course.data package, with
                    // CourseDataLoader and TopicManager.getInstance(). Only three data kinds sync:
                    // progress, xp and properties. topicCourseIds is empty.
                    CourseConfig(
                        courseType = DEFAULT_VERSION,
                        kpType = DEFAULT_CATEGORY,
                        tabMask = 13,
                        fullTabMask = 15,
                        repo = buildUrls("ja", "en"),
                        kpMappingRepository = KanaKpRepositoryImpl(),
                        sentenceRepository = SentenceRepositoryImpl(),
                        linguisticsRepository = MnemonicsRepositoryImpl(),
                        lessonPackageRepository = KanaLessonPackageRepositoryImpl(),
                        courseDataRepository = CourseDataLoader(),
                        courseStructureRepository = TopicManager.getInstance(),
                        needSyncDataType = listOf("progress", "xp", "properties"),
                        learnLangNounResId = R.string.japanese,
                        motherLangNounResId = R.string.english,
                        topicCourseIds = listOf(),
                        errorId = R.string.error_ja
                    )
                }

                "ja_ko_kana" -> {
                    // Same as "ja_en_kana" except for the mother language given to buildUrls
                    // ("ko") and motherLangNounResId. Here transBaseDir becomes SENTENCE_DIR +
                    // "trans/ja-ko/".
                    CourseConfig(
                        courseType = DEFAULT_VERSION,
                        kpType = DEFAULT_CATEGORY,
                        tabMask = 13,
                        fullTabMask = 15,
                        repo = buildUrls("ja", "ko"),
                        kpMappingRepository = KanaKpRepositoryImpl(),
                        sentenceRepository = SentenceRepositoryImpl(),
                        linguisticsRepository = MnemonicsRepositoryImpl(),
                        lessonPackageRepository = KanaLessonPackageRepositoryImpl(),
                        courseDataRepository = CourseDataLoader(),
                        courseStructureRepository = TopicManager.getInstance(),
                        needSyncDataType = listOf("progress", "xp", "properties"),
                        learnLangNounResId = R.string.japanese,
                        motherLangNounResId = R.string.korean,
                        topicCourseIds = listOf(),
                        errorId = R.string.error_ja
                    )
                }

                "ja_zh_kana" -> {
                    // Same kana setup again, with mother "zh". As with every kana course here,
                    // learn is "ja", so both word and kana URLs end in "pron/ja-kana/".
                    CourseConfig(
                        courseType = DEFAULT_VERSION,
                        kpType = DEFAULT_CATEGORY,
                        tabMask = 13,
                        fullTabMask = 15,
                        repo = buildUrls("ja", "zh"),
                        kpMappingRepository = KanaKpRepositoryImpl(),
                        sentenceRepository = SentenceRepositoryImpl(),
                        linguisticsRepository = MnemonicsRepositoryImpl(),
                        lessonPackageRepository = KanaLessonPackageRepositoryImpl(),
                        courseDataRepository = CourseDataLoader(),
                        courseStructureRepository = TopicManager.getInstance(),
                        needSyncDataType = listOf("progress", "xp", "properties"),
                        learnLangNounResId = R.string.japanese,
                        motherLangNounResId = R.string.chinese,
                        topicCourseIds = listOf(),
                        errorId = R.string.error_ja
                    )
                }

                "ja_vi_kana" -> {
                    // Vietnamese variant of the kana setup; like every Japanese course in this
                    // when, it reports errors through R.string.error_ja.
                    CourseConfig(
                        courseType = DEFAULT_VERSION,
                        kpType = DEFAULT_CATEGORY,
                        tabMask = 13,
                        fullTabMask = 15,
                        repo = buildUrls("ja", "vi"),
                        kpMappingRepository = KanaKpRepositoryImpl(),
                        sentenceRepository = SentenceRepositoryImpl(),
                        linguisticsRepository = MnemonicsRepositoryImpl(),
                        lessonPackageRepository = KanaLessonPackageRepositoryImpl(),
                        courseDataRepository = CourseDataLoader(),
                        courseStructureRepository = TopicManager.getInstance(),
                        needSyncDataType = listOf("progress", "xp", "properties"),
                        learnLangNounResId = R.string.japanese,
                        motherLangNounResId = R.string.vietnamese,
                        topicCourseIds = listOf(),
                        errorId = R.string.error_ja
                    )
                }



                "ja_ko_main" -> {
                    // Japanese main setup. It uses buildUrlsForCourse, repositories from
                    // app.course.data.impl, CourseDataRepository and the impl CourseTopicManager.
                    // It syncs nine data kinds, including "letter-srs". topicCourseIds names the
                    // kana course of the same language pair, here "ja_ko_kana", and both ids map
                    // to version 1.
                    CourseConfig(
                        courseType = DEFAULT_VERSION,
                        kpType = DEFAULT_CATEGORY,
                        tabMask = 45,
                        fullTabMask = 47,
                        repo = buildUrlsForCourse("ja", "ko"),
                        kpMappingRepository = JapaneseKpRepositoryImpl(),
                        sentenceRepository = SentenceMappingRepository(),
                        linguisticsRepository = JapaneseWordInfoRepositoryImpl(),
                        lessonPackageRepository = JapaneseLessonPackageRepositoryImpl(),
                        courseDataRepository = CourseDataRepository(),
                        courseStructureRepository = JapaneseCourseTopicManager.getInstance(),
                        needSyncDataType = listOf(
                            "progress", "xp", "srs", "difficulty", "properties",
                            "kpnotes", "letter-srs", "mission", "badges"
                        ),
                        learnLangNounResId = R.string.japanese,
                        motherLangNounResId = R.string.korean,
                        topicCourseIds = listOf("ja_ko_kana"),
                        errorId = R.string.error_ja
                    )
                }


                "ja_zh_main" -> {
                    // Same Japanese main setup for Chinese, paired with "ja_zh_kana" in
                    // topicCourseIds; only the mother language, noun resource and paired kana id
                    // differ from "ja_ko_main".
                    CourseConfig(
                        courseType = DEFAULT_VERSION,
                        kpType = DEFAULT_CATEGORY,
                        tabMask = 45,
                        fullTabMask = 47,
                        repo = buildUrlsForCourse("ja", "zh"),
                        kpMappingRepository = JapaneseKpRepositoryImpl(),
                        sentenceRepository = SentenceMappingRepository(),
                        linguisticsRepository = JapaneseWordInfoRepositoryImpl(),
                        lessonPackageRepository = JapaneseLessonPackageRepositoryImpl(),
                        courseDataRepository = CourseDataRepository(),
                        courseStructureRepository = JapaneseCourseTopicManager.getInstance(),
                        needSyncDataType = listOf(
                            "progress", "xp", "srs", "difficulty", "properties",
                            "kpnotes", "letter-srs", "mission", "badges"
                        ),
                        learnLangNounResId = R.string.japanese,
                        motherLangNounResId = R.string.chinese,
                        topicCourseIds = listOf("ja_zh_kana"),
                        errorId = R.string.error_ja
                    )
                }

                "ja_vi_main" -> {
                    // Vietnamese Japanese main course, paired with "ja_vi_kana"; its repositories
                    // and sync list match the other Japanese main branches.
                    CourseConfig(
                        courseType = DEFAULT_VERSION,
                        kpType = DEFAULT_CATEGORY,
                        tabMask = 13,
                        fullTabMask = 15,
                        repo = buildUrlsForCourse("ja", "vi"),
                        kpMappingRepository = JapaneseKpRepositoryImpl(),
                        sentenceRepository = SentenceMappingRepository(),
                        linguisticsRepository = JapaneseWordInfoRepositoryImpl(),
                        lessonPackageRepository = JapaneseLessonPackageRepositoryImpl(),
                        courseDataRepository = CourseDataRepository(),
                        courseStructureRepository = JapaneseCourseTopicManager.getInstance(),
                        needSyncDataType = listOf(
                            "progress", "xp", "srs", "difficulty", "properties",
                            "kpnotes", "letter-srs", "mission", "badges"
                        ),
                        learnLangNounResId = R.string.japanese,
                        motherLangNounResId = R.string.vietnamese,
                        topicCourseIds = listOf("ja_vi_kana"),
                        errorId = R.string.error_ja
                    )
                }

                "ko_zh_main" -> {
                    // Korean main setup. It uses repositories from app.course.progress,
                    // CourseDataManager and that package's CourseTopicManager. Its nine sync kinds
                    // replace "letter-srs" with "letter". topicCourseIds is empty, so no companion
                    // course is named. Errors use R.string.error_ko.
                    CourseConfig(
                        courseType = DEFAULT_VERSION,
                        kpType = DEFAULT_CATEGORY,
                        tabMask = 21,
                        fullTabMask = 23,
                        repo = buildUrlsForCourse("ko", "zh"),
                        kpMappingRepository = KoreanKpRepositoryImpl(),
                        sentenceRepository = SentenceMappingRepo(),
                        linguisticsRepository = KoreanWordInfoRepositoryImpl(),
                        lessonPackageRepository = KoreanLessonPackageRepositoryImpl(),
                        courseDataRepository = CourseDataManager(),
                        courseStructureRepository = KoreanCourseTopicManager.getInstance(),
                        needSyncDataType = listOf(
                            "progress", "xp", "srs", "difficulty", "properties",
                            "kpnotes", "mission", "badges", "letter"
                        ),
                        learnLangNounResId = R.string.korean,
                        motherLangNounResId = R.string.chinese,
                        topicCourseIds = listOf(),
                        errorId = R.string.error_ko
                    )
                }

                "ko_ja_main" -> {
                    // Same Korean main setup with mother "ja"; buildUrlsForCourse gives
                    // transSubURL "trans/ko-ja/" and transBaseDir SENTENCE_DIR + "trans/ko-ja/".
                    CourseConfig(
                        courseType = DEFAULT_VERSION,
                        kpType = DEFAULT_CATEGORY,
                        tabMask = 21,
                        fullTabMask = 23,
                        repo = buildUrlsForCourse("ko", "ja"),
                        kpMappingRepository = KoreanKpRepositoryImpl(),
                        sentenceRepository = SentenceMappingRepo(),
                        linguisticsRepository = KoreanWordInfoRepositoryImpl(),
                        lessonPackageRepository = KoreanLessonPackageRepositoryImpl(),
                        courseDataRepository = CourseDataManager(),
                        courseStructureRepository = KoreanCourseTopicManager.getInstance(),
                        needSyncDataType = listOf(
                            "progress", "xp", "srs", "difficulty", "properties",
                            "kpnotes", "mission", "badges", "letter"
                        ),
                        learnLangNounResId = R.string.korean,
                        motherLangNounResId = R.string.japanese,
                        topicCourseIds = listOf(),
                        errorId = R.string.error_ko
                    )
                }

                "ko_en_main" -> {
                    // Same Korean main setup with mother "en"; only the trans paths and
                    // motherLangNounResId differ from "ko_zh_main".
                    CourseConfig(
                        courseType = DEFAULT_VERSION,
                        kpType = DEFAULT_CATEGORY,
                        tabMask = 21,
                        fullTabMask = 23,
                        repo = buildUrlsForCourse("ko", "en"),
                        kpMappingRepository = KoreanKpRepositoryImpl(),
                        sentenceRepository = SentenceMappingRepo(),
                        linguisticsRepository = KoreanWordInfoRepositoryImpl(),
                        lessonPackageRepository = KoreanLessonPackageRepositoryImpl(),
                        courseDataRepository = CourseDataManager(),
                        courseStructureRepository = KoreanCourseTopicManager.getInstance(),
                        needSyncDataType = listOf(
                            "progress", "xp", "srs", "difficulty", "properties",
                            "kpnotes", "mission", "badges", "letter"
                        ),
                        learnLangNounResId = R.string.korean,
                        motherLangNounResId = R.string.english,
                        topicCourseIds = listOf(),
                        errorId = R.string.error_ko
                    )
                }

                "ko_vi_main" -> {
                    // Same Korean main setup with mother "vi", using the same fresh repository
                    // instances per call as the other Korean branches.
                    CourseConfig(
                        courseType = DEFAULT_VERSION,
                        kpType = DEFAULT_CATEGORY,
                        tabMask = 21,
                        fullTabMask = 23,
                        repo = buildUrlsForCourse("ko", "vi"),
                        kpMappingRepository = KoreanKpRepositoryImpl(),
                        sentenceRepository = SentenceMappingRepo(),
                        linguisticsRepository = KoreanWordInfoRepositoryImpl(),
                        lessonPackageRepository = KoreanLessonPackageRepositoryImpl(),
                        courseDataRepository = CourseDataManager(),
                        courseStructureRepository = KoreanCourseTopicManager.getInstance(),
                        needSyncDataType = listOf(
                            "progress", "xp", "srs", "difficulty", "properties",
                            "kpnotes", "mission", "badges", "letter"
                        ),
                        learnLangNounResId = R.string.korean,
                        motherLangNounResId = R.string.vietnamese,
                        topicCourseIds = listOf(),
                        errorId = R.string.error_ko
                    )
                }


                "ja_ko_kanji" -> {
                    // Kanji setup. It starts from buildUrlsForCourse and overrides two sub URLs.
                    // EmptyKpidIndex, EmptySentenceIndex and EmptyWordInfoProvider fill the index,
                    // sentence and word info slots. All four sync kinds carry a "kanji/" prefix.
                    // Kanji ids are absent from the version map, so getTargetCourseVersion returns
                    // -1 for them.
                    CourseConfig(
                        courseType = DEFAULT_VERSION,
                        kpType = DEFAULT_CATEGORY,
                        tabMask = 13,
                        fullTabMask = 15,
                        repo = buildUrlsForCourse("ja", "ko").apply {
                            // Neither builder passes imageSubURL, so without this line it keeps
                            // whatever ResourceConfig gives it when not passed.
                            imageSubURL = "kanji/"
                            // Replaces the builder's "ja/". apply returns the same ResourceConfig
                            // it changed, so repo receives the overridden object.
                            wordSubURL = "ja-reading/"
                        },
                        kpMappingRepository = EmptyKpidIndex(),
                        sentenceRepository = EmptySentenceIndex(),
                        linguisticsRepository = EmptyWordInfoProvider(),
                        lessonPackageRepository = KanjiLessonPackageRepositoryImpl(),
                        courseDataRepository = CourseDataRepositoryImpl(),
                        courseStructureRepository = KanjiCourseTopicManager.getInstance(),
                        needSyncDataType = listOf("kanji/progress", "kanji/books", "kanji/srs", "kanji/collection"),
                        learnLangNounResId = R.string.japanese,
                        motherLangNounResId = R.string.korean,
                        topicCourseIds = listOf(),
                        errorId = R.string.error_ja

                    )
                }

                "ja_zh_kanji" -> {
                    // Same kanji setup as "ja_ko_kanji", with Chinese paths and noun resource.
                    CourseConfig(
                        courseType = DEFAULT_VERSION,
                        kpType = DEFAULT_CATEGORY,
                        tabMask = 13,
                        fullTabMask = 15,
                        repo = buildUrlsForCourse("ja", "zh").apply {
                            // Same override as in "ja_ko_kanji"; it is applied to a new
                            // ResourceConfig, so the two kanji configs never share one object.
                            imageSubURL = "kanji/"
                            // As in the other kanji branches, this replaces "ja/" from
                            // buildUrlsForCourse.
                            wordSubURL = "ja-reading/"
                        },
                        kpMappingRepository = EmptyKpidIndex(),
                        sentenceRepository = EmptySentenceIndex(),
                        linguisticsRepository = EmptyWordInfoProvider(),
                        lessonPackageRepository = KanjiLessonPackageRepositoryImpl(),
                        courseDataRepository = CourseDataRepositoryImpl(),
                        courseStructureRepository = KanjiCourseTopicManager.getInstance(),
                        needSyncDataType = listOf("kanji/progress", "kanji/books", "kanji/srs", "kanji/collection"),
                        learnLangNounResId = R.string.japanese,
                        motherLangNounResId = R.string.chinese,
                        topicCourseIds = listOf(),
                        errorId = R.string.error_ja
                    )
                }

                "ja_en_kanji" -> {
                    // English kanji course, identical to the other two kanji branches apart from
                    // the mother language in the paths and motherLangNounResId.
                    CourseConfig(
                        courseType = DEFAULT_VERSION,
                        kpType = DEFAULT_CATEGORY,
                        tabMask = 13,
                        fullTabMask = 15,
                        repo = buildUrlsForCourse("ja", "en").apply {
                            // Same two overrides as the other kanji branches; leaving either out
                            // would send image or word downloads to the builder's default sub
                            // URLs.
                            imageSubURL = "kanji/"
                            // Replaces "ja/" here as well, so all three kanji courses share the
                            // "ja-reading/" word path whatever their mother language.
                            wordSubURL = "ja-reading/"
                        },
                        kpMappingRepository = EmptyKpidIndex(),
                        sentenceRepository = EmptySentenceIndex(),
                        linguisticsRepository = EmptyWordInfoProvider(),
                        lessonPackageRepository = KanjiLessonPackageRepositoryImpl(),
                        courseDataRepository = CourseDataRepositoryImpl(),
                        courseStructureRepository = KanjiCourseTopicManager.getInstance(),
                        needSyncDataType = listOf("kanji/progress", "kanji/books", "kanji/srs", "kanji/collection"),
                        learnLangNounResId = R.string.japanese,
                        motherLangNounResId = R.string.english,
                        topicCourseIds = listOf(),
                        errorId = R.string.error_ja
                    )
                }

                else -> {
                    // Japanese-English main setup. It serves "ja_en_main", which has no arm of its
                    // own, and also any unknown or misspelled id. Such an id therefore gets a
                    // working Japanese-English config instead of an error. topicCourseIds pairs it
                    // with "ja_en_kana".
                    CourseConfig(
                        courseType = DEFAULT_VERSION,
                        kpType = DEFAULT_CATEGORY,
                        tabMask = 13,
                        fullTabMask = 15,
                        repo = buildUrlsForCourse("ja", "en"),
                        kpMappingRepository = JapaneseKpRepositoryImpl(),
                        sentenceRepository = SentenceMappingRepository(),
                        linguisticsRepository = JapaneseWordInfoRepositoryImpl(),
                        lessonPackageRepository = JapaneseLessonPackageRepositoryImpl(),
                        courseDataRepository = CourseDataRepository(),
                        courseStructureRepository = JapaneseCourseTopicManager.getInstance(),
                        needSyncDataType = listOf(
                            "progress", "xp", "srs", "difficulty", "properties",
                            "kpnotes", "letter-srs", "mission", "badges"
                        ),
                        learnLangNounResId = R.string.japanese,
                        motherLangNounResId = R.string.english,
                        topicCourseIds = listOf("ja_en_kana"),
                        errorId = R.string.error_ja
                    )
                }
            }

        }
    }
}
