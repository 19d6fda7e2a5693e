/*
 * Pairs a download id with its targets and finds an image target's URI.
 */
package com.norvino.smartsky.data.downloads

import android.content.Context
import android.net.Uri

import com.obvolin.obvolin.extensions.getMimeType

data class DownloadInfo(
    val id: String,
    val targetList: List<DownloadTarget>
) {
    /**
     * Null if no target's MIME type begins with "image".
     */
    fun imageUri(context: Context): Uri? =
        targetList.firstOrNull {
            context.getMimeType(it.requestUri).startsWith("image")
        }?.requestUri
}
