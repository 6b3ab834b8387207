/*
 * Flattens a lesson's paragraph list into two lists of ReadingView.ReadingItem entries for word,
 * role, colon, text and image items, built once in init. contentRect holds the reading flow
 * without grouping. simpleReadingContentRect holds the same items plus a translation item per
 * title, heading and sentence, and gives every entry a blockIndex that groups it into a block.
 * segmentIds maps each block to the id of its title, heading, sentence or image, and blocksById
 * maps ids back to the source sections, so a caller can go from a tapped block to its text through
 * getSegmentId and getBlockById.
 */
package app.reading.segment

import android.graphics.Rect
import app.course.model.Section
import app.course.model.WordItem
import app.japanese.words.JapaneseWord
import app.ui.util.toSentenceLevel
import app.util.CourseManager
import app.util.SrsStore
import app.errorreport.LanguagePunctuation
import com.dorsara.cn.bean.unproguard.ReadingLessonModel
import com.dorsara.cn.ui.reading.ReadingView
import java.util.UUID
import kotlin.math.max
import kotlin.math.min

class ReadingParagraphHelper<T : WordItem>(
    val paragraph: List<ReadingLessonModel.Paragraph>,
) {

    /**
     * Items here carry no blockIndex and there are no translation items; it gets one entry per
     * word, role label, colon, text section and image in paragraph order.
     */
    val contentRect = mutableListOf<ReadingView.ReadingItem>()
    val simpleReadingContentRect = mutableListOf<ReadingView.ReadingItem>()
    // 按id查找原始文本
    private val blocksById = mutableMapOf<String, Section<out WordItem>>()
    /**
     * Keyed by blockIndex; text sections never write here, so their blocks have no segment id.
     */
    private val segmentIds = mutableMapOf<Int, String>()


    init {
        // Starts at -1 because each section increments it before use, which makes the first block
        // index 0.
        var blockIndexStartWithZero = -1
        paragraph.forEachIndexed { index, p ->
            when (val section = p.content) {
                is ReadingLessonModel.TitleSection<*> -> {
                    // A missing id becomes the literal key "null", so several untitled sections
                    // share one key and the last one wins in blocksById.
                    val sectionId = section.title.id ?: "null"
                    blocksById[sectionId] = section.title
                    blockIndexStartWithZero++
                    segmentIds[blockIndexStartWithZero] = sectionId
                    // Only the first word sets forceStartNewLine, so each title starts a fresh
                    // line and its remaining words flow after it; keys take the form id-wordIndex,
                    // unique within the section.
                    section.title.words.forEachIndexed { index, wordItem ->
                        contentRect.add(
                            ReadingView.ReadingItem(
                                3,
                                "${sectionId}-${index}",
                                sectionId
                            ).apply {
                                this.payload = wordItem
                                forceStartNewLine = index == 0
                                lineCode = wordItem.toSentenceLevel()?.type ?: -1
                            }
                        )
                        simpleReadingContentRect.add(
                            ReadingView.ReadingItem(
                                3,
                                "${sectionId}-${index}",
                                sectionId
                            ).apply {
                                this.payload = wordItem
                                forceStartNewLine = index == 0
                                blockIndex = blockIndexStartWithZero
                                lineCode = wordItem.toSentenceLevel()?.type ?: -1
                            }
                        )
                    }
                    // The translation closes the title's block on its own line and is added only
                    // to the simple list.
                    simpleReadingContentRect.add(
                        ReadingView.ReadingItem(
                            5,
                            "${sectionId}-trans",
                            sectionId
                        ).apply {
                            this.payload = section.title.trans
                            forceStartNewLine = true
                            blockIndex = blockIndexStartWithZero
                        }
                    )
                }

                is ReadingLessonModel.HeadingSection<*> -> {
                    // Built like the title branch, but the items use type 4 instead of 3.
                    val sectionId = section.title.id ?: "null"
                    blocksById[sectionId] = section.title
                    blockIndexStartWithZero++
                    segmentIds[blockIndexStartWithZero] = sectionId
                    section.title.words.forEachIndexed { index, wordItem ->
                        contentRect.add(
                            ReadingView.ReadingItem(
                                4,
                                "${sectionId}-${index}",
                                sectionId
                            ).apply {
                                this.payload = wordItem
                                forceStartNewLine = index == 0
                                lineCode = wordItem.toSentenceLevel()?.type ?: -1
                            }
                        )
                        simpleReadingContentRect.add(
                            ReadingView.ReadingItem(
                                4,
                                "${sectionId}-${index}",
                                sectionId
                            ).apply {
                                this.payload = wordItem
                                forceStartNewLine = index == 0
                                blockIndex = blockIndexStartWithZero
                                lineCode = wordItem.toSentenceLevel()?.type ?: -1
                            }
                        )
                    }
                    simpleReadingContentRect.add(
                        ReadingView.ReadingItem(
                            5,
                            "${sectionId}-trans",
                            sectionId
                        ).apply {
                            this.payload = section.title.trans
                            forceStartNewLine = true
                            blockIndex = blockIndexStartWithZero
                        }
                    )
                }

                is ReadingLessonModel.DialogueSection<*> -> {
                    val list = section.sentences
                    val hasRole = section.role != null
                    // One increment covers the role prefix and the first sentence; later sentences
                    // open their own blocks below.
                    blockIndexStartWithZero++

                    if (hasRole) {
                        // Role items have no id of their own, so each gets a random UUID key and
                        // the owner "role".
                        section.role!!.forEachIndexed { roleIndex, role ->
                            contentRect.add(ReadingView.ReadingItem(
                                0,
                                UUID.randomUUID().toString(),
                                "role"
                            ).apply {
                                this.payload = role
                                forceStartNewLine = roleIndex == 0
                            }
                            )
                            simpleReadingContentRect.add(
                                ReadingView.ReadingItem(
                                    0,
                                    UUID.randomUUID().toString(),
                                    "role"
                                ).apply {
                                    this.payload = role
                                    forceStartNewLine = roleIndex == 0
                                    blockIndex = blockIndexStartWithZero
                                }
                            )
                        }
                        // A colon in the course language follows the role names in both lists.
                        contentRect.add(ReadingView.ReadingItem(
                            1,
                            UUID.randomUUID().toString(),
                            "role"
                        ).apply {
                            this.payload = JapaneseWord().apply {
                                type = 1
                                text = LanguagePunctuation.colon(
                                    CourseManager.courseLanguage
                                )
                            }
                        })
                        simpleReadingContentRect.add(
                            ReadingView.ReadingItem(
                                1,
                                UUID.randomUUID().toString(),
                                "role"
                            ).apply {
                                this.payload = JapaneseWord().apply {
                                    type = 1
                                    text = LanguagePunctuation.colon(
                                        CourseManager.courseLanguage
                                    )
                                }
                                blockIndex = blockIndexStartWithZero
                            }
                        )
                    }
                    // Each sentence is stored by id so a block's segment id can be turned back
                    // into the sentence through getBlockById.
                    list.forEachIndexed { index, sentence ->
                        val sectionId = sentence.id ?: "null"
                        blocksById[sectionId] = sentence
                        sentence.words.forEachIndexed { wordIndex, wordItem ->
                            val sectionType = if (wordItem.type == 1) 1 else 0
                            contentRect.add(
                                ReadingView.ReadingItem(
                                    sectionType,
                                    "${sectionId}-${wordIndex}",
                                    sectionId
                                ).apply {
                                    this.payload = wordItem
                                    // Without roles the first word of the first sentence is
                                    // indented and starts a new line; with roles that sentence
                                    // continues on the line after the colon.
                                    this.indentation = !hasRole && index == 0 && wordIndex == 0
                                    forceStartNewLine = !hasRole && index == 0 && wordIndex == 0
                                    lineCode =
                                        (wordItem.toSentenceLevel()?.type ?: -1)
                                }
                            )
                            // 有角色时，每个非首句另起一个block，并重复显示角色
                            val showInMergedBubble =
                                hasRole && index != 0 && wordIndex == 0
                            // With roles, every sentence after the first opens a new block that
                            // repeats the role names and colon in the simple list only, so each
                            // sentence appears with its speaker.
                            if (showInMergedBubble) {
                                blockIndexStartWithZero++
                                if (hasRole) {
                                    section.role!!.forEachIndexed { index, role ->
                                        simpleReadingContentRect.add(
                                            ReadingView.ReadingItem(
                                                0,
                                                UUID.randomUUID().toString(),
                                                "role"
                                            ).apply {
                                                this.payload = role
                                                forceStartNewLine = index == 0
                                                blockIndex = blockIndexStartWithZero
                                            }
                                        )
                                    }
                                    simpleReadingContentRect.add(
                                        ReadingView.ReadingItem(
                                            1,
                                            UUID.randomUUID().toString(),
                                            "role"
                                        ).apply {
                                            this.payload = JapaneseWord().apply {
                                                type = 1
                                                text = LanguagePunctuation.colon(CourseManager.courseLanguage)
                                            }
                                            blockIndex = blockIndexStartWithZero
                                        }
                                    )
                                }
                            }
                            simpleReadingContentRect.add(
                                ReadingView.ReadingItem(
                                    sectionType,
                                    "${sectionId}-${wordIndex}",
                                    sectionId
                                ).apply {
                                    this.payload = wordItem
                                    // Traced cases: with roles, sentence 0 word 0 gives false and
                                    // follows the colon; with roles, sentence 1 word 0 also gives
                                    // false because the repeated colon precedes it; without roles,
                                    // the first word of any sentence gives true.
                                    forceStartNewLine = (!showInMergedBubble && (!hasRole || index != 0)) && wordIndex == 0
                                    // Without roles each later sentence's first word opens the
                                    // next block, so three sentences land in blocks b, b+1 and
                                    // b+2; with roles the increment has already happened above.
                                    if (!showInMergedBubble && index != 0 && wordIndex == 0) {
                                        blockIndexStartWithZero++
                                    }
                                    // Written for every word, so the block maps to the id of the
                                    // sentence that was added last into it.
                                    segmentIds[blockIndexStartWithZero] = sectionId
                                    blockIndex = blockIndexStartWithZero
                                    lineCode =
                                        (wordItem.toSentenceLevel()?.type ?: -1)
                                }
                            )
                            // The translation follows the last word, so a sentence with no words
                            // adds no items, no translation and no segmentIds entry; its key is
                            // the sentence index, not the id.
                            if (wordIndex == sentence.words.lastIndex) {
                                simpleReadingContentRect.add(
                                    ReadingView.ReadingItem(
                                        5,
                                        "${index}",
                                        sectionId
                                    ).apply {
                                        this.payload = sentence.trans
                                        forceStartNewLine = true
                                        blockIndex = blockIndexStartWithZero
                                    }
                                )
                            }
                        }
                    }

                }

                is ReadingLessonModel.TextSection<*> -> {
                    // 一个TextSection就是一个block
                    blockIndexStartWithZero++
                    contentRect.add(
                        ReadingView.ReadingItem(
                            2,
                            "${index}",
                            "mothertone"
                        ).apply {
                            // With no segmentIds entry here, items of this block get "null" as
                            // blockIndexStandforSegmentId in the final pass.
                            this.payload = section.text
                            forceStartNewLine = true
                        }
                    )
                    simpleReadingContentRect.add(
                        ReadingView.ReadingItem(
                            2,
                            "${index}",
                            "mothertone"
                        ).apply {
                            this.payload = section.text
                            forceStartNewLine = true
                            blockIndex = blockIndexStartWithZero
                        }
                    )
                }

                is ReadingLessonModel.FileSection<*> -> {
                    blockIndexStartWithZero++
                    segmentIds[blockIndexStartWithZero] = "image_${blockIndexStartWithZero}"
                    contentRect.add(
                        ReadingView.ReadingItem(
                            6,
                            "${index}",
                            "image"
                        ).apply {
                            // Uses the path of the first image item, or the empty string when
                            // there is none; createImageItems is called again separately for the
                            // simple list.
                            this.payload = SrsStore.repo.createImageItems(section.filename)
                                ?.firstOrNull()?.path ?: ""
                            forceStartNewLine = true
                        }
                    )
                    simpleReadingContentRect.add(
                        ReadingView.ReadingItem(
                            6,
                            "${index}",
                            "image"
                        ).apply {
                            this.payload = SrsStore.repo.createImageItems(section.filename)
                                ?.firstOrNull()?.path ?: ""
                            forceStartNewLine = true
                            blockIndex = blockIndexStartWithZero
                        }
                    )
                }
            }
        }
        // Runs after every block is numbered, copying each block's segment id onto its items;
        // blocks without an entry get "null".
        simpleReadingContentRect.forEach {
            it.blockIndexStandforSegmentId = segmentIds[it.blockIndex] ?: "null"
        }
    }

    /**
     * Returns null for a block index that no section registered.
     */
    fun getSegmentId(blockIndex: Int) = segmentIds[blockIndex]
    /**
     * Returns null for an id that was never stored; "null" matches the sections that had no id.
     */
    fun getBlockById(id: String) = blocksById[id]


    companion object {

        /**
         * Returns the bounding box of all rects, for example (0,0,10,10) and (5,-2,20,8) give
         * (0,-2,20,10); an empty list gives Rect(Int.MAX_VALUE, Int.MAX_VALUE, Int.MIN_VALUE,
         * Int.MIN_VALUE), whose right and bottom lie before its left and top.
         */
        fun unionRect(rects: List<Rect>): Rect {
            var minLeft = Int.MAX_VALUE
            var minTop = Int.MAX_VALUE
            var maxRight = Int.MIN_VALUE
            var maxBottom = Int.MIN_VALUE
            rects.forEach {
                minLeft = min(it.left, minLeft)
                maxRight = max(it.right, maxRight)
                minTop = min(it.top, minTop)
                maxBottom = max(it.bottom, maxBottom)
            }
            return Rect(minLeft, minTop, maxRight, maxBottom)
        }
    }
}
