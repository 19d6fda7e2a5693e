/*
 * Sends a support request over GraphQL, first uploading each attached image and then appending the
 * uploaded file addresses to the message text. For each image, a mutation asks the server for an
 * upload URL, the bytes are read through the content resolver and sent by the upload service, and
 * that URL is passed on. Uploads run one at a time in list order, and the support mutation is sent
 * only after all of them succeed, so one failed upload fails the whole request.
 */
package com.obvolin.obvolin.network.support

import android.app.Application
import android.net.Uri
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.rx2.rxSingle
import com.obvolin.obvolin.CreateAttachmentUploadUrlMutation
import com.obvolin.obvolin.SupportMutation
import com.obvolin.obvolin.extensions.errorMessage
import com.obvolin.obvolin.extensions.getMimeType
import com.obvolin.obvolin.extensions.toCompletable
import com.obvolin.obvolin.extensions.toOptional
import com.obvolin.obvolin.network.uploading.UploadService
import com.obvolin.obvolin.type.AttachmentKind
import com.obvolin.obvolin.type.CreateAttachmentUploadUrl
import com.obvolin.obvolin.type.SupportInput
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

@Singleton
class SupportService @Inject constructor(
    private val apolloClient: ApolloClient,
    val uploadService: UploadService,
    val context: Application
) {

    fun createSupportRequest(
        topic: String,
        message: String,
        images: List<Uri>
    ): Completable =
        Observable.fromIterable(images)
            .concatMapSingle {
                uploadAttachment(it)
            }
            .toList()
            .flatMapCompletable { imageUrls ->
                val messageWithImages = if (imageUrls.isEmpty()) {
                    message
                } else {
                    buildString {
                        append(message)
                        // Each URL goes on its own line after the message text.
                        imageUrls.forEach { url ->
                            append("\n")
                            // Drop the query string from the uploaded file URL
                            append(url.split("?").firstOrNull() ?: "")
                        }
                    }
                }
                val mutation = SupportMutation(
                    input = SupportInput(
                        message = messageWithImages,
                        topic = topic
                    )
                )
                apolloClient.mutation(mutation)
                    .rxSingle()
                    .toCompletable { it.support }
            }

    /**
     * Emits the server's upload URL, but only after the file has been uploaded to it.
     */
    private fun uploadAttachment(uri: Uri): Single<String> {
        val contentType = context.getMimeType(uri)
        val mutation = CreateAttachmentUploadUrlMutation(
            input = CreateAttachmentUploadUrl(
                attachmentKind = AttachmentKind.Support,
                contentType = contentType.toOptional(),
                filename = uri.toString().toOptional()
            )
        )

        return apolloClient.mutation(mutation)
            .rxSingle()
            .flatMap { response ->
                response.data?.createAttachmentUploadUrl?.url
                    ?.let { url ->
                        Single
                            .fromCallable {
                                // fromCallable delays the read until subscription and reads the
                                // whole file into memory; a null stream throws, failing this
                                // Single.
                                val bytes = context.contentResolver.openInputStream(uri)!!
                                    .buffered()
                                    .use { stream -> stream.readBytes() }
                                bytes.toRequestBody(contentType.toMediaTypeOrNull())
                            }
                            .flatMapCompletable {
                                uploadService.uploadFile(url, it)
                            }
                            .andThen(Single.just(url))
                    }
                    ?: Single.error(Throwable(response.errorMessage()))
            }
    }
}
