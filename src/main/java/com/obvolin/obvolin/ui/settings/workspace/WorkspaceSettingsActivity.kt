/*
 * Lets the user view and edit a workspace's name, avatar and default task and event colors, with
 * each edit checked against ACL flags on the loaded details. onCreate wires listeners and
 * observers first and then asks the view model to load the details for the "WorkspaceId" extra.
 * The storedWorkspaceDetails observer fills the screen. Edits are written to the view model's
 * updatedWorkspaceDetails or avatarUri, and validateData enables saving only when something
 * differs. Saving goes through updateWorkspace, and mutationStatus drives the progress dialog and
 * the toasts.
 */
package com.obvolin.obvolin.ui.settings.workspace

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate

import com.apollographql.apollo3.api.Input
import com.apollographql.apollo3.api.Optional
import com.obvolin.obvolin.R
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.databinding.ActivitySettingsWorkspaceBinding
import com.obvolin.obvolin.extensions.clearFocusWithKeyboard
import com.obvolin.obvolin.extensions.defined
import com.obvolin.obvolin.extensions.doOnFocusAndClick
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.extensions.setLocalImage
import com.obvolin.obvolin.extensions.setTextWithoutNotify
import com.obvolin.obvolin.extensions.showKeyboard
import com.obvolin.obvolin.ui.board.CardColor
import com.github.dhaval2404.imagepicker.ImagePicker

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WorkspaceSettingsActivity : Hilt_WorkspaceSettingsActivity() {
    /**
     * Holds the shared screen state: loaded details, edited copy, pending avatar choice and
     * mutation status.
     */
    private val viewModel: WorkspaceSettingsViewModel by viewModels()

    /**
     * Assigned in onCreate before any other use; the color list getters read it, so they fail if
     * used before inflation.
     */
    private lateinit var binding: ActivitySettingsWorkspaceBinding

    /**
     * Last avatar dialog shown, kept so onDestroy can dismiss it.
     */
    private var dialog: Dialog? = null

    private var progressDialog: ProgressDialog? = null

    /**
     * Builds a new list on every access. Position i is tinted with and mapped to
     * CardColor.cardColors[i], so cardColors needs at least ten entries and this order must match
     * it.
     */
    private val taskColors: List<ImageView> get() = listOf(
        binding.taskColor1,
        binding.taskColor2,
        binding.taskColor3,
        binding.taskColor4,
        binding.taskColor5,
        binding.taskColor6,
        binding.taskColor7,
        binding.taskColor8,
        binding.taskColor9,
        binding.taskColor10,
    )
    private val eventColors: List<ImageView> get() = listOf(
        binding.eventColor1,
        binding.eventColor2,
        binding.eventColor3,
        binding.eventColor4,
        binding.eventColor5,
        binding.eventColor6,
        binding.eventColor7,
        binding.eventColor8,
        binding.eventColor9,
        binding.eventColor10,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces the app-wide default night mode to light before the layout is inflated.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        binding = ActivitySettingsWorkspaceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imageBack.setOnClickListener {
            finish()
        }

        // Each Progress state dismisses any earlier dialog before showing a new one and keeping
        // its reference.
        viewModel.mutationStatus.observe(this) {
            if (it is MutationStatus.Progress) {
                binding.fullName.showKeyboard(false)
                progressDialog?.dismiss()
                progressDialog = ProgressDialog.show(this, "", "Loading. Please wait...", true)
            } else if (it is MutationStatus.Error) {
                progressDialog?.dismiss()
                Toast.makeText(this, it.errorMessage, Toast.LENGTH_SHORT).show()
            } else if (it is MutationStatus.Completed) {
                progressDialog?.dismiss()
                Toast.makeText(this, "Workspace was successfully updated", Toast.LENGTH_SHORT).show()
            } else if (it is MutationStatus.None) {
                progressDialog?.dismiss()
            }
        }

        binding.taskColorsLayout.setOnClickListener {
            // Only an explicit false blocks the toggle, so if the details or their acl are still
            // null the list can be opened.
            if (viewModel.storedWorkspaceDetails.value?.acl?.change_color == false) {
                Toast.makeText(this, "Only owner can change organization's colors", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // A second tap collapses the list that the first tap opened.
            binding.taskColorList.visibility = if (binding.taskColorList.visibility == VISIBLE) {
                GONE
            } else {
                VISIBLE
            }
        }
        binding.eventColorsLayout.setOnClickListener {
            if (viewModel.storedWorkspaceDetails.value?.acl?.change_color == false) {
                Toast.makeText(this, "Only owner can change organization's colors", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            binding.eventColorList.visibility = if (binding.eventColorList.visibility == VISIBLE) {
                GONE
            } else {
                VISIBLE
            }
        }

        // Tints each swatch with the primary color at the same index; selectTaskColor later finds
        // the selected swatch by reading these tints back.
        taskColors.forEachIndexed { index, colorView ->
            colorView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(CardColor.cardColors[index].primary))
        }
        eventColors.forEachIndexed { index, colorView ->
            colorView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(CardColor.cardColors[index].primary))
        }
        taskColors.forEach {
            it.setOnClickListener {
                // The position of the clicked view in the list is its CardColor index, e.g. the
                // third swatch sends cardColors[2].
                viewModel.changeTaskColorFormat(CardColor.cardColors[taskColors.indexOf(it)])
            }
        }
        eventColors.forEach {
            it.setOnClickListener {
                viewModel.changeEventColorFormat(CardColor.cardColors[eventColors.indexOf(it)])
            }
        }

        binding.fullName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Any non-null tag on the field makes this handler return early, so such text
                // changes touch neither the view model nor the error styling.
                if (binding.fullName.tag != null) return
                // A null text becomes an empty name, and if the edited copy is still null it stays
                // null.
                viewModel.updatedWorkspaceDetails.value = viewModel.updatedWorkspaceDetails.value?.copy(name = p0?.toString() ?: "")
                validateData()

                // Names of 0 to 2 characters get the error styling, e.g. "ab" shows the error and
                // "abc" clears it; this check does not affect the save button, which validateData
                // controls.
                if (binding.fullName.text.length <= 2) {
                    binding.fullName.setBackgroundResource(R.drawable.bg_text_input_error)
                    binding.usernameError.visibility = VISIBLE
                } else {
                    binding.fullName.setBackgroundResource(R.drawable.bg_text_input)
                    binding.usernameError.visibility = GONE
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // A new avatar choice re-renders the avatar and re-checks whether saving is allowed.
        viewModel.avatarUri.observe(this) {
            showAvatar()
            validateData()
        }
        // Each emission repopulates the whole form, including the name field, the focus rules and
        // both color selections.
        viewModel.storedWorkspaceDetails.observe(this) {
            showAvatar()
            binding.workspaceImage.setAvatarImage(it.owner.userF)

            val user = it.owner.userF
            binding.workspaceTitle.text = user.fullName ?: user.email
            binding.fullName.setTextWithoutNotify(it.name)

            // The name is editable by touch only when the acl allows a name change.
            binding.fullName.isFocusableInTouchMode = it.acl.change_name
            binding.fullName.isFocusable = it.acl.change_name
            binding.fullName.isCursorVisible = it.acl.change_name
            binding.fullName.doOnFocusAndClick(
                actionOnFocusCleared = {},
                action = {
                    if (!it.acl.change_name) {
                        Toast.makeText(this, "Only owner can change organization's name", Toast.LENGTH_SHORT).show()
                        binding.fullName.clearFocusWithKeyboard()
                    }
                }
            )

            // Falls back to "blue" for tasks and "green" for events when the settings carry no
            // default.
            val defaultTaskColor = CardColor.fromString(it.settings.defaultTaskColor ?: "blue")
            val defaultEventColor = CardColor.fromString(it.settings.defaultScheduledEventColor ?: "green")
            binding.taskDefaultColorImage.backgroundTintList = ColorStateList.valueOf(defaultTaskColor.primaryColor())
            selectTaskColor(defaultTaskColor)
            binding.eventDefaultColorImage.backgroundTintList = ColorStateList.valueOf(defaultEventColor.primaryColor())
            selectEventColor(defaultEventColor)

            // Run last, after the name and colors are filled, so the comparison sees the refreshed
            // form.
            validateData()
        }

        binding.bottomButton.setOnClickListener {
            // Progress and outcome are reported back through the mutationStatus observer.
            viewModel.updateWorkspace()
        }
        binding.avatar.setOnClickListener {
            if (viewModel.storedWorkspaceDetails.value?.acl?.change_logo == false) {
                Toast.makeText(this, "Only owner can change organization's logo", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            showAvatarDialog()
        }

        // A missing extra is passed on as an empty id.
        viewModel.loadWorkspaceDetails(intent.getStringExtra("WorkspaceId") ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The avatar and progress dialogs are dismissed with the activity so their windows do not outlive it.
        dialog?.dismiss()
        progressDialog?.dismiss()
    }

    private fun showAvatar() {
        // Does nothing until both the avatar choice and the loaded details exist.
        val avatarUri = viewModel.avatarUri.value ?: return
        val storedWorkspaceInfo = viewModel.storedWorkspaceDetails.value ?: return
        // Three cases: a defined choice with a URI shows the local image; a defined choice without
        // one (the delete action sets Optional.Present(null)) shows a placeholder built from the
        // name; otherwise the stored workspace avatar is shown.
        if (avatarUri.defined() && avatarUri.getOrNull() != null) {
            binding.avatar.setLocalImage(avatarUri.getOrNull()!!, true)
        } else if (avatarUri.defined()) {
            binding.avatar.setAvatarImage(null, storedWorkspaceInfo.name)
        } else {
            binding.avatar.setAvatarImage(storedWorkspaceInfo)
        }
    }

    private fun validateData() {
        val uriNotChanged = viewModel.avatarUri.value == Optional.Absent
        val detailsNotChanged = viewModel.let { it.storedWorkspaceDetails.value == it.updatedWorkspaceDetails.value }
        // Saving needs a non-empty name plus either edited details that differ from the stored
        // ones or an avatar choice other than Optional.Absent. Retyping the stored name exactly,
        // with no avatar change, leaves the button disabled.
        val isValid = binding.fullName.text.isNotEmpty() && (!detailsNotChanged || !uriNotChanged)
        binding.bottomButton.isEnabled = isValid
        binding.bottomButton.alpha = if (isValid) 1F else 0.5F
    }

    private fun showAvatarDialog() {
        // A new dialog is built on each open, and its reference is stored only after it is shown.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_avatar_updating)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.findViewById<View>(R.id.camera).setOnClickListener {
            dialog.dismiss()
            // The result comes back through startForProfileImageResult, as a square crop of at
            // most 512 by 512 pixels with compress(512) applied.
            ImagePicker.with(this)
                .compress(512)
                .maxResultSize(512, 512)
                .cropSquare()
                .cameraOnly()
                .createIntent { intent ->
                    startForProfileImageResult.launch(intent)
                }
        }
        dialog.findViewById<View>(R.id.galery).setOnClickListener {
            dialog.dismiss()
            ImagePicker.with(this)
                .compress(512)
                .maxResultSize(512, 512)
                .cropSquare()
                .galleryOnly()
                .createIntent { intent ->
                    startForProfileImageResult.launch(intent)
                }
        }
        dialog.findViewById<View>(R.id.delete).setOnClickListener {
            dialog.dismiss()
            viewModel.let {
                // Marks the avatar as explicitly removed in both places, so validateData sees a
                // change even though no image was picked.
                it.avatarUri.value = Optional.Present(null)
                it.updatedWorkspaceDetails.value = it.updatedWorkspaceDetails.value?.copy(avatar = null)
                binding.avatar.setAvatarImage(null, it.storedWorkspaceDetails.value?.name)
                validateData()
            }
        }

        dialog.show()
        this.dialog = dialog
    }

    private fun selectTaskColor(selectedColor: CardColor) {
        // Selection is found by comparing each swatch's tint with the color's primary value; if
        // none matches, every swatch shows the empty mark.
        taskColors.forEach { colorView ->
            colorView.setImageResource(if (colorView.backgroundTintList?.defaultColor == selectedColor.primaryColor()) R.drawable.ic_color_selection else R.drawable.ic_color_selection_empty)
        }
    }
    private fun selectEventColor(selectedColor: CardColor) {
        eventColors.forEach { colorView ->
            colorView.setImageResource(if (colorView.backgroundTintList?.defaultColor == selectedColor.primaryColor()) R.drawable.ic_color_selection else R.drawable.ic_color_selection_empty)
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * constructed, before it starts, as registerForActivityResult requires.
     */
    val startForProfileImageResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val resultCode = result.resultCode
        val data = result.data

        // Canceled or failed picks leave the current avatar choice unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // A successful result without a data URI throws here.
            val fileUri = requireNotNull(data?.data)
            // Setting this value triggers the avatarUri observer, which redraws the avatar and
            // re-runs validateData.
            viewModel.avatarUri.value = Input.fromNullable(fileUri)
        }
    }
}
