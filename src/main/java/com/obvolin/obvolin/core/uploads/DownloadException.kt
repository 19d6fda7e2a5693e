/*
 * Failure carrying the request URL and cause text in its message.
 */
package com.obvolin.obvolin.core.uploads

class DownloadException(downloadUrl: String, cause: String?) :
    IllegalStateException("Download error, url: $downloadUrl, cause: $cause")
