/*
 * Exposes the viewer's settings as LiveData. On creation it subscribes to repository viewer
 * updates on the io scheduler. Each emission then sets the settings, the first weekday and the
 * short date pattern on the main thread. The LiveData stay empty until the first emission, and
 * onCleared ends the subscription.
 */
package com.obvolin.obvolin.ui.calendar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.Queries.ViewerQuery
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.shortDateFormatPattern
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DayPickerViewModel @Inject constructor(
        private val viewerRepository: ViewerRepository
) : ViewModel() {
    private val disposable = CompositeDisposable()

    val userSettings = MutableLiveData<ViewerQuery.Settings>()
    /**
     * DayPickerDialog reads 0.0 as a Sunday-first week and any other value as Monday first.
     */
    val firstDayOfWeek = MutableLiveData<Double>()
    val shortDateFormatPattern = MutableLiveData<String>()

    init {
        disposable.add(
            viewerRepository.observeViewerUpdates()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    userSettings.value = it.settings
                    firstDayOfWeek.value = it.settings.firstDayOfWeek
                    shortDateFormatPattern.value = it.settings.shortDateFormatPattern()
                }
        )
    }

    override fun onCleared() {
        // Disposes the repository subscription so no more updates reach the LiveData after the
        // view model is gone.
        disposable.clear()
    }
}
