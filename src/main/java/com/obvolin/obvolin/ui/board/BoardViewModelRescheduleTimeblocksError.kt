/*
 * Logs a reschedule-timeblocks failure at debug level under the BoardViewModel tag and does not
 * rethrow it.
 */
package com.obvolin.obvolin.ui.board

import android.util.Log

internal object BoardViewModelRescheduleTimeblocksError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Log.d("BoardViewModel", "Timeblock Update Error: $throwable")
    }
}
