/*
 * Keeps login state in SharedPreferences and TokenHolder on top of LoginDataSource. A non-empty
 * "Token" preference means logged in. The push token is stored under "FirebaseToken", and the
 * "SendFirebaseToken" flag stays set until the server confirms registration, so
 * registerTokenIfNeeded can send it again later. The login methods save the session token before
 * passing the response on. logout removes the stored token, revokes the push token in the
 * background and deletes the Firebase token.
 */
package com.obvolin.obvolin.ui.login.data

import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Auth.LoginMutation
import com.obvolin.obvolin.Auth.LoginSocialMutation
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.nullIfEmpty
import com.obvolin.obvolin.network.TokenHolder
import com.obvolin.obvolin.type.Oauth2Provider
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoginRepository @Inject constructor(val dataSource: LoginDataSource,
                                         val sharedPreferences: SharedPreferences,
                                         val tokenHolder: TokenHolder,
                                         val viewerRepository: ViewerRepository
) {
    val email: String?
        get() = sharedPreferences.getString("Email", "")

    /**
     * Reads only the stored "Token" preference. A token held only in tokenHolder does not count as
     * logged in.
     */
    fun isLoggedIn(): Boolean {
            val userToken = sharedPreferences.getString("Token", "")
            return !userToken.isNullOrEmpty()
        }

    fun logout() {
        // The session token is kept in memory until the revoke request has finished, since that
        // request needs it.
        tokenHolder.token = tokenHolder.token ?: sharedPreferences.getString("Token", "")
        // Removing the preference first makes isLoggedIn return false at once, while the revoke
        // request still carries the in-memory token.
        sharedPreferences.edit {
            remove("Token")
        }
        // doFinally clears the in-memory token whether the revoke succeeds or fails. Errors are
        // only logged.
        revokeFirebaseToken()
            .subscribeOn(Schedulers.io())
            .doFinally { tokenHolder.token = "" }
            .subscribe(
                { Log.d("LoginRepository", "Token revoked") },
                { Log.d("LoginRepository", "Revoke token error") }
            )

        // Turning off auto-init stops Firebase from creating a new token by itself after
        // deleteToken below.
        FirebaseMessaging.getInstance().isAutoInitEnabled = false

        // All three listeners only log. The complete listener runs on failure too, so a failure
        // logs twice.
        FirebaseMessaging.getInstance().deleteToken()
            .addOnCompleteListener { Log.d("LoginRepository", "Token Deleted") }
            .addOnFailureListener { Log.d("LoginRepository", "Token Delete Error") }
            .addOnCanceledListener { Log.d("LoginRepository", "Token Delete Cancel") }
    }

    /**
     * Sends the token only while the pending flag is set and a non-empty token is stored. The flag
     * stays set until registration succeeds.
     */
    fun registerTokenIfNeeded() {
        val sendToken = sharedPreferences.getBoolean("SendFirebaseToken", false)
        if(!sendToken) return

        val firebaseToken = sharedPreferences.getString("FirebaseToken", "")?.nullIfEmpty()

        firebaseToken?.let {
            registerFirebaseToken(firebaseToken)
        }
    }

    /**
     * The token and the pending flag are saved before the login check. A token that arrives while
     * logged out is then sent by registerTokenIfNeeded after a later login.
     */
    fun registerFirebaseToken(token: String) {
        // save token
        sharedPreferences.edit {
            putString("FirebaseToken", token)
        }
        // mark token as pending registration
        sharedPreferences.edit {
            putBoolean("SendFirebaseToken", true)
        }
        if(!isLoggedIn()) return

        dataSource.registerFirebaseToken(token)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // The flag is cleared only on success. After an error it stays set so
                    // registerTokenIfNeeded can retry.
                    sharedPreferences.edit {
                        remove("SendFirebaseToken")
                    }
                    Log.d("LoginRepository", "Token registered: $token")
                },
                {
                    Log.d("LoginRepository", "Register token error: $token")
                }
            )
    }

    private fun revokeFirebaseToken(): Completable {
        val token = sharedPreferences.getString("FirebaseToken", "")
        // If no token is stored, an empty string is sent to the revoke call.
        return dataSource.revokeFirebaseToken(token ?: "")
    }

    fun login(username: String, password: String): Single<ApolloResponse<LoginMutation.Data>> {
        val data = dataSource.login(username, password)
        // The token is saved inside flatMap before the response is emitted again, so subscribers
        // already see the logged-in state. The nested lets skip saving when data, login or token
        // is null, but the response is still passed on. Unlike loginSocial, no scheduler is set
        // here.
        return data.flatMap { response ->
            Completable.fromAction {
                response.data?.let { authResponse ->
                    authResponse.login?.let { login ->
                        login.token?.let { token ->
                            Log.d("EventRepository", "Save Token")
                            tokenHolder.token = token
                            sharedPreferences.edit {
                                putString("Token", token)
                                putString("Email", username)
                            }
                        }
                    }
                }
            }.andThen(Single.just(response))
        }
    }

    fun loginSocial(token: String, provider: Oauth2Provider): Single<ApolloResponse<LoginSocialMutation.Data>> {
        val data = dataSource.loginSocial(token, provider)
        // Unlike login, login.token and user.email are read without null checks. The saved email
        // comes from the OAuth2 result, not from any input, and the chain is subscribed on the io
        // scheduler.
        return data.flatMap { response ->
             Completable.fromAction {
                response.data?.let { authResponse ->
                    authResponse.oauth2login?.let { login ->
                        Log.d("EventRepository", "Save Token")
                        tokenHolder.token = login.token
                        sharedPreferences.edit {
                            putString("Token", login.token)
                            putString("Email", login.user.email)
                        }
                    }
                }
            }.andThen(Single.just(response))
        }.subscribeOn(Schedulers.io())
    }

    fun deleteCalendar(id: String): Completable {
        // Moves the deletion, and the viewer update that follows it, onto the io scheduler.
        return dataSource.deleteCalendar(id).subscribeOn(Schedulers.io())
    }
}
