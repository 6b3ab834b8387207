/*
 * Shows grammar cards in a RecyclerView. Each card wraps a VocabularyCard in a GrammarOptions
 * whose expanded flag starts false. onBindViewHolder fills the title, one text view per
 * explanation line and the example sentences. It then subscribes the holder to
 * DisplayManager.display, so the word list is rebuilt on each emitted value. Tapping the header
 * flips the stored flag and calls updateExpanded with animation, while binding calls it without
 * animation. hasWords, written by bindWords, decides whether the word section appears when a card
 * is expanded, and it is read as it stands when updateExpanded runs.
 */
package app.lesson.adapter3

import android.animation.Keyframe
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import app.data.repository.ColorStyle
import app.course.model.DisplayManager
import app.course.model.Section as Sentence
import app.course.model.WordItem
import app.lesson.script.VocabularyCard
import app.japanese.words.JapaneseWord
import app.japanese.words.Word
import app.databinding.AiLessonFinishBinding
import app.ja.grammar.word.GrammarWordView
import app.ja.grammar.word.JaGrammarWordView
import app.ui.widget.AnimatorFactory
import app.ui.util.buildStyledText
import app.ui.util.createTextView
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.show
import app.util.WordLayouts
import com.dorsara.cn.R
import com.dorsara.cn.widget.PowerFlowLayout
import com.dorsara.cn.widget.WordLayout

class GrammarOptionAdapter<T:WordItem>(private val context: Context, grammars:List<VocabularyCard<T>>):RecyclerView.Adapter<GrammarOptionAdapter.GrammarViewHolder>() {
    class GrammarViewHolder(val context: Context,val binding: AiLessonFinishBinding):RecyclerView.ViewHolder(binding.root){

        var hasWords = true

        /**
         * Kept so a rebind can remove this holder's previous observer before adding a new one;
         * otherwise every rebind would add another observer, and the old ones would keep
         * rebuilding words for whatever item was bound earlier.
         */
        var displayObserver: Observer<Int?>? = null

        /**
         * Collapsing hides words, explanation, sentences, divider and both icon rows. Expanding
         * shows explanation, sentences, divider and the sentence icon row, and shows the word
         * views only when hasWords is true. Rotation goes 180 to 0 on collapse and 0 to 180 on
         * expand, either by keyframes or by setting it directly.
         */
        fun updateExpanded(expanded:Boolean,animate:Boolean) {
            if (!expanded) {
                if (animate) {
                    val frame1 = Keyframe.ofFloat(0f, 180f)
                    val frame2 = Keyframe.ofFloat(1f, 0f)
                    AnimatorFactory.animateRotationKeyframes(100,binding.container, frame1,frame2).start()
                }else {
                    binding.icon.rotation = 0f
                }
                // beginDelayedTransition has to run before the visibility changes so that
                // ChangeBounds can capture the old bounds and animate the new layout of
                // actionsRow.
                TransitionManager.beginDelayedTransition(binding.actionsRow,ChangeBounds())
                binding.words.setGone()
                binding.explainLayout.setGone()
                binding.sentences.setGone()
                binding.divider.setGone()
                binding.wordsIconLayout.setGone()
                binding.sentencesIconLayout.setGone()

            } else {
                if (animate) {
                    val frame1 = Keyframe.ofFloat(0f, 0f)
                    val frame2 = Keyframe.ofFloat(1f, 180f)
                    AnimatorFactory.animateRotationKeyframes(100,binding.container, frame1,frame2).start()
                }
                else {
                    binding.icon.rotation = 180f
                }
                TransitionManager.beginDelayedTransition(binding.actionsRow,ChangeBounds())
                binding.explainLayout.show()
                binding.sentencesIconLayout.show()
                binding.sentences.show()
                binding.divider.show()

                // A stale hasWords of false keeps the word section hidden even after it was shown
                // earlier.
                if (hasWords) {
                    binding.words.show()
                    binding.wordsIconLayout.show()
                } else {
                    binding.words.setGone()
                    binding.wordsIconLayout.setGone()
                }

            }
        }

        /**
         * Clears the container and, for each sentence, appends a flow layout of word views
         * followed by its translation. Children therefore alternate flow layout, text view; a null
         * or empty list leaves the container empty.
         */
        fun bindSentences() {
            binding.sentences.removeAllViews()
            binding.option?.data?.sentences?.forEach {
                // The imported Section is aliased as Sentence; this cast throws ClassCastException
                // for any element of another type.
                val sentence = it as Sentence<*>
                val flowLayout = PowerFlowLayout(context, null)
                flowLayout.apply {
                    // Lets word views draw outside the flow layout's bounds.
                    clipChildren = false
                    gravity = Gravity.CENTER_HORIZONTAL
                    layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }
                sentence.words.forEach {
                   val word = WordLayout(context).apply {
                        layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                            topMargin = dpIntToPx(10)
                        }
                    }
                    // Highlighted words pass R.color.colorHighlight for all three colour
                    // arguments; the others use createWordComponent's defaults.
                    if (it.isHighlighted) {
                        word.bindModel(WordLayouts.createWordComponent(it, true, R.color.colorHighlight, R.color.colorHighlight, R.color.colorHighlight), true)
                    } else {
                        word.bindModel(WordLayouts.createWordComponent(it),true)
                    }
                    flowLayout.addView(word)
                }
                val textView = context.createTextView()

                textView.run {
                    textSize = 16f
                    setTextColor(context.getThemeColor(R.attr.colorTextThird))
                    text = sentence.trans
                    layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        topMargin = dpIntToPx(15)
                        bottomMargin = dpIntToPx(15)
                    }
                }

                binding.sentences.addView(flowLayout)

                binding.sentences.addView(textView)
            }


        }

        /**
         * For a null or empty word list, sets hasWords false and hides divider and words.
         * Otherwise it sets hasWords true and shows them only if the card is expanded, so a
         * collapsed card stays collapsed when the observer fires.
         */
        fun bindWords(displayType:Int?) {
            val vocabulary = binding.option?.data?.words


            if (vocabulary.isNullOrEmpty()) {
                this.hasWords = false
                binding.divider.setGone()
                binding.words.setGone()
            } else {
                this.hasWords = true
                if (binding.option?.expanded == true) {
                    binding.divider.show()
                    binding.words.show()
                }
            }


            // On null nothing is rebuilt; an empty list still clears the old word views.
            vocabulary?.let { words->
                binding.words.removeAllViews()
                words.forEach {
                    // JapaneseWord is tested first, so an item of both types gets a
                    // GrammarWordView; items that are neither are skipped.
                    if (it is JapaneseWord) {
                        val newWordItem = GrammarWordView(context).apply {
                            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                                topMargin = dpIntToPx(10)
                            }
                            setDisplayWord(it)
                        }
                        binding.words.addView(newWordItem)

                    } else if (it is Word) {
                        val newWordItem = JaGrammarWordView(context).apply {
                            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                                topMargin = dpIntToPx(10)
                            }
                            setDisplayWord(it)
                        }
                        binding.words.addView(newWordItem)
                    }
                }
            }

        }
    }

    /**
     * One instance per card, held by the adapter, so expanded survives view recycling; the header
     * click listener mutates it.
     */
    data class GrammarOptions<T:WordItem>(var expanded:Boolean, val data:VocabularyCard<T>)
    /**
     * Built once from the constructor list, all collapsed; later changes to the source list are
     * not reflected.
     */
    private val options = grammars.map {
        GrammarOptions(false,it)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GrammarViewHolder {
        return GrammarViewHolder(
            context,
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_ai_lesson_finish,
                parent,
                false
            )
        )
    }

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: GrammarViewHolder, position: Int) {
        val option = options[position]
        holder.binding.option = option
        holder.bindSentences()
        holder.binding.titleText.text = option.data.title.buildStyledText(context.getThemeColor(R.attr.colorTextPrimary), ColorStyle().apply { bold = true })
        // One text view per line. For example, "a\nb" gives two views with top margins 20dp and
        // 10dp, and an empty explanation still gives one empty view.
        val explanations = option.data.explanation.split("\n")
        holder.binding.explainLayout.removeAllViews()
        explanations.forEachIndexed { index, explanation ->
            holder.binding.explainLayout.addView(context.createTextView().apply {
                layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    topMargin = dpIntToPx(if (index == 0) 20 else 10)
                }
                text = explanation.buildStyledText(context.getThemeColor(R.attr.colorTextPrimary), ColorStyle().apply { bold = true })
                textSize = 16f
                setTextColor(context.getThemeColor(R.attr.colorTextSecondary))
            })
        }

        // Detaches the observer left by this holder's previous binding before registering one for
        // the new item.
        holder.displayObserver?.let { DisplayManager.display.removeObserver(it) }
        holder.displayObserver = Observer<Int?> { holder.bindWords(it) }
        // Throws ClassCastException if context is not a LifecycleOwner. Observation follows that
        // owner's lifecycle, not the holder's.
        DisplayManager.display.observe(context as LifecycleOwner, holder.displayObserver!!)
        // The listener captures this position's option, so the toggle updates the shared state
        // before animating.
        holder.binding.headerLayout.setOnClickListener {
            option.expanded = !option.expanded
            holder.updateExpanded(option.expanded,true)
        }
        // Applied without animation so a recycled holder immediately matches the stored flag.
        holder.updateExpanded(option.expanded,false)
        // This compiles because the cast on the observe line smart-casts context to
        // LifecycleOwner.
        holder.binding.lifecycleOwner = context

    }
}
