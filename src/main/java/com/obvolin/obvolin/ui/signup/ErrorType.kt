/*
 * Enumerates sign-up error categories as five constants, one of them NONE.
 */
package com.obvolin.obvolin.ui.signup

enum class ErrorType {
    NAME_SHORT,
    LASTNAME_SHORT,
    EMAIL_INCORRECT,
    PASSWORD_IS_SHORT,
    NONE
}
