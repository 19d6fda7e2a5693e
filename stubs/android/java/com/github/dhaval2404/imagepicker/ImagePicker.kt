// Stand-in for dhaval2404 ImagePicker: its builder, which hands the caller the intent that picks an
// image from the gallery (ACTION_GET_CONTENT) or takes one with the camera (ACTION_IMAGE_CAPTURE).
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore

object ImagePicker {
    const val EXTRA_MAX_WIDTH = "extra.max_width"
    const val EXTRA_MAX_HEIGHT = "extra.max_height"
    const val EXTRA_MAX_SIZE_KB = "extra.max_size_kb"
    const val EXTRA_CROP_SQUARE = "extra.crop_square"

    @JvmStatic
    fun with(activity: Activity) = Builder(activity)

    class Builder(private val activity: Activity) {
        private var camera = false
        private var gallery = true
        private var maxSizeKb = 0
        private var maxWidth = 0
        private var maxHeight = 0
        private var cropSquare = false

        fun cameraOnly() = apply { camera = true; gallery = false }

        fun galleryOnly() = apply { gallery = true; camera = false }

        fun compress(maxSizeKb: Int) = apply { this.maxSizeKb = maxSizeKb }

        fun maxResultSize(width: Int, height: Int) = apply { maxWidth = width; maxHeight = height }

        fun cropSquare() = apply { cropSquare = true }

        fun createIntent(onResult: (Intent) -> Unit) {
            val intent = if (camera) {
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            } else {
                Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
            }
            intent.putExtra(EXTRA_MAX_SIZE_KB, maxSizeKb)
                .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                .putExtra(EXTRA_MAX_HEIGHT, maxHeight)
                .putExtra(EXTRA_CROP_SQUARE, cropSquare)
            onResult(intent)
        }
    }
}
