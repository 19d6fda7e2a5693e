/*
 * Invoking it pushes Unit into ViewerRepository's shared update subject.
 */
package com.obvolin.obvolin.network.board

import com.obvolin.obvolin.domain.ViewerRepository

internal object PeriodBoardUpdateNotifier : () -> Unit {
    override fun invoke() = ViewerRepository.UPDATE_SUBJECT.onNext(Unit)
}
