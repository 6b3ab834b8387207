/*
 * Shows the details of the character whose id arrives as the "key_kp_id" extra. loadWordInfo
 * fetches that id for the current course. On success the Vocab is read from LearnBookManager and,
 * if present, its components are loaded with DetailLoadCallback. That callback hides the loading
 * layout and binds the text, title, a button to CharWritingActivity, and mastery when an SRS
 * record exists. A missing word, an error or a cancel shows a toast and closes the screen, and
 * listener work is posted with runOnUiThread.
 */
package com.dorsara.cn.ui.belvolia.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.bean.kana.Vocab
import app.databinding.CharComponentDetailBinding
import app.lesson.download.LearnBookManager
import app.lesson.download.QueueListener
import app.lesson.viewmodel.LessonViewModel
import ai.review.mission.UserSyncManager
import app.ui.util.setGone
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import app.ui.util.showShortToast
import app.util.ActivityStack
import app.util.CourseManager
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R

class CharComponentDetailActivity : MainActivity() {

    val binding: CharComponentDetailBinding by lazy {
        DataBindingUtil.setContentView(
            this,
            R.layout.activity_char_component_detail
        )
    }

    val vm = LessonViewModel()

    fun reopenSelf() {
        ActivityStack.finishActivities(
            CharComponentDetailActivity::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra closes the screen before binding is read, so the lazy layout is never
        // inflated.
        val word = intent.getStringExtra("key_kp_id")
        val lang = CourseManager.getCurrentCourseId()
        // Declared as a var outside the listener so onSuccess can assign it and the posted null
        // check can read it.
        var element: Vocab? = null
        if (word == null
        ) {
            reopenSelf()
            return
        }
        binding.header.setOnBackClickListener {
            ActivityStack.finishActivities(javaClass)
        }
        binding.loadingLayout.setOnClickListener { }
        vm.loadWordInfo(
            listOf(word),
            lang, object : QueueListener {
                override fun onSuccess(msg: String?) {
                    // When getCharWord returns null, no component load starts and the posted check
                    // below shows a toast and closes.
                    element = LearnBookManager.getCharWord(word, lang)
                    element?.let {
                        vm.loadCharacterComponents(listOf(it), lang, DetailLoadCallback(this@CharComponentDetailActivity, element, lang))
                    }
                    runOnUiThread {
                        if (element == null) {
                            this@CharComponentDetailActivity.showShortToast(R.string.err_and_try)
                            reopenSelf()
                        }
                    }
                }

                // Both loads show the loading layout from onFinish; only
                // DetailLoadCallback.onSuccess hides it.
                override fun onFinish() {
                    runOnUiThread {
                        this@CharComponentDetailActivity.binding.loadingLayout.show()
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    runOnUiThread {
                        this@CharComponentDetailActivity.showShortToast(R.string.err_and_try)
                        reopenSelf()
                    }
                }

                override fun onCancel() {
                    runOnUiThread {
                        this@CharComponentDetailActivity.showShortToast(R.string.err_and_try)
                        reopenSelf()
                    }

                }
            })

    }

    /**
     * Holds the activity, the vocab and the course id so the component load's outcome can bind the
     * screen. Every callback is posted to the UI thread, and error and cancel close the screen as
     * in onCreate.
     */
    private class DetailLoadCallback(
        private val activity: CharComponentDetailActivity,
        private val vocab: Vocab?,
        private val lang: String
    ) : QueueListener {
        override fun onSuccess(msg: String?) {
            activity.runOnUiThread {
                activity.binding.loadingLayout.setGone()
                bindCharDetail(vocab, activity, lang)

            }
        }

        override fun onFinish() {
            activity.runOnUiThread {
                activity.binding.loadingLayout.show()
            }
        }

        override fun onError(code: Int, msg: String?) {
            activity.runOnUiThread {
                activity.showShortToast(R.string.err_and_try)
                activity.reopenSelf()
            }
        }

        override fun onCancel() {
            activity.runOnUiThread {
                activity.showShortToast(R.string.err_and_try)
                activity.reopenSelf()
            }

        }
    }

    companion object {
        /**
         * A null elem leaves the views unbound. The close button opens CharWritingActivity with
         * the same "key_kp_id" key, carrying the vocab's uid.
         */
        private fun bindCharDetail(
            elem: Vocab?,
            activity: CharComponentDetailActivity,
            lang: String
        ) {
            elem?.let { e ->
                activity.binding.motherLocaleText.text = e.text
                activity.binding.titleText.text = e.trans
                activity.binding.closeButton.setOnClickListener {
                    ActivityStack.startActivityWithParams(
                        CharWritingActivity::class.java, mapOf(
                            "key_kp_id" to e.uid
                        )
                    )

                }

                // The mastery layout shows only when an SRS record exists for this uid and course.
                // Its label then gets requireMastery with false.
                val srs = UserSyncManager().getSRS(e.uid, lang)
                activity.binding.masteryLayout.setVisibleOrGone(srs != null)
                if (srs != null) {
                    val max = srs.requireMastery()
                    activity.binding.masteryLabel.updateLabel(max, false)
                }
            }

        }
    }
}
