/*
 * Renders an expandable list of topic groups, each with its topics as children, plus one extra
 * footer row after the last group. The adapter reads everything from `data`. Counts, view types
 * and IDs are derived from each group's position and each topic's class, topicState and flatIndex.
 * The holder classes nested here build and fill those rows. Group and child holders share template
 * methods: the adapter calls the bind method and then the click methods, passing in the callbacks
 * set on the adapter. Expansion state is copied into each TopicGroup so that header rows can
 * reflect it when rebound.
 */
package app.lesson.adapter3

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.course.model.ComicCourse
import app.course.model.ScTopic
import app.course.model.StoryTopic
import app.course.model.Topic
import app.course.model.TopicGroup
import app.data.db.entity.UserStuff
import ai.review.mission.UserDataRepository
import app.databinding.ComicViewHolderBinding
import app.databinding.LeftTopicGroupViewholderBinding
import app.databinding.LeftTopicViewholderBinding
import app.databinding.RightTopicGroupViewholderBinding
import app.databinding.RightTopicViewHolderBinding
import app.databinding.ShortCutGroupBinding
import app.databinding.StoryTopicViewholderBinding
import app.databinding.TopicFooterBinding
import app.ui.widget.AnimatorFactory
import app.datasync.SettingsKeys.pickByTheme
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.show
import app.util.TopicHelper
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import com.dorsara.cn.R
import com.dorsara.cn.widget.TopicProgress

/**
 * The expandable-item library asks the count, type and ID methods for positions, then calls the
 * create and bind methods below. Each group's children are exactly data[group].topics.
 */
class TopicListAdapter(val context: Context) : AbstractExpandableItemAdapter<TopicListAdapter.GroupViewHolder, TopicListAdapter.TopicViewHolder>() {


    init {
        // Stable IDs let the library track rows across changes. Groups use their position and
        // topics use flatIndex, so child IDs only stay distinct if flatIndex values do not repeat
        // across groups.
        setHasStableIds(true)
    }


    /**
     * Each callback is handed to a holder at bind time and captured by its click listener. A
     * callback assigned later only reaches holders bound after that, and a null callback makes the
     * click do nothing.
     */
    var normalTopicCallback: ((Topic) -> Unit)? = null

    var groupInfoCallback: ((TopicGroup) -> Unit)? = null

    var groupClickCallback: ((Int, TopicGroup) -> Unit)? = null

    var doFirstUnIntroTopicAnimator = false

    /**
     * Every count, type and ID is read from this list on each call. Replacing it changes nothing
     * on screen until the library is told the data changed.
     */
    var data: List<TopicGroup> = listOf()


    /**
     * Any position past the last group is the footer. For example, with 3 groups, position 3
     * returns 12. A real group's groupViewType must be 0 or 1, because onCreateGroupViewHolder
     * throws for anything else.
     */
    override fun getGroupItemViewType(groupPosition: Int): Int {
        if (groupPosition < data.size) {
            val gop = groupPosition
            val groupx = data[gop]
            val type = groupx.groupViewType
            return type
        } else {
            // footer
            return 12
        }
    }

    // 子项类型：ScTopic 为 2，StoryTopic 为 3，ComicCourse 为 4，其余按 flatIndex 奇偶左右交替
    override fun getChildItemViewType(groupPosition: Int, childPosition: Int): Int {
        val topic = data[groupPosition].topics[childPosition]
        // The class checks run before the parity rule, so a ScTopic, StoryTopic or ComicCourse is
        // never placed left or right by its flatIndex.
        return if (topic is ScTopic) {
            2
        } else if (topic is StoryTopic) {
            3
        } else if (topic is ComicCourse) {
            4
        } else {
            // For example, flatIndex 6 gives 0 (left row) and 7 gives 1 (right row). Kotlin's %
            // keeps the sign, so a negative odd flatIndex gives -1, which onCreateChildViewHolder
            // rejects by throwing.
            val type = topic.flatIndex % 2
            //        根据 flatIndex 的奇偶 返回 0 1 的type

            return type
        }
    }

    // 组 ID 直接使用组的位置
    override fun getGroupId(groupPosition: Int): Long {
        // The footer gets data.size as its ID. A group that moves to another position takes that
        // position's ID instead of keeping its own.
        return groupPosition.toLong()
    }

    // 子项 ID 使用 Topic 的 flatIndex，footer 返回 -1
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return if (groupPosition < data.size) {
            // All groups share one ID space for children, so two topics with equal flatIndex get
            // the same ID even in different groups.
            data[groupPosition].topics[childPosition].flatIndex.toLong()
        } else {
            -1
        }
    }

    /**
     * For example, 4 groups give 5, and position 4 is the footer.
     */
    override fun getGroupCount(): Int {
        //       真实数量比 data.size 多一个， 因为 需要显示 footer
        return (data.size) + 1
    }

    // The footer group has no children.
    override fun getChildCount(groupPosition: Int): Int {
        return if (groupPosition < data.size) data[groupPosition].topics.size else 0
    }


    //    创建子类（Topic）VH
    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        // Cases 0 to 4 match the values getChildItemViewType can return. Rows are inflated without
        // attaching, because the list attaches them itself.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                LeftTopicViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.left_topic_viewholder,
                        parent,
                        false
                    )
                )
            }
            1 -> {
                RightTopicViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.right_topic_viewholder,
                        parent,
                        false
                    )
                )
            }
            2 -> {
                ShortCutViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.short_cut_group_viewholder,
                        parent,
                        false
                    )
                )
            }
            3 -> StoryViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.story_topic_viewholder,
                    parent,
                    false
                )
            )
            4 -> ComicViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.comic_layout_viewholder,
                    parent,
                    false
                )
            )
            else -> {
                // Reached for any other child type, such as the -1 a negative odd flatIndex
                // produces.
                throw Exception("not our support Topic ViewType")
            }
        }
    }


    //    创建父类 Group VH
    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Alpha values are picked once here by pickByTheme, not on bind. A holder therefore keeps
        // whatever value applied when it was inflated for its whole life, however many groups it
        // later shows.
        val levelFloat = pickByTheme(1.0f, 0.6f)
        return when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<LeftTopicGroupViewholderBinding>(
                    inflater,
                    R.layout.left_topic_group_viewholder,
                    parent,
                    false
                )
                binding.iconThree.alpha = levelFloat
                binding.iconFour.alpha = levelFloat
                binding.image.alpha = pickByTheme(0.5f,0.8f)
                LeftGroupViewHolder(binding)
            }
            1 -> {
                val binding = DataBindingUtil.inflate<RightTopicGroupViewholderBinding>(
                    inflater,
                    R.layout.right_topic_group_viewholder,
                    parent,
                    false
                )
                binding.thirdIcon.alpha = levelFloat
                binding.fourthIcon.alpha = levelFloat
                binding.itemImage.alpha = pickByTheme(0.5f,0.8f)
                RightGroupViewHolder(binding)
            }
            // 12 is the footer type that getGroupItemViewType returns for the last position.
            12 -> {
                val binding = DataBindingUtil.inflate<TopicFooterBinding>(
                    inflater,
                    R.layout.topic_footer,
                    parent,
                    false
                )
                FooterViewHolder(binding)

            }
            else -> {
                throw Exception("not our support Group ViewType")
            }
        }

    }


    override fun getInitialGroupExpandedState(groupPosition: Int): Boolean {
        return super.getInitialGroupExpandedState(groupPosition)
    }


    //展开
    override fun onHookGroupExpand(groupPosition: Int, fromUser: Boolean): Boolean {
        // Copies the expansion into the model so bindGroupData can turn the arrow and add bottom
        // padding. Returning true lets the expansion go ahead.
        data[groupPosition]?.isExpanded = true
        return true
    }


    //收起
    override fun onHookGroupCollapse(groupPosition: Int, fromUser: Boolean): Boolean {
        // Clears the flag the header reads on its next bind. Returning true lets the collapse go
        // ahead.
        data[groupPosition]?.isExpanded = false
        return true
    }

    override fun onBindGroupViewHolder(
        holder: GroupViewHolder,
        groupPosition: Int,
        viewType: Int
    ) {
        // The footer position is skipped, since it has no TopicGroup to bind.
        if (groupPosition < data.size) {
            holder.bindGroupData(groupPosition, data[groupPosition], viewType)
            holder.bindGroupClick(data[groupPosition], groupInfoCallback)
            // Headers have two click targets. The outer frame sends the group to
            // groupInfoCallback, and groupMain sends the position and group to groupClickCallback.
            // The position passed is the one at bind time.
            holder.bindGroupItemClick(groupPosition, data[groupPosition], groupClickCallback)
        }

    }


    override fun onBindChildViewHolder(
        holder: TopicViewHolder,
        groupPosition: Int,
        childPosition: Int,
        viewType: Int
    ) {

        data[groupPosition].topics[childPosition].title
        // bindTopic sets the visuals and bindClick replaces the row's listener. A recycled holder
        // therefore never keeps the previous topic's click.
        holder.bindTopic(data[groupPosition].topics[childPosition])
        holder.bindClick(data[groupPosition].topics[childPosition], normalTopicCallback)
    }

    //    不允许通过点击组直接展开或收起
    override fun onCheckCanExpandOrCollapseGroup(
        holder: GroupViewHolder,
        groupPosition: Int,
        x: Int,
        y: Int,
        expand: Boolean
    ): Boolean {
        // Returning false means a touch on a header never toggles it through the library.
        // Expanding or collapsing has to be requested from outside this adapter.
        return false

    }


    open class TopicViewHolder(view: View) :
        AbstractExpandableItemViewHolder(view) {
        open fun bindTopic(topic: Topic) {}
        open fun bindClick(topic: Topic, callback: ((Topic) -> Unit)?) {}
        /**
         * Kept per holder so that rebinding a recycled row can end an animation started for an
         * earlier topic.
         */
        var animator: ObjectAnimator? = null

        //        高亮前后 Title TopicIcon TopicProgress 的显示样式。
        fun applyTopicStyle(
            topic: Topic,
            title: TextView,
            topicIcon: ImageView,
            topicProgress: TopicProgress
        ) {
            // topicState 0 is drawn muted, with progress Gone and any animation ended. Every other
            // state shows progress and the primary text colour.
            if (topic.topicState != 0) {
                topicProgress.show()
                topicProgress.bindTopic(topic)
                title.apply {
                    setTextColor(getThemeColor(context, R.attr.colorTextPrimary))
                    // The flag is used up before the animation starts: "false" is stored under the
                    // intro_next_topic_animation category and the topic's flag is cleared. Later
                    // binds of this topic then take the else branch instead of restarting the
                    // shake.
                    if (topic.answerTopicIconAnimation) {
                        UserDataRepository().setStuff(
                            UserStuff(
                                UserStuff.getCourseIdPrefixedCategory(
                                    category = "intro_next_topic_animation"
                                ), "false"
                            )
                        )
                        // X and Y scale share the same seven values, so the icon pulses evenly: up
                        // to 1.1, down to 0.9, back to 1. Rotation stays 0 for those frames, then
                        // swings to 12 and -12 degrees and back while scale holds at 1.
                        val scaleXHolder = AnimatorFactory.createFloatHolder(
                            View.SCALE_X,
                            1f,
                            1.1f,
                            0.9f,
                            1f,
                            1f,
                            1f,
                            1f
                        )
                        val scaleYHolder = AnimatorFactory.createFloatHolder(
                            View.SCALE_Y,
                            1f,
                            1.1f,
                            0.9f,
                            1f,
                            1f,
                            1f,
                            1f
                        )
                        val rotationHolder = AnimatorFactory.createFloatHolder(
                            View.ROTATION,
                            0f,
                            0f,
                            0f,
                            0f,
                            12f,
                            -12f,
                            0f
                        )
                        animator =
                            AnimatorFactory.animateHolders(
                                topicIcon,
                                2400,
                                scaleXHolder,
                                scaleYHolder,
                                rotationHolder
                            )
                        // On an ObjectAnimator, a repeatCount of 4 plays the cycle 5 times in
                        // total.
                        animator?.repeatCount = 4
                        topic.answerTopicIconAnimation = false
                        animator?.start()
                    } else {
                        // Ends any animation still running from an earlier bind of this holder.
                        animator?.end()
                    }

                }
            } else {
                animator?.end()
                title.setTextColor(getThemeColor(title.context, R.attr.colorTextThird))
                topicProgress.setGone()
            }
            // A StoryTopic shows the title_stories string instead of its own title.
            title.text = if (topic is StoryTopic) {
                title.context.getString(R.string.title_stories)
            } else {
                topic.title
            }
        }
    }


    open class GroupViewHolder(view: View) :
        AbstractExpandableItemViewHolder(view) {


        open fun bindGroupData(groupPosition: Int, group: TopicGroup, viewType: Int) {}
        open fun bindGroupClick(group: TopicGroup, callback: ((TopicGroup) -> Unit)?) {}
        open fun bindGroupItemClick(
            groupPosition: Int,
            group: TopicGroup,
            callback: ((Int, TopicGroup) -> Unit)?
        ) {
        }

        fun setTopPadding(vg: ViewGroup, groupPosition: Int) {
            // The first group gets 44dp of top padding and all others get 0. Setting 0 explicitly
            // matters because holders are reused across positions.
            vg.setPadding(vg.paddingLeft, if (groupPosition == 0) dpIntToPx(44) else 0, vg.paddingRight, vg.paddingBottom)
        }

        fun setBottomPadding(vg: ViewGroup, value: Boolean) {
            // Expanded groups get 30dp below the header and collapsed groups get 0.
            vg.setPadding(vg.paddingLeft, vg.paddingTop, vg.paddingRight, if (value) dpIntToPx(30) else 0)
        }

        // 进度文字：已完成的 Topic 数 / 全部 Topic 数（均不含 ScTopic）
        fun bindGroup(groupPosition: Int,group: TopicGroup,titleText: TextView,countText: TextView,iconTwo: ImageView) {
            // ScTopic children are left out of both counts. For example, normal topics in states
            // 2, 1 and 2 plus a ScTopic in state 2 show "2 / 3".
            val doneTopics=group.topics.filter { it !is ScTopic && it.topicState == 2 }
            val allTopics=group.topics.filter { it !is ScTopic }
            countText.text="${doneTopics.size} / ${allTopics.size}"
            titleText.text =group.title
            // TopicHelper picks the group icon from both the position and the group.
            TopicHelper.loadGroupIcon(groupPosition, group, iconTwo)
        }
    }



    class FooterViewHolder(val binding: TopicFooterBinding) :
        GroupViewHolder(binding.root) {

        /**
         * The footer has nothing to fill, and it keeps the base class's empty click methods.
         */
        override fun bindGroupData(groupPosition: Int, group: TopicGroup, viewType: Int) {
        }

    }

    //    左侧 GroupVH
    class LeftGroupViewHolder(val binding: LeftTopicGroupViewholderBinding) :
        GroupViewHolder(binding.root) {


        override fun bindGroupData(groupPosition: Int, group: TopicGroup, viewType: Int) {
            // The arrow points the other way (180 degrees) while the group is expanded.
            binding.iconOne.rotation = if (group.isExpanded) 180f else 0f
            setTopPadding(binding.groupMain, groupPosition)
            setBottomPadding(binding.groupMain, group.isExpanded == true)
            bindGroup(groupPosition, group, binding.groupTitle, binding.topicProgress, binding.characterLogo)
        }


        override fun bindGroupClick(group: TopicGroup, callback: ((TopicGroup) -> Unit)?) {
            // Replaces the listener on each bind, so the click always reports the group bound most
            // recently.
            binding.frame.setOnClickListener {
                callback?.invoke(group)
            }
        }

        override fun bindGroupItemClick(
            groupPosition: Int,
            group: TopicGroup,
            callback: ((Int, TopicGroup) -> Unit)?
        ) {
            binding.groupMain.setOnClickListener {
                callback?.invoke(groupPosition, group)
            }
        }
    }

    //    右侧 GroupVH
    class RightGroupViewHolder(val binding: RightTopicGroupViewholderBinding) :
        GroupViewHolder(binding.root) {

        override fun bindGroupData(groupPosition: Int, group: TopicGroup, viewType: Int) {

            // Same as the left header except for its view names: the arrow turns 180 degrees when
            // expanded.
            binding.firstIcon.rotation = if (group.isExpanded) 180f else 0f
            setTopPadding(binding.groupMain, groupPosition)
            setBottomPadding(binding.groupMain, group.isExpanded == true)
            bindGroup(
                groupPosition,
                group,
                binding.groupTitle,
                binding.topicProgress,
                binding.characterLogo
            )
        }

        override fun bindGroupClick(group: TopicGroup, callback: ((TopicGroup) -> Unit)?) {
            // The right header's outer frame plays the same role as frame does in the left header.
            binding.itemFrame.setOnClickListener {
                callback?.invoke(group)
            }
        }

        override fun bindGroupItemClick(
            groupPosition: Int,
            group: TopicGroup,
            callback: ((Int, TopicGroup) -> Unit)?
        ) {
            binding.groupMain.setOnClickListener {

                callback?.invoke(groupPosition, group)
            }
        }
    }

    //   左侧 ChildVH
    class LeftTopicViewHolder(val binding: LeftTopicViewholderBinding) :
        TopicViewHolder(binding.root) {
        override fun bindTopic(topic: Topic) {
            // The icon view binds first. applyTopicStyle then uses its inner topicIcon as the view
            // to animate.
            binding.icon.bindTopic(topic, topic.color)
            applyTopicStyle(
                topic,
                binding.topicTitle,
                binding.icon.binding.topicIcon,
                binding.progressView
            )
        }

        override fun bindClick(topic: Topic, callback: ((Topic) -> Unit)?) {
            binding.container.setOnClickListener {

                callback?.invoke(topic)
            }
        }
    }


    //    右侧 ChildVH
    class RightTopicViewHolder(val binding: RightTopicViewHolderBinding) :
        TopicViewHolder(binding.root) {
        override fun bindTopic(topic: Topic) {
            // Same binding as the left row. Only the layout differs, chosen by odd flatIndex.
            binding.icon.bindTopic(topic, topic.color)

            applyTopicStyle(
                topic,
                binding.topicTitle,
                binding.icon.binding.topicIcon,
                binding.progressView
            )
        }

        override fun bindClick(topic: Topic, callback: ((Topic) -> Unit)?) {

            binding.container.setOnClickListener {

                callback?.invoke(topic)
            }
        }
    }

    class ShortCutViewHolder(val binding: ShortCutGroupBinding) :
        TopicViewHolder(binding.root) {
        // 只有 topicState 为 1 时才显示跳级入口
        override fun bindTopic(topic: Topic) {
            // Any state other than 1 hides the row completely with Gone, so it takes no space.
            if (topic.topicState != 1) {
                binding.main.setGone()
            } else {
                binding.main.show()
                // The skip_level string is formatted with the topic title.
                binding.title.text =
                    binding.title.context.getString(R.string.skip_level).format(topic.title)
            }
        }

        override fun bindClick(topic: Topic, callback: ((Topic) -> Unit)?) {
            binding.main.setOnClickListener {
                // The state is checked again at click time on the same topic object, so a click
                // after the state changes does nothing even if the row was not rebound.
                if (topic.topicState == 1) {
                    callback?.invoke(topic)
                }
            }
        }
    }


    class ComicViewHolder(val binding: ComicViewHolderBinding) :
        TopicViewHolder(binding.root) {
        override fun bindTopic(topic: Topic) {
            // Locked rows set the progress to Invisible, keeping its space, whereas
            // applyTopicStyle uses Gone. Lock and unlock images and figures swap with the state.
            if (topic.topicState != 0) {
                binding.progressView.show()
                binding.progressView.bindTopic(topic)
                binding.boy.show()
                binding.lockBoy.setGone()
                binding.iconImage.setImageResource(R.drawable.unlock_books)
                binding.topicTitle.apply {
                    setTextColor(getThemeColor(context, R.attr.colorTextPrimary))
                }
            } else {
                binding.boy.setGone()
                binding.lockBoy.show()
                binding.progressView.setInvisible()
                binding.iconImage.setImageResource(R.drawable.lock_books)
                binding.topicTitle.apply {
                    setTextColor(getThemeColor(context, R.attr.colorGrayPrimary))
                }

            }
        }

        override fun bindClick(topic: Topic, callback: ((Topic) -> Unit)?) {
            // Unlike the skip row, the click fires whatever the topicState is.
            binding.main.setOnClickListener {

                callback?.invoke(topic)
            }
        }
    }


    class StoryViewHolder(val binding: StoryTopicViewholderBinding) :
        TopicViewHolder(binding.root) {
        override fun bindTopic(topic: Topic) {
            // Same lock handling as the comic row, applied to imageCover. The title text is never
            // set here.
            if (topic.topicState != 0) {
                binding.progressView.show()
                binding.progressView.bindTopic(topic)
                binding.boy.show()
                binding.lockBoy.setGone()
                binding.imageCover.setImageResource(R.drawable.unlock_books)
                binding.topicTitle.apply {
                    setTextColor(getThemeColor(context, R.attr.colorTextPrimary))
                }
            } else {
                binding.boy.setGone()
                binding.lockBoy.show()
                binding.progressView.setInvisible()
                binding.imageCover.setImageResource(R.drawable.lock_books)
                binding.topicTitle.apply {
                    setTextColor(getThemeColor(context, R.attr.colorGrayPrimary))
                }

            }
        }

        override fun bindClick(topic: Topic, callback: ((Topic) -> Unit)?) {
            // The click fires in locked and unlocked states alike, so the callback gets locked
            // stories too.
            binding.main.setOnClickListener {

                callback?.invoke(topic)
            }
        }
    }


}
