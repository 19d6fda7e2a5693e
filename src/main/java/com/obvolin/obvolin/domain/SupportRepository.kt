/*
 * Forwards a support request's topic, message and image Uris to SupportService and returns its
 * Completable unchanged, as one shared instance.
 */
package com.obvolin.obvolin.domain

import android.net.Uri
import com.obvolin.obvolin.network.support.SupportService
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SupportRepository @Inject constructor(
    private val supportService: SupportService
) {
    fun createSupportRequest(topic: String, message: String, images: List<Uri>): Completable {
        return supportService.createSupportRequest(topic, message, images)
    }
}
