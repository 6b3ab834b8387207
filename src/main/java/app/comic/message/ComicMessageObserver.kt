/*
 * Hooks each comic message state into the lesson view model's flow: simple states turn the
 * continue state on at once or after a delay, and interactive states observe their msgUIState
 * LiveData and step their numeric uiState. The handlers share three pieces of state:
 * model.uiState, model.msgUIState and the view model's interceptNextMessageClick flag with its
 * currentInterceptNextMessageMethodBlock. Many transitions do not act at once. They install that
 * block and turn continue on, and the block then disables continue, posts a new msgUIState and
 * scrolls or shows the next message. The context passed to bind must be a LifecycleOwner, because
 * observing states casts it to one.
 */
package app.comic.message

import android.content.Context
import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.course.model.WordItem
import app.exercise.question.AskingItem
import app.exercise.question.ChapterCoverItem
import app.exercise.question.ChoiceItem
import app.exercise.question.ComicUiState
import app.exercise.question.CoverTitleMessageVM
import app.exercise.question.FillBlankItem
import app.exercise.question.LessonViewModel
import app.exercise.question.ListAnswerPictureItem
import app.exercise.question.PictureMarginItem
import app.exercise.question.PictureSentenceItem
import app.exercise.question.PictureSentenceQuestion
import app.exercise.question.QuestionMessageVM
import app.exercise.question.SentenceAnswerPictureItem
import app.exercise.question.TextDelayItem
import app.exercise.question.TextMessageVM
import app.exercise.question.WordsPictureItem
import app.util.CourseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ComicMessageObserver {
    fun <T : WordItem> bind(
        context: Context,
        viewModel: LessonViewModel<T>,
        model: ComicUiState<T>,
        rvScrollCall: (Int) -> Unit,
        callNext: (Long) -> Unit
    ) {
        // Cleared first so that a block installed for the previously bound message cannot run when
        // this message's next click arrives.
        viewModel.interceptNextMessageClick = false
        viewModel.currentInterceptNextMessageMethodBlock = null
        if (model is TextDelayItem) {
            rvScrollCall.invoke(-1)
            // The wait for continueDelay milliseconds runs on the IO dispatcher, and the continue
            // state is then set from Main; viewModelScope cancels the wait if the view model is
            // cleared.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                val t = model.continueDelay
                delay(t)
                launch(Dispatchers.Main) {
                    viewModel.setContinueState(true)
                }
            }
        } else if (model is PictureMarginItem) {
            viewModel.setContinueState(true)
            rvScrollCall.invoke(-1)
        } else if (model is ChapterCoverItem) {
            viewModel.setContinueState(true)
            callNext.invoke(200)
        } else if (model is CoverTitleMessageVM) {
            viewModel.setContinueState(true)
            rvScrollCall.invoke(-1)
        } else if (model is TextMessageVM) {
            viewModel.setContinueState(true)
            rvScrollCall.invoke(-1)
        } else if (model is PictureSentenceItem) {
            // The cast throws ClassCastException when the context is not a LifecycleOwner; the
            // observer stops with that owner's lifecycle.
            model.msgUIState.observe(context as LifecycleOwner) {
                // A panel that asks nothing is brought into view once its line has played, as a question panel is.
                if (it == 3 && model.uiState == -1) rvScrollCall.invoke(-1)
                handleWaitResult(model, viewModel, it)
            }
        } else if (model is QuestionMessageVM || model is ListAnswerPictureItem) {
            model.msgUIState.observe(context as LifecycleOwner) {
                handleNextClick(model, rvScrollCall, viewModel, it)
            }
        } else if (model is SentenceAnswerPictureItem
            || model is WordsPictureItem
            || model is FillBlankItem
        ) {
            model.msgUIState.observe(context as LifecycleOwner) {
                handleRetryClick(model, rvScrollCall, viewModel, it)
            }
        } else if (model is AskingItem
            || model is ChoiceItem
            || model is PictureSentenceQuestion
        ) {
            model.msgUIState.observe(context as LifecycleOwner) {
                handleResetClick(model, viewModel, rvScrollCall, it)
            }
        }
    }

    /**
     * Builds a relative folder name from the course language, so a language of "es" gives
     * "es-comic/".
     */
    fun getComicSubRepo(): String {
        return "${CourseManager.getCourseLanguage()}-comic/"
    }


    private fun <T : WordItem> handleWaitResult(
        model: ComicUiState<T>,
        viewModel: LessonViewModel<T>,
        it: Int?
    ) {
        // Because uiState is moved to 4, only the first value of 3 enables continue, and later
        // emissions do nothing.
        if (model.uiState == -1) {
            if (it == 3) {
                model.uiState = 4
                viewModel.setContinueState(true)
            }
        }
    }

    private fun <T : WordItem> handleNextClick(
        model: ComicUiState<T>,
        rvScrollCall: (Int) -> Unit,
        viewModel: LessonViewModel<T>,
        it: Int?
    ) {
        // Both 1 and 5 move uiState from 1 to 2. Posting 2 triggers this observer again, but since
        // uiState is then 2, no branch matches and nothing repeats.
        if (model.uiState == 1) {
            if (it == 1) {
                model.uiState = 2
                model.msgUIState.postValue(2)
                rvScrollCall.invoke(-1)
            }
        }
        if (model.uiState == 1) {
            if (it == 5) {
                model.uiState = 2
                model.msgUIState.postValue(2)
                rvScrollCall.invoke(-1)
            }
        }
        // Waits for the next click instead of advancing. The installed block posts 4 and calls
        // showNextMessage 700 ms later through a Handler on the current thread's looper, which is
        // the main thread for LiveData observers.
        if (model.uiState == 3) {
            if (it == 3) {
                viewModel.interceptNextMessageClick = true
                viewModel.currentInterceptNextMessageMethodBlock = {
                    viewModel.setContinueState(false)
                    model.msgUIState.postValue(4)
                    Handler().postDelayed({
                        viewModel.showNextMessage()
                    }, 700)
                }
                viewModel.setContinueState(true)
            }
        }
    }

    private fun <T : WordItem> handleRetryClick(
        model: ComicUiState<T>,
        rvScrollCall: (Int) -> Unit,
        viewModel: LessonViewModel<T>,
        it: Int?
    ) {
        // uiState is left at 2 here, so every later emission of 2 scrolls again, with -3 for
        // fill-blank items and -2 for the others.
        if (model.uiState == 2) {
            if (it == 2) {
                if (model is FillBlankItem) {
                    rvScrollCall.invoke(-3)
                } else {
                    rvScrollCall.invoke(-2)
                }
            }
        }
        // Same deferred step as in handleNextClick, except that showNextMessage runs at once with
        // no delay.
        if (model.uiState == 4) {
            if (it == 3) {
                viewModel.interceptNextMessageClick = true
                viewModel.currentInterceptNextMessageMethodBlock = {
                    viewModel.setContinueState(false)
                    model.msgUIState.postValue(4)
                    viewModel.showNextMessage()
                }
                viewModel.setContinueState(true)
            }
        }
    }

    private fun <T : WordItem> handleResetClick(
        model: ComicUiState<T>,
        viewModel: LessonViewModel<T>,
        rvScrollCall: (Int) -> Unit,
        it: Int?
    ) {
        // uiState becomes 2 immediately, but posting 2 and scrolling wait until the next click
        // runs the installed block.
        if (model.uiState == 1) {
            if (it == 1) {
                model.uiState = 2
                viewModel.interceptNextMessageClick = true
                viewModel.currentInterceptNextMessageMethodBlock = {
                    viewModel.setContinueState(false)
                    model.msgUIState.postValue(2)
                    rvScrollCall.invoke(-1)
                }
                viewModel.setContinueState(true)
            }
        }
        // When a later bind clears the intercept, a block installed here that has not yet run is
        // dropped.
        if (model.uiState == 3) {
            if (it == 3) {
                viewModel.interceptNextMessageClick = true
                viewModel.currentInterceptNextMessageMethodBlock = {
                    viewModel.setContinueState(false)
                    model.msgUIState.postValue(4)
                    viewModel.showNextMessage()
                }
                viewModel.setContinueState(true)
            }
        }
    }
}
