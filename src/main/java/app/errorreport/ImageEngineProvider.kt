/*
 * Supplies one shared ImageEngine that passes each load, pause and resume call straight to Glide,
 * bound to the Context given with that call.
 */
package app.errorreport

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.luck.picture.lib.engine.ImageEngine

/**
 * Image engine handed to PictureSelector by the feedback screens (FeedBackActivity,
 * TTFeedbackActivity). It loads the gallery's pictures with Glide, like ImageLoader does for the
 * rest of the app.
 */
object ImageEngineProvider {

    /**
     * Built on the first getEngine call. Every later call returns that same instance.
     */
    private val imageEngine: ImageEngine by lazy { GlideImageEngine() }

    fun getEngine(): ImageEngine = imageEngine

    private class GlideImageEngine : ImageEngine {

        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
            // override makes Glide decode at maxWidth by maxHeight rather than at the view's size.
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
            // Album covers load as a bitmap and are center-cropped through a transform.
            Glide.with(context).asBitmap().load(url).transform(CenterCrop()).into(imageView)
        }

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).centerCrop().into(imageView)
        }

        /**
         * Holds Glide's pending requests for this context until resumeRequests is called with it.
         */
        override fun pauseRequests(context: Context) {
            Glide.with(context).pauseRequests()
        }

        override fun resumeRequests(context: Context) {
            Glide.with(context).resumeRequests()
        }
    }
}
