/*
 * Shows a row of word buttons and lets the user copy them into a second flow layout. Tapping a
 * word appends its copy, while long-pressing and dragging it previews the copy at the position
 * under the finger. onCreate fills fromGroup, then passes both groups and the root layout to
 * DragController, whose init tags each source button with its index and installs the long-press
 * and drag listeners. Those listeners share the controller's mutable flags: the receiveGroup
 * listener inserts and moves the dragged copy as a live preview, and the root and source listeners
 * pull it back out.
 */
package com.dorsara.cn.drag

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.DragEvent
import android.view.View
import android.view.View.DragShadowBuilder
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import app.databinding.DragTestBinding
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.widget.PowerFlowLayout

class DragActivity : MainActivity() {
    lateinit var binding: DragTestBinding

    /**
     * Builds a yellow Button that mirrors the given view's layout params, text, padding and tag.
     * Its click handler uses the tag as an index into fromGroup, so it relies on the Int index
     * DragController assigns.
     */
    fun createButtonCopy(tv: View): TextView {

        return Button(this).apply {
            layoutParams = tv.layoutParams
            text = if (tv is TextView) tv.text else ""
            setBackgroundColor(getColorCompat(R.color.colorYellow))
            setTextColor(Color.BLACK)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
            tag = tv.tag
            setPadding(tv.paddingLeft, tv.paddingTop, tv.paddingRight, tv.paddingBottom)
            setOnClickListener { b ->
                val tag = b.tag
                // The bare cast smart-casts tag to Int for the next line and throws if the tag is
                // missing or not an Int. For example, a copy of the fifth word has tag 4, so
                // clicking it recolors fromGroup child 4.
                tag as Int
                binding.fromGroup.getChildAt(tag).setBackgroundColor(getColorCompat(R.color.colorYellow))
                // 点击即退回
                binding.receiveGroup.removeView(this)
            }
        }
    }
    /**
     * Tap path: marks the source black and appends a new copy at the end of receiveGroup, so
     * tapping the same word twice adds two copies.
     */
    private fun copyToGroup(it: View){
        it.setBackgroundColor(Color.BLACK)
        binding.receiveGroup.addView(createButtonCopy(it as TextView))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= DataBindingUtil.setContentView(this,R.layout.activity_drag_test)
        binding.let {

            // 1. 初始化 LayoutTransition
            val layoutTransition = LayoutTransition()
// 2. 禁用 APPEARING（新增）和 DISAPPEARING（移除）动画
            layoutTransition.setAnimator(LayoutTransition.APPEARING, null)
            layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, null)
// 3. 保留或禁用 CHANGING（其他子视图调整位置/大小的动画）
            layoutTransition.setAnimator(LayoutTransition.CHANGING, null) // 禁用整理动画

// 4. 设置其他子视图调整动画的延迟
            layoutTransition.setStartDelay(LayoutTransition.CHANGE_APPEARING, 100) // 新增视图时其他子视图调整的延迟
            layoutTransition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 100) // 移除视图时其他子视图调整的延迟
            layoutTransition.setStartDelay(LayoutTransition.CHANGING, 100) // 其他子视图调整动画
            // Only receiveGroup gets this transition, because it is the group whose children are
            // added, moved and removed while a drag preview follows the finger.
            it.receiveGroup.layoutTransition = layoutTransition

            val list = listOf("我", "喜欢", "\ud83e\udda9你小美", "等你", "一起", "回家家", "吃到", "唱跳", "RAP")
            list.forEach { txt ->
                val button = Button(this)
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.leftMargin = dpIntToPx(20)
                layoutParams.bottomMargin = dpIntToPx(5)
                button.layoutParams = layoutParams
                button.setPadding(10, 10, 10, 10)
                button.setBackgroundColor(getColorCompat(R.color.colorYellow))
                button.setTextColor(Color.BLACK)
                button.text = txt
                button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
                button.setOnClickListener  {
                    copyToGroup(it)
                }
                it.fromGroup.addView(button)
            }

            // Must run after the loop, because its init tags and wires only the children fromGroup
            // has at this point.
            DragController(this, it.fromGroup, it.receiveGroup, it.rootLayout, ::createButtonCopy)
        }
    }

    // 封装拖拽功能的内部类
    class DragController(val context: Context,
                         val send: PowerFlowLayout,
                         val receiveGroup: PowerFlowLayout,
                         val mainContainer: ViewGroup,val copy: (View)-> View) {

        init {
            // When a location event reaches the root layout while a preview sits in receiveGroup,
            // the preview is taken out and addIndexPosition is reset, so receiveGroup goes back to
            // its content before the drag entered it.
            mainContainer.setOnDragListener { v, event ->
                if (event.action == DragEvent.ACTION_DRAG_LOCATION) {
                    outBountry = true
                    // localState is the copy passed as the third argument of startDrag in both
                    // drag paths, never the source button.
                    val dragged = event.localState as View
                    // addIndexPosition != -1 表示接收组中有临时预览视图
                    if (addIndexPosition != -1 && receiveGroup.indexOfChild(dragged) != -1) {
                        // 拖出接收组时移除预览视图，恢复至预览前的状态
                        receiveGroup.removeView(dragged)
                        addIndexPosition = -1
                    }
                }
                // Returning true, including for ACTION_DRAG_STARTED, keeps this view receiving the
                // rest of the drag's events.
                true
            }

            receiveGroup.setOnDragListener { v, event ->

                when (event.action) {
                    DragEvent.ACTION_DRAG_STARTED -> {
                        // 拖拽开始
                        val dragged = event.localState as View
                        dragged.setBackgroundColor(Color.BLACK)
                    }

                    // ACTION_DROP is not handled. A drag counts as placed when its preview is still
                    // in receiveGroup at the end, and the preview stays where it is.
                    DragEvent.ACTION_DRAG_ENDED -> {
                        val dragged = event.localState as View
                        dragged.setBackgroundColor(context.getColorCompat(R.color.colorYellow))

                        // receiveGroup 存放动态生成的 Button
                        // send 是源容器，存放原始 View
                        // 没有放入 receiveGroup 时，恢复 send 中对应视图的状态
                        if(receiveGroup.indexOfChild(dragged) == -1) {
                            // A copy not in receiveGroup was not placed, so the source at its tag
                            // index goes back to yellow. For example, dragging the fourth word in
                            // and then out over the root leaves source index 3 yellow.
                            send.getChildAt(dragged.tag as Int).setBackgroundColor(context.getColorCompat(R.color.colorYellow))
                        }
                        // 从receiver中拖拽时
                        if (fromReceive){
                            addIndexPosition = -1
                            fromReceive = false
                        }
                    }
                    // 拖拽位置更新
                    DragEvent.ACTION_DRAG_LOCATION -> {
                        outBountry = false
                        // x and y are relative to receiveGroup, and getLineIndex turns them into a
                        // child index.
                        val x = event.x.toInt()
                        val y = event.y.toInt()
                        // 计算目标索引位置
                        val lineIndex= receiveGroup.getLineIndex(x,y)
                        // 获取拖拽的目标示图
                        val dragged = event.localState as View
                        // 如果当前只是第一次拖拽经过此视图，或者位置发生了变化
                        if (addIndexPosition == -1 || addIndexPosition != lineIndex) {
                            // 只有当 addIndexPosition 被标记为有效时才移除旧的
                            // 这里的逻辑主要是为了“插队”效果
                            if (addIndexPosition != -1) {
                                // 移除之前预览插入的视图
                                receiveGroup.removeView(dragged)
                            }
                            // 更新临时位置
                            addIndexPosition = lineIndex
                            // 重新添加 (检查一次 indexOfChild 防止重复添加异常)
                            if (receiveGroup.indexOfChild(dragged) == -1) {
                                // Int.MIN_VALUE appends the preview last, and any other index
                                // inserts it there: index 2 with children [A, B, C] gives [A, B,
                                // copy, C]. A later location with a different index removes the
                                // preview and inserts it again at the new index.
                                if (lineIndex== Int.MIN_VALUE) receiveGroup.addView(dragged)
                                else receiveGroup.addView(dragged, lineIndex)
                            }
                        }
                    }
                }
                true  // 返回 true 表示事件已被处理
            }

            send.setOnDragListener { v, event ->
                when (event.action) {
                    DragEvent.ACTION_DRAG_STARTED -> {
                        // 拖拽开始
                        if (fromSend) {
                            // fromSend is set in the long-press listener before startDrag, so it
                            // is already true when this start event arrives. Drags of a copy leave
                            // it false and skip this.
                            currentDragViewFromSend?.setBackgroundColor(Color.BLACK)
                        }
                    }

                    DragEvent.ACTION_DRAG_ENDED -> {
                        // 拖拽结束事件处理
                        if (fromSend) {
                            // A value other than -1 means the preview was still inserted when the
                            // drag ended, so the source stays black; otherwise the source goes
                            // back to yellow.
                            if(addIndexPosition!=-1) {
                                addIndexPosition = -1
                                currentDragViewFromSend?.setBackgroundColor(Color.BLACK)
                                // 真正拖走了
                            }else{
                                // 发出区变回黄色
                                currentDragViewFromSend?.setBackgroundColor(context.getColorCompat(R.color.colorYellow))
                            }
                            fromSend = false
                        }
                    }

                    DragEvent.ACTION_DRAG_LOCATION -> {
                        outBountry = true
                        val dragged = event.localState as View
                        // 拖到源容器上时同样移除接收组中的预览视图
                        if (addIndexPosition != -1 && receiveGroup.indexOfChild(dragged) != -1) {
                            receiveGroup.removeView(dragged)
                            addIndexPosition = -1
                        }
                    }
                }
                true  // 返回 true 表示事件已被处理
            }
            // 设置语句按钮的长按监听器，开始拖拽

            // 遍历每个子视图并设置监听器
            send.children.forEachIndexed { index, view ->
                // 为每个子视图设置 tag
                view.tag= index

                // Each long-press makes a fresh copy and starts a drag whose shadow is drawn from
                // the source but whose local state is the copy.
                view.setOnLongClickListener {
                    fromSend = true
                    currentDragViewFromSend = it
                    // DragShadowBuilder 生成的是拖拽时跟随手指的“阴影”（幽灵视图）
                    val copyView = copy(it)
                    // Once the copy is in receiveGroup, long-pressing it drags the copy itself
                    // with fromReceive set and no source view, so the send listener's start and
                    // end branches skip that drag. The Boolean from startDrag becomes the
                    // long-click result.
                    copyView.setOnLongClickListener {
                        fromReceive = true
                        currentDragViewFromSend = null
                        copyView.startDrag(null, DragShadowBuilder(copyView), copyView, 0)
                    }
                    it.startDrag(null, DragShadowBuilder(it), copyView, 0)
                    true
                }
            }
        }
        // 拖拽状态标志，用于各容器拖拽情况判断
        var fromReceive =false
        var fromSend = false
        var outBountry = false
        /**
         * The source button of the current drag, or null while a copy from receiveGroup is being
         * dragged.
         */
        var currentDragViewFromSend:View?= null
        /**
         * Holds -1 when no preview has been inserted during this drag. Otherwise it holds the last
         * index from getLineIndex, which is Int.MIN_VALUE when the preview was appended.
         */
        var addIndexPosition= -1

    }
}
