/*
 * Shows one book as a card, with its title, word count, Glide-loaded cover, pro badge and learning
 * progress. Progress counts how many of the book's words, for the course id read into lang, also
 * appear among the user's SRS group ids. bind() fills every view and points the two click targets
 * at introCb and itemCb. The callbacks are read at click time, so callers may set them before or
 * after bind.
 */
package com.dorsara.cn.ui.belvolia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil

import app.bean.kana.Book
import app.databinding.LayoutBookCardBinding
import app.lesson.download.LearnBookManager
import ai.review.mission.UserSyncManager
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.setGone
import app.ui.util.setVisibleOrGone
import app.ui.util.visible
import app.util.AuthChecker
import app.util.CourseManager

import com.dorsara.cn.R

import kotlin.math.max

class BookCard(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    constructor(context: Context) : this(context, null)

    private val binding: LayoutBookCardBinding
    /**
     * Read once when the card is built; a later course change is not seen by this card.
     */
    val lang = CourseManager.getCurrentCourseId()

    init {
        binding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_book_card,
            this, true
        )
        // the title is at least 90dp or 24% of the screen width tall
        val min1 = dpIntToPx(90)
        // Adding 0.5 before toInt rounds to the nearest pixel, e.g. a 1080px-wide screen gives
        // 259.2 + 0.5 = 259.7, so 259.
        val min2 = (context.getScreenSize().x * 0.24f + 0.5f).toInt()
        val minH = max(min1, min2)
        val cs = ConstraintSet()
        // Cloning the current constraints before adding the minimum height keeps every other
        // constraint in the layout when the set is applied back.
        cs.clone(binding.secondConstraintLayout)
        cs.constrainMinHeight(R.id.title, minH)
        cs.applyTo(binding.secondConstraintLayout)

        // Lets child views draw outside this card's bounds.
        clipChildren = false
    }


    /**
     * Passes the bound book to introCb; if no callback is set, the click does nothing.
     */
    private fun onIntroClick(itemView: BookCard, data: Book, v: View) {
        itemView.introCb?.invoke(data)
    }

    private fun onItemClick(itemView: BookCard, data: Book, v: View) {
        itemView.itemCb?.invoke(data)
    }

    /**
     * Invoked with the book whose card was tapped, through the intro target and the card body.
     */
    var introCb: ((Book) -> Unit)? = null
    var itemCb: ((Book) -> Unit)? = null

    fun bind(highLight: Boolean, info: Book) {
        // The highlight frame is shown only when highLight is true.
        binding.firstRoundLayout.setVisibleOrGone(highLight)
        binding.priceText.text = info.title
        binding.titleText.text = context.getString(R.string.collection_words)
            .format(info.wc.toString())


        // Only the first cover is loaded; with no cover, coverImage keeps whatever it showed
        // before.
        info.requireCover(LearnBookManager.getResourceRepo())
            .firstOrNull()?.let { cover ->
                com.bumptech.glide.Glide.with(context)
                    .load(cover.url).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(binding.coverImage)
            }


        // 展示对应课程的学习进度
        LearnBookManager.let {
            val keys = it.getBookWords(info.id, lang)
            val srsKeys = UserSyncManager().getAllSRSGroupIds(lang)
            // Example: book words {a, b, c, d} and SRS ids {b, d, x} give {b, d}, so the bar shows
            // 2 of 4 and the subtitle reads "2/4".
            val intersect = keys.intersect(srsKeys)
            // With no words, or none learned yet, the progress views are hidden and titleText is
            // shown again with the word_number text.
            if (keys.isEmpty() || intersect.isEmpty()) {
                binding.progressBar.setGone()
                binding.linearLayout.setGone()
                binding.titleText.visible()

                binding.titleText.text = context.getString(R.string.word_number)
                    .format(info.wc.toString())
            } else {
                binding.progressBar.visible()
                binding.progressBar.max = keys.size
                binding.progressBar.progress = intersect.size
                binding.linearLayout.visible()
                binding.titleText.setGone()

                binding.subtitleText.text = "${intersect.size}/${keys.size}"
            }
        }

        // VIP 用户不需要展示 pro 标签
        val pro = info.pro > 0
        // The badge shows only when the book is pro and base premium is not active.
        binding.badgeImage.setVisibleOrGone(
            if (AuthChecker.isBasePremiumActive()) false else pro
        )
        // Listeners are set again on each bind, so they always pass the latest book.
        binding.divider.setOnClickListener { v ->
            onIntroClick(this, info, v)
        }
        binding.cardView.setOnClickListener { v ->
            onItemClick(this, info, v)
        }
    }

}
