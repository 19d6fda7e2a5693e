/*
 * Forwards avatar uploads and attachment deletions to the attachment service. When a deletion
 * finishes, the same id is also cancelled in the upload repository.
 */
package com.obvolin.obvolin.domain

import android.net.Uri
import com.obvolin.obvolin.core.uploads.UploadRepository
import com.obvolin.obvolin.network.attachment.AttachmentService
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AttachmentRepository @Inject constructor(
    val attachmentService: AttachmentService,
    val uploadRepository: UploadRepository
) {

    fun uploadAvatar(uri: Uri, fileName: String): Single<String> {
        return attachmentService.uploadAvatar(uri, fileName)
    }

    fun deleteAttachment(id: String): Completable {
        return attachmentService.deleteAttachment(id)
            .doOnComplete {
                // Runs only after the server deletion completes; on error the upload repository is
                // not touched.
                uploadRepository.cancel(id)
            }
    }
}
