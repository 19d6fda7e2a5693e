/*
 * Logs the Boolean outcome of an end-of-drag board update at debug level.
 */
package com.obvolin.obvolin.ui.board

import android.util.Log

internal object BoardViewModelEndDragBoardUpdated : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        Log.d("BoardViewModel", "Timeblock Updated: $it")
    }
}
