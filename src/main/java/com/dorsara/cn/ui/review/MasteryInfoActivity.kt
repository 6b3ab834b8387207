/*
 * Builds a static help page about mastery entirely in code, with no item views in the layout.
 * onCreate inflates the layout and wires the back button. It then walks the companion PAGE and
 * appends views to binding.container in order: the main title, then a section title, body text and
 * image for each item, and a spacer after the last item. The order of these add calls is the order
 * on screen, since every helper appends to the end of the container. MasteryItem and MasteryPage
 * only hold the fixed text and drawable ids that these helpers render.
 */
package com.dorsara.cn.ui.review

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import app.databinding.MasteryInfoBinding
import app.theme.TextStyle
import app.ui.util.createTextView
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.getStatusBarHeight
import app.ui.util.getThemeColor
import app.util.ActivityNavigator
import app.util.DeviceInfo
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R

class MasteryInfoActivity: MainActivity(){
    private lateinit var binding: MasteryInfoBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be created here, before anything else touches binding, since every add
        // helper appends to binding.container.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mastery_info)
        binding.button.setOnClickListener(::onBackClick)
        setStatusBarHeight(binding.headerstep)
        PAGE.run {
            addMainTitle(mainTitle)
            // Index of the final item, used to add the spacer only once: with three items last is
            // 2. An empty list gives -1, which no index matches, so no spacer is added.
            val last = infos.size -1
            infos.forEachIndexed { index, item ->
                addSectionTitle(item.title)
                addBody(item.info)
                addImage(item.drawableId)
                if (index == last) {
                    addBottomSpacer()
                }
            }
        }
    }

    /**
     * The clicked view is ignored. The navigator finishes activities of this class, which closes
     * this page.
     */
    private fun onBackClick(view:View){
        ActivityNavigator.finishActivities(javaClass)
    }

    /**
     * 添加一个60dp高度的透明空白占位View
     */
    private fun addBottomSpacer() {
        // A fixed 60dp of empty height after the last image, so the page does not end flush with
        // the image.
        val spacer = View(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                60.dpIntToPx()
            )
        }
        binding.container.addView(spacer)
    }

    private fun addImage(@DrawableRes drawableId:Int){
        // The image width is a fraction of the screen width. For example, a 1080px-wide phone
        // gives 1080*0.48 = 518px, and a tablet uses 0.38.
        val ratio = if (DeviceInfo.isTablet(this)) 0.38f else 0.48f
        val iv = AppCompatImageView(this).apply {
            layoutParams =  LinearLayout.LayoutParams(
                (getScreenSize(this@MasteryInfoActivity).x*ratio).toInt(),
                LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = 15.dpIntToPx()
                    leftMargin = 20.dpIntToPx()
                    rightMargin = 20.dpIntToPx()
                    gravity = Gravity.CENTER_HORIZONTAL
                }
            // With a fixed width and WRAP_CONTENT height, this lets the height follow the
            // drawable's aspect ratio instead of leaving blank bounds.
            adjustViewBounds = true
            setImageResource(drawableId)
        }
        binding.container.addView(iv)
    }

    private fun addBody(info:String){
        val tv = createTextView(this).apply {
            layoutParams =  LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 20.dpIntToPx()
                leftMargin = 20.dpIntToPx()
                rightMargin = 20.dpIntToPx()
                gravity = Gravity.LEFT
            }
            text = info
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            // Adds 1px and multiplies line height by 1.2 for looser body text.
            setLineSpacing(1f, 1.2f)
            setTextColor(getThemeColor(this@MasteryInfoActivity, R.attr.colorTextSecondary))
        }
        binding.container.addView(tv)
    }

    private fun addMainTitle(title:String){
        val mt = createTextView(this).apply {
            layoutParams =  LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The top margin clears the status bar, then a fixed 44dp band, then a 30dp gap,
                // so the title starts below the header area.
                topMargin = getStatusBarHeight(this@MasteryInfoActivity)+44.dpIntToPx()+30.dpIntToPx()
                leftMargin = 20.dpIntToPx()
                rightMargin = 20.dpIntToPx()
                gravity = Gravity.LEFT
            }
            text = title
            // The bold style is applied first, and size and color are set after it so they take
            // effect over whatever the style sets.
            TextStyle.BoldStyle().applyTo(this)

            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
            setTextColor(getThemeColor(this@MasteryInfoActivity, R.attr.colorTextPrimary))
        }
        binding.container.addView(mt)
    }

    private fun addSectionTitle(title:String){
        // A 28dp-tall row that stacks a 28dp square decoration icon and the section title inside a
        // RelativeLayout.
        val rl = RelativeLayout(this).apply {
            layoutParams =  LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                28.dpIntToPx()
            ).apply {
                topMargin = 45.dpIntToPx()
                leftMargin = 20.dpIntToPx()
                rightMargin = 20.dpIntToPx()
            }
        }
        val decoration = AppCompatImageView(this).apply {
            layoutParams =  RelativeLayout.LayoutParams(
                28.dpIntToPx(),
                28.dpIntToPx()
            )
            setImageResource(R.drawable.ic_kp_title_decor)
        }
        rl.addView(decoration)

        val tv = createTextView(this).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // RelativeLayout.LayoutParams has no gravity property, so inside this apply the
                // name resolves to the enclosing TextView's gravity.
                gravity = Gravity.LEFT
                marginStart = 5.dpIntToPx()
                // This is the only rule, so the text sits on the row's bottom edge. Horizontally
                // it starts 5dp from the row's start, over the icon, which was added first and is
                // drawn beneath.
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
            text = title
            TextStyle.BoldStyle().applyTo(this)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            setTextColor(getThemeColor(this@MasteryInfoActivity, R.attr.colorTextPrimary))
        }
        rl.addView(tv)
        binding.container.addView(rl)
    }
    /**
     * One section of the page: a heading, a paragraph and one drawable.
     */
    class MasteryItem(
        val title:String,
        val info:String,
        @DrawableRes
        val drawableId:Int
    )
    class MasteryPage(
        val mainTitle:String,
        val infos:List<MasteryItem>
    )
    companion object{
        /**
         * The fixed page content. List order is display order, and these three items produce three
         * sections.
         */
        val PAGE = MasteryPage(
            mainTitle = "AI复习系统",
            listOf(
                MasteryItem(
                    title = "什么是掌握度？",
                    info = "基于“艾宾浩斯遗忘曲线”科学理论，我们设计了更加智能的“掌握度”的概念。掌握度能实时反映你对一个知识点（单词、语法）的熟悉程度。掌握度在0到100%之间，值越大说明对一个知识点掌握得越好。",
                    drawableId = R.drawable.mastery_info_1
                ),
                MasteryItem(
                    title = "掌握度有什么用？",
                    info = "小语大师APP会根据你对每个知识点的掌握度，智能地安排复习时间和复习量，做到“比你更懂你！”，让你“学了忘不掉！”",
                    drawableId = R.drawable.mastery_info_2
                ),
                MasteryItem(
                    title = "如何复习？",
                    info = "很简单喽！你只要每天完成APP首页的复习任务就可以啦~",
                    drawableId = R.drawable.mastery_info_3
                ),
            )
        )
    }
}
