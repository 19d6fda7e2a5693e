/*
 * Adapts a ContentResolver Uri to an OkHttp RequestBody. Every writeTo call opens a fresh stream
 * and copies it into the sink, so the body can be written more than once. contentLength opens a
 * descriptor only to read its size.
 */
package com.obvolin.obvolin.core

import android.content.ContentResolver
import android.net.Uri
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.IOException

/**
 * Streams the content behind a Uri as a request body, without reading it into memory first.
 */
class InputStreamRequestBody(
    private val contentType: MediaType?,
    private val contentResolver: ContentResolver,
    private val uri: Uri
) : RequestBody() {

    override fun contentType(): MediaType? = contentType

    /**
     * Gives -1, meaning unknown length, when no descriptor can be opened. use closes the
     * descriptor straight after its length is read.
     */
    override fun contentLength(): Long =
        contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1L

    override fun writeTo(sink: BufferedSink) {
        val input = contentResolver.openInputStream(uri)
            ?: throw IOException("Could not open $uri")
        // use closes the source, and with it the stream, even when writeAll throws.
        input.source().use { sink.writeAll(it) }
    }
}
