/*
 * Builds the content shown in each stage of an intro lesson bottom sheet, and loads or downloads
 * the lesson package that supplies its texts and audio. loadLesson must succeed before
 * buildStageModel or getLessonText is called, because both read the lateinit lesson and its
 * string-keyed text and audio tables. buildStageModel combines sentence fragments, title and
 * subtitle styles and, for stage 1, tag previews that depend on the interface language.
 * downloadLesson starts a LessonPackageLoader and keeps it in audioTask while downloading is true.
 * It forwards every state code to the caller on the main dispatcher, and cancelAudio stops the
 * current loader.
 */
package app.lesson.stage

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.LengthRange
import app.data.repository.TextStyles.StyledText
import app.data.repository.TextStyles.TextStyle
import app.lesson.cache.LessonCache
import app.lesson.download2.LessonPackageLoader
import app.lesson.intro.tag.IntroBottomSheet
import app.lesson.intro.tag.IntroBottomSheet.SheetModel
import app.lesson.intro.tag.TagSentenceView.IntroModel
import app.lesson.intro.tag.TextPreviewView.PreviewItem
import app.ui.util.getThemeColor
import app.util.AppDirs
import app.util.CourseManager
import app.util.LanguageSettings
import com.dorsara.cn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LessonStageViewModel : ViewModel() {
    /**
     * Set only by a successful loadLesson; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lesson: app.scene.Scene
    /**
     * Read once when the ViewModel is created, and passed as the user id to the repository, the
     * cache, the path helper and the loader.
     */
    private val userId = CourseManager.getCurrentCourseId()

    /**
     * The small variant is 16f, theme primary at 0.6 alpha, and is used for the translation line;
     * the default is 18f secondary text. Several callers override textColorResInt afterwards.
     */
    private fun createSubtitleStyle(small: Boolean = false): TextStyle {
        val textStyle = TextStyle()
        if (small) {
            textStyle.textSize = 16f
            textStyle.textColorResInt = R.attr.colorThemePrimary
            textStyle.alpha = 0.6f
        } else {
            textStyle.textSize = 18f
            textStyle.textColorResInt = R.attr.colorTextSecondary
        }


        return textStyle
    }


    /**
     * A missing key gives an empty string rather than null, so the sheet shows a blank line
     * instead of failing.
     */
    fun getLessonText(key: String): String {
        return lesson.texts[key] ?: ""
    }

    /**
     * Colors are theme attribute ids by default (usingAttr true); every title is 24f and bold.
     */
    private fun createTitleText(color: Int = R.attr.colorQuestionPrimary, usingAttr: Boolean = true, text: String): StyledText {
        return StyledText(text, "", 0).apply {
            textStyle = TextStyle().apply {
                textSize = 24f
                textColorResInt = color
                this.usingAttr = usingAttr
                bold = true
            }
        }
    }

    /**
     * The key must match the sentence text exactly; an unknown key gives an empty string.
     */
    private fun getAudioUrl(text: String): String {
        return lesson.audios[text] ?: ""
    }

    // 各阶段例句的分段文本
    private fun getSentenceParts(stage: Int): List<String> {
        // Stages 1 and 3 return the same four chunks, each keeping its leading space. Stage 2
        // splits the same sentence into eight pieces, with the spaces as separate items. Joined,
        // each list spells exactly the string used as the stage 1 audio key.
        return when (stage) {

            0 -> listOf("안녕하세요!")
            1 -> listOf("저는", " 치킨을", " 먹어요", ".")
            2 -> listOf("저", "는", " ", "치킨", "을", " ", "먹어요", ".")
            3 -> listOf("저는", " 치킨을", " 먹어요", ".")
            else -> listOf()
        }
    }

    /**
     * Only stages 0 to 4 are supported, and each call returns a new SheetModel.
     */
    fun buildStageModel(context: Context ,stage: Int): IntroBottomSheet.SheetModel {
        when (stage) {
            0 -> {
                val sheetModel = IntroBottomSheet.SheetModel()
                // Stage 0 has a single fragment, so it produces one title item.
                val allText = getSentenceParts(stage).map { text ->
                    createTitleText(text = text)

                }
                // The audio key repeats the stage 0 fragment and must stay identical to it.
                sheetModel.sentenveViewModel = IntroModel().apply {
                    this.texts = allText
                    audioId = getAudioUrl("안녕하세요!")
                }
                // The order is the translation line first (small style, isTrans), then the
                // explanation recolored to theme primary.
                sheetModel.infos = listOf(
                    SheetModel.SentenceInfo(getLessonText("p1-t1"), createSubtitleStyle(true)).apply {
                        this.isTrans = true
                    },
                    SheetModel.SentenceInfo(getLessonText("p1-1"), createSubtitleStyle().apply {
                        textColorResInt = R.attr.colorThemePrimary
                    })
                )
                return sheetModel
            }

            1 -> {
                val sheetModel = IntroBottomSheet.SheetModel().apply {
                    // The divider line is shown only for the Japanese interface.
                    showLine = LanguageSettings.sAppCurrentLanguage == "ja"
                }
                // 根据界面语言选择句子的分段方式

                val allText = when (LanguageSettings.sAppCurrentLanguage) {
                    "ja" -> getSentenceParts(2).mapIndexed { index, s ->
                            val styledText = if (index in listOf<Int>(1, 4)) {
                                // In the eight-piece split, items 1 and 4 get the secondary text
                                // color. Every piece is underlined.
                                createTitleText(R.attr.colorTextSecondary, true, s)
                            } else {
                                createTitleText(text = s)
                            }
                            styledText.hasUnderLine = true
                            styledText
                    }

                    "en" -> getSentenceParts(3).map { text ->
                        createTitleText(text = text)
                    }

                    else -> getSentenceParts(1).map { text ->
                        createTitleText(text = text)
                    }

                }

                // The ranges pair in order with the texts p2-s1, p2-s2 and p2-s3. For ja they are
                // (0,2), (3,2) and (6,1) over the eight-piece split. For other languages they are
                // (0,1), (1,1) and (2,1) over the four-chunk split.
                val texts = if (LanguageSettings.sAppCurrentLanguage == "ja") {
                    listOf<PreviewItem>(
                        PreviewItem(
                            LengthRange(0, 2),
                            getLessonText("p2-s1"),
                            TextStyle().apply {
                                textSize = 14f
                                textColorResInt = R.attr.colorTextPrimary
                                usingAttr = true
                                // The highlight color is resolved to a real color now through
                                // context. textColorResInt stays an attribute id because usingAttr
                                // is true.
                                htmlHighlightColor = getThemeColor(context, R.attr.colorThemePrimary)
                                bold = true
                            },
                            getThemeColor(context, R.attr.colorThemePrimaryHolo)

                            ),
                        PreviewItem(
                            LengthRange(3, 2),
                            getLessonText("p2-s2"),
                            TextStyle().apply {
                                textSize = 14f
                                textColorResInt = R.attr.colorTextPrimary
                                usingAttr = true
                                htmlHighlightColor = getThemeColor(context, R.attr.colorThemePrimary)
                                bold = true
                            },
                            getThemeColor(context, R.attr.colorThemePrimaryHolo)

                            ),
                        PreviewItem(
                            LengthRange(6, 1),
                            getLessonText("p2-s3"),
                            TextStyle().apply {
                                textSize = 14f
                                textColorResInt = R.attr.colorTextPrimary
                                usingAttr = true
                                htmlHighlightColor = getThemeColor(context, R.attr.colorThemePrimary)
                                bold = true
                            },
                            getThemeColor(context, R.attr.colorThemePrimaryHolo)

                            )
                    )
                } else {
                    // Compared with ja, these tags use theme primary instead of primary text color
                    // for their text.
                    listOf<PreviewItem>(
                        PreviewItem(
                            LengthRange(0, 1),
                            getLessonText("p2-s1"),
                            TextStyle().apply {
                                textSize = 14f
                                textColorResInt = R.attr.colorThemePrimary
                                usingAttr = true
                                htmlHighlightColor = getThemeColor(context, R.attr.colorThemePrimary)
                                bold = true
                            },
                            getThemeColor(context, R.attr.colorThemePrimaryHolo)

                            ),
                        PreviewItem(
                            LengthRange(1, 1),
                            getLessonText("p2-s2"),
                            TextStyle().apply {
                                textSize = 14f
                                textColorResInt = R.attr.colorThemePrimary
                                usingAttr = true
                                htmlHighlightColor = getThemeColor(context, R.attr.colorThemePrimary)
                                bold = true
                            },
                            getThemeColor(context, R.attr.colorThemePrimaryHolo)

                            ),
                        PreviewItem(
                            LengthRange(2, 1),
                            getLessonText("p2-s3"),
                            TextStyle().apply {
                                textSize = 14f
                                textColorResInt = R.attr.colorThemePrimary
                                usingAttr = true
                                htmlHighlightColor = getThemeColor(context, R.attr.colorThemePrimary)
                                bold = true
                            },
                            getThemeColor(context, R.attr.colorThemePrimaryHolo)

                            )
                    )
                }

                sheetModel.sentenveViewModel = IntroModel().apply {
                    // The audio key is the full joined sentence and is the same for every
                    // interface language.
                    this.audioId = getAudioUrl("저는 치킨을 먹어요.")
                    this.texts = allText
                    this.tags = texts
                }
                // The Japanese interface shows only p2-1; other languages also get p2-2 in the
                // default subtitle style.
                sheetModel.infos = if (LanguageSettings.sAppCurrentLanguage == "ja") {
                    listOf<SheetModel.SentenceInfo>(
                        SheetModel.SentenceInfo(getLessonText("p2-1"), createSubtitleStyle().apply {
                            textColorResInt = R.attr.colorThemePrimary
                        }),

                        )
                } else {
                    listOf<SheetModel.SentenceInfo>(
                        SheetModel.SentenceInfo(getLessonText("p2-1"), createSubtitleStyle().apply {
                            textColorResInt = R.attr.colorThemePrimary
                        }),
                        SheetModel.SentenceInfo(getLessonText("p2-2"), createSubtitleStyle())

                        )
                }
                return sheetModel
            }

            2 -> {
                // Stages 2 to 4 set no sentence model, only info lines.
                val sheetModel = IntroBottomSheet.SheetModel()

                sheetModel.infos = listOf(
                    SheetModel.SentenceInfo(getLessonText("p3-2"), createSubtitleStyle().apply {
                        textColorResInt = R.attr.colorThemePrimary
                    })

                )

                return sheetModel
            }

            3 -> {
                val sheetModel = IntroBottomSheet.SheetModel()
                sheetModel.infos = listOf(
                    SheetModel.SentenceInfo(getLessonText("p4-1"), createSubtitleStyle().apply {
                        textColorResInt = R.attr.colorThemePrimary
                    }),
                    SheetModel.SentenceInfo(getLessonText("p4-2"), createSubtitleStyle())
                )

                return sheetModel
            }

            4 -> {
                // Both lines use the default style, unlike stages 2 and 3, where the first line is
                // recolored.
                val sheetModel = IntroBottomSheet.SheetModel()
                sheetModel.infos = listOf(
                    SheetModel.SentenceInfo(getLessonText("p5-1"), createSubtitleStyle()),
                    SheetModel.SentenceInfo(getLessonText("p5-2"), createSubtitleStyle())
                )

                return sheetModel
            }

            else -> {
                // Callers must keep stage within 0 to 4, or this exception reaches them.
                throw Exception("not our support stage")
            }
        }
    }

    /**
     * True from the start of a download until a state from 4 to 7 or a cancelAudio call.
     */
    var downloading = false

    /**
     * Holds the current loader, so a callback can tell whether it comes from that loader or an
     * earlier one.
     */
    private var audioTask: LessonPackageLoader? = null

    /**
     * Clears the flag before cancelling. audioTask is left set, so a later terminal callback from
     * this loader still clears it.
     */
    fun cancelAudio() {
        downloading = false
        audioTask?.cancel()

    }

    fun downloadLesson(lifecycleOwner: LifecycleOwner, lessonId: String, cb: (code: Int) -> Unit) {

        // Each call creates a new loader and overwrites audioTask.
        audioTask = LessonPackageLoader(
            203,
            lifecycleOwner,
            viewModelScope,
            userId,
            lessonId
        ).apply {
            // Codes 4 to 7 are treated as terminal. Flags are reset only when the reporting loader
            // is still audioTask, so a replaced loader cannot clear a newer download's state.
            stateCb = {
                if (it in 4 .. 7 && audioTask === this@apply) {
                    // 下载结束
                    downloading = false
                    audioTask = null
                }
                viewModelScope.launch(Dispatchers.Main) {
                    cb(it)
                }
            }
        }
        audioTask?.let {
            // The flag is set before start2, so a terminal state reported during start2 still
            // leaves downloading false at the end.
            downloading = true
            it.start2()
        }
    }

    fun loadLesson(lid: String): Boolean {
        // ================ 判断本地章节信息是否存在
        val downloadInfo = CourseManager.getCourseConfig().lessonPackageRepository.getLessonPackage(userId, lid)?.localv
        return if (downloadInfo == null) {
            false
        } else {
            // ============== 直接读取JSON
            val les = LessonCache.loadIntro(userId,
                AppDirs.getIntroJsonPath(userId, lid, downloadInfo))
            // On any failure, lesson keeps its previous value, if it had one, and false is
            // returned.
            if (les != null) {
                lesson = les
                true
            } else {
                false
            }


        }
    }
}
