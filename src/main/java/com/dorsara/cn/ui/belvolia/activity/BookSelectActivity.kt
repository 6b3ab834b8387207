/*
 * Lists the course's books and lets the user pick one to learn. onCreate fetches the book list
 * through the view model if it isn't stored yet, then refreshBooks loads words for the learned
 * books and passes the list, plus whether a current book exists, to the adapter. onResume repeats
 * that refresh once the list is stored. Tapping a book's action opens the pay entry, learns it
 * directly, asks to confirm a switch, or closes the screen when it is already the current book.
 * Learning a book records it, syncs, and closes the screen.
 */
package com.dorsara.cn.ui.belvolia.activity

import android.os.Bundle
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.bean.kana.Book
import app.databinding.BookSelectBelvoLiaBinding
import app.lesson.download.LearnBookManager
import app.lesson.download.QueueListener
import app.lesson.adapter.BookSelectAdapter
import app.ui.belvolia.BookIntroDialog
import app.lesson.viewmodel.LessonViewModel
import app.db.entity.LearnedBookId
import ai.review.mission.UserSyncManager
import app.ui.util.dpIntToPx
import app.ui.util.setGone
import app.ui.util.show
import app.ui.util.showShortToast
import app.util.ActivityStack
import app.util.CourseManager
import app.ui.widget.PremiumProducts
import app.ui.decor.FooterDecoration
import app.ui.decor.HeaderDecoration
import app.ui.decor.SpacingDecoration
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R

class BookSelectActivity : MainActivity() {
    /**
     * The first read of binding inflates the layout and sets it as the content view, so it must
     * not be touched before super.onCreate.
     */
    val binding: BookSelectBelvoLiaBinding by lazy {
        DataBindingUtil.setContentView(
            this,
            R.layout.activity_book_select_char_lesson
        )
    }

    val vm = LessonViewModel()

    /**
     * The first lambda opens the intro dialog. The second decides the action: a book failing
     * requireAccess goes to the pay entry; with no current book it is learned; a different id asks
     * for confirmation; the same id just closes the screen.
     */
    val adapter = BookSelectAdapter({ book ->
        showBookDetail(book)
    }, { book ->
        if (book.requireAccess()) {
            // selectBookInfo is only set when refreshBooks succeeds, so until then every
            // accessible book takes the first-choice path.
            if (selectBookInfo == null) {
                loadAndLearn(book)
            } else {
                if (book.id != selectBookInfo?.id) {
                    showSwitchConfirm(book)
                } else {
                    reopenSelf()
                }
            }
        } else {
            PremiumProducts.openPayEntry()
        }
    })

    var dialog: BookIntroDialog? = null

    /**
     * The current learned book from getBooksWithLearned; null means none has been chosen.
     */
    var selectBookInfo: Book? = null

    var mResetDialog: AlertDialog? = null

    var data: List<Book> = emptyList()

    /**
     * resolveBooks returns the ids whose words still need loading, as refreshBooks also uses it.
     * An empty result learns the book at once. Otherwise its words are fetched under DBKey, and
     * learnBook runs only on success.
     */
    private fun loadAndLearn(book: Book) {
        if (vm.resolveBooks(listOf(book.id)).isEmpty()) {
            learnBook(book, this)
        } else {
            vm.loadBookWords(listOf(book.id), LearnBookManager.DBKey, object : QueueListener {
                override fun onSuccess(msg: String?) {
                    binding.footerProgressBar.setGone()
                    learnBook(book, this@BookSelectActivity)
                }

                // The footer bar is shown from onFinish and hidden by each other outcome.
                override fun onFinish() {
                    binding.footerProgressBar.show()
                }

                override fun onError(code: Int, msg: String?) {
                    binding.footerProgressBar.setGone()
                    // Error and cancel keep the screen open with a toast, unlike refreshBooks,
                    // which closes it.
                    this@BookSelectActivity.showShortToast(R.string.err_and_try)
                }

                override fun onCancel() {
                    binding.footerProgressBar.setGone()
                    this@BookSelectActivity.showShortToast(R.string.err_and_try)
                }
            })
        }
    }

    private fun showBookDetail(book: Book) {
        // The dialog is kept in a field so onDestroy can dismiss it. Showing is skipped while the
        // activity is finishing.
        dialog = BookIntroDialog.BookIntroDialogBuilder(this, book).create()
        if (!isFinishing) {
            dialog?.show()
        }
    }

    private fun showSwitchConfirm(book: Book){
        val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogCustom))
        builder.setMessage(R.string.collection_change_confirm)
        builder.setNegativeButton(R.string.btn_cancel) { _, _ ->
            mResetDialog?.dismiss()
        }
        // Confirming reruns loadAndLearn for the new book, which still checks whether its words
        // must be loaded first.
        builder.setPositiveButton(R.string.btn_ok) { _, _ ->
            mResetDialog?.dismiss()
            loadAndLearn(book)
        }
        mResetDialog = builder.create()
        if (!isFinishing){
            // getButton returns the buttons only after show(), so the colours are applied
            // afterwards.
            mResetDialog?.show()
            mResetDialog?.getButton(AlertDialog.BUTTON_POSITIVE)
                ?.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary_white))
            mResetDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)
                ?.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary_white))
        }
    }



    /**
     * Reads the stored learned ids, loads words only for the ids resolveBooks returns, then
     * re-reads the books with the current one. The adapter is told whether a current book exists.
     * Errors toast and close the screen.
     */
    fun refreshBooks() {
        val ids = vm.getLearnedBookIds(LearnBookManager.DBKey)
        val idsToLoad = vm.resolveBooks(ids)
        vm.loadBookWords(idsToLoad, LearnBookManager.DBKey, object : QueueListener {
            override fun onSuccess(msg: String?) {
                val (bookInfo, books) = vm.getBooksWithLearned(LearnBookManager.DBKey)
                data = books
                selectBookInfo = bookInfo
                binding.loadingBar.setGone()
                adapter.updateBooks(bookInfo != null, books)
            }

            override fun onFinish() {
                binding.loadingBar.show()
            }

            override fun onError(code: Int, msg: String?) {
                this@BookSelectActivity.showShortToast(R.string.err_and_try)
                reopenSelf()
            }

            override fun onCancel() {
                this@BookSelectActivity.showShortToast(R.string.err_and_try)
                reopenSelf()
            }
        })
    }



    /**
     * Every close path here, except the header's back button, goes through this ActivityStack
     * call.
     */
    fun reopenSelf() {
        ActivityStack.finishActivities(BookSelectActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.headerBar.setTitle(getString(R.string.words_collection))
        binding.headerBar.setOnBackClickListener {
            ActivityStack.finishActivities(javaClass)
        }
        // Empty listeners make the overlay bars consume taps, so the list below cannot be used
        // while they show.
        binding.footerProgressBar.setOnClickListener { }
        binding.loadingBar.setOnClickListener { }
        binding.lessonList.layoutManager = LinearLayoutManager(this)
        binding.lessonList.addItemDecoration(HeaderDecoration(30.dpIntToPx()))
        binding.lessonList.addItemDecoration(SpacingDecoration(15.dpIntToPx()))
        binding.lessonList.addItemDecoration(FooterDecoration(15.dpIntToPx()))
        binding.lessonList.adapter = adapter
        // With no stored book list, refreshBooks runs only after the list loads. With one, it runs
        // directly, and onResume then runs it a second time on first open.
        if (!vm.hasBookList(LearnBookManager.DBKey)) {
            vm.loadBookList(LearnBookManager.DBKey, object : QueueListener {
                override fun onSuccess(msg: String?) {
                    refreshBooks()
                }

                override fun onFinish() {
                    binding.loadingBar.show()
                }

                override fun onError(code: Int, msg: String?) {
                    this@BookSelectActivity.showShortToast(R.string.err_and_try)
                    reopenSelf()
                }

                override fun onCancel() {
                    this@BookSelectActivity.showShortToast(R.string.err_and_try)
                    reopenSelf()
                }
            })
        } else {
            refreshBooks()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialogs from outliving the activity's window.
        dialog?.dismiss()
        mResetDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        if (vm.hasBookList(LearnBookManager.DBKey)) {
            refreshBooks()
        }

    }

    companion object {
        // Stores the book as learned for the current course, syncs, then closes this screen.
        private fun learnBook(book: Book, activity: BookSelectActivity) {
            // The record holds the book id, the current course, the writing flag, the learning and
            // review goals, and the time in seconds (milliseconds / 1000).
            UserSyncManager().addLearnedBookId(
                book.id,
                LearnedBookId(
                    book.id,
                    CourseManager.getCurrentCourseId(),
                    LearnBookManager.isWritingIncluded(book.id),
                    LearnBookManager.getLearningGoal(book.id),
                    LearnBookManager.getReviewGoal(book.id),
                    System.currentTimeMillis() / 1000
                )
            )
            // syncData runs before the screen closes, with true as its flag.
            activity.vm.syncData(activity, true)
            activity.reopenSelf()
        }
    }
}
