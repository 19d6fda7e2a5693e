/*
 * Pairs a destination file with a deferred request yielding a raw response body.
 */
package com.obvolin.obvolin.core.uploads

import io.reactivex.Observable
import java.io.File
import okhttp3.ResponseBody
import retrofit2.Response

data class FileDownloadTask(
    val target: File,
    val request: Observable<Response<ResponseBody>>,
)
