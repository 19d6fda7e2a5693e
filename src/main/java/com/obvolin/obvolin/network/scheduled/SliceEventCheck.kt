/*
 * Treats a slice mutation as successful only when both its update result and its create result are
 * true.
 */
package com.obvolin.obvolin.network.scheduled

import com.obvolin.obvolin.ScheduledEvent.ScheduledEventSliceMutation

internal object SliceEventCheck : (ScheduledEventSliceMutation.Data) -> Boolean {
    override fun invoke(data: ScheduledEventSliceMutation.Data): Boolean {
        return data.updateScheduledEvent && data.createScheduledEvent
    }
}
