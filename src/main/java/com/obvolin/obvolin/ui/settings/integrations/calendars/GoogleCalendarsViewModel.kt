/*
 * Loads the Google calendars for an id from the repository and posts only the unselected ones to
 * calendars on the main thread. Subscriptions collect in one CompositeDisposable that is cleared
 * with the ViewModel.
 */
package com.obvolin.obvolin.ui.settings.integrations.calendars

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.AppConnection.GetGoogleCalendarsQuery
import com.obvolin.obvolin.domain.IntegrationsRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class GoogleCalendarsViewModel @Inject constructor(
    private val integrationsRepository: IntegrationsRepository
) : ViewModel() {

    private val disposable = CompositeDisposable()

    val calendars: MutableLiveData<List<GetGoogleCalendarsQuery.GoogleCalendar>> =
        MutableLiveData<List<GetGoogleCalendarsQuery.GoogleCalendar>>()

    /**
     * Each call adds another subscription, and distinctUntilChanged drops an emission equal to the
     * previous one.
     */
    fun loadCalendars(id: String) {
        integrationsRepository.getGoogleCalendars(id)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                calendars.value = list.filter {
                    // With three calendars of which one is selected, two are posted.
                    !it.selected
                }
            }, {
                // A failed load leaves the current list as it is.
            })
            .let { disposable.add(it) }
    }

    override fun onCleared() {
        // Ends every load subscription so no result is posted after the ViewModel is gone.
        disposable.clear()
    }
}
