/*
 * Models a list entry as either a local download with its state or a server-side attachment with
 * optional local download info, each taking its id from that wrapped object.
 */
package com.obvolin.obvolin.ui.attachments

import com.obvolin.obvolin.fragment.AttachmentF
import com.norvino.smartsky.data.downloads.DownloadInfo
import com.norvino.smartsky.data.downloads.DownloadState

sealed interface Attachment {
    val id: String

    data class LocalAttachment(
        val downloadInfo: DownloadInfo,
        val downloadState: DownloadState
    ) : Attachment {
        override val id = downloadInfo.id
    }

    data class RemoteAttachment(
        val attachment: AttachmentF,
        val localInfo: DownloadInfo? = null,
    ) : Attachment {
        override val id = attachment.id
    }
}
