/*
 * Converts the picked color type's color string through CardColor.fromString and publishes the
 * result as the event color in the shared state.
 */
package com.obvolin.obvolin.ui.event

import com.obvolin.obvolin.fragment.ColorTypeF
import com.obvolin.obvolin.ui.board.CardColor
import kotlin.jvm.internal.Lambda

internal class AddEventDialogOpenColorTypePickerFragment1(private val state: AddEventState) : Lambda<Unit>(1), Function1<ColorTypeF, Unit> {
    override fun invoke(it: ColorTypeF) {
        state.eventColor.onNext(CardColor.fromString(it.color))
    }

}
