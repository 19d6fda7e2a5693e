/*
 * Immutable holder of four sign-up strings; data class supplies equals and copy.
 */
package com.obvolin.obvolin.ui.signup

data class SignUpData(
    val name: String,
    val lastname: String,
    val email: String,
    val password: String
)
