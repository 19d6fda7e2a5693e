/*
 * Service base that collects Rx subscriptions passed through disposeOnDestroy and disposes every
 * one of them in onDestroy, before the superclass teardown runs.
 */
package com.obvolin.obvolin.base

import android.app.Service
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseService : Service() {
    protected val compositeDisposable: CompositeDisposable = CompositeDisposable()

    protected fun Disposable.disposeOnDestroy(): Disposable {
        compositeDisposable.add(this)
        return this
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
