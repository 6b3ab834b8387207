/*
 * Shows topics as expandable card groups whose children are word or grammar rows, with per-row
 * mastery labels and a collect toggle. Two LiveData sources feed shared state: refreshFlag reloads
 * the collected id list from the user repository and liveMap replaces the mastery map, and each
 * change triggers a full rebind. Expansion is tracked in each TopicGroup's isExpanded flag and
 * toggled by the adapter's own click handlers, because the library's built-in toggle is refused.
 * Clicks on topics and rows are reported through the nullable callback fields, which the owner
 * must set before they have any effect.
 */
package app.review.kp

import android.animation.Keyframe
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.theme.ThemeColor
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.getTitle2
import app.ui.util.getTranslation
import app.ui.util.highlightText
import app.ui.util.setGone
import app.ui.util.setHookIcon
import app.ui.util.setLightningIcon
import app.ui.util.setOnClickBlock
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import app.datasync.SettingsKeys.pickByTheme
import app.course.model.ReviewItem
import app.course.model.Topic
import app.model.content.ConvertibleItem
import app.model.content.IdentifiedEntity
import ai.review.mission.UserDataRepository
import app.databinding.KpGrammarItemBinding
import app.databinding.KpWordItemBinding
import app.databinding.TopicedKpTopicItemBinding
import app.ui.widget.AnimatorFactory
import app.ui.widget.PremiumProducts
import app.util.AuthChecker
import app.util.CourseManager
import app.util.TopicHelper
import app.util.WordLayouts.createKpWordComponent
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import com.dorsara.cn.R
import com.dorsara.cn.widget.MasteryLabel

class TopicExpandableAdapter(val lifecycleOwner: LifecycleOwner, val refreshFlag: MutableLiveData<Boolean>, val liveMap: MutableLiveData<Map<String, ReviewItem>>) : AbstractExpandableItemAdapter<TopicExpandableAdapter.TopicViewHolder, TopicExpandableAdapter.BaseChildViewHolder>() {
    /**
     * One child row; the group's type decides whether word (type 1) or grammar (type 2) is read,
     * and flatIndex becomes the row's stable id.
     */
    class ChildItem{
        var word: ConvertibleItem?=null
        var grammar: IdentifiedEntity?=null
        var flatIndex=0
    }
    /**
     * Mutable per-topic state kept across rebinds: selection, expansion and the child view type
     * shared by all of its children.
     */
    class TopicGroup(val topic: Topic){
        var children= listOf<ChildItem>()
        // 是否选中
        var isSelect=false
        /**
         * Default 1 makes children render as word rows; 2 selects grammar rows, and any other
         * value makes onCreateChildViewHolder throw.
         */
        var type=1
        var isExpanded=false

        /**
         *
         * [true]:说明锁定
         */
        fun hasLockedLesson(): Boolean {
            // Locked only when no lesson has lessonType 2 with isPro null or 0 and base premium is
            // inactive. Example: lessons of type 2 all with isPro 1 and no premium give true; a
            // single type-2 lesson with isPro 0 gives false whatever the premium state.
            if (topic.lessons.none { it.lessonType== 2&&(it.isPro==null||it.isPro==0) }){
                if (AuthChecker.isBasePremiumActive()){
//                    不用锁定
                    return false
                }
//            锁定
                return true
            }
            return false
        }
    }
     /**
      * Replaced wholesale by setItems; positions in this list are used directly as group ids.
      */
     private var items:List<TopicGroup> = emptyList()
     /**
      * Receives the group position and the group after isExpanded has already been flipped.
      */
     var onTopicClickCallback:((Int,TopicGroup)->Unit)?=null
     var onKpItemClickCallback:((String)->Unit)?=null
    // 点击收藏，切换状态
     var onKpCollectCallback:((String,Boolean)->Unit)?=null

    // 点击选中标签的回调
    var onTopicSelectCallback:((TopicGroup)->Unit)?=null




     /**
      * Keyed by kp uid; a missing key shows mastery 0.
      */
     private var masteryMap = emptyMap<String, ReviewItem>()

    // 已收藏的kp id
    private var collectedIds = mutableListOf<String>()

    init {
        // Stable ids come from getGroupId and getChildId, so those ids must identify the same item
        // across notifyDataSetChanged calls.
        setHasStableIds(true)
        // Observers are tied to lifecycleOwner, so updates stop once it is destroyed and no manual
        // removal is needed.
        refreshFlag.observe(lifecycleOwner) {
            reloadCollectedIds()
        }

        // 记录mastery数据的更新次数
        var index = 0
        liveMap.observe(lifecycleOwner) {
            index++
            onMasteryChanged(it)
        }
    }

    fun setItems(data: List<TopicGroup>) {
        items = data
        // A full refresh is used because the new list may differ in size and order from the old
        // one.
        notifyDataSetChanged()
    }

    private fun reloadCollectedIds() {
        val userRepo = UserDataRepository()
        // Reads the ids for the course that is current at call time, so switching course needs
        // another refreshFlag emission.
        collectedIds = userRepo.getDifficultIds(CourseManager.getCurrentCourseId()).toMutableList()
        notifyDataSetChanged()
    }
    private fun onMasteryChanged(map: Map<String, ReviewItem>) {
        masteryMap = map
        notifyDataSetChanged()
    }

    private fun bindMasteryLabel(label: MasteryLabel, wordMastery: ReviewItem?) {

        if (wordMastery != null) {
            // Shows the item's own mastery value; the else branch resets a recycled label to 0.
            label.updateLabel(wordMastery.getMastery())
        } else {
            label.updateLabel(0f)
        }
    }

    private fun onWordItemClick(word: ConvertibleItem, it: View) {
        onKpItemClickCallback?.invoke(word.uid)
    }
    private fun onWordCollectClick(word: ConvertibleItem, holder:  BaseChildViewHolder, it: View) {
        // collected is the state before the click: true means the uid was present and is now
        // removed. Example: uid absent, so it is added, collected is false, the icon is lit and
        // the callback gets (uid, false).
        val collected = if(collectedIds.contains(word.uid)){
            collectedIds.remove(word.uid)
            true
        }else{
            collectedIds.add(word.uid)
            false
        }
        // The cast holds because this handler is only attached inside the WordViewHolder branch of
        // onBindChildViewHolder.
        val collectButton = (holder as WordViewHolder).binding.collect
        collectButton.setLightningIcon(!collected)
        onKpCollectCallback?.invoke(word.uid, collected)
    }

    private fun onGrammarItemClick(grammar:IdentifiedEntity, it: View) {
        onKpItemClickCallback?.invoke(grammar.uid)
    }

    private fun onGrammarCollectClick(grammar:IdentifiedEntity, holder:  BaseChildViewHolder, it: View) {
        // Same toggle as for words: collected reports the previous state, and the icon shows its
        // inverse.
        val collected = if(collectedIds.contains(grammar.uid)) {
            collectedIds.remove(grammar.uid)
            true
        }else{
            collectedIds.add(grammar.uid)
            false
        }

        (holder as GrammarViewHolder).binding.collect.setLightningIcon(!collected)
        onKpCollectCallback?.invoke(grammar.uid, collected)
    }

    private fun expandOrCollapseTopic(topicGroup: TopicGroup, groupPosition: Int, holder: TopicViewHolder, shouldAnimate: Boolean){
        // Flipping the flag first means the callback and the drawing below both see the new state.
        topicGroup.isExpanded = !topicGroup.isExpanded
        onTopicClickCallback?.invoke(groupPosition,topicGroup)
        holder.binding.divider.setVisibleOrGone(topicGroup.isExpanded)
        if (topicGroup.isExpanded) {
            // The upper-card background joins visually with the middle and bottom backgrounds
            // given to child rows.
            holder.binding.bgLayout.setBackgroundResource(
                pickByTheme(R.drawable.bg_card_upper, R.drawable.bg_card_upper_dark)
            )

            // The animation below starts from keyframe 0, so the arrow runs 0 to 180 degrees over
            // 200 ms.
            holder.binding.topicExpand.rotation = 180f
            if (shouldAnimate) {
                val startKeyframe = Keyframe.ofFloat(0f, 0f)
                val endKeyframe = Keyframe.ofFloat(1f, 180f)

                val rotation = AnimatorFactory.animateRotationKeyframes(200, holder.binding.topicExpand, startKeyframe, endKeyframe)

                rotation.start()
            } else {
                holder.binding.topicExpand.rotation = 180f
            }

        } else {
            // Collapsed topics use the whole-card background because no child rows follow them.
            holder.binding.bgLayout.setBackgroundResource(
                pickByTheme(R.drawable.bg_card_whole, R.drawable.bg_card_whole_dark)
            )
            if (shouldAnimate) {

                // Reverse of the expand animation, 180 back to 0 degrees.
                val startKeyframe = Keyframe.ofFloat(0f, 180f)
                val endKeyframe = Keyframe.ofFloat(1f, 0f)

                val rotation = AnimatorFactory.animateRotationKeyframes(200, holder.binding.topicExpand, startKeyframe, endKeyframe)

                rotation.start()
            } else {
                holder.binding.topicExpand.rotation = 0f
            }
        }
    }

    /**
     *
     * 树的勾选按钮点击
     *
     *
     */
    private fun onTopicSelectClick(topicGroup: TopicGroup, holder: TopicViewHolder, it: View){
        // Only the flag and the icon change here; it is up to the callback to act on selecting the
        // topic.
        topicGroup.isSelect = !topicGroup.isSelect
        onTopicSelectCallback?.invoke(topicGroup)
        // 对应刷新
        holder.binding.topicSelect.setHookIcon(topicGroup.isSelect)
    }

    override fun getChildCount(groupPosition: Int): Int {
        return items[groupPosition].children.size
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // flatIndex, not childPosition, is the id, so the caller must assign it per child.
        return items[groupPosition].children[childPosition].flatIndex.toLong()
    }

    override fun getChildItemViewType(groupPosition: Int, childPosition: Int): Int {
        // Every child in a group has the same view type, taken from the group.
        return items[groupPosition].type
    }


    override fun getGroupCount(): Int {
        return items.size
    }

    override fun getInitialGroupExpandedState(groupPosition: Int): Boolean {
        // Defers to the library default for the starting expansion state.
        return super.getInitialGroupExpandedState(groupPosition)
    }

    override fun onBindChildViewHolder(
        holder: BaseChildViewHolder,
        groupPosition: Int,
        childPosition: Int,
        viewType: Int
    ) {
        val theme = items[groupPosition].topic.color
        if(holder is WordViewHolder){
            val word = items[groupPosition].children[childPosition].word
            holder.binding.delete.setGone()
            // Example: with 3 children, position 2 gets the bottom-card background and positions 0
            // and 1 get the middle one, closing the card under the upper-card group header.
            val isLast = childPosition == items[groupPosition].children.lastIndex
            val backgroundId = if (isLast){
               pickByTheme( R.drawable.bg_card_bottom, R.drawable.bg_card_bottom_dark)
            }else{
                pickByTheme(R.drawable.bg_card_middle, R.drawable.bg_card_middle_dark)
            }
            holder.binding.cardLayout.setBackgroundResource(backgroundId)

            if (word != null) {
                // Labels on recycled views are rebound on every bind, so mastery changes appear
                // after the full refresh from onMasteryChanged.
                holder.binding.masteryLabel.let { bindMasteryLabel(it, masteryMap[word.uid]) }


                // 底下一行显示的是翻译
                holder.binding.meaningText.text = word.getTranslation()

                val wordLayout = holder.binding.wordLayout

                // The row's word layout is built from a component made out of the word, using the
                // flag values given here.
                wordLayout.bindModel(createKpWordComponent(word),false,true)

                holder.binding.header.setOnClickListener { onWordItemClick(word,it) }
                holder.binding.collect.setOnClickListener{ onWordCollectClick(word,holder,it) }
                // Icon state comes from collectedIds, which the collect handlers keep up to date.
                holder.binding.collect.setLightningIcon(collectedIds.contains(word.uid))

            }
        }else if (holder is GrammarViewHolder){
            val grammar = items[groupPosition].children[childPosition].grammar
            holder.binding.delete.setGone()
            val isLast = childPosition == items[groupPosition].children.lastIndex
            val backgroundId = if (isLast){
                pickByTheme( R.drawable.bg_card_bottom, R.drawable.bg_card_bottom_dark)
            }else{
                pickByTheme(R.drawable.bg_card_middle, R.drawable.bg_card_middle_dark)
            }

            holder.binding.cardLayout.setBackgroundResource(backgroundId)

            val g = grammar
            if (g != null) {
                // The title is highlighted with colorHighlight taken from the view's own context.
                holder.binding.grammarTitle.text = g.getTitle2().highlightText(
                    holder.binding.grammarTitle.context.getColorCompat(R.color.colorHighlight)
                )
                // On grammar rows the whole root is clickable, while word rows use only the
                // header.
                holder.binding.relativeRoot.setOnClickListener { onGrammarItemClick(g,it) }
                holder.binding.delete.setGone()
                holder.binding.collect.setOnClickListener{ onGrammarCollectClick(g,holder,it) }
                holder.binding.collect.setLightningIcon(collectedIds.contains(g.uid))
                holder.binding.masteryLabel.let { bindMasteryLabel(it, masteryMap[g.uid]) }
            }

        }

    }

    override fun onBindGroupViewHolder(
        holder: TopicViewHolder,
        groupPosition: Int,
        viewType: Int
    ) {

        val group = items[groupPosition]
        val theme = group.topic.color
        val topic = group.topic

        holder.binding.topicTitle.text = topic.title
        val iconView = holder.binding.topicIcon
        // Passing 0 when the topic is locked and null otherwise lets TopicHelper draw the icon for
        // the locked state.
        TopicHelper.bindTopicIcon(topic,iconView,if(group.hasLockedLesson()) 0 else null)

        if (!group.hasLockedLesson()){
            // Unlocked topics use the topic's theme color resource; locked ones get a flat grey
            // chosen for the light or dark theme.
            val themeColor = ThemeColor.create(topic.color)
            holder.binding.frameLayout.setBackgroundResource(themeColor.colorHoloResId)
        }else{
            // 不显示颜色

            val bgColor = Color.parseColor(pickByTheme("#f0f0f0","#666666"))

            holder.binding.frameLayout.setBackgroundColor(bgColor)
        }

        // Locked topics hide the select and expand controls and show the VIP icon instead, and the
        // else branch restores them on recycled holders.
        if(group.hasLockedLesson()){
            holder.binding.topicSelect.setGone()
            holder.binding.topicExpand.setGone()
            holder.binding.vipIcon.show()
            holder.binding.topicTitle.setTextColor(holder.binding.topicTitle.context.getThemeColor(R.attr.colorGrayPrimary))
        }else{
            holder.binding.topicSelect.show()

            holder.binding.topicExpand.show()
            holder.binding.vipIcon.setGone()

            holder.binding.topicTitle.setTextColor(holder.binding.topicTitle.context.getThemeColor(R.attr.colorTextPrimary))

        }

        holder.binding.topicSelect.setOnClickListener {
            onTopicSelectClick(group,holder,it)
        }

        // Both the card and the arrow open the pay entry for locked topics and toggle expansion
        // otherwise.
        holder.binding.bgLayout.setOnClickBlock {
            if (group.hasLockedLesson()){
                // 显示付款
                PremiumProducts.openPayEntry()
            }else{

                expandOrCollapseTopic(group,groupPosition,holder, true)
            }
        }
        holder.binding.topicExpand.setOnClickBlock {
            if (group.hasLockedLesson()){
                // 显示付款
                PremiumProducts.openPayEntry()
            }else{
                expandOrCollapseTopic(group,groupPosition,holder,true)
            }
        }
        // Rebinding restores expansion visuals from isExpanded without animating, so recycled
        // views match the stored state.
        holder.binding.divider.setVisibleOrGone(group.isExpanded)
        if (group.isExpanded) {
            holder.binding.bgLayout.setBackgroundResource(
                pickByTheme(R.drawable.bg_card_upper, R.drawable.bg_card_upper_dark)
            )
            holder.binding.topicExpand.rotation = 180f


        } else {
            holder.binding.bgLayout.setBackgroundResource(
                pickByTheme(R.drawable.bg_card_whole, R.drawable.bg_card_whole_dark)
            )

            holder.binding.topicExpand.rotation = 0f
        }


        // 更新选中状态
        holder.binding.topicSelect.setHookIcon(group.isSelect)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): BaseChildViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Codes 1 and 2 must match the values held in TopicGroup.type.
        return when (viewType) {
            1 -> {
                val binding = DataBindingUtil.inflate<KpWordItemBinding>(
                    inflater, R.layout.layout_kp_word_item, parent, false
                )
                WordViewHolder(binding)
            }
            2 -> {
                val binding = DataBindingUtil.inflate<KpGrammarItemBinding>(
                    inflater, R.layout.layout_kp_grammar_item, parent, false
                )
                GrammarViewHolder(binding)
            }
            else -> throw Exception("not our support Topic ViewType")
        }
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val binding = DataBindingUtil.inflate<TopicedKpTopicItemBinding>(
            LayoutInflater.from(parent.context), R.layout.topiced_kp_topic_item, parent, false
        )
        return TopicViewHolder(binding)
    }

    override fun getGroupId(groupPosition: Int): Long {
        // Position-based, so group ids shift when setItems changes the order.
        return groupPosition.toLong()
    }

    override fun onCheckCanExpandOrCollapseGroup(
        holder: TopicViewHolder,
        groupPosition: Int,
        x: Int,
        y: Int,
        expand: Boolean
    ): Boolean {

        // Returning false stops the library from expanding or collapsing groups on touch; only
        // expandOrCollapseTopic changes the state.
        return false
    }

    /**
     * Shared base type for child rows; onBindChildViewHolder checks the subclass to choose how a
     * row is bound.
     */
    open class BaseChildViewHolder(view: View) : AbstractExpandableItemViewHolder(view)

    class TopicViewHolder(val binding: TopicedKpTopicItemBinding) : AbstractExpandableItemViewHolder(binding.root)

    class WordViewHolder(val binding: KpWordItemBinding) : BaseChildViewHolder(binding.root)
    class GrammarViewHolder(val binding: KpGrammarItemBinding) : BaseChildViewHolder(binding.root)

}
