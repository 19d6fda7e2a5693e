/*
 * Shows and edits one scheduled event. onCreate builds a toolbar, a stack of editable rows (date,
 * time, status, type, repeat, workspace, integration, location, remind), a participants section,
 * an attachment grid and a comments tab, and only then asks the view model to load the event named
 * by the "EventId" extra. Most rows show a mask until observers of viewModel.eventData, combined
 * with user settings, fill them, so every emission redraws the screen from the current event.
 * Edits go out through dialogs and small action objects that call the view model, and most pass
 * through setUpRecurrentTaskEditTypeIfNeeded, which for recurring events asks once whether a
 * change applies to this event or to all following ones. Most click handlers first check isLoaded,
 * an ACL flag and a billing gate, and upload results arrive as flows collected only while the
 * activity is started.
 */
package com.obvolin.obvolin.ui.event.details

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.recyclerview.widget.GridLayoutManager
import com.obvolin.obvolin.R
import com.obvolin.obvolin.core.ImportFileActivityContract
import com.obvolin.obvolin.core.permissions.PermissionsResult
import com.obvolin.obvolin.core.permissions.isStoragePermissionsGranted
import com.obvolin.obvolin.core.permissions.requestStoragePermissions
import com.obvolin.obvolin.databinding.ActivityEventDetailsBinding
import com.obvolin.obvolin.databinding.ItemAssigneeDetailedBinding
import com.obvolin.obvolin.databinding.TaskDetailsChooserItemBinding
import com.obvolin.obvolin.databinding.TaskDetailsMultilineItemBinding
import com.obvolin.obvolin.databinding.TaskDetailsSimpleEditItemBinding
import com.obvolin.obvolin.databinding.TaskDetailsSimpleItemBinding
import com.obvolin.obvolin.extensions.allColorTypes
import com.obvolin.obvolin.extensions.attachmentFragments
import com.obvolin.obvolin.extensions.calculateNoOfColumns
import com.obvolin.obvolin.extensions.canBeCompleted
import com.obvolin.obvolin.extensions.clearFocusWithKeyboard
import com.obvolin.obvolin.extensions.combineLatest
import com.obvolin.obvolin.extensions.combineWith
import com.obvolin.obvolin.extensions.disableNewLine
import com.obvolin.obvolin.extensions.doOnFocusAndClick
import com.obvolin.obvolin.extensions.endAtDate
import com.obvolin.obvolin.extensions.extractUrls
import com.obvolin.obvolin.extensions.isEveryDayOrWorkDay
import com.obvolin.obvolin.extensions.length
import com.obvolin.obvolin.extensions.nullIfEmpty
import com.obvolin.obvolin.extensions.remindAtDate
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.extensions.setTextWithoutNotify
import com.obvolin.obvolin.extensions.shortDateFormatPattern
import com.obvolin.obvolin.extensions.showBillingDialogIfNeeded
import com.obvolin.obvolin.extensions.showKeyboard
import com.obvolin.obvolin.extensions.startAtDate
import com.obvolin.obvolin.extensions.toHoursAndMinutes
import com.obvolin.obvolin.extensions.toPx
import com.obvolin.obvolin.extensions.toRepeatType
import com.obvolin.obvolin.extensions.userSpaceTitle
import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.type.BoardViewState
import com.obvolin.obvolin.type.ChatMessageReferenceKind
import com.obvolin.obvolin.type.RecurrenceType
import com.obvolin.obvolin.type.UserParticipantStatus
import com.obvolin.obvolin.ui.MainViewModel
import com.obvolin.obvolin.ui.attachments.Attachment
import com.obvolin.obvolin.ui.attachments.AttachmentAdapter
import com.obvolin.obvolin.ui.attachments.file.AttachmentFileActivity
import com.obvolin.obvolin.ui.attachments.media_picker.MediaPickerActivity
import com.obvolin.obvolin.ui.attachments.video.AttachmentVideoActivity
import com.obvolin.obvolin.ui.board.CardColor
import com.obvolin.obvolin.ui.calendar.ButtonModel
import com.obvolin.obvolin.ui.calendar.DayPickerDialog
import com.obvolin.obvolin.ui.calendar.DayPickerViewModel
import com.obvolin.obvolin.ui.calendar.TimePeriodPickerDialog
import com.obvolin.obvolin.ui.comments.CommentsFragment
import com.obvolin.obvolin.ui.description.event.EventDescriptionActivity
import com.obvolin.obvolin.ui.event.details.menu.EventDetailsMenuDialog
import com.obvolin.obvolin.ui.event.details.status.EventStatusDialog
import com.obvolin.obvolin.ui.event.participants.AddParticipantsDialog
import com.obvolin.obvolin.ui.event.participants.Participant
import com.obvolin.obvolin.ui.event.remind.PeriodUnit
import com.obvolin.obvolin.ui.event.remind.RemindPeriod
import com.obvolin.obvolin.ui.event.remind.custom.CustomRemindPeriodPickerDialog
import com.obvolin.obvolin.ui.login.afterTextChanged
import com.obvolin.obvolin.ui.repeat.RepeatTypeDialog
import com.obvolin.obvolin.ui.workspace.WorkspacePickerDialog
import com.norvino.smartsky.data.downloads.DownloadState
import dagger.hilt.android.AndroidEntryPoint
import io.ak1.pix.models.Mode
import org.joda.time.MutableDateTime
import org.joda.time.format.DateTimeFormat
import org.wordpress.aztec.AztecAttributes
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.LinkedHashSet
import java.util.Locale
import java.util.Random
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The view models below come from this activity's ViewModelStore, so their state (loaded event,
 * expansion flags, the recurring-edit choice) survives configuration changes while onCreate
 * rebuilds every view and listener.
 */
@AndroidEntryPoint
class EventDetailsActivity : Hilt_EventDetailsActivity()  {
    /**
     * Assigned in onCreate before any listener or observer is registered. Internal visibility lets
     * other classes in the module that receive this activity reach the views.
     */
    internal lateinit var binding: ActivityEventDetailsBinding
    internal val viewModel : EventDetailsViewModel by viewModels()
    /**
     * Used here only for its userSettings, which supply the date pattern and the hour formatting
     * used by the date and time rows.
     */
    private val timeViewModel : DayPickerViewModel by viewModels()
    /**
     * Only asked to refresh workspaces at the start of onCreate; nothing below waits for that
     * result.
     */
    private val mainViewModel: MainViewModel by viewModels()

    /**
     * True once loadEvent has published event data. Click handlers return early while this is
     * false, so none of them reads a null event before the first load finishes.
     */
    private fun isLoaded() = viewModel.eventData.value != null

    /**
     * The contract hands back null when the picker is dismissed without a choice, and the callback
     * then does nothing.
     */
    private val importFileLauncher = registerForActivityResult(ImportFileActivityContract()) { uri: Uri? ->
        uri ?: return@registerForActivityResult

        // Size is checked in whole megabytes with integer division: a file of 500.9 MB gives 500
        // and is accepted, while 501 MB gives 501 and is rejected with the dialog.
        if (uri.length(this) / (1024 * 1024) > 500) {
            AlertDialog.Builder(this, R.style.DeleteDialogTheme)
                .setTitle("The file size is too large.")
                .setMessage("You can upload files up to 500MB")
                .setNegativeButton("Ok", null)
                .show()
            return@registerForActivityResult
        }

        // Upload progress and failures come back through viewModel.attachmentStatuses and the
        // error flows collected at the end of onCreate, not through this callback.
        viewModel.uploadFile(uri)
    }
    private var pickMediaForDescription = false

    /**
     * Expects MediaPickerActivity to return the chosen item under the "uri" extra; a missing extra
     * or a non-OK result is only logged.
     */
    private val mediaPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val uri = data?.getParcelableExtra<Uri>("uri")
            if (uri != null) {
                // Same 500 MB whole-megabyte cap as the file importer, so both upload paths reject
                // the same sizes.
                if (uri.length(this) / (1024 * 1024) > 500) {
                    AlertDialog.Builder(this, R.style.DeleteDialogTheme)
                        .setTitle("The file size is too large.")
                        .setMessage("You can upload files up to 500MB")
                        .setNegativeButton("Ok", null)
                        .show()
                    return@registerForActivityResult
                }
                viewModel.uploadFile(uri)
            } else {
                Log.d("TaskDetailsActivity", "No URI found in result")
            }
        } else {
            Log.d("TaskDetailsActivity", "Result not OK: ${result.resultCode}")
        }
    }

    /**
     * Row bindings are inflated into taskMainItems in onCreate in the order they appear on screen,
     * and all of them exist before the eventData observer is registered, so the observer can write
     * to any row without an uninitialized lateinit.
     */
    internal lateinit var startDate: TaskDetailsSimpleItemBinding
    private lateinit var time: TaskDetailsSimpleItemBinding
    private lateinit var taskType: TaskDetailsSimpleItemBinding
    private lateinit var repeat: TaskDetailsMultilineItemBinding
    private lateinit var remind: TaskDetailsSimpleItemBinding
    internal lateinit var location: TaskDetailsSimpleEditItemBinding
    private lateinit var integration: TaskDetailsSimpleItemBinding
    private lateinit var status: TaskDetailsChooserItemBinding
    private lateinit var workspace: TaskDetailsSimpleItemBinding


    /**
     * Order matters here: rows and listeners are created first, observers are attached next, and
     * loadEvent is called near the end, so the first data emission finds every view ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fire-and-forget refresh; the workspace row below is filled from eventUserSpace, not from
        // this call.
        mainViewModel.updateWorkspaces()

        binding = ActivityEventDetailsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        supportActionBar?.hide()

        // On API 28 and later the window may draw into the display cutout; the insets listener
        // below pushes the toolbar down by the status bar height so it does not sit under the
        // cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // Apply the insets listener to the root view of the window
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view: View, windowInsets: WindowInsetsCompat ->
            // This block is invoked when the insets are available

            // Fetch layout params of toolbar
            val params = binding.toolbar.layoutParams as ConstraintLayout.LayoutParams

            // Apply the top inset to the margin top of the toolbar
            params.topMargin = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top

            // Apply the updated params to the toolbar
            binding.toolbar.layoutParams = params

            return@setOnApplyWindowInsetsListener windowInsets // Return the insets to be used by other views
        }


        binding.imageBack.setOnClickListener {
            finish()
        }

        // The menu dialog works on the loaded event, so it is not opened before data arrives.
        binding.imageMenu.setOnClickListener {
            if (!isLoaded()) return@setOnClickListener
            clearTextFocus()
            openMenu()
        }

        // One listener is shared by the comments tab label and the count badge so both switch to
        // the comments tab.
        val openComments = View.OnClickListener {
            openComments()
        }

        binding.toolbarComments.setOnClickListener(openComments)
        binding.commentsCount.setOnClickListener(openComments)

        // Tapping the title tab switches back from comments to the details view.
        binding.toolbarTitle.setOnClickListener {
            hideComments()
        }

        // distinctUntilChanged keeps the comments fragment from reloading when the view model
        // re-emits the same id.
        val eventId = viewModel.eventId.distinctUntilChanged()

        eventId.observe(this) { eventId ->
            val commentsFragment = binding.commentsFragment.getFragment<CommentsFragment>()
            // The fragment is looked up on each emission and told to load the thread for this
            // event id as a ScheduledEvent reference.
            commentsFragment.loadComments(eventId, ChatMessageReferenceKind.ScheduledEvent)
        }


        // Applies the chosen background span colour in the rich text toolbar, hides the picker,
        // then asks for the description keyboard 500 ms later instead of at once.
        binding.aztecColorPicker.onColorSelected = { color: Int? ->
            binding.eventToolbar.setBackgroundSpanColor(color)
            binding.aztecColorPicker.visibility = View.GONE
            binding.aztecColorPicker.postDelayed({
                binding.eventDescription.showKeyboard(true)
            },500)
        }

        // Cleared before the text watcher is attached, so this write never reaches updateTitle.
        binding.title.setText("")


        binding.title.disableNewLine()

        // The length warning shows only at 155 characters or more and only while the title has
        // focus: 154 characters hides it, 155 shows it, and an unfocused 200-character title also
        // hides it.
        binding.title.afterTextChanged {
            binding.lengthWarning.visibility = if (it.length >= 155) {
                if (binding.title.isFocused) View.VISIBLE else View.GONE
            } else {
                View.GONE
            }
            // Only changes made while the title's tag is null are sent to updateTitle; code that
            // sets the tag before writing text keeps that write from being saved as an edit.
            if (binding.title.tag == null) {
                viewModel.updateTitle(it)
            }
        }

        binding.eventDescription.setText("")

        // Shared by the remind row's click handler and the eventData observer: the observer
        // recomputes it from each event, and the dialog reads it as the current selection.
        var remindPeriod: RemindPeriod = RemindPeriod.None

        // main items
        with(layoutInflater) {
            // Date row: inflated with attachToRoot true, so it is added to taskMainItems
            // immediately.
            startDate = TaskDetailsSimpleItemBinding.inflate(this, binding.taskMainItems, true).apply {
                title.setText("Date")
                valueIcon.setImageResource(R.drawable.ic_calendar_23dp)
                valueText.setHint("No date")
                valueClick.setOnClickListener {
                    if (!isLoaded()) return@setOnClickListener
                    // Events without the change_time right only get a toast; the picker is never
                    // opened.
                    if (!viewModel.acl().change_time) {
                        Toast.makeText(this@EventDetailsActivity, "Only organizer can change event's date", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    // When showBillingDialogIfNeeded returns true a billing dialog has been shown
                    // instead, and the edit stops here; this same gate recurs in most edit
                    // handlers.
                    if (viewModel.eventUserSpace.value?.workspace?.showBillingDialogIfNeeded(this@EventDetailsActivity) == true) {
                        return@setOnClickListener
                    }
                    clearTextFocus()

                    // Start and end must both parse; if either is missing the tap does nothing.
                    val data = viewModel.eventData.value ?: return@setOnClickListener
                    val start = data.startAtDate()?: return@setOnClickListener
                    val end = data.endAtDate() ?: return@setOnClickListener

                    // The picker is wrapped in a lambda so it can run either at once or after the
                    // recurring-edit question.
                    val action = { openEventDatePicker(start, end) }
                    // A recurring instance whose rule is every day or work days opens the date
                    // picker directly and skips the "this event / all following" question; every
                    // other event goes through setUpRecurrentTaskEditTypeIfNeeded, which asks only
                    // for recurring instances.
                    if (data.eventType == RecurrenceType.RecurrenceInstance &&
                        data.recurrenceRule?.frequency?.isEveryDayOrWorkDay() == true) {
                        action()
                    } else {
                        setUpRecurrentTaskEditTypeIfNeeded(action)
                    }
                }
            }

            // Time row: unlike the date row, it always routes through
            // setUpRecurrentTaskEditTypeIfNeeded, so daily recurring events are asked for the
            // change scope here.
            time = TaskDetailsSimpleItemBinding.inflate(this, binding.taskMainItems, true).apply {
                title.setText("Time")
                valueIcon.setImageResource(R.drawable.ic_clock_25dp)
                valueClick.setOnClickListener {
                    if (!isLoaded()) return@setOnClickListener

                    if (!viewModel.acl().change_time) {
                        Toast.makeText(this@EventDetailsActivity, "Only organizer can change event's time", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }

                    if (viewModel.eventUserSpace.value?.workspace?.showBillingDialogIfNeeded(this@EventDetailsActivity) == true) {
                        return@setOnClickListener
                    }
                    clearTextFocus()

                    val data = viewModel.eventData.value ?: return@setOnClickListener
                    val start = data.startAtDate()?: return@setOnClickListener
                    val end = data.endAtDate() ?: return@setOnClickListener

                    // The time picker works on GregorianCalendar values, so the event's
                    // MutableDateTime bounds are converted first.
                    val action = {
                        openEventTimePicker(start.toGregorianCalendar(), end.toGregorianCalendar())
                    }
                    setUpRecurrentTaskEditTypeIfNeeded(action)
                }
            }

            // Status row, hidden on creation. The "New event" item is built once per row and
            // reused as the default selection and as the reference StatusItemSelectedAction
            // receives.
            status = TaskDetailsChooserItemBinding.inflate(this, binding.taskMainItems, true).apply {
                val newEvent = EventStatusDialog.StatusItem("New event", true)
                title.setText("Status")
                valueText.setText("            ")
                valueText.setOnClickListener {
                    if (!isLoaded()) return@setOnClickListener
                    clearTextFocus()


                    val data = viewModel.eventData.value
                    // Attended maps to "Complete"; the Complete item is enabled only when
                    // canBeCompleted() is true, so an event that cannot be completed shows it
                    // disabled.
                    val attended = data?.eventStatus == UserParticipantStatus.Attended
                    val complete = EventStatusDialog.StatusItem("Complete", data?.canBeCompleted() == true)
                    val selected = if (attended) complete else newEvent

                    EventStatusDialog(EventStatusDialog.Configuration(listOf(newEvent, complete),
                        selected, StatusItemSelectedAction(this@EventDetailsActivity, newEvent, this), "Change status", true
                    )).show(supportFragmentManager, "TaskStatus")
                }
            }.also {
                it.root.visibility = View.GONE
            }


            // Type row: gated by change_color, then the recurring-edit question, then the colour
            // type chooser.
            taskType = TaskDetailsSimpleItemBinding.inflate(this, binding.taskMainItems, true).apply {
                title.setText("Type")
                valueIcon.setImageResource(R.drawable.ic_color_type_22dp)
                valueText.setText("")
                valueText.setHint("")
                valueClick.setOnClickListener {
                    if (!isLoaded()) return@setOnClickListener

                    if (!viewModel.acl().change_color) {
                        Toast.makeText(this@EventDetailsActivity, "Only owner can change task's type", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    if (viewModel.eventUserSpace.value?.workspace?.showBillingDialogIfNeeded(this@EventDetailsActivity) == true) {
                        return@setOnClickListener
                    }
                    clearTextFocus()
                    // The current row text is passed so the chooser can mark the type already in
                    // use; ColorTypeSelectedAction receives this row to update it.
                    setUpRecurrentTaskEditTypeIfNeeded({
                        with(EventColorTypeChooserDialog.configureColorTypesDialog(this@EventDetailsActivity, viewModel.eventUserSpace.value , valueText.text.toString(),
                            ColorTypeSelectedAction(this, this@EventDetailsActivity)
                        )){
                            titleText = "Choose event type"
                            show(supportFragmentManager, "Typed2ChooserDialog")
                        }
                    })
                }
            }


            // Repeat row: gated by manage_repeats and the billing check.
            repeat = TaskDetailsMultilineItemBinding.inflate(this, binding.taskMainItems, true).apply {
                title.setText("Repeat")
                valueIcon.setImageResource(R.drawable.ic_repeat_18dp)
                valueClick.setOnClickListener {
                    if (!isLoaded()) return@setOnClickListener

                    if (!viewModel.acl().manage_repeats) {
                        Toast.makeText(this@EventDetailsActivity, "Only organizer can change event's repeat type", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    if (viewModel.eventUserSpace.value?.workspace?.showBillingDialogIfNeeded(this@EventDetailsActivity) == true) {
                        return@setOnClickListener
                    }
                    clearTextFocus()
                    // isLoaded has just confirmed eventData is non-null, and the !! relies on that
                    // check.
                    val data = viewModel.eventData.value!!
                    // Only recurring instances without an app connection can change their repeat
                    // rule; for anything else the tap does nothing.
                    if (data.eventType != RecurrenceType.RecurrenceInstance || data.appConnection != null) {
                        return@setOnClickListener
                    }

                    val calendar = data.startAtDate()?.toGregorianCalendar()
                    val type = data.recurrenceRule?.toRepeatType()

                    RepeatTypeDialog(RepeatTypeDialog.Configuration(
                        startDate =  calendar,
                        selectedItem =  type,
                        onRepeatItemSelected = {
                           if (it != RepeatTypeDialog.NEVER) {
                               remind.valueText.setTextColor(Color.BLACK)
                               if (remind.valueText.text.toString() == RemindPeriod.None.description) {
                                   remind.valueText.text = RemindPeriod.Custom(10L, PeriodUnit.MINUTE).description
                               }
                           }
                            RepeatTypeSelectedAction(this, this@EventDetailsActivity)(it)
                        },
                        showNeverOption = true
                    )).show(supportFragmentManager, "RepeatPicker")
                }
            }

            // Workspace ("Created in") row. The checks run in a fixed order: recurring events,
            // shared Multi-view projects, the change_created_in right and billing, each stopping
            // with its own message.
            workspace = TaskDetailsSimpleItemBinding.inflate(this, binding.taskMainItems, true).apply {
                valueIcon.setImageResource(R.drawable.bg_round_grey)
                title.setText("Created in")
                valueClick.setOnClickListener {
                    if (!isLoaded()) return@setOnClickListener
                    clearTextFocus()

                    if (viewModel.eventData.value?.eventType == RecurrenceType.RecurrenceInstance) {
                        Toast.makeText(this@EventDetailsActivity, "You can't change workspace for recurring events", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    if (viewModel.eventUserSpace.value?.project?.boardViewState == BoardViewState.Multi) {
                        Toast.makeText(this@EventDetailsActivity, "You can't change event's workspace in Shared Projects", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    if (!viewModel.acl().change_created_in) {
                        Toast.makeText(this@EventDetailsActivity, "Only organizer can change event's workspace", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    if (viewModel.eventUserSpace.value?.workspace?.showBillingDialogIfNeeded(this@EventDetailsActivity) == true) {
                        return@setOnClickListener
                    }
                    val data = viewModel.eventData.value!!
                    // Events tied to an app connection keep their workspace; the tap ends
                    // silently.
                    if (data.appConnection != null) return@setOnClickListener

                    val userSpace = viewModel.eventUserSpace.value
                    // The private picker is offered only when the current workspace is private and
                    // its project is not shared; a missing workspace counts as not private.
                    val privateWorkspacePicker = userSpace?.workspace?.private ?: false && userSpace?.project?.shared != true

                    // Public workspaces cannot be chosen here; the selection goes to
                    // UserSpaceSelectedAction with this row.
                    WorkspacePickerDialog(WorkspacePickerDialog.Configuration(
                        showPrivateUserSpace = privateWorkspacePicker,
                        canSelectPublicWorkspace = false,
                        showDim = true,
                        selectedUserSpace = userSpace,
                        onWorkspaceClicked = UserSpaceSelectedAction(this, this@EventDetailsActivity)
                    )).show(supportFragmentManager, "WorkspacePicker")
                }
            }


            // Integration row, hidden on creation; the observer shows it only when the event has
            // an app connection. A tap opens the event's htmlLink with ACTION_VIEW, and nothing
            // happens when the link is null.
            integration = TaskDetailsSimpleItemBinding.inflate(this, binding.taskMainItems, true).apply {
                valueIcon.setImageResource(R.drawable.google_calendar_logo_round)
                title.setText("Integration")
                valueText.setText("Google Calendar")
                textMask.visibility = View.GONE
                valueClick.setOnClickListener {
                    if (!isLoaded()) return@setOnClickListener
                    clearTextFocus()
                    viewModel.eventData.value?.htmlLink?.let { link ->
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                        startActivity(intent)
                    }
                }
            }.also { it.root.visibility = View.GONE }



            // Location row: the edit field stays hidden until the first eventData emission fills
            // and reveals it.
            location = TaskDetailsSimpleEditItemBinding.inflate(this, binding.taskMainItems, true).apply {
                title.setText("Location")
                valueText.setHint("Enter location")
                valueText.visibility = View.GONE
                valueIcon.setImageResource(R.drawable.ic_location_19dp)
                endIcon.setImageResource(R.drawable.ic_open_url_25dp)
                // Each edit is forwarded first, then the longest URL in the text is picked for the
                // open-link icon. With URLs of 12 and 20 characters the 20-character one wins; the
                // strict < keeps the earlier URL on a tie.
                valueText.afterTextChanged {
                    LocationChangedAction(this, this@EventDetailsActivity)(it)
                    var oldUrl: String? = null
                    it.extractUrls().forEach { extractedUrl ->
                        if (oldUrl == null || oldUrl?.length!! < extractedUrl.length) oldUrl = extractedUrl
                    }
                    // No URL in the text hides the open-link icon; any URL shows it.
                    if (oldUrl == null) {
                        endIcon.visibility = View.GONE
                    } else {
                        endIcon.visibility = View.VISIBLE
                    }

                    // The listener is replaced on every edit so it captures the URL found in the
                    // latest text.
                    endIcon.setOnClickListener {
                        if (oldUrl == null) return@setOnClickListener

                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(oldUrl))
                        startActivity(intent)
                    }
                }
            }

            // Remind row: gated by change_reminder and billing, then the recurring-edit question.
            remind = TaskDetailsSimpleItemBinding.inflate(this, binding.taskMainItems, true).apply {
                title.setText("Remind")
                valueIcon.setImageResource(R.drawable.ic_remind_21dp)
                valueClick.setOnClickListener {
                    if (!isLoaded()) return@setOnClickListener

                    if (!viewModel.acl().change_reminder) {
                        Toast.makeText(this@EventDetailsActivity, "Only organizer can change event's remind period", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    if (viewModel.eventUserSpace.value?.workspace?.showBillingDialogIfNeeded(this@EventDetailsActivity) == true) {
                        return@setOnClickListener
                    }
                    clearTextFocus()
                    setUpRecurrentTaskEditTypeIfNeeded({
                        // The dialog opens with the current remindPeriod. Choosing CUSTOM opens
                        // the custom picker seeded with that period and leaves remindPeriod
                        // unchanged; any other choice is stored and sent to updateRemind at once.
                        RemindTypeDialog(
                            RemindTypeDialog.Configuration(remindPeriod,
                                onSelected = {
                                    if (it == RemindTypeDialog.CUSTOM) {
                                        openRemindCustomPicker(remindPeriod)
                                    } else {
                                        remindPeriod = it
                                        viewModel.updateRemind(it)
                                    }
                                }, "Remind Period", "CUSTOM"
                            )
                        ).show(supportFragmentManager, "RemindPeriodPicker")
                    })
                }
            }
        }




        // The expanded or collapsed state of the participants section is kept in the view model
        // and restored here without animation; the click handler animates later changes.
        if (viewModel.shouldExpandParticipants()) {
            binding.participantsArrowIcon.rotation = 180f
            binding.participantsContent.visibility = View.VISIBLE
        } else {
            binding.participantsArrowIcon.rotation = 0f
            binding.participantsContent.visibility = View.GONE
        }

        // Toggles on the current visibility and saves the new state first, so a recreated activity
        // opens the section the same way; the arrow turns 180° when expanded.
        binding.participantsLayout.setOnClickListener {
            if (!isLoaded()) return@setOnClickListener
            clearTextFocus()
            if (binding.participantsContent.visibility == View.GONE) {
                viewModel.setShouldExpandParticipants(true)
                binding.participantsArrowIcon.animate().rotation(180f)
                binding.participantsContent.visibility = View.VISIBLE
            } else {
                viewModel.setShouldExpandParticipants(false)
                binding.participantsArrowIcon.animate().rotation(0f)
                binding.participantsContent.visibility = View.GONE
            }
        }
        // Unlike most handlers this one has no isLoaded check; it runs the billing gate and then
        // opens the add-participants dialog.
        binding.addParticipant.setOnClickListener {
            if (viewModel.eventUserSpace.value?.workspace?.showBillingDialogIfNeeded(this@EventDetailsActivity) == true) {
                return@setOnClickListener
            }
            clearTextFocus()
            openAddParticipantsDialog()
        }


        // Workspace row text and avatar follow eventUserSpace, separately from the eventData
        // observer, and its mask is removed on the first value.
        viewModel.eventUserSpace.observe(this) { workspaceF -> with (workspace) {
            valueIcon.setAvatarImage(workspaceF)
            valueText.text = workspaceF.userSpaceTitle
            textMask.visibility = View.GONE
        } }

        binding.filesCount.setText("  ")


        // Same persisted expand/collapse pattern as the participants section, using the files
        // flag.
        if (viewModel.shouldExpandFiles()) {
            binding.filesArrowIcon.rotation = 180f
            binding.filesContent.visibility = View.VISIBLE
        } else {
            binding.filesArrowIcon.rotation = 0f
            binding.filesContent.visibility = View.GONE
        }

        binding.filesLayout.setOnClickListener {
            if (!isLoaded()) return@setOnClickListener
            clearTextFocus()
            if (binding.filesContent.visibility == View.GONE) {
                viewModel.setShouldExpandFiles(true)
                binding.filesArrowIcon.animate().rotation(180f)
                binding.filesContent.visibility = View.VISIBLE
            } else {
                viewModel.setShouldExpandFiles(false)
                binding.filesArrowIcon.animate().rotation(0f)
                binding.filesContent.visibility = View.GONE
            }
        }


        // The column count is computed once and reused below to size the grid's height.
        val columns = calculateNoOfColumns(108f, 32f)
        binding.filesList.layoutManager = GridLayoutManager(this, columns)
        // Stable ids let the grid keep item views in place as upload states change.
        val attachmentAdapter = AttachmentAdapter().apply {
            setHasStableIds(true)
            setOnClick {
                // Remote attachments whose content type starts with "video" (such as "video/mp4")
                // open the video screen with URL, name and id; any other type opens the file
                // screen by id. Local items, which are still uploading, ignore taps.
                when(it) {
                    is Attachment.RemoteAttachment -> {
                       if (it.attachment.contentType.startsWith("video")) {
                           val intent = Intent(this@EventDetailsActivity, AttachmentVideoActivity::class.java)
                           intent.putExtra("URL",it.attachment.url)
                           intent.putExtra("NAME",it.attachment.name)
                           intent.putExtra("ID",it.attachment.id)
                           startActivity(intent)
                       } else {
                           val intent = Intent(this@EventDetailsActivity, AttachmentFileActivity::class.java)
                           intent.putExtra("ID",it.attachment.id)
                           startActivity(intent)
                       }
                    }
                    is Attachment.LocalAttachment -> {}
                }
            }

            // Cancel and retry act on the tracked upload behind a local item.
            setOnCancelClick { viewModel.cancelUploading(it) }
            setOnRetryClick { viewModel.retryUploading(it) }
        }
        binding.filesList.adapter = attachmentAdapter

        // Adding files requires the change_name right, not a files-specific flag. In the chooser,
        // index 0 opens the media picker and any other index opens the file picker.
        binding.addFiles.setOnClickListener {
            clearTextFocus()

            if (!viewModel.acl().change_name) {
                Toast.makeText(this, "Only owner can add new files", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (viewModel.eventUserSpace.value?.workspace?.showBillingDialogIfNeeded(this@EventDetailsActivity) == true) {
                return@setOnClickListener
            }

            val uploads = arrayOf("Photo or video", "File")
            AlertDialog.Builder(this).setTitle("Upload").setItems(uploads) { _, which ->
                if (which == 0) {
                    openMediaPicker()
                } else {
                    openFIlePicker()
                }
            }.setNegativeButton("Cancel", null).show()

        }

        // distinctUntilChanged stops identical attachment lists from rebuilding the grid; a null
        // event yields an empty list.
        val attachments = viewModel.eventData.map { task -> task?.attachmentFragments() ?: emptyList() }.distinctUntilChanged()

        // Builds the grid from two sources: attachments already on the event (remote), each paired
        // with its tracking entry if one exists, and tracked uploads aimed at this event that are
        // not yet on it and not canceled (local). When an upload finishes and the event lists it,
        // it drops out of the local set and shows once as remote.
        combineLatest(attachments, viewModel.attachmentStatuses).observe(this) {
            val attachments = it.first ?: emptyList()
            val tracking = it.second
            // Before data arrives the id is empty, so no tracked upload matches.
            val id = viewModel.eventData.value?.id ?: ""
            val trackingForTask = tracking?.filter { entry ->
                entry.key.targetList.first().refId == id &&
                attachments.none { f -> f.id == entry.key.id } &&
                         entry.value != DownloadState.Canceled
            }
            val remote = attachments.map { f ->
                Attachment.RemoteAttachment(f, tracking?.keys?.firstOrNull { it.id == f.id })
            }
            val local = (trackingForTask ?: emptyMap()).map { Attachment.LocalAttachment(it.key, it.value) }
            val items = remote + local
            attachmentAdapter.setItems(items)
            binding.filesCount.text = items.size.toString()

            // Rows are a ceiling division: 7 items in 3 columns give 2 + 1 = 3 rows, and the list
            // becomes 3 × 119 dp tall in pixels; 6 items give exactly 2 rows.
            val rows: Int = items.size/columns + if ((items.size % columns) == 0) 0 else 1
            val calculatedHeight = rows * 119f.toPx()
            binding.filesList.updateLayoutParams { height = calculatedHeight.toInt() }
        }


        // The comments tab and count badge follow the event's show_chat_messages right on every
        // emission.
        viewModel.eventData.observe(this) {

            binding.toolbarComments.visibility = if (it.acl.show_chat_messages) View.VISIBLE else View.GONE
            val comments = it.chatMessageCount
            binding.commentsCount.visibility = if (it.acl.show_chat_messages) View.VISIBLE else View.GONE
            binding.commentsCount.text = comments.toInt().toString()
        }

        // Pairs each event with the current user settings, so a settings change also redraws the
        // rows below.
        val data = viewModel.eventData.combineWith(timeViewModel.userSettings)

        data.observe(this) { (data, settings)  ->
            binding.commentsFragment.getFragment<CommentsFragment>().showInput(data.acl.create_chat_message)

            // Edit rights are read from viewModel.acl() on each emission, so a permission change
            // reaches the listeners registered below.
            val canChangeName = viewModel.acl().change_name
            binding.title.setTextWithoutNotify(data.title)
            // Of the two blocks, one re-checks the 155-character warning and the other toasts when
            // the title may not be changed.
            binding.title.doOnFocusAndClick({ binding.lengthWarning.visibility = if ((binding.title.text?.length ?: 0) >= 155) View.VISIBLE else View.GONE }) {
                if (!canChangeName) Toast.makeText(this, "Only owner can change event's title", Toast.LENGTH_SHORT).show()
            }
            // Without edit rights the title cannot take focus or show a cursor, so it stays
            // read-only while still reacting to taps.
            binding.title.setFocusableInTouchMode(canChangeName)
            binding.title.isFocusable = canChangeName
            binding.title.isCursorVisible = canChangeName
            binding.title.visibility = View.VISIBLE
            // The placeholder mask is replaced by the real title once data exists.
            binding.titleMask.visibility = View.GONE


            val canChangeDescription = viewModel.acl().change_agenda
            binding.eventDescription.setTextWithoutNotify(data.description ?:  "")
            binding.eventDescription.visibility = View.VISIBLE
            // The description is finally shown as HTML parsed in legacy mode, replacing the plain
            // text written just before.
            val formattedText = HtmlCompat.fromHtml(data.description ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.eventDescription.setText(formattedText)
            binding.eventDescription.visibility = View.VISIBLE
            // Not focusable but clickable, with LinkMovementMethod so links inside the text open;
            // editing happens in EventDescriptionActivity.
            binding.eventDescription.apply {
                isFocusable = false
                isFocusableInTouchMode = false
                isClickable = true
                movementMethod = LinkMovementMethod.getInstance()
                setOnClickListener {
                    if (!canChangeDescription) {
                        Toast.makeText(this@EventDetailsActivity, "Only owner can change task's description", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    if (viewModel.eventUserSpace.value?.workspace?.showBillingDialogIfNeeded(this@EventDetailsActivity) == true) {
                        return@setOnClickListener
                    }
                    val intent = Intent(this@EventDetailsActivity, EventDescriptionActivity::class.java)
                    // The editor screen is given only the event id.
                    intent.putExtra("EventId", data.id)
                    startActivity(intent)
                }
            }
            binding.descriptionMask.visibility = View.GONE



            // The type icon is tinted with the event's card colour, and the title is the first
            // colour type whose colour matches; with no match the row text is empty.
            val colorTypes = viewModel.eventUserSpace.value?.allColorTypes ?: emptyList()
            taskType.valueIcon.imageTintList = ColorStateList.valueOf(CardColor.fromString(data.color).primaryColor())
            val colorTitle = colorTypes.firstOrNull { it.color == data.color }?.title ?: ""
            taskType.valueText.text = colorTitle
            taskType.textMask.visibility = View.GONE


            val canChangeLocation = viewModel.acl().change_location
            location.valueText.setTextWithoutNotify( data.location ?: "")
            // When the location may be changed the block returns at once; otherwise it shows a
            // toast.
            location.valueText.doOnFocusAndClick {
                if (canChangeLocation) return@doOnFocusAndClick

                Toast.makeText(this@EventDetailsActivity, "Only owner can change event's location", Toast.LENGTH_SHORT).show()
            }
            location.valueText.isFocusableInTouchMode = canChangeLocation
            location.valueText.isFocusable = canChangeLocation
            location.valueText.isCursorVisible = canChangeLocation
            location.valueText.visibility = View.VISIBLE
            location.textMask.visibility = View.GONE

            val locationText = data.location ?: ""
            // Here the first URL in the stored location is used, while the text watcher above
            // picks the longest one while typing.
            val url: String? = locationText.extractUrls().firstOrNull()

            if (url.isNullOrEmpty()) {
                location.endIcon.visibility = View.GONE
            } else {
                location.endIcon.visibility = View.VISIBLE
            }

            // Re-registered on every emission so the icon opens the URL of the current location.
            location.endIcon.setOnClickListener {
                if (url == null) return@setOnClickListener

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }


            // The down arrow on the right marks the status value as a chooser.
            status.valueText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_10dp, 0)
            status.valueText.text = if (data.eventStatus==UserParticipantStatus.Attended) "Complete" else "New event"


            // If start or end cannot be read the observer stops here, so the date, time, repeat,
            // integration, remind and participant rows keep their previous content for this
            // emission.
            val startAt = data.startAtDate() ?: return@observe
            val endAt = data.endAtDate() ?: return@observe

            // The date uses the user's short date pattern, always formatted with the US locale.
            startDate.valueText.text = DateTimeFormat.forPattern(settings.shortDateFormatPattern()).withLocale(Locale.US).print(startAt)
            startDate.textMask.visibility = View.GONE

            // Both ends of the time range are formatted with the user's settings and joined with
            // an em dash.
            val start = startAt.toHoursAndMinutes(settings)
            val end = endAt.toHoursAndMinutes(settings)
            time.valueText.text = "$start — $end"
            time.textMask.visibility = View.GONE


            // Repeat is shown only for recurring instances. A non-empty rruleText wins; otherwise
            // the title of the mapped repeat type is shown.
            repeat.root.visibility = if (data.eventType == RecurrenceType.RecurrenceInstance) View.VISIBLE else View.GONE
            repeat.valueText.text = if (data.recurrenceRule?.rruleText?.nullIfEmpty() != null) {
                data.recurrenceRule?.rruleText?.nullIfEmpty()
            } else  {
                data.recurrenceRule?.toRepeatType()?.title
            }
            repeat.textMask.visibility = View.GONE

            // The integration row appears only for events with an app connection and shows the
            // connection's title.
            integration.root.visibility = if (data.appConnection != null) View.VISIBLE else View.GONE
            integration.valueText.text = data.appConnection?.title

            // Remind period is derived from the gap between start and remindAt, and the text
            // switches colour between the None state and any set period.
            remindPeriod = RemindPeriod.getRemindPeriod(startAt, data.remindAtDate())
            remind.valueText.text = remindPeriod.description
            remind.valueText.setTextColor(if (remindPeriod == RemindPeriod.None) Color.parseColor("#8C939F") else Color.BLACK)
            remind.textMask.visibility = View.GONE

            // The participant list is rebuilt from scratch on every emission, so each row's
            // listeners always see the current participant state.
            binding.participantList.removeAllViews()
            // Participants with neither a name nor an email are left out. compareBy orders false
            // before true and names A to Z, and asReversed flips all of it: the current user
            // first, then the organizer, then accepted, then named people, with names Z to A. Two
            // accepted, named, non-organizer users Ann and Bob come out Bob then Ann.
            val participantsSorted: List<ScheduledEventF.Participant> = data.participants.filter {
                val nameNotEmpty = it.user?.userF?.fullName?.length ?: 0 > 0 == true
                val emailNotEmpty = it.user?.userF?.email?.length ?: 0 > 0 == true
                nameNotEmpty || emailNotEmpty
            }.sortedWith(
                compareBy<ScheduledEventF.Participant>(
                    {it.user?.userF?.id == viewModel.userId},
                    {it.user?.userF?.id == data.organizer?.userF?.id},
                    {it.status == UserParticipantStatus.Accepted},
                    {it.user?.userF?.fullName?.isNullOrEmpty() == false},
                    {it.user?.userF?.fullName ?: ""}
                )
            ).asReversed()

            participantsSorted.forEach {
                // Ids in deletedIds are hidden even while the event still lists them.
                if (deletedIds.contains(it.id)) return@forEach
                addParticipant(it, data.organizer?.userF)
            }

            // The count uses the unfiltered list, so it can be higher than the number of rows
            // shown.
            binding.participantsCount.text = data.participants.size.toString()
            // The add-participant button follows the manage_participants right.
            binding.addParticipant.visibility = if (viewModel.acl().manage_participants) View.VISIBLE else View.GONE
        }

        val loadingDialog = viewModel.loadingDialog

        // At most one loading dialog exists: a second true is ignored while one is open, and false
        // dismisses and clears it.
        var loadingView: Dialog? = null
        loadingDialog.observe(this) { show ->
            if (show == true) {
                if (loadingView == null) {
                    loadingView = AlertDialog.Builder(this).setMessage("Loading\u2026").setCancelable(false).show()
                }
            } else {
                loadingView?.dismiss()
                loadingView = null
            }
        }
        // Dismissing on destroy keeps the dialog's window from outliving the activity.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                loadingView?.dismiss()
                loadingView = null
            }
        })
        // When the view model reports the event deleted, the screen closes.
        viewModel.eventDeleted.observe(this) {
            if (it) finish()
        }

        // A missing extra loads the empty id. Observers are already attached, so the first result
        // fills the screen.
        viewModel.loadEvent(intent.getStringExtra("EventId") ?: "")


        // Callers can open the screen directly on the comments tab.
        if (intent.getBooleanExtra("OpenComments", false)) {
            openComments()
        }

        // Each collector runs only while the activity is at least STARTED; collectLatest cancels a
        // handler that is still running when a newer event arrives.
        lifecycleScope.launchWhenCreated {
            launch {
                viewModel.observeFileAttachmentUploadErrorEvents()
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collectLatest(FileUploadFailureNotifier(this@EventDetailsActivity))
            }

            launch {
                viewModel.observeDescriptionAttachmentUploadErrorEvents()
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collectLatest(ImageUploadFailureNotifier(this@EventDetailsActivity))
            }


            launch {
                viewModel.observeDescriptionAttachmentUploadedEvents()
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collectLatest(DescriptionAttachmentUploadedCollector)
            }
        }
    }

    /**
     * Only the description is cleared; the title and location can keep focus.
     */
    private fun clearTextFocus() {
        binding.eventDescription.clearFocusWithKeyboard()
    }

    /**
     * The picker is asked for both photos and videos; its result arrives in mediaPickerLauncher.
     */
    private fun openMediaPicker() {
        pickMediaForDescription = false
        val extraMode = Intent(this, MediaPickerActivity::class.java).putExtra("MODE", Mode.All as Parcelable)
        mediaPickerLauncher.launch(extraMode)
    }

    /**
     * From API 29 the importer launches directly; below that, storage permission must be granted
     * first.
     */
    fun openFIlePicker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            importFileLauncher.launch(arrayOf())
        } else {
            checkStoragePermissions {
                importFileLauncher.launch(arrayOf())
            }
        }
    }


    /**
     * After a grant the permission is re-checked before running the block; a denial drops the
     * block and it never runs.
     */
    private fun checkStoragePermissions(block: () -> Unit) {
        if (!isStoragePermissionsGranted()) {
            requestStoragePermissions {
                if (it == PermissionsResult.GRANTED) {
                    checkStoragePermissions(block)
                }
            }
            return
        }
        block.invoke()
    }

    /**
     * Without a predefined id, a random non-negative id below Int.MAX_VALUE is made and the media
     * is marked uploading; a predefined id is used as given with no uploading flag. Video media
     * also get video="true". Returns the id with the attributes.
     */
    private fun generateAttributesForMedia(mediaPath: String, isVideo: Boolean, predefinedId:String? = null): Pair<String, AztecAttributes> {
        val id = predefinedId ?: Random().nextInt(Int.MAX_VALUE).toString()
        val attributes = AztecAttributes()
        attributes.setValue("src", mediaPath)
        attributes.setValue("id", id)
        if (predefinedId == null) {
            attributes.setValue("uploading", "true")
        }
        if (isVideo) {
            attributes.setValue("video", "true")
        }
        return Pair(id, attributes)
    }




    /**
     * Participant ids hidden from the list while the event still contains them; the participant
     * observer skips them.
     */
    internal var deletedIds: Set<String> = LinkedHashSet()


    /**
     * The Continue button opens the time picker with the same start and end objects given to
     * EventDatePickedHandler. The picker shows the event's repeat type only after the user chose
     * "All following events"; otherwise it shows NEVER.
     */
    internal fun openEventDatePicker(start: MutableDateTime, end: MutableDateTime) {
        val currentDate: GregorianCalendar = start.toGregorianCalendar()

        DayPickerDialog(
            DayPickerDialog.Configuration(
            selectedDate = currentDate,
            onDateClicked = EventDatePickedHandler(start, end, this),
            onButtonClicked = { openEventTimePicker(start.toGregorianCalendar(), end.toGregorianCalendar()) },
            buttonModel = ButtonModel(text = "Continue"),
            title = "Choose event date",
            selectedRepeatType = if (viewModel.isAllFollowingTasksShouldBeChanged.value == true) {
                viewModel.eventData.value?.recurrenceRule?.toRepeatType() ?: RepeatTypeDialog.NEVER
            } else RepeatTypeDialog.NEVER,
            showDim = true
        )
        ).show(
            supportFragmentManager,
            "EventDayTimePicker"
        )
    }

    /**
     * The right button sends both calendars to updateDateTime. Tapping the description closes this
     * sheet and reopens the date picker with new MutableDateTime copies of start and end.
     */
    internal fun openEventTimePicker(start: GregorianCalendar, end: GregorianCalendar) {
        TimePeriodPickerDialog(
            TimePeriodPickerDialog.Configuration(start,end,
                onRightButtonClick = { p0, p1 ->
                    viewModel.updateDateTime(p0, p1)
                }, rightButtonModel = ButtonModel(text = "Continue"),
                onDescriptionClick = { _, bottomSheet ->
                    bottomSheet.dismissAllowingStateLoss()
                    openEventDatePicker(MutableDateTime(start), MutableDateTime(end))
                }, title = "Choose event time",
            showDim = true)
        ).show(supportFragmentManager, "EventPeriodPicker")
    }


    /**
     * Adds one participant row. The name falls back to the email when the full name is null or
     * empty, and the organizer gets a crown icon.
     */
    private fun addParticipant(participant: ScheduledEventF.Participant, organizer: UserF?) {
        val avatar = participant.user!!.userF

       with(layoutInflater.let { ItemAssigneeDetailedBinding.inflate(it, binding.participantList, true) }) {
           this.avatar.setAvatarImage(avatar)
           name.text = avatar.fullName?.nullIfEmpty() ?: avatar.email
           val isOrganiser = organizer?.id == avatar.id
           name.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isOrganiser) R.drawable.ic_crown_14dp else 0, 0)

           statusImage.visibility = View.VISIBLE
           // Accepted, Active and Attended share the attended icon; Invited and unknown statuses
           // share the unknown icon; any other status shows declined.
           statusImage.setImageResource(when (participant.status) {
               UserParticipantStatus.Accepted, UserParticipantStatus.Active, UserParticipantStatus.Attended -> R.drawable.ic_status_attended_13dp
               UserParticipantStatus.Invited, UserParticipantStatus.UNKNOWN__ -> R.drawable.ic_status_unknown_13dp
               else -> R.drawable.ic_status_declined_13dp
           })


           // Swipe-to-remove is enabled only for other people, only with manage_participants, and
           // never for the organizer. Removal goes through the recurring-edit question.
           itemLayout.isRightSwipeEnabled = avatar.id != viewModel.userId && viewModel.acl().manage_participants && !isOrganiser
           itemRight.setOnClickListener {
               setUpRecurrentTaskEditTypeIfNeeded(ParticipantRemoveAction(this@EventDetailsActivity, participant, this))
           }

           // Accept and decline buttons, with a highlighted background, appear only on the current
           // user's own row while that user is invited.
           val isInvited = participant.status == UserParticipantStatus.Invited && avatar.id == viewModel.userId
           val buttons = listOf(acceptButton, declineButton, buttonsSpace)
           buttons.forEach { it.visibility = if (isInvited) View.VISIBLE else View.GONE }
           centerContent.setBackgroundResource(if (isInvited) R.drawable.bg_assignee_selected else 0)
           acceptButton.setOnClickListener {
               setUpRecurrentTaskEditTypeIfNeeded(ParticipantAcceptAction(this@EventDetailsActivity, participant))
           }
           declineButton.setOnClickListener {
               setUpRecurrentTaskEditTypeIfNeeded(ParticipantDeclineAction(this@EventDetailsActivity, participant))
           }

           // A non-organizer sees a status label on their own row that opens a personal status
           // menu.
           if (avatar.id == viewModel.userId && (!viewModel.isOrganiser())) {
               statusText.visibility = View.VISIBLE

               val completedTitle = "Completed event"
               statusText.text = when (participant.status) {
                   UserParticipantStatus.UNKNOWN__, UserParticipantStatus.Active, UserParticipantStatus.Accepted -> "You have accepted"
                   UserParticipantStatus.Invited -> "You are invited"
                   UserParticipantStatus.Declined, UserParticipantStatus.Deleted -> "You have declined"

                   UserParticipantStatus.Attended -> completedTitle
               }
               statusText.setCompoundDrawablesWithIntrinsicBounds(when (participant.status) {
                   UserParticipantStatus.UNKNOWN__, UserParticipantStatus.Active, UserParticipantStatus.Accepted, UserParticipantStatus.Attended -> R.drawable.ic_dot_6dp_green
                   UserParticipantStatus.Invited -> R.drawable.ic_dot_6dp_blue
                   UserParticipantStatus.Declined, UserParticipantStatus.Deleted -> R.drawable.ic_dot_6dp_red
                                                                                                                                   },
                   0, if (participant.status == UserParticipantStatus.Invited) 0 else R.drawable.ic_arrow_down_8dp_black, 0)

               statusText.setOnClickListener {
                   val location = IntArray(2)
                   statusText.getLocationOnScreen(location)
                   val canBeCompleted = viewModel.eventData.value?.canBeCompleted() == true

                   // Options depend on the current status; Invited maps to null, so the tap ends
                   // without a menu.
                   val contextMenu = when (participant.status) {
                       UserParticipantStatus.UNKNOWN__, UserParticipantStatus.Active -> {
                           listOf("Leave event")
                       }
                       UserParticipantStatus.Invited -> null
                       UserParticipantStatus.Accepted -> listOfNotNull(
                           if (canBeCompleted) "Complete event" else null,
                           "Leave event"
                       )
                       UserParticipantStatus.Declined -> listOf("Accept invitation")
                       UserParticipantStatus.Deleted -> listOf("Leave event")
                       UserParticipantStatus.Attended -> listOfNotNull(
                           "Uncomplete event",
                           "Leave event"
                       )
                   } ?: return@setOnClickListener


                   // The callback index refers to the list built above. For Accepted, when
                   // canBeCompleted is true, 0 completes and 1 leaves; otherwise the list is only
                   // "Leave event", so 0 leaves. Every leave declines and then closes the screen.
                   showProjectSettingsContextDialog(location[1], contextMenu) { condition ->
                       when (participant.status) {
                           UserParticipantStatus.UNKNOWN__, UserParticipantStatus.Active -> {
                               when (condition) {
                                   0 -> {
                                       ParticipantDeclineAction(this@EventDetailsActivity, participant)()
                                       finish()
                                   }
                                   else -> return@showProjectSettingsContextDialog
                               }
                           }
                           UserParticipantStatus.Invited -> return@showProjectSettingsContextDialog
                           UserParticipantStatus.Accepted -> {
                               when (condition) {
                                   0 -> if (canBeCompleted) ParticipantStatusChangeAction(this@EventDetailsActivity, participant, UserParticipantStatus.Attended)() else {
                                       ParticipantDeclineAction(this@EventDetailsActivity, participant)()
                                       finish()
                                   }
                                   1 -> {
                                       ParticipantDeclineAction(this@EventDetailsActivity, participant)()
                                       finish()
                                   }
                                   else -> return@showProjectSettingsContextDialog
                               }
                           }
                           UserParticipantStatus.Declined -> {
                               when (condition) {
                                   0 -> ParticipantAcceptAction(this@EventDetailsActivity, participant)()
                                   else -> return@showProjectSettingsContextDialog
                               }
                           }
                           UserParticipantStatus.Attended -> {
                               when (condition) {
                                   // For Attended, 0 returns the status to Accepted ("Uncomplete")
                                   // and 1 leaves.
                                   0 -> ParticipantStatusChangeAction(this@EventDetailsActivity, participant, UserParticipantStatus.Accepted)()
                                   1 -> {
                                       ParticipantDeclineAction(this@EventDetailsActivity, participant)()
                                       finish()
                                   }
                                   else -> return@showProjectSettingsContextDialog
                               }
                           }
                           UserParticipantStatus.Deleted -> {
                               when (condition) {
                                   0 -> {
                                       ParticipantDeclineAction(this@EventDetailsActivity, participant)()
                                       finish()
                                   }
                                   else -> return@showProjectSettingsContextDialog
                               }
                           }
                       }

                   }
               }
           }
       }
    }

    private fun openMenu() {
        EventDetailsMenuDialog().show(supportFragmentManager, "EventDetailsMenu")
    }


    /**
     * The chosen custom period is handled by RemindPeriodSelectedAction, not by the local
     * remindPeriod.
     */
    internal fun openRemindCustomPicker(currentPeriod: RemindPeriod) {
        CustomRemindPeriodPickerDialog(CustomRemindPeriodPickerDialog.Configuration(
            selectedPeriod = currentPeriod, onPeriodSelected = RemindPeriodSelectedAction(this),
            "Custom Reminder", true)).show(supportFragmentManager, "CustomRemindPicker")
    }

    /**
     * Copies only the day of month from newDate, keeping each bound's month, year and time. If
     * start then falls after end, as with 23:00 to 01:00, end moves forward one day before saving.
     */
    private fun updateDates(start: MutableDateTime, end: MutableDateTime, newDate: Calendar) {
        val startDate = start.toGregorianCalendar()
        val endDate = end.toGregorianCalendar()

        startDate.set(Calendar.DAY_OF_MONTH, newDate.get(Calendar.DAY_OF_MONTH))
        endDate.set(Calendar.DAY_OF_MONTH, newDate.get(Calendar.DAY_OF_MONTH))

        if (startDate.timeInMillis > endDate.timeInMillis) {
            endDate.add(Calendar.DAY_OF_MONTH, 1)
        }

        viewModel.updateDateTime(startDate, endDate)
    }


    /**
     * Events with an app connection always edit only this event and run at once. A recurring
     * instance with no stored choice shows the question, stores which != 0 (true for "All
     * following events") and then runs; dismissing runs actionOnCancel. Once a choice is stored,
     * later edits skip the question; non-recurring events run at once without storing one.
     */
    internal fun setUpRecurrentTaskEditTypeIfNeeded(actionOnSetUp: () -> Unit = {}, actionOnCancel: () -> Unit = {}) {
        val data = viewModel.eventData.value

        if (data?.appConnection != null) {
            viewModel.isAllFollowingTasksShouldBeChanged.value = false
            actionOnSetUp()
            return
        }

        if (viewModel.isAllFollowingTasksShouldBeChanged.value == null &&
            data?.eventType == RecurrenceType.RecurrenceInstance
        ) {
            AlertDialog.Builder(this).setTitle("Save changes for").setItems(arrayOf("This event", "All following events")) { _, which ->
                viewModel.isAllFollowingTasksShouldBeChanged.value = which != 0
                actionOnSetUp()
            }.setOnCancelListener {
                actionOnCancel()
            }.show()
        } else {
            actionOnSetUp()
        }
    }

    /**
     * Shows one or two options in a transparent, undimmed full-screen dialog positioned at screen
     * y. If y plus the popup height passes the screen height minus 100 dp, the popup moves above y
     * by the popup and extra heights. With a popupHeight of 136 px, a limit of 2200 px, two
     * options giving an extraHeight of 160 px, and y = 2100, 2236 > 2200, so the translation is
     * 2100 − 160 − 136 = 1804.
     */
    private fun showProjectSettingsContextDialog(y: Int, strings: List<String>, function: (Int) -> Unit) {
        val dialog = Dialog(this, R.style.ThemeOverlay_Material3_MaterialCalendar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        dialog.setContentView(R.layout.participant_status_context_menu)
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Tapping the backdrop dismisses without calling function.
        dialog.findViewById<View>(R.id.bottomSheet)!!.setOnClickListener { dialog.dismiss() }

        val text1 = dialog.findViewById<TextView>(R.id.text1)!!
        text1.text = strings[0]
        // An option whose text is empty is hidden.
        text1.visibility = if (text1.text.isNotEmpty()) View.VISIBLE else View.GONE
        text1.setOnClickListener {
            dialog.dismiss()
            function(0)
        }

        val text2 = dialog.findViewById<TextView>(R.id.text2)!!
        // With one option getOrNull yields null, leaving text2 empty and hidden, and extraHeight
        // then uses 42 dp instead of 80 dp.
        text2.text = strings.getOrNull(1)
        text2.visibility = if (text2.text.isNotEmpty()) View.VISIBLE else View.GONE
        text2.setOnClickListener {
            dialog.dismiss()
            function(1)
        }

        val parent = dialog.findViewById<View>(R.id.content)!!
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels - 100.toPx()
        val popupHeight = 68.toPx()
        val extraHeight = (if (dialog.findViewById<View>(R.id.text2)!!.visibility == View.VISIBLE) 40 + 40 else 42).toPx()
        val goTop = y + popupHeight > screenHeight
        val translation = if (goTop) y - extraHeight - popupHeight else y.toFloat()

        parent.translationY = translation
        dialog.show()
    }

    /**
     * The organizer is passed as its own list. Other users exclude current participants by
     * Participant.User equality, and recently invited emails that already belong to a participant
     * are filtered out. Each selection goes through the recurring-edit question.
     */
    private fun openAddParticipantsDialog() {
        val organizer = Participant.User(viewModel.eventData.value?.organizer?.userF!!, true)

        val currentParticipants = (viewModel.eventData.value?.participants ?: emptyList())
            .mapNotNull { it.user?.userF }
            .map { Participant.User(it, false) }

        val allUsers = (viewModel.users.value?:emptyList()).map { Participant.User(it, false) }
            .minus(currentParticipants)
        val recentlyInvited = (viewModel.recentlyInvited.value ?: emptyList()).map { Participant.External(it.email) }
            .filter {participant -> (viewModel.eventData.value?.participants ?: emptyList()).none { it.user?.userF?.email == participant.email } }
        AddParticipantsDialog(
            AddParticipantsDialog.Configuration(
                listOf(organizer), allUsers, recentlyInvited, onParticipantSelected =
                {
                    setUpRecurrentTaskEditTypeIfNeeded(AddParticipantsAction(this, it))
                },
                "Add participants",
                true
            )
        ).show(supportFragmentManager, "AddParticipantsDialog")

    }


    /**
     * The comments fragment is made visible before its fade-in so the animation is seen; the tab
     * labels swap colours and the keyboard is closed.
     */
    private fun openComments() {
        binding.detailsTabSelection.animate().alpha(0f)
        binding.commentsTabSelection.animate().alpha(1f)

        binding.commentsFragment.visibility = View.VISIBLE
        binding.commentsFragment.animate().alpha(1f).withEndAction {
        }

        binding.toolbarComments.setTextColor(Color.BLACK)
        binding.toolbarTitle.setTextColor(Color.parseColor("#8C939F"))

        binding.root.clearFocusWithKeyboard()
    }

    private fun hideComments() {
        binding.detailsTabSelection.animate().alpha(1f)
        binding.commentsTabSelection.animate().alpha(0f)
        // Visibility becomes GONE only when the fade-out ends, so the fragment stays visible while
        // it fades.
        binding.commentsFragment.animate().alpha(0f).withEndAction { binding.commentsFragment.visibility = View.GONE }
        binding.toolbarComments.setTextColor(Color.parseColor("#8C939F"))
        binding.toolbarTitle.setTextColor(Color.BLACK)
        binding.root.clearFocusWithKeyboard()
    }

}
