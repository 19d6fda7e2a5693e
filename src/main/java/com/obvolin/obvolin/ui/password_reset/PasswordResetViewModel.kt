/*
 * Checks an email address and sends password reset requests through SignupRepository, publishing
 * outcomes as LiveData. resetPassword rejects addresses that fail the platform email pattern by
 * setting errorStatus, and valid ones go into a subject. The subscription built in init turns each
 * address into a repository call on the io scheduler and posts Completed or Error to
 * verificationStatus on the main thread.
 */
package com.obvolin.obvolin.ui.password_reset

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.domain.signup.SignupRepository
import com.obvolin.obvolin.ui.login.data.LoginRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class PasswordResetViewModel @Inject constructor(
    val loginRepository: LoginRepository,
    val signupRepository: SignupRepository
) : ViewModel() {

    private val _loginForm = MutableLiveData<PasswordResetFormState>()
    val loginFormState: LiveData<PasswordResetFormState> = _loginForm
    /**
     * Feeds the pipeline built in init; with maxConcurrency 1 and DROP, an address pushed while a
     * request is still running is discarded.
     */
    private val requestResetSubject: PublishSubject<String> = PublishSubject.create()

    val verificationStatus = MutableLiveData<VerificationStatus>(VerificationStatus.None)
    val errorStatus = MutableLiveData(ErrorType.NONE)
    val disposable = CompositeDisposable()

    init {
        // Reset requests are handled one at a time; failures are reported through verificationStatus
        disposable.add(
            requestResetSubject
                .toFlowable(BackpressureStrategy.DROP)
                .flatMapCompletable({ username ->
                    signupRepository
                        .requestPasswordReset(username)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess { response ->
                            if (response.data?.requestPasswordReset == true) {
                                verificationStatus.value = VerificationStatus.Completed(username)
                            } else {
                                // Covers both a false flag and a missing data field; the first
                                // server error message is shown, otherwise a fixed text.
                                verificationStatus.value =
                                    VerificationStatus.Error(response.errors?.firstOrNull()?.message ?: "Email address is not valid")
                            }
                        }
                        .doOnError {
                            // onErrorComplete below swallows the error so the subject stream
                            // survives and later requests still run.
                            verificationStatus.value = VerificationStatus.Error("Network error occurred")
                        }
                        .ignoreElement()
                        .onErrorComplete()
                }, false, 1)
                .subscribe({}, {})
        )
    }

    fun resetPassword(
        username: String
    ) {
        if (!isUserNameValid(username)) {
            errorStatus.value = ErrorType.EMAIL_INCORRECT
            // Since errorStatus is now EMAIL_INCORRECT, the published form state has isDataValid
            // false.
            loginDataChanged(username)
            return
        }
        requestResetSubject.onNext(username)
    }

    fun loginDataChanged(username: String) {
        _loginForm.value = PasswordResetFormState(
            isDataValid = username.isNotEmpty() && errorStatus.value == ErrorType.NONE
        )
    }

    private fun isUserNameValid(username: String): Boolean {
        // matches() requires the whole string to fit the pattern, so an address with extra text
        // around it fails.
        return Patterns.EMAIL_ADDRESS.matcher(username).matches()
    }

    override fun onCleared() {
        disposable.clear()
    }
}
