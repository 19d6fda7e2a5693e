/*
 * Runs two background checks as soon as it is created and reports them through LiveData flags that
 * IntroActivity observes. Both subscriptions share one CompositeDisposable that onCleared empties.
 */
package com.obvolin.obvolin.ui.intro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.domain.ViewerRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class IntroActivityViewModel @Inject constructor(
    private val viewerRepository: ViewerRepository
) : ViewModel() {
    private val disposable = CompositeDisposable()
    val shouldUpdateApp = MutableLiveData<Boolean>()
    val shouldOpenOffline = MutableLiveData<Boolean>()

    init {
        // Results move to the main thread because LiveData.value may only be set there; errors go
        // to an empty handler, which leaves the flag unset.
        disposable.add(
            viewerRepository.checkAppVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    shouldUpdateApp.value = it
                }, {})
        )

        // Only a health value equal to "503" passes the filter, so shouldOpenOffline is either set
        // to true or not set at all, never false.
        disposable.add(
            viewerRepository.checkServerHealth()
                .filter { it == "503" }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    shouldOpenOffline.value = true
                }, {})
        )
    }

    override fun onCleared() {
        disposable.clear()
    }
}
