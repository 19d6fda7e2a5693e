// Stand-in for the Aztec rich-text editor's Glide loader: loads the editor's images with Glide.
package org.wordpress.aztec.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.wordpress.aztec.ImageGetter

class GlideImageLoader(private val context: Context) : ImageGetter {

    /**
     * Unlike Aztec's Glide loader, which also tells its callbacks when loading starts, this one
     * reports only the finished bitmap, or null on failure.
     */
    override fun loadImage(source: String, maxWidth: Int, onLoaded: (Drawable?) -> Unit) {
        Glide.with(context).asBitmap().load(source).override(maxWidth).fitCenter()
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    onLoaded(BitmapDrawable(context.resources, resource))
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    onLoaded(null)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}
