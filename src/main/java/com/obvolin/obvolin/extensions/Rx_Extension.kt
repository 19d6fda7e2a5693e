package com.obvolin.obvolin.extensions

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4

/**
 * A value whose transform returns null is dropped. Each inner observable completes at once, so the
 * kept values stay in source order.
 */
fun <T, S> Observable<T>.mapNotNull(transform: (T) -> S?): Observable<S> {
    return flatMap { value ->
        val result = transform(value)
        result?.let {
            Observable.just(it)
        } ?: Observable.empty()
    }
}

// Pairs each emitted value with the one before it (null for the first value).
fun <T> Observable<T>.withPrevious(): Observable<Pair<T?, T>> {
    // scan emits the empty seed first, which the filter removes. The history never holds more than
    // two values.
    return this.scan(listOf<T>(), { history, current ->
        (history + current).takeLast(2)
    })
        .filter { it.isNotEmpty() }
        .map { Pair(if (it.size > 1) it.first() else null, it.last()) }
}

fun <A, B> combineLatest(a: Observable<A>, b: Observable<B>): Observable<Pair<A, B>>
{
    // Emits nothing until both sources have emitted at least once, then re-pairs on every emission
    // from either.
    return Observable.combineLatest(a, b,
        BiFunction { _a, _b -> Pair(_a, _b) })
}

@JvmName("combineLatestWith")
fun <A, B> Observable<A>.combineLatest(b: Observable<B>): Observable<Pair<A, B>> = combineLatest(this, b)

fun <A, B, C> combineLatest(a: Observable<A>, b: Observable<B>, c: Observable<C>): Observable<Triple<A, B, C>> {
    return Observable.combineLatest(a, b, c,
        Function3 { _a, _b, __c -> Triple(_a, _b, __c) })
}

fun <A, B, C, D> combineLatest(a: Observable<A>, b: Observable<B>, c: Observable<C>, d: Observable<D>): Observable<Quadruple<A, B, C, D>> {
    return Observable.combineLatest(a, b, c, d,
        Function4 { __a, __b, __c, __d -> Quadruple(__a, __b, __c, __d) })
}

fun <T> Observable<T>.observeOnMainThread(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.observeOnMainThread(): Single<T> = observeOn(AndroidSchedulers.mainThread())

fun Completable.observeOnMainThread(): Completable = observeOn(AndroidSchedulers.mainThread())

/**
 * Completable.andThen with a Single, named so the overload is plain at the call site.
 */
fun <T> Completable.andThenSingle(next: SingleSource<T>): Single<T> = andThen(next)

/**
 * Runs all the singles at once and emits their values as they come; the first error ends it.
 */
fun <T> Iterable<Single<T>>.mergeOneError(): Flowable<T> = Single.merge(this)
