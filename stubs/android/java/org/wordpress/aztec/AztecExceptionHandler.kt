// Stand-in for the Aztec rich-text editor: logs the editor's content when the app crashes, then
// hands the crash on to the handler that was there before.
package org.wordpress.aztec

import android.util.Log

class AztecExceptionHandler(
    private val helper: ExceptionHandlerHelper,
    private val visualEditor: AztecText
) : Thread.UncaughtExceptionHandler {

    interface ExceptionHandlerHelper {
        fun shouldLog(ex: Throwable): Boolean
    }

    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    init {
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        logIfNeeded(ex)
        previous?.uncaughtException(thread, ex)
    }

    fun logIfNeeded(ex: Throwable) {
        if (helper.shouldLog(ex)) {
            Log.e("AztecText", "Editor content: " + visualEditor.text, ex)
        }
    }

    fun teardown() {
        if (Thread.getDefaultUncaughtExceptionHandler() === this) Thread.setDefaultUncaughtExceptionHandler(previous)
    }
}
