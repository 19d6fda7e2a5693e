/*
 * Selector step that maps a loaded viewer to its settings object.
 */
package com.obvolin.obvolin.ui.event

import com.obvolin.obvolin.Queries.ViewerQuery
import kotlin.jvm.internal.Lambda

internal object AddEventDialogOnViewCreated13 : Lambda<ViewerQuery.Settings>(1), Function1<ViewerQuery.Viewer, ViewerQuery.Settings> {
    override fun invoke(it: ViewerQuery.Viewer) = it.settings
}
