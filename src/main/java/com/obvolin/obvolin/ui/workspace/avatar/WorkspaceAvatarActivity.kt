/*
 * Lets the user pick a gallery image or take a photo for a workspace avatar, previews it, and
 * passes it on to the team-creation screen, or lets them skip that step. Picker results come back
 * through startForProfileImageResult and are stored in viewModel.fileUri. The fileUri observer
 * then rewires the next button, the remove button and the preview. A second observer on
 * uploadingStatus shows or dismisses a progress dialog and leaves through openMainActivity on
 * completion. Extras from the launching intent are read here and forwarded.
 */
package com.obvolin.obvolin.ui.workspace.avatar

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.ActivityWorkspaceAvatarUploadBinding
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.extensions.setLocalImage
import com.obvolin.obvolin.extensions.showKeyboard
import com.obvolin.obvolin.ui.MainActivity
import com.obvolin.obvolin.ui.workspace.create.team.CreateWorkspaceTeamActivity
import com.github.dhaval2404.imagepicker.ImagePicker
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WorkspaceAvatarActivity : Hilt_WorkspaceAvatarActivity() {

    /**
     * Assigned in onCreate before any listener or observer reads it.
     */
    private lateinit var binding: ActivityWorkspaceAvatarUploadBinding

    private val viewModel: WorkspaceAvatarViewModel by viewModels()

    /**
     * Replaced on each Progress status and dismissed on Completed, Error or any other status.
     */
    var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AppCompat applies the default night mode to the whole process, so every activity is
        // forced to light mode, not just this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding = ActivityWorkspaceAvatarUploadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.showKeyboard(false)
        val avatar = intent.getStringExtra("avatar")
        val name = intent.getStringExtra("name")
        // A missing name falls back to an empty string.
        binding.avatar.setAvatarImage(avatar, name ?: "")

        binding.selectFromGallery.setOnClickListener {
            // Both buttons ask for a square-cropped image of at most 512x512, compressed to about
            // 512 KB. createIntent hands the picker intent to the launcher, so the result arrives
            // in startForProfileImageResult.
            ImagePicker.with(this)
                .compress(512)
                .maxResultSize(512, 512)
                .cropSquare()
                .galleryOnly()
                .createIntent {
                    startForProfileImageResult.launch(it)
                }
        }
        binding.takePhoto.setOnClickListener {
            ImagePicker.with(this)
                .compress(512)
                .maxResultSize(512, 512)
                .cropSquare()
                .cameraOnly()
                .createIntent {
                    startForProfileImageResult.launch(it)
                }
        }
        // Completed closes the dialog and leaves the screen. Error closes it and shows the
        // message. Progress opens a dialog that the user cannot cancel.
        viewModel.uploadingStatus.observe(this) { status ->
            if (status == UploadingStatus.Completed) {
                progressDialog?.dismiss()
                openMainActivity()
            } else if (status is UploadingStatus.Error) {
                progressDialog?.dismiss()
                Toast.makeText(this, status.errorMessage, Toast.LENGTH_SHORT).show()
            } else if (status == UploadingStatus.Progress) {
                progressDialog = ProgressDialog.show(this, "", "Loading. Please wait...", true)
            } else {
                progressDialog?.dismiss()
            }
        }

        // The success message is visible only when fromSingUp is true; it defaults to false.
        binding.successMessage.visibility =
            if (!intent.getBooleanExtra("fromSingUp", false)) View.GONE
            else View.VISIBLE

        binding.removeAvatar.setOnClickListener {
            // Clearing the URI makes the fileUri observer switch back to the skip state.
            viewModel.fileUri.value = null
        }

        // Each new value replaces the next button's click listener, so only the behaviour for the
        // latest URI applies.
        viewModel.fileUri.observe(this) { fileUri ->
            val nextButton = binding.nextButton
            binding.removeAvatar.visibility = if (fileUri == null) View.GONE else View.VISIBLE
            if (fileUri == null) {
                nextButton.setOnClickListener {
                    val intent = Intent(this, CreateWorkspaceTeamActivity::class.java)
                    // Forwarded extras default to "" or false when absent.
                    intent.putExtra("name", this.intent.getStringExtra("name") ?: "")
                    intent.putExtra("activity", this.intent.getStringExtra("activity") ?: "")
                    intent.putExtra(
                        "offerScheduleMeeting",
                        this.intent.getBooleanExtra("offerScheduleMeeting", false)
                    )
                    startActivity(intent)
                }
                nextButton.setTextColor(Color.parseColor("#8C939F"))
                nextButton.setBackgroundResource(0)
                nextButton.text = "Skip this step"
                // Shows the original avatar again after a picked image is removed.
                binding.avatar.setAvatarImage(avatar, intent.getStringExtra("name") ?: "")
            } else {
                nextButton.setOnClickListener {
                    val intent = Intent(this, CreateWorkspaceTeamActivity::class.java)
                    intent.putExtra("name", this.intent.getStringExtra("name") ?: "")
                    intent.putExtra("activity", this.intent.getStringExtra("activity") ?: "")
                    // The picked Uri goes as a Parcelable extra.
                    intent.putExtra("avatar", fileUri)
                    intent.putExtra(
                        "offerScheduleMeeting",
                        this.intent.getBooleanExtra("offerScheduleMeeting", false)
                    )
                    startActivity(intent)
                }
                nextButton.setTextColor(Color.WHITE)
                nextButton.setBackgroundResource(R.drawable.bg_sign_in)
                nextButton.text = "Continue"
                binding.avatar.setLocalImage(fileUri, true)
            }
        }
    }

    /**
     * Registered as a property initializer so that registration happens before the activity
     * starts, as the Activity Result API requires.
     */
    private val startForProfileImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result: ActivityResult ->
            val resultCode = result.resultCode
            val data = result.data

            if (resultCode == Activity.RESULT_OK) {
                // Cancelled results leave fileUri unchanged, but an OK result with no data URI
                // throws.
                val fileUri = requireNotNull(data?.data)
                viewModel.fileUri.value = fileUri
            }
        }

    private fun openMainActivity() {
        // After sign-up, MainActivity becomes the root of a fresh task. Otherwise the activity
        // just finishes and returns to the previous screen.
        if (intent.getBooleanExtra("fromSingUp", false)) {
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK
            )
            startActivity(intent)
        }
        finish()
    }

    /**
     * Back never runs the default handling and always goes through openMainActivity.
     */
    override fun onBackPressed() {
        openMainActivity()
    }
}
