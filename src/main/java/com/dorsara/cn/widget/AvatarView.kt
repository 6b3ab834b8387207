/*
 * Shows an avatar image inside a stroked container inflated from layout_avatar. The image can come
 * from a resource, an asset file, a URL loaded through ImageLoader, or a file already on disk.
 * Stroke width, stroke colour and the starting image are read from XML attributes once, in init.
 * loadAvatarUrl, setAvatarUrl and loadCachedAvatar all build the file path the same way, so a URL
 * always maps to one name under AVATAR_DIR.
 */
package com.dorsara.cn.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.databinding.DataBindingUtil
import ai.review.mission.UserDataRepository
import app.databinding.LayoutAvatarBinding
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.util.AppDirs
import app.util.CipherHelper
import app.util.FileUtils
import app.errorreport.ImageLoader
import com.dorsara.cn.R
import java.io.FileInputStream

class AvatarView : FrameLayout {

    /**
     * Counts the measure passes this view has had since construction; it goes up once after each
     * superclass measure.
     */
    var time = 0


    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        time++
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Every public constructor ends here, so init runs before any setter can touch the lateinit
     * binding.
     */
    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(context, attrs, defStyleAttr, 0) {
        init(context, attrs)
    }

    private lateinit var binding: LayoutAvatarBinding

    fun init(context: Context, attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot true, the inflated layout becomes a child of this FrameLayout, and
        // binding holds its views.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_avatar,
            this,
            true,
        )
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.AvatarView)

        // Styleable positions 2, 0 and 1 give the image, the stroke colour and the stroke width.
        // When one is unset it falls back to the placeholder drawable, to white, or to
        // dpIntToPx(2).
        val drawable = typedArray.getResourceId(
            2,
            R.drawable.icon_avatar_placeholder,
        )
        val color = typedArray.getColor(
            0,
            getColorCompat(context, R.color.colorWhite),
        )
        val dimensionPixelSize = typedArray.getDimensionPixelSize(
            1,
            dpIntToPx(2),
        )
        // Recycling comes only after all three reads, because a recycled TypedArray can no longer
        // be read.
        typedArray.recycle()
        binding.avatarLayout.setStrokeWidth(dimensionPixelSize)
        binding.avatarLayout.setStrokeColor(color)
        binding.avatarImage.setImageResource(drawable)
    }

    // 从asset读取资源
    fun setAssetAvatar(assetFileName: String) {
        val assetManager = context.resources.assets
        // open throws when the asset name is absent, and that exception reaches the caller; use
        // closes the stream even if decoding fails.
        assetManager.open(assetFileName).use { inputStream ->
            val bitmap = BitmapFactory.decodeStream(inputStream)
            binding.avatarImage.setImageBitmap(bitmap)
        }
    }
    fun setAvatar(resId: Int) {
        binding.avatarImage.setImageResource(resId)
    }

    fun loadAvatarUrl(url: String) {
        // The path is AVATAR_DIR plus the MD5 hex of the URL plus ".png", so "a" and "b" always
        // give two different, stable file names.
        val path = AppDirs.AVATAR_DIR + CipherHelper.md5Hex(url) + ".png"
        ImageLoader.loadUrlWithCache(context, binding.avatarImage, url, path)
    }

    // 专用于profile 的地方, 优先显示缓存头像
    fun loadCachedAvatar() {
        // The avatar URL comes from the stored user info. If it is null, or if no file exists at
        // the derived path, the current image stays, such as the placeholder set in init.
        val avatar = UserDataRepository().getUserInfo().avatar
        if (avatar != null) {
            val path = AppDirs.AVATAR_DIR + CipherHelper.md5Hex(avatar) + ".png"
            if (FileUtils.exists2(path)) {
                // Read and decode exceptions are caught and printed, so a damaged cache file
                // leaves the existing image in place.
                try {
                    val bitmap = FileInputStream(path).use { BitmapFactory.decodeStream(it) }
                    binding.avatarImage.setImageBitmap(bitmap)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    fun setAvatarUrl(url: String) {
        val avatarUrl = url
        val path = "${AppDirs.AVATAR_DIR}${CipherHelper.md5Hex(avatarUrl)}.png"
        ImageLoader.loadUrlWithCache(context, binding.avatarImage, avatarUrl, path)
    }

    fun resetAvatar() {
        binding.avatarImage.setImageResource(R.drawable.icon_avatar_placeholder)
    }

    fun setStrokeWidth(dp: Int) {
        // This takes dp and converts it, while init passes a pixel size taken straight from the
        // attributes.
        binding.avatarLayout.setStrokeWidth(dpIntToPx(dp))
    }

    fun setAvatarStrokeColor(color: Int) {
        binding.avatarLayout.setStrokeColor(color)
    }
}
