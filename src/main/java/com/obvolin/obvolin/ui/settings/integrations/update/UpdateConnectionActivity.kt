/*
 * Lets the user rename an existing connection, move it to another user space, or delete it.
 * onCreate starts loading the connection named by the "id" extra. The connection observer then
 * fills the title field and resolves the space title from the repository. Edits to the field
 * re-run validateData, which enables the save button only for a changed title longer than two
 * characters. Two status streams, one for updating and one for deleting, share a single progress
 * dialog. A finished delete closes the screen and then signals a viewer refresh.
 */
package com.obvolin.obvolin.ui.settings.integrations.update

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.obvolin.obvolin.R
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.databinding.ActivityUpdateConnectionBinding
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.disableNewLine
import com.obvolin.obvolin.extensions.setTextWithoutNotify
import com.obvolin.obvolin.extensions.showKeyboard
import com.obvolin.obvolin.extensions.userSpaceTitle
import com.obvolin.obvolin.model.UserSpaceShort
import com.obvolin.obvolin.ui.MainViewModel
import com.obvolin.obvolin.ui.board.CardColor
import com.obvolin.obvolin.ui.settings.integrations.DeleteIntegrationDialog
import com.obvolin.obvolin.ui.settings.integrations.IntegrationsViewModel
import com.obvolin.obvolin.ui.workspace.WorkspacePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UpdateConnectionActivity: Hilt_UpdateConnectionActivity() {
    private val viewModel: UpdateConnectionViewModel by viewModels()
    private val integrationViewModel: IntegrationsViewModel by viewModels()
    private val mainViewModel: MainViewModel by viewModels()

    @Inject lateinit var viewerRepository: ViewerRepository
    private lateinit var binding: ActivityUpdateConnectionBinding
    /**
     * Holds the last progress dialog opened by either status observer, so onDestroy can dismiss it
     * if the activity goes away while it is still showing.
     */
    private var dialog: Dialog? = null
    private var selectedColor: CardColor = CardColor.cardColors.first()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "id" extra is required here; loading starts before the layout is inflated, and its
        // result arrives later through the connection observer below.
        viewModel.loadAppConnection(intent.getStringExtra("id")!!)
        mainViewModel.updateWorkspaces()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding = ActivityUpdateConnectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imageBack.setOnClickListener { finish() }

        // Both status observers share this variable, so an Error, Completed or None from either
        // stream dismisses whichever dialog the latest Progress opened.
        var progressDialog: ProgressDialog? = null

        viewModel.mutationStatus.observe(this) { status ->
            when (status) {
                MutationStatus.Progress -> {
                    // The keyboard is hidden before the blocking dialog appears over the field.
                    binding.fullName.showKeyboard(false)
                    progressDialog = ProgressDialog.show(this, "", "Loading. Please wait...", true).also { dialog = it }
                }
                is MutationStatus.Error -> {
                    progressDialog?.dismiss()
                    Toast.makeText(this, status.errorMessage, Toast.LENGTH_SHORT).show()
                }
                MutationStatus.Completed -> {
                    progressDialog?.dismiss()
                    Toast.makeText(this, "Connection title was successfully updated", Toast.LENGTH_SHORT).show()
                }
                MutationStatus.None -> {
                    progressDialog?.dismiss()
                }
            }
        }

        integrationViewModel.loadingStatus.observe(this) { status ->
            when (status) {
                MutationStatus.Progress -> {
                    binding.fullName.showKeyboard(false)
                    progressDialog = ProgressDialog.show(this, "", "Loading. Please wait...", true).also { dialog = it }
                }
                is MutationStatus.Error -> {
                    progressDialog?.dismiss()
                    Toast.makeText(this, status.errorMessage, Toast.LENGTH_SHORT).show()
                }
                MutationStatus.Completed -> {
                    progressDialog?.dismiss()
                    Toast.makeText(this, "Connection was successfully deleted", Toast.LENGTH_SHORT).show()
                    finish()
                    // The refresh signal is posted 1000 ms later on the main looper, so it fires
                    // after this activity has already been finished.
                    Handler(Looper.getMainLooper()).postDelayed({
                        ViewerRepository.UPDATE_VIEWER_SUBJECT.onNext(Unit)
                    }, 1000)
                }
                MutationStatus.None -> {
                    progressDialog?.dismiss()
                }
            }
        }

        binding.fullName.disableNewLine()

        binding.fullName.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Validation and error styling run only while the field's tag is null; any
                // non-null tag makes this watcher ignore the change.
                val tag = binding.fullName.tag
                if (tag == null) {
                    validateData()

                    // This uses the same threshold as validateData: "ab" shows the error
                    // background and message, while "abc" clears them.
                    if (binding.fullName.text.length <= 2) {
                        binding.fullName.setBackgroundResource(R.drawable.bg_text_input_error)
                        binding.usernameError.visibility = View.VISIBLE
                    } else {
                        binding.fullName.setBackgroundResource(R.drawable.bg_text_input)
                        binding.usernameError.visibility = View.GONE
                    }

                }
            }
        })

        viewModel.connection.observe(this) {
            // A null value is ignored, so the field keeps its current text.
            if (it == null) return@observe
            // validateData runs right after this, so a freshly loaded title leaves the button
            // disabled because the text still equals the loaded title.
            binding.fullName.setTextWithoutNotify(it.title)
            // The space title is looked up by workspace, project and team ids, and project and
            // team may be null.
            val latestUserSpaceData = viewerRepository.getLatestUserSpaceData(
                UserSpaceShort(it.workspace.id, it.project?.id, it.team?.id)
            )
            binding.userSpaceText.setText(latestUserSpaceData?.userSpaceTitle)
            validateData()
        }

        binding.userSpaceLayout.setOnClickListener {
            // Requires the connection to have loaded, because the current value is
            // force-unwrapped.
            val connection = viewModel.connection.value!!
            val latestUserSpaceData = viewerRepository.getLatestUserSpaceData(
                UserSpaceShort(connection.workspace.id, connection.project?.id, connection.team?.id)
            )
            WorkspacePickerDialog(
                WorkspacePickerDialog.Configuration(
                    title = "Import events to",
                    selectedUserSpace = latestUserSpaceData,
                    onWorkspaceClicked = {
                        viewModel.updateUserSpace(userSpace = it)
                    }
                )
            ).show(supportFragmentManager, "WorkspacePicker")
        }

        binding.bottomButton.setOnClickListener {
            // The current text is sent as the new title, and the outcome is reported through
            // mutationStatus.
            viewModel.updateTitle(binding.fullName.text.toString())
        }

        binding.deleteButton.setOnClickListener {
            val dialog = DeleteIntegrationDialog()
            val bundle = Bundle()
            bundle.putString("ID", intent.getStringExtra("id")!!)
            // If no connection has loaded yet, the dialog gets an empty title.
            bundle.putString("TITLE", viewModel.connection.value?.title ?: "")
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, "AddIntegration")
        }

        // The field is still empty at this point, so the button starts disabled at half alpha.
        validateData()
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
    }

    /**
     * Valid means longer than two characters and different from the loaded title: with "Sync"
     * loaded, "Sync" is rejected, "Sync2" passes and "ab" is rejected.
     */
    private fun validateData() {
        val valid = binding.fullName.text.length > 2 &&
                (viewModel.connection.value?.title != binding.fullName.text.toString())
        binding.bottomButton.isEnabled = valid
        binding.bottomButton.alpha = if (valid) 1f else 0.5f
    }
}
