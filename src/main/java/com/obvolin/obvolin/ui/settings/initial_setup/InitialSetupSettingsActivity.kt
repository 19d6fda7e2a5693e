/*
 * Runs the first-run preferences screen, where the user picks a date format, an hour format, the
 * first day of the week and a timezone, and each choice is sent to InitialSetUpSettingsViewModel.
 * Two LiveData observers drive the UI. The viewer observer repaints the option pairs and the
 * timezone label from the stored settings. The mutationStatus observer shows or dismisses a
 * blocking progress dialog and toasts errors. On creation the onboarding state is set to
 * Preferences, and the continue button moves on to TeamQuestion2Activity.
 */
package com.obvolin.obvolin.ui.settings.initial_setup

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import com.obvolin.obvolin.R
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.core.TIMEZONES
import com.obvolin.obvolin.databinding.ActivitySettingsInitialSetupBinding
import com.obvolin.obvolin.domain.UsersRepository
import com.obvolin.obvolin.extensions.getTimeZoneLocaleName
import com.obvolin.obvolin.type.UserOnboardingState
import com.obvolin.obvolin.ui.settings.preferences.TimeZoneChooserDialog
import com.obvolin.obvolin.ui.workspace.create.setup.TeamQuestion2Activity
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

@AndroidEntryPoint
class InitialSetupSettingsActivity : Hilt_InitialSetupSettingsActivity() {

    private val viewModel: InitialSetUpSettingsViewModel by viewModels()

    @Inject
    lateinit var usersRepository: UsersRepository

    lateinit var binding: ActivitySettingsInitialSetupBinding

    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setDefaultNightMode is process-wide, so this forces light mode for every later activity,
        // not only this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Both subscribe callbacks are empty, so success or failure of this update never reaches
        // the UI. It runs on every onCreate, including recreation after rotation.
        usersRepository.updateOnboardingState(UserOnboardingState.Preferences).subscribe({}, {})

        binding = ActivitySettingsInitialSetupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.continueButton.setOnClickListener {
            val intent = Intent(this@InitialSetupSettingsActivity, TeamQuestion2Activity::class.java)
            startActivity(intent)
        }

        // These pattern strings are what the viewer observer later compares, so "d MMM yyyy"
        // lights dateFormat1 and any other stored value lights dateFormat2.
        binding.dateFormat1.setOnClickListener { viewModel.changeDateFormat("d MMM yyyy") }
        binding.dateFormat2.setOnClickListener { viewModel.changeDateFormat("MMM d, yyyy") }
        // Only exactly "H" counts as the first option in the observer, so "HH" or any other value
        // highlights timeFormat2.
        binding.timeFormat1.setOnClickListener { viewModel.changeTimeFormat("H") }
        binding.timeFormat2.setOnClickListener { viewModel.changeTimeFormat("HH") }
        // First day of week is a Double, with 1.0 for Monday and 0.0 for Sunday. The observer
        // tests only for 1.0.
        binding.weekStartMonday.setOnClickListener { viewModel.changeFirstDayOfWeek(1.0) }
        binding.weekStartSunday.setOnClickListener { viewModel.changeFirstDayOfWeek(0.0) }
        viewModel.mutationStatus.observe(this) { status ->

            when (status) {
                // The reference is kept so that the Error, Completed and None branches and
                // onDestroy can dismiss the dialog.
                MutationStatus.Progress -> progressDialog =
                    ProgressDialog.show(this, "", "Loading. Please wait...", true)
                is MutationStatus.Error -> {
                    progressDialog?.dismiss()
                    Toast.makeText(this, status.errorMessage, Toast.LENGTH_SHORT).show()
                }
                MutationStatus.Completed, MutationStatus.None -> {
                    progressDialog?.dismiss()
                }
            }
        }

        binding.timezone.setOnClickListener {
            val timeZones = TIMEZONES.map { TimeZoneChooserDialog.ObvolinTimeZoneItem(it) }
            // Null when viewer has not emitted yet or has no timezone, and is then passed to the
            // dialog as null.
            val currentTimeZone =
                viewModel.viewer.value?.settings?.timezone?.let { TimeZoneChooserDialog.ObvolinTimeZoneItem(it) }
            // The label shows the item title at once, and the next viewer emission overwrites it
            // with the locale name.
            val onTimeZoneSelected: (TimeZoneChooserDialog.ObvolinTimeZoneItem) -> Unit = {
                viewModel.changeTimeZone(it.timeZoneId)
                binding.timezone.text = it.title
            }
            val config = TimeZoneChooserDialog.Configuration(
                timeZones,
                currentTimeZone,
                onTimeZoneSelected,
                "Choose timezone",
                true
            )
            TimeZoneChooserDialog(config).show(supportFragmentManager, "TimezonePicker")
        }

        // Each pair uses a test and its negation, so exactly one option per pair is highlighted.
        // For example, "MMM d, yyyy" leaves dateFormat1 plain and checks dateFormat2.
        viewModel.viewer.observe(this) {
            // Both day-first patterns map to the first date format option
            setChecked(binding.dateFormat1, listOf("dd MMM yyyy", "d MMM yyyy").contains(it.settings.dateFormat))
            setChecked(binding.dateFormat2, !listOf("dd MMM yyyy", "d MMM yyyy").contains(it.settings.dateFormat))

            setChecked(binding.timeFormat1, it.settings.timeFormat == "H")
            setChecked(binding.timeFormat2, it.settings.timeFormat != "H")

            // A value of 0.0, or any value other than 1.0, highlights Sunday.
            setChecked(binding.weekStartMonday, it.settings.firstDayOfWeek == 1.0)
            setChecked(binding.weekStartSunday, it.settings.firstDayOfWeek != 1.0)

            // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so an unknown
            // stored timezone shows GMT's name.
            binding.timezone.setText(TimeZone.getTimeZone(it.settings.timezone).getTimeZoneLocaleName())
        }

    }

    /**
     * The dialog is dismissed before super so that its window is not left attached to the
     * destroyed activity.
     */
    override fun onDestroy() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }

    /**
     * Builds "(abbreviation) id" from the device's default zone, for example "(CET)
     * Europe/Berlin".
     */
    private fun getDefaultLocaleName(): String {
        val sdf = SimpleDateFormat("z", Locale.getDefault())
        val localTime = sdf.format(System.currentTimeMillis())
        val result = "($localTime) ${TimeZone.getDefault().id}"
        return result
    }

    /**
     * A checked option gets white text on bg_text_input_checked, and an unchecked one gets black
     * text on bg_text_input.
     */
    private fun setChecked(textView: TextView, isChecked: Boolean) {
        if (isChecked) {
            textView.setTextColor(Color.WHITE)
            textView.setBackgroundResource(R.drawable.bg_text_input_checked)
        } else {
            textView.setTextColor(Color.BLACK)
            textView.setBackgroundResource(R.drawable.bg_text_input)
        }
    }
}
