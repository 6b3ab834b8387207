/*
 * Builds a row of square photo thumbnails inside a given LinearLayout. An add tile ends the row
 * while fewer than maxCount photos are chosen. addUris places thumbnails before the add tile and
 * removes the tile once the limit is reached. removeUri drops a thumbnail and puts the tile back
 * when the row falls below the limit. Thumbnail taps go to the listener set with
 * setImageClickedListener, along with the thumbnail's random id, while add-tile taps go to the
 * constructor's listener. selectedUris records what is shown and is read through count and data.
 */
package app.util

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.withAlpha
import com.bumptech.glide.Glide
import com.dorsara.cn.R
import com.dorsara.cn.widget.RCImageView
import com.dorsara.cn.widget.RCRelativeLayout
import java.util.UUID
import kotlin.math.max

class PhotoPickerRow(private val context: Context,private val container: LinearLayout, private val addClickListener : ImageClickListener?) {
    private val defaultMaxCount = 4

    private val itemSpacing = dpIntToPx(8)
    private val screenWidth = getScreenSize(context).x
    /**
     * Splits the screen width into equal tiles after taking a margin on both sides of each tile
     * plus one extra pair. With a width of 1080 px, spacing of 24 px and 4 tiles, (1080 -
     * 24*2*5)/4 gives 210 px.
     */
    private var itemSize = ((screenWidth - itemSpacing*2*(defaultMaxCount+1))*1f/defaultMaxCount+0.5f).toInt()
    private val addButtonTag = "pick_icon"



    /**
     * Holds uris in the order shown. A list accepts the same uri twice, so duplicates get separate
     * thumbnails.
     */
    private val selectedUris = mutableListOf<String>()

    private fun addImageView(uri : String,addAt : Int) {
        container?.let {
            context?.let {
                val imageView = RCImageView(it)
                imageView.setRadius(dpIntToPx(10))
                val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(itemSize,itemSize)
                layoutParams.rightMargin = itemSpacing
                layoutParams.leftMargin = itemSpacing
                // A fresh random id for each thumbnail tells apart views of the same uri, and
                // removeImageView matches on this id rather than on the uri.
                imageView.setTag(R.id.tag_uri,UUID.randomUUID().toString())
                imageView.layoutParams = layoutParams
                Glide.with(context).load(uri).into(imageView)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                imageView.setOnClickListener {
                    onImageClicked(imageView,uri,it)
                }

                // addAt is the new uri's list index, so the thumbnail lands before the add tile,
                // which sits after the images.
                container.addView(imageView,addAt)
            }

        }
    }

    private fun onImageClicked(img : RCImageView,uri: String,clickedView: View) {
        imageClickListener?.let {
            // The tag read here is the id set in addImageView, which the listener can pass back to
            // removeUri.
            it.onItemClick(img,uri,img.getTag(R.id.tag_uri) as String)
        }
    }

    private fun addAddButton() {
        container?.let {
                val relativeLayout = RCRelativeLayout(context)
                relativeLayout.setRadius(dpIntToPx(10))
                val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(itemSize,itemSize)
                layoutParams.rightMargin = itemSpacing
                layoutParams.leftMargin = itemSpacing
                relativeLayout.layoutParams = layoutParams
                val imageView = RCImageView(context)
                imageView.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT)

                relativeLayout.setStrokeWidth(dpIntToPx(2))
                relativeLayout.setStrokeColor(ThemeColors2.resolveThemeAttrColor(context,R.attr.colorThemePrimary).withAlpha(0.5f))
                relativeLayout.addView(imageView)
                val padding = max(dpIntToPx(24),(itemSize*0.28f+0.5f).toInt())
                // Centres the icon with equal padding on each side. For a 210 px tile, where 0.28
                // of the size (59 px) exceeds 24 dp, each side gets (210 - 59)/2, rounded to 76
                // px, leaving about a 58 px icon.
                val paddingNew = max(0,((itemSize - padding)*0.5f+0.5f).toInt())
                imageView.setPadding(paddingNew,paddingNew,paddingNew,paddingNew)
                // This tag is how removeAddButton finds the tile among the thumbnails.
                relativeLayout.tag = addButtonTag
                imageView.setImageResource(R.drawable.ic_mark_add)
                imageView.imageTintList = ColorStateList.valueOf(ThemeColors2.resolveThemeAttrColor(context,R.attr.colorThemePrimary).withAlpha(0.5f))
                relativeLayout.setOnClickListener {
                    onAddClicked(it)
                }

                container.addView(relativeLayout)
            }
    }

    private fun onAddClicked(view: View) {
        addClickListener?.let {
            // Add-tile taps carry no uri and an empty id.
            it.onItemClick(view,null,"")
        }
    }

    private fun removeImageView(uri : String?,specialId : String) {
        container?.let {
            if (uri == null) return
            val count = it.childCount
            for(i in 0 until count) {
                val child = it.getChildAt(i)
                if (child.getTag(R.id.tag_uri) is String) {
                    // Only views carrying a string id tag are compared, so the add tile is
                    // skipped, and only the first match is removed.
                    if (specialId == child.getTag(R.id.tag_uri)) {
                        it.removeView(child)
                        break
                    }
                }

            }
        }
    }

    private fun removeAddButton() {
        container?.let {
            val count = it.childCount
            for(i in 0 until count) {
                val child = it.getChildAt(i)
                if (child.tag is String) {
                    if (addButtonTag == child.tag) {
                        it.removeView(child)
                        break
                    }
                }

            }
        }
    }

    interface ImageClickListener {
        fun onItemClick(view : View,uri : String? , specialTag : String)
    }

    private var imageClickListener : ImageClickListener? = null

    fun setImageClickedListener(listener : ImageClickListener?) {
        imageClickListener = listener
    }

    fun addUris(uris : List<String>) {
        // Stops early when the row is full; uris beyond the remaining room are ignored.
        if (selectedUris.size >= maxCount || uris.isEmpty()) return
        for(u in uris) {
            if (selectedUris.size >= maxCount) break
            if (selectedUris.add(u)) {
                if (selectedUris.size == maxCount) {
                    // The add tile is removed before the last image is placed, so that image's
                    // index points at the end of the row.
                    removeAddButton()
                }
                addImageView(u,selectedUris.size - 1)
            }
        }

    }

    fun removeUri(uri: String? , specialId : String) {
        if (uri == null || selectedUris.isEmpty()) return
        for(u in selectedUris) {
            if (u == uri) {
                val old = selectedUris.size
                if (selectedUris.remove(uri)) {
                    removeImageView(uri,specialId)
                    // The tile comes back only when the list was exactly full before this removal,
                    // since below the limit it is still present.
                    if (old == maxCount) {
                        if (selectedUris.size < maxCount) {
                            addAddButton()
                        }
                    }
                }
                // Leaving the loop right after removing keeps the for-each iterator from running
                // over a list that just changed.
                break
            }
        }
    }

    val count : Int
    get() {
        return selectedUris.size
    }

    val data : List<String>?
        get() {
            // Returns a copy, so callers can't change the list the row works from.
            val result = mutableListOf<String>()


            result.addAll(selectedUris)

            return result
        }

    var maxCount = defaultMaxCount
    set(num) {
        // Zero is ignored because it would divide by zero in the size formula. A new value sizes
        // only views made afterwards, not those already added.
        if (num == 0) return
        field = num
        itemSize = ((screenWidth - itemSpacing*2*(num+1))*1f/num+0.5f).toInt()
    }

    init {
        // The row starts empty, with only the add tile.
        addAddButton()
    }
}
