/*
 * A Glide listener for Bitmap loads. On success it forwards the bitmap to onSuccess. Both
 * callbacks return false, so Glide still delivers the result or the error to the target as it
 * normally would.
 */
package com.obvolin.obvolin.core.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Hands the loaded bitmap to onSuccess; failures are left to Glide's error handling.
 */
class GlideBitmapSuccessListener(private val onSuccess: (Bitmap?) -> Unit) : RequestListener<Bitmap> {

    /**
     * Returning false lets the target show its error placeholder. onSuccess is not called on
     * failure.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean = false

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Runs before Glide passes the bitmap to the target. Returning false lets Glide go on and
        // deliver it.
        onSuccess(resource)
        return false
    }
}
