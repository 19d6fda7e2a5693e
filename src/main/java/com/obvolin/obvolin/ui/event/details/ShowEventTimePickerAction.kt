/*
 * Opens a time-period picker dialog seeded with the event's current start and end. Confirming
 * sends the chosen times to the view model's updateDateTime. Tapping the description hands control
 * back to the start-date view.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.ui.calendar.ButtonModel
import com.obvolin.obvolin.ui.calendar.TimePeriodPickerDialog
import org.joda.time.MutableDateTime

private class ShowEventTimePickerAction(
    private val start: MutableDateTime,
    private val end: MutableDateTime,
    private val activity: EventDetailsActivity
) : () -> Unit {
    override fun invoke() {
        val startCalendar = start.toGregorianCalendar()
        val endCalendar = end.toGregorianCalendar()

        // The dialog is shown with a dimmed background under the fragment tag EventPeriodPicker.
        // Its description callback clicks activity.startDate.valueText, which runs whatever click
        // handler that view has.
        TimePeriodPickerDialog(
            TimePeriodPickerDialog.Configuration(
                selectedDate = startCalendar,
                endDate = endCalendar,
                onRightButtonClick = { startTime, endTime ->
                    activity.viewModel.updateDateTime(startTime, endTime)
                },
                rightButtonModel = ButtonModel(text = "Continue"),
                onDescriptionClick = { _, dialog ->
                    // Dismiss and reopen the date picker
                    dialog.dismissAllowingStateLoss()
                    activity.startDate.valueText.performClick()
                },
                showDim = true,
                title = "Choose event time"
            )
        ).show(activity.supportFragmentManager, "EventPeriodPicker")
    }
}
