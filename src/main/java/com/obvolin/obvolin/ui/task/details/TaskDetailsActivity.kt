/*
 * Shows one task's details and turns taps into edits through TaskDetailsViewModel: status, type,
 * workspace, repeat rule, assignee, due date, tags, subtasks, files and time blocks, with a
 * comments panel over the same screen. onCreate inflates each row, wires its click handlers,
 * registers observers on the view model's task streams, and only then calls loadTask with the id
 * from the intent. The observers rebuild the views on each emission. Edit handlers check an acl
 * flag and then a billing gate before acting. For recurrence instances, some of them also ask
 * whether the change covers this task or all following ones, and keep that answer in the view
 * model. Helper objects such as TaskStatusChangeHandler receive this activity and, where needed, a
 * row binding to finish an edit.
 */
package com.obvolin.obvolin.ui.task.details

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.utils.MDUtil
import com.obvolin.obvolin.R
import com.obvolin.obvolin.core.ImportFileActivityContract
import com.obvolin.obvolin.core.permissions.PermissionsResult
import com.obvolin.obvolin.core.permissions.isStoragePermissionsGranted
import com.obvolin.obvolin.core.permissions.requestStoragePermissions
import com.obvolin.obvolin.databinding.ActivityTaskDetailsBinding
import com.obvolin.obvolin.databinding.TaskDetailsAssigneeBinding
import com.obvolin.obvolin.databinding.TaskDetailsChooserItemBinding
import com.obvolin.obvolin.databinding.TaskDetailsMultilineItemBinding
import com.obvolin.obvolin.databinding.TaskDetailsSimpleItemBinding
import com.obvolin.obvolin.databinding.TaskDetailsTagsItemBinding
import com.obvolin.obvolin.databinding.TaskDetailsTimeBlockItemBinding
import com.obvolin.obvolin.extensions.addOrdinalSuffix
import com.obvolin.obvolin.extensions.calculateNoOfColumns
import com.obvolin.obvolin.extensions.combineLatest
import com.obvolin.obvolin.extensions.combineWith
import com.obvolin.obvolin.extensions.dayOfWeekString
import com.obvolin.obvolin.extensions.disableNewLine
import com.obvolin.obvolin.extensions.doOnFocusAndClick
import com.obvolin.obvolin.extensions.getHoursAndMinutes
import com.obvolin.obvolin.extensions.getUserSpaceStatuses
import com.obvolin.obvolin.extensions.getAllColorTypes
import com.obvolin.obvolin.extensions.getUserSpaceTitle
import com.obvolin.obvolin.extensions.length
import com.obvolin.obvolin.extensions.logD
import com.obvolin.obvolin.extensions.nullIfEmpty
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.extensions.setTextWithoutNotify
import com.obvolin.obvolin.extensions.shortDateFormatPattern
import com.obvolin.obvolin.extensions.showBillingDialogIfNeeded
import com.obvolin.obvolin.extensions.showKeyboard
import com.obvolin.obvolin.extensions.startAtDate
import com.obvolin.obvolin.extensions.subtaskFragments
import com.obvolin.obvolin.extensions.toPx
import com.obvolin.obvolin.extensions.toRepeatType
import com.obvolin.obvolin.extensions.clearFocusWithKeyboard
import com.obvolin.obvolin.network.board.BoardService
import com.obvolin.obvolin.network.task.NOT_CREATED_SUBTASK_TITLE
import com.obvolin.obvolin.type.BoardViewState
import com.obvolin.obvolin.type.ChatMessageReferenceKind
import com.obvolin.obvolin.type.RecurrenceType
import com.obvolin.obvolin.type.SubtaskStatus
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
import com.obvolin.obvolin.ui.comments.CommentsFragment
import com.obvolin.obvolin.ui.description.task.TaskDescriptionActivity
import com.obvolin.obvolin.ui.login.afterTextChanged
import com.obvolin.obvolin.ui.people.AssigneePickerDialog
import com.obvolin.obvolin.ui.repeat.RepeatDueDateDialog
import com.obvolin.obvolin.ui.repeat.RepeatTypeDialog
import com.obvolin.obvolin.ui.task.showSecondDigit
import com.obvolin.obvolin.ui.task.details.assignee.TaskDetailsAssigneeAdapter
import com.obvolin.obvolin.ui.task.details.complete.CompleteTaskDialog
import com.obvolin.obvolin.ui.task.details.menu.TaskDetailsMenuDialog
import com.obvolin.obvolin.ui.task.details.status.TaskStatusPickerDialog
import com.obvolin.obvolin.ui.workspace.WorkspacePickerDialog
import com.telsanix.DragItem
import com.telsanix.DragListView
import com.telsanix.SubtaskItem
import com.telsanix.SubtasksAdapter
import com.norvino.smartsky.data.downloads.DownloadInfo
import com.norvino.smartsky.data.downloads.DownloadState

import dagger.hilt.android.AndroidEntryPoint

import io.ak1.pix.models.Mode

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

import kotlinx.coroutines.launch

import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat

/**
 * Hilt injects the view models obtained through viewModels(). All three are scoped to this
 * activity's ViewModelStore, so they outlive configuration changes but not the screen.
 */
@AndroidEntryPoint
class TaskDetailsActivity : Hilt_TaskDetailsActivity() {

    /**
     * Assigned first thing in onCreate; any code touching views must run after that assignment.
     */
    lateinit var binding: ActivityTaskDetailsBinding

    /**
     * Joda-Time ISO-8601 date-time parser, used to read the task's due date in the task observer
     * and in openDueDatePickerDialog.
     */
    private val dateParser = ISODateTimeFormat.dateTime()
    val viewModel by viewModels<TaskDetailsViewModel>()

    /**
     * Supplies shortDateFormatPattern, which is combined with the task stream for every date
     * shown, and userSettings, read as the format source when a due date is picked.
     */
    private val timeViewModel by viewModels<DayPickerViewModel>()
    /**
     * Used here only to refresh the workspace list when the screen is created.
     */
    private val mainViewModel by viewModels<MainViewModel>()

    /**
     * Custom drag view for the subtask list, built from the same item layout the subtask adapter
     * inflates.
     */
    private lateinit var dragItem: SubtaskDragItem

    /**
     * Row bindings inflated in onCreate and appended to taskMainItems in this order: status, type,
     * workspace, repeat, assignee, due date, tags. Observers later fill their texts and hide their
     * loading masks.
     */
    private lateinit var repeat: TaskDetailsMultilineItemBinding
    private lateinit var tags: TaskDetailsTagsItemBinding
    private lateinit var dueDate: TaskDetailsSimpleItemBinding
    private lateinit var assignee: TaskDetailsAssigneeBinding
    private lateinit var taskType: TaskDetailsSimpleItemBinding
    private lateinit var workspace: TaskDetailsSimpleItemBinding
    private lateinit var status: TaskDetailsChooserItemBinding

    /**
     * Given to the assignee recycler on each task emission; the single instance is reused rather
     * than recreated.
     */
    val assigneeAdapter = TaskDetailsAssigneeAdapter()

    /**
     * Tag names last rendered as chips. The chips are rebuilt only when a new list differs from
     * this one, so an emission with the same tags leaves the views untouched. null means nothing
     * has been rendered yet, so the first emission always builds chips.
     */
    private var latestTags: List<String>? = null

    /**
     * Ids of time blocks the user removed on this screen. addTimeBlock skips them, so a removed
     * block does not reappear when a later task emission still lists it.
     */
    private val deletedIds = mutableSetOf<String>()

    /**
     * True once the view model holds a task. Row handlers return early before that, so no picker
     * opens against missing data.
     */
    private fun isLoaded() = viewModel.task.value != null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mainViewModel.updateWorkspaces()

        binding = ActivityTaskDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        // From Android P the window may draw into the display cutout on short edges. The insets
        // listener below then pushes the toolbar down by the status bar height and returns the
        // insets unconsumed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val itemLP = binding.toolbar.layoutParams as ConstraintLayout.LayoutParams
            itemLP.topMargin = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            binding.toolbar.layoutParams = itemLP
            insets
        }

        // The comments tab and its counter open the comments panel; the title tab switches back to
        // the details view.
        binding.toolbarComments.setOnClickListener { openComments() }
        binding.commentsCount.setOnClickListener { openComments() }
        binding.toolbarTitle.setOnClickListener { hideComments() }
        // distinctUntilChanged stops the comments fragment from reloading when the same task id is
        // emitted again; each new id loads that task's comments.
        viewModel.taskId.distinctUntilChanged().observe(this) {
            val commentsFragment = binding.commentsFragment.getFragment<CommentsFragment>()
            commentsFragment.loadComments(it, ChatMessageReferenceKind.Task)
        }

        // Picking a color hides the picker and reopens the keyboard on the description 500 ms
        // later, once the picker is gone.
        binding.aztecColorPicker.onColorSelected = {
            binding.aztecColorPicker.visibility = View.GONE
            binding.aztecColorPicker.postDelayed({
                binding.eventDescription.showKeyboard(true)
            }, 500)
        }

        binding.imageBack.setOnClickListener {
            finish()
        }

        binding.imageMenu.setOnClickListener {
            if (!isLoaded()) return@setOnClickListener
            clearTextFocus()
            openMenu()
        }

        binding.title.setText("")
        binding.title.disableNewLine()

        // The length warning shows only at 155 characters or more while the title has focus. For
        // example, 154 characters hide it, and 160 characters on an unfocused title also hide it.
        // Edits reach the view model only while the view's tag is null; a non-null tag suppresses
        // the update.
        binding.title.afterTextChanged() {
            binding.lengthWarning.visibility = if (it.length < 155) {
                View.GONE
            } else if (binding.title.isFocused) View.VISIBLE else View.GONE
            if (binding.title.tag == null) {
                viewModel.updateTitle(it)
            }
        }

        binding.eventDescription.setText("")

        // Status row. Each row below follows the same gate order: loaded check; acl flag, with a
        // toast on refusal; then showBillingDialogIfNeeded, where a true result ends the tap. Only
        // after those does it clear focus and open its picker.
        status = TaskDetailsChooserItemBinding.inflate(
            layoutInflater, binding.taskMainItems, true
        ).apply {
            title.setText("Status")
            valueText.setText("         ")
            valueText.setOnClickListener {
                if (!isLoaded()) return@setOnClickListener
                if (!viewModel.acl().change_status) {
                    Toast.makeText(
                        this@TaskDetailsActivity, "Only owner can change task's status",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                if (viewModel.taskUserSpace.value?.workspace?.showBillingDialogIfNeeded(this@TaskDetailsActivity) == true) {
                    return@setOnClickListener
                }
                clearTextFocus()
                // The picker gets the current status, the user space's statuses (or an empty list
                // when none are known), and a handler that holds this row binding so it can update
                // the shown value.
                TaskStatusPickerDialog(
                    TaskStatusPickerDialog.Configuration(
                        viewModel.task.value?.status,
                        viewModel.taskUserSpace.value?.getUserSpaceStatuses() ?: listOf(),
                        onStatusSelected = TaskStatusChangeHandler(
                                this@TaskDetailsActivity,
                                binding = this
                            ),
                        "Change status", true
                    )
                ).show(supportFragmentManager, "TaskStatus")
            }
        }

        // Type row, gated by change_color. ColorTypeClickAction runs through
        // setUpRecurrentTaskEditTypeIfNeeded, so recurrence instances settle the this-or-following
        // choice first.
        taskType = TaskDetailsSimpleItemBinding.inflate(
            layoutInflater, binding.taskMainItems, true
        ).apply {
            title.setText("Type")
            valueIcon.setImageResource(R.drawable.ic_color_type_22dp)
            valueText.setText("")
            valueText.hint = ""
            valueClick.setOnClickListener {
                if (!isLoaded()) return@setOnClickListener
                if (!viewModel.acl().change_color) {
                    Toast.makeText(
                        this@TaskDetailsActivity, "Only owner can change task's type",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                if (viewModel.taskUserSpace.value?.workspace?.showBillingDialogIfNeeded(this@TaskDetailsActivity) == true) {
                    return@setOnClickListener
                }
                clearTextFocus()
                setUpRecurrentTaskEditTypeIfNeeded(
                    actionOnSetUp = {
                        ColorTypeClickAction(this@TaskDetailsActivity, binding = this)()
                    }
                )
            }
        }

        // Workspace row. Refusals come in this order: recurrence instances, projects whose board
        // view state is Multi, missing change_created_in, then the billing gate.
        workspace = TaskDetailsSimpleItemBinding.inflate(
            layoutInflater, binding.taskMainItems, true
        ).apply {
            title.setText("Created in")
            valueIcon.setImageResource(R.drawable.bg_round_grey)
            valueClick.setOnClickListener {
                if (!isLoaded()) return@setOnClickListener
                clearTextFocus()
                if (viewModel.taskF.value?.type == RecurrenceType.RecurrenceInstance) {
                    Toast.makeText(
                        this@TaskDetailsActivity,
                        "You can't change workspace for recurring tasks", Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                if (viewModel.taskUserSpace.value?.project?.boardViewState == BoardViewState.Multi) {
                    Toast.makeText(
                        this@TaskDetailsActivity,
                        "You can't change task's workspace in Shared Projects", Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                if (!viewModel.acl().change_created_in) {
                    Toast.makeText(
                        this@TaskDetailsActivity, "Only owner can change task's workspace",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                if (viewModel.taskUserSpace.value?.workspace?.showBillingDialogIfNeeded(this@TaskDetailsActivity) == true) {
                    return@setOnClickListener
                }
                val taskUserSpace = viewModel.taskUserSpace.value
                // Example: a private workspace with an unshared project, or with no project at
                // all, gives true, so the picker does not allow public workspaces. A shared
                // project or a non-private workspace gives false.
                val hideWorkspaces =
                    taskUserSpace?.workspace?.private == true && taskUserSpace?.project?.shared != true
                WorkspacePickerDialog(
                    WorkspacePickerDialog.Configuration(
                        selectedUserSpace = taskUserSpace,
                        canSelectPublicWorkspace = !hideWorkspaces,
                        showPrivateUserSpace = true,
                        showTeamsAndProjects = true,
                        onWorkspaceClicked = UserSpaceSelectHandler(this, this@TaskDetailsActivity)
                    )
                ).show(
                    supportFragmentManager,
                    "WorkspacePicker"
                )
            }
        }

        // Repeat row, gated by manage_repeats. The picker is built only for recurrence instances.
        // For any other task type, repeat stays null and the tap does nothing.
        repeat = TaskDetailsMultilineItemBinding.inflate(
            layoutInflater, binding.taskMainItems, true
        ).apply {
            title.setText("Repeat")
            valueIcon.setImageResource(R.drawable.ic_repeat_18dp)
            valueClick.setOnClickListener {
                if (!isLoaded()) return@setOnClickListener
                if (!viewModel.acl().manage_repeats) {
                    Toast.makeText(
                        this@TaskDetailsActivity, "Only owner can change task's repeat type",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                if (viewModel.taskUserSpace.value?.workspace?.showBillingDialogIfNeeded(this@TaskDetailsActivity) == true) {
                    return@setOnClickListener
                }
                clearTextFocus()
                val taskWithoutRecurrenceEffects = viewModel.taskF.value!!
                // The dialog starts from the first time block's start date and preselects the
                // repeat type derived from the current recurrence rule.
                val repeat = if (taskWithoutRecurrenceEffects.type == RecurrenceType.RecurrenceInstance) {
                    RepeatTypeDialog(
                        RepeatTypeDialog.Configuration(
                            startDate = (taskWithoutRecurrenceEffects.timeblocks?.firstOrNull())
                            ?.timeblockF?.startAtDate()?.toGregorianCalendar(),
                            selectedItem = taskWithoutRecurrenceEffects.recurrenceRule?.toRepeatType(),
                            onRepeatItemSelected = RepeatTypeSelectHandler(this, this@TaskDetailsActivity)
                        )
                    )
                } else null
                repeat?.show(supportFragmentManager, "RepeatPicker")
            }
        }

        // Assignee row, gated by change_assignee. AssigneePickerAction runs once any recurrence
        // choice has been made.
        assignee = TaskDetailsAssigneeBinding.inflate(
            layoutInflater, binding.taskMainItems, true
        ).apply {
            title.setText("Assignee")
            view.setOnClickListener {
                if (!isLoaded()) return@setOnClickListener
                if (!viewModel.acl().change_assignee) {
                    Toast.makeText(
                        this@TaskDetailsActivity, "Only owner can change task's responsible",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                if (viewModel.taskUserSpace.value?.workspace?.showBillingDialogIfNeeded(this@TaskDetailsActivity) == true) {
                    return@setOnClickListener
                }
                clearTextFocus()
                setUpRecurrentTaskEditTypeIfNeeded(
                    actionOnSetUp = AssigneePickerAction(this@TaskDetailsActivity)
                )
            }
        }

        // Due date row. The "No date" hint shows while the text is empty. DueDateClickAction gets
        // this row binding so the picked date can be written into it.
        dueDate = TaskDetailsSimpleItemBinding.inflate(
            layoutInflater, binding.taskMainItems, true
        ).apply {
            title.setText("Due date")
            valueIcon.setImageResource(R.drawable.ic_calendar_23dp)
            valueText.setText("")
            valueText.hint = "No date"
            valueClick.setOnClickListener {
                if (!isLoaded()) return@setOnClickListener
                if (!viewModel.acl().change_due_date) {
                    Toast.makeText(
                        this@TaskDetailsActivity, "Only owner can change task's due date",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                if (viewModel.taskUserSpace.value?.workspace?.showBillingDialogIfNeeded(this@TaskDetailsActivity) == true) {
                    return@setOnClickListener
                }
                clearTextFocus()
                setUpRecurrentTaskEditTypeIfNeeded(
                    actionOnSetUp = {
                        DueDateClickAction(this@TaskDetailsActivity, binding = this)()
                    }
                )
            }
        }

        // Tags row. Permission comes from change_description, and TagsPickerAction runs after the
        // recurrence choice.
        tags = TaskDetailsTagsItemBinding.inflate(
            layoutInflater, binding.taskMainItems, true
        ).apply {
            title.setText("Tags")
            valueIcon.setImageResource(R.drawable.bg_round_grey)
            valueClick.setOnClickListener {
                if (!isLoaded()) return@setOnClickListener
                if (!viewModel.acl().change_description) {
                    Toast.makeText(
                        this@TaskDetailsActivity, "Only owner can change task's tags",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                if (viewModel.taskUserSpace.value?.workspace?.showBillingDialogIfNeeded(this@TaskDetailsActivity) == true) {
                    return@setOnClickListener
                }
                setUpRecurrentTaskEditTypeIfNeeded(
                    actionOnSetUp = TagsPickerAction(this@TaskDetailsActivity)
                )
            }
        }

        // The expanded state comes from the view model. An arrow rotated 180° marks an expanded
        // section and 0° a collapsed one. The blank count stays until the task observer sets it.
        binding.subtasksCount.text = "  "
        if (viewModel.shouldExpandSubtasks()) {
            binding.subtasksArrowIcon.rotation = 180f
            binding.subtasksContent.visibility = View.VISIBLE
        } else {
            binding.subtasksArrowIcon.rotation = 0f
            binding.subtasksContent.visibility = View.GONE
        }

        // Toggles on the current visibility, stores the new state in the view model and animates
        // the arrow. The files and time block sections repeat this pattern.
        binding.subtasksLayout.setOnClickListener {
            if (!isLoaded()) return@setOnClickListener
            clearTextFocus()
            if (binding.subtasksContent.visibility == View.GONE) {
                viewModel.setShouldExpandSubtasks(true)
                binding.subtasksArrowIcon.animate().rotation(180f)
                binding.subtasksContent.visibility = View.VISIBLE
            } else {
                viewModel.setShouldExpandSubtasks(false)
                binding.subtasksArrowIcon.animate().rotation(0f)
                binding.subtasksContent.visibility = View.GONE
            }
        }

        binding.subtasksList.setLayoutManager(LinearLayoutManager(this))
        // Tapping a subtask sends the opposite of its Completed state, so completed goes to not
        // completed and any other status goes to completed. Deleting needs create_timeblock and
        // passes through the billing gate and the recurrence choice before SubtaskDeleteAction
        // runs.
        val adapter = SubtasksAdapter(
            R.layout.task_details_subtasks_item, R.id.item_layout, true,
            onItemClicked = {
                val item = (it as SubtaskItem).subtask
                val isCompleted = item.status == SubtaskStatus.Completed
                viewModel.updateSubtaskStatus(item.id, !isCompleted)
            },
            onDeleteClicked = {
                if (!viewModel.acl().create_timeblock) {
                    Toast.makeText(
                        this@TaskDetailsActivity, "Only owner can delete subtasks",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@SubtasksAdapter
                }
                if (viewModel.taskUserSpace.value?.workspace?.showBillingDialogIfNeeded(this@TaskDetailsActivity) == true) {
                    return@SubtasksAdapter
                }
                setUpRecurrentTaskEditTypeIfNeeded(
                    actionOnSetUp = {
                        SubtaskDeleteAction(
                            this@TaskDetailsActivity,
                            subtask = (it as SubtaskItem).subtask
                        )()
                    }
                )
            }
        )

        // Each edited subtask title goes to the view model together with its subtask id.
        adapter.onItemTextChanged = { (id, title) ->
            viewModel.updateSubtaskTitle(id, title)
        }
        // Shows the this-or-following prompt when it is still needed. The adapter's callback
        // argument runs only if the user dismisses the dialog. Picking an option, a choice already
        // cached, or a non-recurring task runs nothing here.
        adapter.onTitleClicked = {
            setUpRecurrentTaskEditTypeIfNeeded(
                actionOnCancel = { it() }
            )
        }

        binding.subtasksList.setAdapter(adapter, false)
        binding.subtasksList.setCanDragVertically(true)
        dragItem = SubtaskDragItem(this, R.layout.task_details_subtasks_item)
        binding.subtasksList.setCustomDragItem(dragItem)
        binding.subtasksList.setDragListCallback(object : DragListView.DragListCallbackAdapter() {
            // Example: with zero or one subtask, dragging is refused. For a recurrence instance
            // with no cached choice, the prompt opens and this drag is refused; once an option is
            // picked, later drags are allowed. Other tasks can always drag.
            override fun canDragItemAtPosition(dragPosition: Int): Boolean {
                val subtasksMoreThanOne =
                    (viewModel.taskF.value?.subtasks ?: listOf()).size > 1
                if (!subtasksMoreThanOne) return false

                val isRecurrentAlready =
                    viewModel.isAllFollowingTasksShouldBeChanged.value != null
                val isSubtaskRecurring =
                    viewModel.taskF.value?.type == RecurrenceType.RecurrenceInstance &&
                            !isRecurrentAlready
                if (isSubtaskRecurring) setUpRecurrentTaskEditTypeIfNeeded()

                return !isSubtaskRecurring
            }
        })
        binding.subtasksList.setDragListListener(object : DragListView.DragListListenerAdapter() {
            override fun onItemDragEnded(
                fromPosition: Int, toPosition: Int, dragItem: DragItem
            ) {
                // Only the start and end positions are sent; the view model performs the reorder.
                viewModel.updateSubtaskPosition(fromPosition, toPosition)
            }
        })

        // Adding a subtask needs create_timeblock and passes the billing gate. It is refused while
        // any subtask still has the placeholder title, so only one uncreated subtask can exist at
        // a time.
        binding.addSubtasks.setOnClickListener {
            clearTextFocus()
            if (!viewModel.acl().create_timeblock) {
                Toast.makeText(
                    this@TaskDetailsActivity, "Only owner can create new subtasks",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            if (viewModel.taskUserSpace.value?.workspace?.showBillingDialogIfNeeded(this@TaskDetailsActivity) == true) {
                return@setOnClickListener
            }
            // Skip while a subtask with the placeholder title exists
            viewModel.taskF.value?.subtaskFragments()?.forEach {
                if (it.title == NOT_CREATED_SUBTASK_TITLE) return@setOnClickListener
            }
            setUpRecurrentTaskEditTypeIfNeeded(
                actionOnSetUp = CreateSubtaskAction(this@TaskDetailsActivity)
            )
        }

        binding.filesCount.text = "  "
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

        // The column count comes from calculateNoOfColumns(108f, 32f). The same count is used
        // below to size the grid's height.
        val screenSpanCount = calculateNoOfColumns(120 - 12f, 32f)
        binding.filesList.layoutManager = GridLayoutManager(this@TaskDetailsActivity, screenSpanCount)

        // Stable ids are on. A tap on a remote attachment whose content type starts with "video"
        // opens the video screen with its URL, name and id. Any other remote attachment opens the
        // file screen by id. Taps on local attachments do nothing. Cancel and retry taps go
        // straight to the view model.
        val attachmentAdapter = AttachmentAdapter().apply {
            setHasStableIds(true)
            setOnClick {
                if (it is Attachment.RemoteAttachment) {
                    if (it.attachment.contentType.startsWith("video")) {
                        val intent = Intent(this@TaskDetailsActivity, AttachmentVideoActivity::class.java)
                        intent.putExtra("URL", it.attachment.url)
                        intent.putExtra("NAME", it.attachment.name)
                        intent.putExtra("ID", it.attachment.id)
                        startActivity(intent)
                    }
                    else {
                        val intent = Intent(this@TaskDetailsActivity, AttachmentFileActivity::class.java)
                        intent.putExtra("ID", it.attachment.id)
                        startActivity(intent)
                    }
                }
            }
            setOnCancelClick {
                viewModel.cancelUploading(it)
            }
            setOnRetryClick {
                viewModel.retryUploading(it)
            }
        }
        binding.filesList.adapter = attachmentAdapter

        // Upload chooser: index 0 opens the media picker and index 1 the file picker, after the
        // create_timeblock and billing gates.
        binding.addFiles.setOnClickListener {
            clearTextFocus()
            if (!viewModel.acl().create_timeblock) {
                Toast.makeText(
                    this@TaskDetailsActivity, "Only owner can add new files",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            if (viewModel.taskUserSpace.value?.workspace?.showBillingDialogIfNeeded(this@TaskDetailsActivity) == true) {
                return@setOnClickListener
            }
            AlertDialog.Builder(this)
                .setTitle("Upload")
                .setItems(arrayOf("Photo or video", "File")) { dialog, index ->
                    if (index == 0) openMediaPicker()
                    else openFIlePicker()
                }
                .setNegativeButton("Cancel", null)
                .show()
        }
        // Recomputed whenever the task's attachment list changes or upload statuses change. A
        // status entry is listed locally only if its first target's refId is this task, its id is
        // not already among the remote attachments, and it is not Canceled. An upload that now
        // exists remotely is therefore shown once. With no task loaded, the id is "", so no status
        // entry is matched.
        combineLatest(viewModel.task.map { it?.attachments }
            .distinctUntilChanged(), viewModel.attachmentStatuses)
            .observe(this) { (attachments, statuses) ->
                val taskId = viewModel.task.value?.id ?: ""
                val localAttachments = statuses?.filter {
                    (it.key.targetList.first().refId == taskId)
                            && attachments.orEmpty().none { remote -> remote.id == it.key.id }
                            && it.value != DownloadState.Canceled
                }
                // Each remote attachment is paired with the status key of the same id, or null.
                // Remote items come first, then local ones.
                val fullList = attachments.orEmpty().map {
                    val statusKey = (statuses ?: emptyMap()).keys.firstOrNull { key ->
                        key.id == it.id
                    }
                    Attachment.RemoteAttachment(it, statusKey)
                } + (
                        localAttachments
                            ?: emptyMap<DownloadInfo, DownloadState>().toMutableMap()
                        ).map { (mediaItem, status) ->
                            Attachment.LocalAttachment(mediaItem, status)
                        }
                attachmentAdapter.setItems(fullList)
                binding.filesCount.text = fullList.size.toString()

                // Calculate grid layout height
                val row = fullList.size / screenSpanCount +
                        if (fullList.size % screenSpanCount == 0) 0 else 1
                val fileHeight = 119f
                val rowsHeight = row * fileHeight.toPx()
                binding.filesList.updateLayoutParams {
                    height = rowsHeight.toInt()
                }
            }

        // Time blocks section, expanded or collapsed the same way as subtasks and files.
        binding.timeBlocksCount.text = "  "
        if (viewModel.shouldExpandTimeBlocks()) {
            binding.timeBlocksArrowIcon.rotation = 180f
            binding.timeBlocksContent.visibility = View.VISIBLE
        } else {
            binding.timeBlocksArrowIcon.rotation = 0f
            binding.timeBlocksContent.visibility = View.GONE
        }

        binding.timeBlocksLayout.setOnClickListener {
            if (!isLoaded()) return@setOnClickListener
            clearTextFocus()
            if (binding.timeBlocksContent.visibility == View.GONE) {
                viewModel.setShouldExpandTimeBlocks(true)
                binding.timeBlocksArrowIcon.animate().rotation(180f)
                binding.timeBlocksContent.visibility = View.VISIBLE
            } else {
                viewModel.setShouldExpandTimeBlocks(false)
                binding.timeBlocksArrowIcon.animate().rotation(0f)
                binding.timeBlocksContent.visibility = View.GONE
            }
        }

        // Adding a time block needs create_timeblock and passes the billing gate. It is always
        // refused for recurrence instances, whatever this-or-following choice is cached.
        binding.addTimeBlock.setOnClickListener {
            clearTextFocus()
            if (!viewModel.acl().create_timeblock) {
                Toast.makeText(
                    this@TaskDetailsActivity, "Only owner can create new timeblocks",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            if (viewModel.taskUserSpace.value?.workspace?.showBillingDialogIfNeeded(this@TaskDetailsActivity) == true) {
                return@setOnClickListener
            }
            if (viewModel.taskF.value?.type == RecurrenceType.RecurrenceInstance) {
                Toast.makeText(
                    this@TaskDetailsActivity,
                    "You can't create multiple time blocks in recurring tasks", Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            viewModel.createTimeblock()
        }

        // Each user space emission sets the workspace row's avatar and title and removes its
        // loading mask.
        viewModel.taskUserSpace.observe(this) {
            with(workspace) {
                valueIcon.setAvatarImage(it)
                valueText.text = it.getUserSpaceTitle()
                textMask.visibility = View.GONE
            }
        }

        // The comments tab and counter show only when acl.show_chat_messages is set. The message
        // count is truncated to Int for display. AssigneeListUpdater gets every new task.
        viewModel.taskF.observe(this) {
            binding.toolbarComments.visibility = if (it.acl.show_chat_messages) View.VISIBLE else View.GONE
            binding.commentsCount.visibility =
                if (it.acl.show_chat_messages) View.VISIBLE else View.GONE
            binding.commentsCount.text = it.chatMessageCount.toInt().toString()
            AssigneeListUpdater(this)(it)
        }

        // Runs on each task emission and each change of the date pattern. It redraws the title,
        // description, status, due date, type, tags, repeat, time block and subtask views from the
        // task.
        viewModel.task
            .combineWith(timeViewModel.shortDateFormatPattern)
            .observe(this) { (task, pattern) ->

                val commentsFragment = binding.commentsFragment.getFragment<CommentsFragment>()
                // The comment input is shown only with create_chat_message.
                commentsFragment.showInput(task.acl.create_chat_message)

                // Set title
                binding.title.isFocusableInTouchMode = task.acl.change_name
                binding.title.isFocusable = task.acl.change_name
                binding.title.isCursorVisible = task.acl.change_name
                binding.title.setTextWithoutNotify(task.title)
                binding.title.visibility = View.VISIBLE
                binding.titleMask.visibility = View.GONE
                binding.title.doOnFocusAndClick(
                    actionOnFocusCleared = HideLengthWarningAction(this),
                    action = TitleEditAction(task.acl.change_name, this)
                )

                // Set Description
                val canChangeDescription = task.acl.change_description
                binding.eventDescription.isFocusableInTouchMode = canChangeDescription
                binding.eventDescription.isFocusable = canChangeDescription
                binding.eventDescription.isCursorVisible = canChangeDescription
                with(binding.eventDescription) {
                    logD(task.description)
                    // The stored description is HTML, rendered in legacy mode; LinkMovementMethod
                    // below keeps its links tappable.
                    val description =
                        HtmlCompat.fromHtml(task.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    setText(description)
                    visibility = View.VISIBLE
                }
                // The description is edited in its own screen
                binding.eventDescription.isFocusable = false
                binding.eventDescription.isFocusableInTouchMode = false
                binding.eventDescription.isClickable = true
                binding.eventDescription.movementMethod = LinkMovementMethod.getInstance()
                binding.eventDescription.setOnClickListener {
                    // canChangeDescription is captured at emission time. The listener is replaced
                    // on each emission, so it always reflects the latest acl. Permitted taps pass
                    // the billing gate and open TaskDescriptionActivity with this task's id.
                    if (!canChangeDescription) {
                        Toast.makeText(
                            this, "Only owner can change task's description",
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    }
                    if (viewModel.taskUserSpace.value?.workspace?.showBillingDialogIfNeeded(this) == true) {
                        return@setOnClickListener
                    }
                    val intent = Intent(this, TaskDescriptionActivity::class.java)
                    intent.putExtra("TaskId", task.id)
                    startActivity(intent)
                }
                binding.descriptionMask.visibility = View.GONE

                status.valueText.setText(task.status?.name)
                status.valueText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_down_10dp,
                    0
                )

                // The ISO due date is printed with the user's pattern in UTC and the US locale. A
                // null due date leaves null text, so the "No date" hint shows and the color is
                // grey.
                dueDate.valueText.text = task.dueDate?.let {
                    val dateTime = dateParser.parseDateTime(it)
                    DateTimeFormat.forPattern(pattern).withZoneUTC().withLocale(Locale.US).print(dateTime)
                }
                dueDate.valueText.setTextColor(if (task.dueDate != null) Color.BLACK else Color.parseColor("#8C939F"))
                dueDate.textMask.visibility = View.GONE

                // The adapter and a new layout manager are reattached on each emission.
                assignee.recycler.adapter = assigneeAdapter
                assignee.recycler.layoutManager = LinearLayoutManager(this)

                // The icon is tinted from the task color. The label is the title of the user space
                // color type with the same color, or "" when none matches or the user space is not
                // loaded.
                val colorTypes = viewModel.taskUserSpace.value?.getAllColorTypes() ?: listOf()
                taskType.valueIcon.imageTintList = ColorStateList.valueOf(
                    CardColor.fromString(task.color).primaryColor()
                )
                taskType.valueText.setText(colorTypes.firstOrNull { it.color == task.color }?.title ?: "")
                taskType.textMask.visibility = View.GONE

                tags.textMask.visibility = View.GONE
                val tagsValue = task.tags.map { it.name }
                if (latestTags != tagsValue) {
                    latestTags = tagsValue
                    tags.valueText.removeAllViews()
                    (tagsValue.ifEmpty { listOf("+ Add Tag") }).forEach {
                        tags.valueText.addView(TextView(this).apply {
                            text = it
                            setTextColor(Color.parseColor("#8C939F"))
                            setBackgroundResource(R.drawable.bg_task_dialog_chip)
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                            maxWidth = 240.toPx().toInt()
                            maxLines = 1
                            ellipsize = TextUtils.TruncateAt.END
                            setPadding(8.toPx().toInt(), 4.toPx().toInt(), 8.toPx().toInt(), 4.toPx().toInt())
                            elevation = 0f
                        })
                    }
                }

                // Visible only for recurrence instances. The text prefers a non-empty rruleText
                // and otherwise comes from toStringWithDetails with the task's start date. It is
                // null when there is no rule.
                repeat.root.visibility =
                    if (task.type == RecurrenceType.RecurrenceInstance) View.VISIBLE else View.GONE
                repeat.valueText.text =
                    task.recurrenceRule?.rruleText?.nullIfEmpty() ?: task.recurrenceRule?.toRepeatType()
                        ?.toStringWithDetails(task.startAtDate()?.toGregorianCalendar())
                repeat.textMask.visibility = View.GONE

                // The time block views are rebuilt from scratch. Swipe is allowed only with more
                // than one block and acl.delete. For example, a single block gets canSwipe false,
                // so it cannot be swiped away.
                binding.timeBlockList.removeAllViews()
                for (timeBlock in task.timeblocks) {
                    addTimeBlock(
                        timeBlock,
                        canSwipe = task.timeblocks.size > 1 && task.acl.delete,
                        datePattern = pattern
                    )
                }
                binding.timeBlocksCount.text = task.timeblocks.size.toString()

                // Each subtask is wrapped with the create_timeblock flag.
                adapter.setItemList(task.subtasks.map {
                    SubtaskItem(it, task.acl.create_timeblock)
                })
                binding.subtasksCount.text = task.subtasks.size.toString()

            }

        // Every emission dismisses any dialog already shown. A new non-cancelable one opens only
        // when the value is true, so at most one loading dialog exists.
        var dialog: AlertDialog? = null
        viewModel.loadingDialog.observe(this) { open ->
            dialog?.dismiss()
            dialog = null
            if (open) {
                dialog = AlertDialog.Builder(this)
                    .setMessage("Loading")
                    .setCancelable(false)
                    .create()
                dialog?.show()
            }
        }

        viewModel.taskDeleted.observe(this) { if (it) finish() }
        // A missing "TaskId" extra loads the empty id.
        viewModel.loadTask(intent.getStringExtra("TaskId") ?: "")
        if (intent.getBooleanExtra("OpenComments", false)) {
            openComments()
        }
        // When getContentIfNotHandled returns a task id, CompleteTaskDialog opens with it in its
        // arguments.
        viewModel.taskCompleteDialog.observe(this) { event ->
            event.getContentIfNotHandled()?.let { taskId ->
                CompleteTaskDialog().apply {
                    arguments = Bundle().apply {
                        putString("TaskId", taskId)
                    }
                }.show(supportFragmentManager, "TaskCompleteDialog")
            }
        }

        // Three collectors run in the lifecycle scope, so they are cancelled with it.
        // launchWhenCreated holds them until the lifecycle reaches CREATED.
        lifecycleScope.launchWhenCreated {
            launch { FileUploadErrorObserver(this@TaskDetailsActivity)(this) }
            launch { ImageUploadErrorObserver(this@TaskDetailsActivity)(this) }
            launch { DescriptionAttachmentCollector(this@TaskDetailsActivity).collect() }
        }
    }

    /**
     * Only the description loses focus and hides the keyboard; the title's focus is left as is.
     */
    private fun clearTextFocus() {
        binding.eventDescription.clearFocusWithKeyboard()
    }

    /**
     * The due date is read in UTC and turned into a GregorianCalendar for the picker. Joda months
     * are 1-based and Calendar months 0-based, so monthOfYear 3 becomes month 2. A missing due
     * date passes null.
     */
    fun openDueDatePickerDialog(itemBinding: TaskDetailsSimpleItemBinding) {
        val calendar = viewModel.taskF.value?.dueDate?.value?.let {
            val time = dateParser.parseDateTime(it.toString()).toMutableDateTime()
                .apply { zone = DateTimeZone.UTC }
            val year = time.year
            val month = time.monthOfYear - 1
            val day = time.dayOfMonth
            GregorianCalendar(year, month, day)
        }

        // Picking a day dismisses the dialog and writes the date into the row at once. It uses the
        // user's short pattern, or "dd MMM yyyy" when settings are missing, in the US locale, and
        // then sends the calendar to the view model. The button clears both the date and the row
        // text.
        DayPickerDialog(
            DayPickerDialog.Configuration(
                calendar,
                onDateClicked = { cal, dialog ->
                    dialog.dismissAllowingStateLoss()
                    val formatPattern = timeViewModel.userSettings.value?.shortDateFormatPattern()
                        ?: "dd MMM yyyy"
                    itemBinding.valueText.text =
                        SimpleDateFormat(formatPattern, Locale.US).format(Date(cal.timeInMillis))
                    viewModel.updateDueDate(cal)
                },
                onButtonClicked = {
                    viewModel.updateDueDate(null)
                    itemBinding.valueText.text = ""
                },
                buttonModel = if (viewModel.taskF.value?.dueDate == null) {
                    // A plain button when no due date is set; a grey-filled one when a date
                    // exists.
                    ButtonModel(text = "No due date")
                } else {
                    ButtonModel(
                        backgroundColor = Color.parseColor("#E8EBEF"),
                        textColor = Color.BLACK,
                        text = "No due date"
                    )
                },
            )
        ).show(supportFragmentManager, "DayPicker")
    }

    /**
     * dueDateShift 0.0 preselects SAME_DAY and 1.0 preselects NEXT_DAY. Any other value, including
     * a missing rule, preselects NOT_SET. DueDateSelectionHandler gets the row binding.
     */
    fun openRepeatDueDatePicker(itemBinding: TaskDetailsSimpleItemBinding) {
        RepeatDueDateDialog(
            RepeatDueDateDialog.Configuration(selectedItem = when (viewModel.taskF.value?.recurrenceRule?.dueDateShift) {
                0.0 -> RepeatDueDateDialog.SAME_DAY
                1.0 -> RepeatDueDateDialog.NEXT_DAY
                else -> RepeatDueDateDialog.NOT_SET
            },
                onItemSelected = DueDateSelectionHandler(itemBinding, this))
            ).show(supportFragmentManager, "RepeatDueDatePicker")
    }

    /**
     * Removed ids are skipped. Each new row is appended to timeBlockList, so rows follow the order
     * of the task's time block list.
     */
    private fun addTimeBlock(timeBlock: Timeblock, canSwipe: Boolean, datePattern: String) {
        if (deletedIds.contains(timeBlock.id)) return
        val itemBinding = TaskDetailsTimeBlockItemBinding.inflate(
            layoutInflater, binding.timeBlockList, true
        )
        itemBinding.setUp(timeBlock, canSwipe, datePattern)
    }

    private fun openMenu() {
        TaskDetailsMenuDialog().show(supportFragmentManager, "TaskDetailsMenu")
    }

    /**
     * Binds one time block row. It is called again on the same binding after a status toggle,
     * which reapplies colors, icon and text and reinstalls every listener.
     */
    fun TaskDetailsTimeBlockItemBinding.setUp(
        timeBlock: Timeblock,
        canSwipe: Boolean,
        datePattern: String
    ) {
        itemLayout.setRightSwipeEnabled(canSwipe)

        // Completed blocks use grey text and the completed icon.
        val textColor = if (timeBlock.completed) Color.parseColor("#8C939F") else Color.BLACK
        title.setTextColor(textColor)
        timeValue.setTextColor(textColor)
        status.setImageResource(
            if (timeBlock.completed) R.drawable.ic_time_block_completed_25dp else R.drawable.ic_time_block_uncompleted_25dp
        )
        // The title is the UTC start printed with the date pattern in the US locale. A block
        // without a start shows "Waiting list".
        val time = timeBlock.startAtDateUtc()
        title.text = time?.let {
            DateTimeFormat.forPattern(datePattern).withLocale(Locale.US).print(it)
        } ?: "Waiting list"
        timeValue.setEstimatedTime(timeBlock.duration.getHoursAndMinutes())
        // A block with no user shows the NO_USER avatar.
        responsibleIcon.setAvatarImage(timeBlock.userF ?: BoardService.BoardSchedule.NO_USER)

        val activity = this@TaskDetailsActivity
        // Needs change_timeblock_assignee and passes the billing gate. The picker preselects the
        // block's current user id.
        responsibleIcon.setOnClickListener {
            clearTextFocus()
            if (!viewModel.acl().change_timeblock_assignee) {
                Toast.makeText(
                    activity, "Only owner can change timeblock's assignee",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            if (viewModel.taskUserSpace.value?.workspace?.showBillingDialogIfNeeded(activity) == true) return@setOnClickListener
            AssigneePickerDialog(AssigneePickerDialog.Configuration(
                timeBlock.userF?.id,
               onAssigneeSelected = AssigneeSelectionHandler(activity, timeBlock))
            ).show(supportFragmentManager, "AssigneePicker")
        }
        // Records the id first, so later task emissions skip this block, then asks the view model
        // to delete it and removes the row immediately.
        itemRight.setOnClickListener {
            deletedIds.add(timeBlock.id)
            viewModel.deleteTimeblock(timeBlock.id)
            binding.timeBlockList.removeView(root)
        }
        // Needs change_timeblock_status and passes the billing gate. The local flag is flipped and
        // the row redrawn before the view model is told. Completing needs a start date; reopening
        // a completed block is always allowed.
        status.setOnClickListener {
            clearTextFocus()
            if (!viewModel.acl().change_timeblock_status) {
                Toast.makeText(
                    activity, "Only owner can change timeblock's status",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            if (viewModel.taskUserSpace.value?.workspace?.showBillingDialogIfNeeded(activity) == true) return@setOnClickListener
            // A time block without a date can't be completed
            if (!timeBlock.completed && timeBlock.startAt == null) return@setOnClickListener
            timeBlock.completed = !timeBlock.completed
            setUp(timeBlock, canSwipe, datePattern)
            viewModel.updateTimeblockStatus(timeBlock.id, timeBlock.completed)
        }
        // Shared by the time icon and the time value. It needs change_timeblock_estimated, and
        // OpenTimePickerAction runs after the recurrence choice.
        val timeClickListener =
            View.OnClickListener {
                clearTextFocus()
                if (!viewModel.acl().change_timeblock_estimated) {
                    Toast.makeText(
                        activity, "Only owner can change timeblock's estimate",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@OnClickListener
                }
                if (viewModel.taskUserSpace.value?.workspace?.showBillingDialogIfNeeded(activity) == true) return@OnClickListener
                setUpRecurrentTaskEditTypeIfNeeded(
                    actionOnSetUp = {
                        OpenTimePickerAction(timeBlock, activity, this, canSwipe, datePattern)()
                    }
                )
            }
        timeIcon.setOnClickListener(timeClickListener)
        timeValue.setOnClickListener(timeClickListener)
        // Needs change_timeblock_date. The picker preselects the block's start, with the month
        // shifted to 0-based, or nothing when unscheduled. TimeBlockStartHandler handles a picked
        // day. The "Waiting list" button goes to ClearStartAtCallback and is grey-filled only when
        // a date exists.
        title.setOnClickListener {
            if (!viewModel.acl().change_timeblock_date) {
                Toast.makeText(
                    activity, "Only owner can change timeblock's date",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            if (viewModel.taskUserSpace.value?.workspace?.showBillingDialogIfNeeded(activity) == true) return@setOnClickListener
            val calendar = time?.let {
                GregorianCalendar(it.year, it.monthOfYear - 1, it.dayOfMonth)
            }
            DayPickerDialog(
                DayPickerDialog.Configuration(
                    calendar,
                    onDateClicked = TimeBlockStartHandler(timeBlock, activity, this, canSwipe, datePattern),
                    onButtonClicked = ClearStartAtCallback(timeBlock, activity, this, canSwipe, datePattern),
                    buttonModel = if (time == null) {
                        ButtonModel(text = "Waiting list")
                    } else {
                        ButtonModel(
                            backgroundColor = Color.parseColor("#E8EBEF"),
                            textColor = Color.BLACK,
                            text = "Waiting list"
                        )
                    },
                )
            ).show(supportFragmentManager, "DayPicker")
        }
    }

    /**
     * Runs actionOnSetUp at once unless the task is a recurrence instance with no cached choice.
     * In that case it asks first: "This task" stores false and "All following tasks" stores true,
     * and then actionOnSetUp runs. Dismissing the dialog runs actionOnCancel and stores nothing.
     * Both actions default to doing nothing, and once a choice is stored the dialog is not shown
     * again.
     */
    fun setUpRecurrentTaskEditTypeIfNeeded(
        actionOnSetUp: () -> Unit = {},
        actionOnCancel: () -> Unit = {}
    ) {
        // isAllFollowingTasksShouldBeChanged is for caching user choice
        if (viewModel.isAllFollowingTasksShouldBeChanged.value == null
            && viewModel.taskF.value?.type == RecurrenceType.RecurrenceInstance) {
            AlertDialog.Builder(this)
                .setTitle("Save changes for")
                .setItems(arrayOf("This task", "All following tasks")) { dialog, index ->
                    viewModel.isAllFollowingTasksShouldBeChanged.value = index != 0
                    actionOnSetUp()
                }
                .setOnCancelListener {
                    actionOnCancel()
                }
                .show()
        } else {
            actionOnSetUp()
        }

    }

    /**
     * Writes the hours, a colon, the minutes passed through showSecondDigit(true), then "h".
     */
    private fun TextView.setEstimatedTime(time: Pair<Int, Int>) {
        text = "${time.first}:" + String.format("%s", "${time.second}".showSecondDigit(true)) + "h"
    }

    /**
     * Without a start date, or for any other repeat type, it returns the type's title. Weekly adds
     * the weekday, monthly adds the day of month with an ordinal suffix, and yearly adds the day
     * and a month name.
     */
    fun RepeatTypeDialog.Repeat.toStringWithDetails(startDate: Calendar?): String {
        if (startDate == null) return title
        return when {
            this == RepeatTypeDialog.EVERY_DAY -> "Every day"
            this == RepeatTypeDialog.EVERY_WORKDAY -> "Every workday"
            this == RepeatTypeDialog.EVERY_WEEK -> "Every week on " + startDate.dayOfWeekString(this@TaskDetailsActivity)
            this == RepeatTypeDialog.EVERY_MONTH -> "Every Month on the " + startDate.get(Calendar.DAY_OF_MONTH).addOrdinalSuffix()
            // Calendar.MONTH is 0-based, so it indexes R.array.months directly; a null array gives
            // "".
            this == RepeatTypeDialog.EVERY_YEAR -> "Every Year on the " + startDate.get(Calendar.DAY_OF_MONTH) + " " + (with(MDUtil) { application.getStringArray(
                R.array.months
            ) }?.get(startDate.get(Calendar.MONTH)) ?: "")
            else -> title
        }
    }

    /*
    * Files
    * */

    private var pickMediaForDescription = false

    /**
     * A null uri, from a cancelled pick, does nothing. Size is whole mebibytes (bytes /
     * 1,048,576), so a 500.9 MiB file gives 500 and is accepted, while 501 MiB is refused with a
     * dialog.
     */
    private val importFileLauncher = registerForActivityResult(ImportFileActivityContract()) { uri: Uri?  ->
        uri?.let {
            if (uri.length(this) / (1 shl 20) > 500) {
                AlertDialog.Builder(this, R.style.DeleteDialogTheme)
                    .setTitle("The file size is too large.")
                    .setMessage("You can upload files up to 500MB")
                    .setNegativeButton("Ok", null)
                    .show()
            } else {
                viewModel.uploadFile(it)
            }
        }
    }

    /**
     * Only RESULT_OK with a "uri" extra uploads, under the same 500 MiB limit. Other outcomes are
     * only logged.
     */
    private val mediaPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val uri = result.data?.getParcelableExtra<Uri>("uri")
                if (uri != null) {
                    if (uri.length(this) / (1 shl 20) > 500) {
                        AlertDialog.Builder(this, R.style.DeleteDialogTheme)
                            .setTitle("The file size is too large.")
                            .setMessage("You can upload files up to 500MB")
                            .setNegativeButton("Ok", null)
                            .show()
                    } else {
                        viewModel.uploadFile(uri)
                    }
                } else {
                    Log.d("TaskDetailsActivity", "No URI found in result")
                }
            } else {
                Log.d("TaskDetailsActivity", "Result not OK: ${result.resultCode}")
            }
        }

    /**
     * Mode.All is cast to Parcelable so putExtra selects the Parcelable overload.
     */
    private fun openMediaPicker() {
        pickMediaForDescription = false
        val intent = Intent(this, MediaPickerActivity::class.java)
            .putExtra("MODE", Mode.All as Parcelable)
        mediaPickerLauncher.launch(intent)
    }

    /**
     * From Android Q the file import launches directly; older versions first pass through
     * checkStoragePermissions.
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
     * Runs block immediately when storage permission is already granted. Otherwise it requests
     * permission and runs block only on GRANTED, showing a toast for any other result.
     */
    private fun checkStoragePermissions(block: () -> Unit) {
        if (!isStoragePermissionsGranted()) {
            requestStoragePermissions { result ->
                if (result == PermissionsResult.GRANTED) {
                    block()
                } else {
                    Toast.makeText(
                        this, "Storage permission is required to upload files",
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
        } else block()
    }

    /**
     * Fades the comments tab indicator in and the details indicator out, makes the fragment
     * visible before fading it in, swaps the tab text colors, and hides the keyboard.
     */
    private fun openComments() {
        binding.detailsTabSelection.animate().alpha(0f)
        binding.commentsTabSelection.animate().alpha(1f)
        binding.commentsFragment.visibility = View.VISIBLE
        binding.commentsFragment.animate().alpha(1f).withEndAction {  }
        binding.toolbarComments.setTextColor(Color.BLACK)
        binding.toolbarTitle.setTextColor(Color.parseColor("#8C939F"))
        binding.root.clearFocusWithKeyboard()
    }

    private fun hideComments() {
        binding.detailsTabSelection.animate().alpha(1f)
        binding.commentsTabSelection.animate().alpha(0f)
        // The fragment becomes GONE only after the fade-out ends, so it stays visible during the
        // animation.
        binding.commentsFragment.animate().alpha(0f).withEndAction {
            binding.commentsFragment.visibility = View.GONE
        }
        binding.toolbarComments.setTextColor(Color.parseColor("#8C939F"))
        binding.toolbarTitle.setTextColor(Color.BLACK)
        binding.root.clearFocusWithKeyboard()
    }

}
