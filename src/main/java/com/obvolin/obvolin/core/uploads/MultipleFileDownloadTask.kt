/*
 * Uploads the local content behind each task's target as a file attachment and completes once
 * every task has finished. Each target runs its own pipeline on the IO scheduler: a GraphQL
 * mutation asks for an upload URL, the content is streamed from the target's URI to that URL, and
 * the URL without its query string is emitted. The per-task Singles are merged and collected, and
 * then progress is reset. The class also has helpers for writing a URLConnection stream to a file,
 * retrying when the connection drops, and unzipping archives; these share the task's status and
 * progress, and they stop early once the status is CANCELED.
 */
package com.obvolin.obvolin.core.uploads

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.rx2.rxSingle
import com.obvolin.obvolin.CreateAttachmentUploadUrlMutation
import com.obvolin.obvolin.core.InputStreamRequestBody
import com.obvolin.obvolin.extensions.errorMessage
import com.obvolin.obvolin.extensions.getMimeType
import com.obvolin.obvolin.extensions.mergeOneError
import com.obvolin.obvolin.extensions.toOptional
import com.obvolin.obvolin.network.uploading.UploadService
import com.obvolin.obvolin.type.AttachmentKind
import com.obvolin.obvolin.type.CreateAttachmentUploadUrl
import com.norvino.smartsky.data.downloads.DownloadTarget
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URLConnection
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile

/**
 * Runs the given tasks as one observable task; the timeout values only matter to
 * retryOnConnectionLost, which uses them to bound how long it waits for the network to return.
 */
class MultipleFileDownloadTask (
    id: String,
    private val downloadTasks: List<NewFileDownloadTask>,
    private val networkConnectionProvider: NetworkConnectionStateProvider? = null,
    private val connectionTimeout: Long = CONNECTION_TIMEOUT_DEFAULT,
    private val connectionTimeoutUnit: TimeUnit = TimeUnit.SECONDS,
    private val context: Context,
    private val uploadService: UploadService,
    private val apolloClient: ApolloClient
) : ObservableTask(id) {

    companion object {
        const val MAX_COUNT_ONE_TIME_DOWNLOADS = 2
        private const val TAG = "MultipleFileDownload"
        private const val HTTP_CODE_RANGE_NOT_SATISFIABLE = 416
        private val URL_CONNECTION_READ_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10).toInt()
        /**
         * getBufferSize compares content lengths against this value to choose a 4 KiB or an 8 KiB
         * read buffer.
         */
        private val BUFFER_SIZE_THRESHOLD = BytesUnits.MB.toBytes(15)
        private const val CONNECTION_TIMEOUT_DEFAULT = 60L
    }

    /**
     * Each task is paired with the URL its upload returned, and the pairs are collected into a
     * list. Progress is reset only after every upload has succeeded. Each target is then
     * re-emitted and lastOrError keeps only the last one, so the Completable completes after the
     * whole batch. With two tasks, two uploads run, two targets are emitted, and completion
     * follows the second.
     */
    override fun getWork(): Completable {
        return downloadTasks
            .map { fileDownload ->
                executeRequest(fileDownload)
                    .map { fileDownload to it }
            }
            .mergeOneError()
            .toList()
            .doOnSuccess { updateProgress(NewProgress()) }
            .toFlowable()
            .flatMap { downloads ->
                downloads.map { (fileDownload, _) ->
                    Single.just(fileDownload.target)
                }.mergeOneError()
            }
            .lastOrError()
            .ignoreElement()
    }

    /**
     * Subscribing on the IO scheduler keeps both the mutation and the upload off the subscribing
     * thread.
     */
    private fun executeRequest(downloadTask: NewFileDownloadTask): Single<String> {
        return getDownloadRequestSingle(downloadTask.target, null)
            .subscribeOn(Schedulers.io())//IO
    }


    /**
     * The MIME type is worked out once from the request URI, then used both as the mutation's
     * content type and as the media type of the upload body.
     */
    private fun getDownloadRequestSingle(target: DownloadTarget, rangeHeader: String?): Single<String> {
        val mimeType = context.getMimeType(target.requestUri)

        return apolloClient.mutation(
            CreateAttachmentUploadUrlMutation(
                CreateAttachmentUploadUrl(
                    attachmentKind = AttachmentKind.FileAttachment,
                    contentType = mimeType.toOptional(),
                    filename = target.fileName.toOptional(),
                    id = target.id.toOptional(),
                    refId = target.refId.toOptional(),
                    refType = target.refType.toOptional()
                )
            )
        ).rxSingle().flatMap {
            // A missing data object or a missing field gives null here, which sends the flow to
            // the error branch.
            val uploadUrl = it.data?.createAttachmentUploadUrl?.url

            if (uploadUrl != null) {
                // fromCallable delays opening the content URI until subscription, so an exception
                // while building the body becomes an error of the Single. After the upload
                // completes, the Single emits the URL with its query removed, for example
                // "a/b?sig=1" becomes "a/b".
                Single.fromCallable {
                    InputStreamRequestBody(
                        mimeType.toMediaTypeOrNull(),
                        context.contentResolver,
                        target.requestUri
                    )
                }
                    .flatMap { body ->

                        uploadService
                            .uploadFile(
                                uploadUrl,
                                body
                            )
                            .toSingleDefault(uploadUrl.split("?").firstOrNull().orEmpty())

                    }
            } else {
                // The error message is taken from the GraphQL response, so an upload that never
                // started still reports the server's reason.
                Single.error(Throwable(it.errorMessage()))
            }
        }
    }


    /**
     * When append is true, bytes are added after what the file already holds instead of replacing
     * it. The same File is returned so calls can be chained.
     */
    private fun downloadFile(
        body: DownloadFileResponse.FileResponseBody,
        fileToDownload: File,
        append: Boolean
    ): File = body.urlConnection.getInputStream().use { inputStream ->
        val buffer = getBufferSize(body.lengthToDownload)

        FileOutputStream(fileToDownload, append).use {
            readBytesFromStream(inputStream, it, buffer)
        }

        return@use fileToDownload
    }

    private fun readBytesFromStream(
        input: InputStream,
        output: FileOutputStream,
        data: ByteArray
    ) {
        var count = input.read(data)

        // The loop ends at end of stream or as soon as the task is canceled, and a cancel leaves
        // the partial file in place. Progress counts each chunk before that chunk is written.
        while (count != -1 && status != TaskStatus.CANCELED) {
            // Locking on the task keeps the read of progress, the append and the update together
            // while other threads may also be changing it.
            synchronized(this) {
                updateProgress(progress.append(count.toLong()))
            }
            output.write(data, 0, count)
            count = input.read(data)
        }
    }

    /**
     * A length of -1 (unknown) or 0 is below the threshold, so it gets the 4 KiB buffer.
     */
    private fun getBufferSize(contentLength: Long): ByteArray {
        return when {
            contentLength < BUFFER_SIZE_THRESHOLD -> ByteArray(
                4 * 1024
            )
            else -> ByteArray(
                8 * 1024
            )
        }
    }

    private fun NetworkConnectionStateProvider.isConnectionError(throwable: Throwable): Boolean {
        // Only an IOException raised while no connection is available counts as a lost connection;
        // every other error is passed on.
        return throwable is IOException && !isConnectionAvailable()
    }

    private fun <T> Flowable<T>.retryOnConnectionLost(
        networkConnectionProvider: NetworkConnectionStateProvider
    ): Flowable<T> {
        // Every error first sets the task to waiting. Errors that are not connection losses end
        // the stream. For a lost connection, the next true from the network observable
        // resubscribes to the source, while the timer re-emits the original error if the
        // connection has not returned within the timeout.
        return retryWhen { errorObservable ->
            errorObservable.flatMap { throwable ->
                setWaiting()

                if (!networkConnectionProvider.isConnectionError(throwable)) {
                    Flowable.error<Boolean>(throwable)
                } else {
                    android.util.Log.e(
                        TAG, "Connection error: $throwable, throw error " +
                                "after $connectionTimeout $connectionTimeoutUnit"
                    )

                    val connectionBackObservable =
                        networkConnectionProvider.networkConnectionObservable
                            .filter { it }
                            .toFlowable(BackpressureStrategy.LATEST)

                    // fails with the original error unless the connection comes back before the timeout
                    val timeOutErrorObservable = Flowable.timer(connectionTimeout, connectionTimeoutUnit)
                        .flatMap { Flowable.error<Boolean>(throwable) }
                        .takeUntil(connectionBackObservable)

                    Flowable.merge(connectionBackObservable, timeOutErrorObservable)
                }
            }
        }
    }

    /**
     * With no root given, files go into a sibling folder named after the archive without its
     * extension, so /d/a.zip extracts into /d/a. The returned set holds only the extracted regular
     * files.
     */
    private fun File.unzip(unzipLocationRoot: File? = null): Set<File> {
        val rootFolder =
            unzipLocationRoot
                ?: File(requireNotNull(parentFile).absolutePath + File.separator + nameWithoutExtension)

        val unzipFiles = mutableSetOf<File>()

        if (!rootFolder.exists()) {
            rootFolder.mkdirs()
        }

        // The trailing separator stops a folder such as /d/ab from passing the prefix check for
        // /d/a.
        val rootCanonicalPath = rootFolder.canonicalPath + File.separator

        ZipFile(this).use { zip ->
            zip.entries().asSequence()
                .map { it to File(rootFolder.absolutePath + File.separator + it.name) }
                // skip entries that would be written outside of the target folder
                .filter { (_, file) -> file.canonicalPath.startsWith(rootCanonicalPath) }
                .onEach { (_, file) ->
                    file.parentFile?.let { if (!it.exists()) it.mkdirs() }
                }
                .filter { (entry, _) -> !entry.isDirectory }
                .forEach { (entry, file) ->
                    unzipFiles.add(file)
                    // This uses the class's own copyTo, so a cancel stops extraction part way
                    // through an entry.
                    zip.getInputStream(entry).use { inputStream ->
                        file.outputStream().use { output -> inputStream.copyTo(output) }
                    }
                }
        }

        return unzipFiles
    }

    /**
     * Unlike the standard copyTo, this version stops when the task is canceled and returns the
     * number of bytes copied so far.
     */
    private fun InputStream.copyTo(out: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
        var bytesCopied: Long = 0
        val buffer = ByteArray(bufferSize)
        var bytes = read(buffer)

        while (bytes >= 0 && status != TaskStatus.CANCELED) {
            out.write(buffer, 0, bytes)
            bytesCopied += bytes
            bytes = read(buffer)
        }
        return bytesCopied
    }

    private fun File.isTempFile(): Boolean {
        return name.endsWith(".tmp")
    }

    /**
     * Files are treated as temporary only by their .tmp suffix; deleteRecursively also removes a
     * directory with that name.
     */
    private fun File.deleteIfTempFile() {
        if (isTempFile()) {
            deleteRecursively()
        }
    }

    /**
     * Holds a response together with the file it belongs to.
     */
    class RequestResult(
        val downloadFileResponse: DownloadFileResponse,
        val downloadFile: File
    )

    /**
     * FileDownloaded reports zero bytes left to fetch. FileResponseBody takes its length from
     * contentLengthLong, which is -1 when the server does not send one.
     */
    sealed class DownloadFileResponse {

        abstract val lengthToDownload: Long

        object FileDownloaded : DownloadFileResponse() {
            override val lengthToDownload: Long = 0
        }

        data class FileResponseBody(
            val urlConnection: URLConnection
        ) : DownloadFileResponse() {
            override val lengthToDownload: Long
                get() = urlConnection.contentLengthLong
        }
    }

    /**
     * Provides a stream of connectivity changes, where true means connected, and an on-demand
     * check of the current state.
     */
    interface NetworkConnectionStateProvider {
        val networkConnectionObservable: Observable<Boolean>
        fun isConnectionAvailable(): Boolean
    }
}
