/*
 * Carries a Facebook access token and an optional name after login.
 */
package com.obvolin.obvolin.ui.login

data class FbLoginResult(
    val token: String,
    val name: String?
)
