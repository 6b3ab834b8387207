/*
 * Builds a key-entry question with CheckViewModel. Tapping a key in inputLayout places a tag in
 * tagLayout, and tapping a placed tag removes it. acceptsQuestion must run first: it stores the
 * KeysModel, clears usingHiragana and sets the repository, which createContentView reads for the
 * keys, tags, meaning text and image. submitButton calls submitAnswer, and createAnswer grades,
 * shows the answer panel and plays the result sound and then the word audio.
 */
package app.talraria.lesson.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.data.state.AnswerState
import app.databinding.FragmentTalraRiaQ6Binding
import app.datasync.SettingsKeys
import app.errorreport.ImageLoader
import app.kana.lesson.KeysModel
import app.kana.lesson.ModelItem
import app.privador.viewmodel.CheckViewModel
import app.theme.RemoteFile.RepoFile
import app.ui.util.getColorCompat
import app.ui.util.toSpannedText
import com.dorsara.cn.R

class TalraRiaQ6Fragment : BaseLessonFragment() {

    override fun getAnswer(): String =
        q6Vm.getAnswer()

    override fun createAnswer(): AnswerState {
        val ret = q6Vm.checkAnswer()
        context?.let {
            addCheckPanel(binding.main, q6Vm.buildAnswerPanel(it, ret))
        }
        this.soundPoolManager?.playResult(ret.isRight())
        playSound(q6Vm.repo?.createWordItems(q6Vm.question.word.romaji)?.firstOrNull())
        return ret
    }

    private val vmLazy = lazy { ViewModelProvider(this)[CheckViewModel::class.java] }
    val q6Vm: CheckViewModel by vmLazy

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val content: FragmentTalraRiaQ6Binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_ja_kana_q6_fragment,
            container,
            false,
        )
        content.questionVM = q6Vm

        // This listener goes both to the binding and to populateKeys, so every key view built
        // there reports its taps here.
        val keyCallback = object : BaseLessonFragment.ViewClickListener {
            override fun onViewClick(v: View) {
                // Taps are ignored while isIdle() returns true; the tag listener below does the
                // same.
                if (isIdle()) {
                    return
                }
                q6Vm.placeTag(
                    v,
                    v.getTag(R.id.tag_first) as Int,
                    content.tagLayout,
                    content.inputLayout,
                )
            }
        }
        content.keyCallback = keyCallback

        val tagCallback = object : BaseLessonFragment.ViewClickListener {
            override fun onViewClick(v: View) {
                if (isIdle()) {
                    return
                }
                // removeTag receives the same index tag and both layouts, so the view model can
                // move the item from tagLayout back to inputLayout.
                q6Vm.removeTag(
                    v,
                    v.getTag(R.id.tag_first) as Int,
                    content.tagLayout,
                    content.inputLayout,
                )
            }
        }
        content.tagCallback = tagCallback


        // Keys, tags and the meaning line are built only when the fragment has a context.
        context?.let { c ->
            q6Vm.populateKeys(c, content.inputLayout, keyCallback)
            q6Vm.populateTags(c, content.tagLayout, tagCallback)

            val meanText = c.getString(R.string.meaning)
            q6Vm.question.word.trans?.let { m ->
                if (SettingsKeys.isDarkTheme()) {
                    content.subtitleText.setTextColor(Color.WHITE)
                }
                content.subtitleText.setText(
                    "<hl>${meanText}</hl>\u00A0\u00A0\u00A0$m".toSpannedText(
                        c.getColorCompat(R.color.colorTextThird_white)
                    )
                )
            }

        }
        // The image loads outside the context check and uses the image view's own context; only
        // RepoFile entries give a path and url.
        q6Vm.repo?.createImageEntries(q6Vm.question.picFilename)?.firstOrNull()?.let { f ->
            if (f is RepoFile) {
                ImageLoader.showOrDownloadGlide(
                    content.image.context,
                    content.image,
                    f.path,
                    f.url,
                )
            }
        }
        content.lifecycleOwner = this
        binding = content
        binding.submitButton.setOnClickListener {
            submitAnswer()
        }
        return binding.root
    }

    override fun onContentReady() {

    }

    override fun acceptsQuestion(question: ModelItem): Boolean {
        question.model?.let {
            q6Vm.question = it as KeysModel
            q6Vm.usingHiragana = false
            q6Vm.repo = lessonActivity.resourceRepo
        }
        // The result is isQuestionInitialized, so a null model still returns true if a question
        // was stored earlier.
        return q6Vm.isQuestionInitialized
    }

    /**
     * Assigned in createContentView; any access before that throws.
     */
    lateinit var binding: FragmentTalraRiaQ6Binding
}
