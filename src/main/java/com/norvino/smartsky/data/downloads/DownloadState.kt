/*
 * Models download lifecycle states; only InProgress carries byte counts, with a percentage
 * computed once and cached.
 */
package com.norvino.smartsky.data.downloads

sealed class DownloadState {
    object Waiting : DownloadState()
    object Processing : DownloadState()
    object Canceled : DownloadState()
    object Error : DownloadState()
    object Downloaded : DownloadState()
    data class InProgress(
        val totalBytes: Long,
        val downloadedBytes: Long
    ) : DownloadState() {
        /**
         * -1 means not yet computed; excluded from equals and hashCode.
         */
        private var cachedPercents = -1
        val percents: Int
            get() {
                if (cachedPercents == -1) {
                    cachedPercents = calculatePercentage()
                }
                return cachedPercents
            }

        private fun calculatePercentage(): Int {
            // Zero total gives 0; e.g. 512 of 2048 bytes gives 25.
            return if (totalBytes == 0L) 0 else
                (this.downloadedBytes * 1f / this.totalBytes * 100).toInt()
        }
    }
}
