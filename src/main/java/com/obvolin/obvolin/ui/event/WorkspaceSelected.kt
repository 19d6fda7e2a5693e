/*
 * Callback that pushes the chosen workspace into the shared selectedWorkspace subject.
 */
package com.obvolin.obvolin.ui.event

import com.obvolin.obvolin.model.UserSpace

class WorkspaceSelected(private val state: AddEventState) : (UserSpace) -> Unit {
	override fun invoke(it: UserSpace) {
		state.selectedWorkspace.onNext(it)
	}
}
