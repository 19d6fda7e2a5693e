/*
 * Invoking it emits Unit on ViewerRepository's shared update subject, the same subject the period
 * board notifier uses.
 */
package com.obvolin.obvolin.network.board

import com.obvolin.obvolin.domain.ViewerRepository

internal object WaitingListUpdateNotifier : () -> Unit {
    override fun invoke() = ViewerRepository.UPDATE_SUBJECT.onNext(Unit)
}
