/*
 * Error handler that ignores every Throwable it receives.
 */
package com.obvolin.obvolin.ui.event

import kotlin.jvm.internal.Lambda

internal object AddEventDialogOnViewCreated22 : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {}
}
