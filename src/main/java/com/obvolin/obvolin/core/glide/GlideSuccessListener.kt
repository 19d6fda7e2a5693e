/*
 * A Glide listener for Drawable loads that signals success without passing on the image. Returning
 * false from both callbacks leaves Glide to deliver the drawable or the failure to the target
 * itself.
 */
package com.obvolin.obvolin.core.glide

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Runs onSuccess when the image is ready; failures are left to Glide's error drawable.
 */
class GlideSuccessListener(private val onSuccess: () -> Unit) : RequestListener<Drawable> {

    /**
     * Returning false keeps Glide's normal failure handling, and onSuccess is not called.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean = false

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Invoked before the target receives the drawable. The false return lets Glide then set it
        // on the target.
        onSuccess()
        return false
    }
}
