/*
 * Reports whether the device has a usable network, both as an instant check and as a stream of
 * true/false changes. Reading networkConnectionObservable builds and caches one shared stream over
 * connectionSubject. The first subscriber causes a default-network callback to be registered. When
 * the last subscriber disposes, the callback is unregistered and the cache is cleared, so the next
 * read builds a new stream. The callback pushes true on onAvailable and false on onLost into the
 * subject.
 */
package com.obvolin.obvolin.core.uploads

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import javax.inject.Inject

class NetworkConnectionManager @Inject constructor(private val context: Application) {

    companion object {
        private const val TAG = "ConnectionManager"

        private const val CONNECTION_INTENT_FILTER = "android.net.conn.CONNECTIVITY_CHANGE"
    }

    private val connectivityManager: ConnectivityManager?

    private var connectionObservable: Observable<Boolean>? = null

    /**
     * As a PublishSubject it replays nothing, so a subscriber only sees values pushed after it
     * subscribes.
     */
    internal val connectionSubject = PublishSubject.create<Boolean>()

    /**
     * Created once on first use, so unregistering passes the very object that was registered.
     */
    private val connectivityManagerCallback by lazy {
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                connectionSubject.onNext(true)
            }

            override fun onLost(network: Network) {
                connectionSubject.onNext(false)
            }
        }
    }

    private val networkReceiver: BroadcastReceiver

    private val networkRequest: NetworkRequest
        get() {
            return NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build()
        }


    init {
        // A failed cast leaves this null, and every later use goes through a safe call, so the
        // class then reports no connection.
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        if (connectivityManager == null)
            reportBug()

        networkReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                connectionSubject.onNext(isConnectionAvailable)
            }
        }
    }

    val isConnectionAvailable: Boolean
        get() = connectivityManager?.activeNetworkInfo?.isConnected ?: false

    val networkConnectionObservable: Observable<Boolean>
        get() {
            if (connectionObservable == null) {
                // The hooks sit before share(), so registration runs once when the first
                // subscriber connects and unregistration once when the last disposes;
                // distinctUntilChanged turns true, true, false into true, false.
                connectionObservable = connectionSubject
                        .doOnSubscribe { registerNetworkCallback() }
                        .doOnDispose { unregisterNetworkCallBack() }
                        .distinctUntilChanged()
                        .share()
            }
            return connectionObservable!!
        }

    private fun registerNetworkCallback() {
        try {
            connectivityManager?.registerDefaultNetworkCallback(connectivityManagerCallback)
        } catch (e: Exception) {
        }

    }

    private fun unregisterNetworkCallBack() {
        try {
            connectivityManager?.unregisterNetworkCallback(connectivityManagerCallback)
        } catch (e: Exception) {
        }

        connectionObservable = null
    }

    private fun reportBug() {
        Log.e("NetworkConnectionManager", "Android bug - can't get ConnectivityManager instance")
    }

    /**
     * The connection is checked at call time, so an IOException raised while a network is up
     * returns false.
     */
    fun isNetworkConnectionError(throwable: Throwable): Boolean {
        return throwable is IOException && !isConnectionAvailable
    }
}
