/*
 * Updates and queries BehaviorSubjects holding a string set or a map from fragment id to ordered
 * transaction ids; each update copies the current value, changes the copy and emits it, treating
 * no value as empty.
 */
package com.obvolin.obvolin.extensions

import io.reactivex.subjects.BehaviorSubject

fun BehaviorSubject<Set<String>>.add(string: String) {
    val newSet = value.orEmpty().toMutableSet()
    newSet.add(string)
    onNext(newSet)
}

@Suppress("UNCHECKED_CAST")
fun BehaviorSubject<out Map<String, List<String>>>.addEntry(transactionId: String, fragmentId: String) {
    val newMap = value.orEmpty().toMutableMap()
    val newList = (newMap[fragmentId].orEmpty()).toMutableList().apply { add(transactionId) }
    newMap[fragmentId] = newList
    (this as BehaviorSubject<Map<String, List<String>>>).onNext(newMap)
}

fun BehaviorSubject<Set<String>>.containsString(string: String?): Boolean =
    value?.contains(string) ?: false

fun BehaviorSubject<out Map<String, List<String>>>.containsNotLatestTransactionForId(transactionId: String?, fragmentId: String?): Boolean {
    if (transactionId == null || fragmentId == null) {
        return false
    }

    val newMap = value.orEmpty().toMutableMap()
    val newList = newMap[fragmentId].orEmpty()

    // The contains check runs first, so last() is never called on an empty list; with list [a, b],
    // a gives true and b gives false.
    return newList.contains(transactionId) && newList.last() != transactionId
}
