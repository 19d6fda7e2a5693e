/*
 * Runs suspend actions by blocking the calling thread with runBlocking, turning any thrown
 * Exception into a printed stack trace and a null result.
 */
package com.obvolin.obvolin.extensions

import kotlinx.coroutines.runBlocking

fun <T> executeBlockingSafe(performAction: suspend () -> T): T? {
    var t: T? = null
    try {
        t = runBlocking {
            performAction()
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
    return t
}

fun <T> executeBlockingWithErrorAction(performAction: suspend () -> T,
                                       errorAction: () -> Unit): T? {
    var t: T? = null
    try {
        t = runBlocking {
            performAction()
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
        // Runs after the stack trace is printed, and the function still returns null.
        errorAction()
    }
    return t
}
