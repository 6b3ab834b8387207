/*
 * Binding adapters that turn layout attributes into changes on views: margins and padding, minimum
 * sizes, visibility, colours keyed to a match state or a LoadState, word text styling, generated
 * child lists for matching questions, flow layouts of style words, button states, images, audio
 * and RecyclerView adapters. Data binding calls each static method with the current expression
 * values, and most adapters return without touching the view when a value is null, so the view
 * keeps what it had. The list builders only append children on each call. The style word adapters
 * build their children once, then restyle them by finding each child's model through a tag or its
 * binding. Nothing here holds state of its own; all state lives on the views, their tags and the
 * passed models.
 */
package app.databinding

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import app.course.model.TextStyleConfig
import app.data.repository.ResourceConfig
import app.data.state.ButtonState
import app.errorreport.ImageLoader
import app.japanese.words.JapaneseWord
import app.japanese.words.Word
import app.japanese.words.WordDisplay
import app.japanese.words.WordViewModel
import app.talraria.lesson.fragment.BaseLessonFragment.ViewClickListener
import app.kana.lesson.Kana
import app.kana.model.Letter
import app.lesson.adapter3.KanaOptionAdapter2
import app.lesson.adapter3.KanaOptionAdapter3
import app.theme.LoadState
import app.theme.RemoteFile
import app.theme.ViewEffect
import app.ui.listener.ViewCallbacks.ClickCallback
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.setTextLocaleJapan
import app.ui.util.show
import app.ui.widget.MatchingBigTextItemView
import app.ui.widget.MatchingItemView
import app.ui.widget.MatchingTextItem
import app.ui.widget.StyleWordLayout
import app.wordlabel.WordLabelSpec
import com.dorsara.cn.R
import com.dorsara.cn.widget.AutoSizeWordLayout
import com.dorsara.cn.widget.AvatarView
import com.dorsara.cn.widget.CustomProgressBar
import com.dorsara.cn.widget.NoRippleAudioButton
import com.dorsara.cn.widget.PowerFlowLayout
import com.dorsara.cn.widget.RCImageView
import com.dorsara.cn.widget.YSTextview

object BindingAdapters {

    @JvmStatic
    @BindingAdapter("bindingMatchText")
    fun setMatchText(view: AppCompatTextView, s: String?) {
        // A null value leaves the current text in place, while an empty string clears it.
        s?.let {
            view.text = s
        }
    }


    @JvmStatic
    @BindingAdapter("bindingMatchState2Text")
    fun setMatchState2Text(view: AutoSizeWordLayout, state: Int?) {
        // A null state changes nothing. States 1 and 3 give a white colour resource with the flag
        // true, state 2 gives the theme attribute colorTextThird with the flag false, and every
        // other value restores the model's colour; a null binding model makes every branch a
        // no-op.
        state?.let {
            when (state) {
                1, 3 -> view.binding.model?.setAndApplyDefaultColor(view.context, R.color.colorWhite, true)
                2 -> view.binding.model?.setAndApplyDefaultColor(view.context, R.attr.colorTextThird, false)
                else -> view.binding.model?.recoverColor()
            }
        }


    }


    @JvmStatic
    @BindingAdapter("bindingMatchState2Trans")
    fun setMatchStateTextColor(view: AppCompatTextView, state: Int?) {
        // States 1 and 3 turn the text white, 2 gives colorTextThird, and 0 or any other value
        // gives colorTextPrimary; a null state leaves the colour as it is.
        state?.let {
            when (state) {
                0 -> view.setTextColor(view.context.getThemeColor(R.attr.colorTextPrimary)) // colorTextPrimary
                1 -> view.setTextColor(view.context.getColorCompat(R.color.colorWhite))
                2 -> view.setTextColor(view.context.getThemeColor(R.attr.colorTextThird))
                3 -> view.setTextColor(view.context.getColorCompat(R.color.colorWhite))
                else -> view.setTextColor(view.context.getThemeColor(R.attr.colorTextPrimary)) // colorTextPrimary
            }
        }
    }


    @JvmStatic
    @BindingAdapter("bindingBottomMargin")
    fun setBottomMargin(view: View, bottomMargin: Int?) {
        // The value is in pixels and is used as given, with no dp conversion; a view without
        // layout params, or whose params are not MarginLayoutParams, is left alone.
        bottomMargin?.let {
            val layoutParams = view.layoutParams
            layoutParams?.let {
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.bottomMargin = bottomMargin
                    // Assigning the params back, rather than only mutating the field, is what
                    // makes the view request a new layout so the margin takes effect.
                    view.layoutParams = layoutParams
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter("bindingTopMargin")
    fun setTopMargin(view: View, topMargin: Int?) {
        // Same path as the bottom margin: pixels only, applied only to MarginLayoutParams, then
        // written back to trigger layout.
        topMargin?.let {
            val layoutParams = view.layoutParams
            layoutParams?.let {
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.topMargin = topMargin
                    view.layoutParams = layoutParams
                }
            }
        }
    }


    @JvmStatic
    @BindingAdapter("bindingMargins")
    fun setMargins(view: View, margins: List<Int>?) {
        margins?.let {
            // Only a list of exactly four values is used, read as left, top, right and bottom in
            // pixels; for example [8, 0, 8, 16] sets 8 px at the sides and 16 px at the bottom,
            // and a list of any other size is ignored.
            if (it.size == 4) {
                val layoutParams = view.layoutParams
                layoutParams?.let {
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        layoutParams.leftMargin = margins[0]
                        layoutParams.topMargin = margins[1]
                        layoutParams.rightMargin = margins[2]
                        layoutParams.bottomMargin = margins[3]
                        view.layoutParams = layoutParams
                    }
                }
            }
        }


    }


    @JvmStatic
    @BindingAdapter("bindingPaddings")
    fun setPaddings(view: View, margins: List<Int>?) {
        margins?.let {
            // The four values are padding, in pixels, in the order left, top, right, bottom; lists
            // of any other size are ignored.
            if (it.size == 4) {
                view.setPadding(margins[0], margins[1], margins[2], margins[3])
            }
        }


    }


    @JvmStatic
    @BindingAdapter("bindingTopPadding")
    fun setTopPadding(view: View, topPadding: Int?) {
        topPadding?.let {
            // Only the top changes; the current left, right and bottom padding are read back and
            // passed through unchanged.
            view.setPadding(view.paddingLeft, topPadding, view.paddingRight, view.paddingBottom)
        }
    }


    @JvmStatic
    @BindingAdapter("onAutoSizeWordDisplayChange", "displaySetting")
    fun setAutoSizeWordDisplay(view: AppCompatTextView, wordDisplay: WordDisplay?, displayType: Int) {
        // Both branches apply the same config. The first call for a WordDisplay also sets isInit,
        // and the return keeps it from being applied twice; a null WordDisplay falls through and
        // applies nothing except what the helper does with nulls.
        if (wordDisplay != null && !wordDisplay.isInit) {
            applyAutoSizeDisplayConfig(wordDisplay, displayType, view, wordDisplay.forceDisplayType)
            wordDisplay.isInit = true
            return
        }
        applyAutoSizeDisplayConfig(wordDisplay, displayType, view, wordDisplay?.forceDisplayType)
    }


    // a forced display type, if set, takes the place of the bound one
    private fun applyAutoSizeDisplayConfig(wordDisplay: WordDisplay?, displayType: Int, view: AppCompatTextView, forceDisplayType: Int?) {
        // For example, displayType 2 with forceDisplayType 0 reads entry 0, and a null display
        // setting or configs collection gives a null config, which skips all the styling below.
        val config: TextStyleConfig? = if (forceDisplayType == null) {
            wordDisplay?.displayableSetting?.displayConfigs?.get(displayType)
        } else {
            wordDisplay?.displayableSetting?.displayConfigs?.get(forceDisplayType)
        }
        config?.let {
            it.defaultOp.apply(view)
            it.font.applyTo(view)
            // Uniform autosizing runs from 1 to maxOf(2, textSize) in 2-unit steps in dip;
            // textSize 24.5 gives 1..24. The maxOf keeps the maximum above the minimum of 1, which
            // the configuration call requires.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(view, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view, 1, maxOf(2, it.textSize.toInt()), 2, TypedValue.COMPLEX_UNIT_DIP)
            // The height becomes the text size plus 5 dp, converted to pixels, so 24 gives 29 dp.
            // The field is changed in place on the existing params object.
            view.layoutParams.height = dpIntToPx(it.textSize.toInt()) + dpIntToPx(5)
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it.textSize)
            // isColorUsingResId decides whether textColor is read as a colour resource id or as a
            // theme attribute.
            val color = if (it.isColorUsingResId) {
                view.context.getColorCompat(it.textColor)
            } else {
                view.context.getThemeColor(it.textColor)
            }
            view.setTextColor(color)
        }
        // When usingDefaultColor is true, a non-null defaultColor replaces whatever colour the
        // config set, and it also applies when no config was found; a null defaultColor keeps the
        // config colour.
        if (wordDisplay?.usingDefaultColor == true) {
            wordDisplay.defaultColor?.let {
                view.setTextColor(it)
            }
        }
    }


    @JvmStatic
    @BindingAdapter("onWordDisplayChange", "displaySetting")
    fun setWordDisplay(view: TextView, wordDisplay: WordDisplay?, displayType: Int) {
        // This mirrors the auto-size adapter: the first call for a WordDisplay applies the config
        // and sets isInit, and later calls apply it again.
        if (wordDisplay != null && !wordDisplay.isInit) {
            applyDisplayConfig(wordDisplay, displayType, view, wordDisplay.forceDisplayType)
            wordDisplay.isInit = true
            return
        }
        applyDisplayConfig(wordDisplay, displayType, view, wordDisplay?.forceDisplayType)
    }


    // a forced display type, if set, takes the place of the bound one
    private fun applyDisplayConfig(wordDisplay: WordDisplay?, displayType: Int, view: TextView, forceDisplayType: Int?) {
        // The lookup is the same as in the auto-size helper, but only the default op, the font,
        // the dip text size and the colour are applied, with no autosizing and no height change.
        val config: TextStyleConfig? = if (forceDisplayType == null) {
            wordDisplay?.displayableSetting?.displayConfigs?.get(displayType)
        } else {
            wordDisplay?.displayableSetting?.displayConfigs?.get(forceDisplayType)
        }
        config?.let {
            it.defaultOp.apply(view)
            it.font.applyTo(view)
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it.textSize)
            val color = if (it.isColorUsingResId) {
                view.context.getColorCompat(it.textColor)
            } else {
                view.context.getThemeColor(it.textColor)
            }
            view.setTextColor(color)
        }
        if (wordDisplay?.usingDefaultColor == true) {
            wordDisplay.defaultColor?.let {
                view.setTextColor(it)
            }
        }
    }


    @JvmStatic
    @BindingAdapter("randomCultureMan")
    fun setRandomCultureImage(view: ImageView,culture:String) {

        // The "set_image" tag marks that a picture was already picked, so a rebind keeps the first
        // random choice instead of switching images. The culture value plays no part in the
        // choice, and any other tag on the view is overwritten.
        if (view.tag != "set_image") {
            view.tag = "set_image"
            view.setImageResource(listOf(
                R.drawable.cl_culture0,
                R.drawable.cl_culture1,
                R.drawable.cl_culture2,
                R.drawable.cl_culture3,


            ).random())
        }



    }



    @JvmStatic
    @BindingAdapter("bindingAutoSizeModel")
    fun setAutoSizeModel(view: AutoSizeWordLayout, wordConfig: WordViewModel?) {
        // A null model keeps the layout's current word config.
        wordConfig?.let {
            view.setWordConfig(it)
        }
    }


    @JvmStatic
    @BindingAdapter("selectTextLayout")
    fun setTextLayoutForState(view: YSTextview, state: LoadState) {
        val context = view.context
        // Loading and done both give white text, and idle gives colorTextPrimary.
        when (state) {
            LoadState.LoadingState -> view.setTextColor(Color.WHITE)
            LoadState.IdleState -> view.setTextColor(context.getThemeColor(R.attr.colorTextPrimary))
            LoadState.DoneState -> view.setTextColor(Color.WHITE)
        }
    }

    @JvmStatic
    @BindingAdapter("selectableAudioButton")
    fun setAudioButtonForState(view: NoRippleAudioButton, state: LoadState) {
        val context = view.context
        val color = when (state) {
            LoadState.LoadingState -> context.getColorCompat(R.color.colorWhite)
            LoadState.IdleState -> context.getThemeColor(R.attr.colorQuestionPrimary)
            LoadState.DoneState -> context.getColorCompat(R.color.colorWhite)
        }
        // The animation tint and the resting tint get the same colour, so the button looks alike
        // whether or not it is animating.
        view.apply {
            animationTintColor = color
            defaultTintColor = color
        }
    }


    @JvmStatic
    @BindingAdapter("selectAutoWordLayout")
    fun setAutoSizeWordState(view: AutoSizeWordLayout, state: LoadState) {
        view.apply {
            val context = view.context
            // Loading and done both call usingApplyColor on wordVM and idle calls recoverColor; a
            // null wordVM makes this a no-op.
            when (state) {
                LoadState.LoadingState -> wordVM?.usingApplyColor()
                LoadState.IdleState -> wordVM?.recoverColor()
                LoadState.DoneState -> wordVM?.usingApplyColor()
            }
        }
    }


    @JvmStatic
    @BindingAdapter("selectableBg")
    fun setCardBackgroundForState(view: CardView, state: LoadState) {
        val context = view.context
        // Loading uses colorQuestionPrimary, idle uses colorCardBackground and done uses
        // colorQuestionRed, all read from the theme.
        val color = when (state) {
            LoadState.LoadingState -> context.getThemeColor(R.attr.colorQuestionPrimary)
            LoadState.IdleState -> context.getThemeColor(R.attr.colorCardBackground)
            LoadState.DoneState -> context.getThemeColor(R.attr.colorQuestionRed)
        }
        view.setCardBackgroundColor(color)
    }

    @JvmStatic
    @BindingAdapter("selectableImageTint")
    fun setImageTintForState(view: ImageView, state: LoadState) {
        val context = view.context
        val color = when (state) {
            LoadState.LoadingState -> context.getColorCompat(R.color.colorWhite)
            LoadState.IdleState -> context.getThemeColor(R.attr.colorQuestionPrimary)
            LoadState.DoneState -> context.getColorCompat(R.color.colorWhite)
        }
        // A single-colour ColorStateList tints the image the same way in every drawable state.
        view.imageTintList = ColorStateList.valueOf(color)
    }

    @JvmStatic
    @BindingAdapter("selectableImageStroke")
    fun setImageStrokeForState(view: RCImageView, state: LoadState) {
        val context = view.context
        val color = when (state) {
            LoadState.LoadingState -> context.getThemeColor(R.attr.colorQuestionPrimary)
            LoadState.IdleState -> context.getThemeColor(R.attr.colorCardBackground)
            LoadState.DoneState -> context.getThemeColor(R.attr.colorQuestionRed)
        }
        // There is no stroke while idle. Loading and done states draw an 8 dp stroke in their
        // colour (the only mark of a picked picture: at 3 dp a person could not tell the pick).
        view.setStrokeWidth(if (state == LoadState.IdleState) 0 else dpIntToPx(8))
        // The colour is set even while idle, where the zero width keeps it from being drawn.
        view.setStrokeColor(color)

    }


    @JvmStatic
    @BindingAdapter("selectableText")
    fun setTextColorForState(view: TextView, state: LoadState) {
        val context = view.context
        val color = when (state) {
            LoadState.LoadingState -> context.getColorCompat(R.color.colorWhite)
            LoadState.IdleState -> context.getThemeColor(R.attr.colorTextPrimary)
            LoadState.DoneState -> context.getColorCompat(R.color.colorWhite)
        }
        view.setTextColor(color)
    }


    @JvmStatic
    @BindingAdapter("bindConstraintMinHeight")
    fun setConstraintMinHeight(view: ConstraintLayout, height: Int) {
        // This sets ConstraintLayout's own minimum height, which is separate from
        // View.minimumHeight; the value is in pixels.
        view.minHeight = height
    }



    @JvmStatic
    @BindingAdapter("bindConstraintMinWidth")
    fun setConstraintMinWidth(view: ConstraintLayout, width: Int) {
        // As with the height, this is ConstraintLayout's own minimum width, in pixels.
        view.minWidth = width
    }


    @JvmStatic
    @BindingAdapter("bindMinHeight")
    fun setMinHeight(view: View, height: Int) {
        // This is the generic View minimum height in pixels, honoured by views whose measuring
        // takes it into account.
        view.minimumHeight = height
    }


    @JvmStatic
    @BindingAdapter("bindMinWidth")
    fun setMinWidth(view: View, width: Int) {
        // This is the generic View minimum width in pixels.
        view.minimumWidth = width
    }



    @JvmStatic
    @BindingAdapter(
        "componentText"
    )
    fun setComponentText(view: TextView, wordDisplay: WordDisplay?) {
        // specialText takes precedence over text; a null WordDisplay, or one with both null, sets
        // null text and so clears the view.
        val text = wordDisplay?.specialText ?: wordDisplay?.text
        view.text = text

    }



    @JvmStatic
    @BindingAdapter(
        "bindAiFooterHeight"
    )
    fun setFooterHeight(view: View, op: ViewEffect?) {
        // Only PressEffect reserves a 90 dp minimum height, and ClickEffect and HoverEffect reset
        // it to 0; a null effect leaves the height unchanged.
        op?.let {
          when(it){
              is ViewEffect.ClickEffect ->{
                  view.minimumHeight = 0
              }
              is ViewEffect.PressEffect ->{
                  view.minimumHeight = dpIntToPx(90)
              }
              is ViewEffect.HoverEffect ->{
                  view.minimumHeight = 0
              }
          }
        }
    }


    @JvmStatic
    @BindingAdapter(
        "currentProgress",
        "totalProgress"
    )
    fun setProgress(view: CustomProgressBar, current: Int?, total: Int?) {
        // Nothing happens unless both values are present. The total is set before the current
        // value, so the current value is applied after the new total.
        if (current != null && total != null) {
            view.setTotalProgress(total)
            view.setCurrentProgress(current)
        }
    }

    @JvmStatic
    @BindingAdapter(
        "bindM3State"
    )
    fun setM3State(view: View, state: Int) {


        // State 0 hides the view as gone, and any other value shows it.
        if(state == 0){
            view.setGone()
        }else{
            // The parent must be a ViewGroup, or the cast throws. The delayed transition makes the
            // view slide in when shown, while hiding happens without a transition.
            TransitionManager.beginDelayedTransition(view.parent as ViewGroup, Slide())
            view.show()
        }



    }

    @JvmStatic
    @BindingAdapter(
        "bindingAnswerLayout"
    )
    fun setAnswerLayout(view: ViewGroup, count: Int?) {

        // Each call appends count frames and keeps the existing children. A count of 3 adds three
        // 98 dp frames, 294 dp in all, while 0, a negative count or null adds none.
        count?.let {
            for(index in 0 until it){
                val childView = FrameLayout(view.context)
                // LinearLayout params fix each frame at full width and 98 dp high.
                childView.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, dpIntToPx(
                    98))

                view.addView(childView)
            }
        }


    }


    @JvmStatic
    @BindingAdapter(value =["bindMatchItemIsAudioMode", "bindMatchItems", "bindMatchItemClick", "bindAudioRepo"]
       )
    fun setMatchItems(view: ViewGroup, isAudioMode : Boolean,   matchItems: List<MatchingItemView.MatchState>?, clickListener: ViewClickListener?,resourceConfig: ResourceConfig?) {
        // mapIndexed serves only as an indexed loop, since its result is discarded. Each call
        // appends one MatchingItemView per state to the children already present, in list order.
        matchItems?.mapIndexed{index, matchingItem ->
            val childView = MatchingItemView(view.context)
            childView.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, dpIntToPx(
                98))
            // The list index is stored as the tag so a click handler can map the clicked card back
            // to its position in matchItems.
            childView.tag = index
            childView.setMatchItem(matchingItem)
            childView.setAudioMode(isAudioMode)
            clickListener?.let {
                childView.setCardClickListener(clickListener)
            }
            // Audio is attached only when a ResourceConfig is bound and the item has a payload.
            // Kana and Letter use createAudioItems with their romanisation, JapaneseWord and Word
            // use createWordItems, and only the first entry or null is passed on. Any other
            // payload type gets no audio.
            resourceConfig?.let {
                matchingItem.payload?.let {
                    when(it){
                        is Kana -> {
                            childView.setAudioResource(resourceConfig.createAudioItems(it.romaji).firstOrNull())
                        }
                        is Letter -> {
                            childView.setAudioResource(resourceConfig.createAudioItems(it.roman).firstOrNull())
                        }
                        is JapaneseWord -> {
                            childView.setAudioResource(resourceConfig.createWordItems(it.romaji).firstOrNull())
                        }
                        is Word -> {
                            childView.setAudioResource(resourceConfig.createWordItems(it.roman).firstOrNull())
                        }
                        else -> {}
                    }
                }
            }



            view.addView(childView)

        }

    }


    @JvmStatic
    @BindingAdapter(value =["bindRightMatchItems", "bindRightMatchItemClick"]
    )
    fun addRightMatchItems(view: ViewGroup,   matchItems: List<MatchingItemView.MatchState>?, clickListener: ViewClickListener?) {
        // Like the left column, this appends a 98 dp MatchingTextItem per state, tagged with its
        // index, without clearing existing children.
        matchItems?.mapIndexed{index, matchingItem ->
            val childView = MatchingTextItem(view.context)
            childView.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, dpIntToPx(
                98))
            childView.tag = index
            childView.setMatchItem(matchingItem)
            // Items flagged local2Japan have their word layout switched to the Japanese text
            // locale.
            if(matchingItem.local2Japan){
                childView.getWordLayout().setTextLocaleJapan()
            }
            clickListener?.let {
                childView.setCardClickListener(clickListener)
            }
            view.addView(childView)

        }

    }

    @JvmStatic
    @BindingAdapter(value =["bindRightBigMatchItems", "bindRightBigMatchItemClick"]
    )
    fun addRightBigMatchItems(view: ViewGroup,   matchItems: List<MatchingItemView.MatchState>?, clickListener: ViewClickListener?) {
        // This appends MatchingBigTextItemView cards in the same way, with index tags and no
        // locale switch.
        matchItems?.mapIndexed{index, matchingItem ->
            val childView = MatchingBigTextItemView(view.context)
            childView.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, dpIntToPx(
                98))
            childView.tag = index
            childView.setMatchItem(matchingItem)

            clickListener?.let {
                childView.setCardClickListener(clickListener)
            }
            view.addView(childView)

        }

    }



    @JvmStatic
    @BindingAdapter(value =[ "bindTextResId"]
    )
    fun setTextResId(view: TextView,   textResId: Int?) {
        textResId?.let {
            // A null id leaves the text unchanged; a non-null id must name a string resource, or
            // getString throws.
            view.text = view.context.getString(textResId)
        }
    }

    @JvmStatic
    @BindingAdapter( "bindImage")
    fun setImageResources(view: ImageView, mediaResources: Set<RemoteFile>?) {
        // Only the first element of the set is used, so which file loads depends on the set's
        // iteration order. Only a RepoFile is passed to the loader, with its local path and URL,
        // and other RemoteFile types load nothing.
        mediaResources?.let {
            if (it.isNotEmpty()) {
                val resource = it.firstOrNull()
                if (resource is RemoteFile.RepoFile) {
                    ImageLoader.showOrDownloadGlide(view.context, view, resource.path, resource.url)
                }
            }
        }
    }


    @JvmStatic
    @BindingAdapter( "bindImageWithRepo", "fileName")
    fun setImageWithRepo(view: ImageView, resourceConfig: ResourceConfig?,fileName: String?) {
        resourceConfig?.let {
            // Entries are built from the file name, and as in bindImage only a first entry that is
            // a RepoFile gets loaded; a null or empty result leaves the image unchanged.
            val resourceList = it.createImageEntries(fileName)

            if (!resourceList.isNullOrEmpty()) {
                val resource = resourceList.firstOrNull()
                if (resource is RemoteFile.RepoFile) {
                    ImageLoader.showOrDownloadGlide(view.context, view, resource.path, resource.url)
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter("bindAvatarUrl")
    fun setAvatarUrlValue(view: AvatarView, avatarUrl: String?) {
        // A null URL leaves the avatar unchanged; this calls setAvatarUrl, while bindAvatar below
        // calls loadAvatarUrl.
        avatarUrl?.let {
            view.setAvatarUrl(it)
        }
    }


    @JvmStatic
    @BindingAdapter("bindAvatar")
    fun setAvatar(view: AvatarView, avatarUrl: String?) {
        avatarUrl?.let {
            view.loadAvatarUrl(it)
        }
    }



    @JvmStatic
    @BindingAdapter("bindAudio")
    fun setAudioResources(view: NoRippleAudioButton, mediaResources: Set<RemoteFile>?) {

        mediaResources?.let {
            // The first file in the set becomes the button's resource; a null or empty set keeps
            // the previous one.
            val resource = it.firstOrNull()
            resource?.let { remoteFile ->
                view.resource = remoteFile
            }
        }
    }


    @JvmStatic
    @BindingAdapter("adapter")
    fun setAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>) {

        // The adapter parameter is non-null, so a null bound value cannot reach this assignment.
        view.adapter = adapter


    }

    @JvmStatic
    @BindingAdapter(
        "bindAIStyleWord",
        "bindAICallBack"
    )
    fun setAiStyleWords(view: PowerFlowLayout, styleMap: Map<WordLabelSpec, Int>?, clickListener: ClickCallback?) {
        styleMap?.let {
            // Children are built only when the layout is empty. Later calls just restyle the
            // existing children whose tagged model is a key in the map. Keys added later never get
            // a view, and children whose model is missing keep their old state. For example, a map
            // {A:1, B:64} builds A and B, but only A gets a click listener.
            if (view.childCount == 0) {
                view.removeAllViews()
                styleMap.entries.map {
                    // setType and applyState return the layout, so they chain; the state is
                    // applied before the model is bound.
                    val styleWordLayout = StyleWordLayout(view.context)
                        .setType(1)
                        .applyState(it.value)

                    styleWordLayout.bindModel(it.key)
                    // The model is stored as a tag on the card, the view a click hands to
                    // clickListener. The restyle branch below finds each view's model through it.
                    styleWordLayout.binding.bgContainer.tag = it.key
                    // words in state 64 take no clicks
                    if(it.value != 64){
                        styleWordLayout.setOnClickListener {v->
                            clickListener?.onClick(v)
                        }
                    }

                    view.addView(styleWordLayout)

                }
            } else {
                view.children.forEach {
                    if (it is StyleWordLayout) {
                        val model = it.binding.bgContainer.tag
                        if (model is WordLabelSpec && styleMap.containsKey(model)) {
                            styleMap[model]?.let { style ->
                                it.applyState(style)
                            }
                            // The model is bound again after the new state is applied, so the
                            // content is redrawn under that state.
                            it.bindModel(model)
                        }


                    }

                }
            }
        }
    }


    @JvmStatic
    @BindingAdapter(
        "bindAIJointStyleWord",
        "bindAIJointCallBack"
    )
    fun setAiJointWords(view: PowerFlowLayout, styleWordPair: Pair<List<WordLabelSpec>, Int>?, clickListener: ClickCallback?) {
        styleWordPair?.let {

            // Models matched to an existing child go here so the second pass does not create a
            // duplicate for them.
            val reuseModels = ArrayList<WordLabelSpec>()

            // keep the children whose model is still wanted, remove the rest
            view.children.filter { child ->
                if (child is StyleWordLayout) {
                    // Matching uses the child's binding model and equals; non-StyleWordLayout
                    // children and children without a model are always removed.
                    val wordModel = child.binding.model
                    wordModel?.let {
                        if (styleWordPair.first.contains(wordModel)) {
                            reuseModels.add(it)
                            child.applyState(styleWordPair.second)
                            return@filter false
                        }
                    }
                }

                return@filter true
            }.toList().forEach {
                view.removeView(it)
            }

            // New models are inserted at their list index, and kept children stay where they are.
            // With children [A, B, C] and the list [B, D], A and C are removed, B is restyled, and
            // D is inserted at index 1, giving [B, D]. Every child gets the single state in
            // second.
            styleWordPair.first.mapIndexed { index, wordLabelSpec ->
                if (!reuseModels.contains(wordLabelSpec)) {
                    val styleWordLayout = StyleWordLayout(view.context)

                    // Each new word is sized to wrap its width, with a fixed 70 dp height.
                    styleWordLayout.layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, dpIntToPx(70))

                    styleWordLayout.run {
                        bindModel(wordLabelSpec)
                        setType(1)
                        applyState(styleWordPair.second)
                        bindModel(wordLabelSpec)
                        // The tag goes on contentLayout here, but the reuse pass above reads
                        // binding.model instead of this tag.
                        binding.contentLayout.tag = wordLabelSpec
                        setOnClickListener { v->
                            clickListener?.onClick(v)
                        }
                    }

                    view.addView(styleWordLayout, index)

                }

            }

        }
    }
    @JvmStatic
    @BindingAdapter(
        "bindStyleWord",
        "bindCallBack"
    )


    fun setStyleWords(view: PowerFlowLayout, styleMap: Map<WordLabelSpec, Int>?, clickListener: ViewClickListener?) {
        styleMap?.let {
            // As in the AI variant, the children are built once and then only restyled by model,
            // but here the model tag sits on contentLayout and every word gets a click listener
            // whatever its state.
            if (view.childCount == 0) {
                view.removeAllViews()
                styleMap.entries.map {
                    val styleWordLayout = StyleWordLayout(view.context)
                        .setType(1)
                        .applyState(it.value)

                    styleWordLayout.bindModel(it.key)
                    styleWordLayout.binding.contentLayout.tag = it.key
                    // Clicks are routed to onViewClick with the clicked StyleWordLayout.
                    styleWordLayout.setOnClickListener {v->
                        clickListener?.onViewClick(v)
                    }
                    view.addView(styleWordLayout)

                }
            } else {
                view.children.forEach {
                    if (it is StyleWordLayout) {
                        // This reads the model back from the contentLayout tag set at build time;
                        // only children whose model is a key in the current map are restyled and
                        // rebound.
                        val model = it.binding.contentLayout.tag
                        if (model is WordLabelSpec && styleMap.containsKey(model)) {
                            styleMap[model]?.let { style ->
                                it.applyState(style)
                            }
                            it.bindModel(model)
                        }


                    }

                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter(
        "bindButtonState"
    )
    fun setButtonState(view: AppCompatButton, btnStateModel: ButtonState?) {
        btnStateModel?.let { model ->
            if (btnStateModel.text == null) {
                view.text = view.context.getText(btnStateModel.textResId)
            } else {
                view.text = btnStateModel.text
            }

            // Only STATE_ENABLE and STATE_DISABLE are handled. Any other state leaves the
            // background, colours, elevation and enabled flags as they were.
            if (model.state == ButtonState.STATE_ENABLE) {
                view.setBackgroundResource(R.drawable.bg_main_btn)
                view.setTextColor(view.context.getColorCompat(R.color.colorWhite))

                view.elevation = dpIntToPx(2).toFloat()
                view.isClickable = true
                view.isEnabled = true
            } else if (model.state == ButtonState.STATE_DISABLE) {
                view.setBackgroundResource(R.drawable.bg_main_btn_disable)
                view.setTextColor(view.context.getThemeColor(R.attr.colorTextForth))

                view.elevation = 0f
                view.isClickable = false
                view.isEnabled = false
            }

            // The model's op runs last, so any view changes it makes take precedence over the
            // state styling above.
            model.op.apply(view)


        }
    }
    @JvmStatic
    @BindingAdapter(
        "bindQuestionButtonState"
    )
    fun setQuestionButtonState(view: AppCompatButton, btnStateModel: ButtonState?) {
        btnStateModel?.let { model ->
            if (btnStateModel.text == null) {
                view.text = view.context.getText(btnStateModel.textResId)
            } else {
                view.text = btnStateModel.text
            }

            if (model.state == ButtonState.STATE_ENABLE) {
                view.setBackgroundResource(R.drawable.bg_main_question_btn)
                view.setTextColor(view.context.getColorCompat(R.color.colorWhite))

                view.elevation = dpIntToPx(2).toFloat()
                view.isClickable = true
                view.isEnabled = true
            } else if (model.state == ButtonState.STATE_DISABLE) {
                view.setBackgroundResource(R.drawable.bg_main_btn_disable)
                view.setTextColor(view.context.getThemeColor(R.attr.colorTextForth))

                view.elevation = 0f
                view.isClickable = false
                view.isEnabled = false
            }else if(model.state == ButtonState.STATE_RED){
                view.setBackgroundResource(R.drawable.bg_main_btn_red)
                view.setTextColor(view.context.getColorCompat(R.color.colorWhite))

                view.elevation = dpIntToPx(2).toFloat()
                view.isClickable = true
                view.isEnabled = true
            }

            model.op.apply(view)

        }
    }
    /**
     * This acts only when the RecyclerView's current adapter is a KanaOptionAdapter2, otherwise
     * nothing happens; a null list is passed as an empty list, which clears the options.
     */
    @JvmStatic
    @BindingAdapter("kanaOption")
    fun setKanaOptions(view: RecyclerView,  kanaList: List<Kana>?) {

        (view.adapter as? KanaOptionAdapter2)?.setData(kanaList ?: emptyList())

    }


    @JvmStatic
    @BindingAdapter("kanaWordOption", "adapter")
    fun setKanaWordOptions(view: RecyclerView,  wordList: List<JapaneseWord>?,
                           adapter: KanaOptionAdapter3?) {

        // The data is set first and then the adapter is attached, replacing the view's adapter on
        // every call. A null adapter leaves the view untouched, and a null list becomes an empty
        // one.
        adapter?.apply {
            this.setData(wordList?: emptyList())
            view.adapter = this
        }

    }


    @JvmStatic
    @BindingAdapter("bindOp")
    fun setOp(view: View,op: ViewEffect?) {
        // A null effect leaves the view as it is.
        op?.apply(view)
    }


    @JvmStatic
    @BindingAdapter("bindVisible")
    fun setVisibleString(view: View,visible: String?) {
           // Any non-null string shows the view, even an empty one, and only null hides it as
           // gone.
           visible?.let { view.show() }?: view.setGone()
    }

    @JvmStatic
    @BindingAdapter("bindVisible")
    fun setVisibleBoolean(view: View,visible: Boolean?) {
         // Only true shows the view; false and null both hide it as gone. Data binding picks
         // between the two bindVisible adapters by the bound value's type.
         if(visible == true){
             view.show()
         }else{
             view.setGone()
         }
    }
}
