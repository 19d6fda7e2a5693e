/*
 * Wraps Facebook login in an RxJava Observable. login registers a callback on the shared
 * LoginManager and then starts the read-permission request. The result only arrives after the
 * hosting activity passes its result to onActivityResult, which feeds the CallbackManager. Success
 * emits one FbLoginResult and completes; cancel and error end the stream with an error. Every
 * outcome, and disposal, unregisters the callback.
 */
package com.obvolin.obvolin.ui.login

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FbLogin @Inject constructor() {
    /**
     * Created once for this singleton, so onActivityResult must reach this same instance for the
     * callbacks to fire.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    fun login(activity: Activity): Observable<FbLoginResult> {
        return Observable.create { emitter ->
            fun unregister() {
                LoginManager.getInstance().unregisterCallback(callbackManager)
            }
            LoginManager.getInstance().registerCallback(callbackManager,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(loginResult: LoginResult) {
                        // Detaches the callback before emitting, so later results are not routed
                        // to this finished emitter.
                        unregister()
                        // Only the access token string is carried over; name stays null.
                        val result = FbLoginResult(
                            token = loginResult.accessToken.token,
                            name = null
                        )
                        emitter.onNext(result)
                        emitter.onComplete()
                    }

                    override fun onCancel() {
                        // Cancellation is reported as an error with a bare FacebookException;
                        // tryOnError does nothing if the subscriber is already gone.
                        emitter.tryOnError(FacebookException())
                        unregister()
                    }

                    override fun onError(exception: FacebookException) {
                        Log.e("FbLoginImpl", exception.toString())
                        emitter.tryOnError(exception)
                        unregister()
                    }
                })
            // Disposing the subscription also unregisters, which covers a login that never reports
            // back.
            emitter.setCancellable { unregister() }
            // Login starts only after the callback is registered, so no result is missed.
            LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile", "email"))
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }
}
