/*
 * Models avatar upload state; only the error case carries a message for display.
 */
package com.obvolin.obvolin.ui.signup.avatar

sealed class UploadingStatus {
    object None: UploadingStatus()
    object Progress: UploadingStatus()
    object Completed: UploadingStatus()
    data class Error(val errorMessage: String): UploadingStatus()
}
