/*
 * Builds an introduction for one kanji entry: the kanji with an audio play bar, its translation, a
 * layered mnemonic animation, pager pages and a reading/romaji line. bind copies the entry into a
 * JapaneseWord, takes the display language from user settings for the course language, and keeps
 * the entry so updateWordAudio can later rebind the reading line with another language. Pages are
 * appended to the linear layout without removing earlier ones.
 */
package com.dorsara.cn.widget.jaKanji

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.R
import com.dorsara.cn.network.api.RetrofitFactory
import app.data.repository.ResourceConfig
import app.japanese.words.JapaneseWord
import app.japanese.words.WordEntry
import app.datasync.UserSettings
import app.ui.util.dpIntToPx
import app.databinding.JaKanjiIntroViewBinding
import app.util.AppDirs
import app.util.CourseManager
import app.ui.kanji.KanjiPagerView

class JAKanjiIntroView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: JaKanjiIntroViewBinding

    private var currentKanji: WordEntry? = null

    init {
        val view = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(view, R.layout.ja_kanji_intro_view, this, true)
    }

    /**
     * Changes the scroll view's current params in place with no requestLayout here, so the 45dp
     * margin appears on the next layout pass.
     */
    fun adjustBottomMargin() {
        val cslp = binding.horizontalScrollView.layoutParams as ConstraintLayout.LayoutParams
        cslp.bottomMargin = dpIntToPx(45)
    }

    fun bind(kanji: WordEntry, repo: ResourceConfig) {
        val language = UserSettings.getInstance().getDisplaySetting(CourseManager.getCourseLanguage())
        currentKanji = kanji

        val jw = JapaneseWord()
        jw.apply {
            this.text = kanji.text
            this.hiragana = kanji.hiragana
            this.romaji = kanji.romaji
            this.trans = kanji.trans
        }

        // Only the first resource the repo yields reaches the play bar, and null is passed when
        // there is none.
        val mainFile = jw.provideResources(repo).firstOrNull()
        binding.kanjiDisplayWithPlayBar.bindWord(jw, mainFile, language)
        binding.ysTextView.text = jw.trans

        // Mnemonic images come from a kanji folder on disk and on the download server, not from
        // the repo passed in.
        val imageRepo =
            ResourceConfig(imageBaseDir = AppDirs.IMAGE_DIR + "kanji/", imageBaseURL = RetrofitFactory.downloadBaseUrl + "image/kanji/")

        // Each layer name is the mnemonic image name plus a layer suffix, so a name "abc" gives
        // abc-1.png for the bottom layer.
        val firstLayer = imageRepo.createImageEntries(kanji.mnemonicImage + "-1.png").firstOrNull()
        val secondLayer = imageRepo.createImageEntries(kanji.mnemonicImage + "-2.png").firstOrNull()
        val thirdLayer = imageRepo.createImageEntries(kanji.mnemonicImage + "-3.png").firstOrNull()

        binding.kanjiDisplayView.setLayers(firstLayer, secondLayer, thirdLayer)
        binding.kanjiDisplayView.startAnimation()

        // Pages come only from the first related word, and only when requireWordInit() is true. An
        // empty sentence word list gives one page with the formula shown, otherwise there are two
        // pages, the first with the formula and the second without. No related word gives no
        // pages.
        val pagerViews = kanji.words.firstOrNull()?.let { w ->
            if (w.sentence.requireWordInit()) {

                if (w.sentence.words.isEmpty()) {
                    val kanJpv = KanjiPagerView(context).apply {
                        bindKanji(kanji, repo)
                        setFormulaVisible(true)
                        updateLayout()
                    }
                    listOf(kanJpv)
                } else {
                    val kanJpv = KanjiPagerView(context).apply {
                        bindKanji(kanji, repo)
                        setFormulaVisible(true)
                        setFirst(true)
                    }

                    val senJpv = KanjiPagerView(context).apply {
                        bindKanji(kanji, repo)
                        setFormulaVisible(false)
                        setFirst(false)
                    }

                    listOf(kanJpv, senJpv)
                }


            } else null
        } ?: emptyList()

        pagerViews.forEach {
            binding.linearLayout.addView(it)
        }
        updateWordAudio(language)
    }

    fun updateWordAudio(language: Int) {
        currentKanji?.let { kanji ->
            val jw = JapaneseWord()

            jw.apply {
                this.text = kanji.text
                this.hiragana = kanji.hiragana
                this.romaji = kanji.romaji
                this.trans = kanji.trans
            }
            binding.hiraganaRomajiView.bindWord(jw, language)
        }
    }
}
