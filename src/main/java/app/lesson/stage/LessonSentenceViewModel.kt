/*
 * Builds the page models for a six-page sentence introduction sheet from a lesson intro read from
 * local storage, and drives the download of that lesson's package. loadLesson must succeed before
 * buildSentenceModel or any getter runs, because they all read the lateinit lesson and look up its
 * texts, images and audios maps by key, giving an empty string for a missing key.
 * buildSentenceModel joins fixed Japanese token lists from getTokens with styles from the
 * companion helpers and lesson text keys, and pages 3 and 4 change layout with the app language.
 * startDownload and cancelDownload keep the downloading flag and the loader reference in step with
 * the states the loader reports.
 */
package app.lesson.stage

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.LengthRange
import app.data.repository.TextStyles
import app.lesson.cache.LessonCache
import app.lesson.download2.LessonPackageLoader
import app.lesson.intro.tag.IntroBottomSheet
import app.lesson.intro.tag.IntroBottomSheet.SheetModel
import app.lesson.intro.tag.TagSentenceView
import app.lesson.intro.tag.TextPreviewView
import app.scene.Scene
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.util.AppDirs
import app.util.CourseManager
import app.util.LocaleUtil
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp
import java.util.Locale

/**
 * Holds one loaded lesson intro and at most one live download reference. Page building, text,
 * image and audio lookups all depend on loadLesson having returned true at least once.
 */
class LessonSentenceViewModel : ViewModel() {
    /**
     * True from the call to start2 until the loader reports an ending state or cancelDownload
     * runs. It is public so callers can read it.
     */
    var downloading = false
    /**
     * Assigned only by a successful loadLesson. Reading it earlier throws
     * UninitializedPropertyAccessException, so every getter and buildSentenceModel share that
     * precondition.
     */
    private lateinit var lesson: Scene
    /**
     * Cleared only inside the state callback, so it stays set between a cancel and the loader's
     * next reported state.
     */
    private var downloadTask: LessonPackageLoader? = null
    /**
     * Read once when the view model is created. loadLesson's cache path and getImagePath instead
     * read the current course id at call time.
     */
    private var courseId = CourseManager.getCurrentCourseId()

    companion object {
        // Makes the large bold token style. Callers pair R.attr ids with usingAttr true and
        // R.color ids with usingAttr false. Because text comes last, calls that keep the default
        // colour must name it, as in createStyledText(text = text).
        private fun createStyledText(attrColor: Int = R.attr.colorQuestionPrimary, usingAttr: Boolean = true, text: String): TextStyles.StyledText {
            return TextStyles.StyledText(
                text,
                "",
                0
            ).apply {
                textStyle = TextStyles.TextStyle().apply {
                    this.textSize = 24f
                    textColorResInt =attrColor
                    this.usingAttr = usingAttr
                    bold = true
                }
            }
        }

        // Returns a new style object on every call, so callers can change its colour or weight in
        // apply without touching other lines. The translation variant is 16sp theme colour at 0.6
        // alpha; the plain variant is 18sp secondary text colour.
        private fun createTextStyle(isTrans: Boolean = false): TextStyles.TextStyle {
            return if (isTrans) {
                TextStyles.TextStyle().apply {
                    this.textSize = 16f
                    textColorResInt = R.attr.colorThemePrimary
                    alpha = 0.6f
                }
            } else {
                TextStyles.TextStyle().apply {
                    this.textSize = 18f
                    textColorResInt = R.attr.colorTextSecondary
                }
            }
        }
    }

    /**
     * Clears the flag first, so the UI reads false even if cancel triggers no further state
     * callback. It is a no-op on the loader when no download is running.
     */
    fun cancelDownload() {
        downloading = false
        downloadTask?.cancel()
    }

    /**
     * Every state is passed on to cb after the bookkeeping below, so a caller that sees an ending
     * state already finds downloading false and the task reference gone.
     */
    fun startDownload(lifecycleOwner: LifecycleOwner, lessonId: String, cb: (Int) -> Unit) {
        downloadTask = LessonPackageLoader(
            103,
            lifecycleOwner,
            viewModelScope,
            courseId,
            lessonId
        ).apply {
            // The callback is set inside apply, before start2 is called, so the loader can report
            // no state before it is in place.
            stateCb = { state ->
                // states 4 to 7 end the download
                when (state) {
                    // The three ending branches run the same reset. They are kept apart only by
                    // the state values they match.
                    4 -> {
                        downloadTask = null
                        downloading = false
                    }
                    5,
                    6 -> {
                        downloadTask = null
                        downloading = false
                    }
                    7 -> {
                        downloadTask = null
                        downloading = false
                    }

                    else -> {

                    }
                }
                cb(state)
            }
        }
        // The flag is set before start2, so a state callback that fires during start2 and ends the
        // download leaves it false instead of having it overwritten afterwards.
        downloadTask?.let {
            downloading = true
            it.start2()
        }

    }

    /**
     * Maps a page index from 0 to 5 to a sheet model and returns null for any other index, which
     * callers can treat as the end of the pages. Each page reads text and audio from the loaded
     * lesson, so loadLesson must have succeeded first.
     */
    fun buildSentenceModel(context: Context, index: Int) = when (index) {
        0 -> {
            // The greeting page puts the translation line, marked isTrans, ahead of the
            // explanation line.
            IntroBottomSheet.SheetModel().apply {
                sentenveViewModel = TagSentenceView.IntroModel().apply {

                    val tokens = getTokens(0)

                    this.texts = tokens.map { text ->
                        createStyledText(text = text)
                    }
                    audioId = getAudio("こんにちは！")
                }
                infos = listOf(
                    SheetModel.SentenceInfo(
                        getText("p1-t1"), createTextStyle(true),
                    ).also { it.isTrans = true },
                    SheetModel.SentenceInfo(
                        getText("p1-1"), createTextStyle(),
                    )
                )
            }
        }

        // A page with explanation text only. Setting the sentence model to null leaves no sentence
        // to show. The first line takes the theme colour and the second is bold.
        1 -> {
            IntroBottomSheet.SheetModel().apply {
                sentenveViewModel = null
                infos = listOf(
                    SheetModel.SentenceInfo(
                        getText("p2-1"), createTextStyle().apply {
                           this.textColorResInt = R.attr.colorThemePrimary 
                        },
                    ),
                    SheetModel.SentenceInfo(
                        getText("p2-2"), createTextStyle().apply {
                            bold = true
                        },
                    ),
                )
            }
        }

        // Shows the full seven-token sentence in the default token style before the next page
        // colours it.
        2 -> {
            IntroBottomSheet.SheetModel().apply {
                sentenveViewModel = TagSentenceView.IntroModel().apply {

                    val tokens = getTokens(1)

                    this.texts = tokens.map { text ->
                        createStyledText(text = text)
                    }
                    audioId = getAudio("私はタピオカを飲む。")
                }

                infos = listOf(
                    SheetModel.SentenceInfo(
                        getText("p3-t1"), createTextStyle(true),
                    ).also { it.isTrans = true },
                    SheetModel.SentenceInfo(
                        getText("p3-1"), createTextStyle(),
                    )
                )
            }
        }

        // Colours the seven tokens by position. Indices 0 and 4 (私, 飲) are green, 1, 3 and 5 (は,
        // を, む) are orange, and 2 (タピオカ) and 6 (。) keep the default colour.
        3 -> {
            IntroBottomSheet.SheetModel().apply {
                sentenveViewModel = TagSentenceView.IntroModel().apply {

                    val tokens = getTokens(1)

                    this.texts = tokens.mapIndexed { index, text ->
                        val styledText = if (index in listOf(
                                0, 4,
                            )
                        ) createStyledText(
                            R.color.colorGreenTag, false, text
                        )
                        else if (index in listOf(
                                1, 3, 5,
                            )
                        ) createStyledText(
                            R.color.colorOrange, false, text
                        )
                        else createStyledText(text = text)
                        styledText
                    }
                    audioId = getAudio("私はタピオカを飲む。")
                    // The first value of each LengthRange matches a token index from getTokens(1):
                    // 0 is 私 with the kanji label, 2 is タピオカ with katakana, 5 is む with hiragana.
                    // Each tag's colours match the colour given to its token above.
                    tags = listOf(
                        TextPreviewView.PreviewItem(
                            LengthRange(
                                0, 1
                            ),
                            getText("kanji"), TextStyles.TextStyle().apply {
                                textSize = 14f
                                textColorResInt = R.color.colorGreenTag
                                usingAttr = false
                                htmlHighlightColor = null
                                bold = true
                            }, MainApp.context.getColorCompat(
                                R.color.colorGreenTagHolo
                            )
                        ), TextPreviewView.PreviewItem(
                            LengthRange(
                                2, 1
                            ),
                            getText("katakana"), TextStyles.TextStyle().apply {
                                textSize = 14f
                                textColorResInt = R.attr.colorThemePrimary
                                htmlHighlightColor = null
                                usingAttr = true
                                bold = true
                            }, MainApp.context.getColorCompat(
                                R.color.colorPrimaryHolo_white
                            )
                        ), TextPreviewView.PreviewItem(
                            LengthRange(5, 1),
                            getText("hiragana"), TextStyles.TextStyle().apply {
                                textSize = 14f
                                textColorResInt = R.color.colorOrange
                                htmlHighlightColor = null
                                usingAttr = false
                                bold = true
                            }, MainApp.context.getColorCompat(
                                R.color.colorOrangeHolo
                            )
                        )
                    )
                }

                // The three lines are the same in both branches; only their order changes. Chinese
                // shows p4-1, p4-2, p4-3, and every other language shows p4-2, p4-3, p4-1, and
                // each key keeps its colour.
                infos = if (LocaleUtil.sAppCurrentLanguage == Locale.CHINESE.language) {
                    listOf(
                        SheetModel.SentenceInfo(
                            getText("p4-1"), createTextStyle().apply {
                                textColorResInt = R.color.colorGreenTag
                                usingAttr = false
                            }
                        ), SheetModel.SentenceInfo(
                            getText("p4-2"), createTextStyle().apply {
                                textColorResInt = R.color.colorOrange
                                usingAttr = false
                            }
                        ), SheetModel.SentenceInfo(
                            getText("p4-3"), createTextStyle().apply {
                                textColorResInt = R.color.colorThemePrimary_white
                                usingAttr = false
                            },
                        )
                    )
                } else {
                    listOf(
                        SheetModel.SentenceInfo(
                            getText("p4-2"), createTextStyle().apply {
                                textColorResInt = R.color.colorOrange
                                usingAttr = false
                            }
                        ), SheetModel.SentenceInfo(
                            getText("p4-3"), createTextStyle().apply {
                                textColorResInt = R.color.colorThemePrimary_white
                                usingAttr = false
                            },
                        ), SheetModel.SentenceInfo(
                            getText("p4-1"), createTextStyle().apply {
                                textColorResInt = R.color.colorGreenTag
                                usingAttr = false
                            }
                        )
                    )

                }
            }
        }

        4 -> {
            // Korean gets the spaced token list and a drawn line. Every other language gets the
            // seven-token list, so the tag ranges differ between the two branches.
            if (LocaleUtil.sAppCurrentLanguage == Locale.KOREAN.language) {
                IntroBottomSheet.SheetModel().apply {
                    // Set only in this branch. No other page sets showLine.
                    showLine = true
                    sentenveViewModel = TagSentenceView.IntroModel().apply {

                        val tokens = getTokens(2)

                        // Indices 1 and 4 are は and を in the nine-token list and take the
                        // secondary colour. Indices 2 and 5 are the two-space spacer tokens, so
                        // they skip the underline that every other token gets, 。 at 8 included.
                        this.texts = tokens.mapIndexed { index, text ->
                            val styledText =
                                if (index in listOf(
                                        1,
                                        4,
                                    )
                                ) createStyledText(R.attr.colorTextSecondary, true, text)
                                else createStyledText(text = text)
                            if (index in listOf(
                                    2,
                                    5,
                                )
                            ) {

                            } else {
                                styledText.hasUnderLine = true
                            }
                            styledText
                        }
                        audioId = getAudio("私はタピオカを飲む。")
                        // Each range of length 2 covers a pair of word tokens and leaves the
                        // spacers out: 0 to 1 is 私は, 3 to 4 is タピオカを, 6 to 7 is 飲む. Unlike the
                        // other pages, these tags read their colours through the context argument
                        // instead of MainApp.context.
                        tags = listOf(
                            TextPreviewView.PreviewItem(
                                LengthRange(
                                    0, 2
                                ),
                                getText("p5-s1"),
                                TextStyles.TextStyle()
                                    .apply {
                                        textSize = 14f
                                        textColorResInt = R.attr.colorTextPrimary
                                        usingAttr = true
                                        htmlHighlightColor = context.getThemeColor(R.attr.colorThemePrimary)
                                        bold = true
                                    },
                                context.getThemeColor(R.attr.colorThemePrimaryHolo)
                            )
                            , TextPreviewView.PreviewItem(
                                LengthRange(
                                    3, 2
                                ),
                                getText("p5-s2"),
                                TextStyles.TextStyle()
                                    .apply {
                                        textSize = 14f
                                        textColorResInt = R.attr.colorTextPrimary
                                        usingAttr = true
                                        htmlHighlightColor = context.getThemeColor(R.attr.colorThemePrimary)
                                        bold = true
                                    },
                                context.getThemeColor(R.attr.colorThemePrimaryHolo)

                            )
                            , TextPreviewView.PreviewItem(
                                LengthRange(
                                    6, 2
                                ),
                                getText("p5-s3"),
                                TextStyles.TextStyle()
                                    .apply {
                                        textSize = 14f
                                        textColorResInt = R.attr.colorTextPrimary
                                        usingAttr = true
                                        htmlHighlightColor = context.getThemeColor(R.attr.colorThemePrimary)
                                        bold = true
                                    }, context.getThemeColor(R.attr.colorThemePrimaryHolo)
                            )
                        )
                    }
                    infos = listOf(
                        SheetModel.SentenceInfo(
                            getText("p5-1"), createTextStyle()
                        )
                    )
                }
            }
            else {
                IntroBottomSheet.SheetModel().apply {
                    sentenveViewModel = TagSentenceView.IntroModel().apply {

                        val tokens = getTokens(1)

                        // In the seven-token list, indices 1 and 3 are は and を and take the
                        // secondary colour.
                        this.texts = tokens.mapIndexed { index, text ->
                            val styledText =
                                if (index in listOf(
                                        1, 3,
                                    )
                                ) createStyledText(
                                    R.attr.colorTextSecondary, true, text
                                )
                                else createStyledText(text = text)
                            styledText
                        }
                        audioId = getAudio("私はタピオカを飲む。")
                        // Over getTokens(1) the ranges pick 私 at 0, タピオカ at 2, and 飲 and む
                        // together at 4 with length 2. The particles between them are left out.
                        tags = listOf(
                            TextPreviewView.PreviewItem(
                                LengthRange(
                                    0, 1
                                ),
                                getText("p5-s1"),
                                TextStyles.TextStyle()
                                    .apply {
                                        textSize = 14f
                                        textColorResInt = R.attr.colorThemePrimary
                                        usingAttr = true
                                        bold = true
                                    },

                                MainApp.context.getColorCompat(
                                    R.color.colorPrimaryHolo_white
                                )
                            )
                            , TextPreviewView.PreviewItem(
                                LengthRange(
                                    2, 1
                                ),
                                getText("p5-s2"),
                                TextStyles.TextStyle()
                                    .apply {
                                        textSize = 14f
                                        textColorResInt = R.attr.colorThemePrimary
                                        usingAttr = true
                                        bold = true
                                    },
                                MainApp.context.getColorCompat(R.color.colorPrimaryHolo_white)
                            )
                            , TextPreviewView.PreviewItem(
                                LengthRange(
                                    4,
                                    2
                                ),
                                getText("p5-s3"),
                                TextStyles.TextStyle()
                                    .apply {
                                        textSize = 14f
                                        textColorResInt = R.attr.colorThemePrimary
                                        usingAttr = true
                                        bold = true
                                    }, MainApp.context.getColorCompat(R.color.colorPrimaryHolo_white)
                            )
                        )
                    }
                    infos = listOf(
                        SheetModel.SentenceInfo(
                            getText("p5-1"), createTextStyle()
                        )
                    )
                }
            }
        }

        // The last page, with one explanation line and no sentence.
        5 -> {
            IntroBottomSheet.SheetModel().apply {
                sentenveViewModel = null
                infos = listOf(
                    SheetModel.SentenceInfo(
                        getText("p6-1"), createTextStyle()
                    )
                )
            }
        }

        else -> null
    }

    /**
     * Returns the raw stored value for the key, or an empty string if the key is missing.
     */
    fun getImage(key: String) = lesson.images[key] ?: ""

    /**
     * The repository comes from the course that is current at call time. The stored value is
     * passed on as found, which may be null for a missing key, and an empty string is returned
     * when no entry results.
     */
    fun getImagePath(key: String): String {
        val repo = CourseManager.getCourseConfig(CourseManager.getCurrentCourseId()).repo
        val image = lesson.images[key]
        return  repo.createImageEntries(image).firstOrNull()?.path
            ?: ""
    }


    /**
     * A missing key gives an empty string, so a page shows a blank line instead of failing.
     */
    fun getText(key: String): String {
        return this.lesson.texts[key] ?: ""
    }

    /**
     * Returns false and keeps any earlier lesson when the package has no localv or the cache load
     * returns null. The lesson field is replaced only on success.
     */
    fun loadLesson(lid: String): Boolean {
        var result = false

        // The package lookup uses the courseId captured at construction, while the intro JSON path
        // below uses the course that is current now.
        val lessonPackage = CourseManager.getCourseConfig().lessonPackageRepository
            .getLessonPackage(courseId, lid)
        var v = lessonPackage?.localv
        if (v != null) {
            val lesson = LessonCache.loadIntro(
                CourseManager.getCurrentCourseId(),
                AppDirs.getIntroJsonPath(
                    courseId = CourseManager.getCurrentCourseId(),
                    lid, v
                )
            )
            if (lesson != null) {
                this.lesson = lesson
                result = true
            }
        }

        return result
    }

    /**
     * Audio entries are keyed by the sentence text itself, such as the full sentence string passed
     * by the page builders.
     */
    private fun getAudio(key: String) = lesson.audios[key] ?: ""

    /**
     * List 0 holds one greeting token and list 1 holds seven tokens. List 2 holds nine tokens,
     * with two-space spacers at 2 and 5. Any other index gives an empty list, which leaves a page
     * with no tokens.
     */
    private fun getTokens(index: Int) = when(index) {
        0 -> listOf(
            "こんにちは！"
        )

        1 -> listOf(
            "私",
            "は",
            "タピオカ",
            "を",
            "飲",
            "む",
            "。"
        )

        2 -> listOf(
            "私",
            "は",
            "  ",
            "タピオカ",
            "を",
            "  ",
            "飲",
            "む",
            "。"
            )

        else -> emptyList<String>()
    }
}
