/*
 * Handles each sync-viewer response by logging its data, then emitting on up to three
 * ViewerRepository subjects, depending on its flags and error codes.
 */
package com.obvolin.obvolin.domain

import android.util.Log
import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.SyncViewerSubscription
import com.obvolin.obvolin.extensions.getErrorCodes

internal object SyncViewerResponseHandler :
    (ApolloResponse<SyncViewerSubscription.Data>) -> Unit {

    override fun invoke(response: ApolloResponse<SyncViewerSubscription.Data>) {
        Log.d(
            "EventRepository", "Sync Viewer: " + response.data
        )
        // Comparing with == true treats a null data, sync or flag as false; the viewer and board
        // checks are independent, so both subjects can fire for one response.
        if (response.data?.sync?.viewer == true) {
            ViewerRepository.UPDATE_VIEWER_SUBJECT.onNext(Unit)
        }
        if (response.data?.sync?.board == true) {
            ViewerRepository.UPDATE_SUBJECT.onNext(Unit)
        }
        // An "Unauthorized" error code emits true on LOGOUT_SUBJECT, even when the same response
        // also carried sync flags.
        if (response.getErrorCodes().contains("Unauthorized"))
            ViewerRepository.LOGOUT_SUBJECT.onNext(true)
    }

}
