/*
 * Password change request states: idle, in progress, done, or failed with a message.
 */
package com.obvolin.obvolin.ui.settings.security

sealed class ChangePasswordStatus {
    object None : ChangePasswordStatus()
    object Progress : ChangePasswordStatus()
    object Completed : ChangePasswordStatus()
    data class Error(val errorMessage: String) : ChangePasswordStatus()
}
