/*
 * Outcomes of new-password validation, where NONE is the initial no-error state.
 */
package com.obvolin.obvolin.ui.settings.security

enum class ErrorType {
    NEW_PASSWORD_MATCHES_OLD,
    NEW_PASSWORD_IS_SHORT,
    PASSWORDS_DO_NOT_MATCH,
    NONE
}
