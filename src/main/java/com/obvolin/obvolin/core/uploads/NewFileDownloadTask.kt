/*
 * Pairs a task id with the download target it refers to.
 */
package com.obvolin.obvolin.core.uploads

import com.norvino.smartsky.data.downloads.DownloadTarget

data class NewFileDownloadTask(
        val id: String,
        val target: DownloadTarget
)
