/*
 * Compound view that switches between a collapsed label showing the current course's motherLang
 * and an expanded list of all courses. bindLanguages must run first, because it installs the
 * SpeakAdapter and the label's click handler that setCurrentSpeak and the expand step rely on. The
 * expanded flag is the one state read by updateExpandedState, which swaps which of the two views
 * is visible and flips the avatar.
 */
package app.course.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.course.config.LanguageCourses
import app.databinding.ISpeakBinding
import app.ui.util.setGone
import app.ui.util.show
import com.dorsara.cn.R

class SpeakLanguageView : FrameLayout {
    private val binding: ISpeakBinding
    private var expanded: Boolean = false
    private var languageCourseInfos: List<LanguageCourses> = emptyList()
    private var currentSpeak: LanguageCourses? = null
    var onClickCb: ((info: LanguageCourses) -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_i_speak, this, true)
    }

    fun bindLanguages(currentLanguage: LanguageCourses, languageCourseInfos: List<LanguageCourses>) {
        this.currentSpeak = currentLanguage
        this.languageCourseInfos = languageCourseInfos
        expanded = false

        // The callback reads the currentSpeak field at tap time, so a later setCurrentSpeak
        // changes which entry only collapses the list. Any other entry goes to onClickCb while the
        // list stays open.
        binding.rv.adapter = SpeakAdapter(context, currentLanguage, languageCourseInfos) { info ->
            // Picking the current language just collapses the list
            if (info.motherLang == currentSpeak?.motherLang) {
                expanded = false
                updateExpandedState()
            } else {
                onClickCb?.invoke(info)
            }
        }
        binding.motherlang.setOnClickListener {
            expanded = true
            updateExpandedState()
        }
        updateExpandedState()
    }

    fun setCurrentSpeak(currentNow: LanguageCourses) {
        this.currentSpeak = currentNow
        expanded = false
        binding.motherlang.text = currentNow.motherLang
        // Null if bindLanguages has not run yet; then only the label and the collapsed state
        // update.
        val adapter = binding.rv.adapter as? SpeakAdapter
        adapter?.updateCurrentSpeak(currentNow)
        updateExpandedState()
    }

    fun collapse() {
        if (expanded) {
            expanded = false
            updateExpandedState()
        }
    }

    private fun updateExpandedState() {
        if (expanded) {
            setGone(binding.motherlang)
            show(binding.rv)
            binding.avatar.rotation = 180f
        } else {
            show(binding.motherlang)
            // The collapsed branch also rewrites the label, which is how bindLanguages sets it. A
            // null current language shows an empty label.
            val label = currentSpeak?.motherLang ?: ""
            binding.motherlang.text = label
            setGone(binding.rv)
            binding.avatar.rotation = 0f
        }
    }
}
