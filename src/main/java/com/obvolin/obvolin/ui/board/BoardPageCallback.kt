/*
 * Keeps the calendar and the shared date in step with the pager: each selected page position
 * becomes a day, which is selected in the calendar and published to the activity view model.
 */
package com.obvolin.obvolin.ui.board

import androidx.viewpager2.widget.ViewPager2
import com.obvolin.obvolin.extensions.getDayStart
import com.syvono.collapsiblecalendarview.data.Day

class BoardPageCallback(
    var previousPosition: Int,
    private val fragment: BoardFragment
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val date: Day = fragment.calculateDateFromDaysPeriod(position)
        fragment.collapsibleCalendar.select(date)

        previousPosition = position
        // Observers of dateShown receive a GregorianCalendar built from the day start for this
        // position.
        fragment.activityViewModel.dateShown.value = getDayStart(position).toGregorianCalendar()
    }
}
