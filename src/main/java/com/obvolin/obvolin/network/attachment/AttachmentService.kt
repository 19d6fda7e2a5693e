/*
 * Wraps attachment GraphQL mutations in RxJava types. Deletion turns the mutation response into a
 * Completable. Avatar upload first asks the server for an upload URL, then streams the file at the
 * given Uri to that URL through UploadService, and finally stores that URL, minus its query
 * string, as the cached viewer's avatar. The returned Single emits that same stripped URL. A
 * response without a URL fails with the response's error message.
 */
package com.obvolin.obvolin.network.attachment

import android.app.Application
import android.net.Uri
import android.util.Log

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.rx2.rxSingle
import com.obvolin.obvolin.Attachment.DeleteAttachmentMutation
import com.obvolin.obvolin.CreateAttachmentUploadUrlMutation
import com.obvolin.obvolin.core.InputStreamRequestBody
import com.obvolin.obvolin.extensions.errorMessage
import com.obvolin.obvolin.extensions.getMimeType
import com.obvolin.obvolin.extensions.getViewer
import com.obvolin.obvolin.extensions.toCompletable
import com.obvolin.obvolin.extensions.toOptional
import com.obvolin.obvolin.extensions.writeViewer
import com.obvolin.obvolin.network.uploading.UploadService
import com.obvolin.obvolin.type.AttachmentKind
import com.obvolin.obvolin.type.CreateAttachmentUploadUrl
import com.obvolin.obvolin.type.DeleteAttachmentInput

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.MediaType.Companion.toMediaTypeOrNull

@Singleton
class AttachmentService @Inject constructor(
    val apolloClient: ApolloClient,
    val context: Application,
    val uploadService: UploadService
) {

    fun deleteAttachment(id: String): Completable {
        val mutation =
            DeleteAttachmentMutation(input = DeleteAttachmentInput(attachmentId = id))
        return apolloClient.mutation(mutation).rxSingle().toCompletable { it.deleteAttachment }
    }

    fun uploadAvatar(
        uri: Uri,
        fileName: String
    ): Single<String> {
        // The same MIME type is sent as the server-side contentType and later becomes the upload
        // body's media type, so the two agree.
        val mimeType = context.getMimeType(uri)
        val mutation = CreateAttachmentUploadUrlMutation(
            input = CreateAttachmentUploadUrl(
                attachmentKind = AttachmentKind.TextAttachment,
                contentType = mimeType.toOptional(),
                filename = fileName.toOptional()
            )
        )
        return apolloClient.mutation(mutation).rxSingle()
            .flatMap { response ->
                response.data?.createAttachmentUploadUrl?.url?.let { url ->
                    Single.fromCallable {
                        // Built inside fromCallable so the content resolver is only touched on
                        // subscription, and any exception during construction becomes an error of
                        // the Single.
                        InputStreamRequestBody(
                            mimeType.toMediaTypeOrNull(),
                            context.contentResolver,
                            uri
                        )
                    }.flatMap {
                        uploadService
                            .uploadFile(url, it)
                            .toSingleDefault(url.split("?").firstOrNull() ?: "")
                    }.doOnSuccess {
                        Log.d("IIII", "Ululul $it")
                        // Without a cached viewer the cache update is skipped, but the Single
                        // still succeeds with the URL.
                        val viewer = apolloClient.getViewer() ?: return@doOnSuccess
                        apolloClient.writeViewer(
                            viewer.copy(
                                avatar = url.split("?").firstOrNull() ?: ""
                            )
                        )
                    }.doOnError {
                        // Logging only; the error still reaches the subscriber.
                        it.printStackTrace()
                        Log.d("IIII", "Ululul $it")
                    }

                } ?: Single.error(Throwable(response.errorMessage()))
            }
    }
}
