/*
 * Validates a password change locally, then sends it through the signup repository and reports the
 * outcome as LiveData. A validation failure goes to errorStatus and returns before any request is
 * made. Otherwise changeStatus moves to Progress, then to Completed or Error on the main thread.
 * Pending requests are held in a CompositeDisposable that is cleared along with the ViewModel.
 */
package com.obvolin.obvolin.ui.settings.security

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.domain.signup.SignupRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class SecuritySettingsViewModel @Inject constructor(
    private val signupRepository: SignupRepository
) : ViewModel() {

    private val disposable = CompositeDisposable()

    val changeStatus = MutableLiveData<ChangePasswordStatus>(ChangePasswordStatus.None)
    val errorStatus = MutableLiveData<ErrorType>(ErrorType.NONE)


    /**
     * Checks run in order and only the first failure is reported: old "abc", new "abc", confirm
     * "xyz" gives NEW_PASSWORD_MATCHES_OLD rather than PASSWORDS_DO_NOT_MATCH.
     */
    fun changePassword(previousPassword:String, newPassword:String, newPasswordConfirm:String) {
        if (previousPassword == newPassword) {
            errorStatus.value = ErrorType.NEW_PASSWORD_MATCHES_OLD
            return
        }
        if (newPassword != newPasswordConfirm) {
            errorStatus.value = ErrorType.PASSWORDS_DO_NOT_MATCH
            return
        }
        if (newPassword.length < 6) {
            errorStatus.value = ErrorType.NEW_PASSWORD_IS_SHORT
            return
        }

        changeStatus.value = ChangePasswordStatus.Progress

        disposable.add(
            signupRepository.changePassword(previousPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.data?.changePassword == true) {
                        changeStatus.value = ChangePasswordStatus.Completed
                    } else {
                        // A response whose changePassword flag is not true counts as a failure;
                        // the first server error message is shown, or a generic one if there is
                        // none.
                        val errorMessage = response.errors?.firstOrNull()?.message
                            ?: "Server error occurred"
                        changeStatus.value = ChangePasswordStatus.Error(errorMessage)
                    }
                    Log.d("SecuritySettingsViewModel", "Password Changing: $response")
                }, { networkError ->
                    changeStatus.value = ChangePasswordStatus.Error("Network error occurred")
                    Log.d("SecuritySettingsViewModel", "Password Changing Network Error: $networkError")
                })
        )
    }

    override fun onCleared() {
        disposable.clear()
    }
}
