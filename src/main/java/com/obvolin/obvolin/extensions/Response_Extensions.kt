package com.obvolin.obvolin.extensions

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Input
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Only the first error is used. Null when there are no errors.
 */
fun <T: Operation.Data> ApolloResponse<T>.errorMessage() = errors?.firstOrNull()?.message

fun <T: Operation.Data> Single<ApolloResponse<T>>.toCompletable(
    isComplete: (T) -> Boolean
) = flatMapCompletable { response ->
    val data = response.data
    // Fails when data is missing or the check is false; the message may be null.
    if (data != null && isComplete(data)) Completable.complete()
    else Completable.error(Exception(response.errorMessage()))
}

fun Single<Boolean>.toCompletableResponse() = flatMapCompletable {
    if(!it) Completable.error(Exception())
    else Completable.complete()
}

/**
 * Null becomes absent rather than an explicit null.
 */
fun <T> T?.toInputOrAbsent() =  if (this != null) { Input.fromNullable(this) } else { Input.absent() }

fun <T> T.toOptional() = com.apollographql.apollo3.api.Optional.present(this)

fun <T> T?.toOptionalOrAbsent() = com.apollographql.apollo3.api.Optional.presentIfNotNull(this)

/**
 * When block is false, a null value is still sent as present.
 */
fun <T> T?.toAbsentIf(block: () -> Boolean): Optional<T?> = if (block()) Optional.Absent else this.toOptional()

fun <T> Optional<T>.defined() = this !is Optional.Absent

/**
 * Errors with no "code" extension are skipped.
 */
fun <T: Operation.Data> ApolloResponse<T>.getErrorCodes() =
    this.errors?.mapNotNull {
        (it.extensions ?: mapOf())["code"]?.toString()
    } ?: listOf()
