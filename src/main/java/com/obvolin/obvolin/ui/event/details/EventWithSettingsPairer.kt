/*
 * Pairs an event with the viewer settings. The !! assertions throw NullPointerException if either
 * is null, so both must be loaded before this is called.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.Queries.ViewerQuery
import com.obvolin.obvolin.fragment.ScheduledEventF

private object EventWithSettingsPairer : (ScheduledEventF?, ViewerQuery.Settings?) -> Pair<ScheduledEventF, ViewerQuery.Settings> {

    override fun invoke(event: ScheduledEventF?, settings: ViewerQuery.Settings?): Pair<ScheduledEventF, ViewerQuery.Settings> =
        event!! to settings!!
}
