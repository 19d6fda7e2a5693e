/*
 * Equality test that treats two user spaces as the same whenever their ids match, so differences
 * in other fields count as unchanged.
 */
package com.obvolin.obvolin.ui.event

import com.obvolin.obvolin.extensions.id
import com.obvolin.obvolin.model.UserSpace
import kotlin.jvm.internal.Lambda

internal object AddEventDialogOnViewCreated28 : Lambda<Boolean>(2), Function2<UserSpace, UserSpace, Boolean> {
    override fun invoke(
        old: UserSpace,
        new: UserSpace
    ) = old.id() == new.id()
}
