/*
 * Logs debug messages tagged with "Debug, " plus the caller's runtime simple class name.
 */
package com.obvolin.obvolin.extensions

import android.util.Log

fun Any.logD(message: String) {
    Log.d("Debug, ${this::class.java.simpleName}", message)
}
