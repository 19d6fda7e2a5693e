/*
 * Retrofit endpoints that send PUT uploads to an absolute URL supplied per call, either as
 * multipart parts or as a raw body.
 */
package com.obvolin.obvolin.network.uploading

import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.PartMap
import retrofit2.http.Url

interface UploadService {

    @Multipart
    @PUT
    fun uploadAsset(
        @Url uploadUrl: String,
        @PartMap params: @JvmSuppressWildcards Map<String, RequestBody>
    ): Single<ResponseBody>

    /**
     * Completes without exposing the response body, so callers see only success or failure.
     */
    @PUT
    fun uploadFile(@Url uploadUrl: String, @Body file: RequestBody): Completable
}
