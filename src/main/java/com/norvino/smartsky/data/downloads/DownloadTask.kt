/*
 * Pairs download info with a post-processing Completable, which by default completes immediately.
 */
package com.norvino.smartsky.data.downloads

import io.reactivex.Completable

class DownloadTask(
    val info: DownloadInfo,
    val postProcessingAction: Completable = Completable.complete()
)
