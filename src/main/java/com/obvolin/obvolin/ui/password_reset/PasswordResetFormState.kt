package com.obvolin.obvolin.ui.password_reset

/**
 * Data validation state of the password reset form.
 */
data class PasswordResetFormState(
    val usernameError: Int? = null,
    val isDataValid: Boolean = false
)
