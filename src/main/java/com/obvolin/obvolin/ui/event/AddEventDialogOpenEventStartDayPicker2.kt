/*
 * No-op handler for a picked Calendar; the selection is discarded here.
 */
package com.obvolin.obvolin.ui.event

import java.util.Calendar
import kotlin.jvm.internal.Lambda

internal object AddEventDialogOpenEventStartDayPicker2 : Lambda<Unit>(1), Function1<Calendar, Unit> {
    override fun invoke(it: Calendar) {}
}
