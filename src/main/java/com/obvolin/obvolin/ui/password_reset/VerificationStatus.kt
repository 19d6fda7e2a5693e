/*
 * Outcome of a reset request: nothing yet, an error message, or completion for an email.
 */
package com.obvolin.obvolin.ui.password_reset

sealed class VerificationStatus {
    object None : VerificationStatus()
    data class Error(val errorMessage: String) : VerificationStatus()
    data class Completed(val email: String) : VerificationStatus()
}
