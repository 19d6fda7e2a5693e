/*
 * Waiting, InProgress and Processing count as downloading; Canceled, Error and Downloaded do not.
 */
@file:JvmName("DownloadStateKt")

package com.norvino.smartsky.data.downloads

fun DownloadState.isDownloading(): Boolean =
    this is DownloadState.Waiting
            || this is DownloadState.InProgress
            || this is DownloadState.Processing
