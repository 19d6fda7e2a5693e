/*
 * Screen that creates a connection from an account's calendar into a chosen user space. onCreate
 * wires the form. The name field and the user space picker both call validateData, which enables
 * the bottom button only when the name has more than two characters and a user space is selected.
 * Pressing the button sends the intent extras, the typed name and the colour to the view model.
 * Its mutationStatus then shows a progress dialog, an error toast, or a success toast followed by
 * finish().
 */
package com.obvolin.obvolin.ui.settings.integrations.create

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isVisible
import com.obvolin.obvolin.R
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.databinding.ActivityCreateGoogleConnectionBinding
import com.obvolin.obvolin.extensions.disableNewLine
import com.obvolin.obvolin.extensions.showKeyboard
import com.obvolin.obvolin.extensions.userSpaceTitle
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.ui.MainViewModel
import com.obvolin.obvolin.ui.board.CardColor
import com.obvolin.obvolin.ui.workspace.WorkspacePickerDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateGoogleConnectionActivity : Hilt_CreateGoogleConnectionActivity() {


    private lateinit var binding: ActivityCreateGoogleConnectionBinding

    internal val viewModel: CreateGoogleConnectionViewModel by viewModels()
    private val mainViewModel: MainViewModel by viewModels()

    /**
     * Holds the latest progress dialog so onDestroy can dismiss it if the activity ends while
     * loading.
     */
    private var dialog: Dialog? = null
    /**
     * Starts at the first entry of CardColor.cardColors and is passed unchanged to
     * createConnection.
     */
    private var selectedColor: CardColor = CardColor.cardColors.first()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainViewModel.updateWorkspaces()
        // Sets the app-wide default night mode to light before the layout is inflated.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding = ActivityCreateGoogleConnectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imageBack.setOnClickListener {
            finish()
        }
        // Kept local so each observer branch can dismiss the dialog shown by the most recent
        // Progress state.
        var loadingDialog: ProgressDialog? = null
        viewModel.mutationStatus.observe(this) {
            when (it) {
                is MutationStatus.None -> {
                    loadingDialog?.dismiss()
                }
                is MutationStatus.Progress -> {
                    // Hides the keyboard from the name field before the blocking dialog appears.
                    binding.fullName.showKeyboard(false)
                    loadingDialog = ProgressDialog.show(this, "", "Loading. Please wait...", true)
                    dialog = loadingDialog
                }
                is MutationStatus.Error -> {
                    loadingDialog?.dismiss()
                    Toast.makeText(this, it.errorMessage, Toast.LENGTH_SHORT).show()
                }
                is MutationStatus.Completed -> {
                    loadingDialog?.dismiss()
                    Toast.makeText(this, "Connection was successfully created", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        }


        binding.fullName.disableNewLine()
        binding.fullName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // A non-null tag on the field makes the watcher skip both validation and error
                // styling.
                if (binding.fullName.tag != null) return
                validateData()

                // Same threshold as validateData: "Ab" (2 characters) shows the error background
                // and message, while "Abc" clears them.
                if (binding.fullName.text.length > 2) {
                    binding.fullName.setBackgroundResource(R.drawable.bg_text_input)
                    binding.usernameError.isVisible = false
                } else {
                    binding.fullName.setBackgroundResource(R.drawable.bg_text_input_error)
                    binding.usernameError.isVisible = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        binding.userSpaceLayout.setOnClickListener {
            // The picker opens on the current selection and writes the chosen space back into
            // selectedUserSpaceDetails, whose observer below refreshes the label and revalidates.
            val configuration = WorkspacePickerDialog.Configuration(
                title = "Import events to",
                selectedUserSpace = viewModel.selectedUserSpaceDetails.value,
                onWorkspaceClicked = {
                    viewModel.selectedUserSpaceDetails.value = it
                }
            )
            WorkspacePickerDialog(configuration).show(
                supportFragmentManager, "WorkspacePicker"
            )
        }
        // A null selection clears the label and leaves the button disabled through validateData.
        viewModel.selectedUserSpaceDetails.observe(this) {
            binding.userSpaceText.text = it?.userSpaceTitle
            validateData()
        }

        // The !! on both extras means the activity must be started with "accountId" and
        // "calendarId" strings, or the click throws.
        binding.bottomButton.setOnClickListener {
            viewModel.createConnection(
                intent.getStringExtra("accountId")!!,
                intent.getStringExtra("calendarId")!!,
                binding.fullName.text.toString(),
                selectedColor
            )
        }

        // Sets the initial button state, so an empty form starts disabled and dimmed.
        validateData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a progress dialog that is still showing, so it does not outlive its window.
        dialog?.dismiss()
    }

    private fun validateData() {
        val valid = binding.fullName.text.length > 2 && viewModel.selectedUserSpaceDetails.value != null
        binding.bottomButton.isEnabled = valid
        // A disabled button is also drawn at half opacity, so the invalid state is visible.
        binding.bottomButton.alpha = if(valid) 1f else 0.5f
    }
}
