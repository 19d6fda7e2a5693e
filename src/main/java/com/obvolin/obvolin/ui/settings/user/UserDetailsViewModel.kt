/*
 * Backs a user-details settings screen. It copies each new viewer into two UserDetails LiveData
 * values: one is kept as the stored snapshot and the other is the copy the screen edits. The
 * edited copy and an optional new avatar are then sent through the users and signup repositories.
 * Progress of saving and of deleting is published as MutationStatus LiveData, going from None to
 * Progress and then to Completed or Error. Deleting the account also logs out and resets the
 * default time zones, and every subscription shares one CompositeDisposable.
 */
package com.obvolin.obvolin.ui.settings.user

import android.net.Uri
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.apollographql.apollo3.api.Optional
import com.obvolin.obvolin.Queries.ViewerQuery
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.domain.UsersRepository
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.domain.signup.SignupRepository
import com.obvolin.obvolin.extensions.nullIfEmpty
import com.obvolin.obvolin.ui.login.data.LoginRepository
import com.obvolin.obvolin.ui.settings.preferences.SystemProperties

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.TimeZone

import javax.inject.Inject

import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.joda.time.format.ISODateTimeFormat
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class UserDetailsViewModel @Inject constructor(
    private val viewerRepository: ViewerRepository,
    private val usersRepository: UsersRepository,
    private val signupRepository: SignupRepository,
    private val loginRepository: LoginRepository
) : ViewModel() {

    /**
     * Holds the viewer, update and delete subscriptions, and is cleared in onCleared.
     */
    private val disposable = CompositeDisposable()

    val mutationStatus = MutableLiveData<MutationStatus>(MutationStatus.None)

    val deleteMutationStatus = MutableLiveData<MutationStatus>(MutationStatus.None)

    val storedUserDetails = MutableLiveData<UserDetails>()

    val updatedUserDetails = MutableLiveData<UserDetails>()

    /**
     * Reset to absent whenever a new viewer arrives; updateUserData uploads the Uri only when a
     * non-null one is present.
     */
    val avatarUri = MutableLiveData<Optional<Uri?>>(Optional.absent())

    init {
        // The empty-viewer placeholder is skipped and consecutive equal viewers are dropped, so
        // pending edits are overwritten only when the viewer actually changes.
        disposable.add(viewerRepository.viewerSubject
            .filter { it != viewerRepository.EMPTY_VIEWER }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val details = UserDetails(
                    email = it.email,
                    fullName = it.fullName,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    avatar = it.avatar,
                    country = COUNTRIES.find { country -> country.countryName == it.country },
                    location = it.location?.nullIfEmpty(),
                    phone = it.phone?.let {
                        // For "a b c" the parts are ["a","b","c"]: "a" is matched against each
                        // country's toPhoneFirstPart() and "b" becomes the number, while "c" is
                        // ignored.
                        val phoneParts = it.split(" ")
                        if (phoneParts.size >= 2) {
                            COUNTRIES.find { country -> phoneParts[0] == country.toPhoneFirstPart() }
                                ?.let { country -> PhoneNumber(country, phoneParts[1]) }
                        } else {
                            // A phone number without a space gives no PhoneNumber at all.
                            null
                        }
                    },
                    birthday = it.birthdayDate(),
                )

                // Clears any pending avatar pick, then gives both LiveData values the same details
                // object.
                avatarUri.value = Optional.absent()
                storedUserDetails.value = details
                updatedUserDetails.value = details
            })
    }

    fun ViewerQuery.Viewer.birthdayDate(): MutableDateTime? {
        return if (birthDate != null) {
            try {
                // Accepts an ISO date with an optional time part; a parse failure is logged and
                // yields null.
                ISODateTimeFormat.dateOptionalTimeParser()
                    .parseDateTime(birthDate as? String)?.toMutableDateTime()
            } catch (e: Exception) {
                Log.d("UserDetailsViewMode", "Can't parse birthDate", e)
                null
            }
        } else {
            null
        }

    }

    fun updateUserData() {
        mutationStatus.value = MutationStatus.Progress

        // Without a chosen avatar the chain ends in an empty-string Single; andThen subscribes to
        // it only after changeUserDetails completes.
        var uri: Single<String> = avatarUri.value?.getOrNull()?.let { file ->
            signupRepository.uploadAvatar(file)
        } ?: Single.just("")

        // Both values are asserted non-null, and updatedUserDetails is set only once a viewer has
        // arrived, so an earlier call throws.
        disposable.add(usersRepository.changeUserDetails(
            updatedUserDetails.value!!,
            avatarUri.value!!
        )
            .andThen(
                uri
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The string emitted by the upload is not used.
                mutationStatus.value = MutationStatus.Completed
                Log.d("UserDetailsViewModel", "User Updated")
            }, {
                mutationStatus.value = MutationStatus.Error(it.message ?: "Network error occurred")
                Log.d("UserDetailsViewModel", "User Updating Error: $it")
            }))
    }

    fun deleteUserData() {
        deleteMutationStatus.value = MutationStatus.Progress

        disposable.add(usersRepository.deleteUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Logout runs before Completed is posted.
                logout()
                deleteMutationStatus.value = MutationStatus.Completed
                Log.d("UserDetailsViewModel", "User Updated")
            }, {
                deleteMutationStatus.value =
                    MutationStatus.Error(it.message ?: "Network error occurred")
                Log.d("UserDetailsViewModel", "User Updating Error: $it")
            }))
    }

    fun logout() {
        loginRepository.logout()
        viewerRepository.logout()

        // The property value is asserted non-null. An empty value leaves the default zones
        // unchanged, while a non-empty value resets both the Java and the Joda defaults.
        val tiTz: String = SystemProperties.read("persist.sys.timezone")!!
        if (tiTz.isNotEmpty()) {
            val androidTimeZone: TimeZone = TimeZone.getTimeZone(tiTz)
            TimeZone.setDefault(androidTimeZone)
            DateTimeZone.setDefault(DateTimeZone.forTimeZone(androidTimeZone))
        }
        // The saved timezone is cleared whether or not a zone was applied.
        viewerRepository.saveSystemTimezone("")
    }

    override fun onCleared() {
        disposable.clear()
    }
}
