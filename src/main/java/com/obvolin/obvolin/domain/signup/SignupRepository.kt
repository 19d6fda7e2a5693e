/*
 * Wraps SignupService and UserService calls used during sign-up, verification, password changes
 * and the first avatar upload. Most methods pass calls straight through. createUser also stores
 * the returned token and email in SharedPreferences and in the shared TokenHolder. Verification
 * and the avatar update chain a second call after the first one succeeds.
 */
package com.obvolin.obvolin.domain.signup

import android.content.SharedPreferences
import android.net.Uri
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.obvolin.obvolin.Auth.ChangePasswordMutation
import com.obvolin.obvolin.Auth.CreateUserMutation
import com.obvolin.obvolin.Auth.RequestPasswordResetMutation
import com.obvolin.obvolin.Auth.ResendEmailVerifiractionMutation
import com.obvolin.obvolin.extensions.toCompletable
import com.obvolin.obvolin.network.TokenHolder
import com.obvolin.obvolin.network.signup.SignupService
import com.obvolin.obvolin.network.user.UserService
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SignupRepository @Inject constructor(
    private val signupService: SignupService,
    private val sharedPreferences: SharedPreferences,
    private val userService: UserService,
    val tokenHolder: TokenHolder
) {
    fun createUser(
        name: String,
        lastname: String,
        email: String,
        password: String
    ): Single<ApolloResponse<CreateUserMutation.Data>> {
        // These side effects run only on success. The token may be null when the response has no
        // data.
        return signupService.createUser(name, lastname, email, password)
            .doOnSuccess { response ->
                val token = response.data?.createUser?.token
                val editor = sharedPreferences.edit()
                editor.putString("Token", token)
                editor.putString("Email", email)
                // The in-memory token is set at once, while apply() writes the preferences
                // asynchronously.
                tokenHolder.token = token
                editor.apply()
            }
    }

    fun verifyCode(code: String): Single<String> {
        // The viewer is fetched only after verification completes, and a verification error
        // reaches the caller. A failed viewer fetch or a missing name both yield "".
        return signupService.verifyCode(code).toCompletable { it.verifyEmail }
            .andThen(
            signupService.getViewer().map { (it.data?.viewer?.fullName).orEmpty() }.onErrorReturnItem("")
        )
    }

    fun requestPasswordReset(email: String): Single<ApolloResponse<RequestPasswordResetMutation.Data>> {
        return signupService.requestPasswordReset(email)
    }

    fun changePassword(
            previousPassword: String,
            newPassword: String
        ): Single<ApolloResponse<ChangePasswordMutation.Data>> {
        return signupService.changePassword(previousPassword, newPassword)
    }

    fun resendEmail(): Single<ApolloResponse<ResendEmailVerifiractionMutation.Data>> {
        return signupService.resendEmail()
    }

    fun uploadAvatar(uri: Uri): Single<String> {
        return signupService.uploadAvatar(uri)
    }

    fun uploadAvatarWithUpdate(
        uri: Uri
    ): Single<String> {
        // The upload result is chained into updateUser, with the query part removed from the
        // stored URL. The Single still emits the full returned URL.
        return signupService.uploadAvatar(uri)
            .flatMap { avatarUrl ->
                val avatarUrlWithoutTimestamp = avatarUrl.split("?").firstOrNull()
                userService.updateUser(avatar = Optional.present(avatarUrlWithoutTimestamp.orEmpty())).toSingleDefault(avatarUrl)
            }
    }
}
