/*
 * Wraps Google sign-in in an Observable that yields the account email and a server auth code.
 * login builds the sign-in options, optionally with calendar scopes. It then subscribes to a
 * PublishSubject before it starts the sign-in activity with request code 300. The hosting activity
 * must pass results to onActivityResult, which turns the intent into a task and pushes it through
 * the subject. The first task is either emitted as a GoogleLoginResult or reported as an error.
 */
package com.obvolin.obvolin.ui.login

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GoogleLogin @Inject constructor() {
    /**
     * Links onActivityResult to the pending login; tasks pushed while nothing is subscribed are
     * dropped.
     */
    private val callbackSubject = PublishSubject.create<Task<GoogleSignInAccount>>()

    fun login(activity: Activity, calendar: Boolean = false): Observable<GoogleLoginResult> {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
        // With calendar set, the calendar and calendar.events scopes are added on top of email and
        // profile.
        if (calendar) {
            gso
                    .requestScopes(Scope("https://www.googleapis.com/auth/calendar"))
                    .requestScopes(Scope("https://www.googleapis.com/auth/calendar.events"))
        }
        // The second argument asks that the exchanged code also yield a refresh token each time.
        val gsoFinal = gso
                .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com", true)
                .build()
        val client = GoogleSignIn.getClient(activity, gsoFinal)
        // Must match the value checked in onActivityResult.
        val RC_SIGN_IN = 300
        return Observable.create { emitter ->
            val onNext = callbackSubject
                .take(1)
                .subscribe { task ->
                    try {
                        // getResult throws ApiException for a failed sign-in, which is handled
                        // below; email and serverAuthCode are asserted non-null.
                        val account = task.getResult(ApiException::class.java)
                        val result = GoogleLoginResult(
                            email = account.email!!,
                            serverAuthCode = account.serverAuthCode!!
                        )
                        // Only onNext is sent; take(1) ends the inner subscription, but this
                        // stream never completes.
                        emitter.onNext(result)
                    } catch (e: ApiException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Log.e("GoogleLogin", e.toString())
                        emitter.tryOnError(e)
                    }
                }
            // Signs out first so the account choice is offered again; if signOut throws, sign-in
            // starts at once.
            try {
                client.signOut().addOnCompleteListener {
                    activity.startActivityForResult(client.signInIntent, RC_SIGN_IN)
                }
            } catch (ignore: Throwable) {
                activity.startActivityForResult(client.signInIntent, RC_SIGN_IN)
            }
            // Disposal drops the subject subscription, so a late result is ignored.
            emitter.setCancellable { onNext.dispose() }
        }
    }

    /**
     * Other request codes are ignored; failed sign-ins are still pushed as tasks and handled in
     * login.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val RC_SIGN_IN = 300
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            callbackSubject.onNext(task)
        }
    }
}
