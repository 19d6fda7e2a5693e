// Stand-in for the Pix media picker (io.ak1.pix): the result of a pick and the bus that carries it.
package io.ak1.pix.helpers

import android.content.Context
import android.net.Uri
import android.util.TypedValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PixEventCallback {
    enum class Status { SUCCESS, BACK_PRESSED }

    data class Results(val data: List<Uri> = emptyList(), val status: Status = Status.SUCCESS)
}

/** Every pick is also posted here, so a screen that started the picker without waiting for a result gets it. */
object PixBus {
    private val flow = MutableSharedFlow<PixEventCallback.Results>(extraBufferCapacity = 16)

    fun send(results: PixEventCallback.Results) {
        flow.tryEmit(results)
    }

    fun results(scope: CoroutineScope, callback: (PixEventCallback.Results) -> Unit) {
        flow.onEach { callback(it) }.launchIn(scope)
    }
}

fun Context.toPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
