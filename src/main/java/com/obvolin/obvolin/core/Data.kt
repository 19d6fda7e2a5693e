/*
 * Wraps optional content with loading and error flags; mapData converts the content and keeps both
 * flags.
 */
package com.obvolin.obvolin.core

import io.reactivex.Observable

data class Data<T : Any>(
    val content: T? = null,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
)

/**
 * The transform runs only on non-null content, and null content stays null.
 */
fun <T : Any, R : Any> Data<T>.mapData(transform: (T) -> R): Data<R> {
    return if (content != null) {
        Data(transform(content), isLoading, isError)
    } else {
        Data(null, isLoading, isError)
    }
}

fun <T : Any, R : Any> Observable<Data<T>>.mapData(transform: (T) -> R): Observable<Data<R>> {
    return map {
        it.mapData(transform)
    }
}
