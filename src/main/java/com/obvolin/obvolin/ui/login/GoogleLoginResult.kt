package com.obvolin.obvolin.ui.login

/**
 * A Google sign-in: the account e-mail and the server auth code, which is the token the backend
 * exchanges.
 */
data class GoogleLoginResult(
    val email: String,
    val serverAuthCode: String
) {
    val token: String
        get() = serverAuthCode
}
