/*
 * Drives the login screen: it checks email and password input, signs in by password or through
 * Google or Facebook via LoginRepository, and publishes the outcome as LiveData. Both sign-in
 * paths deliver on the main thread. A missing or empty token becomes an error result carrying the
 * server's first error message. On success they enable Firebase messaging auto-init and start the
 * event subscription. All subscriptions share one CompositeDisposable, which is cleared in
 * onCleared.
 */
package com.obvolin.obvolin.ui.login

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.domain.EventRepository
import com.obvolin.obvolin.type.Oauth2Provider
import com.obvolin.obvolin.ui.login.data.LoginRepository
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(private val loginRepository: LoginRepository,
                                         private val eventRepository: EventRepository,
                                         private val fbLogin: FbLogin,
                                         private val googleLogin: GoogleLogin
                                         ) : ViewModel() {
    private val _loginForm = MutableLiveData<LoginFormState>()
    val loginFormState: LiveData<LoginFormState> = _loginForm

    private val _loginResult = MutableLiveData<LoginResult>()
    val loginResult: LiveData<LoginResult> = _loginResult

    /**
     * Starts at NONE. login sets it when a check fails, and loginDataChanged reports the form
     * valid only while it is NONE.
     */
    val errorStatus = MutableLiveData(ErrorType.NONE)

    val disposable = CompositeDisposable()


    /**
     * The email is checked before the password, so only the first failing check is reported;
     * ("abc", "12") yields EMAIL_INCORRECT.
     */
    fun login(username: String, password: String) {
        if (!isUserNameValid(username)) {
            errorStatus.value = ErrorType.EMAIL_INCORRECT
            _loginForm.value = LoginFormState(isDataValid = false)
            return
        }
        if (!isPasswordValid(password)) {
            errorStatus.value = ErrorType.PASSWORD_IS_SHORT
            _loginForm.value = LoginFormState(isDataValid = false)
            return
        }
        val call = loginRepository.login(username, password)
        disposable.add(call
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.data?.login?.token.isNullOrEmpty()) {
                        val message = response.errors?.firstOrNull()?.message ?: "Login Failed";
                        _loginResult.value = LoginResult(
                            error = message
                        )
                }else{
                    // The password path builds the view with no login status; the social path
                    // passes oauth2login.loginStatus.
                    val loggedInUser=LoggedInUserView();
                    _loginResult.value = LoginResult(
                        success = loggedInUser
                    )

                    FirebaseMessaging.getInstance().isAutoInitEnabled = true;

                    eventRepository.startSubscription()
                }
            }, { error ->
                Log.e("LoginViewModel", error.toString())
                _loginResult.value = LoginResult(
                    error = "Login Failed"
                )
            })
        )
    }

    fun loginSocial(activity: Activity, provider: Oauth2Provider){
        val loginSocial: Observable<String>;
        when(provider){
            Oauth2Provider.Google -> {
                loginSocial = googleLogin.login(activity, false).map { it.token }
            }
            Oauth2Provider.Facebook -> {
                loginSocial = fbLogin.login(activity).map { it.token }
            }
            else -> {
                // Providers other than Google and Facebook throw at once, before anything is
                // subscribed.
                throw IllegalStateException("This login provider is not supported: ${provider}");
            }
        }
        // Each token the provider Observable emits starts its own backend login, so every emission
        // produces a separate result.
        val call = loginSocial.flatMapSingle { t -> loginRepository.loginSocial(t, provider) };
        disposable.add(call
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.data?.oauth2login?.token.isNullOrEmpty()) {
                    val message = response.errors?.firstOrNull()?.message ?: "Login Failed";
                    _loginResult.value = LoginResult(
                        error = message
                    )
                }else{
                    val loginStatus = response.data?.oauth2login?.loginStatus
                    val loggedInUser=LoggedInUserView(loginStatus);
                    _loginResult.value = LoginResult(
                        success = loggedInUser
                    )

                    FirebaseMessaging.getInstance().isAutoInitEnabled = true;

                    eventRepository.startSubscription()
                }
            }, { error ->
                Log.e("LoginViewModel", error.toString())
                _loginResult.value = LoginResult(
                    error = "Login Failed"
                )
            })
        )

    }


    /**
     * Forwarded to both helpers every time, whatever the request code.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
        fbLogin.onActivityResult(requestCode, resultCode, data)
        googleLogin.onActivityResult(requestCode, resultCode, data)
    }


    override fun onCleared() {
        // Disposing pending calls stops their callbacks from posting to LiveData after the
        // ViewModel is gone.
        disposable.clear()
    }

    fun loginDataChanged(username: String, password: String) {
        _loginForm.value = LoginFormState(isDataValid = username.isNotEmpty() && password.isNotEmpty() && errorStatus.value == ErrorType.NONE)
    }

    fun isUserNameValid(username: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(username).matches()
    }

    fun isPasswordValid(password: String): Boolean {
        // The length limit is inclusive: "12345" fails and "123456" passes.
        return password.length >= 6
    }
}
