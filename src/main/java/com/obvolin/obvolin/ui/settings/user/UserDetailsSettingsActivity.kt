/*
 * Shows the signed-in user's profile for editing, lets them change the avatar, name, country,
 * location, phone and birthday, save the changes or delete the account. The view model holds three
 * pieces of shared state: the stored details from the server, an edited copy, and an avatar
 * change. Text watchers, pickers and dialogs write only into the edited copy or the avatar change,
 * then call validateData. validateData enables the save button only when both names are filled and
 * something differs from the stored state. Mutation status observers show a progress dialog and
 * toasts, and a completed delete restarts at IntroActivity.
 */
package com.obvolin.obvolin.ui.settings.user

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.apollographql.apollo3.api.Input
import com.apollographql.apollo3.api.Optional
import com.obvolin.obvolin.R
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.databinding.ActivitySettingsUserDetailsBinding
import com.obvolin.obvolin.extensions.defined
import com.obvolin.obvolin.extensions.disableNewLine
import com.obvolin.obvolin.extensions.nullIfEmpty
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.extensions.setLocalImage
import com.obvolin.obvolin.extensions.setTextWithoutNotify
import com.obvolin.obvolin.extensions.showKeyboard
import com.obvolin.obvolin.ui.intro.IntroActivity
import com.github.dhaval2404.imagepicker.ImagePicker
import com.murgupluoglu.flagkit.FlagKit
import java.util.Locale
import org.joda.time.format.DateTimeFormat
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserDetailsSettingsActivity : Hilt_UserDetailsSettingsActivity() {

    private lateinit var binding: ActivitySettingsUserDetailsBinding
    private val viewModel: UserDetailsViewModel by viewModels()

    /**
     * Holds the most recent avatar options dialog so onDestroy can dismiss it if it is still open
     * when the activity goes away.
     */
    private var dialog: Dialog? = null

    /**
     * Receives the image chosen through the camera or gallery picker and stores its URI as a
     * present avatar change. showAvatar and validateData then react through the avatarUri
     * observer. A result of RESULT_OK that carries no data URI makes requireNotNull throw. Any
     * other result code leaves the avatar change untouched.
     */
    private val startForProfileImageResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.avatarUri.value = Input.fromNullable(requireNotNull(result.data?.data))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces light mode through AppCompat's default night mode, which applies to every
        // AppCompat activity in the process, not only this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding = ActivitySettingsUserDetailsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        binding.imageBack.setOnClickListener { finish() }

        // One local progress dialog reference is shared by both mutation observers and the
        // ON_DESTROY observer. The ON_DESTROY observer dismisses whichever dialog is still showing
        // when the activity is destroyed.
        var progress: ProgressDialog? = null
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) progress?.dismiss()
        })
        // Each state of the update mutation dismisses any open progress dialog except Progress,
        // which hides the keyboard and opens a new one. Error shows the server message, and
        // Completed shows a success toast.
        viewModel.mutationStatus.observe(this) {
            if (it is MutationStatus.Progress) {
                binding.phoneNumber.showKeyboard(false)
                progress = ProgressDialog.show(this, "", "Loading. Please wait...", true)
            } else if (it is MutationStatus.Error) {
                progress?.dismiss()
                Toast.makeText(this, it.errorMessage, Toast.LENGTH_SHORT).show()
            } else if (it is MutationStatus.Completed) {
                progress?.dismiss()
                Toast.makeText(this, "User was successfully updated", Toast.LENGTH_SHORT).show()
            } else if (it is MutationStatus.None) {
                progress?.dismiss()
            }
        }
        // Handles the delete mutation the same way as the update mutation. On success it starts
        // IntroActivity with NEW_TASK and CLEAR_TASK. Those flags remove this screen and
        // everything beneath it from the back stack, so Back cannot return to a deleted account's
        // settings.
        viewModel.deleteMutationStatus.observe(this) {
            if (it is MutationStatus.Progress) {
                binding.phoneNumber.showKeyboard(false)
                progress = ProgressDialog.show(this, "", "Loading. Please wait...", true)
            } else if (it is MutationStatus.Error) {
                progress?.dismiss()
                Toast.makeText(this, it.errorMessage, Toast.LENGTH_SHORT).show()
            } else if (it is MutationStatus.Completed) {
                progress?.dismiss()
                Toast.makeText(this, "User was successfully deleted", Toast.LENGTH_SHORT).show()

                val intent = Intent(
                    this,
                    IntroActivity::class.java
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)

            } else if (it is MutationStatus.None) {
                progress?.dismiss()
            }
        }
        binding.firstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The watchers act only while the field's tag is null. Code that sets a tag while
                // filling the text therefore keeps the change from being written back into the
                // edited details.
                if (binding.firstName.tag == null) {
                    viewModel.updatedUserDetails.value =
                        viewModel.updatedUserDetails.value?.copy(firstName = s?.toString() ?: "")
                    validateData()
                    // A blank or whitespace-only first name shows the error background and
                    // message. validateData, called just before, keeps the save button disabled in
                    // the same case.
                    if (binding.firstName.text.isBlank()) {
                        binding.firstName.setBackgroundResource(R.drawable.bg_text_input_error)
                        binding.firstNameError.visibility = View.VISIBLE
                    } else {
                        binding.firstName.setBackgroundResource(R.drawable.bg_text_input)
                        binding.firstNameError.visibility = View.GONE
                    }
                }
            }
        })
        binding.lastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (binding.lastName.tag == null) {
                    viewModel.updatedUserDetails.value =
                        viewModel.updatedUserDetails.value?.copy(lastName = s?.toString() ?: "")
                    validateData()
                    if (binding.lastName.text.isBlank()) {
                        binding.lastName.setBackgroundResource(R.drawable.bg_text_input_error)
                        binding.lastNameError.visibility = View.VISIBLE
                    } else {
                        binding.lastName.setBackgroundResource(R.drawable.bg_text_input)
                        binding.lastNameError.visibility = View.GONE
                    }
                }
            }
        })
        binding.location.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (binding.location.tag == null) {
                    // nullIfEmpty stores an empty location as null rather than "", keeping the
                    // edited copy comparable with stored details that have no location.
                    viewModel.updatedUserDetails.value =
                        viewModel.updatedUserDetails.value?.copy(location = s?.toString()?.nullIfEmpty())
                    validateData()
                }
            }
        })
        binding.phoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (binding.phoneNumber.tag == null) {
                    // If the user has no phone yet, a new phone entry starts from a United States
                    // / +1 country. Only the number is replaced with the typed text, and an
                    // existing phone keeps its country.
                    viewModel.updatedUserDetails.value?.also { details ->
                        val defaultPhoneNumber =
                            PhoneNumber(Country("United States", "+1", "US"), "")
                        val phone = details.phone ?: defaultPhoneNumber
                        viewModel.updatedUserDetails.value =
                            details.copy(
                                phone = phone.copy(
                                    number = s?.toString() ?: ""
                                )
                            )
                        validateData()
                    }
                }
            }
        })

        viewModel.avatarUri.observe(this) {
            showAvatar()
            validateData()
        }
        // Fills every field from freshly stored details. Email and phone number use plain setText,
        // so the phone watcher runs during this fill and writes into the edited copy.
        viewModel.storedUserDetails.observe(this) {
            showAvatar()
            binding.email.setText(it.email)
            binding.firstName.setTextWithoutNotify(it.firstName)
            binding.lastName.setTextWithoutNotify(it.lastName)
            binding.country.text = it.country?.countryName
            binding.location.setTextWithoutNotify(it.location)
            binding.phoneNumber.setText(it.phone?.number)
            binding.phoneNumber.disableNewLine(true)

            // Missing phone country data falls back to the US flag and the +1 code, matching the
            // default used by the phone watcher.
            val countryISO = it.phone?.country?.country ?: "US"
            binding.countryFlag.setImageResource(FlagKit.getResId(this, countryISO))
            val countryCode = it.phone?.country?.code ?: "+1"
            binding.countryCode.text = countryCode

            // Formats the birthday as day and full month name in US English, for example the 7th
            // of March prints as "07 March". No birthday leaves the field empty.
            binding.birthday.text = it.birthday?.let {
                DateTimeFormat.forPattern("dd MMMM").withLocale(Locale.US).print(it)
            }

            // Disabling the button after every field is set overrides any enabling done by
            // watchers that fired during the fill. A freshly loaded screen therefore starts with
            // nothing to save.
            binding.bottomButton.isEnabled = false
            binding.bottomButton.alpha = 0.5f
        }
        binding.bottomButton.setOnClickListener {
            viewModel.updateUserData()
        }
        binding.avatar.setOnClickListener {
            showAvatarDialog()
        }
        binding.country.setOnClickListener {
            CountryChooserDialog(
                CountryChooserDialog.Configuration(
                    items = COUNTRIES,
                    selectedItem = viewModel.updatedUserDetails.value?.country,
                    onItemSelected = {
                        viewModel.updatedUserDetails.value =
                            viewModel.updatedUserDetails.value?.copy(
                                country = it
                            )
                        binding.country.text = it.countryName
                        validateData()
                    },
                    title = "Select country",
                    showPhoneCode = false
                )
            ).show(supportFragmentManager, "CountryPicker")
        }
        // Choosing a phone country builds a new phone entry from the chosen country and the number
        // currently typed. The flag and dialing code update immediately.
        binding.phoneCountry.setOnClickListener {
            CountryChooserDialog(
                CountryChooserDialog.Configuration(
                    items = COUNTRIES,
                    selectedItem = viewModel.updatedUserDetails.value?.phone?.country,
                    onItemSelected = {
                        viewModel.updatedUserDetails.value =
                            viewModel.updatedUserDetails.value?.copy(
                                phone = PhoneNumber(
                                    it,
                                    binding.phoneNumber.text.toString()
                                )
                            )
                        binding.countryFlag.setImageResource(FlagKit.getResId(this, it.country))
                        binding.countryCode.text = it.code
                        validateData()
                    },
                    title = "Select country",
                    showPhoneCode = true
                )
            ).show(supportFragmentManager, "CountryPicker")
        }
        // The picker opens on the edited birthday. Its callback stores the new date, shows it in
        // the same "dd MMMM" format, and rechecks whether saving is allowed.
        binding.birthday.setOnClickListener {
            BirthdayPeriodPickerDialog(
                BirthdayPeriodPickerDialog.Configuration(
                    viewModel.updatedUserDetails.value?.birthday,
                    {
                        viewModel.updatedUserDetails.value =
                            viewModel.updatedUserDetails.value?.copy(
                                birthday = it
                            )
                        binding.birthday.text =
                            DateTimeFormat.forPattern("dd MMMM").withLocale(Locale.US).print(it)
                        validateData()
                    },
                    "Birthday",
                    true
                )
            ).show(supportFragmentManager, "BirthdayPicker")
        }
        // Account deletion runs only after the user confirms. Cancel just closes the alert.
        binding.deleteAccountButton.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("Delete Account")
                .setMessage("Are you sure you want to delete your account?")
                .setPositiveButton("Delete") { _, _ ->
                    viewModel.deleteUserData()
                }
                .setNegativeButton("Cancel", null)
                .show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
    }

    /**
     * Picks what the avatar view shows. A defined change holding a URI shows that local image,
     * cropped to a circle. A defined change with no URI means the avatar was removed, so only the
     * name-based placeholder shows. Otherwise the stored avatar is shown. The method returns early
     * until both the avatar state and the stored details exist.
     */
    private fun showAvatar() {
        val avatarUri = viewModel.avatarUri.value ?: return
        val storedUserDetails = viewModel.storedUserDetails.value ?: return
        val hasLoadingNewAvatar = avatarUri.defined()

        if (hasLoadingNewAvatar && avatarUri.getOrNull() != null) {
            binding.avatar.setLocalImage(avatarUri.getOrNull()!!, applyCircle = true)
        } else if (hasLoadingNewAvatar) {
            binding.avatar.setAvatarImage(null, storedUserDetails.fullName)
        } else {
            binding.avatar.setAvatarImage(storedUserDetails.avatar, storedUserDetails.fullName)
        }
    }

    /**
     * An absent avatar value means no avatar change. Save is enabled only when both name fields
     * are non-blank and either the edited details differ from the stored ones or an avatar change
     * exists. For example, with both names filled and nothing edited, the button stays at half
     * opacity and disabled.
     */
    private fun validateData() {
        val isAvatarIdentical =
            viewModel.avatarUri.value == Optional.absent<Uri>()
        val isDetailsIdentical =
            viewModel.storedUserDetails.value == viewModel.updatedUserDetails.value

        val isAllValid = (
                binding.firstName.text.isNotBlank()
                        && binding.lastName.text.isNotBlank()
                        && (!isDetailsIdentical || !isAvatarIdentical)
                )
        binding.bottomButton.isEnabled = isAllValid
        binding.bottomButton.alpha = if (isAllValid) 1f else 0.5f
    }

    /**
     * Builds a borderless, transparent, wrap-content dialog offering camera, gallery or removal.
     * Each option dismisses the dialog before acting, so a picker never opens beneath it.
     */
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
            // Both picker options bound the result to a 512 by 512 square crop with compression
            // set to 512, and return it through startForProfileImageResult.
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
            // A present-but-null avatar records a removal, which validateData counts as a change.
            // The avatar is also cleared from the edited copy, and the placeholder is drawn
            // directly from the stored full name.
            viewModel.avatarUri.value = Optional.present<Uri?>(null)
            viewModel.updatedUserDetails.value =
                viewModel.updatedUserDetails.value?.copy(avatar = null)
            val storedUserDetails = viewModel.storedUserDetails.value
            binding.avatar.setAvatarImage(null, storedUserDetails?.fullName)
            validateData()
        }
        dialog.show()
        // Stored only after show, so onDestroy dismisses the most recently opened avatar dialog.
        this.dialog = dialog
    }
}
