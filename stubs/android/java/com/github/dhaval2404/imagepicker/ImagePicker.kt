// Stand-in for the ImagePicker library (com.github.dhaval2404:imagepicker), which no registry here
// serves: the builder members the app calls. The intent it hands over opens the system picker:
// the gallery (ACTION_GET_CONTENT for images), the camera (ACTION_IMAGE_CAPTURE), or a choice of
// both; the picked image comes back as the result's data Uri. The crop, size and compression
// settings are kept on the intent as extras; the image itself is returned as picked.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore

class ImagePicker private constructor(private val activity: Activity) {
    private var cameraOnly = false
    private var galleryOnly = false
    private var cropSquare = false
    private var compressKb = 0
    private var maxWidth = 0
    private var maxHeight = 0

    fun cameraOnly(): ImagePicker = apply { cameraOnly = true; galleryOnly = false }

    fun galleryOnly(): ImagePicker = apply { galleryOnly = true; cameraOnly = false }

    fun cropSquare(): ImagePicker = apply { cropSquare = true }

    fun compress(maxSize: Int): ImagePicker = apply { compressKb = maxSize }

    fun maxResultSize(width: Int, height: Int): ImagePicker = apply {
        maxWidth = width
        maxHeight = height
    }

    fun createIntent(onResult: (Intent) -> Unit) {
        val gallery = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val intent = when {
            cameraOnly -> camera
            galleryOnly -> gallery
            else -> Intent.createChooser(gallery, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(camera))
        }
        intent.putExtra(EXTRA_CROP_SQUARE, cropSquare)
            .putExtra(EXTRA_COMPRESS_KB, compressKb)
            .putExtra(EXTRA_MAX_WIDTH, maxWidth)
            .putExtra(EXTRA_MAX_HEIGHT, maxHeight)
        onResult(intent)
    }

    companion object {
        const val EXTRA_CROP_SQUARE = "extra.crop_square"
        const val EXTRA_COMPRESS_KB = "extra.image_max_size"
        const val EXTRA_MAX_WIDTH = "extra.max_width"
        const val EXTRA_MAX_HEIGHT = "extra.max_height"

        fun with(activity: Activity): ImagePicker = ImagePicker(activity)
    }
}
