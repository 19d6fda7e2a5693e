/*
 * Error states for the email field; NONE clears the error.
 */
package com.obvolin.obvolin.ui.password_reset

enum class ErrorType {
    EMAIL_INCORRECT, NONE
}
