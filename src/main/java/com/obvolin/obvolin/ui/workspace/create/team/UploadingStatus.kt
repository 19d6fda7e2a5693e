/*
 * States of the workspace creation flow shown through uploadingStatus; only Error carries a
 * message.
 */
package com.obvolin.obvolin.ui.workspace.create.team

sealed class UploadingStatus {
    object None: UploadingStatus()
    object Progress: UploadingStatus()
    data class Error(val errorMessage: String): UploadingStatus()
    object Completed: UploadingStatus()
}
