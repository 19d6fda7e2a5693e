/*
 * States of an upload: none, in progress, completed, or failed with a message.
 */
package com.obvolin.obvolin.ui.workspace.avatar

sealed class UploadingStatus {
    object None : UploadingStatus()
    object Progress : UploadingStatus()
    object Completed : UploadingStatus()
    data class Error(val errorMessage:String) : UploadingStatus()
}
