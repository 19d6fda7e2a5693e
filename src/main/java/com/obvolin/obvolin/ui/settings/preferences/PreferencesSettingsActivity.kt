/*
 * Shows the user's date, time, week-start, default-colour and timezone preferences, and sends each
 * tap to PreferencesSettingsViewModel as a change call. Taps on options, swatches, the workspace
 * switch and the timezone picker only call view model methods. The viewer observer repaints
 * checked states, default colours and the timezone label each time viewer data is emitted.
 * Swatches are tinted by position from CardColor.cardColors, and the selected swatch is found by
 * comparing each tint with the chosen colour.
 */
package com.obvolin.obvolin.ui.settings.preferences

import android.app.ProgressDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isVisible
import com.obvolin.obvolin.R
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.core.TIMEZONES
import com.obvolin.obvolin.databinding.ActivitySettingsPreferencesBinding
import com.obvolin.obvolin.extensions.getTimeZoneLocaleName
import com.obvolin.obvolin.ui.board.CardColor
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Preferences settings screen: date, time and week formats, default colours and timezone.
 */
@AndroidEntryPoint
class PreferencesSettingsActivity : Hilt_PreferencesSettingsActivity() {
    /**
     * Assigned in onCreate before any other use; the swatch getters below read it, so they must
     * not run before inflation.
     */
    lateinit var binding: ActivitySettingsPreferencesBinding
    private val viewModel: PreferencesSettingsViewModel by viewModels()

    /**
     * Builds a new list on each access, but always of the same views in the same order, so swatch
     * i maps to CardColor.cardColors[i]; cardColors needs at least ten entries or the index lookup
     * fails.
     */
    private val taskColors: List<ImageView>
        get() = listOf(
            binding.taskColor1,
            binding.taskColor2,
            binding.taskColor3,
            binding.taskColor4,
            binding.taskColor5,
            binding.taskColor6,
            binding.taskColor7,
            binding.taskColor8,
            binding.taskColor9,
            binding.taskColor10
        )
    /**
     * Same ordering rule as taskColors: event swatch i shows and saves cardColors[i].
     */
    private val eventColors: List<ImageView>
        get() = listOf(
            binding.eventColor1,
            binding.eventColor2,
            binding.eventColor3,
            binding.eventColor4,
            binding.eventColor5,
            binding.eventColor6,
            binding.eventColor7,
            binding.eventColor8,
            binding.eventColor9,
            binding.eventColor10
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setDefaultNightMode sets light mode for the whole app, not just this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding = ActivitySettingsPreferencesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imageBack.setOnClickListener {
            finish()
        }

        // Option one saves "d MMM yyyy", but the observer also treats "dd MMM yyyy" as option one.
        binding.dateFormat1.setOnClickListener {
            viewModel.changeDateFormat("d MMM yyyy")
        }
        binding.dateFormat2.setOnClickListener {
            viewModel.changeDateFormat("MMM d, yyyy")
        }
        binding.timeFormat1.setOnClickListener {
            viewModel.changeTimeFormat("H")
        }
        binding.timeFormat2.setOnClickListener {
            viewModel.changeTimeFormat("HH")
        }
        binding.weekStartMonday.setOnClickListener {
            // First day of week is stored as a Double: 1.0 for Monday and 0.0 for Sunday, matching
            // the observer's comparison with 1.0.
            viewModel.changeFirstDayOfWeek(1.0)
        }
        binding.weekStartSunday.setOnClickListener {
            viewModel.changeFirstDayOfWeek(0.0)
        }
        // Header taps only show or hide the swatch list; nothing is saved.
        binding.taskColorsLayout.setOnClickListener {
            binding.taskColorList.visibility =
                if (binding.taskColorList.isVisible) View.GONE else View.VISIBLE
        }
        binding.eventColorsLayout.setOnClickListener {
            binding.eventColorList.visibility =
                if (binding.eventColorList.isVisible) View.GONE else View.VISIBLE
        }
        // CompoundButton calls this listener on any checked-state change, including the assignment
        // in the viewer observer, which then passes that value on to the view model.
        binding.myWorkspaceTasksSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.changeShowTimeblockAssignedWithinOrganizations(isChecked)
        }

        // Color.parseColor throws IllegalArgumentException if a primary string cannot be parsed.
        taskColors.forEachIndexed { index, imageView ->
            imageView.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor(
                    CardColor.cardColors[index].primary
                )
            )
        }
        eventColors.forEachIndexed { index, imageView ->
            imageView.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor(
                    CardColor.cardColors[index].primary
                )
            )
        }

        taskColors.forEach { imageView ->
            imageView.setOnClickListener {
                // indexOf finds the tapped view's position in the freshly built list, e.g. the
                // third swatch gives index 2 and saves cardColors[2].
                viewModel.changeTaskColorFormat(CardColor.cardColors[taskColors.indexOf(imageView)])

            }
        }
        eventColors.forEach { imageView ->
            imageView.setOnClickListener {
                viewModel.changeEventColorFormat(CardColor.cardColors[eventColors.indexOf(imageView)])
            }
        }

        var progressDialog: ProgressDialog? = null
        // Progress does nothing, Error shows its message as a short toast, and Completed or None
        // dismiss any dialog held in progressDialog.
        viewModel.mutationStatus.observe(this) { status ->
            when (status) {
                MutationStatus.Progress -> {
                }

                is MutationStatus.Error -> {
                    progressDialog?.dismiss()
                    Toast.makeText(this, status.errorMessage, Toast.LENGTH_SHORT).show()
                }

                MutationStatus.Completed, MutationStatus.None -> {
                    progressDialog?.dismiss()
                }

                else -> {}
            }
        }

        binding.timezone.setOnClickListener {
            TimeZoneChooserDialog(
                TimeZoneChooserDialog.Configuration(
                    TIMEZONES.map {
                        TimeZoneChooserDialog.ObvolinTimeZoneItem(it)
                    },
                    viewModel.viewer.value?.settings?.timezone?.let {
                        TimeZoneChooserDialog.ObvolinTimeZoneItem(
                            it
                        )
                    },
                    {
                        // Saves the picked id and shows the item's title at once; the observer
                        // replaces it with getTimeZoneLocaleName text the next time the viewer
                        // emits.
                        viewModel.changeTimeZone(it.timeZoneId)
                        binding.timezone.text = it.title

                    },
                    "Choose timezone",
                    true
                )
            ).show(supportFragmentManager, "TimezonePicker")
        }

        viewModel.viewer.observe(this) {
            //Time and date format
            binding.dateFormat1.setChecked(listOf("dd MMM yyyy", "d MMM yyyy").contains(it.settings.dateFormat))
            // Any format other than the two short forms checks option two, so exactly one date
            // option is highlighted; "MMM d, yyyy" checks option two.
            binding.dateFormat2.setChecked(listOf("dd MMM yyyy", "d MMM yyyy").contains(it.settings.dateFormat).not())
            binding.timeFormat1.setChecked(it.settings.timeFormat == "H")
            // Any value other than "H", including null, highlights the second time option.
            binding.timeFormat2.setChecked((it.settings.timeFormat == "H").not())
            binding.weekStartMonday.setChecked(it.settings.firstDayOfWeek == 1.0)
            binding.weekStartSunday.setChecked((it.settings.firstDayOfWeek == 1.0).not())

            binding.myWorkspaceTasksSwitch.isChecked = it.settings.showTimeblockAssignedWithinOrganizations

            // Default colours
            val privateWorkspace = it.workspaces.firstOrNull { it.workspaceF.private }!!
            // Missing defaults fall back to "blue" for tasks and "green" for events; the lookup
            // above throws NullPointerException if no workspace is private.
            val taskColorFromViewer = CardColor.fromString(privateWorkspace.workspaceF.settings.defaultTaskColor ?: "blue")
            val eventColorFromViewer = CardColor.fromString(privateWorkspace.workspaceF.settings.defaultScheduledEventColor ?: "green")

            binding.taskDefaultColorImage.backgroundTintList =
                ColorStateList.valueOf(taskColorFromViewer.primaryColor())
            // Must run after the swatches are tinted, since selection is matched against their
            // tint colours.
            selectTaskColor(taskColorFromViewer)
            binding.eventDefaultColorImage.backgroundTintList =
                ColorStateList.valueOf(eventColorFromViewer.primaryColor())
            selectEventColor(eventColorFromViewer)

            binding.timezone.text = TimeZone.getTimeZone(it.settings.timezone).getTimeZoneLocaleName()
        }
    }

    /**
     * Formats the device's default zone as its abbreviation in parentheses followed by its id,
     * such as "(CET) Europe/Berlin"; SimpleDateFormat also uses the default zone, so the two parts
     * agree.
     */
    private fun getDefaultLocaleName(): String {
        val localTimezone = TimeZone.getDefault()

        val formatTimezone = SimpleDateFormat("z", Locale.getDefault())

        val localTimezoneString = formatTimezone.format(System.currentTimeMillis())
        return "($localTimezoneString) ${localTimezone.id}"
    }

    /**
     * Only changes appearance: white text on the checked background, or black text on the plain
     * one; no state is stored.
     */
    private fun TextView.setChecked(checked: Boolean) {
        if (checked){
            setTextColor(Color.WHITE)
            setBackgroundResource(R.drawable.bg_text_input_checked)
        } else {
            setTextColor(Color.BLACK)
            setBackgroundResource(R.drawable.bg_text_input)
        }
    }

    /**
     * Every swatch whose tint equals the selected primary colour gets the check icon and all
     * others get the empty icon, so duplicate primaries would mark several swatches.
     */
    private fun selectTaskColor(selectedColor: CardColor){
        taskColors.forEach { imageView ->
            imageView.setImageResource(if (imageView.backgroundTintList?.defaultColor == selectedColor.primaryColor()) R.drawable.ic_color_selection else R.drawable.ic_color_selection_empty)
        }
    }

    /**
     * Same tint comparison as selectTaskColor, applied to the event swatches.
     */
    private fun selectEventColor(selectedColor: CardColor){
        eventColors.forEach { imageView ->
            imageView.setImageResource(if (imageView.backgroundTintList?.defaultColor == selectedColor.primaryColor()) R.drawable.ic_color_selection else R.drawable.ic_color_selection_empty)
        }
    }
}
