/*
 * Passes a picked workspace and its position to the callback, then dismisses the bottom sheet, so
 * the callback runs before dismissal.
 */
package com.obvolin.obvolin.ui

import com.obvolin.obvolin.fragment.WorkspaceF
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class WorkspaceSelectionHandler(
    private val onSelected: (WorkspaceF, Int) -> Unit,
    private val dialog: BottomSheetDialog
) : ((WorkspaceF, Int) -> Unit) {
    override fun invoke(selected: WorkspaceF, position: Int) {
        onSelected(selected, position)
        dialog.dismiss()
    }
}
