package com.obvolin.obvolin.ui.password_reset

/**
 * Password reset result : success or error message.
 */
data class PasswordResetResult(
    val success: Unit? = null,
    val error: String? = null
)
