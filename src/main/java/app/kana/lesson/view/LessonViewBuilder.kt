/*
 * Appends views to the given LinearLayout in the order of sections and then paragraphs, so the
 * screen follows the lesson's order. Every view gets its spacing from margins, which turns dp
 * values into pixels. Images and word cards find their files through the course's repo from
 * CourseManager.
 */
package app.kana.lesson.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.data.repository.ColorStyle
import app.errorreport.ImageLoader
import app.kana.grid.meme.KanaTipsView
import app.kana.grid.meme.KanaWordView
import app.kana.lesson.Article
import app.kana.lesson.ImageContent
import app.kana.lesson.TextContent
import app.kana.lesson.TipContent
import app.kana.lesson.WordCardContent
import app.theme.TextStyle
import app.ui.util.createTextView
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.util.toHighlightedSpanned
import app.util.CourseManager
import com.dorsara.cn.R

/**
 * Builds the views of a special pronunciation lesson: for each section its title, then one view
 * per paragraph (text, tip, image, word card), styled as on the kana special lessons. Paragraph
 * kinds without a view here (the kana charts) are left out.
 */
object LessonViewBuilder {

    fun renderContents(context: Context, container: LinearLayout, courseId: String, sections: List<Article>) {
        // The repo is fetched once per call and used for word cards. createImageView looks it up
        // again for each image.
        val repo = CourseManager.getCourseConfig(courseId).repo
        sections.forEachIndexed { index, section ->
            // Blank titles add no view; only the first title gets the smaller top margin.
            if (section.title.isNotBlank()) {
                container.addView(createTitleView(context, section.title, index == 0))
            }
            section.paragraphs.forEach { paragraph ->
                val view: View? = when (val content = paragraph.content) {
                    is TextContent -> createTextView(context, content.text)
                    is TipContent -> createTipView(context, content.tip)
                    is ImageContent -> createImageView(context, courseId, content.filename)
                    is WordCardContent -> KanaWordView(context).apply {
                        // Only the first image entry and the first word item are used. If either
                        // list is empty, that part is skipped and the card still shows its titles.
                        layoutParams = margins(30, 30, 10)
                        repo.createImageEntries(content.pic).firstOrNull()?.let { setImageResource(it) }
                        repo.createWordItems(content.pron).firstOrNull()?.let { setAudioResource(it) }
                        setTitles(content.text, content.trans)
                    }
                    else -> null
                }
                // The else branch gives null, so paragraph kinds with no view add nothing to the
                // container.
                view?.let { container.addView(it) }
            }
        }
    }

    /**
     * side applies to both start and end, and the width fills the parent. For example, margins(20,
     * 30, 10) gives 20dp at each side, 30dp above and 10dp below.
     */
    private fun margins(side: Int, top: Int, bottom: Int) = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT,
    ).apply {
        gravity = Gravity.START
        topMargin = dpIntToPx(top)
        bottomMargin = dpIntToPx(bottom)
        marginStart = dpIntToPx(side)
        marginEnd = dpIntToPx(side)
    }

    private fun createTitleView(context: Context, title: String, isFirst: Boolean) = context.createTextView().apply {
        // The top margin is 30dp for the first section's title and 45dp for the others.
        layoutParams = margins(20, if (isFirst) 30 else 45, 10)
        setLineSpacing(1f, 1.2f)
        textSize = 22f
        setTextColor(context.getThemeColor(R.attr.colorTextPrimary))
        TextStyle.BoldStyle().applyTo(this)
        text = title
    }

    private fun createTextView(context: Context, text: String) = context.createTextView().apply {
        layoutParams = margins(20, 20, 0)
        setLineSpacing(1f, 1.2f)
        textSize = 16f
        setTextColor(context.getThemeColor(R.attr.colorTextSecondary))
        // Highlighted parts of the text take the theme's primary color in bold. The rest keeps the
        // secondary text color.
        this.text = text.toHighlightedSpanned(context.getThemeColor(R.attr.colorThemePrimary), ColorStyle().apply { bold = true })
    }

    private fun createTipView(context: Context, tip: String) = KanaTipsView(context).apply {
        layoutParams = margins(20, 30, 10)
        setText(tip)
    }

    private fun createImageView(context: Context, courseId: String, name: String) = ImageView(context).apply {
        layoutParams = margins(30, 30, 30)
        adjustViewBounds = true
        // With no image entry, the ImageView stays empty but is still added with its 30dp margins.
        CourseManager.getCourseConfig(courseId).repo.createImageEntries(name).firstOrNull()?.let {
            ImageLoader.showOrDownloadGlide(context, this, it.path, it.url)
        }
    }
}
