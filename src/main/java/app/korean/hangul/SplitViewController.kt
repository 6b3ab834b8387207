/*
 * Builds the blank-filling views for a list of syllable-part entries, tracks which slot is
 * selected, and reports when every slot is filled. createSplitViews creates and binds one view per
 * entry whose type is 1 to 9, then selects the first empty slot. submitInput fills the selected
 * slot, and moveToNextUnfilled moves the selection forward, wrapping to the start, until no view
 * has an empty slot. The selection is shared through two index fields, and deselectOthers keeps
 * only the active view highlighted. isAllValid and getAnswer read the finished input.
 */
package app.korean.hangul

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.ui.sentence.blank.BlankSentenceView
import app.ui.sentence.blank.KoMetaSplitView1
import app.ui.sentence.blank.KoMetaSplitView2
import app.ui.sentence.blank.KoMetaSplitView3
import app.ui.sentence.blank.KoMetaSplitView4
import app.ui.sentence.blank.KoMetaSplitView5
import app.ui.sentence.blank.SplitViewLayout6
import app.ui.sentence.blank.SplitViewLayout7
import app.ui.sentence.blank.SplitViewLayout8
import app.ui.sentence.blank.SplitViewLayout9

class SplitViewController {
    var splitViews = listOf<BlankSentenceView>()

    var hanguels = listOf<HangulData.SyllableParts>()

    /**
     * -1 means nothing is selected, and submitInput then does nothing because getOrNull(-1)
     * returns null.
     */
    var currentSelectISplitViewIndex = -1
    var currentSelectIndexInView = -1

    var allFilled = MutableLiveData<Boolean>()

    private fun setAllNotDrawSelectBg(value: Boolean) {
        splitViews.forEach {
            it.notDrawSelectBg = value
        }
    }

    private fun bindView(view: BlankSentenceView, hanguel: HangulData.SyllableParts, dig3Tag: Int) {
        view.bindStructure(hanguel, dig3Tag)
        // Every view's fill callback rechecks all views, so allFilled reflects the whole row, not
        // just the view that changed.
        view.onAllFilledCallback = {  setAllSelectedState(it) }
    }



    private fun moveToNextUnfilled() {
        if(allFilled.value == true)return
        // The current view gets the first chance to select its next empty slot; only if it has
        // none do the later views get searched. This assumes the current index is valid, which
        // submitInput guarantees.
        if(!splitViews[currentSelectISplitViewIndex].selectNextEmpty()){
            var i = currentSelectISplitViewIndex + 1 //current+1至末尾
            val size = splitViews.size
            // With 3 views and the last one current (index 2), i becomes 0 instead of 3, so the
            // forward scan starts from the first view.
            if(currentSelectISplitViewIndex == splitViews.lastIndex) i = 0 //如果是尾部，從頭再來
            for(j in i until size){ //從current+1 至末尾
                val it =splitViews[j]
                if(it.selectNextEmpty()) {
                    currentSelectISplitViewIndex = j
                    currentSelectIndexInView = it.selectIndex!!
                    deselectOthers(j)
                    return
                }
            }

            // This second pass covers the views before the current one. The current view is
            // checked again, but it already returned false.
            splitViews.forEachIndexed { index, json ->     // 如果後面都沒有空位，从头再来一遍
                if(json.selectNextEmpty()) {
                    currentSelectISplitViewIndex = index
                    currentSelectIndexInView = json.selectIndex!!
                    deselectOthers(index)
                    return
                }
            }

            // No view had an empty slot, so the row counts as complete.
            allFilled.value = true
            return
        }

        //如果當前的有選中 則通知本項目發動選中效果
        currentSelectIndexInView = splitViews[currentSelectISplitViewIndex].selectIndex!!
        deselectOthers(currentSelectISplitViewIndex)
    }

    /**
     * A true value only sets allFilled if every view reports isAllFilled. In that case the
     * selection background is hidden. A false value clears allFilled straight away.
     */
    private fun setAllSelectedState(value: Boolean){
        if(value) {
            val b = splitViews.all {
                it.isAllFilled()
            }
            setAllNotDrawSelectBg(b)
            allFilled.value = b
        } else {
            setAllNotDrawSelectBg(false)
            allFilled.value = false
        }
    }

    private fun deselectOthers(pos: Int){
        splitViews.forEachIndexed { index, blankSentenceView ->
            if(pos != index) blankSentenceView.clearSelection()
        }
    }

    fun isAllValid(): Boolean {
        var allValid = true
        // zip pairs views and entries by position and stops at the shorter list. Every pair is
        // checked without stopping early, so checkAnswer runs on each view.
        splitViews.zip(hanguels).forEach { (splitView, correctHanguel) ->
            if (!splitView.checkAnswer(correctHanguel)) {
                allValid = false
            }
        }
        return  allValid
    }

    fun createSplitViews(
        context: Context,
        hanguel: List<HangulData.SyllableParts>,
        digTag: List<Int>,
    ): List<BlankSentenceView> {
        // The selection is reset before the views are rebuilt. If no view has an empty slot, it
        // stays at -1 and later input is ignored.
        allFilled.value = false
        currentSelectISplitViewIndex = -1

        hanguels = hanguel
        val views = hanguel.flatMapIndexed { index, hanguelItem ->
            val tag = digTag.getOrNull(index) ?: 3
            when (hanguelItem.type) {
                1 -> listOf(KoMetaSplitView1(context).apply { bindView(this,hanguelItem,tag) })
                2 -> listOf(KoMetaSplitView2(context).apply { bindView(this,hanguelItem,tag) })
                3 -> listOf(KoMetaSplitView3(context).apply { bindView(this,hanguelItem,tag) })
                4 -> listOf(KoMetaSplitView4(context).apply { bindView(this,hanguelItem,tag) })
                5 -> listOf(KoMetaSplitView5(context).apply { bindView(this,hanguelItem,tag) })
                6 -> listOf(SplitViewLayout6(context).apply { bindView(this,hanguelItem,tag) })
                7 -> listOf(SplitViewLayout7(context).apply { bindView(this,hanguelItem,tag) })
                8 -> listOf(SplitViewLayout8(context).apply { bindView(this,hanguelItem,tag) })
                9 -> listOf(SplitViewLayout9(context).apply { bindView(this,hanguelItem,tag) })
                else -> emptyList()
            }
        }

        splitViews = views
        // select the first view that still has an empty slot
        for ((index, it) in views.withIndex()) {
            if(it.selectNextEmpty()) {
                currentSelectISplitViewIndex = index
                currentSelectIndexInView = it.selectIndex!!
                break
            }
        }
        return views
    }

    fun getAllKeys(): List<String> {
        val keys = mutableListOf<String>()
        splitViews.forEach {
            keys.addAll(it.shoudInputKeys)
        }
        return keys
    }

    fun getAnswer(): String {
        // Each view's ordered input is joined with single spaces, and trim removes leading and
        // trailing whitespace.
        return splitViews.joinToString(separator = " ") {
            val orderedInput = it.getOrderedInput()
            orderedInput
        }.trim()
    }

    fun lockAllClicks() {
        splitViews.forEach {
            it.lockClick = true
        }

    }

    fun submitInput(input: String, payload: Any) {
        // getOrNull ignores input when the selection is -1 or past the end of the list.
        val splitView = splitViews.getOrNull(currentSelectISplitViewIndex)
        if (splitView != null) {
            splitView.fillSplitView(input, currentSelectIndexInView, payload)
            moveToNextUnfilled()
        }
    }

    /**
     * The callback is attached only to the views that exist now, so call this after
     * createSplitViews. A click moves the selection to the clicked view and slot before cb runs.
     */
    fun setItemOnClickCallback(cb: (BlankSentenceView, Any?) -> Unit) {
        splitViews.forEachIndexed { index, splitView ->
            splitView.onItemClickCallback = { view, p, t ->
                currentSelectISplitViewIndex = index
                currentSelectIndexInView = p
                cb(view, t)
                deselectOthers(index)
            }
        }
    }

}
