/*
 * Drives a sign-up flow: form input is validated, the user is created, and then a code screen
 * verifies a four-character code while a resend countdown runs. Public methods push requests into
 * private subjects, and init wires each subject to a repository call that runs on the io scheduler
 * and writes its result, on the main thread, into LiveData the UI observes. A successful creation
 * and a successful resend both restart the countdown through startTimerSubject. All subscriptions
 * share one CompositeDisposable, which onCleared clears.
 */
package com.obvolin.obvolin.ui.signup

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.domain.signup.SignupRepository
import com.obvolin.obvolin.ui.login.data.LoginRepository
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

// 5 minutes
private const val DEFAULT_RESEND_TIME_LEFT_SEC = 300

@HiltViewModel
class SignUpViewModel @Inject constructor(
    private val signupRepository: SignupRepository,
    private val loginRepository: LoginRepository,
    private val viewerRepository: ViewerRepository
) : ViewModel() {

    /**
     * Starts on DATA and switches to CODE only after createUser returns a non-empty token.
     */
    val openScreen = MutableLiveData<Screen>(Screen.DATA)
    /**
     * An empty string means no error to show.
     */
    val errorMessage = MutableLiveData("")
    /**
     * Seconds left before a resend, counted down by the timer stream.
     */
    val resendTimeLeft = MutableLiveData(DEFAULT_RESEND_TIME_LEFT_SEC)
    val verificationStatus = MutableLiveData(VerificationStatus.NONE)
    val errorStatus = MutableLiveData(ErrorType.NONE)
    val onlyCodeVerification = MutableLiveData(false)
    /**
     * Filled with the value that verifyCode emits on success.
     */
    val username = MutableLiveData("")

    /**
     * Each subject turns a UI call into a request on the matching stream built in init.
     */
    private val createUserSubject = PublishSubject.create<SignUpData>()
    private val resendEmailSubject = PublishSubject.create<Unit>()
    private val verifyCodeSubject = PublishSubject.create<String>()
    private val startTimerSubject = PublishSubject.create<Unit>()
    val disposable = CompositeDisposable()

    init {
        // Each inner request ends in onErrorComplete, so a failed call completes quietly instead
        // of ending the outer stream, and later submissions still reach the repository.
        val create = createUserSubject
            .toFlowable(BackpressureStrategy.DROP)
            .flatMapCompletable { signUpData ->
                signupRepository.createUser(signUpData.name, signUpData.lastname, signUpData.email, signUpData.password)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess { event ->
                        // a returned token means the user was created
                        if (event.data?.createUser?.token.isNullOrEmpty().not()) {
                            errorMessage.value = ""
                            openScreen.value = Screen.CODE
                            startTimerSubject.onNext(Unit)
                        } else {
                            // The first server error wins; with no errors and no token, a generic
                            // duplicate-user message naming the email is shown.
                            errorMessage.value = event.errors?.firstOrNull()?.message
                                ?: "User ${signUpData.email} already exist"
                        }
                    }
                    .doOnError { errorMessage.value = "Network error occurred" }
                    .ignoreElement()
                    .onErrorComplete()
            }
            .subscribe({}, {})

        disposable.add(create)
        viewerRepository.updateViewer()

        // PROGRESS is set before the request starts, so the UI can show a busy state until
        // COMPLETED or ERROR arrives.
        val verify = verifyCodeSubject
            .toFlowable(BackpressureStrategy.DROP)
            .doOnNext { verificationStatus.value = VerificationStatus.PROGRESS }
            .flatMapCompletable { code ->
                signupRepository.verifyCode(code)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess {
                        username.value = it
                        verificationStatus.value = VerificationStatus.COMPLETED
                        // enable FCM auto-initialization once the code is verified
                        FirebaseMessaging.getInstance().isAutoInitEnabled = true
                    }
                    .doOnError { verificationStatus.value = VerificationStatus.ERROR }
                    .ignoreElement()
                    .onErrorComplete()
            }
            .subscribe({}, {})

        disposable.add(verify)

        val resend = resendEmailSubject
            .toFlowable(BackpressureStrategy.DROP)
            .flatMapCompletable {
                // A failed resend completes silently, with no status change, and the countdown
                // restarts only when the server reports resendEmailVerification as true.
                signupRepository.resendEmail()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess { if (it.data?.resendEmailVerification == true) startTimerSubject.onNext(Unit) }
                    .ignoreElement()
                    .onErrorComplete()
            }
            .subscribe({}, {})
        disposable.add(resend)

        // switchMap drops any running countdown when a new start arrives. The first tick has no
        // delay, and ticks 0 to 299 give values 299 down to 0, after which completion writes 0
        // again.
        val startTimer = startTimerSubject
            .switchMap {
                Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(DEFAULT_RESEND_TIME_LEFT_SEC.toLong())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { resendTimeLeft.value = DEFAULT_RESEND_TIME_LEFT_SEC - 1 - it.toInt() }
                    .doOnComplete { resendTimeLeft.value = 0 }
            }
            .subscribe({}, {})

        disposable.add(startTimer)
    }

    /**
     * Both the login and the viewer repository are logged out.
     */
    fun logout() {
        loginRepository.logout()
        viewerRepository.logout()
    }

    /**
     * Checks run in a fixed order, and only the first failing one is reported in errorStatus
     * before returning. For example, a blank first name with a bad email gives NAME_SHORT only.
     */
    fun singUp(name: String, lastName: String, email: String, password: String) {
        if (!isNameValid(name)) {
            errorStatus.value = ErrorType.NAME_SHORT
            return
        }

        if (!isNameValid(lastName)) {
            errorStatus.value = ErrorType.LASTNAME_SHORT
            return
        }

        if (!isEmailValid(email)) {
            errorStatus.value = ErrorType.EMAIL_INCORRECT
            return
        }

        if (!isPasswordValid(password)) {
            errorStatus.value = ErrorType.PASSWORD_IS_SHORT
            return
        }

        createUserSubject.onNext(SignUpData(name, lastName, email, password))
    }

    fun verify(code: String) {
        // Codes that are not exactly four characters are dropped without any status change.
        if (!isCodeValid(code)) {
            return
        }
        verifyCodeSubject.onNext(code)
    }

    fun resendCode() {
        resendEmailSubject.onNext(Unit)
        // Clears a previous ERROR or COMPLETED so the code screen starts over.
        verificationStatus.value = VerificationStatus.NONE
    }

    /**
     * True only when all four fields are non-empty and no validation error is recorded.
     */
    fun isDataValid(name: String, lastName: String, email: String, password: String) =
        name.isNotEmpty() && lastName.isNotEmpty() && email.isNotEmpty() && password.isNotEmpty()
                && errorStatus.value == ErrorType.NONE

    fun isEmailValid(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * A five-character password such as "abcde" fails; six or more passes.
     */
    fun isPasswordValid(password: String) = (password.length >= 6)

    private fun isNameValid(name: String) = name.isNotBlank()

    private fun isCodeValid(code: String) = code.length == 4

    override fun onCleared() {
        // Disposes every stream, including a running countdown.
        disposable.clear()
    }
}
