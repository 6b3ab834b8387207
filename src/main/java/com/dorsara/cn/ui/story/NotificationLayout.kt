/*
 * An empty-state notice with an icon, a title and a content text, configured from XML attributes
 * and later by setters. At construction a missing title or content attribute hides that view, and
 * the icon falls back to a default drawable. The setters make their view visible again, so they
 * undo that hiding.
 */
package com.dorsara.cn.ui.story

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.CommonNotificationBinding
import app.ui.util.setGone
import com.dorsara.cn.R

class NotificationLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: CommonNotificationBinding = DataBindingUtil.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.layout_common_notification, this, true)

    init {
        // Indices into R.styleable.NotificationLayout
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.NotificationLayout)
        // With no icon attribute, ic_no_message is shown.
        val iconId = typeArray.getResourceId(1, R.drawable.ic_no_message)
        // -1 marks an absent attribute, and the view is hidden below.
        val contentId = typeArray.getResourceId(0, -1)
        val titleId = typeArray.getResourceId(2, -1)
        // Recycled only after all three reads, since the array cannot be read afterwards.
        typeArray.recycle()

        binding.icon.setImageResource(iconId)
        if (contentId != -1) {
            binding.content.setText(contentId)
        } else {
            binding.content.setGone()
        }

        if (titleId != -1) {
            binding.title.setText(titleId)
        } else {
            binding.title.setGone()
        }
    }

    /**
     * Forces visibility because the constructor may have hidden content when the attribute was
     * absent.
     */
    fun setContent(resid: Int) {
        binding.content.visibility = View.VISIBLE
        binding.content.setText(resid)
    }

    fun setIcon(iconResid: Int) {
        binding.icon.visibility = View.VISIBLE
        binding.icon.setImageResource(iconResid)
    }

    fun setTitle(resid: Int) {
        binding.title.visibility = View.VISIBLE
        binding.title.setText(resid)
    }
}
