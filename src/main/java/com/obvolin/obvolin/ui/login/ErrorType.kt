/*
 * Three constants naming login input errors, with NONE meaning none.
 */
package com.obvolin.obvolin.ui.login

enum class ErrorType {
    EMAIL_INCORRECT,
    PASSWORD_IS_SHORT,
    NONE
}
