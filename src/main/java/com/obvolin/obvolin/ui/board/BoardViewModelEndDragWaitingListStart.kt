/*
 * Runs when a waiting-list update is subscribed to, receiving its Disposable. It only logs the
 * start and leaves the subscription untouched.
 */
package com.obvolin.obvolin.ui.board

import android.util.Log
import io.reactivex.disposables.Disposable

internal object BoardViewModelEndDragWaitingListStart : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        Log.d("BoardViewModel", "Start Timeblock Update")
    }
}
