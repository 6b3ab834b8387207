/*
 * Sets up a kana self-test: the user picks hiragana or katakana, one of two test modes and which
 * kana groups (basic, voiced, youon) to include, then missing resources are downloaded and the
 * test card opens. The learned kana are worked out once, when the activity is built, from lesson
 * progress in the "_kana" course; entries such as "all_dakuons_h" stand for a whole group.
 * onCreate wires the toggles and builds one checkbox row per available group. Each checkbox click
 * edits the selected-type lists and recounts the start button label. Start collects the needed
 * RemoteFiles and hands them to startLesson, whose download callback drives the progress bar,
 * error toasts or opening the card.
 */
package com.dorsara.cn.ui.topic

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.setOnClickBlock
import app.ui.util.show
import app.ui.util.showShortToast
import app.theme.RemoteFile
import app.data.state.ButtonState
import app.databinding.FiftyToneSelfExamBinding
import app.kana.stats.FiftyToneViewModel
import ai.review.mission.UserDataRepository
import app.util.ActivityStack
import app.util.CourseManager
import app.util.FileUtils
import app.kana.HiraganaTables
import app.kana.Kana
import app.kana.KatakanaTables
import app.kana.ToneHelper
import app.errorreport.LanguagePunctuation
import app.ui.widget.YsCheckbox
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FiftyToneSelfExamSettingsActivity : MainActivity() {
    /**
     * Stays null if setContentView returned null; onCreate then stops early, and every later
     * binding?. call does nothing.
     */
    private var binding: FiftyToneSelfExamBinding? = null
    /**
     * Chooses which tables and which selected-type list every helper reads; starts true, so the
     * hiragana tab and group show first.
     */
    private var hiraganaMode = true
    /**
     * Passed unchanged to openFiftyToneCard; it follows whichever of the two mode buttons was
     * tapped last, starting true.
     */
    private var listeningEnabled = true
    /**
     * Hold Kana.TYPE_* values. addKanaOption only adds a type that is absent and removes one that
     * is present, so each type appears at most once.
     */
    private var selectedHiraganaTypes = mutableListOf<Int>()
    private var selectedKatakanaTypes = mutableListOf<Int>()
    /**
     * Nullable caches where null means not yet computed; hasDakuon, hasYouon and
     * computeAny*Learned fill them on first call and reuse the value afterwards.
     */
    var anyYounsKataLearned: Boolean? = null
    var anyDullKataLearned: Boolean? = null
    var anyKataLearned: Boolean? = null
    var anyYounsHiraLearned: Boolean? = null
    var anyDullHiraLearned: Boolean? = null
    var anyHiraLearned: Boolean? = null
    /**
     * Set in onCreate to the lesson whose kana list holds a youon or dakuon group marker; if
     * several lessons match, the last one in map iteration order wins, and it stays null if none
     * match.
     */
    private var hiraganaDakuonLessonId: String? = null
    private var katakanaDakuonLessonId: String? = null
    private var courseId = CourseManager.getBaseCourseId() + "_kana"
    private val lessonViewModel: FiftyToneViewModel by lazy {
        ViewModelProvider(this, FiftyToneViewModel.Factory(courseId))[FiftyToneViewModel::class.java]
    }
    /**
     * Built during construction, before onCreate. A lesson counts as learned once its progress is
     * at least 1.
     */
    private val learnedLessonIds =
        UserDataRepository().lessonProgressDao.getAllProgressInCourse(courseId).filter {
            it.progress >= 1
        }.map {
            it.lessonId
        }
    /**
     * Must be declared after learnedLessonIds, because property initializers run in order and this
     * one reads that list. It is the flattened kana lists of all learned lessons, so a kana shared
     * by two lessons appears twice, and group markers appear as plain entries.
     */
    private val learnedKanas =
        CourseManager.getCourseConfig(courseId).kpMappingRepository.getLessonIdToKanaMap(courseId).filter {
            learnedLessonIds.contains(it.key)
        }.flatMap {
            it.value
        }


    /**
     * A learned group marker for the current script returns the whole voiced table; otherwise only
     * learned entries that are in the table are returned. For example, three learned entries with
     * two in the table give a two-item list.
     */
    private fun getDullResonanceKanas(): List<String> {
        val array = if (hiraganaMode) {
            if (learnedKanas.contains("all_dakuons_h")) {
                HiraganaTables.dullResonance.toList()
            } else {
                learnedKanas.filter {
                    HiraganaTables.dullResonance.contains(it)
                }
            }
        } else {
            if (learnedKanas.contains("all_dakuons_k")) {
                KatakanaTables.dullResonance.toList()
            } else {
                learnedKanas.filter {
                    KatakanaTables.dullResonance.contains(it)
                }
            }
        }
        return array
    }

    /**
     * Same rule as getDullResonanceKanas, using the youon tables and the
     * "all_youons_h"/"all_youons_k" markers.
     */
    private fun getYouonKanas(): List<String> {
        val array = if (hiraganaMode) {
            if (learnedKanas.contains("all_youons_h")) {
                HiraganaTables.youons.toList()
            } else {
                learnedKanas.filter {
                    HiraganaTables.youons.contains(it)
                }

            }
        } else {
            if (learnedKanas.contains("all_youons_k")) {
                KatakanaTables.youons.toList()
            } else {
                learnedKanas.filter {
                    KatakanaTables.youons.contains(it)
                }
            }
        }
        return array
    }

    private fun cancelDownload() {
        if (lessonViewModel.isDownloading()) {
            lessonViewModel.cancelDownload()
        }
        binding?.downloadProgress?.setGone()
    }

    /**
     * When a download is running, the first call only cancels it and keeps the screen open; the
     * activity is finished only when no download is running.
     */
    private fun onExit() {
        if (lessonViewModel.isDownloading()) {
            lessonViewModel.cancelDownload()
            binding?.downloadProgress?.setGone()
            return
        }
        ActivityStack.finishActivities(FiftyToneSelfExamSettingsActivity::class.java)
    }

    /**
     * Back during a download cancels it and stays on the screen; otherwise onExit finishes the
     * activity.
     */
    override fun onBackPressed() {
        if (lessonViewModel.isDownloading()) {
            cancelDownload()
            return
        }
        onExit()
    }

    /**
     * Appends basic, voiced and youon items in that order for the current script, keeping any
     * duplicates from learnedKanas. It is called again when the download finishes, so the test
     * uses the selection at that moment, not the one at the moment Start was tapped.
     */
    fun getCurrentSelectText(): List<String> {
        val array = mutableListOf<String>()
        if (hiraganaMode) {
            if (selectedHiraganaTypes.contains(Kana.TYPE_BASIC)) {
                array.addAll(
                    learnedKanas.filter {
                        HiraganaTables.hiraganaTable.contains(it)
                    }
                )
            }
            if (selectedHiraganaTypes.contains(Kana.TYPE_DULL_RESONANCE)) {
                array.addAll(
                    getDullResonanceKanas()
                )
            }
            if (selectedHiraganaTypes.contains(Kana.TYPE_YOUONS)) {
                array.addAll(
                    getYouonKanas()
                )
            }
        } else {
            if (selectedKatakanaTypes.contains(Kana.TYPE_BASIC)) {
                array.addAll(
                    learnedKanas.filter {
                        KatakanaTables.katakanaTable.contains(it)
                    }
                )
            }
            if (selectedKatakanaTypes.contains(Kana.TYPE_DULL_RESONANCE)) {
                array.addAll(
                    getDullResonanceKanas()
                )
            }
            if (selectedKatakanaTypes.contains(Kana.TYPE_YOUONS)) {
                array.addAll(
                    getYouonKanas()
                )
            }
        }
        return array
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: FiftyToneSelfExamBinding? =
            DataBindingUtil.setContentView(this, R.layout.activity_fifty_tone_self_exam)
        this.binding = binding
        if (binding == null) return
        with(binding) {
            header.setTitle(getString(R.string.alphabet_test))
            // The header back button finishes the activity directly, without the download check
            // that onBackPressed makes.
            header.setOnBackClickListener {
                ActivityStack.finishActivities(this@FiftyToneSelfExamSettingsActivity::class.java)
            }
            // Only lessons whose kana lists contain a group marker set the dakuon lesson IDs;
            // later, start passes those IDs to startLesson.
            val lessonMap = CourseManager.getCourseConfig(courseId).kpMappingRepository.getLessonIdToKanaMap(courseId)
            lessonMap.forEach {
                if (it.value.contains("all_youons_h") || it.value.contains("all_dakuons_h")) {
                    hiraganaDakuonLessonId = it.key
                }
                if (it.value.contains("all_youons_k") || it.value.contains("all_dakuons_k")) {
                    katakanaDakuonLessonId = it.key
                }
            }

            // The katakana tab shows only if at least one learned entry passes
            // ToneHelper.isKatakana.
            if (!computeAnyKataLearned()) {
                katakana.setGone()
            } else {
                katakana.show()
            }

            // The first argument is highlighted when the flag is true, so hiragana starts
            // highlighted.
            applyToggleColors(hiragana, katakana, hiraganaMode)
            hiragana.setOnClickListener {
                hiraganaMode = true
                applyToggleColors(hiragana, katakana, hiraganaMode)
                updateGroupVisibility()
                updateStartButton()
            }
            katakana.setOnClickListener {
                hiraganaMode = false
                applyToggleColors(hiragana, katakana, hiraganaMode)
                updateGroupVisibility()
                updateStartButton()
            }

            // 听力开关
            applyToggleColors(character, listening, listeningEnabled)
            character.setOnClickListener {
                listeningEnabled = true
                applyToggleColors(character, listening, listeningEnabled)
            }
            listening.setOnClickListener {
                listeningEnabled = false
                applyToggleColors(character, listening, listeningEnabled)
            }

            // 构建考试范围选项
            buildKanaOptions(this@FiftyToneSelfExamSettingsActivity)
            // Runs after buildKanaOptions so the default selections made there are already in the
            // lists when the group visibility and button label are computed.
            updateGroupVisibility()
            updateStartButton()

            start.setOnClickBlock {
                // The tones come from the current course ID, while the resources below are
                // resolved through courseId's repository.
                val tones = ToneHelper.filterTonesByNeed(
                    CourseManager.getCurrentCourseId(),
                    getCurrentSelectText(),
                    hiraganaMode
                )
                val res = mutableListOf<RemoteFile>()
                tones.forEach {
                    res.addAll(it.requireResources(CourseManager.getCourseConfig(courseId).repo))
                }

                // Duplicate files are merged and files already on disk are dropped, so only
                // missing files are downloaded; an empty list still goes through startLesson.
                val files = res.distinct().filter { !FileUtils.exists2(it.path) }
                if (hiraganaMode) {
                    // 判断是否选了浊音、拗音
                    if (selectedHiraganaTypes.contains(Kana.TYPE_YOUONS) || selectedHiraganaTypes.contains(Kana.TYPE_DULL_RESONANCE)) {
                        val dakuonLessonId = hiraganaDakuonLessonId
                        startLesson(
                            dakuonLessonId?: "",
                            files,
                            dakuonLessonId == null
                        )
                        return@setOnClickBlock
                    }

                    // With only basic kana selected, the lesson ID is always empty and temp is
                    // true.
                    startLesson("", files, true)
                } else {
                    // 判断是否选了浊音、拗音
                    if (selectedKatakanaTypes.contains(Kana.TYPE_YOUONS) || selectedKatakanaTypes.contains(Kana.TYPE_DULL_RESONANCE)) {
                        val dakuonLessonId = katakanaDakuonLessonId
                        startLesson(
                            dakuonLessonId?: "",
                            files,
                            dakuonLessonId == null
                        )

                        return@setOnClickBlock
                    }
                    startLesson("", files, true)
                }
            }

        }
    }

    /**
     * Starts the download and maps each result code from the callback to UI work on the main
     * thread: 2 shows the progress bar, 5 hides it and opens the test card, 7 and 4 hide it and
     * show different error toasts, 6 only hides it. Any other code is ignored.
     */
    fun startLesson(lessonId: String, res: List<RemoteFile>, temp: Boolean) {
        lessonViewModel.startDownload(
            this,
            lessonId,
            res,
            temp
        ) { result ->
            coroutineScope.launch(Dispatchers.Main) {
                // 按下载状态更新进度条、提示或进入测试
                when (result) {
                    2 -> binding?.downloadProgress?.show()
                    5 -> {
                        binding?.downloadProgress?.setGone()
                        lessonViewModel.openFiftyToneCard(
                            lessonId,
                            getCurrentSelectText(),
                            listeningEnabled,
                            hiraganaMode
                        )
                    }

                    7 -> {
                        binding?.downloadProgress?.setGone()
                        showShortToast(R.string.error_network)
                    }

                    4 -> {
                        binding?.downloadProgress?.setGone()
                        showShortToast(R.string.err_and_try)
                    }

                    6 -> binding?.downloadProgress?.setGone()
                }
            }
        }
    }

    /**
     * The count uses the same filters as getCurrentSelectText, so the label matches the number of
     * items the test receives. For example, hiragana mode with only basic selected and five
     * matching learned kana gives the start text followed by "(5)" in the language's parentheses.
     * With an empty selection the button is disabled with null text; with a count of zero it is
     * disabled and keeps the default text resource.
     */
    fun updateStartButton() {
        val enableState = ButtonState(textResId = R.string.btn_start)
        if (hiraganaMode) {
            if (selectedHiraganaTypes.isEmpty()) {
                enableState.state = ButtonState.STATE_DISABLE
                enableState.text = null
            } else {
                var count = 0
                if (selectedHiraganaTypes.contains(Kana.TYPE_BASIC)) {
                    count += learnedKanas.filter { HiraganaTables.hiraganaTable.contains(it) }.size
                }
                if (selectedHiraganaTypes.contains(Kana.TYPE_DULL_RESONANCE)) {
                    count += getDullResonanceKanas().size
                }
                if (selectedHiraganaTypes.contains(Kana.TYPE_YOUONS)) {
                    count += getYouonKanas().size
                }
                // Selected groups can still yield zero items, for example when no learned entry is
                // in the basic table.
                if (count == 0) {
                    enableState.state = ButtonState.STATE_DISABLE
                } else {
                    enableState.state = ButtonState.STATE_ENABLE
                    enableState.text = getString(R.string.btn_start) + LanguagePunctuation.parenthesis(true) + count + LanguagePunctuation.parenthesis(
                        false
                    )
                }
            }
        } else {
            if (selectedKatakanaTypes.isEmpty()) {
                enableState.state = ButtonState.STATE_DISABLE
                enableState.text = null
            } else {
                var count = 0
                if (selectedKatakanaTypes.contains(Kana.TYPE_BASIC)) {
                    count += learnedKanas.filter { KatakanaTables.katakanaTable.contains(it) }.size
                }
                if (selectedKatakanaTypes.contains(Kana.TYPE_DULL_RESONANCE)) {
                    count += getDullResonanceKanas().size
                }
                if (selectedKatakanaTypes.contains(Kana.TYPE_YOUONS)) {
                    count += getYouonKanas().size
                }
                if (count == 0) {
                    enableState.state = ButtonState.STATE_DISABLE
                } else {
                    enableState.state = ButtonState.STATE_ENABLE
                    enableState.text = getString(R.string.btn_start) + LanguagePunctuation.parenthesis(true) + count + LanguagePunctuation.parenthesis(
                        false
                    )
                }
            }
        }
        // Runs on every mode switch and every checkbox click, so the button always reflects the
        // current lists.
        binding?.start?.setState(enableState)
    }

    /**
     * Only the current script's checkbox group is visible, so clicks always edit the list that
     * updateStartButton reads.
     */
    fun updateGroupVisibility() {
        binding?.let {
            if (hiraganaMode) {
                it.hiraGroup.show()
                it.kanaGroup.setGone()
            } else {
                it.hiraGroup.setGone()
                it.kanaGroup.show()
            }
        }
    }

    /**
     * The basic row is added for hiragana always, and for katakana only when some katakana was
     * learned. It starts checked, and its type is preselected, only when no voiced or youon group
     * marker was learned for that script. Voiced and youon rows are added only when their marker
     * is learned, and they start unchecked. Rows are appended as basic, then voiced, then youon.
     */
    fun buildKanaOptions(context: Context) {
        binding?.let { binding ->
            // 是否存在浊音/拗音
            val anyHira = hasDakuon(true) || hasYouon(true)

            // 平假名：基础假名（未学过浊音、拗音时默认选中）
            addKanaOption(
                this,
                true,
                binding.hiraGroup,
                context.getString(R.string.kana_basic),
                R.id.hira_basic,
                Kana.TYPE_BASIC,
                !anyHira
            )
            // Keeps the selected list in step with the row's initial checked state; the click
            // callback toggles from this starting point.
            if (!anyHira) {
                selectedHiraganaTypes.add(Kana.TYPE_BASIC)
            }

            if (computeAnyKataLearned()) {
                val anyKata = hasDakuon(false) || hasYouon(false)
                // 片假名：基础假名（未学过浊音、拗音时默认选中）
                addKanaOption(
                    this,
                    false,
                    binding.kanaGroup,
                    context.getString(R.string.kana_basic),
                    R.id.kata_basic,
                    Kana.TYPE_BASIC,
                    !anyKata
                )
                if (!anyKata) {
                    selectedKatakanaTypes.add(Kana.TYPE_BASIC)
                }
            }

            if (hasDakuon(true)) {
                // 平假名：浊音（默认不选）
                addKanaOption(
                    this,
                    true,
                    binding.hiraGroup,
                    context.getString(R.string.kana_voiced),
                    R.id.hira_dull,
                    Kana.TYPE_DULL_RESONANCE,
                    false
                )
            }
            if (hasDakuon(false)) {
                // 片假名：浊音（默认不选）
                addKanaOption(
                    this,
                    false,
                    binding.kanaGroup,
                    context.getString(R.string.kana_voiced),
                    R.id.kata_dull,
                    Kana.TYPE_DULL_RESONANCE,
                    false
                )
            }

            if (hasYouon(true)) {
                // 平假名：拗音（默认不选）
                addKanaOption(
                    this,
                    true,
                    binding.hiraGroup,
                    context.getString(R.string.kana_yoon),
                    R.id.hira_youns,
                    Kana.TYPE_YOUONS,
                    false
                )
            }
            if (hasYouon(false)) {
                // 片假名：拗音（默认不选）
                addKanaOption(
                    this,
                    false,
                    binding.kanaGroup,
                    context.getString(R.string.kana_yoon),
                    R.id.kata_younes,
                    Kana.TYPE_YOUONS,
                    false
                )
            }
        }
    }

    /**
     * Checks only for the group marker, not for single voiced kana; the result is cached per
     * script in the nullable fields.
     */
    fun hasDakuon(isHiragana: Boolean): Boolean {
        return if (isHiragana) {
            if (anyDullHiraLearned == null) {
                anyDullHiraLearned = learnedKanas.contains("all_dakuons_h")
            }
            anyDullHiraLearned ?: false
        } else {
            if (anyDullKataLearned == null) {
                anyDullKataLearned = learnedKanas.contains("all_dakuons_k")
            }
            anyDullKataLearned ?: false
        }
    }


    /**
     * Same caching pattern as hasDakuon, keyed on the youon group markers.
     */
    fun hasYouon(isHiragana: Boolean): Boolean {
        return if (isHiragana) {
            if (anyYounsHiraLearned == null) {
                anyYounsHiraLearned = learnedKanas.contains("all_youons_h")
            }
            anyYounsHiraLearned ?: false
        } else {
            if (anyYounsKataLearned == null) {
                anyYounsKataLearned = learnedKanas.contains("all_youons_k")
            }
            anyYounsKataLearned ?: false
        }
    }

    /**
     * The loop does not stop early; any entry that passes isHiragana sets true, and if none does,
     * the cache is set to false so the scan runs only once.
     */
    fun computeAnyHiraLearned(): Boolean {
        if (anyHiraLearned == null) {
            learnedKanas.forEach {
                if (ToneHelper.isHiragana(it)) {
                    anyHiraLearned = true
                }
            }
            if (anyHiraLearned == null) {
                anyHiraLearned = false
            }
        }
        return anyHiraLearned ?: false
    }

    /**
     * Same as computeAnyHiraLearned, using ToneHelper.isKatakana; onCreate and buildKanaOptions
     * both read the cached result.
     */
    fun computeAnyKataLearned(): Boolean {
        if (anyKataLearned == null) {
            learnedKanas.forEach {
                if (ToneHelper.isKatakana(it)) {
                    anyKataLearned = true
                }
            }
            if (anyKataLearned == null) {
                anyKataLearned = false
            }
        }
        return anyKataLearned ?: false
    }

    /**
     * The row stores its Kana type as the tag and receives a fixed view ID. Its click callback
     * flips that type's membership in the list for its script, then recounts the start button.
     */
    private fun addKanaOption(
        activity: FiftyToneSelfExamSettingsActivity,
        isHiragana: Boolean,
        parent: LinearLayout,
        title: String,
        id: Int,
        type: Int,
        checked: Boolean
    ) {
        val row = YsCheckbox(activity)
        row.tag = type
        row.id = id
        row.binding.label.text = title
        row.binding.label.run {
            setTextColor(activity.getThemeColor(R.attr.colorTextPrimary))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        }
        row.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // The initial check state is set here only; the matching list entry is added by the
        // caller.
        row.setChecked(checked)

        row.onClickedCallback = {
            if (isHiragana) {
                if (activity.selectedHiraganaTypes.contains(type)) {
                    activity.selectedHiraganaTypes.remove(type)
                } else {
                    activity.selectedHiraganaTypes.add(type)
                }
            } else {
                if (activity.selectedKatakanaTypes.contains(type)) {
                    activity.selectedKatakanaTypes.remove(type)
                } else {
                    activity.selectedKatakanaTypes.add(type)
                }
            }
            activity.updateStartButton()
        }


        parent.addView(row)
    }

    /**
     * Gives the selected button white text on the primary color, and the other button theme text
     * on the app background; when the flag is true, the first button is the selected one.
     */
    fun applyToggleColors(
        first: TextView,
        second: TextView,
        selectedHira: Boolean
    ) {
        val textSelected = getColorCompat(R.color.colorWhite)
        val textUnselected = getThemeColor(R.attr.colorThemeText)
        val primary = getThemeColor(R.attr.colorThemePrimary)
        val bg = getThemeColor(R.attr.colorAppBackground)
        if (selectedHira) {
            first.setTextColor(textSelected)
            first.setBackgroundColor(primary)
            second.setTextColor(textUnselected)
            second.setBackgroundColor(bg)
        } else {
            first.setTextColor(textUnselected)
            first.setBackgroundColor(bg)
            second.setTextColor(textSelected)
            second.setBackgroundColor(primary)
        }
    }


}
