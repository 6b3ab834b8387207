/*
 * Turns a list of grammar units into per-unit sections of paired view models, one message-side and
 * one control-side model per script message, and hands them out in order through next. The init
 * block builds every pair up front: for each unit it collects vocabulary cards into grammarList,
 * then pairs each message with an animation flag decided by its transition to the following
 * message. createPair wires the two models of a pair through shared LiveData. next walks sections
 * and positions together, records the current view type, and tags each entry as normal, section
 * end or last, so callers know when a section or the whole queue finishes.
 */
package app.lesson.queue

import android.view.View
import androidx.lifecycle.MutableLiveData
import ai.lesson.viewmodel.BaseMessageVM
import ai.lesson.viewmodel.BlankSentenceState
import ai.lesson.viewmodel.ContinueSelectState
import ai.lesson.viewmodel.ControlVM
import ai.lesson.viewmodel.DelayState
import ai.lesson.viewmodel.ExpandableItem
import ai.lesson.viewmodel.GuideSentenceState
import ai.lesson.viewmodel.OptionsGuideState
import ai.lesson.viewmodel.PicItem
import ai.lesson.viewmodel.PicSelectItem
import ai.lesson.viewmodel.PictureItem
import ai.lesson.viewmodel.PictureTextState
import ai.lesson.viewmodel.SelectBlockState
import ai.lesson.viewmodel.SelectSentenceState
import ai.lesson.viewmodel.SentenceInputState
import ai.lesson.viewmodel.SentenceItemState
import ai.lesson.viewmodel.SentenceItemState2
import ai.lesson.viewmodel.SentenceState
import ai.lesson.viewmodel.TextItemState
import ai.lesson.viewmodel.TextSelectItem
import ai.lesson.viewmodel.TimedDelayState
import ai.lesson.viewmodel.WordCardItem
import app.chat.lesson.render.ChatMessageRenderer
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.lesson.script.AttributedSentenceMessage
import app.lesson.script.ChoiceQuestion
import app.lesson.script.EmojiMessage
import app.lesson.script.FillBlankQuestion
import app.lesson.script.Grammar
import app.lesson.script.OptionsMessage
import app.lesson.script.PicMessage
import app.lesson.script.PlainTextMessage
import app.lesson.script.QuestionItem
import app.lesson.script.SentenceMessage
import app.lesson.script.TextMessage
import app.lesson.script.VocabularyCard
import app.ui.util.dpIntToPx

class UnitQueue<T: WordItem>(
    val units: List<Grammar<T>>,
    val repo: ResourceConfig,
    val self: String?,
) {
    /**
     * Filled by init with every VocabularyCard across all units, in unit and message order; the
     * cast to VocabularyCard<T> is unchecked.
     */
    val grammarList: MutableList<VocabularyCard<T>> = arrayListOf()
    /**
     * Holds one inner list per unit, in the same order as units, so section k always matches
     * units[k]. Each inner list has at least one pair, because reduceIndexed throws on a unit with
     * no messages.
     */
    var questionPairQueue: List<List<Pair<BaseMessageVM<T>, ControlVM<T>>>>
    /**
     * Position inside the current section; it starts at -1 so that the first next call moves to 0.
     */
    var curIndexInSection = -1
    var curSection = 0
    /**
     * viewType of the message model last returned by next; -1 until the first call.
     */
    var currentMid = -1

    /**
     * Counts next calls across all sections and is not reset when the section changes.
     */
    var curFlatIndex = -1

    /**
     * Declared above the init block so that its false value is in place before createPair reads
     * and sets it during init. It spans all units, so only the first TextMessage of the whole
     * queue gets the small offset.
     */
    var hasM1Showed = false

    init {
        //load the grammar list in a global value
        // init the multi-section queue
        questionPairQueue = units.map {
            val pairs = ArrayList<Pair<BaseMessageVM<T>, ControlVM<T>>>()
            it.messages.forEach {
                when (it.content) {
                    is VocabularyCard<*> -> {
                        grammarList.add(it.content as VocabularyCard<T>)
                    }
                }
            }
            // Each message is paired using its transition to the following message. For messages
            // a, b, c this builds pairs for a (flag from a to b) and b (flag from b to c), and
            // returns c.
            val result = it.messages.reduceIndexed { _, acc, next ->
                val isBubble = ChatMessageRenderer.shouldAnimateTransition(acc.content, next.content)
                pairs.add(createPair(it, acc, isBubble))
                next // return next for the next accumulation
            }
            // The last message has no successor, so its flag is always true; a one-message unit
            // never enters the lambda and gets only this pair.
            pairs.add(createPair(it, result, true))
            pairs
        }
    }


    private fun createPair(
        unit: Grammar<T>,
        item: QuestionItem<T>,
        nextIsBubble: Boolean
    ): Pair<BaseMessageVM<T>, ControlVM<T>> {
        // transform and show are handed to both models of the pair, so the two share the same
        // LiveData instances.
        val transform = MutableLiveData<Int>()
        val show = MutableLiveData<Int>()

        val vmPair: Pair<BaseMessageVM<T>, ControlVM<T>> = when (val content = item.content) {
            is PicMessage<*> -> {
                // The sender's avatar is looked up by the string of content.from; a missing entry
                // makes the as String cast throw, so every sender must appear in unit.avatars.
                Pair(
                    PictureItem.create(
                        repo,
                        item.content,
                        findUrl(unit.avatars[content.from.toString()] as String),
                        transform,
                        show
                    ),
                    TimedDelayState.create(repo, item.content, nextIsBubble, transform, show)
                )
            }
            is EmojiMessage<*> -> {
                // input is handed to both models, linking the message side and the control side of
                // this message.
                val input = MutableLiveData<String>()
                Pair(
                    PicItem.create(repo, item.content, self, input, transform, show),
                    PicSelectItem.create(
                        input,
                        repo,
                        item.content,
                        nextIsBubble,
                        transform,
                        show,
                    )
                )
            }
            is PlainTextMessage<*> -> {
                val input = MutableLiveData<Int>()
                Pair(
                    TextItemState.create(
                        findUrl(unit.avatars[content.from.toString()] as String),
                        input,
                        repo,
                        item.content,
                        nextIsBubble,
                        transform,
                        show,
                    ),
                    TextSelectItem.create(
                        input,
                        repo,
                        item.content,
                        nextIsBubble,
                        transform,
                        show,
                    )
                )
            }
            is FillBlankQuestion<*> -> {
                val input = MutableLiveData<Int>()
                Pair(
                    SentenceItemState2.create(
                        input,
                        repo,
                        item.content,
                        nextIsBubble,
                        transform,
                        show,
                    ),
                    BlankSentenceState.create(
                        input,
                        repo,
                        item.content,
                        nextIsBubble,
                        transform,
                        show,
                    )
                )
            }
            is SentenceMessage<*> -> {
                val input = MutableLiveData<Int>()
                Pair(
                    SentenceItemState.create(
                        input,
                        repo,
                        item.content,
                        nextIsBubble,
                        transform,
                        show,
                    ),
                    SentenceState.create(
                        input,
                        repo,
                        item.content,
                        nextIsBubble,
                        transform,
                        show
                    )
                )
            }
            is VocabularyCard<*> -> {
                // expand is given to both the word card and its expandable control, so both work
                // on the same Boolean LiveData.
                val expand = MutableLiveData<Boolean>()
                Pair(
                    WordCardItem.create(
                        expand,
                        repo,
                        item.content,
                        transform,
                        show,
                    ),
                    ExpandableItem.create(
                        expand,
                        repo,
                        item.content,
                        transform,
                        show,
                    ),
                )
            }
            is OptionsMessage<*> -> {
                val input = MutableLiveData<Int>()
                // target holds a View shared by the guide message and its options control, in
                // addition to the shared input.
                val target = MutableLiveData<View>()
                Pair(
                    GuideSentenceState.create(
                        input,
                        repo,
                        item.content,
                        nextIsBubble,
                        transform,
                        show,
                        target
                    ),
                    OptionsGuideState.create(
                        input,
                        repo,
                        item.content,
                        nextIsBubble,
                        transform,
                        show,
                        target
                    )
                )
            }
            is ChoiceQuestion<*> -> {
                val input = MutableLiveData<Int>()
                Pair(
                    ContinueSelectState.create(
                        input,
                        repo,
                        item.content,
                        nextIsBubble,
                        transform,
                        show
                    ),
                    SelectBlockState.create(
                        input,
                        repo,
                        item.content,
                        nextIsBubble,
                        transform,
                        show
                    ),
                )
            }
            is AttributedSentenceMessage<*> -> {
                val input = MutableLiveData<Int>()
                Pair(
                    SentenceInputState.create(
                        findUrl(unit.avatars[content.from.toString()] as String),
                        input,
                        repo,
                        item.content,
                        nextIsBubble,
                        transform,
                        show,
                    ),
                    SelectSentenceState.create(
                        input,
                        repo,
                        item.content,
                        nextIsBubble,
                        transform,
                        show,
                    )
                )
            }
            is TextMessage -> {
                // the first text message gets a smaller offset than the following ones
                val bubbleOffset = dpIntToPx(if (hasM1Showed) 60 else 7)
                // The flag is set after the offset is computed, so the current message still gets
                // the first-message value.
                hasM1Showed = true
                Pair(
                    PictureTextState.create(repo, item.content, transform, show, bubbleOffset),
                    DelayState.create(repo, item.content, nextIsBubble, transform, show)
                )
            }
            else -> throw Exception("not our support IMessageType")
        }
        return vmPair
    }

    /**
     * Returns the URL of the first image entry created for value, or an empty string when there is
     * none.
     */
    private fun findUrl(value: String): String {
        val resource = repo.createImageEntries(value)
        val item = resource.firstOrNull()
        return item?.url ?: ""
    }

    private fun isAllSectionsDone(): Boolean {
        // all sections of questionPairQueue have been consumed
        return curSection >= questionPairQueue.size
    }

    private fun isSectionDone(): Boolean {
        // Reads questionPairQueue[curSection], so it relies on curSection being in range.
        val section = questionPairQueue[curSection]
        return curIndexInSection >= section.size
    }

    fun next(): QueueEntry<T> {
        // Both counters move first; a position equal to the section size means the previous call
        // returned the section's last pair.
        curIndexInSection++
        curFlatIndex++

        if (isSectionDone()) {
            // Moving to the next section restarts at position 0; past the last section nothing is
            // left and the call throws.
            curIndexInSection = 0
            curSection++
            if (isAllSectionsDone()) {
                throw Exception("out of question index!")
            }
            val question = questionPairQueue[curSection][curIndexInSection]
            currentMid = question.first.viewType
            return QueueEntry(
                units[curSection].gid,
                when {
                    // This is the first pair of a new section. With more than one pair it is
                    // normal; otherwise it is also the section's last pair, so it is marked last
                    // in the final section and section end elsewhere.
                    questionPairQueue[curSection].size > 1 -> QueueEntry.TYPE_NORMAL
                    curSection == questionPairQueue.size - 1 -> QueueEntry.TYPE_LAST
                    else -> QueueEntry.TYPE_SECTION_END
                },
                question
            )
        } else {
            val question = questionPairQueue[curSection][curIndexInSection]
            currentMid = question.first.viewType
            // Trace with sections of sizes 2 and 1: the calls return (0,0) normal, (0,1) section
            // end, then (1,0) last through the section-change branch; a further call throws.
            return if (curIndexInSection == questionPairQueue[curSection].size - 1
                && curSection != questionPairQueue.size - 1
            ) {
                QueueEntry(
                    units[curSection].gid,
                    QueueEntry.TYPE_SECTION_END,
                    question,
                )
            } else if (curIndexInSection == questionPairQueue[curSection].size - 1
                && curSection == questionPairQueue.size - 1
            ) {
                QueueEntry(
                    units[curSection].gid,
                    QueueEntry.TYPE_LAST,
                    question
                )
            } else {
                QueueEntry(
                    units[curSection].gid,
                    QueueEntry.TYPE_NORMAL,
                    question
                )
            }
        }
    }

    /**
     * One step of the queue: the unit's gid, one of the TYPE constants, and the pair to show.
     */
    class QueueEntry<T: WordItem>(
        val gid: String,
        val type: Int,
        val pair: Pair<BaseMessageVM<T>, ControlVM<T>>?
    ) {
        companion object {
            const val TYPE_NORMAL = 0
            const val TYPE_SECTION_END = 1
            const val TYPE_LAST = 2
        }
    }
}
