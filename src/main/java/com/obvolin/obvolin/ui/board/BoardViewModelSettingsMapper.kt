/*
 * Takes the settings out of a viewer query result and wraps them in the core Data holder for
 * downstream use.
 */
package com.obvolin.obvolin.ui.board

import com.obvolin.obvolin.Queries.ViewerQuery
import com.obvolin.obvolin.core.Data

internal object BoardViewModelSettingsMapper : (ViewerQuery.Viewer) -> Data<ViewerQuery.Settings> {
    override fun invoke(input: ViewerQuery.Viewer): Data<ViewerQuery.Settings> {
        return Data(input.settings)
    }
}
