/*
 * Shows an offline screen that keeps asking the server for its health and leaves once a check
 * passes. Polling runs only between onResume and onPause: onResume starts a stream that merges a
 * minute timer with button taps, and onPause clears it. On a pass, the login repository decides
 * whether the main screen or the intro opens, and this activity finishes.
 */
package com.obvolin.obvolin.ui.intro

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.obvolin.obvolin.databinding.ActivityOfflineBinding
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.showKeyboard
import com.obvolin.obvolin.network.NetworkService
import com.obvolin.obvolin.ui.MainActivity
import com.obvolin.obvolin.ui.login.data.LoginRepository
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class OfflineActivity : Hilt_OfflineActivity() {
    private lateinit var binding: ActivityOfflineBinding

    private val compositeDisposable = CompositeDisposable()
    /**
     * Button taps are pushed here, and a PublishSubject keeps no buffer, so taps made while no
     * stream is subscribed are lost.
     */
    private val refreshSubject = PublishSubject.create<Unit>()

    @Inject
    lateinit var loginRepository: LoginRepository

    @Inject
    lateinit var viewerRepository: ViewerRepository

    @Inject
    lateinit var networkService: NetworkService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        binding = ActivityOfflineBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.updateAppButton.setOnClickListener { refreshSubject.onNext(Unit) }
    }

    override fun onResume() {
        super.onResume()

        binding.root.showKeyboard(false)

        startChecking()
    }

    override fun onPause() {
        super.onPause()

        // clear() rather than dispose() keeps the container usable, so the next onResume can add a
        // new stream.
        compositeDisposable.clear()
    }

    // Polls the server health every minute (and on manual refresh) until it reports a pass.
    private fun startChecking() {
        // Emits at once and then every minute. map turns each Long tick into Unit so it can merge
        // with taps, and concatMapSingle finishes one check before it starts the next.
        val source = Observable.interval(0, 1, TimeUnit.MINUTES)
            .map {}
            .mergeWith(refreshSubject)
            .concatMapSingle {
                // A failure becomes its message text, so an error never ends the stream; that text
                // simply fails the pass test below.
                viewerRepository.checkServerHealth()
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn { it.toString() }
            }
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(
            source.subscribe({ status ->
                if (status.contains("{\"status\":\"pass\"}")) {
                    // Reached only when the response text contains the exact compact pass
                    // fragment; finish() then removes this screen from the back stack.
                    if (loginRepository.isLoggedIn()) {
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                    } else {
                        startActivity(Intent(this, IntroActivity::class.java))
                        finish()
                    }
                }
            }, { error ->
                Log.e("OfflineActivity", error.toString())
            })
        )
    }
}
