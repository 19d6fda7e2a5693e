/*
 * Holds the create-workspace form state as LiveData and recomputes one validity flag after every
 * field change. Each of the three change handlers stores its value, then checks the same rule: a
 * name of 2 to 40 characters, a size index present and an activity chosen. Since workspaceActivity
 * starts empty, isDataValid stays false until an activity is picked.
 */
package com.obvolin.obvolin.ui.workspace.create

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.domain.signup.SignupRepository
import com.obvolin.obvolin.type.WorkspaceActivity
import com.obvolin.obvolin.ui.login.data.LoginRepository
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class CreateWorkspaceViewModel @Inject constructor(
    val loginRepository: LoginRepository,
    val signupRepository: SignupRepository,
) : ViewModel() {

    val isDataValid = MutableLiveData(false)

    val workspaceName = MutableLiveData("")

    /**
     * Starts at index 5, so the size check already passes before the user picks a size.
     */
    val workspaceSizeIndex = MutableLiveData(5)

    val workspaceActivity = MutableLiveData<WorkspaceActivity>()

    fun workspaceNameChanged(name: String) {
        workspaceName.value = name

        // For example, "A" (1 char) fails, "Team" (4) passes and a 41-char name fails.
        isDataValid.value = name.count() in 2..40 &&
                workspaceSizeIndex.value != null &&
                workspaceActivity.value != null
    }

    fun workspaceActivityChanged(activity: WorkspaceActivity) {
        workspaceActivity.value = activity

        // A null name counts as length 0, so it fails the 2..40 check.
        isDataValid.value = (workspaceName.value?.count() ?: 0) in 2..40 &&
                workspaceSizeIndex.value != null &&
                workspaceActivity.value != null
    }

    fun workspaceSizeChanged(sizeIndex: Int) {
        workspaceSizeIndex.value = sizeIndex

        isDataValid.value = (workspaceName.value?.count() ?: 0) in 2..40 &&
                workspaceSizeIndex.value != null &&
                workspaceActivity.value != null
    }
}
