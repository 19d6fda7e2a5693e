/*
 * Builds a support request form where the user picks a topic, types a message, attaches images
 * from the camera or gallery, and submits. Form state lives in SupportViewModel as LiveData fields
 * (topic, message, images, creatingStatus). The activity writes user input into those fields and
 * observes them to refresh its views. validateData enables submit only when a topic is chosen and
 * the message is not blank, and it runs at start and after every topic or message change.
 * creatingStatus then drives a progress dialog, an error toast, or finishing with RESULT_OK.
 */
package com.obvolin.obvolin.ui.support

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager

import com.obvolin.obvolin.R
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.databinding.ActivitySupportBinding
import com.obvolin.obvolin.ui.login.afterTextChanged
import com.obvolin.obvolin.ui.support.topic.TopicPickerDialog
import com.github.dhaval2404.imagepicker.ImagePicker

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SupportActivity : Hilt_SupportActivity() {

    private val viewModel: SupportViewModel by viewModels()
    private lateinit var binding: ActivitySupportBinding
    private var dialog: Dialog? = null
    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setDefaultNightMode is process-wide, so this forces light mode for every activity, not
        // just this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        binding = ActivitySupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imageBack.setOnClickListener {
            finish()
        }
        // Sets the initial enabled state and dimming of the submit button before any observer has
        // fired.
        validateData()
        binding.topic.setOnClickListener {
            // The picker gets the current topic and a callback that writes the choice back into
            // viewModel.topic; the observer below then updates the field and revalidates.
            TopicPickerDialog(
                TopicPickerDialog.Configuration(viewModel.topic.value, { viewModel.topic.value = it }, "Select topic", true)
            ).show(supportFragmentManager, "RemindPicker")
        }
        viewModel.topic.observe(this) {
            binding.topic.setText(it.stringValue)
            validateData()
        }
        // Restores text kept by the view model, which survives configuration changes; the listener
        // is attached afterwards, so this restore does not write back into the view model.
        binding.message.setText(viewModel.message.value ?: "")
        binding.message.afterTextChanged {
            viewModel.message.value = it
            validateData()
        }
        binding.attachFile.setOnClickListener {
            showAvatarDialog()
        }
        // The callback builds a new list instead of mutating in place, because assigning a new
        // value is what notifies observers; remove drops only the first matching URI.
        val mAdapter = ImagesAdapter { uri ->
            val l = viewModel.images.value.orEmpty().toMutableList()
            l.remove(uri)
            viewModel.images.value = l
        }
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.images.layoutManager = layoutManager
        binding.images.adapter = mAdapter
        viewModel.images.observe(this) {
            binding.images.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            mAdapter.updateData(it)
        }

        binding.bottomButton.setOnClickListener {
            viewModel.createSupportRequest()
        }

        viewModel.creatingStatus.observe(this) {
            when (it) {
                MutationStatus.Progress -> {
                    progressDialog?.dismiss()
                    // Any earlier progress dialog is dismissed first, so repeated Progress
                    // emissions never stack dialogs.
                    progressDialog = ProgressDialog.show(this, "", "Loading. Please wait...", true)
                }
                MutationStatus.Completed -> {
                    progressDialog?.dismiss()
                    // RESULT_OK lets the launching screen know that a request was created.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is MutationStatus.Error -> {
                    progressDialog?.dismiss()
                    Toast.makeText(this, it.errorMessage, Toast.LENGTH_SHORT).show()
                }
                MutationStatus.None -> {
                    progressDialog?.dismiss()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any open dialogs so they do not outlive the activity's window.
        dialog?.dismiss()
        progressDialog?.dismiss()
        progressDialog = null
    }

    @SuppressLint("CutPasteId")
    private fun showAvatarDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_avatar_updating)

        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialog.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.findViewById<View>(R.id.camera).setOnClickListener {
            dialog.dismiss()
            // Each option closes the chooser, then launches the picker intent through the launcher
            // registered below.
            ImagePicker.with(this)
                .cameraOnly()
                .createIntent {
                    startForProfileImageResult.launch(it)
                }
        }
        dialog.findViewById<View>(R.id.galery).setOnClickListener {
            dialog.dismiss()
            ImagePicker.with(this)
                .galleryOnly()
                .createIntent {
                    startForProfileImageResult.launch(it)
                }
        }
        // The support screen only attaches images, so the delete option is hidden
        dialog.findViewById<View>(R.id.deleteDivider).visibility = View.GONE
        dialog.findViewById<View>(R.id.delete).visibility = View.GONE
        dialog.show()
        // Only the most recent chooser is kept here, and onDestroy dismisses it.
        this.dialog = dialog
    }

    /**
     * Registered in a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. Results other than RESULT_OK are ignored.
     */
    private val startForProfileImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data
            if (resultCode == Activity.RESULT_OK) {
                // requireNotNull throws if an OK result carries no URI.
                val fileUri = requireNotNull(data?.data)
                // plus returns a new list, so for example [a] plus b gives [a, b]; duplicate URIs
                // are kept.
                viewModel.images.value = viewModel.images.value.orEmpty()
                    .plus(fileUri)
            }
        }

    private fun validateData() {
        val isFormValid = viewModel.topic.value != null &&
                viewModel.message.value?.trim()?.isNotEmpty() == true
        binding.bottomButton.isEnabled = isFormValid
        // A disabled button is drawn at half opacity.
        binding.bottomButton.alpha = if (isFormValid) 1f else 0.5f
    }
}
