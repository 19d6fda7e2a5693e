/*
 * Describes one file to download: its request URI, name, byte size, resume support, and the
 * attachment it references through refType and refId.
 */
package com.norvino.smartsky.data.downloads

import android.net.Uri

import com.obvolin.obvolin.type.AttachmentReferenceType

sealed class DownloadTarget {
    abstract val id: String
    abstract val fileName: String
    abstract val requestUri: Uri
    abstract val totalBytes: Long
    abstract val supportResuming: Boolean
    abstract val refType: AttachmentReferenceType
    abstract val refId: String

    /**
     * The sealed class's sole subtype, so exhaustive when expressions need only this branch.
     */
    data class UrlFile(
        override val id: String,
        override val fileName: String,
        override val requestUri: Uri,
        override val totalBytes: Long,
        override val supportResuming: Boolean,
        override val refType: AttachmentReferenceType,
        override val refId: String
    ) : DownloadTarget()
}
