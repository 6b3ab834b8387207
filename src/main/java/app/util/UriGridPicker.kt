/*
 * Keeps a row of up to maxCount picked image Uris inside a supplied LinearLayout, with one square
 * thumbnail per Uri followed by an add tile. selectedUris is the source of truth: addUris and
 * removeUri change it first and then insert or remove the matching views. The add tile is removed
 * when the list reaches maxCount and is added back when a removal drops it below. Each thumbnail
 * carries a random id under R.id.tag_uri that is passed to the click listener, and the caller must
 * pass it back to removeUri so the view can be found.
 */
package app.util

import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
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

/**
 * Android Kotlin class to manage selected images in a row which keeps track of their Uri's.
 *
 * This class dynamically adds and removes ImageViews to a LinearLayout,
 * maintains a list of selected image Uris
 *
 * Configuration:
 * itemSpacing: margin between view will be 2 * itemSpacing
 * maxCount: max selected items num, default is 4
 *
 * Note: This class requires the usage of R.id.tag_uri.
 * In the "res/values/ids.xml" file you will need to add:
 * <resources>
 *     <item name="tag_uri" type="id" />
 *     ...
 * </resources>
 */
class UriGridPicker(
    private var context: Context,
    layout: LinearLayout,
    private var emptyClickListener: ImageClickListener?
) {

    /**
     * The add tile is marked with the plain, unkeyed tag, while thumbnails use the R.id.tag_uri
     * key, so the two lookups never match each other's views.
     */
    private val pickTag = "pick_icon"
    private val defaultMaxCount = 4

    /**
     * This is used as both the left and right margin of every tile, so neighbouring tiles sit 2 *
     * itemSpacing apart.
     */
    private val itemSpacing = dpIntToPx(8)

    private var imageClickListener: ImageClickListener? = null

    var maxCount: Int = defaultMaxCount
        set(n) {
            // Zero is ignored, which keeps the division below from dividing by zero.
            if (n == 0) return // caller is at fault, reject
            field = n
            val availableWidth = screenWidth - itemSpacing * 2 * (n + 1)
            // With a 1080 px screen, 24 px spacing and n = 4, availableWidth = 1080 - 24*2*5 = 840
            // and itemSize = 210. Views that already exist keep their old size.
            itemSize = (0.5f + 1f * availableWidth / n).toInt()
        }

    private val selectedUris = ArrayList<Uri>()

    private var container: LinearLayout? = layout

    private var screenWidth = getScreenSize(context).x

    /**
     * This is the same formula as the maxCount setter with the default count of 4; it relies on
     * itemSpacing and maxCount being declared above it.
     */
    private var itemSize = (0.5f + 1f * (getScreenSize(context).x - (itemSpacing * 2 * (maxCount + 1))) / maxCount).toInt()

    init {
        // The container starts with only the add tile, sized from the default maxCount.
        addAddButton()
    }

    private fun addImageView(uri: Uri, position: Int) {
        if (container == null) return
        context ?: return

        val img = RCImageView(context)
        img.setRadius(dpIntToPx(10))

        val layoutParams = LinearLayout.LayoutParams(itemSize, itemSize)

        layoutParams.rightMargin = itemSpacing
        layoutParams.leftMargin = itemSpacing

        // A random id rather than the Uri identifies the view, so two thumbnails of the same Uri
        // can still be told apart.
        img.setTag(R.id.tag_uri, UUID.randomUUID().toString())

        img.layoutParams = layoutParams
        Glide.with(context)
            .load(uri)
            .into(img)

        img.scaleType = ImageView.ScaleType.CENTER_CROP

        img.setOnClickListener {
            imageClickListener?.onImageClick(img, uri, img.getTag(R.id.tag_uri) as String)
        }

        // Inserting at the Uri's list index keeps thumbnails in selection order and ahead of the
        // add tile.
        container!!.addView(img, position)
    }

    private fun addAddButton() {
        if (container == null) return

        val pickLayout = RCRelativeLayout(context)
        pickLayout.setRadius(dpIntToPx(10))

        val pickLayoutParams = LinearLayout.LayoutParams(itemSize, itemSize)
        pickLayoutParams.rightMargin = itemSpacing
        pickLayoutParams.leftMargin = itemSpacing

        pickLayout.layoutParams = pickLayoutParams

        val img = RCImageView(context)
        img.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)

        pickLayout.setStrokeWidth(dpIntToPx(2))
        pickLayout.setStrokeColor(ThemeColors2.resolveThemeAttrColor(context, R.attr.colorThemePrimary).withAlpha(0.5f))

        pickLayout.addView(img)

        // The icon is the larger of 24 dp and 28% of itemSize, and the padding centres it. For
        // example, with itemSize 210 and 24 dp = 72 px, 58.8 < 72 gives an icon of 72 and a
        // padding of 69. max(0, …) covers tiles smaller than the icon.
        val padding = run {
            val baseSize = dpIntToPx(24) // 基础图标大小

            // 计算对应尺寸的图标
            val w = itemSize * 0.28f
            if (w > dpIntToPx(24)) {
                (w + 0.5f).toInt()
            } else {
                baseSize
            }
        }.let {
            max(0, ((itemSize - it) * 0.5f + 0.5f).toInt())
        }

        img.setPadding(padding, padding, padding, padding)

        pickLayout.setTag(pickTag)

        img.setImageResource(R.drawable.ic_mark_add)
        img.imageTintList = ColorStateList.valueOf(ThemeColors2.resolveThemeAttrColor(context, R.attr.colorThemePrimary))

        pickLayout.setOnClickListener {
            // Clicking the add tile reports a null Uri and an empty tag.
            emptyClickListener?.onImageClick(it, null, "")
        }

        container?.addView(pickLayout)
    }

    private fun removeImageView(uri: Uri?, specialId: String) {
        if (container == null || uri == null) return
        for (i in 0 until container!!.childCount) {
            val child = container!!.getChildAt(i)
            // The view is matched by its id, not by its Uri; the loop stops after the first
            // removal because child indices shift once a view is removed.
            if (child.getTag(R.id.tag_uri) is String && specialId == child.getTag(R.id.tag_uri)) {
                container!!.removeView(child)
                break
            }
        }
    }

    private fun removeAddButton() {
        if (container == null) return
        for (i in 0 until container!!.childCount) {
            val child = container!!.getChildAt(i)
            if (child.getTag() is String && pickTag == child.getTag()) {
                container!!.removeView(child)
                break
            }
        }
    }

    /**
     * Add new Uri to the end of the list, update grid view
     */
    fun addUris(uris: List<Uri>) {
        // Uris beyond capacity are silently dropped. With maxCount 4 and 3 already selected,
        // adding two Uris adds the first, removes the add tile and ignores the second.
        if (selectedUris.size >= maxCount || uris.isEmpty()) return
        for (i in uris.indices) {
            val uri = uris[i]
            if (selectedUris.size < maxCount && selectedUris.add(uri)) {
                if (selectedUris.size == maxCount) {
                    // The add tile is removed before the new thumbnail is inserted at index size -
                    // 1, right after the last existing thumbnail.
                    removeAddButton()
                }
                addImageView(uri, selectedUris.size - 1)
            }
        }
    }

    /**
     * Remove Uri item from grid view and list, update grid view
     */
    fun removeUri(uri: Uri?, specialId: String) {
        if (uri == null || selectedUris.isEmpty()) return
        if (!selectedUris.any { it == uri }) return
        val count = selectedUris.size
        if (selectedUris.remove(uri)) {
            removeImageView(uri, specialId)
            // The add tile returns only when the list was full before this removal, since
            // otherwise it is still present.
            if (count == maxCount && selectedUris.size < maxCount) {
                addAddButton()
            }
        }
    }

    fun getCount(): Int = selectedUris.size

    /**
     * This returns a copy, so changes the caller makes do not reach selectedUris.
     */
    fun getData(): List<Uri>? = ArrayList(selectedUris)

    fun setImageClickedListener(imageClickListener: ImageClickListener?) {
        this.imageClickListener = imageClickListener
    }

    interface ImageClickListener {
        fun onImageClick(view: View, uri: Uri?, tag: String)
    }
}
