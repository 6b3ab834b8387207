/*
 * Builds the ordered view states for one comic lesson and hands them out one at a time. The init
 * block puts a chapter cover first. It then adds one state per panel from createPanelVm, an
 * optional culture text and an ending cover, and linkMargins sets spacing from each state's
 * successor. Callers then call nextItem repeatedly; it reads questionQueue at curIndex, advances
 * the index and flags the final state as TYPE_LAST. The same showTrans LiveData goes to every
 * question-type panel state, so they share one translation toggle.
 */
package app.lesson.queue

import androidx.lifecycle.MutableLiveData
import app.comic.lesson.ChoiceModel
import app.comic.lesson.ClassifyQuestion
import app.comic.lesson.ChoiceQuestion
import app.comic.lesson.ClozeQuestion
import app.comic.lesson.ComicLesson
import app.comic.lesson.EmptyResources
import app.comic.lesson.GridOptionsModel
import app.comic.lesson.GroupModel
import app.comic.lesson.MultiAnswerModel
import app.comic.lesson.MultiChoiceQuestion
import app.comic.lesson.PictureContent
import app.comic.lesson.PictureSentenceQuestion
import app.comic.lesson.TextItem
import app.data.repository.ResourceConfig
import app.exercise.question.AskingItem
import app.exercise.question.ChapterCoverItem
import app.exercise.question.ChoiceItem
import app.exercise.question.ComicUiState
import app.exercise.question.CoverTitleMessageVM
import app.exercise.question.FillBlankItem
import app.exercise.question.ListAnswerPictureItem
import app.exercise.question.PictureSentenceQuestion as MultiChoiceItem
import app.exercise.question.PictureMarginItem
import app.exercise.question.PictureSentenceItem
import app.exercise.question.QuestionMessageVM
import app.exercise.question.SentenceAnswerPictureItem
import app.exercise.question.TextDelayItem
import app.exercise.question.TextMessageVM
import app.exercise.question.WordsPictureItem
import app.course.model.WordItem
import app.ui.util.dpIntToPx

class ComicPanelQueue<T : WordItem>(
    comicLesson: ComicLesson<T>,
    repo: ResourceConfig,
    showTrans: MutableLiveData<Boolean>
) {
    /**
     * Final display order, assigned once at the end of init and read by nextItem.
     */
    var questionQueue : List<ComicUiState<T>> = emptyList()
    /**
     * Index of the state nextItem returns next; starts at 0, the chapter cover.
     */
    var curIndex = 0

    init {
        val panelStates = mutableListOf<ComicUiState<T>>()
        // add cover
        panelStates.add(ChapterCoverItem.create(repo, comicLesson.chapter,comicLesson.cover, comicLesson.title, MutableLiveData()))

        // add panels
        val panelVMs = comicLesson.panels.map { createPanelVm(repo, showTrans, it.content) }
        panelStates.addAll(panelVMs)

        // add culture
        comicLesson.culture?.also {
            panelStates.add(TextMessageVM.create(repo, it, MutableLiveData()))
        }

        // Ending
        panelStates.add(CoverTitleMessageVM.create(repo, comicLesson.ending.picFilename,comicLesson.ending.text, MutableLiveData()))

        // Margins depend on neighbours, so they can only be set once the whole order is known.
        questionQueue = linkMargins(panelStates)
    }

    /**
     * Maps one panel's content to its view state: plain text, plain picture, or picture-sentence,
     * the last split further by the type of its question model. Each state gets its own fresh
     * marginBottom LiveData. Any content or model type not matched throws, so a new panel or
     * question type needs a branch here before a lesson using it can load.
     */
    private fun createPanelVm(
        repo: ResourceConfig,
        showTrans: MutableLiveData<Boolean>,
        it: EmptyResources<T>
    ): ComicUiState<T> {
        val result : ComicUiState<T>
        val marginBottom = MutableLiveData<Int>()
        when(it){
            is TextItem -> {
                result = TextDelayItem.create(repo, it, marginBottom)
            }
            is PictureContent -> {
                result = PictureMarginItem.create(repo, it, marginBottom)
            }
            is PictureSentenceQuestion -> {
                val question = it.question
                // A picture-sentence panel without a question is shown as a plain sentence
                // picture.
                if(question != null){
                    when(question.model){
                        is ChoiceModel<*> ->{
                            result = QuestionMessageVM.create(repo, it, question.model, marginBottom, showTrans)
                        }
                        is MultiAnswerModel<*> ->{
                            result = ListAnswerPictureItem.create(repo, it, question.model, marginBottom, showTrans)
                        }
                        is GroupModel<*> ->{
                            result = SentenceAnswerPictureItem.create(repo, it, question.model, marginBottom, showTrans)
                        }
                        is GridOptionsModel<*> ->{
                            result = WordsPictureItem.create(repo, it, question.model, marginBottom, showTrans)
                        }
                        is ClozeQuestion<*> ->{
                            result = FillBlankItem.create(repo, it, question.model, marginBottom, showTrans)
                        }
                        is ChoiceQuestion<*> ->{
                            result = AskingItem.create(repo, it, question.model, marginBottom, showTrans)
                        }

                        is ClassifyQuestion<*> ->{
                            result = ChoiceItem.create(repo, it, question.model, marginBottom, showTrans)
                        }
                        is MultiChoiceQuestion<*> ->{
                            result = MultiChoiceItem.create(repo, it, question.model, marginBottom, showTrans)
                        }
                        else -> {
                            throw Exception("not our support quesiton type")
                        }
                    }
                }else{
                    result = PictureSentenceItem.create(repo, it, marginBottom, showTrans)
                }
            }
            else ->{
                throw Exception("not our support panel type")
            }
        }
        return result
    }

    /**
     * Wraps a state handed out by nextItem; type becomes TYPE_LAST only for the final state of
     * questionQueue.
     */
    class PanelItem<T: WordItem>(val vm : ComicUiState<T>) {
        var type = TYPE_NORMAL
        companion object{
            const val TYPE_NORMAL = 0
            const val TYPE_LAST = 1
        }
    }


    /**
     * Walks the list backwards so lastState is the state that follows it in display order. A text
     * or picture panel followed by text, picture or the ending gets 40dp above and none below.
     * Followed by any other state except the chapter cover, such as a question panel, it gets 40dp
     * on both sides. An ending right after the culture text loses its top margin. The list is
     * changed in place and returned.
     */
    private fun linkMargins(panelStates: MutableList<ComicUiState<T>>) : MutableList<ComicUiState<T>>{
        var lastState : ComicUiState<T>? = null
        panelStates.asReversed().forEach {
            //margin self
            if(it is TextMessageVM && lastState is CoverTitleMessageVM){
                (lastState as CoverTitleMessageVM).marginTop = 0
            }
            if(it is TextDelayItem){
                if(lastState is TextDelayItem || lastState is PictureMarginItem || lastState is CoverTitleMessageVM){
                    it.marginTop = dpIntToPx(40)
                    it.marginBottom = 0
                }else if(lastState !is ChapterCoverItem){
                    it.marginTop = dpIntToPx(40)
                    it.marginBottom = dpIntToPx(40)
                }
            }
            if(it is PictureMarginItem){
                if(lastState is TextDelayItem || lastState is PictureMarginItem || lastState is CoverTitleMessageVM){
                    it.marginTop = dpIntToPx(40)
                    it.marginBottom = 0
                }else if(lastState !is ChapterCoverItem){
                    it.marginTop = dpIntToPx(40)
                    it.marginBottom = dpIntToPx(40)
                }
            }

            lastState = it
        }
        // margin top other
            (panelStates.getOrNull(1) as? TextDelayItem)?.also {
                // Index 1 is the first state after the cover; when it is a text panel it sits
                // flush under the cover with continueDelay 700, overriding what the loop set.
                it.marginTop = dpIntToPx(0)
                it.continueDelay = 700
            }

        return panelStates
    }
    fun nextItem(): PanelItem<T>? {
        val vm = questionQueue.getOrNull(curIndex)
        // Past the end this returns null and curIndex does not move, so later calls also return
        // null.
        if(vm == null){
            return null
        }else{
            curIndex++
            val item = PanelItem<T>(vm)
            // After the increment, curIndex equals the size only when the state just taken was the
            // last; with 5 states, taking index 4 sets curIndex to 5, which is lastIndex 4 plus 1.
            if(curIndex == questionQueue.lastIndex + 1){
                item.type = PanelItem.TYPE_LAST
            }

            return item
        }
    }
}
