/*
 * Merges two LiveData sources through a MediatorLiveData that recomputes whenever either source
 * emits.
 */
package com.obvolin.obvolin.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <T1, K1, R> LiveData<T1>.combineWith(liveData: LiveData<K1>, block: (T1, K1) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) {
        // Values are cast without a null check, so block can receive null for a source that has
        // not emitted yet.
        result.value = block(this.value as T1, liveData.value as K1)
    }
    result.addSource(liveData) {
        result.value = block(this.value as T1, liveData.value as K1)
    }
    return result
}

fun <T1, K1> LiveData<T1>.combineWith(liveData: LiveData<K1>): LiveData<Pair<T1, K1>> {
    val result = MediatorLiveData<Pair<T1, K1>>()
    result.addSource(this) {
        // Emits only once both sources hold non-null values; the pair is ordered (this, liveData)
        // even though the local names are swapped.
        val value1 = liveData.value ?: return@addSource
        val value2 = this.value ?: return@addSource
        result.value = value2 to value1
    }
    result.addSource(liveData) {
        val value1 = liveData.value ?: return@addSource
        val value2 = this.value ?: return@addSource
        result.value = value2 to value1
    }
    return result
}

fun <T1, T2> combineLatest(source1: LiveData<T1>, source2: LiveData<T2>): LiveData<Pair<T1, T2>> {
    val result = MediatorLiveData<Pair<T1, T2>>()
    // Emits on every change of either source, passing null for a source that has not been set.
    val combinerFunction = {
        result.value = source1.value as T1 to source2.value as T2
    }
    result.addSource(source1) { combinerFunction() }
    result.addSource(source2) { combinerFunction() }
    return result
}

@JvmName("combineLatestWith")
fun <T1, T2> LiveData<T1>.combineLatest(source2: LiveData<T2>): LiveData<Pair<T1, T2>> = combineLatest(this, source2)
