/*
 * Shows the study screen for the first book summary stored under the language key. The screen has
 * a book card with cover and progress, a daily learn card and a daily review card, and each tap
 * leads to book selection, starred words, a settings dialog or a study session. Every resume reads
 * the book again, loads its word data through the view model and then binds the cards. A study
 * session goes through loadAndStartWords, which loads word info, then character components, then
 * any missing pronunciation files, and only then opens one of three LearnBookManager pages.
 * Dialogs are kept in fields so onDestroy can dismiss them.
 */
package app.belvolia.wordlist

import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.lesson.download.LearnBookManager
import app.lesson.download.QueueListener
import app.ui.belvolia.BookSettingDialog
import app.ui.belvolia.BelvoliaSettingDialog
import app.ui.belvolia.ExtraLearnDialog
import app.lesson.viewmodel.LessonViewModel
import app.bean.kana.Book
import app.databinding.BelvoLiaStudyFragmentBinding
import app.ui.widget.PremiumProducts
import ai.review.mission.UserSyncManager
import app.theme.RemoteFile
import app.ui.util.dpIntToPx
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import app.ui.util.showToastMessage
import app.util.ActivityStack
import app.util.FileUtils
import com.dorsara.cn.R
import com.dorsara.cn.bean.unproguard.belvolia.BelvoLiaModel
import com.dorsara.cn.ui.belvolia.activity.BookSelectActivity
import com.dorsara.cn.ui.belvolia.activity.StarWordActivity

class BelvoLiaStudyFragment : Fragment() {

    /**
     * Assigned in onCreateView, and every other method reads it, so none of them may run before
     * onCreateView.
     */
    lateinit var binding: BelvoLiaStudyFragmentBinding
    var extraLearnDialog: ExtraLearnDialog? = null
    var learnSettingDialog: BelvoliaSettingDialog? = null

    var bookSettingDialog: BookSettingDialog? = null
    /**
     * The book on display, refreshed in onCreateView and on each resume; null switches the screen
     * to the no-book card.
     */
    var currenBid: Book? = null
    /**
     * Created directly as a field rather than through a provider, so each fragment object has its
     * own instance.
     */
    val vm = LessonViewModel()
    /**
     * Read once when the fragment is constructed, and used as the key for every word, task and SRS
     * lookup here.
     */
    val lang = LearnBookManager.DBKey
    /**
     * Held so its own OK button and onDestroy can dismiss it.
     */
    var warningDialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_fragment_belvolia_study, container, false
        )
        // Setting a listener makes the mask clickable, so it consumes the taps that land on it.
        binding.progressMask.setOnClickListener(::onProgressMaskClick)
        binding.actionButton.setOnClickListener(::onBookCardClick)
        binding.noBookCard.setOnClickListener(::onNoBookCardClick)
        binding.difficultCard.setOnClickListener(::onStarWordClick)
        // Only an initial value; onResume reads it again before the cards are bound.
        currenBid = LearnBookManager.getFirstBookSummary(lang)
        return binding.root
    }

    /**
     * Safe calls skip any dialog that was never built, and dismiss closes the rest together with
     * the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        extraLearnDialog?.dismiss()
        learnSettingDialog?.dismiss()
        bookSettingDialog?.dismiss()
        warningDialog?.dismiss()
    }

    /**
     * Rebinding on every resume means that, after the user comes back from book selection or a
     * study page, the screen shows the chosen book and the new counts.
     */
    override fun onResume() {
        super.onResume()
        refreshCurrentBook()
    }

    private fun onStarWordClick(view: View) {
        ActivityStack.startActivity(
            StarWordActivity::class.java
        )
    }

    private fun onBookCardClick(view: View) {
        ActivityStack.startActivity(
            BookSelectActivity::class.java
        )
    }

    private fun onNoBookCardClick(view: View) {
        ActivityStack.startActivity(
            BookSelectActivity::class.java
        )
    }

    private fun onProgressMaskClick(view: View) {

    }

    private fun onReviewBannerClick(view: View) {

    }

    /**
     * The dialog is shown only while the activity is not finishing. Button colours are set after
     * show(), because an AlertDialog creates its buttons only when it is shown, and before that
     * getButton returns null.
     */
    private fun showWarningDialog(cancelable: Boolean = true) {
        context?.let { ctx ->
            val builder = AlertDialog.Builder(ContextThemeWrapper(ctx, R.style.AlertDialogCustom))
            builder.setMessage(R.string.writing_review_warning)
            builder.setPositiveButton(R.string.btn_ok) { _, _ ->
                warningDialog?.dismiss()
            }
            warningDialog = builder.create()
            activity?.takeIf { !it.isFinishing }?.let {
                warningDialog?.show()
                warningDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
                    ?.setTextColor(ContextCompat.getColor(ctx, R.color.colorPrimary_white))
                warningDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)
                    ?.setTextColor(ContextCompat.getColor(ctx, R.color.colorPrimary_white))
            }
        }
    }

    /**
     * Does nothing once the fragment is detached and context is null.
     */
    private fun showToast(resId: Int) {
        context?.let { showToastMessage(it, resId) }
    }

    private fun hideProgressMask() {
        setGone(binding.progressMask)
    }

    /**
     * Picks new words in book order that are not yet in any SRS group. For example, with book
     * words [a,b,c,d,e], studied {b} and studyAmount 2, it picks [a,c], and the preload list
     * becomes [b,d,e,a,c].
     */
    private fun prepareStudyWords(bookId: String, studyAmount: Int) {
        // minus removes every occurrence of each studied id, so a word that is already studied is
        // never picked again.
        val studiedWordIds = UserSyncManager().getAllSRSGroupIds(lang)
        val studyWordIds = LearnBookManager.charRepo.getBookWords(bookId, lang)
            .minus(studiedWordIds).take(studyAmount)

        // Up to 30 other words of the book are loaded along with the chosen new words
        val preloadIds = LearnBookManager.getBookWords(bookId, lang)
            .minus(studyWordIds).take(30).plus(studyWordIds)

        // A non-null studyWordIds makes the chain open openBelvoLiaStudy with exactly these picks.
        loadAndStartWords(preloadIds, true, bookId, studyWordIds)
    }

    /**
     * Preloads the first 30 book words plus the review ids still remaining; distinct keeps a
     * review word that is also among those 30 only once. Passing toStudy false sends the chain to
     * the review page.
     */
    private fun prepareReviewWords(bookId: String) {
        val reviewTask = LearnBookManager.getDailyReviewTask2(bookId, lang)
        val reviewIds = reviewTask.requireTaskRemainingKpIds()
        val bookWordIds = LearnBookManager.getBookWords(bookId, lang)
        val preloadIds = bookWordIds.take(30).plus(reviewIds).distinct()

        loadAndStartWords(preloadIds, false, bookId, null)
    }

    private fun prepareLearnWords(bookId: String) {
        val learnTask = LearnBookManager.getDailyLearnTask(bookId, lang)
        // Today's learn ids minus those already learned; for example, ids [a,b,c] with learned [a]
        // give [b,c].
        val learnIds = learnTask.ids.minus(learnTask.learnedIds)
        val bookWordIds = LearnBookManager.getBookWords(bookId, lang)
        val preloadIds = bookWordIds.take(30).plus(learnIds).distinct()
        // toStudy is true and studyWordIds is null, so the chain ends on openStudyPage.
        loadAndStartWords(preloadIds, true, bookId, null)
    }

    /**
     * Runs three async stages, each started from the success callback of the one before. The
     * destination is chosen last: a non-null studyWordIds wins, then toStudy picks the study page
     * over the review page.
     */
    private fun loadAndStartWords(
        wordIds: List<String>,
        toStudy: Boolean,
        bookId: String,
        studyWordIds: List<String>?
    ) {
        show(binding.progressMask)
        // Stage one loads word info for the whole preload list.
        vm.loadWordInfo(wordIds, lang, object : QueueListener {

            override fun onFinish() {
            }

            // Both failure and cancel at this stage stop the chain with a toast, hide the mask and
            // open no page.
            override fun onError(code: Int, msg: String?) {
                showToast(R.string.err_and_try)
                hideProgressMask()
            }

            override fun onSuccess(data: String?) {
                // Character words are looked up for the full preload list, not only the words
                // picked to study.
                val charVocabs = LearnBookManager.getCharWords(wordIds, lang)
                vm.loadCharacterComponents(charVocabs, lang, object : QueueListener {
                    override fun onFinish() {
                        show(binding.progressMask)
                    }

                    override fun onError(code: Int, msg: String?) {
                        showToast(R.string.err_and_try)
                        hideProgressMask()
                    }

                    override fun onSuccess(data: String?) {
                        val resources = ArrayList<RemoteFile>()
                        // A LinkedHashSet fetches each pronunciation once, in first-seen order;
                        // words whose romaji are x, y, x give two lookups.
                        val uniquePinyins = LinkedHashSet<String>()
                        charVocabs.forEach {
                            uniquePinyins.add(it.romaji)
                        }
                        uniquePinyins.forEach {
                            resources.addAll(BelvoLiaModel.getPronResource(it))
                        }

                        // Only files that FileUtils.exists2 cannot find are queued for download.
                        val missingResources = ArrayList<RemoteFile>()
                        resources.forEach {
                            if (!FileUtils.exists2(it.path)) {
                                missingResources.add(it)
                            }
                        }

                        // If every file is already present, the page opens at once with no
                        // download.
                        if (missingResources.isEmpty()) {
                            setGone(binding.progressMask)
                            if (studyWordIds != null) {
                                LearnBookManager.openBelvoLiaStudy(bookId, studyWordIds)
                            } else if (toStudy) {
                                LearnBookManager.openStudyPage(bookId)
                            } else {
                                LearnBookManager.openReviewPage(bookId)
                            }
                        } else {
                            // The download is tied to viewLifecycleOwner. Error, cancel and
                            // success all hide the mask and open the same page, so audio that
                            // cannot be fetched never blocks the session.
                            vm.downloadResources(viewLifecycleOwner, missingResources, object :
                                QueueListener {
                                override fun onFinish() {
                                }

                                override fun onError(code: Int, msg: String?) {
                                    setGone(binding.progressMask)
                                    if (studyWordIds != null) {
                                        LearnBookManager.openBelvoLiaStudy(bookId, studyWordIds)
                                    } else if (toStudy) {
                                        LearnBookManager.openStudyPage(bookId)
                                    } else {
                                        LearnBookManager.openReviewPage(bookId)
                                    }
                                }

                                override fun onSuccess(data: String?) {
                                    setGone(binding.progressMask)
                                    if (studyWordIds != null) {
                                        LearnBookManager.openBelvoLiaStudy(bookId, studyWordIds)
                                    } else if (toStudy) {
                                        LearnBookManager.openStudyPage(bookId)
                                    } else {
                                        LearnBookManager.openReviewPage(bookId)
                                    }
                                }

                                override fun onCancel() {
                                    setGone(binding.progressMask)
                                    if (studyWordIds != null) {
                                        LearnBookManager.openBelvoLiaStudy(bookId, studyWordIds)
                                    } else if (toStudy) {
                                        LearnBookManager.openStudyPage(bookId)
                                    } else {
                                        LearnBookManager.openReviewPage(bookId)
                                    }
                                }
                            })
                        }
                    }

                    // Cancelling the component load is handled like a failure, and no page opens.
                    override fun onCancel() {
                        showToast(R.string.err_and_try)
                        hideProgressMask()
                    }
                })
            }

            override fun onCancel() {
                showToast(R.string.err_and_try)
                hideProgressMask()
            }
        })
    }

    /**
     * With no book, it shows only the no-book card; otherwise it loads the book's word data first
     * and binds the book view after that.
     */
    private fun refreshCurrentBook() {
        currenBid = LearnBookManager.getFirstBookSummary(lang)

        if (currenBid == null) {
            show(binding.noBookCard)
            setGone(binding.bookCard)
            setGone(binding.difficultCard)
        } else {
            // currenBid was checked for null just above. If resolveBooks returns nothing to load,
            // the cards are bound straight away with no request.
            val bookIds = vm.resolveBooks(listOf(currenBid!!.id), lang)
            if (bookIds.isEmpty()) {
                bindBookView()
                return
            }

            // Every outcome ends in bindBookView, which also hides the mask, so the screen is
            // shown even when the load fails.
            vm.loadBookWords(bookIds, lang, object : QueueListener {

                override fun onFinish() {
                    show(binding.progressMask)
                }

                override fun onError(code: Int, msg: String?) {
                    bindBookView()
                }

                override fun onSuccess(data: String?) {
                    bindBookView()
                }

                override fun onCancel() {
                    bindBookView()
                }
            })
        }
    }

    private fun bindBookView() {
        // Returns early when the fragment has been detached by the time a load or dialog callback
        // arrives.
        context ?: return
        setGone(binding.progressMask)
        setGone(binding.noBookCard)
        show(binding.bookCard)
        show(binding.difficultCard)

        currenBid?.let { book ->
            binding.subtitleText.text = book.title
            // Only the first cover entry is loaded, with Glide's ALL disk cache strategy; with no
            // cover, the image is left as it was.
            val resourceRepo = LearnBookManager.getResourceRepo()
            val cover = book.requireCover(resourceRepo)
            context?.let { ctx ->
                cover.firstOrNull()?.let {
                    com.bumptech.glide.Glide.with(ctx).load(it.url).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(binding.avatarImage)
                }
            }


            // Rebound on every bind so that each listener captures the book that is shown now.
            binding.imageBadge.setOnClickListener { anchor -> showBookSettingDialog(book, anchor) }
            binding.linearSide.setOnClickListener { anchor -> showLearnSettingDialog(book, anchor) }


            val learnTask = LearnBookManager.getDailyLearnTask(book.id, lang)
            val isLearnCompleted = LearnBookManager.isLearnTaskComplete(book.id, learnTask)
            val studyAvailable = LearnBookManager.hasUnlearnedWords(book.id)

            // The study card is hidden when no words are left unlearned and today's task is not
            // complete. Otherwise it shows only if today's task has ids, with either the count or
            // the finish icon and text.
            if (!studyAvailable && !isLearnCompleted) {
                setGone(binding.studyCard)
            } else {
                setVisibleOrGone(binding.studyCard, learnTask.ids.isNotEmpty())
                setVisibleOrGone(binding.studyCount, !isLearnCompleted)
                setVisibleOrGone(binding.studyFinishIcon, isLearnCompleted)
                setVisibleOrGone(binding.studyFinish, isLearnCompleted)
                val learnableCount = LearnBookManager.getLearnableCount(book.id)

                // When the count is exactly 1 the singular string is used; a count of 0 hides the
                // subtitle and clears its text.
                if (learnableCount > 0) {
                    show(binding.studySubtitle)
                    binding.studySubtitle.text = String.format(
                        getString(if (learnableCount == 1) R.string.writing_learn_sub_1_sg else R.string.writing_learn_sub_1),
                        learnableCount.toString()
                    )
                } else {
                    setGone(binding.studySubtitle)
                    binding.studySubtitle.text = ""
                }

                // Remaining = task ids minus learned ids; for example, 20 ids with 5 learned shows
                // "15".
                binding.studyCount.text =
                    (learnTask.ids.size - learnTask.learnedIds.size).toString()
                binding.labelTwo.text = if (isLearnCompleted) {
                    getString(R.string.writing_learn_title_2)
                } else {
                    getString(R.string.writing_learn_title_1)
                }
            }

            binding.studyCard.setOnClickListener { v -> onStudyCardClick(book, v) }


            // The review card has three states: no review today, today's review finished, and
            // review pending.
            val userReviewTask = LearnBookManager.getDailyReviewTask2(book.id, lang)
            // True when at least one word of this book is in an SRS group.
            val hasWritingReviewWords =
                UserSyncManager().getAllSRSGroupIds(lang)
                    .intersect(LearnBookManager.getBookWords(book.id, lang).toSet()).isNotEmpty()

            // With no review ids today but some words already studied, a flat card with no
            // elevation shows "done". The arrow is made invisible rather than gone, so it still
            // takes up its space. With no studied words, the card is hidden.
            if (userReviewTask.ids.isEmpty()) {
                if (hasWritingReviewWords) {
                    show(binding.doneBg)
                    binding.reviewCard.cardElevation = 0f
                    show(binding.reviewCard)
                    setInvisible(binding.reviewArrow)
                    setGone(binding.reviewFinish)
                    setGone(binding.reviewCount)
                    show(binding.finishIcon)
                    binding.unitText.text = getString(R.string.writing_review_title_3)
                    setGone(binding.reviewSubtitle)
                    binding.reviewCard.setOnClickListener(::onReviewBannerClick)
                } else {
                    setGone(binding.reviewCard)
                }
            } else {
                show(binding.reviewCard)
                setGone(binding.doneBg)
                binding.reviewCard.cardElevation = dpIntToPx(2).toFloat()
                show(binding.reviewArrow)

                // A finished review shows the finish views; a pending one shows the remaining
                // count and a subtitle.
                if (LearnBookManager.isReviewTaskComplete(book.id, userReviewTask)) {
                    show(binding.reviewFinish)
                    setGone(binding.reviewCount)
                    show(binding.finishIcon)
                    binding.unitText.text = getString(R.string.writing_review_title_2)
                    setGone(binding.reviewSubtitle)
                } else {
                    setGone(binding.reviewFinish)
                    show(binding.reviewCount)
                    setGone(binding.finishIcon)
                    binding.reviewCount.text = userReviewTask.requireTaskRemaining().toString()
                    binding.unitText.text = getString(R.string.writing_review_title_1)
                    show(binding.reviewSubtitle)
                    // isNew picks the wording for a review that has not started yet; the _sg
                    // strings are used when exactly one word is left. For example, 12 ids with 4
                    // reviewed gives 8 and the plural string.
                    val isNew = userReviewTask.reviewedIds.isEmpty()
                    val remainingKpSize =
                        userReviewTask.ids.size - userReviewTask.reviewedIds.size
                    binding.reviewSubtitle.text = String.format(
                        getString(
                            if (isNew) {
                                if (remainingKpSize == 1) R.string.writing_review_sub_1_sg else R.string.writing_review_sub_1
                            } else {
                                if (remainingKpSize == 1) R.string.writing_review_sub_2_sg else R.string.writing_review_sub_2
                            }
                        ),
                        remainingKpSize.toString()
                    )
                }

                binding.reviewCard.setOnClickListener { v ->
                    onReviewCardClick(
                        book,
                        v
                    )
                }
            }

            // Progress counts the book words that are found in any SRS group; for example, 45 of
            // 120 words shows "45/120" and fills the bar to 45 of a maximum of 120.
            val bookKpIds = LearnBookManager.getBookWords(book.id, lang)
            val studiedWords = bookKpIds.intersect(UserSyncManager().getAllSRSGroupIds(lang))
            binding.titleText.text = "${studiedWords.size}/${bookKpIds.size}"
            binding.progressBar.max = bookKpIds.size
            binding.progressBar.progress = studiedWords.size
        }
    }

    /**
     * The first callback rebinds the cards. The second one starts a sync only when the dialog
     * reports that a setting changed.
     */
    private fun showLearnSettingDialog(book: Book, anchor: View) {
        context?.let { ctx ->
            learnSettingDialog =
                BelvoliaSettingDialog.BelvoliaSettingDialogBuilder(ctx, book.id, {
                    bindBookView()
                }, { isChanged ->
                    if (isChanged) {
                        vm.syncData(requireContext(), true)
                    }
                }).create()
            activity?.takeIf { !it.isFinishing }?.let { learnSettingDialog?.show() }
        }
    }

    /**
     * Books without access open the premium entry. An unfinished daily task starts the learn
     * session. A finished task opens the extra-learn dialog only while unlearned words remain, and
     * otherwise the tap does nothing.
     */
    private fun onStudyCardClick(book: Book, view: View) {
        if (!book.requireAccess()) {
            PremiumProducts.openPayEntry()
            return
        }

        val learnTask = LearnBookManager.getDailyLearnTask(book.id, lang)
        val isLearnCompleted = LearnBookManager.isLearnTaskComplete(book.id, learnTask)

        if (!isLearnCompleted) {
            prepareLearnWords(book.id)
        } else {
            context?.let { ctx ->
                if (LearnBookManager.hasUnlearnedWords(book.id, lang)) {
                    // The amount chosen in the dialog goes straight to prepareStudyWords, and the
                    // dialog is dismissed after that.
                    extraLearnDialog = ExtraLearnDialog.Builder(ctx) { studyAmount ->
                        prepareStudyWords(book.id, studyAmount)
                        extraLearnDialog?.dismiss()
                    }.buildDialog(book.id)

                    activity?.takeIf { !it.isFinishing }?.let { extraLearnDialog?.show() }
                }
            }
        }
    }

    /**
     * Uses the same access check as the study card. A finished review shows the warning dialog
     * instead of starting a session.
     */
    private fun onReviewCardClick(book: Book, view: View) {

        if (!book.requireAccess()) {
            PremiumProducts.openPayEntry()
            return
        }


        val userReviewTask = LearnBookManager.getDailyReviewTask2(book.id, lang)
        val isReviewCompleted = LearnBookManager.isReviewTaskComplete(book.id, userReviewTask)

        if (!isReviewCompleted) {
            prepareReviewWords(book.id)
        } else {
            showWarningDialog()
        }
    }

    /**
     * A new dialog is built on every tap, and the field then points to the newest one.
     */
    private fun showBookSettingDialog(book: Book, anchor: View) {
        context?.let { ctx ->
            bookSettingDialog = BookSettingDialog.BookSettingDialogBuilder(ctx, book).create()
            activity?.takeIf { !it.isFinishing }?.let { bookSettingDialog?.show() }
        }
    }
}
