/*
 * Handles a date-pick result by closing the picker sheet and then clicking the event date field;
 * the picked Calendar itself is ignored.
 */
package com.obvolin.obvolin.ui.event

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar
import kotlin.jvm.internal.Lambda

internal class AddEventDialogOnViewCreated16_2(private val addEventDialog: AddEventDialog) : Lambda<Unit>(2), Function2<Calendar, BottomSheetDialogFragment, Unit> {
    override fun invoke(
        it: Calendar,
        pickerDialog: BottomSheetDialogFragment
    ) {
        // dismissAllowingStateLoss does not throw when the fragment's state has already been
        // saved, where plain dismiss would.
        pickerDialog.dismissAllowingStateLoss()
        addEventDialog.binding.eventDate.performClick()
    }
}
