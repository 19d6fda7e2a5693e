/*
 * Lets the user pick or photograph a square avatar, preview it, and upload it through the view
 * model before moving on. A picker result is stored in viewModel.fileUri. Observing fileUri
 * switches the next button between skipping and uploading. Observing uploadingStatus shows a
 * blocking progress dialog, a toast on error, and advances on completion. goNext is reached by
 * completion, skip or back. It opens the integrations screen in a fresh task when the "fromSingUp"
 * extra is true, then always finishes this screen.
 */
package com.obvolin.obvolin.ui.signup.avatar

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.ActivityAvatarUploadBinding
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.extensions.setLocalImage
import com.obvolin.obvolin.extensions.showKeyboard
import com.obvolin.obvolin.ui.settings.integrations.InitialIntegrationsActivity
import com.github.dhaval2404.imagepicker.ImagePicker
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserAvatarActivity : Hilt_UserAvatarActivity() {

    private lateinit var binding: ActivityAvatarUploadBinding
    private val viewModel: UserAvatarViewModel by viewModels()
    /**
     * Each status change dismisses any previous dialog before showing another, so at most one is
     * tracked here; onDestroy dismisses it too.
     */
    var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This sets the default night mode for the whole app, not just this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding = ActivityAvatarUploadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.showKeyboard(false)

        val initialAvatar = intent.getStringExtra("avatar")
        binding.avatar.setAvatarImage(initialAvatar, intent.getStringExtra("name") ?: "")

        // Select image button click listener
        binding.selectFromGallery.setOnClickListener {
            // Limits the picked image to about 512 KB and 512x512 pixels, cropped square; the
            // result arrives in startForProfileImageResult.
            ImagePicker.with(this)
                .compress(512)
                .maxResultSize(512, 512)
                .cropSquare()
                .galleryOnly()
                .createIntent { intent ->
                    startForProfileImageResult.launch(intent)
                }
        }

        // Take photo button click listener
        binding.takePhoto.setOnClickListener {
            ImagePicker.with(this)
                .compress(512)
                .maxResultSize(512, 512)
                .cropSquare()
                .cameraOnly()
                .createIntent { intent ->
                    startForProfileImageResult.launch(intent)
                }
        }

        // Show upload progress and result
        viewModel.uploadingStatus.observe(this) { status ->
            when (status) {
                UploadingStatus.Progress -> {
                    // Dismissing first stops repeated Progress updates from stacking dialogs.
                    progressDialog?.dismiss()
                    progressDialog = ProgressDialog.show(
                        this,
                        "",
                        "Loading. Please wait...",
                        true
                    )
                }
                UploadingStatus.Completed -> {
                    progressDialog?.dismiss()

                    goNext()
                }
                is UploadingStatus.Error -> {
                    progressDialog?.dismiss()
                    val message = status.errorMessage
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                }
                else -> {
                    progressDialog?.dismiss()
                }

            }
        }

        // goNext reads the same key, so both places must use this exact spelling.
        binding.successMessage.visibility = if (intent.getBooleanExtra("fromSingUp", false))
            View.VISIBLE
        else
            View.GONE

        binding.removeAvatar.setOnClickListener {
            // Clearing the URI lets the fileUri observer restore the initial avatar and skip mode.
            viewModel.fileUri.value = null
        }

        // The click listener is replaced on every change, so the button's action always matches
        // whether an image is selected.
        viewModel.fileUri.observe(this) { uri ->
            val nextButton = binding.nextButton
            binding.removeAvatar.visibility = if (uri == null) View.GONE else View.VISIBLE

            if (uri == null) {
                nextButton.setOnClickListener { goNext() }
                nextButton.setTextColor(Color.parseColor("#8C939F"))
                // Resource id 0 removes the background entirely.
                nextButton.setBackgroundResource(0)
                nextButton.text = "Skip this step"
                binding.avatar.setAvatarImage(initialAvatar, intent.getStringExtra("name") ?: "")
            } else {
                nextButton.setOnClickListener { viewModel.uploadImage() }
                nextButton.setTextColor(Color.WHITE)
                nextButton.setBackgroundResource(R.drawable.bg_sign_in)
                nextButton.text = "Continue"
                binding.avatar.setLocalImage(uri, applyCircle = true)
            }
        }
    }

    /**
     * Registering as a property initializer completes before the activity starts, which the
     * activity result API requires.
     */
    private val startForProfileImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            if (resultCode == Activity.RESULT_OK) {
                // A successful result without a URI throws here; cancelled results keep the
                // current selection.
                val fileUri = requireNotNull(result.data?.data)

                viewModel.fileUri.value = fileUri
            }
        }

    override fun onBackPressed() {
        // Back behaves like skipping rather than just closing the screen.
        goNext()
    }

    override fun onDestroy() {
        progressDialog?.dismiss()
        super.onDestroy()
    }

    private fun goNext() {
        if (intent.getBooleanExtra("fromSingUp", false)) {
            val intent = Intent(this, InitialIntegrationsActivity::class.java)
            // Clearing the task keeps back navigation from returning to the signup screens.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            )
            startActivity(intent)
        }
        finish()
    }

}
