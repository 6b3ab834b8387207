/*
 * Shows a list of language courses, moving entries whose motherLang matches the current course to
 * the top and tinting the top row with the theme text color. updateCurrentSpeak rebuilds
 * displaySpeakData from defaultSpeakData and redraws the whole list. It runs once from init and
 * again whenever the current course changes. Tapping a row passes that row's course to
 * onItemClickCb.
 */
package app.course.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.course.config.LanguageCourses
import app.databinding.ISpeakItemBinding
import app.ui.util.getThemeColor
import app.ui.util.setOnClickBlock
import com.dorsara.cn.R

class SpeakAdapter(private val context: Context, var currentSpeak: LanguageCourses, private val defaultSpeakData: List<LanguageCourses>, private val onItemClickCb: ((info: LanguageCourses) -> Unit)) :
    RecyclerView.Adapter<SpeakAdapter.SpeakViewHolder>() {

    /**
     * Rebuilt from scratch on each updateCurrentSpeak call and holds every default entry, so its
     * size always equals defaultSpeakData's.
     */
    var displaySpeakData = mutableListOf<LanguageCourses>()

    init {
        updateCurrentSpeak(this.currentSpeak)
    }

    fun getContext(): Context {
        return context
    }
    fun updateCurrentSpeak(info: LanguageCourses) {
        currentSpeak = info
        displaySpeakData.clear()
        // The entry matching the current mother language goes first
        defaultSpeakData.forEach { speak ->
              if (speak.motherLang == info.motherLang) {
                  // Each match is inserted at the front, so defaults [A, B, C] with current B
                  // become [B, A, C]. Several matches end up in reverse order.
                  displaySpeakData.add(0, speak)
              } else {
                  displaySpeakData.add(speak)
              }
        }
        this.notifyDataSetChanged()
    }

    class SpeakViewHolder(val binding: ISpeakItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: SpeakViewHolder, position: Int) {
        val speak = displaySpeakData[position]
        val currentSpeakLang = currentSpeak.motherLang ?: ""
        /**
         * Only the first row is highlighted, and only when it really matches the current language,
         * so a list with no match shows no highlight.
         */
        val textColor = if (position == 0 && speak.motherLang == currentSpeakLang) {
            getThemeColor(context, R.attr.colorThemeText)
        } else {
            getThemeColor(context, R.attr.colorTextPrimary)
        }

        holder.binding.ysTextView.text = speak.motherLang
        holder.binding.ysTextView.setTextColor(textColor)
        holder.binding.itemMain.setOnClickBlock {
            onItemClickCb(speak)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeakViewHolder {
        val view = DataBindingUtil.inflate<ISpeakItemBinding>(
            LayoutInflater.from(parent.context), R.layout.layout_i_speak_item, parent, false)
        return SpeakViewHolder(view)
    }

    override fun getItemCount(): Int {
        return defaultSpeakData.size
    }
}
